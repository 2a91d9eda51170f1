/*
 * Handles a click on the back button by playing the click sound when sound is enabled, resetting
 * selectedCategory to -1 so no category stays selected, and setting the screen's backRequested
 * flag.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackButtonListener
        extends ClickListener
{
    final CategoryScreen mainMenu;

    BackButtonListener(CategoryScreen mainMenu)
    {
        this.mainMenu = mainMenu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        if (this.mainMenu.game.state.soundEnabled) {
            this.mainMenu.game.assets.clickSound.sound.play();
        }
        // The selection is cleared even with sound off, and the listener never changes screens
        // itself; it only leaves state on the CategoryScreen.
        this.mainMenu.game.state.selectedCategory = -1;
        this.mainMenu.backRequested = true;
    }
}
