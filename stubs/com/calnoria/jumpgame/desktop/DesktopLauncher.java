package com.calnoria.jumpgame.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.calnoria.jumpgame.JumpGame;
import com.calnoria.jumpgame.utils.Constants;

import java.util.HashMap;

/**
 * Stand-in for the phone: runs JumpGame in an 800 x 480 desktop window, with DesktopServices for
 * the analytics and leaderboard services that AndroidLauncher hands in on a phone.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		DesktopServices services = new DesktopServices();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("google_analytics", services);
		params.put("googlePlay", services);

		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Jump Game");
		config.setWindowedMode(Constants.APP_WIDTH, Constants.APP_HEIGHT);
		new Lwjgl3Application(new JumpGame(params), config);
	}
}
