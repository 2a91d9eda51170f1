/*
 * Reads and writes the game's persistent settings and counters through one libGDX Preferences file
 * opened in the constructor. Each getter supplies its own default for a missing key. Each setter
 * changes only the in-memory values, and nothing reaches storage until save() flushes, so callers
 * must call save() after a batch of changes.
 */
package com.ixnovan.guessmyword.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Wrapper around the game's preferences file.
 */
public final class GamePrefs {

    /**
     * Underlying preferences file used by the game.
     */
    private Preferences prefs = null;

    public GamePrefs() {
        // Gdx.app must be set when this runs, so construct the wrapper only after the libGDX
        // application has started.
        prefs = Gdx.app.getPreferences("guessmyword.preferences");
    }

    /**
     * Returns the stored play count.
     */
    public final int getPlayCount() {
        return prefs.getInteger("play.count", 0);
    }

    public final int getRateStatus() {
        // A missing key reads as 2, not 0.
        return prefs.getInteger("rate.status", 2);
    }

    /**
     * Updates the rate prompt state.
     */
    public final void setRateStatus(int rate) {
        prefs.putInteger("rate.status", rate);
    }

    /**
     * Increments the stored play count.
     */
    public final void incrementPlayCount() {
        // Read-modify-write: a stored 3 becomes 4, and a missing key becomes 1; the change is not
        // stored until save().
        int count = getPlayCount() + 1;
        prefs.putInteger("play.count", count);
    }

    /**
     * Clears the cumulative play counter.
     */
    public final void resetPlayCount() {
        prefs.putInteger("play.count", 0);
    }

    public final boolean isSoundEnabled() {
        return prefs.getBoolean("sound.enabled", true);
    }

    public final void setSoundEnabled(boolean enabled) {
        prefs.putBoolean("sound.enabled", enabled);
    }

    public final boolean isMusicEnabled() {
        return prefs.getBoolean("music.enabled", true);
    }

    public final void setMusicEnabled(boolean enabled) {
        prefs.putBoolean("music.enabled", enabled);
    }

    public final void setOnePlayer(boolean enabled) {
        prefs.putBoolean("one.player", enabled);
    }

    public final boolean isOnePlayer() {
        // one.player and timing.on both read as true when they have never been written.
        return prefs.getBoolean("one.player", true);
    }

    public final void setTimingOn(boolean enabled) {
        prefs.putBoolean("timing.on", enabled);
    }

    public final boolean isTimingOn() {
        return prefs.getBoolean("timing.on", true);
    }

    public final void setLanguage(int language) {
        prefs.putInteger("language", language);
    }

    public final int getLanguage() {
        // Reads as 0 when the key is missing.
        return prefs.getInteger("language", 0);
    }

    /**
     * Saves all game preferences.
     */
    public final void save() {
        // flush() writes every pending put to storage at once.
        prefs.flush();
    }
}
