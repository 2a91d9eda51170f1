package com.ixnovan.guessmyword.results;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixnovan.guessmyword.GuessGame;

final class ThemeListener extends ClickListener {
	ThemeListener(LabelledButton button, GuessGame game, String theme) {
		this.button = button;
		this.game = game;
		this.theme = theme;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Only the value 1 counts. Other values ignore the click without any sound.
		if(this.button.enabled == 1){
			// Stores the theme given at construction, which is the same string as
			// button.themeName.
			this.game.state.pendingGuess = this.theme;
		}
	}

	final LabelledButton button;
	
	private final GuessGame game;
	private final String theme; 

}
