package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * GameScreen's previous button. It clears the same state as onBackPressed, plus a click sound when
 * state.soundEnabled is set.
 */
final class PreviousScreenListener extends ClickListener {

    final GameScreen screen;

    PreviousScreenListener(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (screen.game.state.soundEnabled) {
            screen.game.assets.clickSound.sound.play();
        }
        screen.game.state.selectedCategory = -1;
        screen.game.state.pendingGuess = "";
        // Only sets the flag; the exit transition starts on the screen's next render.
        screen.exitRequested = true;
    }
}
