package com.calnoria.jumpgame.screens;

import com.badlogic.gdx.Gdx;
import com.calnoria.jumpgame.JumpGame;
import com.calnoria.jumpgame.stage.LandingStage;

/**
 * The earlier first page: shows a LandingStage, whose tap opens the menu. Nothing shows it now,
 * since MenuStage's page 0 is the landing page.
 */
public class LandingScreen extends SimpleScreen {

	private LandingStage stage;

	public LandingScreen(JumpGame game) {
		stage = new LandingStage(game);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		stage.act();
		stage.draw();
		super.render(delta);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
