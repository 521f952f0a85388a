/*
 * Connects the game's GameCenterController calls to Google Play Games through the shared apiClient
 * of AndroidLauncher. Showing leaderboards and reporting scores both check that client's
 * connection first, and login, leaderboard loading and the root-view hook do nothing.
 */
package com.calnoria.jumpgame.android;

import com.badlogic.gdx.Application;
import com.calnoria.jumpgame.patterns.GameCenterController;
import com.google.android.gms.games.Games;

public class LeaderboardController implements GameCenterController {
    private final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
    private AndroidLauncher androidLauncher;

    public LeaderboardController(AndroidLauncher androidLauncher){
        this.androidLauncher = androidLauncher;
    }

    @Override
    public void login() {
    }

    @Override
    public void loadLeaderBoards() {

    }

    @Override
    public void showLeaderBoardView(String identifier) {
        if (androidLauncher.apiClient.isConnected()){
            // Opens the list of all leaderboards, whatever identifier holds; 1002 is the request
            // code the launcher gets back with the result.
            androidLauncher.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(androidLauncher.apiClient),  1002);
        } else {
            // This only starts connecting, so the view opens on a later call.
            androidLauncher.apiClient.connect();
        }
    }

    @Override
    public void setKeyWindowRootViewController(Application app) {

    }

    @Override
    public void reportScore(long score) {
        // A score reported while disconnected is dropped, not queued.
        if (androidLauncher.apiClient.isConnected()){
            Games.Leaderboards.submitScore(androidLauncher.apiClient, LEADERBOARD_ID, score);
        }
    }
}
