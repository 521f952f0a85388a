/*
 * Draws one level's GameStage each frame and watches two flags the stage raises to leave the
 * level. When the startNewGame flag is set, it may unlock the next level and rebuild the menu,
 * then opens the next level or returns to the menu. When the startBonusLevel flag is set, it opens
 * a fresh screen in bonus mode. Hiding the screen stops sound and disposes the stage, so each
 * GameScreen is used once.
 */
package com.calnoria.jumpgame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.calnoria.jumpgame.JumpGame;
import com.calnoria.jumpgame.manager.DataManager;
import com.calnoria.jumpgame.manager.SoundManager;
import com.calnoria.jumpgame.stage.GameStage;
import com.calnoria.jumpgame.utils.Constants;

public class GameScreen extends SimpleScreen {

	private GameStage stage;
	private JumpGame game;

	public GameScreen(final JumpGame g) {
		this.game = g;
		stage = new GameStage(g);
	}

	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(game.backgroundColor.r, game.backgroundColor.g,
				game.backgroundColor.b, game.backgroundColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.getViewport().update(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight(), false);

		stage.act(delta);
		stage.draw();
		
		if (stage.startNewGame) {
			stage.startNewGame = false;
			game.isBonusLevel = false;
			// Hides this screen first, which runs hide() and disposes the stage; after this line
			// only game fields are touched.
			game.setScreen(null);
			// Unlock Level
			if (DataManager.$().playerData.lastUnlockedLevel == game.currentLevel) {
				DataManager.$().updateLevel();
				game.menuScreen.dispose();
				game.menuScreen =new MenuScreen(game);
				 
			}
			// Post-increment compares the finished level and then advances it. Below LEVEL_COUNT
			// the next level opens with currentLevel one higher; at LEVEL_COUNT the menu opens,
			// though currentLevel still grows by one.
			if (game.currentLevel++ < Constants.LEVEL_COUNT) {
				game.setScreen(new GameScreen(game));
			} else {
				game.setScreen(game.menuScreen);
			}
		}else if(stage.startBonusLevel){
			// The flag is true in this branch, so negating it clears it before the new screen is
			// built.
			stage.startBonusLevel = !stage.startBonusLevel;
			game.isBonusLevel = true;
			game.setScreen(null);
			game.setScreen(new GameScreen(game));
		}

		super.render(delta);
	}

	@Override
	public void resize(int width, int height) {
		// Resets the camera to the fixed virtual size and then restores the stored cameraY, so a
		// resize keeps the vertical scroll position.
		stage.camera.setToOrtho(false, GameStage.VIEWPORT_WIDTH,
				GameStage.VIEWPORT_HEIGHT);
		stage.camera.position.y=stage.cameraY;
		stage.getViewport().update(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {
		SoundManager.$().stop();
		dispose();
	}

	@Override
	public void dispose() {
		stage.dispose();
		stage=null;

	}

}
