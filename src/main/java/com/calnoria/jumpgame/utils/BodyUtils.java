/*
 * Tells which kind a Box2D body is. Each public check passes one UserDataType to bodyIs. bodyIs
 * casts the body's user data to UserData and compares its type by identity.
 */
package com.calnoria.jumpgame.utils;

import com.badlogic.gdx.physics.box2d.Body;
import com.calnoria.jumpgame.box2d.UserData;
import com.calnoria.jumpgame.enums.UserDataType;

/**
 * Tells bodies apart by the type of their UserData, which every body in the world has.
 */
public class BodyUtils {

	private static boolean bodyIs(Body body, UserDataType type) {
		// A body with no user data throws NullPointerException here, and user data of another
		// class throws ClassCastException; enum constants are singletons, so == is the right
		// comparison.
		return ((UserData) body.getUserData()).getUserDataType() == type;
	}

	public static boolean bodyIsSwamp(Body body) {
		return bodyIs(body, UserDataType.SWAMP);
	}

	public static boolean bodyIsGround(Body body) {
		return bodyIs(body, UserDataType.GROUND);
	}

	public static boolean bodyIsCollision(Body body) {
		return bodyIs(body, UserDataType.COLLISION);
	}

	public static boolean bodyIsGate(Body body) {
		return bodyIs(body, UserDataType.GATE);
	}

	public static boolean bodyIsJump(Body body) {
		return bodyIs(body, UserDataType.JUMP);
	}

	public static boolean bodyIsWin(Body body) {
		return bodyIs(body, UserDataType.WIN);
	}

	public static boolean bodyIsBonus(Body body) {
		return bodyIs(body, UserDataType.BONUS);
	}

	public static boolean bodyIsKey(Body body) {
		return bodyIs(body, UserDataType.KEY);
	}

	public static boolean bodyIsShadow(Body body) {
		return bodyIs(body, UserDataType.SHADOW);
	}
}
