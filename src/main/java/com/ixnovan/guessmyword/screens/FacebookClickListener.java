/*
 * Opens a fixed Facebook page through Gdx.net when clicked, first playing the shared click sound
 * if the game state has sound enabled; the menu is held only to reach the game.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FacebookClickListener extends ClickListener
{
    final MainMenuScreen menu;

    FacebookClickListener(final MainMenuScreen mainMenuScreen) {
        super();
        this.menu = mainMenuScreen;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        if (this.menu.game.state.soundEnabled) {
            this.menu.game.assets.clickSound.sound.play();
        }
        Gdx.net.openURI("https://www.facebook.com/pages/Example-Studio/100000000000000");
    }
}
