/*
 * Base for scene2d overlay dialogs: a listener swallows every event that reaches the group, init
 * builds a full-stage mainCont child for content, and show slides and fades mainCont into place.
 * The no-argument constructor runs init and then show. The boolean constructor runs only init,
 * whatever its value. close routes through dispose, which subclasses extend.
 */
package com.calnoria.jumpgame.dialog;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quart;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.calnoria.jumpgame.JumpGame;
import com.calnoria.jumpgame.screens.SimpleScreen;
import com.calnoria.jumpgame.tween.GameTweenAccessor;

public class BaseDialog extends Group {

    public Group mainCont;
    private float tweenTime = 0.2f;

    public BaseDialog() {
        super();
        // Stopping each event and returning true keeps input on the dialog from propagating to
        // other actors.
        addListener(new EventListener() {

            @Override
            public boolean handle(Event event) {
                event.stop();
                return true;
            }
        });

        init();
        show();
    }

    public BaseDialog(boolean withoutCalledShowMethod) {
        super();
        addListener(new EventListener() {

            @Override
            public boolean handle(Event event) {
                event.stop();
                return true;
            }
        });

        init();
    }

    protected void init() {

        mainCont = new Group();
        mainCont.setSize(SimpleScreen.uiStage.getWidth(), SimpleScreen.uiStage.getHeight());
        addActor(mainCont);
    }

    public void show() {
        // mainCont starts one stage height up and invisible, then over 0.2s moves down by that
        // height and fades in. At height 720, y goes from 720 to 0. The tween advances only while
        // JumpGame's tweenManager is updated.
        mainCont.setY(SimpleScreen.uiStage.getHeight());
        mainCont.getColor().a = 0f;
        Timeline.createParallel()
                .push(Tween.to(mainCont, GameTweenAccessor.POSITION_Y, tweenTime).targetRelative(-SimpleScreen.uiStage.getHeight()).ease(Quart.OUT))
                .push(Tween.to(mainCont, GameTweenAccessor.OPACITY, tweenTime).target(1).ease(Sine.OUT))
                .start(JumpGame.instance.tweenManager);
    }

    public void close() {
        dispose();
    }

    protected void dispose() {
        remove();
    }

    public Group getMainContainer() {
        return mainCont;
    }
}
