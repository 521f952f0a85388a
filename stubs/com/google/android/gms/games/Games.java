package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;

/**
 * Stand-in for Google Play Games, which no registry serves: only the members that AndroidLauncher
 * and LeaderboardController call. Leaderboards keeps the best score per leaderboard id.
 */
public class Games {

	public static final Object API = new Object();

	public static class Leaderboards {

		private static final HashMap<String, Long> bestScores = new HashMap<String, Long>();

		public static Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
			return new Intent();
		}

		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			Long best = bestScores.get(leaderboardId);
			if (best == null || score > best) {
				bestScores.put(leaderboardId, score);
			}
		}
	}
}
