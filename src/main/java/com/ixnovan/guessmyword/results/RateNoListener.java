/*
 * Handles the no choice: an optional click sound, rate status 1 saved, then the dialog flagged for
 * RateDialog.update to slide it away.
 */
package com.ixnovan.guessmyword.results;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixnovan.guessmyword.GuessGame;

final class RateNoListener extends ClickListener
{
	final RateDialog dialog;
	private final GuessGame game;

	RateNoListener(final RateDialog dialog, final GuessGame game )
	{
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y )
	{
		if ( game.state.soundEnabled )
			game.assets.clickSound.sound.play();

		// Unlike the later choice, the play count is left as it is.
		game.settings.setRateStatus( 1 );
		game.settings.save();
		dialog.dismissed = true;
	}
}
