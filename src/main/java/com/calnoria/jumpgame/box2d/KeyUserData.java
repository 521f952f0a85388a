/*
 * Box2D user data tagged KEY that links a body to its Key actor, null until setKeyActor is called.
 */
package com.calnoria.jumpgame.box2d;

import com.calnoria.jumpgame.actors.Key;
import com.calnoria.jumpgame.enums.UserDataType;

public class KeyUserData extends UserData {
	private Key keyActor;
	
	public KeyUserData() {
		userDataType = UserDataType.KEY;
	}

	public Key getKeyActor() {
		return keyActor;
	}

	public void setKeyActor(Key keyActor) {
		this.keyActor = keyActor;
	}
}
