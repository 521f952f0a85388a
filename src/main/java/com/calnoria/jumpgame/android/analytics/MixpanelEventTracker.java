/*
 * Adapts the game's GoogleAnalyticsController interface to Mixpanel: each trackEvent call builds a
 * JSON property object and hands it, with the category as event name, to the MixpanelAPI instance
 * passed to the constructor.
 */
package com.calnoria.jumpgame.android.analytics;

import com.calnoria.jumpgame.patterns.GoogleAnalyticsController;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class MixpanelEventTracker implements GoogleAnalyticsController {
    private MixpanelAPI mixpanel;

    public MixpanelEventTracker(MixpanelAPI mixpanel) {
        this.mixpanel = mixpanel;
    }

    /**
     * Sends the category as the event name, with action, label and value as its properties.
     */
    @Override
    public void trackEvent(String category, String action, String label, int value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("action", action).put("label", label).put("value", value);
        } catch (JSONException e) {
            // JSONObject.put declares a checked JSONException, which the overriding method cannot
            // throw, so it is rethrown unchecked.
            throw new IllegalArgumentException(e);
        }
        mixpanel.track(category, properties);
    }
}
