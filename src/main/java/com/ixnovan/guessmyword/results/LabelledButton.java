package com.ixnovan.guessmyword.results;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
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
		a(style);
		this.themeName = theme;
		this.game = game;
		this.enabled = 1;
		a(new ThemeListener(this, game, theme));
		
		LabelStyle style_completed = new LabelStyle();
    	
		style_completed.a = this.game.assets.smallFont.font;
		style_completed.b = Color.i;
    	
    	TextBounds textbounds = style_completed.a.a(this.themeName);
    	this.caption = new Label(this.themeName, style_completed);
    	// The caption is placed from the button's i() and j() divided by 8, less half the measured
    	// text bounds, with +3 and -3 nudges. The bounds are measured with the caption's own font.
    	this.caption.a(this.i() / 4F / 2F - (textbounds.a / 2.0F) + 3F,
    			this.j() / 4F / 2F - (textbounds.b / 2.0F) - 3F);
    	c(this.caption);
	}
	
	public int enabled = 0;
	public String themeName;
	private Label caption = null;
	private GuessGame game = null;
}
