/*
 * Builds the menu as a horizontal PagedScrollPane. Page 0 is a landing page with a background, a
 * bobbing logo, a blinking "Tap to Play" label and a leaderboard icon. Two pages of LevelSelector
 * cells follow it. The constructor records the screen size, creates the containers, builds the
 * pages, starts async texture loads for unlocked levels, and submits the score. resetTween
 * restarts the two endless tweens, which run on JumpGame.instance.tweenManager. The back key tears
 * down the shared managers and exits.
 */
package com.calnoria.jumpgame.stage;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.calnoria.jumpgame.JumpGame;
import com.calnoria.jumpgame.manager.AtlasManager;
import com.calnoria.jumpgame.manager.DataManager;
import com.calnoria.jumpgame.manager.SoundManager;
import com.calnoria.jumpgame.screens.SimpleScreen;
import com.calnoria.jumpgame.tween.GameTweenAccessor;
import com.calnoria.jumpgame.ui.items.LevelSelector;
import com.calnoria.jumpgame.utils.Constants;
import com.calnoria.jumpgame.utils.Utils;
import com.calnoria.jumpgame.widgets.PagedScrollPane;

import java.util.ArrayList;
import java.util.List;

public class MenuStage extends Stage {

	private Table baseTable;
	private Table levelSelectionTable;
	private Table mainTable;
	private float width;
	private float height;
	public Array<Actor> levels = new Array<Actor>();
	/**
	 * Selectors in creation order; element k belongs to level k+1, since the number passed in
	 * starts at 1.
	 */
	public List<LevelSelector> levelTables = new ArrayList<LevelSelector>();
	public Skin frismoSkin;
	private Table landingBaseTable;
	private Table landingMainTable;
	private Label levelSelectionLabel;
	private PagedScrollPane pagedScrollPane;
	public boolean isScrolling = false;
	private Image bgImage;
	private Table pagedScrollPaneTable;
	private Stack mainStack;
	private Stack pagedScrollPaneStack;
	private Label tapToPlay;
	private Image logo;
	private Tween tapToTween;
	private Tween logoTween;
	private Stack bgStack;
	private Image leaderboardIcon;
	private Table logoTable;
	private Table leaderboardIconTable;
	public JumpGame game;

	public MenuStage(final JumpGame game, int levelCount) {
		this.game = game;
		
		int[] size = Utils.computeSize();
		Constants.SIZE[0] = size[0];
		Constants.SIZE[1] = size[1];

		// Captured once here and used later to size the level cells.
		width = getWidth();
		height = getHeight();

		initWidgets();
		initLevelSelector(levelCount);
		// Runs each time a MenuStage is built, which includes every rebuild GameScreen does after
		// an unlock.
		JumpGame.instance.submitScore();
	}

	private void initWidgets() {
		baseTable = new Table();
		levelSelectionTable = new Table();
		pagedScrollPaneTable = new Table();
		leaderboardIconTable = new Table();
		logoTable=new Table();
		
		mainStack = new Stack();
		bgStack = new Stack();
		pagedScrollPaneStack = new Stack();
	}

	/**
	 * Running level number for new selectors, reset to 0 on each build so numbering starts at 1.
	 */
	int index = 0;

	private void initLevelSelector(int levelCount) {
		bgImage = new Image(SimpleScreen.uiStage.frismoSkin.getDrawable("bg"));
		logo =  new Image(SimpleScreen.uiStage.frismoSkin.getDrawable("logo"));
		leaderboardIcon =  new Image(SimpleScreen.uiStage.frismoSkin.getDrawable("leaderboard_icon"));
		
		// Must come before the percent-based sizes below, since they are evaluated against
		// baseTable's size.
		baseTable.setSize(getWidth(), getHeight());
		pagedScrollPane = new PagedScrollPane();
		pagedScrollPane.setupOverscroll(0, 0, 0);
		index = 0;
		
		
		// Icon is 10% of the base width wide and 7% of that width tall, padded 2% from the left
		// and bottom; at width 1000 that gives 100x70 with 20 pads.
		leaderboardIconTable.add(leaderboardIcon).width(Value.percentWidth(0.1f, baseTable)).height(Value.percentWidth(0.070f, baseTable)).expand().fill().bottom().left().
		padLeft(Value.percentWidth(0.02f, baseTable)).padBottom(Value.percentWidth(0.02f, baseTable));
		
		leaderboardIcon.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.googlePlay.showLeaderBoardView("");
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		
		// Scroll pane fills the whole stage, so each page is one screen.
		pagedScrollPaneTable.add(pagedScrollPane).size(getWidth(), getHeight());
		pagedScrollPaneStack.add(pagedScrollPaneTable);
		baseTable.add(pagedScrollPaneStack);

		landingBaseTable = new Table();
		landingMainTable = new Table();
		BitmapFont bmf = new BitmapFont();
		bmf.getData().scale(2);
		bmf.dispose();
		levelSelectionLabel = new Label("Level Selection", new Label.LabelStyle(
				SimpleScreen.font70, SimpleScreen.uiStage.frismoSkin.getColor("white")));

		landingBaseTable.setSize(getWidth(), getHeight());
		bgImage.setSize(getWidth(), getHeight());
		
		
		// Both sizes come from width, so the logo keeps its aspect; at width 800 it is 520x400.
		logoTable.add(logo).width(
				Value.percentWidth(0.65f, baseTable)).height(
						Value.percentWidth(0.50f, baseTable)).row();
		
		tapToPlay=new Label("Tap to Play",new Label.LabelStyle(SimpleScreen.font30,
				SimpleScreen.uiStage.frismoSkin.getColor("white")));
		// The label fades to alpha 0 over 0.4 s and back, repeating forever (-1) with a 0.1 s
		// delay. The logo rises 15 units over 0.75 s and back with no delay.
		tapToTween= Tween.to(tapToPlay, GameTweenAccessor.OPACITY, 0.4f).target(0).repeatYoyo(-1, 0.1f).start(JumpGame.instance.tweenManager);
		logoTween=Tween.to(logo,GameTweenAccessor.POSITION_Y, 0.75f).targetRelative(15f).repeatYoyo(-1, 0.f).start(JumpGame.instance.tweenManager);		
		logoTable.add(tapToPlay);
		
		// The Stack layers children in add order: background at the bottom, the icon on top.
		bgStack.add(bgImage);
		bgStack.add(logoTable);
		bgStack.add(leaderboardIconTable);
		
		landingBaseTable.add(bgStack).expand().fill();
		// Added before the level pages, so the landing page is page 0.
		pagedScrollPane.addPage(landingBaseTable).width(getWidth())
				.height(getHeight());

		levelSelectionLabel.setAlignment(Align.center);
		levelSelectionTable.add(levelSelectionLabel).width(Value.percentWidth(1.0f, baseTable))
				.height(Value.percentHeight(0.2f, baseTable)).fill().expand().top();
		levelSelectionTable.setSize(getWidth(), getHeight());
		

		// Tells a tap from a drag. Truncated touch-down coordinates are stored, and a release
		// within 10 units on both axes turns one page forward. Down (100,200) and up (108,195) is
		// a tap; up at (130,200) is not, and is left to the scroll pane.
		landingBaseTable.addListener(new InputListener() {
			int x;
			int y;

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				this.x = (int) x;
				this.y = (int) y;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (Math.abs(this.x - (int) x) <= 10
						&& Math.abs(this.y - (int) y) <= 10) {

					pagedScrollPane.scrollToPage(pagedScrollPane
							.getCurrentPageIndex() + 1);
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});

		// Builds two level pages of LEVELS_COUNT_IN_PICKER cells each; only the first page gets
		// the title row spanning every column.
		for (int i = 0; i < 2; i++) {
			mainTable = new Table();
			if (i == 0) {
				mainTable.add(levelSelectionTable).colspan(Constants.LEVELS_COUNT_IN_PICKER).row();
			}
			for (int j = 0; j < Constants.LEVELS_COUNT_IN_PICKER; j++) {
				index++;
				levelTables.add(new LevelSelector(this, index));
				// index was just incremented, so index - 1 is the selector added on the line
				// above.
				mainTable.add(levelTables.get(index - 1)).width(width / Constants.LEVELS_COUNT_IN_PICKER)
						.height(height * 0.7f);
			}
			// Top padding is -10% of baseTable's height on the first level page and +10% on the
			// second.
			float f = -0.1f;
			if (i != 0) {
				f = 0.1f;
			}
			pagedScrollPane.addPage(mainTable).expand().fill()
					.padTop(Value.percentHeight(f, baseTable));
		}

		// The builder is shared from the game, so it is emptied after every string to keep text
		// from piling up.
		StringBuilder sb = game.getStringBuilder();
		// Inclusive bound: with lastUnlockedLevel 3, levels 1 to 4 are preloaded. The LEVEL_COUNT
		// check stops at level 8.
		for (int i = 0; i <= DataManager.$().playerData.lastUnlockedLevel; i++) {
			if (i < Constants.LEVEL_COUNT) {
				// Four pieces per level, except the first level when lastUnlockedLevel is 1, which
				// loads 47.
				int piecesToLoad = 4;
				if(DataManager.$().playerData.lastUnlockedLevel==1&&i==0){
					piecesToLoad = 47;
				}
				for (int j = 0; j < piecesToLoad; j++) {
					String s = "";
					// Pads piece numbers to two digits: j = 2 gives "level2_03" for i = 1, and j =
					// 9 gives "level2_10".
					if (j < 9) {
						s = sb.append("level").append((i + 1)).append("_0")
								.append((j + 1)).toString();
					} else {
						s = sb.append("level").append((i + 1)).append("_")
								.append((j + 1)).toString();
					}
					sb.delete(0, sb.length());
					// Builds a path like tiledMap/level2/level2_03.png and asks AtlasManager to
					// load it asynchronously.
					AtlasManager
							.$()
							.getTextureAsynch(
									sb.append("tiledMap/level").append((i + 1))
											.append("/").append(s)
											.append(".png").toString());
					sb.delete(0, sb.length());

				}
			}
		}
		
		sb.delete(0, sb.length());
		// mainStack is the only actor added directly to this stage.
		mainStack.setSize(getWidth(), getHeight());
		mainStack.add(baseTable);
		addActor(mainStack);
	}

	private void debugTables() {
		baseTable.debug();
		baseTable.debugTable();
		mainTable.debug();
		mainTable.debugTable();
		
	}

	/**
	 * Back disposes the atlas and sound managers and the shared uiStage, clears the screen and
	 * exits. Every key returns true, so all key-down events are reported handled, and super is not
	 * called.
	 */
	@Override
	public boolean keyDown(int keyCode) {
		if (keyCode == Keys.BACK) {
			AtlasManager.$().dispose();
			SoundManager.$().dispose();
			SimpleScreen.uiStage.dispose();
			SimpleScreen.uiStage = null;
			game.setScreen(null);
			Gdx.app.exit();
		}

		return true;
	}

	/**
	 * Each tween is killed and rebuilt only if it exists; the label's alpha goes back to 1 first,
	 * since a killed fade can leave it partly transparent.
	 */
	public void resetTween() {
		if (tapToTween != null){
			tapToTween.kill();
			tapToPlay.getColor().a=1;
			tapToTween= Tween.to(tapToPlay, GameTweenAccessor.OPACITY, 0.4f).target(0).repeatYoyo(-1, 0.1f).start(JumpGame.instance.tweenManager);
		}
		if (logoTween != null) {
			logoTween.kill();
			logoTween=Tween.to(logo,GameTweenAccessor.POSITION_Y, 0.75f).targetRelative(15f).repeatYoyo(-1, 0.f).start(JumpGame.instance.tweenManager);
		}
	}

}
