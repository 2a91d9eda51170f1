/*
 * Checks GamePrefs against the headless preferences file. A cleared file yields the defaults, and
 * values saved by one GamePrefs are read back by a fresh one. Each test calls TestGame.start first
 * so that Gdx.app and the preferences exist.
 */
package com.ixnovan.guessmyword.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doReturn;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.ixnovan.guessmyword.TestGame;

class GamePrefsTest {

    @Test
    void anEmptyFileGivesTheDefaults() {
        TestGame.start(false);
        // Clearing again after start() discards anything the started game wrote, so GamePrefs
        // reads an empty file.
        Gdx.app.getPreferences("guessmyword.preferences").clear();
        GamePrefs prefs = new GamePrefs();
        assertTrue(prefs.isSoundEnabled());
        assertTrue(prefs.isMusicEnabled());
        assertTrue(prefs.isOnePlayer());
        assertTrue(prefs.isTimingOn());
        assertEquals(0, prefs.getLanguage());
        assertEquals(2, prefs.getRateStatus());
        assertEquals(0, prefs.getPlayCount());
    }

    @Test
    void savedValuesAreReadBackFromTheFile() {
        TestGame.start(false);
        GamePrefs prefs = new GamePrefs();
        prefs.setSoundEnabled(false);
        prefs.setMusicEnabled(false);
        prefs.setOnePlayer(false);
        prefs.setTimingOn(false);
        prefs.setLanguage(1);
        prefs.setRateStatus(0);
        // The expected play count of 2 after this one increment means starting the game had
        // already counted one play.
        prefs.incrementPlayCount();
        prefs.save();

        // A new HeadlessPreferences object rereads the file, so the loaded values show that save()
        // wrote them to disk rather than only to the cached preferences object.
        doReturn(new HeadlessPreferences("guessmyword.preferences", ".prefs/")).when(Gdx.app).getPreferences(anyString());
        GamePrefs loaded = new GamePrefs();
        assertFalse(loaded.isSoundEnabled());
        assertFalse(loaded.isMusicEnabled());
        assertFalse(loaded.isOnePlayer());
        assertFalse(loaded.isTimingOn());
        assertEquals(1, loaded.getLanguage());
        assertEquals(0, loaded.getRateStatus());
        assertEquals(2, loaded.getPlayCount());
    }
}
