package com.calnoria.jumpgame.actors;

import com.badlogic.gdx.physics.box2d.Body;
import com.calnoria.jumpgame.box2d.ShadowUserData;

/**
 * Actor for the shadow body. imageY is the top of the surface under it, written by GameStage.
 */
public class Shadow extends GameActor {
	public float imageY;

	public Shadow(Body body) {
		super(body);
	}

	@Override
	public ShadowUserData getUserData() {
		return (ShadowUserData) userData;
	}
}
