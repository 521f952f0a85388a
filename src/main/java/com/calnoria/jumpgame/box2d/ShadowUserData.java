/*
 * Marker user data that only tags a Box2D body as SHADOW.
 */
package com.calnoria.jumpgame.box2d;

import com.calnoria.jumpgame.enums.UserDataType;

public class ShadowUserData extends UserData {
	
	public ShadowUserData() {
		userDataType = UserDataType.SHADOW;
	}

}
