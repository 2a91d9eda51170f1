package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler for menu option 6. It plays the click sound if state.soundEnabled is set,
 * stores 6 in state.selectedCategory, then marks the category chosen.
 */
final class OptionSixListener extends ClickListener {

    final MainMenuScreen2 screen;

    OptionSixListener(MainMenuScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (screen.game.state.soundEnabled) {
            screen.game.assets.clickSound.sound.play();
        }
        // The value is written before the menu screen call, so the option number is already stored
        // when that call runs.
        screen.game.state.selectedCategory = 6;
        screen.categoryChosen = true;
    }
}
