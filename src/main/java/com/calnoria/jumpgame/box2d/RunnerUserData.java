/*
 * Box2D user data tagged RUNNER that holds the impulse vectors applied for jumping and landing;
 * only the jumping impulse can be replaced after construction.
 */
package com.calnoria.jumpgame.box2d;

import com.badlogic.gdx.math.Vector2;
import com.calnoria.jumpgame.enums.UserDataType;
import com.calnoria.jumpgame.utils.Constants;

public class RunnerUserData extends UserData {
	private Vector2 jumpingLinearImpulse;
	private Vector2 landingLinearImpulse;

	public RunnerUserData() {
		userDataType = UserDataType.RUNNER;

		// These are references to the shared constant vectors, not copies, so mutating a vector
		// returned by a getter changes the constant itself.
		jumpingLinearImpulse = Constants.RUNNER_JUMPING_LINEAR_IMPULSE;
		landingLinearImpulse = Constants.RUNNER_LANDING_LINEAR_IMPULSE;
	}

	public Vector2 getJumpingLinearImpulse() {
		return jumpingLinearImpulse;
	}

	public Vector2 getLandingLinearImpulse() {
		return landingLinearImpulse;
	}

	public void setJumpingLinearImpulse(Vector2 jumpingLinearImpulse) {
		this.jumpingLinearImpulse = jumpingLinearImpulse;
	}
}
