/*
 * Lets the tween engine read and write an Actor's position, rotation, scale, alpha, RGB colour and
 * size, each chosen by one of the integer tween-type constants. getValues fills the buffer and
 * reports how many slots it used, and setValues writes the same slots back in the same order.
 */
package com.calnoria.jumpgame.actors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorAccessor implements TweenAccessor<Actor> {
	public static final int XY = 1;
	public static final int ROTATION = 2;
	public static final int SCALE = 3;
	public static final int OPACITY = 4;
	public static final int COLOR = 5;
	public static final int X = 6;
	public static final int Y = 7;
	public static final int WIDTH_HEIGHT = 8;

	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		// Two is the default, so XY, SCALE and WIDTH_HEIGHT return it without setting it;
		// single-value cases lower it and COLOR raises it to 3.
		int returnValue = 2;
		switch (tweenType) {
		case XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			break;
		case X:
			returnValues[0] = target.getX();
			returnValue = 1;
			break;
		case Y:
			returnValues[0] = target.getY();
			returnValue = 1;
			break;
		case ROTATION:
			returnValues[0] = target.getRotation();
			returnValue = 1;
			break;
		case SCALE:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			break;
		case OPACITY:
			returnValues[0] = target.getColor().a;
			returnValue = 1;
			break;
		case COLOR:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			returnValue = 3;
			break;
		case WIDTH_HEIGHT:
			returnValues[0] = target.getWidth();
			returnValues[1] = target.getHeight();
			break;
		default:
			// An unknown type returns -1, and with assertions enabled it also throws an
			// AssertionError.
			returnValue = -1;
			assert false;
			break;
		}
		return returnValue;
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case XY:
			target.setX(newValues[0]);
			target.setY(newValues[1]);
			break;
		case X:
			target.setX(newValues[0]);
			break;
		case Y:
			target.setY(newValues[0]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		case SCALE:
			target.setScaleX(newValues[0]);
			target.setScaleY(newValues[1]);
			break;
		case OPACITY:
			// Opacity and colour are written straight into the Color object returned by getColor
			// rather than through a setter.
			target.getColor().a = newValues[0];
			break;
		case COLOR:
			target.getColor().r = newValues[0];
			target.getColor().g = newValues[1];
			target.getColor().b = newValues[2];
			break;
		case WIDTH_HEIGHT:
			target.setWidth(newValues[0]);
			target.setHeight(newValues[1]);
			break;
		default:
			assert false;
			break;
		}

	}

}
