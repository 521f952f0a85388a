/*
 * Checks that MixpanelEventTracker forwards one event to a mocked MixpanelAPI. The category
 * becomes the event name. Action, label and value become properties of the JSON object captured
 * from the track call.
 */
package com.calnoria.jumpgame;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.calnoria.jumpgame.android.analytics.MixpanelEventTracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

/**
 * Job 18: on a phone the game's analytics events go to Mixpanel.
 */
public class MixpanelEventTrackerTest {

	@Test
	public void eventGoesToMixpanelWithItsDetails() throws Exception {
		MixpanelAPI mixpanel = mock(MixpanelAPI.class);
		new MixpanelEventTracker(mixpanel).trackEvent("Level failed", "Level 2", "48%", 48);
		ArgumentCaptor<JSONObject> properties = ArgumentCaptor.forClass(JSONObject.class);
		// Mockito's verify passes only if track was called exactly once with this event name.
		verify(mixpanel).track(eq("Level failed"), properties.capture());
		assertEquals("Level 2", properties.getValue().getString("action"));
		assertEquals("48%", properties.getValue().getString("label"));
		assertEquals(48, properties.getValue().getInt("value"));
	}
}
