/*
 * Factories for the physics world and its three bodies: a static swamp, the runner and a tall
 * sensor shadow placed at the runner's start. Each body factory creates its body in the given
 * world, attaches one box fixture with collision filter bits and user data, then disposes the
 * temporary shape, which the fixture no longer needs once created. The filter values decide what
 * touches what: the runner is category 1, the swamp is category 4, and the shadow only reports
 * contacts with categories 2 and 4.
 */
package com.calnoria.jumpgame.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.calnoria.jumpgame.box2d.RunnerUserData;
import com.calnoria.jumpgame.box2d.ShadowUserData;
import com.calnoria.jumpgame.box2d.SwampUserData;

public class WorldUtils
{
	public static World createWorld()
	{
		// The true flag lets resting bodies sleep, although the runner and shadow turn sleeping
		// off for themselves.
		return new World(Constants.WORLD_GRAVITY, true);
	}

	public static Body createSwamp(World world)
	{
		//Body
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(new Vector2(Constants.SWAMP_X, Constants.SWAMP_Y));
		// No body type is set, so this is a static body that never moves.
		Body body = world.createBody(bodyDef);

		PolygonShape polygonShape = new PolygonShape();
		// setAsBox takes half extents, so the swamp is 50 units wide and about 1.1 tall, centred
		// on its position.
		polygonShape.setAsBox(25.0F, 0.54999995F);

		//Fixtures
		FixtureDef fixture = new FixtureDef();
		fixture.shape = polygonShape;
		fixture.density = Constants.SWAMP_DENSITY;
		fixture.filter.categoryBits = 4;
		body.createFixture(fixture);
		body.setUserData(new SwampUserData());

		//Dispose
		polygonShape.dispose();

		return body;
	}

	public static Body createShadow(World world)
	{
		//Body
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(new Vector2(Constants.RUNNER_X, Constants.RUNNER_Y));
		bodyDef.fixedRotation = true;
		bodyDef.allowSleep = false;
		bodyDef.linearDamping = 0f;
		bodyDef.angularDamping = 0f;

		PolygonShape polygonShape = new PolygonShape();
		// A 0.2 by 12 unit strip centred on the runner start, reaching well above and below the
		// runner.
		polygonShape.setAsBox(0.1F, 6.0F);

		//Fixtures
		FixtureDef fixture;

		fixture = new FixtureDef();
		fixture.shape = polygonShape;
		fixture.density = Constants.SHADOW_DENSITY;
		// As a sensor it reports contacts but never pushes other bodies.
		fixture.isSensor = true;
		// Mask 6 is bits 2 and 4, so the shadow detects the swamp but not the runner, whose
		// category is 1.
		fixture.filter.maskBits = 6;

		Body body = world.createBody(bodyDef);
		body.setGravityScale(Constants.SHADOW_GRAVITY_SCALE);
		body.createFixture(fixture);
		// Recomputes mass from the fixture density so the gravity scale and later impulses act on
		// the correct mass.
		body.resetMassData();

		body.setUserData(new ShadowUserData());
		//Dispose polygons
		polygonShape.dispose();

		return body;
	}

	public static Body createRunner(World world)
	{
		//Body
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(new Vector2(Constants.RUNNER_X, Constants.RUNNER_Y));
		bodyDef.fixedRotation = true;
		bodyDef.allowSleep = false;
		bodyDef.linearDamping = 0f;
		bodyDef.angularDamping = 0f;

		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(0.2F, 0.4F);

		//Fixtures
		FixtureDef fixture;

		fixture = new FixtureDef();
		fixture.shape = polygonShape;
		fixture.density = Constants.RUNNER_DENSITY;
		// No mask is set, so the default mask lets the runner collide with every category.
		fixture.filter.categoryBits = 1;

		Body body = world.createBody(bodyDef);
		body.setGravityScale(Constants.RUNNER_GRAVITY_SCALE);
		body.createFixture(fixture);
		body.resetMassData();

		body.setUserData(new RunnerUserData());
		//Dispose polygons
		polygonShape.dispose();

		return body;
	}
}
