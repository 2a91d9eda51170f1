/*
 * Checks the launch path: the loading screen stays put through three seconds and a pause and
 * resume, the menu opens with the atlas and music loaded, and the play count is raised once per
 * create().
 */
package com.ixnovan.guessmyword.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.TestGame;

class StartTest {

    @Test
    void loadingScreenOpensTheMenuAndEachStartCountsAPlay() {
        TestGame test = TestGame.start(false);
        assertInstanceOf(LoadingScreen.class, test.screen());
        assertEquals(1, test.game.settings.getPlayCount());
        test.runFor(3.0F);
        assertInstanceOf(LoadingScreen.class, test.screen());
        test.screen().pause();
        test.screen().resume();
        test.runFor(0.1F);
        assertTrue(test.texts().contains("LOADING"));
        test.toMenu();
        assertInstanceOf(MainMenuScreen.class, test.screen());
        assertNotNull(test.game.assets.textures.atlas);
        assertNotNull(test.game.assets.backgroundMusic.music);

        // A second game created on the same TestGame reads the stored count and raises it to 2.
        new GuessGame(test).create();
        assertEquals(2, test.game.settings.getPlayCount());
    }
}
