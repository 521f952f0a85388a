/*
 * Draws the key pickup sprite over a Box2D body, tinted from the current level's feature file and
 * centred on the body at the body's width. hideKey acts only while the key is active, so repeated
 * contacts play the sound and the shrink-away animation once. showKey makes it active again and
 * restores alpha, scale, position and the idle pulse.
 */
package com.calnoria.jumpgame.actors;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calnoria.jumpgame.box2d.KeyUserData;
import com.calnoria.jumpgame.manager.AtlasManager;
import com.calnoria.jumpgame.manager.SoundManager;
import com.calnoria.jumpgame.stage.GameStage;
import com.calnoria.jumpgame.tween.GameTweenAccessor;
import com.calnoria.jumpgame.utils.Utils;

public class Key extends GameActor {
	/**
	 * Guard for hideKey: true from construction until the first hide, and set true again by
	 * showKey.
	 */
	private boolean isActive = true;
	private Image image;
	private float scale;
	private float x, y;

	public Key(Body body) {
		super(body);

		StringBuilder sb = GameStage.instance.game.getStringBuilder();

		image = new Image(AtlasManager.$().getAtlas("features/pack.atlas")
				.findRegion("key"));

		// set color
		FileHandle levelFile = Gdx.files.internal(sb.append("features/level")
				.append(GameStage.instance.game.currentLevel).append(".txt")
				.toString());
		// Clears the shared builder for its next user.
		sb.delete(0, sb.length());

		// Uses the same "r…g…b…" format as the other features; for example "r0g255b64" gives (0,
		// 1, about 0.25).
		String colors = levelFile.readString().toLowerCase();
		float r = Integer.parseInt(colors.substring(colors.indexOf("r") + 1,
				colors.indexOf("g"))) / 255f;

		float g = Integer.parseInt(colors.substring(colors.indexOf("g") + 1,
				colors.indexOf("b"))) / 255f;

		float b = Integer
				.parseInt(colors.substring(colors.indexOf("b") + 1)) / 255f;
		image.setColor(r, g, b, 1);

		BoundingBox bbox = Utils.calculateBodyBoundingBox(body);
		scale = bbox.getWidth() / image.getWidth();
		image.setScale(scale);

		// Subtracting half the scaled size centres the image on the body; for example a centre of
		// 10 and a scaled width of 2 give x = 9.
		x = bbox.getCenterX() - image.getWidth() * image.getScaleX() / 2f;
		y = bbox.getCenterY() - image.getHeight() * image.getScaleY() / 2f;

		image.setPosition(x, y);

		Tween
				.to(image, GameTweenAccessor.SCALE_XY, 0.275f)
				.targetRelative(0.00075f)
				.repeatYoyo(-1, 0.1f)
				.start(GameStage.instance.game.tweenManager);
	}

	public Body getBody() {
		return body;
	}

	@Override
	public KeyUserData getUserData() {
		return (KeyUserData) userData;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		image.draw(batch, parentAlpha);
	}

	public void hideKey() {
		if (isActive) {
			SoundManager.$().playSound("sfx/keyFeature.wav");
			isActive = false;
			// Stops the idle pulse so it cannot fight the shrink tween.
			GameStage.instance.game.tweenManager.killTarget(image);
			Tween.to(image, GameTweenAccessor.SCALE_XY, .1f).target(0f)
					.start(GameStage.instance.game.tweenManager);

			// Fires when the move completes; alpha drops to 0 only once the scale is below its
			// stored value.
			Tween.to(image, GameTweenAccessor.POSITION_XY, .1f).setCallback(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					if (image.getScaleX() < scale)
						image.getColor().a = 0f;
				}
			}).targetRelative(image.getWidth() * scale / 2f, image.getHeight()
					* scale / 2f).start(GameStage.instance.game.tweenManager);
		}
	}

	public void showKey() {
		isActive = true;
		image.getColor().a = 1f;
		image.setScale(scale);
		image.setPosition(x, y);
		// Kills what is left of the idle or hide tweens, then starts the idle tween afresh.
		GameStage.instance.game.tweenManager.killTarget(image);
		Tween.to(image, GameTweenAccessor.SCALE_XY, 0.275f).targetRelative(0.00075f).repeatYoyo(-1, 0.1f).start(GameStage.instance.game.tweenManager);
	}
}
