/*
 * Plays real levels frame by frame through the headless game and checks what a player gets:
 * loading, jumping, dying, jump pads, keys and gates, winning and the bonus map. Most tests start
 * with playLevel and move the runner with runTo, press and release. They read the outcome from
 * dialog labels, saved preferences, the recorded analytics events and the reported scores. Private
 * actors and bodies are read through the base class's reflection helper. Positions and heights are
 * in world units of the shipped level maps.
 */
package com.calnoria.jumpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calnoria.jumpgame.actors.Gate;
import com.calnoria.jumpgame.actors.Jump;
import com.calnoria.jumpgame.dialog.LevelCompleteDialog;
import com.calnoria.jumpgame.manager.AtlasManager;
import com.calnoria.jumpgame.manager.SoundManager;
import com.calnoria.jumpgame.screens.GameScreen;
import com.calnoria.jumpgame.screens.SimpleScreen;
import com.calnoria.jumpgame.stage.GameStage;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/**
 * Jobs 5 to 11 and 13: playing a level, jumping, dying, restarting, jump pads, keys and gates,
 * winning and the bonus level.
 */
public class PlayTest extends GameTestCase {

	/**
	 * Reads the first gate in stage.keys; open means its fixture has been made a sensor, so the
	 * runner can pass through it.
	 */
	private static boolean gateIsOpen(GameStage stage) throws Exception {
		Gate gate = stage.keys.values().iterator().next();
		return ((Body) field(gate, "body")).getFixtureList().get(0).isSensor();
	}

	/**
	 * The highest y the runner reaches within a second.
	 */
	private float highest(GameStage stage) {
		// Starts from the current height and samples 60 frames, one second at FRAME.
		float y = stage.runner.getY();
		for (int i = 0; i < 60; i++) {
			frames(1);
			y = Math.max(y, stage.runner.getY());
		}
		return y;
	}

	@Test
	public void levelLoadsAndRunsAfterTheFadeAndTheInfoImage() throws Exception {
		// The same steps as playLevel, split up so the state right after setScreen, before any
		// frame runs, can be checked.
		game.currentLevel = 1;
		SimpleScreen.uiStage.addActor(SimpleScreen.uiStage.cover);
		game.setScreen(new GameScreen(game));
		GameStage stage = GameStage.instance;
		assertEquals(1, stage.keys.size());
		assertNotNull(stage.getWin());
		assertEquals(69 / 255f, game.backgroundColor.r, 0.001f);

		seconds(1.5f);
		// After 1.5 seconds the world is still not loaded and the camera waits at x 10, because
		// level 1's info image stays until tapped.
		assertFalse(stage.isWorldLoaded);
		assertEquals(10, stage.camera.position.x, 0.001f);
		assertSame(SoundManager.$().getMusic("sfx/level1.wav"), SoundManager.$().currentPlaying);
		// The info image is the stage's last actor; tapping it starts the run, and one second
		// later the camera is past x 15.
		tap(stage.getActors().peek());
		seconds(1);
		assertTrue(stage.camera.position.x > 15);
		// The hint label must appear exactly once in the UI stage.
		assertEquals(1, Collections.frequency(labels(SimpleScreen.uiStage.getRoot()), "Hold to Jump Higher"));
	}

	/**
	 * A second play of a level, with its border shown, leaves no more textures than the first.
	 */
	@Test
	public void levelAssetsAreLoadedOnceAndFreedWhenUnloaded() throws Exception {
		// The border is saved before newStart so the new game reads it.
		saved().putFloat("border", 20).flush();
		newStart();
		playLevel(1);
		game.setScreen(game.menuScreen);
		// Counted after the first play has been unloaded, so textures the menu keeps are in both
		// counts.
		int textures = Texture.getNumManagedTextures();
		playLevel(1);
		game.setScreen(game.menuScreen);
		assertEquals(textures, Texture.getNumManagedTextures());

		assertNotNull(AtlasManager.$().getUIAtlas("background/level2/pack.atlas").findRegion("sea"));
		assertTrue(AtlasManager.$().getFile("info.png").exists());
		AtlasManager.$().getTextureAsynch("info.png");
		AtlasManager.$().assetManager.finishLoading();
		Texture loaded = AtlasManager.$().getTexture("info.png");
		AtlasManager.$().unloadAssets(Arrays.asList("info.png"));
		// After unloading, getTexture must hand back a different object, which shows the first
		// texture was dropped from the manager.
		assertNotSame(loaded, AtlasManager.$().getTexture("info.png"));
	}

	@Test
	public void aPressJumpsAndAReleaseCutsTheJumpShort() {
		GameStage stage = playLevel(1);
		press();
		// held is the peak of a jump held for a whole second; cut, below, is the peak of a press
		// released after three frames.
		float held = highest(stage);
		release();
		seconds(1);

		press();
		frames(3);
		release();
		float cut = highest(stage);
		// A held jump climbs above 6 while a cut one stays under 4, and neither kills the runner.
		assertTrue(held > 6);
		assertTrue(cut < 4);
		assertFalse(stage.runner.isDead);
	}

	@Test
	public void aPressInTheAirJumpsOnLandingOnlyIfStillHeld() {
		GameStage stage = playLevel(1);
		press();
		// After 35 frames the runner is in the air; the 8-frame press there is released before
		// landing, so no second jump follows and the runner rests near 1.9.
		frames(35);
		release();
		press();
		frames(8);
		release();
		seconds(1);
		assertEquals(1.9f, stage.runner.getY(), 0.1f);

		press();
		frames(35);
		release();
		// This time the press is still held on landing, so the runner jumps again and is above 3
		// half a second later.
		press();
		seconds(0.5f);
		assertTrue(stage.runner.getY() > 3);
	}

	@Test
	public void runnerDiesOnADeathObjectAndTheFailureIsRecorded() throws Exception {
		// Saving level 2 as reached unlocks it before the new start reads the saved data.
		saved().putInteger("level", 2).flush();
		newStart();
		playLevel(2);
		LevelCompleteDialog dialog = runToDialog();
		// With no input, level 2 ends on a death object at 48 percent, which is saved, counted as
		// attempt 1 and sent as a failure event.
		assertEquals(Arrays.asList("LEVEL FAILED", "48%", "Attempt #1", "0 Jumps"), labels(dialog));
		assertEquals(48, saved().getInteger("percentage"));
		assertEquals(1, saved().getInteger("attempt1"));
		assertTrue(saved().getFloat("border") > 20);
		assertTrue(events.contains("Level failed|Level 2|48%|48"));
		assertTrue(scores.contains(148L));
	}

	@Test
	public void jumpPadAllowsAJumpInTheAirAndRestartBringsBackPadGateAndRunner() throws Exception {
		GameStage stage = playLevel(4);
		Jump pad = stage.jumps.get(0);
		// x 9.2 is just before the pad; the press is held until isActivated, and since the runner
		// is then not jumping, the next press is the pad's extra jump, with an upward speed above
		// 10.
		runTo(stage, 9.2f);
		press();
		for (int i = 0; i < 30 && !pad.isActivated; i++) {
			frames(1);
		}
		release();
		assertTrue(pad.isActivated);
		assertFalse(stage.runner.jumping);
		press();
		frames(5);
		assertTrue(stage.runner.getBody().getLinearVelocity().y > 10);
		release();

		runTo(stage, 24);
		// By x 24 the key has been taken, so its gate is a sensor, and the used pad's image has
		// shrunk to scale 0.
		assertTrue(gateIsOpen(stage));
		Image padImage = field(pad, "image");
		assertEquals(0, padImage.getScaleX(), 0);
		LevelCompleteDialog dialog = runToDialog();
		assertEquals("Attempt #1", labels(dialog).get(2));
		// Restart must put the runner back alive, reset the pad and tween its image back, close
		// the gate, return the camera near x 10 and remove the dialog.
		tap((Button) field(dialog, "restartBtn"));
		assertFalse(stage.runner.isDead);
		assertFalse(pad.isActivated);
		assertTrue(game.tweenManager.containsTarget(padImage));
		assertFalse(gateIsOpen(stage));
		assertEquals(10, stage.camera.position.x, 0.2f);
		assertFalse(SimpleScreen.uiStage.getActors().contains(dialog, true));
	}

	@Test
	public void aKeyOpensItsGateAndAClosedGateIsAWall() throws Exception {
		GameStage stage = playLevel(1);
		// First run: the runner takes the key near x 21, the gate opens, it survives to x 30 and
		// the key image has shrunk away.
		runTo(stage, 21);
		assertTrue(gateIsOpen(stage));
		runTo(stage, 30);
		assertFalse(stage.runner.isDead);
		assertEquals(0, ((Image) field(stage.keys.keySet().iterator().next(), "image")).getScaleX(), 0);

		// Second run: a jump held 30 frames from x 18.5 clears the key, so the gate stays solid
		// and the runner dies against it near x 27.5.
		game.setScreen(game.menuScreen);
		stage = playLevel(1);
		runTo(stage, 18.5f);
		press();
		frames(30);
		release();
		runTo(stage, 30);
		assertFalse(gateIsOpen(stage));
		assertTrue(stage.runner.isDead);
		assertEquals(27.5f, stage.runner.getX(), 0.5f);
	}

	@Test
	public void theGoalWinsTheLevel() throws Exception {
		GameStage stage = playLevel(1);
		// Level 1 with no input reaches the goal, which ends the level as won with no jumps.
		assertEquals(Arrays.asList("WELL DONE", "100%", "Attempt #1", "0 Jumps"), labels(runToDialog()));
		assertEquals(0, ((Image) field(stage.getWin(), "image")).getScaleX(), 0);
		assertTrue(scores.contains(100L));
		assertTrue(events.contains("Level completed|Level 1|100 %|1"));
	}

	@Test
	public void bonusAreaWinsAndNextPlaysTheBonusMapThenTheNextLevel() throws Exception {
		GameStage stage = playLevel(2);
		runTo(stage, 22.5f);
		// A held jump from x 22.5 and a press kept down from x 46 take the runner into level 2's
		// bonus area.
		press();
		frames(30);
		release();
		runTo(stage, 46);
		press();
		LevelCompleteDialog dialog = runToDialog();
		assertEquals("WELL DONE", labels(dialog).get(0));
		tap((Button) field(dialog, "nextLevelBtn"));
		seconds(0.5f);
		// Next after a bonus win opens the bonus map, whose win sits at x 27; winning that, Next
		// goes on to level 3, with its win at x 49.
		assertTrue(game.isBonusLevel);
		stage = GameStage.instance;
		assertEquals(27, stage.getWin().getBody().getPosition().x, 0.01f);

		seconds(1);
		dialog = runToDialog();
		assertEquals("WELL DONE", labels(dialog).get(0));
		tap((Button) field(dialog, "nextLevelBtn"));
		seconds(0.5f);
		assertFalse(game.isBonusLevel);
		assertEquals(3, game.currentLevel);
		assertEquals(49, GameStage.instance.getWin().getBody().getPosition().x, 0.01f);
	}
}
