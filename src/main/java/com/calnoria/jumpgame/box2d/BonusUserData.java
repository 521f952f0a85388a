/*
 * Box2D body user data tagged BONUS that carries a Win actor, null until setBonusActor is called.
 */
package com.calnoria.jumpgame.box2d;

import com.calnoria.jumpgame.actors.Win;
import com.calnoria.jumpgame.enums.UserDataType;

public class BonusUserData extends UserData {
	private Win bonusActor;
	
	public BonusUserData() {
		userDataType = UserDataType.BONUS;
	}

	public void setBonusActor(Win bonusActor) {
		this.bonusActor = bonusActor;
	}

	public Win getBonusActor() {
		return bonusActor;
	}
}
