/*
 * Main menu rate handler that plays the click sound when sound is on and opens the game's first
 * store page through Gdx.net. It records nothing in state or settings.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixnovan.guessmyword.constants.PromoData;

final class RateClickListener extends ClickListener
{
    final MainMenuScreen menu;

    RateClickListener(final MainMenuScreen mainMenuScreen) {
        super();
        this.menu = mainMenuScreen;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // The sound check reads game.state, not the saved settings.
        if (this.menu.game.state.soundEnabled) {
            this.menu.game.assets.clickSound.sound.play();
        }
        // Only the first store URL is used, so the array must have at least one entry or the click
        // throws.
        Gdx.net.openURI(PromoData.guessMyWordStoreUrls[0]);
    }
}
