package com.ixnovan.guessmyword.words;

import com.badlogic.gdx.utils.Array;
import com.ixnovan.guessmyword.GuessGame;

public final class WordSource {
	/** Word file reader */
	public WordFileReader reader = null;
	/** Selected category constant */
	public int category = 0;
	/** Internal list */
	private Array<String> words = null;
	/** Internal reference to the main game object */
	private GuessGame game = null;
	/** Current language */
	private int language = 0;
	/** Load the word list for the game's category and language
	 * 
	 * @param game main game object
	 * */
	public WordSource(GuessGame game) {
		this.game = game;
		category = this.game.state.selectedCategory;
		language = this.game.state.language;
		words = new Array<String>();
		reader = new WordFileReader(this.game);
		reader.loadAll(words);
	}
	/** Read the entry at the cursor, reloading the list when it runs out, then move the cursor forward */
	public final void advance() {
		// Past the end of the list, the file is reopened because loadAll closed it, and reading
		// restarts at entry 0. Reloads use the category and language captured in the constructor.
		if (!reader.nextEntry(words)) {
			reader.index = 0;
			words.clear();
			reader.open(category, language);
			reader.loadAll(words);
			reader.index = 0;
			reader.nextEntry(words);
		}
		// The cursor now points past the entry just read, for example 1 after a reload.
		reader.index++;
	}
}
