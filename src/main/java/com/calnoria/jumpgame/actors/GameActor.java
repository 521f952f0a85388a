/*
 * Ties an Actor to a Box2D body and caches its user data as UserData; subclasses return that data
 * cast to narrower types.
 */
package com.calnoria.jumpgame.actors;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calnoria.jumpgame.box2d.UserData;

public abstract class GameActor extends Actor {

	protected Body body;
	protected UserData userData;
	
	public GameActor(Body body){
		this.body = body;
		this.userData = (UserData) body.getUserData();
	}
	
	public abstract UserData getUserData();
	
}
