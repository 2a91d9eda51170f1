/*
 * Checks the masked word label and letter guessing in WordDisplay. Letters show as underscores,
 * spaces and hyphens stay visible, and guessLetter returns 2, 1 or 0 for an absent, newly revealed
 * or already shown letter.
 */
package com.ixnovan.guessmyword.results;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ixnovan.guessmyword.TestGame;

class WordDisplayTest {

    private static WordDisplay show(String word) {
        TestGame test = TestGame.toMenu(false);
        WordDisplay display = new WordDisplay(test.game, test.screen());
        display.show("HINT", word);
        return display;
    }

    @Test
    void lettersAreMaskedWhileSpacesAndHyphensShowFromTheStart() {
        WordDisplay display = show("X-RAY DOG");
        // Example: X-RAY DOG becomes one symbol per character joined by single spaces, so the gap
        // between the words shows as three spaces.
        assertEquals("_ - _ _ _   _ _ _", display.wordLabel.getText().toString());
        assertEquals("HINT", display.messageLabel.getText().toString());
    }

    @Test
    void guessLetterAnswersTwoForAbsentOneForRevealedZeroForAlreadyShown() {
        WordDisplay display = show("BANANA");
        assertEquals(2, display.guessLetter("Z"));
        assertEquals("_ _ _ _ _ _", display.wordLabel.getText().toString());
        // Guessing A in BANANA reveals all three As at once.
        assertEquals(1, display.guessLetter("A"));
        assertEquals("_ A _ A _ A", display.wordLabel.getText().toString());
        assertEquals(0, display.guessLetter("A"));
        assertEquals("_ A _ A _ A", display.wordLabel.getText().toString());
    }

    @Test
    void anUnaccentedGuessRevealsTheAccentedLetter() {
        WordDisplay display = show("PÃO");
        // The guess is matched with accents ignored, but the label shows the word's own accented
        // letter.
        assertEquals(1, display.guessLetter("A"));
        assertEquals("_ Ã _", display.wordLabel.getText().toString());
    }

    @Test
    void solvedOnlyOnceEveryLetterIsRevealed() {
        // The hyphen counts as shown from the start, so only X, R, A and Y must be guessed.
        WordDisplay display = show("X-RAY");
        for (String letter : new String[] {"X", "R", "A"}) {
            display.guessLetter(letter);
            assertFalse(display.isSolved());
        }
        display.guessLetter("Y");
        assertTrue(display.isSolved());
    }

    @Test
    void revealAnswerShowsTheWholeAnswer() {
        WordDisplay display = show("PÃO");
        display.revealAnswer();
        assertEquals("P Ã O", display.wordLabel.getText().toString());
    }
}
