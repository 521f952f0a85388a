/*
 * Keeps a hazard body under the camera: each act moves it to the camera's x at height 0 with no
 * rotation.
 */
package com.calnoria.jumpgame.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.calnoria.jumpgame.box2d.SwampUserData;
import com.calnoria.jumpgame.stage.GameStage;

public class Swamp extends GameActor {

	public Swamp(Body body) {
		super(body);
	}

	public SwampUserData getUserData() {
		return (SwampUserData) userData;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		body.setTransform(
				new Vector2(GameStage.instance.camera.position.x, 0f), 0f);

	}

}
