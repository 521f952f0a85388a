/*
 * Declares the operations the game uses for a leaderboard service: sign-in, loading and showing
 * boards, attaching to the app, and reporting a score.
 */
package com.calnoria.jumpgame.patterns;

import com.badlogic.gdx.Application;

public interface GameCenterController {
	public void login();

	public void loadLeaderBoards();

	public void setKeyWindowRootViewController(Application app);

	public void showLeaderBoardView(String leaderBoardId);

	void reportScore(long finalScore);

}
