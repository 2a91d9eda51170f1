/*
 * Owns one AssetManager that every queued wrapper shares, because they are inner classes bound to
 * this instance. Screens read the public fields that retrieve fills (atlas, sound, music, font),
 * not the manager, so those fields stay null until retrieve runs. Sounds are named by an index
 * into SoundData.soundFiles and looked up under data/sounds/.
 */
package com.ixnovan.guessmyword.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.ixnovan.guessmyword.constants.SoundData;

/**
 * Every asset the screens read. load() queues a wrapper's file on the manager and retrieve() takes
 * it back once the manager is done. Fonts are libGDX's built-in font, made at once by load().
 */
public final class Assets {

    /**
     * Created with the default internal file resolver, so the paths below are relative to the
     * internal assets folder.
     */
    public AssetManager manager = new AssetManager();

    public AtlasAsset textures = new AtlasAsset("data/textures/pack.atlas");

    public FontSet fonts = new FontSet();
    /**
     * The float is the glyph scale passed to scaledFont: 2.0 draws text at twice the font's size,
     * 1.0 at its own size.
     */
    public FontAsset labels = new FontAsset(2.0F);
    public FontAsset smallFont = new FontAsset(1.0F);
    public FontAsset pointsFont = new FontAsset(3.0F);
    public FontAsset scoreFont = new FontAsset(2.0F);
    public FontAsset timerFont = new FontAsset(2.0F);
    public FontAsset buttonFont = new FontAsset(1.0F);

    /**
     * The int picks the file from SoundData.soundFiles; an index past its end throws while Assets
     * is being built.
     */
    public SoundAsset loseSound = new SoundAsset(0);
    public SoundAsset wrongSound = new SoundAsset(1);
    public SoundAsset clickSound = new SoundAsset(2);
    public SoundAsset timeUpSound = new SoundAsset(3);
    public SoundAsset tickSound = new SoundAsset(4);
    public SoundAsset correctSound = new SoundAsset(5);
    public SoundAsset tableInSound = new SoundAsset(6);
    public SoundAsset tableOutSound = new SoundAsset(7);
    public SoundAsset turnInSound = new SoundAsset(8);
    public SoundAsset starSound = new SoundAsset(9);
    public SoundAsset pointsSound = new SoundAsset(10);
    public SoundAsset turnOutSound = new SoundAsset(7);

    public MusicAsset backgroundMusic = new MusicAsset("data/music/background.ogg");

    /** Unloads everything the manager holds. */
    public void unloadAll() {
        // AssetManager.clear unloads every queued and loaded asset; the atlas, sound and music
        // fields keep the objects they last took, so retrieve must run again after reloading
        // before they are used.
        manager.clear();
    }

    /** A file queued on the manager and taken back from it. */
    public class QueuedAsset<T> {
        private final String path;
        private final Class<T> type;

        QueuedAsset(String path, Class<T> type) {
            this.path = path;
            this.type = type;
        }

        /**
         * Uses the manager of the enclosing Assets, since each wrapper is an inner class bound to
         * that instance.
         */
        public void load() {
            manager.load(path, type);
        }

        /**
         * AssetManager.get throws if the file has not finished loading, so retrieve must wait
         * until the manager is done.
         */
        T get() {
            return manager.get(path, type);
        }
    }

    public final class AtlasAsset extends QueuedAsset<TextureAtlas> {
        public TextureAtlas atlas = null;

        AtlasAsset(String path) {
            super(path, TextureAtlas.class);
        }

        public void retrieve() {
            atlas = get();
        }
    }

    public final class SoundAsset extends QueuedAsset<Sound> {
        public Sound sound = null;

        /** @param index entry of SoundData.soundFiles */
        SoundAsset(int index) {
            // For example, index 2 builds data/sounds/ followed by the third entry of soundFiles.
            super("data/sounds/" + SoundData.soundFiles[index], Sound.class);
        }

        public void retrieve() {
            sound = get();
        }
    }

    public final class MusicAsset extends QueuedAsset<Music> {
        public Music music = null;

        MusicAsset(String path) {
            super(path, Music.class);
        }

        public void retrieve() {
            music = get();
        }
    }

    public static final class FontAsset {
        private final float scale;
        public BitmapFont font = null;

        FontAsset(float scale) {
            this.scale = scale;
        }

        /**
         * Builds the font immediately without the manager, so it is ready without waiting for
         * loading to finish.
         */
        public void load() {
            font = scaledFont(scale);
        }

        /** Smooths the scaled glyphs. */
        public void retrieve() {
            // font is null until load runs, so load must come first.
            smooth(font);
        }
    }

    /** The word and hint font, and the credits' font. */
    public static final class FontSet {
        public BitmapFont labelFont = null;
        public BitmapFont defaultFont = null;

        public void load() {
            labelFont = scaledFont(2.0F);
            defaultFont = scaledFont(1.0F);
        }

        public void retrieve() {
            smooth(labelFont);
            smooth(defaultFont);
        }
    }

    static BitmapFont scaledFont(float scale) {
        BitmapFont font = new BitmapFont();
        font.getData().setScale(scale);
        return font;
    }

    static void smooth(BitmapFont font) {
        // Linear filtering for both minifying and magnifying blends texels, softening the edges
        // that scaling up would otherwise leave blocky.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }
}
