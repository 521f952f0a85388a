package com.calnoria.jumpgame.desktop;

import com.badlogic.gdx.Application;
import com.calnoria.jumpgame.patterns.GameCenterController;
import com.calnoria.jumpgame.patterns.GoogleAnalyticsController;

/**
 * Stand-in for the phone's analytics (Mixpanel) and leaderboard (Google Play Games): logs each
 * event, keeps the best score reported and prints it when the leaderboard is shown.
 */
public class DesktopServices implements GoogleAnalyticsController, GameCenterController {

	private long bestScore = 0;

	@Override
	public void trackEvent(String category, String action, String label, int value) {
		System.out.println("analytics: " + category + " | " + action + " | " + label + " | " + value);
	}

	@Override
	public void login() {
	}

	@Override
	public void loadLeaderBoards() {
	}

	@Override
	public void setKeyWindowRootViewController(Application app) {
	}

	@Override
	public void showLeaderBoardView(String leaderBoardId) {
		System.out.println("leaderboard: best score " + bestScore);
	}

	@Override
	public void reportScore(long finalScore) {
		bestScore = Math.max(bestScore, finalScore);
	}
}
