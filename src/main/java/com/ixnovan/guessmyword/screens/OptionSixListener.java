package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler for menu option 6. It plays the click sound if settings.hintsAllowed is set,
 * stores 6 in settings.currentPlayer, then calls back into the menu screen.
 */
final class OptionSixListener extends ClickListener {

    final MainMenuScreen2 screen;

    OptionSixListener(MainMenuScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (screen.game.settings.hintsAllowed) {
            screen.game.assets.clickSound.sound.play();
        }
        // The value is written before the menu screen call, so the option number is already stored
        // when that call runs.
        screen.game.settings.currentPlayer = 6;
        MainMenuScreen2.access$600(screen);
    }
}
