/*
 * Marker user data that only tags a Box2D body as GROUND.
 */
package com.calnoria.jumpgame.box2d;

import com.calnoria.jumpgame.enums.UserDataType;

public class GroundUserData extends UserData {
	
	public GroundUserData() {
		userDataType = UserDataType.GROUND;
	}
}
