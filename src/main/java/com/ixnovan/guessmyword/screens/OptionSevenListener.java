package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler for menu option 7. The sound plays only when state.soundEnabled is set; it then
 * stores 7 in state.selectedCategory and marks the category chosen.
 */
final class OptionSevenListener extends ClickListener {

    final MainMenuScreen2 screen;

    OptionSevenListener(MainMenuScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (screen.game.state.soundEnabled) {
            screen.game.assets.clickSound.sound.play();
        }
        // Stored before the menu screen call below runs.
        screen.game.state.selectedCategory = 7;
        screen.categoryChosen = true;
    }
}
