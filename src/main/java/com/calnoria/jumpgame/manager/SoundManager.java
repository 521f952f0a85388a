/*
 * Caches Sound and Music objects by internal file path and preloads the five effect sounds when
 * the singleton is created. play() keeps one current track in currentPlaying, stopping it before
 * starting the requested music and creating that Music the first time its path is used. playSound
 * creates unknown sounds on first use and plays them at half volume. dispose() frees and forgets
 * every cached sound and music, but keeps the instance and the currentPlaying reference.
 */
package com.calnoria.jumpgame.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Singleton class for managing music and sound effects.
 */
public class SoundManager {
    public static final String FAIL_SOUND = "sfx/fail.wav";
    public static final String JUMP_SOUND = "sfx/jump.wav";
    public static final String JUMP_FEATURE_SOUND = "sfx/jumpFeature.wav";
    public static final String KEY_FEATURE_SOUND = "sfx/keyFeature.wav";
    public static final String WIN_SOUND = "sfx/win.wav";
    public static final String MENU_MUSIC = "sfx/menu.wav";
    public static final String LEVEL_MUSIC = "sfx/level";

    private static SoundManager instance;
    /**
     * Filled only by play(); entries are removed only by dispose().
     */
    private HashMap<String, Music> musics = new HashMap<String, Music>();
    private HashMap<String, Sound> sounds = new HashMap<String, Sound>();
    /**
     * Public; the track last started by play(), or null after stop().
     */
    public Music currentPlaying = null;

    /**
     * Creating the singleton needs Gdx.audio and these files, because all five effects are loaded
     * eagerly.
     */
    private SoundManager() {
        sounds.put(FAIL_SOUND, Gdx.audio.newSound(Gdx.files.internal(FAIL_SOUND)));
        sounds.put(JUMP_SOUND, Gdx.audio.newSound(Gdx.files.internal(JUMP_SOUND)));
        sounds.put(WIN_SOUND, Gdx.audio.newSound(Gdx.files.internal(WIN_SOUND)));
        sounds.put(JUMP_FEATURE_SOUND, Gdx.audio.newSound(Gdx.files.internal(JUMP_FEATURE_SOUND)));
        sounds.put(KEY_FEATURE_SOUND, Gdx.audio.newSound(Gdx.files.internal(KEY_FEATURE_SOUND)));
    }

    public static SoundManager $() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }


    /**
     * Disposes resources
     */
    public void dispose() {

        Set<String> keys = sounds.keySet();

        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String key = it.next();
            sounds.get(key).dispose();

        }
        // Once both maps are emptied, a later play or playSound recreates its object from the
        // file.
        sounds.clear();
        keys = musics.keySet();

        it = keys.iterator();
        while (it.hasNext()) {
            String key = it.next();
            musics.get(key).dispose();

        }
        musics.clear();

    }

    /**
     * Plays music with specific path
     *
     * @param path music file path
     * @return current music
     */
    public Music play(String path) {

        if (!musics.containsKey(path)) {
            musics.put(path, Gdx.audio.newMusic(Gdx.files.internal(path)));

        }

        // If path is the track already playing, it is stopped and then started again.
        if (currentPlaying != null)
            currentPlaying.stop();
        currentPlaying = musics.get(path);
        currentPlaying.play();
        return currentPlaying;
    }

    /**
     * plays a sound with specific path
     *
     * @param path sound file path
     * @return sound
     */
    public Sound playSound(String path) {

        if (!sounds.containsKey(path)) {
            sounds.put(path, Gdx.audio.newSound(Gdx.files.internal(path)));

        }

        // Every call starts another playback of the cached Sound at volume 0.5, so quick repeated
        // calls can overlap.
        sounds.get(path).play(0.5f);
        return sounds.get(path);
    }

    /**
     * Stops music which has specific path
     *
     * @param path music file path
     */
    public void stop(String path) {
        // Stops only the named track; currentPlaying stays set even if it is this one.
        if (musics.containsKey(path)) {
            musics.get(path).stop();
        }
    }

    /**
     * stops currently playing music
     */
    public void stop() {
        if (currentPlaying != null) {
            currentPlaying.stop();
            currentPlaying = null;
        }
    }

    /**
     * Gets music which has specific path
     *
     * @param path music file path
     * @return requested music
     */
    public Music getMusic(String path) {
        // Returns null for a path that was never passed to play().
        return musics.get(path);
    }
}
