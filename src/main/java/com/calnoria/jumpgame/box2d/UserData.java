/*
 * Abstract base whose subclasses set the protected userDataType tag in their constructors.
 */
package com.calnoria.jumpgame.box2d;

import com.calnoria.jumpgame.enums.UserDataType;

public abstract class UserData {
	protected UserDataType userDataType;

	/**
	 * @return the userDataType
	 */
	public UserDataType getUserDataType() {
		return userDataType;
	}

}
