/*
 * Marker user data that only tags a Box2D body as COLLISION.
 */
package com.calnoria.jumpgame.box2d;

import com.calnoria.jumpgame.enums.UserDataType;

public class CollisionUserData extends UserData {
	
	public CollisionUserData() {
		userDataType = UserDataType.COLLISION;
	}
}
