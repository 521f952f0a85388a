/*
 * Lets the Universal Tween Engine animate any scene2d Actor by reading and writing its position,
 * rotation, scale or alpha as float arrays. The engine calls getValues to capture a start state
 * and setValues on each step with interpolated values. Both switch on the same integer tween-type
 * codes, and the count getValues returns tells the engine how many array slots are in use.
 */
package com.calnoria.jumpgame.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class GameTweenAccessor<T extends Actor> implements TweenAccessor<T> {
	/**
	 * Tween-type codes passed to the engine. Each must have a case in both switches, and the
	 * two-value types use slots 0 and 1.
	 */
	public static final int POSITION_X= 1;
	public static final int POSITION_Y= 2;
	public static final int POSITION_XY= 3;
	public static final int ROTATION= 4;
    public static final int SCALE_X= 5;
    public static final int SCALE_Y= 6;
    public static final int SCALE_XY= 7;
    public static final int OPACITY= 8;

    @Override
    public int getValues(T target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case POSITION_X: returnValues[0] = target.getX(); return 1;
            case POSITION_Y: returnValues[0] = target.getY(); return 1;
            case POSITION_XY:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            case ROTATION: returnValues[0] = target.getRotation(); return 1;
            case SCALE_X: returnValues[0] = target.getScaleX(); return 1;
            case SCALE_Y: returnValues[0] = target.getScaleY(); return 1;
            case SCALE_XY:
                returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
                return 2;
            // Reads only the alpha channel of the actor's color and leaves RGB as it is.
            case OPACITY:  returnValues[0] = target.getColor().a; return 1;
            // An unmatched code trips the assert only when assertions are enabled; otherwise -1 is
            // returned.
            default: assert false; return -1;
        }
    }

    @Override
    public void setValues(T target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case POSITION_X: target.setX(newValues[0]); break;
            case POSITION_Y: target.setY(newValues[0]); break;
            case POSITION_XY:
                target.setX(newValues[0]);
                target.setY(newValues[1]);
                break;
            case ROTATION:  target.setRotation(newValues[0]); break;
            case SCALE_X: target.setScaleX(newValues[0]); break;
            case SCALE_Y: target.setScaleY(newValues[0]); break;
            case SCALE_XY:  target.setScale(newValues[0]); break;
            // Writes straight into the Color object that getColor returns, so no setColor call is
            // needed.
            case OPACITY:  target.getColor().a = newValues[0]; break;
            default: assert false; break;
        }
    }
}
