/*
 * Draws the jump marker sprite over a Box2D body, tinted from the current level's feature text
 * file and sized to the body's width. An endless small scale pulse plays until hideJump shrinks
 * the sprite away. showJump restores the stored scale, position and alpha, then restarts the
 * pulse. Both methods first kill every tween on the image, so the pulse and the hide tweens never
 * run at the same time.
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
import com.calnoria.jumpgame.box2d.JumpUserData;
import com.calnoria.jumpgame.manager.AtlasManager;
import com.calnoria.jumpgame.manager.SoundManager;
import com.calnoria.jumpgame.stage.GameStage;
import com.calnoria.jumpgame.tween.GameTweenAccessor;
import com.calnoria.jumpgame.utils.Utils;

public class Jump extends GameActor {
	private Image image;
	private float scale;
	/**
	 * Cleared by showJump so a restored marker starts out not activated.
	 */
	public boolean isActivated = false;
	/**
	 * Image position computed once in the constructor and reused by showJump.
	 */
	private float x, y;

	public Jump(Body body) {
		super(body);
		getUserData().setJump(this);

		StringBuilder sb = GameStage.instance.game.getStringBuilder();
		image = new Image(AtlasManager.$().getAtlas("features/pack.atlas")
				.findRegion("jump"));

		// set color
		FileHandle levelFile = Gdx.files.internal(sb.append("features/level")
				.append(GameStage.instance.game.currentLevel).append(".txt")
				.toString());
		// Empties the game's shared builder so its next user starts from an empty string.
		sb.delete(0, sb.length());

		// The file must hold "r", "g" and "b", each followed by a decimal channel value; for
		// example "r255g128b0" gives red 1.0, green about 0.5 and blue 0. Anything other than
		// digits between the letters, or after "b", makes parseInt throw.
		String colors = levelFile.readString().toLowerCase();
		image.getColor().r = Integer.parseInt(colors.substring(
				colors.indexOf("r") + 1, colors.indexOf("g"))) / 255f;
		image.getColor().g = Integer.parseInt(colors.substring(
				colors.indexOf("g") + 1, colors.indexOf("b"))) / 255f;
		image.getColor().b = Integer
				.parseInt(colors.substring(colors.indexOf("b") + 1)) / 255f;

		BoundingBox bbox = Utils.calculateBodyBoundingBox(body);
		// Makes the drawn width equal the body width; for example a 2-unit body and a 64-pixel
		// region give 0.03125.
		scale = bbox.getWidth() / image.getWidth();

		image.setScale(scale);
		this.setOrigin(image.getWidth() * scale / 2f, image.getHeight() * scale
				/ 2f);
		image.setOrigin(image.getWidth() * scale / 2f, image.getHeight()
				* scale / 2f);

		x = bbox.getCenterX() - image.getWidth() * image.getScaleX();
		y = bbox.getCenterY() - image.getHeight() * image.getScaleY();

		image.setPosition(x, y);

		// Pulse: grows the scale by 0.00075 over 0.275 s, then yoyos back, forever, with 0.1 s
		// between repeats.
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
	public JumpUserData getUserData() {
		return (JumpUserData) userData;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		image.draw(batch, parentAlpha);
	}

	public void hideJump() {
		SoundManager.$().playSound("sfx/jumpFeature.wav");
		GameStage.instance.game.tweenManager.killTarget(image);
		Tween.to(image, GameTweenAccessor.SCALE_XY, .1f).target(0f)
				.start(GameStage.instance.game.tweenManager);

		// The callback runs when this move completes, and it hides the image only if the shrink
		// has taken the scale below the stored one.
		Tween.to(image, GameTweenAccessor.POSITION_XY, .1f).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				if (image.getScaleX() < scale)
					image.getColor().a = 0f;
			}
		}).targetRelative(image.getWidth() * scale / 1.5f, image.getHeight()
				* scale / 2f).start(GameStage.instance.game.tweenManager);

	}

	public void showJump() {
		image.getColor().a = 1f;
		image.setScale(scale);
		image.setPosition(x,y);
		isActivated = false;
		// Kills what is left of the idle or hide tweens, then starts the idle tween afresh.
		GameStage.instance.game.tweenManager.killTarget(image);
		Tween.to(image, GameTweenAccessor.SCALE_XY, 0.275f).targetRelative(0.00075f).repeatYoyo(-1, 0.1f).start(GameStage.instance.game.tweenManager);

	}
}
