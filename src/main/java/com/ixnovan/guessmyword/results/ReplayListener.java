/*
 * Click handler for a ScoreTable's replay button: plays the click sound when sound is enabled,
 * then raises the owner's replayClicked flag.
 */
package com.ixnovan.guessmyword.results;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixnovan.guessmyword.GuessGame;

final class ReplayListener extends ClickListener {
	ReplayListener(ScoreTable owner, GuessGame game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if(game.state.soundEnabled)
			this.game.assets.clickSound.sound.play();
		// Only the flag is set here; whoever reads replayClicked decides what follows.
		this.owner.replayClicked = true;
	}

	final ScoreTable owner;

	private final GuessGame game;
}
