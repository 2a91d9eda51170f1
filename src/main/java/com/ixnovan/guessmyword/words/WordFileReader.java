package com.ixnovan.guessmyword.words;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.constants.CategoryKeys;
import com.ixnovan.guessmyword.constants.WordData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.PatternSyntaxException;

/**
 * Reads "word:hint" lines from "data/words/" + category key + "." + language code among the
 * internal files.
 */
public final class WordFileReader {
	/** The word file's reader */
	private BufferedReader reader = null;
	/** The reader cursor */
	public int index = 0;
	/** The word read */
	public StringBuffer word = null,
	/** The hint for the word read */
	hint = null;
	/** Internal reference to the game client instance */
	private GuessGame game = null;
	/** Shared StringBuffer */
	private StringBuffer lineBuffer = null;
	/** Word reader constructor
	 * 
	 * @param game game instance
	 * */
	public WordFileReader(GuessGame game) {
		this.game = game;
		lineBuffer = new StringBuffer();
		word = new StringBuffer();
		hint = new StringBuffer();
		index = 0;
		lineBuffer.setLength(0);
		lineBuffer.append("data/words/");
		lineBuffer.append(CategoryKeys.categoryKeys[this.game.state.selectedCategory]);
		lineBuffer.append(".");
		lineBuffer.append(WordData.languageCodes[this.game.state.language]);
		try {
			reader = new BufferedReader(
				new InputStreamReader(
					Gdx.files.internal(lineBuffer.toString()).read(), "UTF-8"
				)
			);
		} catch (Exception ex) {
			// On failure only a log line is written and reader stays null.
			Gdx.app.log("WORDAPP GUESSMYNUMBER", ex.getMessage());
		}
	}
	/** Open a word file
	 * 
	 * @param category category of the word's file to open
	 * @param language language of the word
	 * @return whether the file was opened
	 * */
	public final boolean open(final int category, final int language) {
		boolean ret = false;
		if (reader != null)
			closeReader();
		lineBuffer.setLength(0);
		lineBuffer.append("data/words/");
		lineBuffer.append(CategoryKeys.categoryKeys[category]);
		lineBuffer.append(".");
		lineBuffer.append(WordData.languageCodes[language]);
		try {
			reader = new BufferedReader(
				new InputStreamReader(
					Gdx.files.internal(lineBuffer.toString()).read(), "UTF-8"
				)
			);
			ret = true;
			// The cursor resets only when the file opened.
			index = 0;
		} catch (Exception ex) {
			Gdx.app.log("WORDAPP GUESSMYNUMBER", ex.getMessage());
		}
		return ret;
	}
	/** Load all entries for the current file to a list */
	public final void loadAll(final Array<String> list) {
		// With no open reader the list keeps its old entries. The reader is closed after loading
		// either way, so open must run again before another loadAll.
		if (reader != null) {
			list.clear();
			try {
				boolean loop = true;
				do {
					lineBuffer.setLength(0);
					// a null line (end of file) is appended as the text "null"
					lineBuffer.append(reader.readLine());
					// A line whose whole text is "null", in any case, also ends loading and is not
					// added.
					if (!lineBuffer.toString().equalsIgnoreCase("null"))
						list.add(lineBuffer.toString());
					if (lineBuffer.toString().equalsIgnoreCase("null"))
						loop = false;
				} while (loop);
				list.shuffle();
			} catch (IOException e) {
				Gdx.app.log("WORDAPP GUESSMYNUMBER", e.getMessage());
			}
			index = 0;
			lineBuffer.setLength(0);
		}
		//close the reader
		closeReader();
	}
	/** Split the entry at the cursor into word and hint
	 * 
	 * @param list list to read entries from
	 * @return whether an entry was read successfully
	 * */
	public final boolean nextEntry(final Array<String> list) {
		boolean ret = false;
		lineBuffer.setLength(0);
		word.setLength(0);
		hint.setLength(0);
		if (list != null && list.size > 0) {
			if (index < list.size) {
				lineBuffer.append(list.get(index));
				try {
					// "ant:small insect" gives word "ant" and hint "small insect"; with no colon,
					// or with two or more, the hint stays empty.
					String[] temp = lineBuffer.toString().split(":");
					if (temp.length > 0) {
						word.append(temp[0]);
						if (temp.length == 2) {
							hint.append(temp[1]);
						}
					}
				} catch (PatternSyntaxException ex) {
					Gdx.app.log("WORDAPP GUESSMYNUMBER", ex.getDescription());
					Gdx.app.log("WORDAPP GUESSMYNUMBER", ex.getMessage());
				}
				// Returns true whenever the cursor is in range, even for an empty line; the cursor
				// itself is not moved here.
				ret = true;
			}
		}
		return ret;
	}
	/** Close the reader */
	private void closeReader() {
		// reader is cleared even when close fails, so a later open always starts from a new
		// reader.
		if (reader != null)
			try {
				reader.close();
				reader = null;
			} catch (IOException e) {
				reader = null;
				Gdx.app.log("WORDAPP GUESSMYNUMBER", e.getMessage());
			}
	}
}
