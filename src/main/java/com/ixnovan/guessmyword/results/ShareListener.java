package com.ixnovan.guessmyword.results;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.constants.WordData;

/**
 * Builds a localised title, subject and message from the score shown on the table and the current
 * category, then hands them to game.platform.share.
 */
final class ShareListener extends ClickListener {
	ShareListener(ScoreTable owner, GuessGame game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		StringBuilder titleBuilder = new StringBuilder();
		StringBuilder subjectBuilder = new StringBuilder();
		StringBuilder textBuilder = new StringBuilder();

		if (this.game.state.soundEnabled) {
			this.game.assets.clickSound.sound.play();
		}

		// A language other than 0 or 1 leaves all three builders empty.
		if (this.game.state.language == 0) {
			titleBuilder.append("Guess My Word");
			subjectBuilder.append("Points");
			textBuilder.append("I just got ");
			// The value comes from the table's label, so it reflects the last showResult call.
			textBuilder.append(this.owner.scoreValue.getText().toString());
			textBuilder.append(" points on theme ");
			// Indexed by language, then selectedCategory. Both must be in range for the array.
			textBuilder.append(WordData.categoryNames[this.game.state.language][this.game.state.selectedCategory]);
			textBuilder.append(" playing 'Guess My Word'.");
		} else if (this.game.state.language == 1) {
			titleBuilder.append("Adivinhe as Palavras");
			subjectBuilder.append("Pontos obtidos");
			textBuilder.append("Obtive ");
			textBuilder.append(this.owner.scoreValue.getText().toString());
			textBuilder.append(" pontos no tema ");
			textBuilder.append(WordData.categoryNames[this.game.state.language][this.game.state.selectedCategory]);
			textBuilder.append(" jogando 'Adivinhe as Palavras'.");
		}
		// With no platform, the click only plays the sound.
		if (this.game.platform != null){
			this.game.platform.share(titleBuilder.toString(), subjectBuilder.toString(), textBuilder.toString());
		}
	}

	final ScoreTable owner;

	private final GuessGame game;
}
