/*
 * Marker user data that only tags a Box2D body as GATE.
 */
package com.calnoria.jumpgame.box2d;

import com.calnoria.jumpgame.enums.UserDataType;

public class GateUserData extends UserData {
	
	public GateUserData() {
		userDataType = UserDataType.GATE;
	}
}
