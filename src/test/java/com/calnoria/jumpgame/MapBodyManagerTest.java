/*
 * Checks MapBodyManager against a loaded level and a separate map file. The first test reads the
 * stage's private manager by reflection and checks level 1's body kinds, sensor flags, win
 * position and runner start. The second builds only a keys layer into a fresh world and checks
 * which keys get paired with gates.
 */
package com.calnoria.jumpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.calnoria.jumpgame.actors.Gate;
import com.calnoria.jumpgame.actors.Key;
import com.calnoria.jumpgame.manager.MapBodyManager;
import com.calnoria.jumpgame.stage.GameStage;
import com.calnoria.jumpgame.utils.BodyUtils;
import com.calnoria.jumpgame.utils.Constants;

import org.junit.Test;

import java.util.Map;

/**
 * The rules a level is built by: each layer's kind of body, the start, and key and gate pairs.
 */
public class MapBodyManagerTest extends GameTestCase {

	@Test
	public void layersMakeTheirBodiesAndTheStartPlacesTheRunner() throws Exception {
		GameStage stage = playLevel(1);
		Array<Body> bodies = ((MapBodyManager) field(stage, "mapBodyManager")).bodies;
		// The indices fix level 1's build order: ground first, then the key, the gate and the win,
		// with no death or jump bodies.
		assertEquals(4, bodies.size);
		assertTrue(BodyUtils.bodyIsGround(bodies.get(0)));
		assertTrue(BodyUtils.bodyIsKey(bodies.get(1)) && bodies.get(1).getFixtureList().get(0).isSensor());
		assertTrue(BodyUtils.bodyIsGate(bodies.get(2)) && !bodies.get(2).getFixtureList().get(0).isSensor());
		assertTrue(BodyUtils.bodyIsWin(bodies.get(3)) && bodies.get(3).getFixtureList().get(0).isSensor());
		assertEquals(49, bodies.get(3).getPosition().x, 0.001f);
		assertEquals(6, Constants.RUNNER_X, 0.001f);
		assertEquals(3, Constants.RUNNER_Y, 0.001f);
		assertEquals(1, stage.keys.size());
		assertEquals(0, stage.jumps.size());
	}

	@Test
	public void aKeyOpensTheGateOfItsNameAndAKeyWithoutOneOpensNothing() throws Exception {
		GameStage stage = playLevel(1);
		stage.keys.clear();
		// A null materials file is accepted because the constructor never reads it; the bodies go
		// into a throwaway world, but the pairs still land in the playing stage's keys map,
		// cleared above.
		new MapBodyManager(new World(Constants.WORLD_GRAVITY, true), Constants.MAP_RATIO, null)
				.createPhysics(new TmxMapLoader().load("tiledMap/pairs.xml"), "keys");
		// Two pairs are expected, so the key in pairs.xml whose name has no gate adds no entry.
		assertEquals(2, stage.keys.size());
		for (Map.Entry<Key, Gate> pair : stage.keys.entrySet()) {
			Body gate = field(pair.getValue(), "body");
			// Each gate lies 1.85 units right of its own key in this map, so a key paired with the
			// wrong gate would show a different gap.
			assertEquals(1.85f, gate.getPosition().x - pair.getKey().getBody().getPosition().x, 0.001f);
		}
	}
}
