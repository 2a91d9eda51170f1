/*
 * Button whose caption Label shows its letter. The caption is offset inside the button from the
 * button's size and the measured text. A LetterListener attached here reads enabled at click time.
 */
package com.ixnovan.guessmyword.results;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.ixnovan.guessmyword.GuessGame;

/**
 * Image button captioned with its letter. When enabled is 1, a click stores the letter. Any
 * other value makes clicks do nothing.
 */
public final class LetterButton extends ImageButton {
	public LetterButton(GuessGame game, ImageButton.ImageButtonStyle style, String letter){
		super(style);
		setStyle(style);
		this.letter = letter;
		this.game = game;
		// Runs after the field initializers, so the 0 written by the declaration of enabled is
		// replaced by 1.
		this.enabled = 1;
		addListener(new LetterListener(this, game, letter));
		
		LabelStyle captionStyle = new LabelStyle();
    	
		captionStyle.font = this.game.assets.smallFont.font;
		captionStyle.fontColor = Color.DARK_GRAY;
    	
    	GlyphLayout textbounds = new GlyphLayout(captionStyle.font, this.letter);
    	// Worked example: a 64 by 64 button and text measuring 10 by 12 give x = 8 - 5 + 3 = 6 and
    	// y = 8 - 6 - 3 = -1.
    	this.caption = new Label(this.letter, captionStyle);
    	// The caption is placed from the button's getWidth() and getHeight() divided by 8, less half the measured
    	// text bounds, with +3 and -3 nudges. The bounds are measured with the caption's own font.
    	this.caption.setPosition(this.getWidth() / 4F / 2F - (textbounds.width / 2.0F) + 3F,
    			this.getHeight() / 4F / 2F - (textbounds.height / 2.0F) - 3F);
    	addActor(this.caption);
	}
	
	public int enabled = 0;
	public String letter;
	private Label caption = null;
	private GuessGame game = null;
}
