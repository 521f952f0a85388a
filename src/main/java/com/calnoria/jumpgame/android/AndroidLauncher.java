/*
 * Starts the game on Android. onCreate builds a Play Games API client and keeps it in apiClient.
 * It wraps a Mixpanel instance in the event tracker and puts both services in a map under
 * "google_analytics" and "googlePlay". It then hands JumpGame to libGDX with a default
 * configuration.
 */
package com.calnoria.jumpgame.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.calnoria.jumpgame.JumpGame;
import com.calnoria.jumpgame.android.analytics.MixpanelEventTracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;

/**
 * The Android start: builds the Play Games client and the two services, and runs JumpGame.
 */
public class AndroidLauncher extends AndroidApplication {
	private final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";

	/**
	 * Read by LeaderboardController.
	 */
	public GoogleApiClient apiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built before the LeaderboardController below is given this activity, so the client
		// already exists when that controller is made.
		apiClient = new GoogleApiClient.Builder(this).addApi(Games.API).build();

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("google_analytics", new MixpanelEventTracker(MixpanelAPI.getInstance(this, MIXPANEL_TOKEN)));
		params.put("googlePlay", new LeaderboardController(this));
		initialize(new JumpGame(params), new AndroidApplicationConfiguration());
	}
}
