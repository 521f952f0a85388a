/*
 * Marker user data that only tags a Box2D body as SWAMP.
 */
package com.calnoria.jumpgame.box2d;

import com.calnoria.jumpgame.enums.UserDataType;

public class SwampUserData extends UserData {
	
	public SwampUserData() {
		userDataType = UserDataType.SWAMP;
	}

}
