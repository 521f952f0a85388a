/*
 * Builds a full-window stage with the skin's "bg" background, where any touch opens a new
 * MenuScreen. Before building, it stores the computed screen size in the shared Constants.SIZE.
 * Each frame it only checks the back key, which exits the app.
 */
package com.calnoria.jumpgame.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.calnoria.jumpgame.JumpGame;
import com.calnoria.jumpgame.screens.MenuScreen;
import com.calnoria.jumpgame.screens.SimpleScreen;
import com.calnoria.jumpgame.utils.Constants;
import com.calnoria.jumpgame.utils.Utils;

public class LandingStage extends Stage {

	private Table baseTable;
	private Table mainTable;
	private float width;
	private float height;
	private JumpGame game;

	private MenuScreen menuScreen;

	public LandingStage(final JumpGame game) {
		this.game = game;

		// Copies the computed size into the shared Constants.SIZE array, which MenuStage also
		// fills the same way.
		int[] size = Utils.computeSize();
		Constants.SIZE[0] = size[0];
		Constants.SIZE[1] = size[1];

		initView();
	}

	private void initView() {

		baseTable = new Table();
		mainTable = new Table();
		BitmapFont bmf = new BitmapFont();
		bmf.getData().scale(2);
		bmf.dispose();

		addActor(baseTable);

		// Sized once from the stage size at construction.
		baseTable.setSize(getWidth(), getHeight());
		baseTable.add(mainTable).expand().fill();

		baseTable.setBackground(SimpleScreen.uiStage.frismoSkin
				.getDrawable("bg"));
		
		baseTable.addListener(new InputListener(){
			@Override
			public boolean touchDown (InputEvent event, float x,
					float y, int pointer, int button) {
				// Each touch builds a new MenuScreen rather than reusing game.menuScreen.
				game.setScreen(new MenuScreen(game));
				// Returning true claims the touch, so this listener receives the rest of it.
				return true;
			}
		});

	}
	
	@Override
	public void act() {
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			Gdx.app.exit();
		}
	}

}
