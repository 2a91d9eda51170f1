/*
 * End-to-end tests of the main menu on the headless TestGame. Choices flow from the menu listeners
 * into game.state, are saved by Play and restored on a fresh start. Play leads to the category
 * screen and its back button returns. The exit button and the back key quit, and the rate and page
 * buttons open URLs. After enough plays, a rate dialog locks the menu until it is answered.
 */
package com.ixnovan.guessmyword.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.TestGame;
import com.ixnovan.guessmyword.constants.PromoData;
import com.ixnovan.guessmyword.constants.WordData;
import com.ixnovan.guessmyword.results.LabeledButton;

class MenuTest {

    @Test
    void menuChoicesGoIntoTheStateAndPlaySavesThemForTheNextStart() {
        TestGame test = TestGame.toMenu(false);
        MainMenuScreen menu = (MainMenuScreen) test.screen();
        TestGame.click(menu.portugueseButton);
        TestGame.click(menu.twoPlayersButton);
        // Timer, sound and music start enabled on a cleared preferences file, so one click on each
        // turns it off.
        test.click("TimerClickListener");
        test.click("SoundToggleClickListener");
        test.click("MusicToggleClickListener");
        assertEquals(1, test.game.state.language);
        assertTrue(test.game.state.twoPlayers);
        assertFalse(test.game.state.timerRunning || test.game.state.soundEnabled || test.game.state.musicEnabled);

        test.click("PlayClickListener");
        // One second of frames is needed because the switch to CategoryScreen happens during
        // rendering, not during the click.
        test.runFor(1.0F);
        assertInstanceOf(CategoryScreen.class, test.screen());

        // A second GuessGame on the same harness reads the preferences saved by Play; calling
        // TestGame.start here would clear them.
        test.game = new GuessGame(test);
        test.game.create();
        test.toMenu();
        menu = (MainMenuScreen) test.screen();
        assertTrue(menu.portugueseButton.isChecked() && menu.twoPlayersButton.isChecked());
        assertFalse(menu.englishButton.isChecked() || menu.singlePlayerButton.isChecked());
        assertFalse(test.game.state.timerRunning || test.game.state.soundEnabled || test.game.state.musicEnabled);
    }

    @Test
    void categoryMenuIsLabelledInTheChosenLanguageAndItsBackButtonReturns() {
        TestGame test = TestGame.toMenu(false);
        TestGame.click(((MainMenuScreen) test.screen()).portugueseButton);
        test.click("PlayClickListener");
        test.runFor(1.0F);
        List<String> labels = new ArrayList<>();
        for (LabeledButton button : test.all(LabeledButton.class)) {
            labels.add(button.text);
        }
        // Portuguese was chosen, so the labels must match the language-1 category names, in order.
        assertEquals(Arrays.asList(WordData.categoryNames[1]), labels);

        test.click("BackButtonListener");
        test.runFor(1.0F);
        assertInstanceOf(MainMenuScreen.class, test.screen());
    }

    @Test
    void exitButtonAndBackKeySlideTheMenuOutAndQuit() {
        TestGame test = TestGame.toMenu(false);
        test.click("ExitClickListener");
        // Half a second in, exit has not been called yet; by one second it has, so quitting is
        // delayed rather than immediate.
        test.runFor(0.5F);
        verify(Gdx.app, never()).exit();
        test.runFor(0.5F);
        verify(Gdx.app, atLeastOnce()).exit();

        test = TestGame.toMenu(false);
        // The back key is picked up from Gdx.input during rendering, so stubbing isKeyPressed is
        // enough.
        when(Gdx.input.isKeyPressed(Input.Keys.BACK)).thenReturn(true);
        test.runFor(1.0F);
        // Gdx.app is now the new spy from the second start, so this verify sees only that game's
        // exit.
        verify(Gdx.app, atLeastOnce()).exit();
    }

    @Test
    void rateAndFacebookButtonsOpenTheirPages() {
        TestGame test = TestGame.toMenu(false);
        test.click("RateClickListener");
        verify(Gdx.net).openURI(PromoData.guessMyWordStoreUrls[0]);
        test.click("FacebookClickListener");
        verify(Gdx.net).openURI("https://www.facebook.com/pages/Example-Studio/100000000000000");
    }

    /** Starts a game that has been played seven times before. */
    private static TestGame seventhPlay() {
        TestGame test = TestGame.start(false);
        for (int i = 0; i < 6; i++) {
            // Incrementing before toMenu() means the menu is built with the raised play count.
            test.game.settings.incrementPlayCount();
        }
        test.toMenu();
        return test;
    }

    @Test
    void rateDialogLocksTheMenuAndEachAnswerIsKept() {
        // Each case answers the dialog with one button, found by actor name. Example: btnPlay
        // leaves rate status 2 and resets the play count to 0, while btnDelete and btnEdit set
        // status 1 and keep 7 plays.
        String[] buttons = {"btnDelete", "btnEdit", "btnPlay"};
        int[] status = {1, 1, 2};
        int[] plays = {7, 7, 0};
        for (int i = 0; i < 3; i++) {
            TestGame test = seventhPlay();
            Actor play = test.find("PlayClickListener");
            // While the dialog is up, the Play button cannot be touched and is faded to 30% alpha.
            assertEquals(Touchable.disabled, play.getTouchable());
            assertEquals(0.3F, play.getColor().a, 0.001F);

            TestGame.click(test.screen().stage.getRoot().findActor(buttons[i]));
            test.runFor(0.2F);
            assertEquals(Touchable.enabled, play.getTouchable());
            assertEquals(1.0F, play.getColor().a, 0.001F);
            assertEquals(status[i], test.game.settings.getRateStatus());
            assertEquals(plays[i], test.game.settings.getPlayCount());
        }
        // Each start installs a new Gdx.net mock, so this verify covers only the last case,
        // btnPlay; the fresh start below shows that btnDelete does open the store page.
        verify(Gdx.net, never()).openURI(PromoData.guessMyWordStoreUrls[0]);

        TestGame test = seventhPlay();
        TestGame.click(test.screen().stage.getRoot().findActor("btnDelete"));
        verify(Gdx.net).openURI(PromoData.guessMyWordStoreUrls[0]);
    }
}
