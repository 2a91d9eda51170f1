/*
 * Builds an image button with a white caption in the button font, centred horizontally and set on
 * the bottom edge of the button.
 */
package com.ixnovan.guessmyword.results;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.ixnovan.guessmyword.GuessGame;

public final class LabeledButton extends ImageButton
{
	public String text;
	
	public LabeledButton(final GuessGame game, final Drawable up, final Drawable down, final String text )
	{
		super( up, down );
		this.text = text;
		LabelStyle ls = new LabelStyle();
		ls.font = game.assets.buttonFont.font;
		ls.fontColor = Color.WHITE;
		Label label = new Label( text, ls );
		GlyphLayout tb = new GlyphLayout( ls.font, text );
		// Centres by the measured text width against the button width at construction. A 200-wide
		// button with 80-wide text puts the label at x = 60.
		label.setPosition( getWidth() / 2.0f - tb.width / 2.0f, 0.0f );
		addActor( label );
	}
}
