/*
 * Draws the level's goal marker over a Box2D body, tinted from the current level's feature file
 * and scaled to the body's width. It plays the same endless small scale pulse as the other
 * features. hideWin plays the win sound, kills the pulse and shrinks the sprite to zero while
 * sliding it, and nothing here restores it.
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
import com.calnoria.jumpgame.box2d.WinUserData;
import com.calnoria.jumpgame.manager.AtlasManager;
import com.calnoria.jumpgame.manager.SoundManager;
import com.calnoria.jumpgame.stage.GameStage;
import com.calnoria.jumpgame.tween.GameTweenAccessor;
import com.calnoria.jumpgame.utils.Utils;

public class Win extends GameActor {
	private Image image;
	private float scale;

	public Win(Body body) {
		super(body);
		StringBuilder sb = GameStage.instance.game.getStringBuilder();

		image = new Image(AtlasManager.$().getAtlas("features/pack.atlas")
				.findRegion("win"));

		// set color
		FileHandle levelFile = Gdx.files.internal(sb.append("features/level")
				.append(GameStage.instance.game.currentLevel).append(".txt")
				.toString());
		// Clears the shared builder for its next user.
		sb.delete(0, sb.length());

		// Parses the "r…g…b…" channel values; for example "r255g0b0" tints the marker pure red.
		// Any text other than digits between or after the letters makes parseInt throw.
		String colors = levelFile.readString().toLowerCase();
		image.getColor().r = Integer.parseInt(colors.substring(
				colors.indexOf("r") + 1, colors.indexOf("g"))) / 255f;
		image.getColor().g = Integer.parseInt(colors.substring(
				colors.indexOf("g") + 1, colors.indexOf("b"))) / 255f;
		image.getColor().b = Integer
				.parseInt(colors.substring(colors.indexOf("b") + 1)) / 255f;

		BoundingBox bbox = Utils.calculateBodyBoundingBox(body);
		// Matches the drawn width to the body width; for example a 3-unit body and a 96-pixel
		// region give 0.03125.
		scale = bbox.getWidth() / image.getWidth();

		image.setScale(scale);
		this.setOrigin(image.getWidth() * scale / 2f, image.getHeight() * scale
				/ 2f);
		image.setOrigin(image.getWidth() * scale / 2f, image.getHeight()
				* scale / 2f);

		float x = bbox.getCenterX() - image.getWidth() * image.getScaleX();
		float y = bbox.getCenterY() - image.getHeight() * image.getScaleY();

		image.setPosition(x, y);

		// Pulse: the scale rises by 0.00075 over 0.275 s and yoyos back forever, pausing 0.1 s
		// between repeats.
		Tween.to(image, GameTweenAccessor.SCALE_XY, 0.275f).targetRelative(0.00075f)
				.repeatYoyo(-1, 0.1f)
				.start(GameStage.instance.game.tweenManager);
	}

	@Override
	public WinUserData getUserData() {
		return (WinUserData) userData;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		image.draw(batch, parentAlpha);
	}

	public void hideWin() {
		SoundManager.$().playSound("sfx/win.wav");
		// Stops the pulse so it cannot undo the shrink to zero.
		GameStage.instance.game.tweenManager.killTarget(image);
		Tween.to(image, GameTweenAccessor.SCALE_XY, .1f).target(0f)
				.start(GameStage.instance.game.tweenManager);

		// When the 0.1 s slide completes, the image is made fully transparent if the shrink has
		// brought its scale below the stored value.
		Tween.to(image, GameTweenAccessor.POSITION_XY, .1f).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				if (image.getScaleX() < scale)
					image.getColor().a = 0f;
			}
		}).targetRelative(image.getWidth() * scale / 1.5f,
				image.getHeight() * scale / 2f)
				.start(GameStage.instance.game.tweenManager);

	}

	public Body getBody() {
		return body;
	}

}
