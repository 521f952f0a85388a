/*
 * Acts as the libGDX application root: it stores itself in a static instance, owns the one
 * TweenManager that render advances every frame, and opens on the menu screen. Other code reaches
 * shared state through that instance, such as the current level and a reusable StringBuilder. On
 * resume it restarts looping music for whichever context is active, and scores go out through the
 * Play Games controller taken from the constructor's map.
 */
package com.calnoria.jumpgame;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calnoria.jumpgame.manager.AtlasManager;
import com.calnoria.jumpgame.manager.DataManager;
import com.calnoria.jumpgame.manager.SoundManager;
import com.calnoria.jumpgame.patterns.GameCenterController;
import com.calnoria.jumpgame.patterns.GoogleAnalyticsController;
import com.calnoria.jumpgame.screens.LandingScreen;
import com.calnoria.jumpgame.screens.MenuScreen;
import com.calnoria.jumpgame.stage.GameStage;
import com.calnoria.jumpgame.tween.GameTweenAccessor;

import java.util.HashMap;

public class JumpGame extends Game {
	/**
	 * Set in create, not in the constructor, so it stays null until the framework calls create.
	 */
	public static JumpGame instance;

	public Color backgroundColor;
	public LandingScreen landingScreen;
	public MenuScreen menuScreen;
	public TweenManager tweenManager;
	public long time;
	public int currentLevel = 0;
	public boolean isBonusLevel = false;
	private StringBuilder stringBuilder;
	private FPSLogger logger;
	public GoogleAnalyticsController googleTracker;
	public GameCenterController googlePlay;
	
	public JumpGame(HashMap<String, Object> params){
		// A missing key yields a null controller, and a value of another type fails here with a
		// ClassCastException.
		this.googleTracker = (GoogleAnalyticsController)params.get("google_analytics");
		this.googlePlay = (GameCenterController)params.get("googlePlay");
	}
	
	@Override
	public void create() {
		Gdx.input.setCatchBackKey(true);
		Gdx.graphics.setVSync(false);
		JumpGame.instance = this;
		this.tweenManager = new TweenManager();
		// Registered before any screen is built, because actors such as stars and gates start
		// tweens on Actor targets.
		Tween.registerAccessor(Actor.class, new GameTweenAccessor<Actor>());
		setStringBuilder(new StringBuilder());

		this.backgroundColor = new Color(0.010526316f, 0.0051020407f,
				0.0044247787f, 1);

		this.menuScreen = new MenuScreen(this);

        logger = new FPSLogger();
		this.setScreen(this.menuScreen);
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void render() {
		// The screen renders first, then atlas loading moves on, then tweens advance by the frame
		// delta.
		super.render();

		AtlasManager.$().update();
        tweenManager.update(Gdx.graphics.getDeltaTime());
	}

	public StringBuilder getStringBuilder() {
		// Cleared on every call, so a caller must finish with the text before anything else asks
		// for the builder.
		stringBuilder.delete(0, stringBuilder.length());
		return stringBuilder;
	}

	public void setStringBuilder(StringBuilder stringBuilder) {
		this.stringBuilder = stringBuilder;
	}

	@Override
	public void resume() {
		super.resume();
		// A live GameStage means a level is running, so its music restarts looping and the
		// background layers return to their start. Otherwise menu music starts only if it is not
		// already the track playing.
		if (GameStage.instance != null) {
			SoundManager
					.$()
					.play("sfx/level" + currentLevel + ".wav")
					.setLooping(true);
			GameStage.instance.background.reset();
		} else if (SoundManager.$().currentPlaying == null
				|| !SoundManager.$().currentPlaying.equals(SoundManager.$()
						.getMusic("sfx/menu.wav"))) {
			SoundManager.$().play("sfx/menu.wav").setLooping(true);
		}
	}

	public void submitScore(long score) {
		googlePlay.reportScore(score);
	}

    public void submitScore(){
        // Example: lastUnlockedLevel 3 and currentPercentage 40 give (3 - 1) * 100 + 40 = 240.
        submitScore((DataManager.$().playerData.lastUnlockedLevel - 1) * 100 + DataManager.$().playerData.currentPercentage);
    }
}
