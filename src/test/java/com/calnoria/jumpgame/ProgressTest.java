/*
 * Drives the game through its level-complete dialog, the Back key, a restart and resume, and
 * checks the resulting screen, current level, saved preferences and music. Each test uses the
 * GameTestCase helpers: playLevel starts a level, runToDialog plays until the dialog appears, tap
 * presses a button read by name from the dialog, and frames or seconds advance the game. saved()
 * is read after actions to confirm what was stored, and newStart restarts the game from those
 * stored values.
 */
package com.calnoria.jumpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.calnoria.jumpgame.dialog.LevelCompleteDialog;
import com.calnoria.jumpgame.manager.SoundManager;
import com.calnoria.jumpgame.screens.GameScreen;
import com.calnoria.jumpgame.screens.MenuScreen;
import com.calnoria.jumpgame.screens.SimpleScreen;
import com.calnoria.jumpgame.stage.GameStage;

import org.junit.Test;

import java.util.Arrays;

/**
 * Jobs 12 and 14 to 17: Next and Close on the dialog, Back, saved progress and resume.
 */
public class ProgressTest extends GameTestCase {

	/**
	 * Waits half a second after the tap so that the screen change has happened before the caller
	 * asserts on it.
	 */
	private void tapNext(LevelCompleteDialog dialog) throws Exception {
		tap((Button) field(dialog, "nextLevelBtn"));
		seconds(0.5f);
	}

	@Test
	public void nextUnlocksAndPlaysTheNextLevel() throws Exception {
		// Keeps the menu screen from before play so the test can later check that its stage was
		// cleared once level 2 starts.
		MenuScreen first = game.menuScreen;
		playLevel(1);
		tapNext(runToDialog());
		assertTrue(game.getScreen() instanceof GameScreen);
		assertEquals(2, game.currentLevel);
		assertEquals(2, saved().getInteger("level"));
		assertNull(first.stage);
		assertEquals(49, GameStage.instance.getWin().getBody().getPosition().x, 0.01f);
	}

	@Test
	public void nextAfterLevelEightShowsTheMenuAndAReplayUnlocksNothing() throws Exception {
		// Stores level 8 as unlocked, then restarts so the game reads that value and level 8 can
		// be played.
		saved().putInteger("level", 8).flush();
		newStart();
		GameStage stage = playLevel(8);
		// Plays level 8 up to 18.5 seconds, then holds the press for 30 frames before running on
		// to the dialog.
		runTo(stage, 18.5f);
		press();
		frames(30);
		release();
		tapNext(runToDialog());
		assertSame(game.menuScreen, game.getScreen());
		assertEquals(9, saved().getInteger("level"));

		// Replaying level 1 moves the current level to 2 but leaves the saved level at 9, so the
		// saved value does not drop.
		playLevel(1);
		tapNext(runToDialog());
		assertEquals(2, game.currentLevel);
		assertEquals(9, saved().getInteger("level"));
	}

	@Test
	public void closeReturnsToTheMenuWithTheLevelUnlocked() throws Exception {
		playLevel(1);
		tap((Button) field(runToDialog(), "backToMenuBtn"));
		frames(2);
		assertSame(game.menuScreen, game.getScreen());
		assertEquals(2, saved().getInteger("level"));
		assertEquals("Completed \n", labels(game.menuScreen.stage.levelTables.get(0)).get(0));
		assertEquals(Color.valueOf("00ff7f"), game.menuScreen.stage.levelTables.get(0).percentTitle.getColor());
		assertEquals("0 % ", labels(game.menuScreen.stage.levelTables.get(1)).get(0));
	}

	@Test
	public void backLeavesTheLevelThenQuitsFromTheMenu() {
		playLevel(1);
		input().keyDown(Keys.BACK);
		frames(2);
		assertSame(game.menuScreen, game.getScreen());

		// A second Back on the menu leaves no screen and clears the shared uiStage.
		input().keyDown(Keys.BACK);
		assertNull(game.getScreen());
		assertNull(SimpleScreen.uiStage);
	}

	@Test
	public void progressIsReadAtTheNextStart() throws Exception {
		saved().putInteger("level", 2).flush();
		newStart();
		playLevel(2);
		tap((Button) field(runToDialog(), "backToMenuBtn"));
		playLevel(1);
		// Restarts without finishing level 1, so the menu is rebuilt only from the stored
		// progress.
		newStart();
		assertEquals(Arrays.asList("Completed \n"), labels(game.menuScreen.stage.levelTables.get(0)));
		assertEquals(Arrays.asList("48 % ", "1 try"), labels(game.menuScreen.stage.levelTables.get(1)));
		assertTrue(saved().getFloat("border") > 20);
		assertTrue(saved().getBoolean("hint"));

		GameStage stage = playLevel(1);
		assertTrue(stage.isWorldLoaded);
	}

	@Test
	public void resumePlaysTheMusicOfTheLevelOrTheMenu() {
		// Stops the music first, so resume has to start a track itself; the assert compares object
		// identity with the cached music for that file.
		SoundManager.$().stop();
		game.resume();
		assertSame(SoundManager.$().getMusic("sfx/menu.wav"), SoundManager.$().currentPlaying);

		playLevel(3);
		SoundManager.$().stop();
		game.resume();
		assertSame(SoundManager.$().getMusic("sfx/level3.wav"), SoundManager.$().currentPlaying);
	}
}
