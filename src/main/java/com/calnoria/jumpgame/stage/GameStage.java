/*
 * Runs one level of a side-scrolling jump game. It builds a Box2D world from a tiled map's object
 * layers, loads the level's background strips, and each frame handles input, physics steps and
 * camera scrolling. Touch events set a jump request that act consumes. The world calls
 * beginContact and endContact during its step; they sort the touching bodies and either change
 * runner state at once or hand work off until after the step, either by queuing the death runnable
 * or by storing the gate to open. restartGame puts the runner, keys, gates, jumps, camera and map
 * bodies back to the start positions recorded in the constructor. Scrolling starts only once the
 * cover fade has set isWorldLoaded.
 */
package com.calnoria.jumpgame.stage;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.calnoria.jumpgame.JumpGame;
import com.calnoria.jumpgame.actors.Background;
import com.calnoria.jumpgame.actors.Gate;
import com.calnoria.jumpgame.actors.Jump;
import com.calnoria.jumpgame.actors.Key;
import com.calnoria.jumpgame.actors.Runner;
import com.calnoria.jumpgame.actors.Shadow;
import com.calnoria.jumpgame.actors.Swamp;
import com.calnoria.jumpgame.actors.TiledImage;
import com.calnoria.jumpgame.actors.Win;
import com.calnoria.jumpgame.box2d.BonusUserData;
import com.calnoria.jumpgame.box2d.JumpUserData;
import com.calnoria.jumpgame.box2d.KeyUserData;
import com.calnoria.jumpgame.box2d.WinUserData;
import com.calnoria.jumpgame.manager.AtlasManager;
import com.calnoria.jumpgame.manager.DataManager;
import com.calnoria.jumpgame.manager.MapBodyManager;
import com.calnoria.jumpgame.manager.SoundManager;
import com.calnoria.jumpgame.manager.TmxMapManager;
import com.calnoria.jumpgame.screens.GameScreen;
import com.calnoria.jumpgame.screens.MenuScreen;
import com.calnoria.jumpgame.screens.SimpleScreen;
import com.calnoria.jumpgame.utils.BodyUtils;
import com.calnoria.jumpgame.utils.Constants;
import com.calnoria.jumpgame.utils.Utils;
import com.calnoria.jumpgame.utils.WorldUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Registered as the world's contact listener in setUpWorld, so its contact methods run inside the
 * world.step calls made from act.
 */
public class GameStage extends Stage implements ContactListener {

    public static final int VIEWPORT_WIDTH = 20;
    public static float APP_SCALE_X;
    public static final int VIEWPORT_HEIGHT = 13;
    /**
     * Fixed physics step of 1/300 s; act always advances the world in steps of this size, whatever
     * the frame length.
     */
    private final float TIME_STEP = 1 / 300f;
    /**
     * Simulated time still owed, carried between frames; after the loop in act it is always below
     * that frame's delta.
     */
    private float accumulator = 0f;


    public OrthographicCamera camera;
    public Background background;
    public Runner runner;
    /**
     * Camera height set by restartGame: 13 - 8 = 5 world units, below the 6.5 centre that
     * setToOrtho picks for a 13-unit-high view.
     */
    public float cameraY = (VIEWPORT_HEIGHT - 8);
    /**
     * doJump is set by touchDown and cleared by touchUp. act consumes it only while the runner is
     * not jumping, so a touch held in the air jumps as soon as the runner stops jumping.
     */
    public boolean doJump = false, startBonusLevel;
    public boolean startNewGame;
    /**
     * Each key maps to the gate it opens; restartGame shows every key and closes its gate, and
     * beginContact looks the gate up when a key is touched.
     */
    public HashMap<Key, Gate> keys = new HashMap<Key, Gate>();
    public List<Jump> jumps = new ArrayList<Jump>();
    /**
     * Paths of the fifth and later background strips, passed to AtlasManager.unloadAssets in
     * dispose.
     */
    public List<String> worldTileNames = new ArrayList<String>();
    private Win win;
    /**
     * Gate whose key was touched during the current step; act opens it after stepping and sets
     * this back to null.
     */
    private Gate gateToOpen = null;
    /**
     * Number of non-sensor contacts currently touching; endContact treats only the end of the last
     * one as leaving the ground, and restartGame zeroes it.
     */
    private int contactsCount = 0;
    /**
     * Work queued by runOnMainThread, mostly from contact callbacks, run in order at the end of
     * act and then cleared.
     */
    private List<Runnable> runnables = new ArrayList<Runnable>();
    private List<TiledImage> tiles = new ArrayList<TiledImage>();
    /**
     * Starting x of each body in mapBodyManager.bodies, stored at the same index, recorded in the
     * constructor and restored by restartGame.
     */
    private List<Float> initCoords = new ArrayList<Float>();
    /**
     * Fires 0.025 s after the last ground contact ends, and switches the runner to jumping only if
     * no new contact has set grounded in that time.
     */
    private TweenCallback endContactEvent = new TweenCallback() {
        @Override
        public void onEvent(int type, BaseTween<?> source) {
            if (!runner.grounded) {
                runner.jumping = true;
            }
        }
    };
    /**
     * Queued rather than called directly, so runner.die runs after world.step returns and not
     * inside a contact callback.
     */
    private Runnable dieEvent = new Runnable() {
        @Override
        public void run() {
            runner.die();
        }
    };
    public boolean isWorldLoaded = false;
    private InputMultiplexer multiplexer;
    /**
     * Number of the next background strip to try, starting at 1; restartGame sets it back to 1.
     */
    private int tileIndex = 1;
    /**
     * Fade duration and pause for the hint blink; the blink loop in showHintLabel changes both on
     * every round.
     */
    private float hintLabelActionTime = 0.3f;
    private float hintLabelDelayTime = 0.1f;
    /**
     * Fully qualified because the unqualified name Runnable means the interface GameStage declares
     * at its end.
     */
    private java.lang.Runnable runActionRunnable;
    private Action hintLabelFadeIn;
    private Action hintLabelFadeOut;
    private Action runAction;

    private Image border;

    private Swamp swamp;
    private Shadow shadow;
    private World world;
    private Box2DDebugRenderer renderer;
    private TiledMap map;
    private Group worldMap;
    private MapBodyManager mapBodyManager;
    private String fileName;

    private int percent = 0;
    public JumpGame game;

    /**
     * Order matters: instance is set before the setup calls and the later code reads it. The world
     * has to exist before MapBodyManager and the runner are built, and the runner before the map
     * body x values are recorded and restartGame runs.
     */
    public GameStage(JumpGame game) {
        super(new FillViewport(VIEWPORT_WIDTH, VIEWPORT_HEIGHT));
        // A touch anywhere on the stage requests a jump; releasing it cancels any request not yet
        // consumed and calls runner.land.
        this.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                doJump = true;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                doJump = false;
                runner.land();
                super.touchUp(event, x, y, pointer, button);
            }
        });


        APP_SCALE_X = 1f;
        instance = this;
        this.game = game;
        setupCamera();
        setUpWorld();
        setupTouchControlAreas();
        renderer = new Box2DDebugRenderer();


        // The game's shared StringBuilder is emptied after every use so the next caller starts
        // empty. Level 3 gives "tiledMap/level3.xml", bonus level 3 gives "tiledMap/bonus3.xml".
        StringBuilder sb = instance.game.getStringBuilder();
        String levelName;
        if (!game.isBonusLevel) {
            levelName = sb.append("tiledMap/level").append(game.currentLevel).append(".xml").toString();
        } else {
            levelName = sb.append("tiledMap/bonus").append(game.currentLevel).append(".xml").toString();
        }
        sb.delete(0, sb.length());

        map = TmxMapManager.$().getMap(levelName);

        worldMap = new Group();


        mapBodyManager = new MapBodyManager(world, Constants.MAP_RATIO, null);
        // Creates bodies in this world from each listed object layer of the map; they are
        // collected in mapBodyManager.bodies.
        mapBodyManager.createPhysics(map, "Object Layer 1");
        mapBodyManager.createPhysics(map, "death");
        mapBodyManager.createPhysics(map, "keys");
        mapBodyManager.createPhysics(map, "jump");
        mapBodyManager.createPhysics(map, "win");
        mapBodyManager.createPhysics(map, "start");
        mapBodyManager.createPhysics(map, "bonus");

        setUpRunner();

        startNewGame = false;

        // Records every map body's starting x, index-aligned, before anything moves them.
        for (int i = 0; i < mapBodyManager.bodies.size; i++) {
            initCoords.add(mapBodyManager.bodies.get(i).getPosition().x);
        }

        // Loads strips numbered from 1 until the first missing file. The number is padded to two
        // digits: 7 gives "07" and 12 gives "12", so piece 7 of level 3 is
        // "tiledMap/level3/level3_07.png".
        while (true) {
            String index;
            if (tileIndex < 10) {
                index = sb.append("0").append(tileIndex).toString();
            } else {
                index = sb.append(tileIndex).toString();
            }
            sb.delete(0, sb.length());

            // Level numbers above LEVEL_COUNT load no strips at all.
            if (game.currentLevel > Constants.LEVEL_COUNT) {
                break;
            }
            String s;
            if (game.isBonusLevel) {
                s = sb.append("bonus").append(game.currentLevel).toString();
            } else {
                s = sb.append("level").append(game.currentLevel).toString();
            }
            sb.delete(0, sb.length());
            fileName = sb.append("tiledMap/").append(s).append("/").append(s).append("_").append(index).append(".png").toString();
            sb.delete(0, sb.length());
            // Copied into a final local so each callback keeps its own piece number while the
            // tileIndex field keeps changing.
            final int pieceIndex = tileIndex;

            if (Gdx.files.internal(fileName).exists()) {
                AtlasManager.LoadCompleteCallBack loadCompleteCallBack = new AtlasManager.LoadCompleteCallBack() {
                    @Override
                    public void onLoadComplete(Object obj) {
                        Texture texture = (Texture) obj;
                        TiledImage image = new TiledImage(texture);
                        float imageY = 0f;
                        float imageWidth = 500f;
                        image.setScale(0.015625f);
                        if (GameStage.this.game.currentLevel == 3 || GameStage.this.game.currentLevel == 7 || GameStage.this.game.currentLevel == 8) {
                            imageY = -0.4f;
                        }
                        // Strips are laid edge to edge at x = (pieceIndex - 1) * 500 * 0.015625,
                        // so piece 1 sits at 0 and piece 3 at 15.625; levels 3, 7 and 8 are
                        // lowered by 0.4.
                        image.setPosition((pieceIndex - 1) * imageWidth * image.getScaleX(), imageY);
                        tiles.add(image);
                        worldMap.addActor(image);
                    }
                };
                // Only pieces 5 and later are recorded for unloading in dispose.
                if (tileIndex > 4) {
                    worldTileNames.add(fileName);
                }
                AtlasManager.$().getTextureAsynch(fileName, loadCompleteCallBack);
            } else {
                break;
            }
            tileIndex++;
        }
        sb.delete(0, sb.length());

        // AssetManager.finishLoading blocks until every queued asset has finished loading.
        AtlasManager.$().assetManager.finishLoading();
        addActor(worldMap);

        // Keeps the camera still until restartGame below sets the scroll speed.
        Constants.CAMERA_SPEED = 0 * APP_SCALE_X;

        // The border is added only on the newest unlocked level.
        if (DataManager.$().playerData.lastUnlockedLevel == game.currentLevel) {
            addBorder();
        }

        final Image cover = SimpleScreen.uiStage.cover;

        restartGame();

        // Fade out the cover, then let the level start
        cover.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.alpha(0, 0.5f),
                Actions.run(new java.lang.Runnable() {

                    // Runs after a 0.5 s delay and a 0.5 s fade. isWorldLoaded, which gates
                    // scrolling in act, is set at once, except the first time on level 1, when it
                    // waits until the info image is tapped away.
                    @Override
                    public void run() {
                        if (JumpGame.instance.currentLevel == 1) {
                            if (!DataManager.$().playerData.isInfoShown) {
                                DataManager.$().setInfoShown(true);
                                Texture infoTxt = AtlasManager.$().getTexture("info.png");
                                infoTxt.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                final Image infoImage = new Image(infoTxt);
                                infoImage.setScale(0.01f);
                                infoImage.setY(-cameraY / 3);
                                instance.addActor(infoImage);
                                infoImage.addListener(new ClickListener() {
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        // Returning true claims the touch, so this listener also
                                        // receives the matching touchUp.
                                        return true;
                                    }

                                    @Override
                                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                        infoImage.remove();
                                        super.touchUp(event, x, y, pointer, button);
                                        isWorldLoaded = true;
                                    }
                                });
                            } else {
                                isWorldLoaded = true;
                            }
                        } else {
                            isWorldLoaded = true;
                        }
                        // Alpha is reset to opaque before removal so the cover shows fully when it
                        // is added again.
                        cover.getColor().a = 1;
                        cover.remove();
                        // Plays the level's music by number, such as "sfx/level3.wav", looped.
                        SoundManager.$().play("sfx/level" + GameStage.this.game.currentLevel + ".wav").setLooping(true);
                    }
                })
        ));
        // On level 1, restartGame above has already shown the hint and set the flag.
        if (!DataManager.$().playerData.isHintShown) {
            showHintLabel();
        }
    }

    //hint label action
    private void showHintLabel() {
        // Marks the hint as shown first, so the check at the end of the constructor does not
        // schedule a second hint after restartGame has done so.
        if (!DataManager.$().playerData.isHintShown) {
            DataManager.$().setHintShown(true);
        }

        // The label appears 2.3 s after this call, timed by the game's tween manager.
        Tween.call(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {

                final Label hintLabel = new Label("Hold to Jump Higher", new Label.LabelStyle(SimpleScreen.font40, GameScreen.uiStage.frismoSkin.getColor("white")));
                hintLabel.setPosition(SimpleScreen.uiStage.getWidth() / 2.5f, SimpleScreen.uiStage.getHeight() / 2);

                SimpleScreen.uiStage.addActor(hintLabel);
                hintLabelActionTime = 0.5f;

                hintLabelFadeOut = Actions.alpha(0, hintLabelActionTime);
                hintLabelFadeIn = Actions.alpha(1, hintLabelActionTime);

                // Each round queues itself again. The fade time drops by 0.2 while it is at least
                // 0.25 (0.5, 0.3, then 0.1 from then on) and the pause shrinks by 0.02 per round,
                // so the blinking speeds up until the label is removed.
                runActionRunnable = new java.lang.Runnable() {
                    @Override
                    public void run() {
                        if (hintLabelActionTime >= 0.25f) {
                            hintLabelActionTime -= 0.2f;
                        }
                        hintLabelDelayTime -= 0.02f;
                        hintLabelFadeOut = Actions.alpha(0, hintLabelActionTime);
                        hintLabelFadeIn = Actions.alpha(1, hintLabelActionTime);

                        runActionRunnable = this;
                        runAction = Actions.sequence(hintLabelFadeOut, hintLabelFadeIn, Actions.delay(hintLabelDelayTime), Actions.run(runActionRunnable));
                        hintLabel.addAction(runAction);
                    }
                };
                // The first blink runs with no pause before the looping runnable takes over.
                runAction = Actions.sequence(hintLabelFadeOut, hintLabelFadeIn, Actions.run(runActionRunnable));
                hintLabel.addAction(runAction);
                // Removes the label 3.1 s after it appears, which ends the blink loop.
                Tween.call(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        hintLabel.remove();
                    }
                }).delay(3.1f).start(game.tweenManager);
            }
        }).delay(2.3f).start(game.tweenManager);
    }

    private void setUpWorld() {
        world = WorldUtils.createWorld();
        world.setContactListener(this);
        setUpSwamp();
        setUpBackground();
    }

    /**
     * The swamp body comes from WorldUtils in the same world, and beginContact treats touching it
     * as death.
     */
    private void setUpSwamp() {
        swamp = new Swamp(WorldUtils.createSwamp(world));
        addActor(swamp);
    }

    private void setUpBackground() {
        background = new Background();
        addActor(background);
        // Moves the background to the bottom of the stage's draw order.
        background.setZIndex(0);
    }

    private void setUpRunner() {
        runner = new Runner(WorldUtils.createRunner(world));

        addActor(runner);
    }

    private void setupCamera() {
        camera = new OrthographicCamera();
        camera.update();
        // The viewport is given this camera so restartGame and translate control what the stage
        // shows.
        super.getViewport().setCamera(camera);
    }

    private void setupTouchControlAreas() {
        // InputMultiplexer offers each event to uiStage first and passes it to this stage only if
        // uiStage does not handle it.
        multiplexer = new InputMultiplexer(SimpleScreen.uiStage, this);
        Gdx.input.setInputProcessor(multiplexer);
    }


    public static GameStage instance;

    @Override
    public boolean keyDown(int keycode) {
        // Every key other than BACK is reported as handled; super.keyDown is not called, so actors
        // on this stage get no key events.
        boolean isHandled = true;

        if (keycode == Input.Keys.BACK) {
            // Progress is the runner's x as a truncated percentage of the win body's centre x.
            // With the centre at 200 and the runner at 201 this gives 100.5, truncated to 100, so
            // the level counts as passed only on the newest unlocked level and when the runner is
            // at the centre or up to 1% past it.
            if (((int) ((runner.position.x / Utils.calculateBodyBoundingBox(instance.getWin().getBody()).getCenterX()) * 100)) == 100 && DataManager.$().playerData.lastUnlockedLevel == JumpGame.instance.currentLevel) {
                DataManager.$().updateLevel();
                JumpGame.instance.menuScreen.dispose();
                JumpGame.instance.menuScreen = new MenuScreen(JumpGame.instance);
            }
            // Pending tweens such as the hint and grounding delays are killed, and the bonus flag
            // is cleared, before switching back to the menu.
            game.tweenManager.killAll();
            game.isBonusLevel = false;
            SimpleScreen.uiStage.clear();
            JumpGame.instance.setScreen(JumpGame.instance.menuScreen);
            isHandled = false;
        }

        return isHandled;
    }


    @Override
    public void beginContact(Contact contact) {
        Body a = contact.getFixtureA().getBody();
        Body b = contact.getFixtureB().getBody();

        // World-space manifold points of the contact, used below to detect a vertical edge.
        Vector2[] pointsVec = contact.getWorldManifold().getPoints();

        // Only the first fixture of each body is checked; a pair where neither is a sensor counts
        // as solid ground contact.
        if (!a.getFixtureList().get(0).isSensor() && !b.getFixtureList().get(0).isSensor()) {
            contactsCount++;
            runner.grounded = true;
        }
        // a vertical contact edge ahead of the runner means a head-on hit
        if (!a.getFixtureList().get(0).isSensor() && !b.getFixtureList().get(0).isSensor() &&
                Utils.round(pointsVec[0].x) == Utils.round(pointsVec[1].x) &&
                Utils.round(pointsVec[0].y) != Utils.round(pointsVec[1].y) &&
                pointsVec[0].x - runner.getX() > 0) {
            runOnMainThread(dieEvent);
        } else if (BodyUtils.bodyIsSwamp(b) || BodyUtils.bodyIsSwamp(a)) {
            runOnMainThread(dieEvent);
        } else if (BodyUtils.bodyIsCollision(b) || BodyUtils.bodyIsCollision(a)) {
            runOnMainThread(dieEvent);
        } else if (BodyUtils.bodyIsGround(b) || BodyUtils.bodyIsGround(a)) {
            // Ground, and gates touched by non-sensor fixtures, only end the fall through
            // runner.landed.
            runner.landed();
        } else if (!a.getFixtureList().get(0).isSensor() && !b.getFixtureList().get(0).isSensor() &&
                (BodyUtils.bodyIsGate(b) || BodyUtils.bodyIsGate(a))) {
            runner.landed();
        } else if (BodyUtils.bodyIsJump(a)) {
            Jump jump = ((JumpUserData) a.getUserData()).getJump();
            // A jump pad acts once: it lands the runner, hides itself and sets isActivated, after
            // which later contacts with it do nothing here.
            if (!jump.isActivated) {
                runner.landed();
                jump.hideJump();
                jump.isActivated = true;
            }
        } else if (BodyUtils.bodyIsJump(b)) {
            Jump jump = ((JumpUserData) b.getUserData()).getJump();
            if (!jump.isActivated) {
                runner.landed();
                jump.hideJump();
                jump.isActivated = true;
            }
        } else if (BodyUtils.bodyIsWin(a)) {
            BoundingBox bb = Utils.calculateBodyBoundingBox(a);
            ((WinUserData) a.getUserData()).getWinActor().hideWin();
            // The runner is sent to the bounding box's maximum corner: a centre x of 10 and a
            // width of 2 give x = 11, and y is worked out the same way.
            runner.win(bb.getCenterX() + (bb.getWidth() / 2), bb.getCenterY() + (bb.getHeight() / 2));
        } else if (BodyUtils.bodyIsWin(b)) {
            BoundingBox bb = Utils.calculateBodyBoundingBox(b);
            ((WinUserData) b.getUserData()).getWinActor().hideWin();
            runner.win(bb.getCenterX() + (bb.getWidth() / 2), bb.getCenterY() + (bb.getHeight() / 2));
        } else if (BodyUtils.bodyIsBonus(a)) {
            BoundingBox bb = Utils.calculateBodyBoundingBox(a);
            ((BonusUserData) a.getUserData()).getBonusActor().hideWin();
            // Bonus bodies end the level like win bodies, but call the win overload that takes an
            // extra true.
            runner.win(bb.getCenterX() + (bb.getWidth() / 2), bb.getCenterY() + (bb.getHeight() / 2), true);
        } else if (BodyUtils.bodyIsBonus(b)) {
            BoundingBox bb = Utils.calculateBodyBoundingBox(b);
            ((BonusUserData) b.getUserData()).getBonusActor().hideWin();
            runner.win(bb.getCenterX() + (bb.getWidth() / 2), bb.getCenterY() + (bb.getHeight() / 2), true);
        } else if (BodyUtils.bodyIsKey(a)) {
            Key key = ((KeyUserData) a.getUserData()).getKeyActor();
            key.hideKey();
            // Stores only the gate; act opens it after the step has finished.
            gateToOpen = keys.get(key);
        } else if (BodyUtils.bodyIsKey(b)) {
            Key key = ((KeyUserData) b.getUserData()).getKeyActor();
            key.hideKey();
            gateToOpen = keys.get(key);
        }
    }

    @Override
    public void endContact(Contact contact) {
        // Contact endings are ignored entirely once the runner is dead.
        if (!runner.isDead) {
            Body a = contact.getFixtureA().getBody();
            Body b = contact.getFixtureB().getBody();

            Vector2[] pointsVec = contact.getWorldManifold().getPoints();

            if (!a.getFixtureList().get(0).isSensor() && !b.getFixtureList().get(0).isSensor()) {
                // Shadow contacts only set the shadow's image height to the highest manifold
                // point; they do not touch the contact count.
                if (BodyUtils.bodyIsShadow(a) || BodyUtils.bodyIsShadow(b)) {

                    float y = pointsVec[0].y;

                    for (int i = 1; i < pointsVec.length; i++) {
                        if (pointsVec[i].y > y) {
                            y = pointsVec[i].y;
                        }
                    }
                    shadow.imageY = y;
                } else {
                    // Only the end of the last non-sensor contact counts as leaving the ground;
                    // the inner check keeps the count from going below zero.
                    if (contactsCount > 1) {
                        contactsCount--;
                    } else {
                        if (contactsCount > 0) {
                            contactsCount--;
                        }
                        if (runner.jumping) {
                            runner.grounded = false;
                        }
                        // Delay before endContactEvent checks grounded again, so a contact that
                        // begins within 0.025 s keeps the runner from being switched to jumping.
                        Tween.call(endContactEvent).delay(0.025f).start(JumpGame.instance.tweenManager);
                    }
                }
            }
        }
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }

    @Override
    public void act(float delta) {
        // Actors act first, then the jump request, physics steps, gate opening, scrolling and the
        // queued runnables follow in that order.
        super.act(delta);

        if (doJump && !runner.jumping) {
            doJump = false;
            runner.jump();
        }

        accumulator += delta;

        // Each pass advances the world by TIME_STEP and subtracts it; the loop runs while at least
        // one frame's delta remains, so what carries over is less than this frame's delta.
        while (accumulator >= delta) {
            world.step(TIME_STEP, 6, 2);
            accumulator -= TIME_STEP;
        }

        // The gate is opened here, after stepping, rather than inside beginContact while the world
        // is stepping.
        if (gateToOpen != null) {
            gateToOpen.openGate();
            gateToOpen = null;
        }

        // The camera moves only after the world is loaded, only at a positive speed, and not on
        // frames longer than 0.1 s.
        if (isWorldLoaded && delta < 0.1f) {
            if (Constants.CAMERA_SPEED > 0) {
                translate(delta);
            }
        }

        // The size is read on every pass, so an entry added while the queue is running also runs
        // before the clear.
        for (int i = 0; i < runnables.size(); i++) {
            runnables.get(i).run();
        }
        runnables.clear();
    }

    @Override
    public void draw() {
        super.draw();
        // The runner is drawn once more after all stage actors, so it appears on top of them.
        runner.draw(getBatch());
    }

    private void translate(float delta) {
        // Moves CAMERA_SPEED units per second: a speed of 9 at 1/60 s per frame moves 0.15 units.
        camera.position.x += (Constants.CAMERA_SPEED * delta);
    }


    @Override
    public void dispose() {
        super.dispose();
        // Destroys every body, then every joint still listed, before disposing the world itself.
        Array<Body> bodies = new Array<Body>(world.getBodyCount());
        world.getBodies(bodies);
        for (int i = 0; i < bodies.size; i++) {
            Body body = bodies.get(i);
            world.destroyBody(body);
        }

        Array<Joint> jointArray = new Array<Joint>(world.getJointCount());
        world.getJoints(jointArray);
        for (int i = 0; i < jointArray.size; i++) {
            world.destroyJoint(jointArray.get(i));
        }

        world.dispose();
        world = null;
        renderer.dispose();
        runnables.clear();
        // Releases the strips recorded in worldTileNames; the first four pieces are not in that
        // list.
        AtlasManager.$().unloadAssets(worldTileNames);
        TmxMapManager.$().dispose();
        // Cleared so the static reference no longer points at a disposed stage.
        instance = null;
    }

    /**
     * Runs r on the thread that calls act, at the end of the act during whose world step it was
     * queued, or at the end of the next act otherwise.
     */
    public void runOnMainThread(Runnable r) {
        runnables.add(r);
    }

    public void setWin(Win win) {
        this.win = win;
    }

    public Win getWin() {
        return win;
    }

    /**
     * Adds the level border to the background
     */
    public void addBorder() {
        // Only applies once maxPassedPoint is above zero; the tinted image is built on the first
        // call and reused afterwards.
        if (DataManager.$().playerData.maxPassedPoint > 0) {
            if (border == null) {
                border = new Image(AtlasManager.$().getTexture("features/dottedBg.png"));
                border.setScale(0.01f, 0.02f);
                StringBuilder sb = instance.game.getStringBuilder();
                FileHandle fh = Gdx.files.internal(sb.append("features/border").append(instance.game.currentLevel).append(".txt").toString());
                sb.delete(0, sb.length());

                // The colour file is read as lower-case text. "R255G128B0" gives r = 1, g ≈ 0.502
                // and b = 0: each number sits between its letter and the next letter, and blue
                // runs to the end.
                String colorString = fh.readString().toLowerCase();
                float r = Integer.parseInt(colorString.substring(colorString.indexOf("r") + 1, colorString.indexOf("g"))) / 255f;
                float g = Integer.parseInt(colorString.substring(colorString.indexOf("g") + 1, colorString.indexOf("b"))) / 255f;
                float b = Integer.parseInt(colorString.substring(colorString.indexOf("b") + 1)) / 255f;
                border.setColor(r, g, b, 1);
                border.setX(-10);
            }
            background.addBorder(border);
        }
    }

    public void restartGame() {
        // Reports a level-start event for the current level on every start and restart.
        JumpGame.instance.googleTracker.trackEvent("Level Start", "Level " + JumpGame.instance.currentLevel, "No data", 0);
        runner.grounded = false;
        runner.jumping = true;
        // Puts the runner's body back at the start position with no rotation, and makes its
        // fixture solid again below.
        runner.getBody().setTransform(new Vector2(Constants.RUNNER_X, Constants.RUNNER_Y), 0);
        runner.position = new Vector2(instance.camera.position.x, runner.getBody().getTransform().getPosition().y);
        runner.getBody().getFixtureList().get(0).setSensor(false);
        Set<Key> keySet = keys.keySet();
        for (Iterator<Key> it = keySet.iterator(); it.hasNext(); ) {
            Key key = it.next();
            key.showKey();
            keys.get(key).closeGate();
        }
        for (Jump jump : jumps) {
            jump.showJump();
        }

        // setToOrtho centres the camera at (10, 6.5) for the 20 x 13 view; y is then lowered to
        // cameraY, which is 5.
        camera.setToOrtho(false, VIEWPORT_WIDTH, VIEWPORT_HEIGHT);
        camera.position.y = cameraY;

        worldMap.setX(0);

        background.reset();

        runner.isDead = false;
        runner.setRotation(0);
        runner.getColor().a = 1;

        runner.getBody().setGravityScale(Constants.RUNNER_GRAVITY_SCALE);

        runner.getBody().setLinearVelocity(Vector2.Zero);
        contactsCount = 0;

        // Starts scrolling at 9 * APP_SCALE_X, which is 9 since the constructor sets APP_SCALE_X
        // to 1, and copies the speed into the speed and interpolation vectors.
        Constants.CAMERA_SPEED = 9 * APP_SCALE_X;

        speed.x = Constants.CAMERA_SPEED;
        interpolation.x = Constants.CAMERA_SPEED + 0.25f;
        for (int i = 0; i < mapBodyManager.bodies.size; i++) {
            // Returns each map body to its recorded x, keeping its current y and resetting its
            // angle to 0.
            mapBodyManager.bodies.get(i).setTransform(initCoords.get(i), mapBodyManager.bodies.get(i).getPosition().y, 0);
        }
        tileIndex = 1;

        // On level 1 the hint is shown again on every restart.
        if (game.currentLevel == 1) {
            showHintLabel();
        }
    }

    /**
     * Halts scrolling by zeroing the shared camera speed and both vectors.
     */
    public void stop() {
        Constants.CAMERA_SPEED = 0;
        speed.x = Constants.CAMERA_SPEED;
        interpolation.x = Constants.CAMERA_SPEED;
    }

    /**
     * Field initializers run before the constructor body, so these start with whatever
     * CAMERA_SPEED held at construction; restartGame and stop overwrite their x.
     */
    Vector2 speed = new Vector2(Constants.CAMERA_SPEED, 0);
    Vector2 interpolation = new Vector2(Constants.CAMERA_SPEED, 0);

    /**
     * Callback type used by dieEvent and by the runOnMainThread queue.
     */
    public interface Runnable {
        void run();
    }
}
