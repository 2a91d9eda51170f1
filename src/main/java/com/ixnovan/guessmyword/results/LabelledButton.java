package com.ixnovan.guessmyword.results;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.ixnovan.guessmyword.GuessGame;

/**
 * Image button captioned with its theme name. When enabled is 1, a click stores the theme. Any
 * other value makes clicks do nothing.
 */
public final class LabelledButton extends ImageButton {
	public LabelledButton(GuessGame game, ImageButton.ImageButtonStyle style, String theme){
		super(style);
		setStyle(style);
		this.themeName = theme;
		this.game = game;
		this.enabled = 1;
		addListener(new ThemeListener(this, game, theme));
		
		LabelStyle style_completed = new LabelStyle();
    	
		style_completed.font = this.game.assets.smallFont.font;
		style_completed.fontColor = Color.DARK_GRAY;
    	
    	GlyphLayout textbounds = new GlyphLayout(style_completed.font, this.themeName);
    	this.caption = new Label(this.themeName, style_completed);
    	// The caption is placed from the button's getWidth() and getHeight() divided by 8, less half the measured
    	// text bounds, with +3 and -3 nudges. The bounds are measured with the caption's own font.
    	this.caption.setPosition(this.getWidth() / 4F / 2F - (textbounds.width / 2.0F) + 3F,
    			this.getHeight() / 4F / 2F - (textbounds.height / 2.0F) - 3F);
    	addActor(this.caption);
	}
	
	public int enabled = 0;
	public String themeName;
	private Label caption = null;
	private GuessGame game = null;
}
