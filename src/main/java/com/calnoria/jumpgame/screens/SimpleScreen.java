package com.calnoria.jumpgame.screens;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.calnoria.jumpgame.stage.UiStage;
import com.calnoria.jumpgame.utils.Utils;

/**
 * Base of every screen. Holds the shared UI stage and fonts; they are built by the first screen,
 * and again once MenuStage's Back has disposed uiStage and set it to null.
 */
public abstract class SimpleScreen implements Screen {

	/**
	 * Size of libGDX's built-in font, which every font here is cloned from.
	 */
	private static final int BASE_FONT_SIZE = 15;

	public static UiStage uiStage;
	public static BitmapFont font16, font24, font30, font40, font50, font70, font150;

	public SimpleScreen() {
		if (uiStage == null) {
			uiStage = new UiStage(new ScreenViewport(), new SpriteBatch());
			Utils.calculateRatios();
			BitmapFont base = new BitmapFont();
			font16 = Utils.cloneFont(base, BASE_FONT_SIZE, Utils.resizeText(16));
			font24 = Utils.cloneFont(base, BASE_FONT_SIZE, Utils.resizeText(24));
			font30 = Utils.cloneFont(base, BASE_FONT_SIZE, Utils.resizeText(30));
			font40 = Utils.cloneFont(base, BASE_FONT_SIZE, Utils.resizeText(40));
			font50 = Utils.cloneFont(base, BASE_FONT_SIZE, Utils.resizeText(50));
			font70 = Utils.cloneFont(base, BASE_FONT_SIZE, Utils.resizeText(70));
			font150 = Utils.cloneFont(base, BASE_FONT_SIZE, Utils.resizeText(150));
		}
	}

	/**
	 * Every screen calls this last, so the UI stage is drawn over the screen's own stage.
	 */
	@Override
	public void render(float delta) {
		uiStage.act(delta);
		uiStage.draw();
	}
}
