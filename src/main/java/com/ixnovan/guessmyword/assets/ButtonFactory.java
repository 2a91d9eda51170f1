/*
 * Turns atlas region names into ImageButtons and LabeledButtons. It reads the atlas through the
 * game each time a button is made, so it can be used only after the atlas has been retrieved.
 */
package com.ixnovan.guessmyword.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.results.LabeledButton;

/**
 * Builds ImageButtons from the regions of the game's texture atlas.
 */
public final class ButtonFactory {

    private final GuessGame game;

    public ButtonFactory(GuessGame game) {
        this.game = game;
    }

    private TextureRegionDrawable drawable(String name) {
        // findRegion returns null for a name that is not in the atlas.
        return new TextureRegionDrawable(game.assets.textures.atlas.findRegion(name));
    }

    /** A button that shows one region in every state. */
    public ImageButton createButton(String name) {
        return new ImageButton(drawable(name));
    }

    /**
     * The parameters are passed to ImageButton in the other order, up first and then down.
     */
    public ImageButton createButton(String down, String up) {
        return new ImageButton(drawable(up), drawable(down));
    }

    public ImageButton createButton(String up, String down, String checked) {
        return new ImageButton(drawable(up), drawable(down), drawable(checked));
    }

    public ImageButton createRegionButton(TextureRegion region) {
        return new ImageButton(new TextureRegionDrawable(region));
    }

    /**
     * Uses the same up and down order as the two-name createButton, with the caption text added.
     */
    public LabeledButton createLabeledButton(String down, String up, String text) {
        return new LabeledButton(game, drawable(up), drawable(down), text);
    }
}
