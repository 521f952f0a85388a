/*
 * Caches texture atlases and textures by path, loading them directly from internal files,
 * synchronously through one shared AssetManager, or asynchronously with a callback per path. Paths
 * containing "$" are rewritten to a resolution folder chosen by comparing Constants.SIZE[0] with
 * the first value of each Constants.SUPPORTED_SIZES entry. An asynchronous request only queues a
 * load and stores its callback, so update() has to be called repeatedly until the callback runs.
 * dispose() frees the cached atlases and textures and the AssetManager, then drops the singleton
 * so the next $() starts with empty caches.
 */
package com.calnoria.jumpgame.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.calnoria.jumpgame.utils.Constants;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Singleton class managing textureatlases, loads and disposes them.
 */
public class AtlasManager {


    /**
     * Created on demand by $() and set back to null by dispose().
     */
    private static AtlasManager instance;

    /**
     * Receives the loaded asset as a plain Object, which is a TextureAtlas or a Texture depending
     * on which asynchronous method queued the path.
     */
    public interface LoadCompleteCallBack {
        void onLoadComplete(Object obj);
    }

    /**
     * Keyed by the exact string the caller passed; for getUIAtlas that is the url still containing
     * "$".
     */
    private HashMap<String, TextureAtlas> atlases = new HashMap<String, TextureAtlas>();

    private HashMap<String, Texture> textures = new HashMap<String, Texture>();
    /**
     * Pending asynchronous loads, from path to callback; a null callback is allowed and still
     * counts as pending for update().
     */
    private HashMap<String, LoadCompleteCallBack> loadCompleteCallBacks = new HashMap<String, LoadCompleteCallBack>();
    public AssetManager assetManager = new AssetManager();

    private AtlasManager() {

    }

    /**
     * Returns the same instance on every call until dispose() clears it, after which a new manager
     * is built.
     */
    public static AtlasManager $() {
        if (instance == null) {
            instance = new AtlasManager();
        }
        return instance;
    }

    /**
     * Every "$" in the url is replaced, so "ui/$/menu.pack" becomes "ui/480_800/menu.pack" when
     * SIZE[0] equals SUPPORTED_SIZES[0][0]; if SIZE[0] matches neither size, the url is used
     * unchanged.
     */
    public FileHandle getFile(String url) {
        if (Constants.SIZE[0] == Constants.SUPPORTED_SIZES[0][0]) {
            url = url.replace("$", "480_800");
        } else if (Constants.SIZE[0] == Constants.SUPPORTED_SIZES[1][0]) {
            url = url.replace("$", "752_1280");
        }
        return Gdx.files.internal(url);
    }

    /**
     * Builds the atlas directly from files instead of through assetManager, so
     * assetManager.isLoaded never reports it, and it is cached under the original url.
     */
    public TextureAtlas getUIAtlas(String url) {

        TextureAtlas atlas = atlases.get(url);
        if (atlas == null) {
            // The pack file with "$" replaced by the size's folder, and its images read from the
            // folder that holds it.
            if (Constants.SIZE[0] == Constants.SUPPORTED_SIZES[0][0]) {
                // For "atlas/$/ui.pack", the pack file is "atlas/480_800/ui.pack" and removing the
                // name "ui.pack" leaves the image folder "atlas/480_800/".
                atlas = new TextureAtlas(Gdx.files.internal(url.replace("$", "480_800")),
                        Gdx.files.internal(url.replace("$", "480_800").replace(url.substring(url.lastIndexOf("/") + 1, url.length()), "")));

            } else if (Constants.SIZE[0] == Constants.SUPPORTED_SIZES[1][0]) {
                atlas = new TextureAtlas(Gdx.files.internal(url.replace("$", "752_1280")),
                        Gdx.files.internal(url.replace("$", "752_1280").replace(url.substring(url.lastIndexOf("/") + 1, url.length()), "")));

            }
            atlases.put(url, atlas);
        }

        return atlas;

    }

    /**
     * If the AssetManager already holds the atlas, it is copied into the cache and the recursive
     * call returns it from there; otherwise finishLoading blocks until every queued load is done,
     * including ones queued by the asynchronous methods, whose callbacks still wait for update().
     */
    public TextureAtlas getAtlas(String path) {

        if (!atlases.containsKey(path)) {
            if (assetManager.isLoaded(path)) {
                atlases.put(path, assetManager.get(path, TextureAtlas.class));

                return getAtlas(path);
            }
            assetManager.load(path, TextureAtlas.class);
            assetManager.finishLoading();
            atlases.put(path, assetManager.get(path, TextureAtlas.class));

        }

        return atlases.get(path);
    }

    /**
     * If the path is already loaded, the callback runs at once on this thread; otherwise the load
     * is queued and the callback replaces any earlier one for the same path. The result is not
     * added to the atlases cache.
     */
    public void getAtlasAsynch(String path, LoadCompleteCallBack completeCallBack) {

        if (!assetManager.isLoaded(path)) {
            assetManager.load(path, TextureAtlas.class);
            loadCompleteCallBacks.put(path, completeCallBack);

        } else {
            if (completeCallBack != null)
                completeCallBack.onLoadComplete(assetManager.get(path, TextureAtlas.class));
        }

    }

    /**
     * Queues the load with a null callback, which still keeps update() advancing the AssetManager
     * until the asset is loaded.
     */
    public void getAtlasAsynch(String path) {
        getAtlasAsynch(path, null);
    }

    /**
     * Works like getAtlasAsynch but loads a Texture, and the result is not added to the textures
     * cache.
     */
    public void getTextureAsynch(String path, LoadCompleteCallBack completeCallBack) {
        if (!assetManager.isLoaded(path)) {
            assetManager.load(path, Texture.class);
            loadCompleteCallBacks.put(path, completeCallBack);

        } else {
            if (completeCallBack != null)
                completeCallBack.onLoadComplete(assetManager.get(path, Texture.class));
        }
    }

    public void getTextureAsynch(String path) {
        getTextureAsynch(path, null);
    }

    /**
     * assetManager.update() returns true only once the whole queue has finished, and then one
     * loaded entry is handled per call, so three finished paths need three calls. The break after
     * remove is needed because continuing to iterate a HashMap key set after removing from the map
     * would throw ConcurrentModificationException.
     */
    public void update() {

        if (loadCompleteCallBacks.size() > 0) {
            if (assetManager.update()) {
                Set<String> keys = loadCompleteCallBacks.keySet();
                Iterator<String> it = keys.iterator();
                while (it.hasNext()) {
                    String key = it.next();

                    if (assetManager.isLoaded(key)) {

                        // A null callback is skipped, but its entry is still removed below.
                        if (loadCompleteCallBacks.containsKey(key) && loadCompleteCallBacks.get(key) != null)
                            loadCompleteCallBacks.get(key).onLoadComplete(assetManager.get(key));

                        loadCompleteCallBacks.remove(key);
                        break;
                    }
                }
            }
        }
    }

    /**
     * A texture already in the AssetManager is shared with it; any other path is created directly
     * from the internal file and held only by this cache.
     */
    public Texture getTexture(String path) {

        if (!textures.containsKey(path)) {
            if (assetManager.isLoaded(path)) {
                textures.put(path, assetManager.get(path, Texture.class));

                return getTexture(path);
            }
            textures.put(path, new Texture(Gdx.files.internal(path)));

        }

        return textures.get(path);
    }

    /**
     * Atlases and textures are disposed before the AssetManager.
     */
    public void dispose() {

        Collection<TextureAtlas> atl = atlases.values();
        Iterator atlasIterator = atl.iterator();
        while (atlasIterator.hasNext()) {
            TextureAtlas textureAtlas = (TextureAtlas) atlasIterator.next();
            textureAtlas.dispose();
        }
        atlases.clear();
        Collection<Texture> txt = textures.values();
        atlasIterator = txt.iterator();
        while (atlasIterator.hasNext()) {
            Texture texture = (Texture) atlasIterator.next();
            texture.dispose();
        }
        textures.clear();

        assetManager.dispose();
        // The next $() call builds a new manager with a new AssetManager.
        instance = null;

    }

    /**
     * Keyed by file.path(), so it shares entries with getTexture(String) when the path strings are
     * equal.
     */
    public Texture getTexture(FileHandle file) {

        if (!textures.containsKey(file.path())) {

            textures.put(file.path(), new Texture(file));

        }

        return textures.get(file.path());
    }

    /**
     * Cache entries are removed without being disposed here, so the release of each asset is left
     * to assetManager.unload.
     */
    public void unloadAssets(List<String> filesToUnload) {
        for (int i = 0; i < filesToUnload.size(); i++) {
            assetManager.unload(filesToUnload.get(i));
            if (atlases.containsKey(filesToUnload.get(i))) {
                atlases.remove(filesToUnload.get(i));
            }
            textures.remove(filesToUnload.get(i));
        }


    }
}
