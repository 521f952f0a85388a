/*
 * Draws a tinted image over a gate body and opens or closes it. The constructor tints the image
 * from features/levelN.txt, fits it to the body's bounding box along the box's longer side, and
 * remembers the resulting position. openGate shrinks the image toward its middle and turns the
 * body's first fixture into a sensor, while closeGate stops those tweens and restores both.
 */
package com.calnoria.jumpgame.actors;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calnoria.jumpgame.box2d.GateUserData;
import com.calnoria.jumpgame.manager.AtlasManager;
import com.calnoria.jumpgame.stage.GameStage;
import com.calnoria.jumpgame.tween.GameTweenAccessor;
import com.calnoria.jumpgame.utils.Utils;

public class Gate extends GameActor {
	private Image image;
	private float x;
	private float y;

	public Gate(Body body) {
		super(body);

		StringBuilder sb = GameStage.instance.game.getStringBuilder();
		
		image = new Image(AtlasManager.$().getAtlas("features/pack.atlas")
				.findRegion("gate"));

		FileHandle fh = Gdx.files.internal(sb.append("features/level")
				.append(GameStage.instance.game.currentLevel).append(".txt")
				.toString());

		sb.delete(0, sb.length());

		// Same r/g/b format as the sky file, e.g. r255g0b128, but without sun fields, so blue runs
		// to the end of the string.
		String colorString = fh.readString().toLowerCase();

		image.getColor().r = Integer.parseInt(colorString.substring(
				colorString.indexOf("r") + 1, colorString.indexOf("g")))
				/ 255f;

		image.getColor().g = Integer.parseInt(colorString.substring(
				colorString.indexOf("g") + 1, colorString.indexOf("b")))
				/ 255f;
		image.getColor().b = Integer.parseInt(colorString
				.substring(colorString.indexOf("b") + 1)) / 255f;

		BoundingBox boundingBox = Utils.calculateBodyBoundingBox(body);

		// A wide box gets an image of full width and half height in its upper half. A tall box
		// gets one rotated 90 degrees with length and thickness swapped, shifted right by its own
		// height to offset the turn.
		if (boundingBox.getWidth() > boundingBox.getHeight()) {
			image.setSize(boundingBox.getWidth(), boundingBox.getHeight() / 2);

			image.setPosition(boundingBox.getCenterX() - boundingBox.getWidth()
					/ 2, boundingBox.getCenterY() - boundingBox.getHeight() / 2
					+ image.getHeight());
		} else {
			image.setSize(boundingBox.getHeight(), boundingBox.getWidth() / 2);
			image.setRotation(90);

			image.setPosition(boundingBox.getCenterX() - boundingBox.getWidth()
					/ 2 + image.getHeight(), boundingBox.getCenterY()
					- boundingBox.getHeight() / 2);
		}

		this.x = image.getX();
		this.y = image.getY();
	}

	@Override
	public GateUserData getUserData() {
		return (GateUserData) userData;
	}

	public void openGate() {
		// Scale X goes to 0 while X (or Y when rotated) moves by half the width, so the image
		// collapses toward its centre in 0.3 s.
		Tween.to(image, GameTweenAccessor.SCALE_X, 0.3f).target(0.0f)
				.start(GameStage.instance.game.tweenManager);

		if (image.getRotation() == 90) {
			Tween.to(image, GameTweenAccessor.POSITION_Y, 0.3f)
					.target(y + image.getWidth() / 2)
					.start(GameStage.instance.game.tweenManager);
		} else {
			Tween.to(image, GameTweenAccessor.POSITION_X, 0.3f)
					.target(x + image.getWidth() / 2)
					.start(GameStage.instance.game.tweenManager);
		}

		// As a sensor, the fixture still reports contacts but no longer blocks other bodies.
		body.getFixtureList().get(0).setSensor(true);
	}

	public void closeGate() {
		// Tweens are killed first so an unfinished open animation cannot overwrite the restored
		// scale and position.
		GameStage.instance.game.tweenManager.killTarget(image);

		image.setScale(1.0f);
		image.setX(x);
		image.setY(y);

		body.getFixtureList().get(0).setSensor(false);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		image.draw(batch, parentAlpha);
	}
}
