/*
 * Box2D user data tagged WIN holding a Win actor, reachable through the public field and through
 * the getter and setter.
 */
package com.calnoria.jumpgame.box2d;

import com.calnoria.jumpgame.actors.Win;
import com.calnoria.jumpgame.enums.UserDataType;

public class WinUserData extends UserData {
	public Win winActor;
	
	public WinUserData() {
		userDataType = UserDataType.WIN;
	}

	public Win getWinActor() {
		return winActor;
	}

	public void setWinActor(Win winActor) {
		this.winActor = winActor;
	}
	
	
}
