/*
 * Handles the later choice: plays the click sound if enabled, resets the play count, stores rate
 * status 2, saves, and flags the dialog so its update slides it away.
 */
package com.ixnovan.guessmyword.results;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixnovan.guessmyword.GuessGame;

final class RateLaterListener extends ClickListener
{
	final RateDialog dialog;
	private final GuessGame game;

	RateLaterListener(final RateDialog dialog, final GuessGame game )
	{
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y )
	{
		// The click sound plays only when game.state.soundEnabled is set.
		if ( game.state.soundEnabled )
			game.assets.clickSound.sound.play();

		game.settings.resetPlayCount();
		game.settings.setRateStatus( 2 );
		// Saved after both changes so that both persist.
		game.settings.save();
		dialog.dismissed = true;
	}
}
