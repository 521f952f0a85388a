/*
 * Box2D user data tagged JUMP that links a body to its Jump actor, null until setJump is called.
 */
package com.calnoria.jumpgame.box2d;

import com.calnoria.jumpgame.actors.Jump;
import com.calnoria.jumpgame.enums.UserDataType;

public class JumpUserData extends UserData {
	private Jump jump;
	
	public JumpUserData() {
		userDataType = UserDataType.JUMP;
	}

	public Jump getJump() {
		return jump;
	}

	public void setJump(Jump jump) {
		this.jump = jump;
	}
}
