/*
 * Game actor for a Box2D body whose user data is a CollisionUserData, returned through
 * getUserData.
 */
package com.calnoria.jumpgame.actors;

import com.badlogic.gdx.physics.box2d.Body;
import com.calnoria.jumpgame.box2d.CollisionUserData;

public class Collision extends GameActor {

	public Collision(Body body) {
		super(body);
	}

	@Override
	public CollisionUserData getUserData() {
		return (CollisionUserData)userData;
	}

}
