/*
 * Turns the object layers of a Tiled map into static Box2D bodies. createPhysics is called once
 * per layer name and reads each object's rectangle. The layer name, and on the keys layer the
 * object's type property, decide whether it makes a ground, death, key, gate, jump, win or bonus
 * body, or only records the runner start in Constants. Every body goes through createBody, which
 * appends it to bodies, so their index order follows the order of layer calls and of objects
 * within a layer. Keys and gates are paired by object name only within one createPhysics call.
 */
package com.calnoria.jumpgame.manager;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.calnoria.jumpgame.actors.Gate;
import com.calnoria.jumpgame.actors.Jump;
import com.calnoria.jumpgame.actors.Key;
import com.calnoria.jumpgame.actors.Win;
import com.calnoria.jumpgame.box2d.BonusUserData;
import com.calnoria.jumpgame.box2d.CollisionUserData;
import com.calnoria.jumpgame.box2d.GateUserData;
import com.calnoria.jumpgame.box2d.GroundUserData;
import com.calnoria.jumpgame.box2d.JumpUserData;
import com.calnoria.jumpgame.box2d.KeyUserData;
import com.calnoria.jumpgame.box2d.WinUserData;
import com.calnoria.jumpgame.stage.GameStage;
import com.calnoria.jumpgame.utils.Constants;

import java.util.HashMap;

/**
 * Builds the static bodies of a level from the rectangles of its object layers, and the actors
 * that belong to them, which it adds to GameStage.instance.
 */
public class MapBodyManager {

	/**
	 * Every body made, in the order made; GameStage records and restores their positions by index.
	 */
	public Array<Body> bodies = new Array<Body>();
	private World world;
	/**
	 * Map pixels per world unit; every rectangle coordinate and size is divided by it, so a width
	 * of 64 pixels at a ratio of 32 becomes 2 units.
	 */
	private float pixelsPerUnit;

	/**
	 * @param materialsFile not read: every fixture here has the same default material.
	 */
	public MapBodyManager(World world, float pixelsPerUnit, FileHandle materialsFile) {
		this.world = world;
		this.pixelsPerUnit = pixelsPerUnit;
	}

	/**
	 * Adds the bodies of one layer; a layer the map lacks adds nothing.
	 */
	public void createPhysics(TiledMap map, String layerName) {
		MapLayer layer = map.getLayers().get(layerName);
		if (layer == null) {
			return;
		}
		// Read once per call, and dereferenced by the key, gate, jump, win and bonus branches, so
		// the stage must exist before those layers are built; start, ground and death layers do
		// not touch it.
		GameStage stage = GameStage.instance;
		// Local to this call, so a key pairs only with a gate from the same layer; a repeated
		// object name keeps the last key or gate put under it.
		HashMap<String, Key> keysByName = new HashMap<String, Key>();
		HashMap<String, Gate> gatesByName = new HashMap<String, Gate>();

		for (MapObject object : layer.getObjects()) {
			// Each object on these layers is cast to a rectangle object, so another shape type
			// throws ClassCastException here.
			Rectangle rectangle = ((RectangleMapObject) object).getRectangle();
			Object type = object.getProperties().get("type");
			// The start layer makes no body; with several start objects the last one sets the
			// runner position.
			if (layerName.equals("start")) {
				Constants.RUNNER_X = rectangle.x / pixelsPerUnit;
				Constants.RUNNER_Y = rectangle.y / pixelsPerUnit;
			} else if (layerName.equals("Object Layer 1")) {
				createBody(rectangle, false).setUserData(new GroundUserData());
			} else if (layerName.equals("death")) {
				// Solid like the ground and with the same shape; only the user data type tells a
				// death body apart in contacts.
				createBody(rectangle, false).setUserData(new CollisionUserData());
			} else if (layerName.equals("keys") && "key".equals(type)) {
				Body body = createBody(rectangle, true);
				KeyUserData userData = new KeyUserData();
				body.setUserData(userData);
				Key key = new Key(body);
				userData.setKeyActor(key);
				keysByName.put(object.getName(), key);
				stage.addActor(key);
			} else if (layerName.equals("keys") && "gate".equals(type)) {
				// Gates start as solid fixtures, so a closed gate stops the runner like a wall.
				Body body = createBody(rectangle, false);
				body.setUserData(new GateUserData());
				Gate gate = new Gate(body);
				gatesByName.put(object.getName(), gate);
				stage.addActor(gate);
			} else if (layerName.equals("jump")) {
				Body body = createBody(rectangle, true);
				body.setUserData(new JumpUserData());
				Jump jump = new Jump(body);
				// Pads go into stage.jumps as well as the actor tree, in map object order.
				stage.jumps.add(jump);
				stage.addActor(jump);
			} else if (layerName.equals("win")) {
				Body body = createBody(rectangle, true);
				WinUserData userData = new WinUserData();
				body.setUserData(userData);
				Win win = new Win(body);
				userData.setWinActor(win);
				stage.setWin(win);
				stage.addActor(win);
			} else if (layerName.equals("bonus")) {
				Body body = createBody(rectangle, true);
				BonusUserData userData = new BonusUserData();
				body.setUserData(userData);
				// The bonus reuses the Win actor class, but carries BonusUserData and is not
				// passed to setWin, so contacts and the stage tell it apart from the goal.
				Win bonus = new Win(body);
				userData.setBonusActor(bonus);
				stage.addActor(bonus);
			}
		}

		// A key opens the gate of the same object name.
		for (String name : keysByName.keySet()) {
			// A key with no gate of its name, or a gate with no key, adds nothing; pairs are added
			// to what stage.keys already holds rather than replacing it.
			if (gatesByName.containsKey(name)) {
				stage.keys.put(keysByName.get(name), gatesByName.get(name));
			}
		}
	}

	/**
	 * A static body with one box fixture covering the rectangle, in world units.
	 */
	private Body createBody(Rectangle rectangle, boolean isSensor) {
		BodyDef bodyDef = new BodyDef();
		// Box2D positions a body by its centre while the rectangle gives its corner, so half the
		// size is added before scaling: x 64 and width 32 at 32 pixels per unit gives a centre x
		// of 2.5.
		bodyDef.position.set((rectangle.x + rectangle.width / 2) / pixelsPerUnit,
				(rectangle.y + rectangle.height / 2) / pixelsPerUnit);
		Body body = world.createBody(bodyDef);

		PolygonShape polygonShape = new PolygonShape();
		// setAsBox takes half-extents, so the box spans the full rectangle: a 32 by 64 rectangle
		// at ratio 32 gives half-sizes 0.5 and 1.
		polygonShape.setAsBox(rectangle.width / 2 / pixelsPerUnit, rectangle.height / 2 / pixelsPerUnit);
		FixtureDef fixture = new FixtureDef();
		fixture.shape = polygonShape;
		fixture.isSensor = isSensor;
		body.createFixture(fixture);
		// Box2D copies the shape into the fixture when it is created, so the shape can be disposed
		// right after.
		polygonShape.dispose();

		bodies.add(body);
		return body;
	}
}
