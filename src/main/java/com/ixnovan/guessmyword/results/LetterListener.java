/*
 * Click handler for a LetterButton that writes the letter into the shared round state while the
 * button's enabled value is 1.
 */
package com.ixnovan.guessmyword.results;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixnovan.guessmyword.GuessGame;

final class LetterListener extends ClickListener {
	LetterListener(LetterButton button, GuessGame game, String letter) {
		this.button = button;
		this.game = game;
		this.letter = letter;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Only the value 1 counts. Other values ignore the click without any sound.
		if(this.button.enabled == 1){
			// Stores the letter given at construction, which is the same string as
			// button.letter.
			this.game.state.pendingGuess = this.letter;
		}
	}

	/**
	 * Kept so that clicked reads enabled at the moment of the click; changing it later takes
	 * effect at once.
	 */
	final LetterButton button;
	
	private final GuessGame game;
	private final String letter; 

}
