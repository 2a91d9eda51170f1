/*
 * Checks that KeyboardPanel marks a key right or wrong only once per round. Marking disables the
 * key, swaps its image and clears state.pendingGuess, while later marks on that key change nothing
 * until resetKeys().
 */
package com.ixnovan.guessmyword.results;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ixnovan.guessmyword.TestGame;

class KeyboardPanelTest {

    /**
     * The comparison is by identity with the atlas region, so the key must use the very region
     * object the atlas returns.
     */
    private static void assertShows(TestGame test, String image, LetterButton key) {
        assertSame(test.game.assets.textures.atlas.findRegion(image),
                ((TextureRegionDrawable) key.getStyle().imageUp).getRegion());
    }

    @Test
    void aKeyIsMarkedOnceUntilTheKeysAreReset() {
        TestGame test = TestGame.toMenu(false);
        KeyboardPanel keys = new KeyboardPanel(test.game, test.screen().stage, test.screen());
        keys.layoutKeys();
        // Keys follow the QWERTY order of this string, so A is index 10.
        LetterButton a = keys.letterButtons.get("QWERTYUIOPASDFGHJKLZXCVBNM".indexOf("A"));

        test.game.state.pendingGuess = "A";
        keys.markCorrect("A");
        assertTrue(a.isDisabled());
        assertEquals(0, a.enabled);
        assertEquals("", test.game.state.pendingGuess);
        Drawable marked = a.getStyle().imageUp;
        assertShows(test, "tecla_certa", a);

        test.game.state.pendingGuess = "A";
        keys.markWrong("A");
        // Both marks on an already marked key are ignored: the image stays the correct-key image
        // and pendingGuess keeps its A.
        keys.markCorrect("A");
        assertSame(marked, a.getStyle().imageUp);
        assertEquals("A", test.game.state.pendingGuess);

        keys.resetKeys();
        assertFalse(a.isDisabled());
        assertEquals(1, a.enabled);
        assertEquals("", test.game.state.pendingGuess);
        test.game.state.pendingGuess = "A";
        keys.markWrong("A");
        assertTrue(a.isDisabled());
        assertShows(test, "tecla_errada", a);
        assertEquals("", test.game.state.pendingGuess);
    }
}
