/*
 * Plays whole game rounds through TestGame, which clicks listeners by class name, advances frames
 * with runFor and lists the texts and actors on screen. Each test opens a geography round with
 * round() and recovers the hidden answer by matching the shown hint against the category's word
 * file. It then presses letter keys, rewinds the timer or clicks menu listeners, and checks the
 * masked word, score, streak, faces and the screen that follows. Gdx is global, and these tests
 * stub Gdx.input and verify Gdx.app, so both must be mocks that TestGame installs.
 */
package com.ixnovan.guessmyword.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.ixnovan.guessmyword.TestGame;
import com.ixnovan.guessmyword.model.GameSession;
import com.ixnovan.guessmyword.results.LetterButton;
import com.ixnovan.guessmyword.results.TimerButton;

class RoundTest {

    /** Starts a round of the first category (GEOGRAPHY) with the given choices. */
    private static TestGame round(boolean twoPlayers, boolean timer) {
        TestGame test = TestGame.toMenu(false);
        test.game.state.twoPlayers = twoPlayers;
        test.game.state.timerRunning = timer;
        test.click("PlayClickListener");
        test.runFor(1.0F);
        test.click("WorldButtonListener");
        test.runFor(1.0F);
        assertInstanceOf(GameScreen.class, test.screen());
        return test;
    }

    /** The word whose hint the screen shows, from the category's word file. */
    private static String answer(TestGame test) {
        // Each file line is word:hint, and the map is keyed by hint. The hint text on screen then
        // maps back to its word, so the line W:H adds H to W.
        Map<String, String> words = new HashMap<>();
        for (String line : Gdx.files.internal("data/words/paises.en").readString("UTF-8").split("\n")) {
            words.put(line.split(":")[1], line.split(":")[0]);
        }
        for (String text : test.texts()) {
            if (words.containsKey(text)) {
                return words.get(text);
            }
        }
        throw new AssertionError("no hint shown");
    }

    /** The masked word as the screen shows it. */
    private static String shownWord(TestGame test) {
        for (String text : test.texts()) {
            // The letters are shown space-separated, so the masked word is the only text of
            // capitals, underscores, spaces and hyphens that holds a space.
            if (text.matches("[A-Z_ -]+") && text.contains(" ")) {
                return text;
            }
        }
        throw new AssertionError("no word shown");
    }

    private static LetterButton key(TestGame test, char letter) {
        for (LetterButton key : test.all(LetterButton.class)) {
            if (key.letter.equals(String.valueOf(letter))) {
                return key;
            }
        }
        throw new AssertionError("no key " + letter);
    }

    private static void press(TestGame test, char letter) {
        TestGame.click(key(test, letter));
        // A short run lets the press take effect before the caller reads the screen.
        test.runFor(0.04F);
    }

    /** Presses the first eight letters that are not in the word. */
    private static void loseWord(TestGame test, String word) {
        int wrong = 0;
        // Counts down from Z and skips every letter found in the word, so exactly eight misses are
        // pressed and no hit is.
        for (char letter = 'Z'; wrong < 8; letter--) {
            if (word.indexOf(letter) < 0) {
                press(test, letter);
                wrong++;
            }
        }
    }

    private static GameSession player(TestGame test, int index) {
        return ((GameScreen) test.screen()).turns.scores.players.get(index);
    }

    private static TimerButton timer(TestGame test) {
        return test.all(TimerButton.class).get(0);
    }

    /** Runs the timer out and waits for the end of the round. */
    private static void timeUp(TestGame test) {
        // With wholeSeconds set like this, the next frame takes exactly one step, as the countdown
        // test below shows. From 00:00 that step finishes the timer, and four seconds let the
        // round-end table appear.
        TimerButton timer = timer(test);
        timer.timer.minutes = 0;
        timer.timer.seconds = 0;
        timer.timer.wholeSeconds = 2;
        test.runFor(4.0F);
    }

    @Test
    void roundOpensAWordOfTheCategoryWithItsHintAndItsLettersMasked() {
        TestGame test = round(false, false);
        String word = answer(test);
        // Builds the expected mask: capitals become underscores, and a space goes between every
        // character. Runs of spaces are then collapsed on both sides, so "AB C" gives "__ _", then
        // "_ _ _", the same as the shown text.
        assertEquals(word.replaceAll("[A-Z]", "_").replace("", " ").trim().replaceAll(" +", " "),
                shownWord(test).replaceAll(" +", " "));
    }

    @Test
    void aLetterInTheWordIsRevealedAndScoresAndOneNotInItFillsASlot() {
        TestGame test = round(false, false);
        String word = answer(test);
        char hit = word.charAt(0);
        press(test, hit);
        // Spaces are dropped from both strings so each position of the shown word lines up with
        // the same position of the answer.
        String shown = shownWord(test).replace(" ", "");
        String plain = word.replace(" ", "");
        for (int i = 0; i < plain.length(); i++) {
            assertEquals(plain.charAt(i) == hit, shown.charAt(i) == hit);
        }
        // One correct press scores one point, however often the letter occurs.
        assertTrue(test.texts().contains("SCORE: 1"));
        assertEquals(1, test.shown("happy"));
        assertTrue(key(test, hit).isDisabled());

        // The miss is Z, or Q when the word holds a Z.
        char miss = word.indexOf('Z') < 0 ? 'Z' : 'Q';
        press(test, miss);
        assertEquals(1, test.shown("wrong_key_filled"));
        assertEquals(1, test.shown("sad"));
        assertEquals(0, test.shown("happy"));
        assertTrue(key(test, miss).isDisabled());
        // After the miss, no guess is left pending in the state.
        assertEquals("", test.game.state.pendingGuess);
    }

    @Test
    void theEighthWrongLetterLosesTheWordAndTheNextWordComes() {
        TestGame test = round(false, false);
        String word = answer(test);
        // The streak is preset so the loss can be seen resetting it to zero.
        player(test, 0).streak = 3;
        loseWord(test, word);
        // A lost word is revealed in full, letters separated by single spaces.
        assertEquals(word.replace("", " ").trim(), shownWord(test));
        assertEquals(0, player(test, 0).streak);
        // After 3.5 seconds a new masked word is shown and the keyboard is enabled again.
        test.runFor(3.5F);
        assertTrue(shownWord(test).contains("_"));
        assertFalse(key(test, word.charAt(0)).isDisabled());
    }

    @Test
    void solvingAWordGivesTheStarAndEverySixthWordTheStreakBonus() {
        TestGame test = round(false, false);
        String word = answer(test);
        player(test, 0).streak = 5;
        // The word's distinct capitals in first-seen order, so each letter is pressed once.
        String letters = word.replaceAll("[^A-Z]", "").chars().distinct()
                .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
        for (char letter : letters.toCharArray()) {
            press(test, letter);
        }
        assertEquals(6, player(test, 0).streak);
        // Each distinct letter scores one point, solving adds 5, and the sixth straight word adds
        // its streak of 6. PERU would give 4 + 5 + 6 = 15.
        assertEquals(letters.length() + 5 + 6, player(test, 0).score);
        assertTrue(test.texts().contains("+6"));
        // A miss pressed after the word is solved leaves the streak at 6 when the next word comes.
        press(test, word.indexOf('Z') < 0 ? 'Z' : 'Q');
        test.runFor(3.5F);
        assertTrue(shownWord(test).contains("_"));
        assertEquals(6, player(test, 0).streak);
    }

    @Test
    void theTimerCountsDownTicksAndEndsTheRoundWithTheScoreTable() {
        // A two-player round starts at 04:30, a single-player one at 02:00.
        assertEquals("04:30", timer(round(true, true)).timeLabel.getText().toString());
        TestGame test = round(false, true);
        TimerButton timer = timer(test);
        assertEquals("02:00", timer.timeLabel.getText().toString());
        timer.timer.wholeSeconds = 2;
        test.runFor(0.04F);
        assertEquals("01:59", timer.timeLabel.getText().toString());

        // The tick sound is swapped for a mock, so verify proves that the step from 00:05 to 00:04
        // plays it exactly once.
        Sound tick = mock(Sound.class);
        test.game.assets.tickSound.sound = tick;
        timer.timer.minutes = 0;
        timer.timer.seconds = 5;
        timer.timer.wholeSeconds = 2;
        test.runFor(0.04F);
        verify(tick).play();

        timeUp(test);
        assertTrue(test.texts().contains("SCORE"));
        assertEquals("00:00", timer.timeLabel.getText().toString());
    }

    @Test
    void twoPlayersTakeTurnsWithABannerAndAScoreLabelEach() throws InterruptedException {
        TestGame test = round(true, false);
        assertTrue(test.texts().contains("PLAYER1: 0") && test.texts().contains("PLAYER2: 0"));
        GameScreen screen = (GameScreen) test.screen();
        // A two-player round opens with the turn banner running.
        assertTrue(screen.turns.playerHud.animating);
        waitForBanner(test);
        // The first banner leaves currentPlayer at 1. After the next word a new banner sets it
        // back to 0, so the turn alternates with each word.
        assertEquals(1, screen.turns.currentPlayer);

        loseWord(test, answer(test));
        test.runFor(3.5F);
        assertTrue(screen.turns.playerHud.animating);
        waitForBanner(test);
        assertEquals(0, screen.turns.currentPlayer);
    }

    /**
     * Sleeps in real time between short frames, so wall-clock time passes as well as frame time
     * while the banner runs. The 15-second cap ends a banner that never stops, so the later
     * asserts fail instead of the test hanging.
     */
    private static void waitForBanner(TestGame test) throws InterruptedException {
        GameScreen screen = (GameScreen) test.screen();
        long end = System.currentTimeMillis() + 15000;
        while (screen.turns.playerHud.animating && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            test.runFor(0.02F);
        }
        test.runFor(0.1F);
    }

    @Test
    void scoreTableSharesReplaysAndGoesBackToTheCategoryMenu() throws InterruptedException {
        TestGame test = round(false, true);
        String word = answer(test);
        press(test, word.charAt(0));
        timeUp(test);
        test.click("ShareListener");
        // Sharing passes title, subject and message; the message carries the one point scored and
        // the category name.
        assertEquals("Guess My Word", test.shared.get(0));
        assertEquals("Points", test.shared.get(1));
        assertEquals("I just got 1 points on theme GEOGRAPHY playing 'Guess My Word'.", test.shared.get(2));

        // One real second passes before Replay is clicked; no frames run meanwhile.
        Thread.sleep(1000);
        test.click("ReplayListener");
        test.runFor(1.0F);
        // Replay starts a fresh single-player round with the timer reset and running.
        assertEquals("02:00", timer(test).timeLabel.getText().toString());
        assertFalse(timer(test).timer.paused);

        test.click("MenuListener");
        test.runFor(1.0F);
        assertInstanceOf(CategoryScreen.class, test.screen());
    }

    @Test
    void previousButtonAndBackKeyLeaveTheRoundForTheCategoryMenu() {
        TestGame test = round(false, false);
        test.click("PreviousScreenListener");
        test.runFor(1.0F);
        assertInstanceOf(CategoryScreen.class, test.screen());

        test = round(false, false);
        // A new round is built before the back key is stubbed as held, so only the running round
        // sees it and leaves.
        when(Gdx.input.isKeyPressed(Input.Keys.BACK)).thenReturn(true);
        test.runFor(1.0F);
        assertInstanceOf(CategoryScreen.class, test.screen());
    }

    @Test
    void onAndroidTheLeaderboardIsShownAndAdsFollowTheScreens() {
        TestGame test = TestGame.start(true);
        // Each entry records one ad visibility call: hidden while loading, then shown on the menu
        // and again on resume.
        assertEquals("[false]", test.ads.toString());
        test.toMenu();
        assertEquals("[false, true]", test.ads.toString());
        test.screen().resume();
        assertEquals("[false, true, true]", test.ads.toString());
        test.click("LeaderboardClickListener");
        // The leaderboard click reaches the logging SwarmLeaderboard, so the log call proves which
        // board id was asked for.
        verify(Gdx.app, atLeastOnce()).log("SwarmLeaderboard", "show 17857");
    }
}
