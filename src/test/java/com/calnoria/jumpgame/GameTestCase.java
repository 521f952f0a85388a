package com.calnoria.jumpgame;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calnoria.jumpgame.dialog.LevelCompleteDialog;
import com.calnoria.jumpgame.manager.AtlasManager;
import com.calnoria.jumpgame.manager.DataManager;
import com.calnoria.jumpgame.manager.TmxMapManager;
import com.calnoria.jumpgame.patterns.GameCenterController;
import com.calnoria.jumpgame.patterns.GoogleAnalyticsController;
import com.calnoria.jumpgame.screens.GameScreen;
import com.calnoria.jumpgame.screens.SimpleScreen;
import com.calnoria.jumpgame.stage.GameStage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Runs the real JumpGame in libGDX's headless backend on the shipped assets: a GL20 mock whose
 * shaders compile and whose textures get a handle (so that disposing one frees it), an 800 x 480
 * screen, a fixed frame time, an input that keeps its processor, and preferences in a temporary
 * folder. Each test starts the game as a phone does.
 */
public abstract class GameTestCase {

	protected static final float FRAME = 1 / 60f;
	private static File prefsDir;

	@Rule
	public TemporaryFolder temporaryFolder = new TemporaryFolder();

	protected JumpGame game;
	protected List<String> events = new ArrayList<String>();
	protected List<Long> scores = new ArrayList<Long>();
	protected int leaderboardViews = 0;
	private InputProcessor processor;

	@Before
	public void setUpBackend() throws Exception {
		prefsDir = temporaryFolder.newFolder("prefs");
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			new HeadlessApplication(new ApplicationAdapter() {
			}, config) {
				@Override
				public Preferences getPreferences(String name) {
					return new HeadlessPreferences(Gdx.files.absolute(new File(prefsDir, name).getPath()));
				}
			};
		}
		Gdx.app.setLogLevel(Application.LOG_ERROR);
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		doAnswer(invocation -> {
			int pname = invocation.getArgument(1);
			((IntBuffer) invocation.getArgument(2)).put(0,
					pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		}).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
		doAnswer(invocation -> {
			int pname = invocation.getArgument(1);
			((IntBuffer) invocation.getArgument(2)).put(0, pname == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		}).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 800;
			}

			@Override
			public int getHeight() {
				return 480;
			}

			@Override
			public float getDeltaTime() {
				return FRAME;
			}
		};
		Gdx.input = new MockInput() {
			@Override
			public void setInputProcessor(InputProcessor inputProcessor) {
				processor = inputProcessor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
		newStart();
	}

	/**
	 * What a new start of the app does: the static state is new, saved data is read again, and the
	 * launcher builds JumpGame with its two services and creates it.
	 */
	protected void newStart() throws Exception {
		Field data = DataManager.class.getDeclaredField("instance");
		data.setAccessible(true);
		data.set(null, null);
		TmxMapManager.$().dispose();
		AtlasManager.$().dispose();
		SimpleScreen.uiStage = null;
		GameStage.instance = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("google_analytics", (GoogleAnalyticsController) (category, action, label, value) ->
				events.add(category + "|" + action + "|" + label + "|" + value));
		params.put("googlePlay", new GameCenterController() {
			public void login() {
			}

			public void loadLeaderBoards() {
			}

			public void setKeyWindowRootViewController(Application app) {
			}

			public void showLeaderBoardView(String leaderBoardId) {
				leaderboardViews++;
			}

			public void reportScore(long finalScore) {
				scores.add(finalScore);
			}
		});
		game = new JumpGame(params);
		game.create();
		game.resize(800, 480);
	}

	protected void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	protected void seconds(float seconds) {
		frames(Math.round(seconds / FRAME));
	}

	protected InputProcessor input() {
		return Gdx.input.getInputProcessor();
	}

	/**
	 * A press and release at the centre of the actor, in screen coordinates.
	 */
	protected void tap(Actor actor) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		actor.getStage().stageToScreenCoordinates(point);
		input().touchDown((int) point.x, (int) point.y, 0, 0);
		input().touchUp((int) point.x, (int) point.y, 0, 0);
	}

	protected void press() {
		input().touchDown(400, 240, 0, 0);
	}

	protected void release() {
		input().touchUp(400, 240, 0, 0);
	}

	/**
	 * Starts a level the way a level tile does, and steps until the camera runs; level 1's info
	 * image, shown the first time, is tapped away.
	 */
	protected GameStage playLevel(int level) {
		game.currentLevel = level;
		SimpleScreen.uiStage.addActor(SimpleScreen.uiStage.cover);
		game.setScreen(new GameScreen(game));
		GameStage stage = GameStage.instance;
		seconds(1.1f);
		if (!stage.isWorldLoaded) {
			tap(stage.getActors().peek());
			frames(1);
		}
		return stage;
	}

	/**
	 * Steps frames until the runner reaches x or stops running.
	 */
	protected void runTo(GameStage stage, float x) {
		for (int i = 0; i < 1200 && stage.runner.getX() < x && !stage.runner.isDead; i++) {
			frames(1);
		}
	}

	/**
	 * Steps frames until the level's dialog shows, and lets its entry tween finish.
	 */
	protected LevelCompleteDialog runToDialog() {
		for (int i = 0; i < 1200; i++) {
			frames(1);
			for (Actor actor : SimpleScreen.uiStage.getActors()) {
				if (actor instanceof LevelCompleteDialog) {
					frames(20);
					return (LevelCompleteDialog) actor;
				}
			}
		}
		throw new AssertionError("no dialog showed");
	}

	protected static List<String> labels(Actor actor) {
		List<String> texts = new ArrayList<String>();
		if (actor instanceof Label) {
			texts.add(((Label) actor).getText().toString());
		} else if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				texts.addAll(labels(child));
			}
		}
		return texts;
	}

	protected Preferences saved() {
		return Gdx.app.getPreferences("GameData");
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}
}
