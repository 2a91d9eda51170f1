/*
 * Handles the yes choice: an optional click sound, and rate status 1 saved when a platform object
 * is present. It then opens the first store address from PromoData through Gdx.net and flags the
 * dialog for RateDialog.update to slide it away.
 */
package com.ixnovan.guessmyword.results;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.constants.PromoData;

final class RateYesListener extends ClickListener
{
	final RateDialog dialog;
	private final GuessGame game;

	RateYesListener(final RateDialog dialog, final GuessGame game )
	{
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y )
	{
		if ( game.state.soundEnabled )
			game.assets.clickSound.sound.play();

		// Settings change only when game.platform is non-null. The store link below opens either way.
		if ( game.platform != null )
		{
			game.settings.setRateStatus( 1 );
			game.settings.save();
		}

		Gdx.net.openURI( PromoData.guessMyWordStoreUrls[0] );
		dialog.dismissed = true;
	}
}
