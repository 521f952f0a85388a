/*
 * Moves the player character, a Box2D body whose x is pinned 4 units left of the camera centre
 * each frame while alive. Its y follows physics except during the win tween. A small state machine
 * swaps between run, jump and falling animations using the jumping flag and vertical velocity. die
 * and win each stop the stage, make the body a sensor and start tweens whose completion runs
 * dieCallBack. That callback turns the x position into a level percentage, reports it, saves
 * progress for the newest unlocked level and opens the level-complete dialog.
 */
package com.calnoria.jumpgame.actors;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.calnoria.jumpgame.JumpGame;
import com.calnoria.jumpgame.box2d.RunnerUserData;
import com.calnoria.jumpgame.dialog.LevelCompleteDialog;
import com.calnoria.jumpgame.manager.AtlasManager;
import com.calnoria.jumpgame.manager.DataManager;
import com.calnoria.jumpgame.manager.SoundManager;
import com.calnoria.jumpgame.stage.GameStage;
import com.calnoria.jumpgame.tween.GameTweenAccessor;
import com.calnoria.jumpgame.utils.Constants;
import com.calnoria.jumpgame.utils.Utils;

public class Runner extends GameActor {
	public float stateTime;
	/**
	 * Starts true, so jump does nothing until landed clears it.
	 */
	public boolean jumping = true;
	public boolean grounded = false;
	private TextureAtlas atlas;
	private Animation<TextureRegion> runAnim, jumpAnim, downAnim, curAnim;
	public boolean startBonus = false, isDead = false;
	/**
	 * jumps counts the jumps of the current run and is reset after each dialog; attempts starts at
	 * 1 and grows by one after each dialog.
	 */
	private int jumps = 0, attempts = 1;
	/**
	 * While true, act stops copying the body's y into position, so the win tween controls it.
	 */
	private boolean isTweening = false;
	private Vector2 dieVector = new Vector2(0f, 15f);
	public Vector2 position;
	private boolean isWon = false;

	private TweenCallback dieCallBack = new TweenCallback() {
		@Override
		public void onEvent(int type, BaseTween<?> source) {

			// Progress is x over the win marker's centre x, truncated; for example x 45 and centre
			// 90 give 50.
			int percentage = (int) ((position.x / Utils
					.calculateBodyBoundingBox(GameStage.instance.getWin()
							.getBody()).getCenterX()) * 100f);
			// Reaching the marker without winning is capped at 99, so only a win reports 100.
			if (percentage >= 100)
				if (isWon)
					percentage = 100;
				else
					percentage = 99;

			if (!isWon) {
				JumpGame.instance.googleTracker.trackEvent("Level failed",
						"Level " + JumpGame.instance.currentLevel, percentage
								+ "%", percentage);
			} else {
				JumpGame.instance.googleTracker.trackEvent(
						"Level completed", "Level "
								+ JumpGame.instance.currentLevel, "100 %",
						attempts);
			}

			// Progress is saved only on the newest unlocked level. The score is (level - 1) * 100
			// + percentage, so level 3 at 50 gives 250.
			if (DataManager.$().playerData.lastUnlockedLevel == GameStage.instance.game.currentLevel) {
				if (DataManager.$().playerData.maxPassedPoint < position.x) {

					DataManager.$().updateBorderPosition(position.x);
					GameStage.instance.addBorder();
				}
				if (DataManager.$().playerData.currentPercentage < percentage) {
					DataManager.$().updatePercentage(percentage);
					JumpGame.instance
							.submitScore((JumpGame.instance.currentLevel - 1)
									* 100 + percentage);
				}
			}

			JumpGame.instance.isBonusLevel = Runner.this.startBonus;
			// show level complete dialog
			new LevelCompleteDialog().initView(percentage, jumps, attempts);
			// Reset after the dialog has read it, so the next run counts from zero.
			jumps = 0;

			if (DataManager.$().playerData.lastUnlockedLevel <= JumpGame.instance.currentLevel)
				DataManager.$().updateLevelAttempts(
						JumpGame.instance.currentLevel, 1);
			attempts += 1;

		}
	};

	public Runner(Body body) {
		super(body);
		StringBuilder sb = GameStage.instance.game.getStringBuilder();

		this.atlas = AtlasManager.$().getAtlas(
				sb.append("character/level")
						.append(GameStage.instance.game.currentLevel)
						.append("/pack.atlas").toString());

		sb.delete(0, sb.length());

		// The run animation loops; jump and fall play once and hold their last frame.
		this.runAnim = new Animation(0.017f, atlas.findRegions("char"),
				Animation.PlayMode.LOOP);

		this.jumpAnim = new Animation(0.03f, atlas.findRegions("jump"));
		this.jumpAnim.setPlayMode(Animation.PlayMode.NORMAL);

		this.downAnim = new Animation(0.02f, atlas.findRegions("down"));
		this.downAnim.setPlayMode(Animation.PlayMode.NORMAL);

		curAnim = runAnim;

		// Starts the body 4 units left of the camera centre, the same offset that act keeps.
		position = new Vector2(GameStage.instance.camera.position.x - 4f, body
				.getTransform().getPosition().y);
		body.setTransform(position, 0f);
		body.applyLinearImpulse(Constants.RUNNER_LANDING_LINEAR_IMPULSE,
				body.getWorldCenter(), true);

	}

	@Override
	public RunnerUserData getUserData() {
		return (RunnerUserData) userData;
	}

	public void jump() {
		if (!jumping && !isDead) {
			this.curAnim = jumpAnim;
			this.stateTime = 0f;
			SoundManager.$().playSound("sfx/jump.wav");
			this.jumps += 1;
			// Zeroing velocity first makes every jump reach the same height, whatever the body was
			// doing.
			body.setLinearVelocity(Vector2.Zero);
			body.applyLinearImpulse(Constants.RUNNER_JUMPING_LINEAR_IMPULSE,
					body.getWorldCenter(), true);
			jumping = true;
		}
	}

	public void landed() {
		this.curAnim = runAnim;
		this.stateTime = 0f;
		jumping = false;
	}

	public void land() {
		if (!isDead) {
			Vector2 linearVelocity = body.getLinearVelocity();
			// Only while rising, the impulse cancels the upward speed and adds 10 downward.
			// Impulse is divided by mass, so with mass 1 and a y speed of 6 the impulse of -16
			// leaves -10.
			if (linearVelocity.y > 0)
				body.applyLinearImpulse(0f, -linearVelocity.y - 10f,
						body.getWorldCenter().x, body.getWorldCenter().y, true);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (!isDead) {
			if (body.getLinearVelocity().y <= 0
					&& !curAnim.equals(downAnim) && jumping) {
				curAnim = downAnim;
				stateTime = 0f;
			}
			// After death x is no longer pinned, so the body keeps the x it had.
			position.x = GameStage.instance.camera.position.x - 4f;
		}

		if (!isTweening)
			position.y = body.getPosition().y;

		// Frames of 0.1 s or more do not advance the animation, so a stall does not skip frames.
		if (GameStage.instance.isWorldLoaded && delta < 0.1f)
			this.stateTime += delta;

		// Writing position back overrides the x that physics produced, leaving only y to the
		// simulation.
		body.setTransform(position, 0f);
	}

	/**
	 * Not the draw(Batch, float) override: it begins and ends the batch itself, so it must be
	 * called outside any other begin/end of that batch.
	 */
	public void draw(Batch batch) {

		if (GameStage.instance.isWorldLoaded) {
			float runnerYOffset = 0.3f;
			batch.begin();
			// The actor's alpha tints the frame, which lets the opacity tweens fade the runner.
			batch.setColor(1f, 1f, 1f, getColor().a);
			TextureAtlas.AtlasRegion cur = (TextureAtlas.AtlasRegion) curAnim
					.getKeyFrame(this.stateTime);
			// Region sizes and atlas offsets are in pixels; dividing by RUNNER_RATIO turns them
			// into world units. The frame is drawn 0.7 units below the body's y.
			batch.draw(cur, body.getTransform().getPosition().x
					+ cur.offsetX / Constants.RUNNER_RATIO - cur.originalWidth / Constants.RUNNER_RATIO / 1.5f,
					body.getTransform().getPosition().y - 0.4f - runnerYOffset,
					0f, 0f, cur.getRegionWidth() / Constants.RUNNER_RATIO,
					cur.getRegionHeight() / Constants.RUNNER_RATIO, this.getScaleX(),
					this.getScaleY(), this.getRotation());
			batch.end();
		}

	}

	@Override
	public void setX(float x) {
		super.setX(x);
		// These setters keep position in step, so anything that moves the actor also moves the
		// body on the next act.
		position.x = x;
	}

	@Override
	public void setY(float y) {
		super.setY(y);
		position.y = y;
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		position.set(x, y);
	}

	@Override
	public float getX() {
		return position.x;
	}

	@Override
	public float getY() {
		return position.y;
	}

	@Override
	public void setRotation(float degrees) {
		super.setRotation(degrees);
	}

	public void die() {
		if (!isDead) {
			curAnim = jumpAnim;
			this.stateTime = 0f;
			SoundManager.$().playSound("sfx/fail.wav");
			isDead = true;
			// As a sensor the body stops colliding and falls through the level after the upward
			// kick of dieVector.
			body.getFixtureList().get(0).setSensor(true);
			GameStage.instance.stop();
			body.setGravityScale(Constants.RUNNER_GRAVITY_SCALE);
			body.setLinearVelocity(Vector2.Zero);
			body.applyLinearImpulse(dieVector, body.getWorldCenter(), true);

			// Spins 150 degrees and fades to half opacity over 0.57 s; the fade's completion runs
			// dieCallBack.
			Tween.to(this, GameTweenAccessor.ROTATION, 0.57f).targetRelative(150f)
					.ease(TweenEquations.easeInSine)
					.start(GameStage.instance.game.tweenManager);

			Tween.to(this, GameTweenAccessor.OPACITY, 0.57f).target(0.5f).setCallback(dieCallBack)
					.ease(TweenEquations.easeInSine)
					.start(GameStage.instance.game.tweenManager);
		}

	}

	public Body getBody() {
		return body;
	}

	public void win(float x, float y) {
		win(x, y, false);
	}

	public void win(final float x, final float y, final boolean isBonus) {
		if (!isDead) {
			startBonus = isBonus;
			curAnim = jumpAnim;
			isWon = true;
			this.stateTime = 0f;
			// Setting isDead here too makes die and jump ignored and stops act from pinning x.
			isDead = true;
			isTweening = true;

			body.getFixtureList().get(0).setSensor(true);
			GameStage.instance.stop();

			// Size of the first run frame in world units, used to aim the move tween.
			float w = runAnim.getKeyFrame(0f).getRegionWidth() / Constants.RUNNER_RATIO, h = runAnim
					.getKeyFrame(0f).getRegionHeight() / Constants.RUNNER_RATIO;

			// Moves the runner to (x + w/2, y + h/2) while it fades and shrinks to nothing over
			// 0.23 s.
			Tween.to(this, GameTweenAccessor.POSITION_XY, 0.23f).target(x + w / 2f, y + h / 2f)
					.start(GameStage.instance.game.tweenManager);

			Tween.to(this, GameTweenAccessor.OPACITY, 0.23f).target(0f).setCallback(dieCallBack)
					.ease(TweenEquations.easeInSine)
					.start(GameStage.instance.game.tweenManager);
			Tween.to(this, GameTweenAccessor.SCALE_XY, 0.23f).target(0f).ease(TweenEquations.easeInSine)
					.start(GameStage.instance.game.tweenManager);

			// After the same 0.23 s, on the main thread, the newest unlocked level resets its
			// saved border to 0 and submits level * 100, such as 300 for level 3. The runner is
			// then hidden.
			Tween.call(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {

					GameStage.instance.runOnMainThread(new GameStage.Runnable() {

						@Override
						public void run() {
							if (DataManager.$().playerData.lastUnlockedLevel == JumpGame.instance.currentLevel) {
								DataManager.$().updateBorderPosition(0f);
								JumpGame.instance
										.submitScore(JumpGame.instance.currentLevel * 100);
							}
							getColor().a = 0f;
						}
					});

				}
			}).delay(0.23f).start(GameStage.instance.game.tweenManager);
		}
	}
}
