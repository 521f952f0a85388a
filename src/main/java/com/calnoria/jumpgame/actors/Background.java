/*
 * Builds a level's parallax scenery from that level's sky colour file and texture atlas, then
 * scrolls it each frame. The constructor reads the colour and sun position from
 * background/levelN/sky.txt, sets the game's background colour, and fills four layer groups from
 * numbered atlas regions, while two sea images tile the bottom. act moves each layer at its own
 * speed relative to the camera, reset puts everything back at its start, and addBorder places an
 * image behind the sea. GameStage.instance and its game must already be set before construction.
 */
package com.calnoria.jumpgame.actors;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.SnapshotArray;
import com.calnoria.jumpgame.manager.AtlasManager;
import com.calnoria.jumpgame.manager.DataManager;
import com.calnoria.jumpgame.stage.GameStage;
import com.calnoria.jumpgame.tween.GameTweenAccessor;
import com.calnoria.jumpgame.utils.Constants;

public class Background extends Group {
	/**
	 * Used both as the common scale for every image and as the overlap between neighbouring ground
	 * and sea tiles.
	 */
	private static final float X_OFFSET = 0.02f;
	private static final float Y_OFFSET = 1.45f;

	private Image sun;
	private Vector2 sunPosition;
	private Group mountains;
	private Group grounds;
	private Group stars;
	private Group clouds;

	public Image sea1;
	private Image sea2;

	private Image border;

	public Background() {
		mountains = new Group();
		grounds = new Group();
		stars = new Group();
		clouds = new Group();

		StringBuilder sb = GameStage.instance.game.getStringBuilder();

		FileHandle fh = Gdx.files.internal(sb.append("background/level")
				.append(GameStage.instance.game.currentLevel)
				.append("/sky.txt").toString());

		sb.delete(0, sb.length());

		// The text is letters followed by integers, e.g. r10g20b30x150y600. Each channel is the
		// number between its letter and the next, divided by 255, so r10 gives about 0.039.
		String colorString = fh.readString().toLowerCase();

		float r = Integer.parseInt(colorString.substring(
				colorString.indexOf("r") + 1, colorString.indexOf("g")))
				/ 255f;

		float g = Integer.parseInt(colorString.substring(
				colorString.indexOf("g") + 1, colorString.indexOf("b")))
				/ 255f;
		float b;
		// The x and y sun fields are optional; without them, blue runs to the end of the string.
		if (colorString.contains("x")) {
			b = Integer.parseInt(colorString.substring(
					colorString.indexOf("b") + 1, colorString.indexOf("x")))
					/ 255f;
		} else {
			b = Integer.parseInt(colorString
					.substring(colorString.indexOf("b") + 1)) / 255f;
		}

		GameStage.instance.game.backgroundColor = new Color(r, g, b, 1);

		String bgName = sb.append("background/level")
				.append(GameStage.instance.game.currentLevel + "/pack.atlas")
				.toString();

		sb.delete(0, sb.length());

		GameStage.instance.worldTileNames.add(bgName);

		TextureAtlas atlas = AtlasManager.$().getAtlas(bgName);

		float bgScale = X_OFFSET;

		// Children added in this order draw back to front: stars, sun, clouds, grounds, mountains,
		// then the two sea images on top.
		addActor(stars);

		TextureRegion sunReg = atlas.findRegion("sun");

		if (sunReg != null) {
			sun = new Image(sunReg);
			sun.setScale(bgScale);

			// Sun coordinates are hundredths, so x150y600 puts the sun at (1.5, 6.0); a sun region
			// needs both fields present.
			float sunX = (float) Integer.parseInt(colorString.substring(
					colorString.indexOf("x") + 1, colorString.indexOf("y")))
					/ 100;

			float sunY = Integer.parseInt(colorString
					.substring(colorString.indexOf("y") + 1)) / 100f;

			sun.setPosition(sunX, sunY);
			sunPosition = new Vector2(sunX, sunY);

			addActor(sun);
		}

		addActor(clouds);
		addActor(grounds);
		addActor(mountains);

		// Round i looks up regions named star, clouds, spider, planet, mountain and ground, with
		// the number appended from round 2 on (star2, clouds2, ...). Each region found adds one
		// sub-group to its layer.
		for (int i = 1; true; i++) {
			String name;

			if (i > 1) {
				name = sb.append("star").append(i).toString();
			} else {
				name = "star";
			}

			sb.delete(0, sb.length());

			TextureRegion star = atlas.findRegion(name);

			if (star != null) {
				Group stars = new Group();
				float posX = 0;
				float time = 0.01f;
				// Each star sits at least 15 scaled widths right of the previous one, at a height
				// between 4.55 and 13 minus its own scaled height.
				for (int j = 0; j < 15; j++) {
					Image image = new Image(star);
					image.setScale(bgScale);

					float scaledWidth = image.getWidth() * image.getScaleX();

					image.setPosition(
							(int) posX
									+ (int) MathUtils
											.random(4f / 3f + scaledWidth),
							(int) MathUtils.random(4.55f,
									13f - image.getHeight() * image.getScaleY()));
					// random(3, 4) returns an integer, so alpha is 0.75 or 1.
					image.getColor().a = MathUtils.random(3, 4) * 0.25f;

					posX = image.getX() + scaledWidth * 15;
					stars.addActor(image);

					// Each star pulses its scale toward 0.01 and back forever (repeat count -1),
					// after a random delay of up to 0.4 s.
					Tween.to(image, GameTweenAccessor.SCALE_XY, MathUtils.random(0.75f, 1))
							.target(time).repeatYoyo(-1, MathUtils.random(0.2f))
							.start(GameStage.instance.game.tweenManager)
							.delay(MathUtils.random(0.4f));

				}
				this.stars.addActor(stars);
			}

			float posX = 0;
			if (i > 1) {
				name = sb.append("clouds").append(i).toString();
			} else {
				name = "clouds";
			}

			sb.delete(0, sb.length());

			TextureRegion cloud = atlas.findRegion(name);

			if (cloud != null) {
				Group clouds = new Group();
				for (int j = 0; j < 15; j++) {
					Image image = new Image(cloud);
					image.setScale(bgScale);

					float scaledWidth = image.getWidth() * image.getScaleX();

					float offset = GameStage.instance.cameraY / 2f;
					image.setPosition(
							(int) posX + (int) MathUtils.random(2 + scaledWidth),
							(int) MathUtils.random(6f,
									13f - offset - image.getHeight()
											* image.getScaleY()));

					posX = image.getX() + scaledWidth;

					clouds.addActor(image);
				}

				this.clouds.addActor(clouds);
			}

			posX = 0;
			if (i > 1) {
				name = sb.append("spider").append(i).toString();
			} else {
				name = "spider";
			}

			sb.delete(0, sb.length());

			TextureRegion spider = atlas.findRegion(name);

			float height = 1.6499999f;
			if (spider != null) {
				Group spiders = new Group();
				for (int j = 0; j < 5; j++) {
					Image image = new Image(spider);
					image.setScale(bgScale);

					float scaledWidth = image.getWidth() * image.getScaleX();

					
					// Each spider is placed 10 units past the previous one's right edge, at a
					// height drawn from 5.25 to 6.2 and truncated to 5 or 6.
					image.setPosition((int) posX + 10, (int) MathUtils.random(6.2f, 5.25f));

					posX = image.getX() + scaledWidth;

					// The vertical drift is -3, 0 or 3 units over 10 to 15 s. It yoyos forever
					// with up to 2 s between legs and up to 5 s of initial delay.
					Tween.to(image, GameTweenAccessor.POSITION_Y, MathUtils.random(10, 15)).targetRelative(MathUtils.random(-1, 1) * 3.0f).repeatYoyo(-1, MathUtils.random(2)).start(GameStage.instance.game.tweenManager).delay(MathUtils.random(5));

					spiders.addActor(image);
				}

				mountains.addActor(spiders);
			}
			posX = 0;
			int itemCount = 10;
			if (i > 1) {
				name = sb.append("planet").append(i).toString();
			} else {
				name = "planet";
			}

			sb.delete(0, sb.length());

			TextureRegion planet = atlas.findRegion(name);

			if (planet != null) {
				Group mountainGroup = new Group();
				for (int j = 0; j < itemCount; j++) {
					Image image = new Image(planet);
					image.setScale(bgScale);

					// (j * 20) / 2 is integer maths, so each planet lands 10j to 10j + 20 units
					// past the previous one: j = 0 gives 0..20, and j = 1 adds 10..30.
					image.setPosition(
							MathUtils
									.random((j * 20) / 2, (j * 20) / 2 + 20)
									+ posX, height);

					posX = image.getX();

					mountainGroup.addActor(image);
				}

				mountains.addActor(mountainGroup);
			}

			posX = 0;
			float posX2 = 0;
			itemCount = MathUtils.random(8, 10);
			if (i > 1) {
				name = sb.append("mountain").append(i).toString();
			} else {
				name = "mountain";
			}

			sb.delete(0, sb.length());

			TextureRegion mountain = atlas.findRegion(name);

			if (mountain != null) {
				Group mountainGroup = new Group();
				for (int j = 0; j < itemCount; j++) {
					Image image = new Image(mountain);
					image.setScale(bgScale);

					// A gap drawn from zero up to 4/3 plus the previous mountain's scaled width,
					// truncated, is added to the previous right edge.
					image.setPosition(
							(int) MathUtils
									.random(4 / 3f + posX2)
									+ posX, height);

					posX2 = image.getWidth() * bgScale;
					posX = image.getX() + posX2;

					mountainGroup.addActor(image);
				}

				mountains.addActor(mountainGroup);
			}

			if (i > 1) {
				name = sb.append("ground").append(i).toString();
			} else {
				name = "ground";
			}

			sb.delete(0, sb.length());

			TextureRegion ground = atlas.findRegion(name);

			if (ground != null) {
				// Linear filtering applies to the whole atlas texture that holds the ground
				// region, not just this region.
				ground.getTexture().setFilter(Texture.TextureFilter.Linear,
						Texture.TextureFilter.Linear);

				Group grounds = new Group();
				for (int j = 0; j < 4; j++) {
					Image image = new Image(ground);
					image.setScale(bgScale);
					// Tiles are spaced by their scaled width minus X_OFFSET, so neighbours overlap
					// slightly: tile j starts at j * (w - 0.02).
					image.setPosition(
							(image.getWidth() * image.getScaleX() - X_OFFSET)
									* j, height);

					grounds.addActor(image);
				}

				this.grounds.addActor(grounds);
			}

			// Looping stops at the first round that finds none of these five regions. Spider is
			// not checked, so a spider alone does not keep the loop going.
			if (cloud == null && ground == null && mountain == null
					&& star == null && planet == null) {
				break;
			}
		}

		sb.delete(0, sb.length());

		sea1 = new Image(atlas.findRegion("sea"));
		sea1.setWidth(20);
		sea1.setHeight(3.1f);
		sea1.setY(-1.3f);
		addActor(sea1);

		sea2 = new Image(atlas.findRegion("sea"));
		sea2.setWidth(20);
		sea2.setHeight(3.1f);
		// The second sea tile starts at the first one's scaled right edge minus X_OFFSET; act then
		// makes the two leapfrog.
		sea2.setX(sea1.getWidth() * GameStage.APP_SCALE_X - X_OFFSET);
		sea2.setY(sea1.getY());
		addActor(sea2);

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Scrolling runs only once the world is loaded and the camera is moving, and it skips
		// frames whose delta is 0.1 s or more.
		if (GameStage.instance.isWorldLoaded
				&& Constants.CAMERA_SPEED > 0
				&& delta < 0.1f) {
			SnapshotArray<Actor> children = mountains.getChildren();

			for (int i = 0; i < children.size; i++) {
				// Speed drops by 0.25 per child index, so later sub-groups slide past the camera
				// faster. With CAMERA_SPEED 2, child 0 moves 1.25 and child 1 moves 1.0 units per
				// second.
				children.get(i).moveBy(
						(-0.75f - (i * 0.25f) + Constants.CAMERA_SPEED)
								* delta, 0);
			}

			children = grounds.getChildren();

			for (int i = 0; i < children.size; i++) {
				children.get(i).moveBy(
						(-0.5f - (i * 0.25f) + Constants.CAMERA_SPEED)
								* delta, 0);
			}

			children = stars.getChildren();

			for (int i = 0; i < children.size; i++) {
				children.get(i).moveBy(
						(-0.25f - (i * 0.25f) + Constants.CAMERA_SPEED)
								* delta, 0);
			}

			children = clouds.getChildren();

			for (int i = 0; i < children.size; i++) {
				children.get(i).moveBy(
						(-0.25f - (i * 0.25f) + Constants.CAMERA_SPEED)
								* delta, 0);
			}

			sea1.moveBy(
					(-4f + Constants.CAMERA_SPEED) * delta, 0);
			sea2.moveBy(
					(-4f + Constants.CAMERA_SPEED) * delta, 0);

			// When a sea tile's right edge falls more than 10 units left of the camera centre, it
			// jumps to just past the other tile's right edge, so the two alternate endlessly.
			if (sea1.getX() + sea1.getWidth() * GameStage.APP_SCALE_X < GameStage.instance.camera.position.x - 10) {
				sea1.setX(sea2.getWidth() * GameStage.APP_SCALE_X - X_OFFSET
						+ sea2.getX());
			}

			if (sea2.getX() + sea2.getWidth() * GameStage.APP_SCALE_X < GameStage.instance.camera.position.x - 10) {
				sea2.setX(sea1.getWidth() * GameStage.APP_SCALE_X - X_OFFSET
						+ sea1.getX());
			}

			if(sun != null){
				sun.moveBy(
						(-0.05f + Constants.CAMERA_SPEED) * delta, 0);	
			}
		}
	}

	public void reset() {
		// Sub-groups return to x = 0 because act moves only the groups, never the images inside
		// them.
		SnapshotArray<Actor> children = mountains.getChildren();

		for (int i = 0; i < children.size; i++) {
			children.get(i).setX(0);
		}

		children = stars.getChildren();

		for (int i = 0; i < children.size; i++) {
			children.get(i).setX(0);
		}

		children = grounds.getChildren();

		for (int i = 0; i < children.size; i++) {
			children.get(i).setX(0);
		}

		children = clouds.getChildren();

		for (int i = 0; i < children.size; i++) {
			children.get(i).setX(0);
		}

		sea1.setX(0);
		sea2.setX(
				sea1.getWidth() * GameStage.APP_SCALE_X - X_OFFSET);
		if(sun != null){
			sun.setPosition(sunPosition.x, sunPosition.y);	
		}
		

		// The border moves to the player's furthest passed point and becomes fully visible again.
		if (border != null) {
			border.setX(DataManager.$().playerData.maxPassedPoint);
			border.getColor().a = 1;
		}
	}

	public void addBorder(Image border) {
		// Only the first image is kept, inserted before sea1 so the sea draws over it. Later calls
		// just move the given image to the furthest passed point, and every call hides the given
		// image by setting its alpha to 0.
		if (this.border == null) {
			this.border = border;
			this.addActorBefore(sea1, border);
		} else {
			border.setX(DataManager.$().playerData.maxPassedPoint);
		}
		border.getColor().a = 0;
	}
}
