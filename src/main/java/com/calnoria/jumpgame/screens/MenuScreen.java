/*
 * Shows the menu stage and re-prepares it each time it becomes the active screen. show() restarts
 * looping menu music, sends input to the stage, restores full opacity and the background colour,
 * clears the shared UI stage, restarts the stage's looping tweens, and rebuilds each level
 * selector. render() clears to the background colour, draws and acts the stage, and then advances
 * the game's shared tweenManager, which drives those tweens.
 */
package com.calnoria.jumpgame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.calnoria.jumpgame.JumpGame;
import com.calnoria.jumpgame.manager.SoundManager;
import com.calnoria.jumpgame.stage.MenuStage;
import com.calnoria.jumpgame.utils.Constants;

import java.util.HashMap;

public class MenuScreen extends SimpleScreen {

	public MenuStage stage;
	private JumpGame game;
	public HashMap<String, TextureAtlas> atlasMap = new HashMap<String, TextureAtlas>();

	public MenuScreen(JumpGame g) {
		this.game = g;
		stage = new MenuStage(g, Constants.LEVEL_COUNT);
		
	}

	@Override
	public void show() {
		SoundManager.$().play("sfx/menu.wav").setLooping(true);
		Gdx.input.setInputProcessor(stage);

		// Sets alpha back to 1 so any earlier fade on the stage does not carry over.
		this.stage.addAction(Actions.alpha(1));
		game.backgroundColor = new Color(69.0f / 255.0f, 183.0f / 255.0f,
				219.0f / 255.0f, 1);
		uiStage.clear();
		stage.resetTween();
		// Clears and re-inits every selector on each show, so unlock state is refreshed when
		// returning from a level.
		for (int i = 0; i < stage.levelTables.size(); i++) {
			stage.levelTables.get(i).clear();
			stage.levelTables.get(i).init();
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(game.backgroundColor.r, game.backgroundColor.g,
				game.backgroundColor.b, game.backgroundColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
		stage.act();
		// The logo and "Tap to Play" tweens run on this manager and only move while the menu is
		// rendering.
		game.tweenManager.update(delta);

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
		// Does not dispose, because GameScreen reuses game.menuScreen when a level run ends.
		SoundManager.$().stop();

	}

	@Override
	public void dispose() {
		stage.dispose();
		stage=null;

	}

	public JumpGame getGame() {
		return game;
	}

}
