package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.screens.BaseScreen;

/**
 * The three text buffers stay index-aligned: each answer character takes one slot followed by a
 * space in every buffer, so position i in one matches position i in the others.
 */
public final class WordDisplay {
	public Label messageLabel = null, wordLabel = null;
	/** The masked answer */
	private StringBuffer maskedText = null,
	/** Internal StringBuffer */
	charBuffer = null,
	/** The answer, with spaces between the letters */
	answerText = null,
	/** The answer without accents, with spaces between the letters */
	normalizedText = null;
	/** Internal reference to client */
	private GuessGame game = null;
	/** Internal reference to screen */
	private BaseScreen screen = null;
	/** Label final position */
	private Vector2 messagePosition = null;
	/** Word final position */
	private Vector2 wordPosition = null;
	/** Create the labels and add them, hidden, to the screen's stage
	 * 
	 * @param game game client instance
	 * @param screen game screen instance
	 * */
	public WordDisplay(GuessGame game, BaseScreen screen) {
		this.game = game;
		this.screen = screen;
		LabelStyle wordLabelStyle = new LabelStyle();
		wordLabelStyle.font = this.game.assets.fonts.labelFont;
		wordLabelStyle.fontColor = Color.GREEN;
		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = this.game.assets.fonts.labelFont;
		labelStyle.fontColor = Color.WHITE;
		charBuffer = new StringBuffer();
		maskedText = new StringBuffer();
		answerText = new StringBuffer();
		normalizedText = new StringBuffer();
		messageLabel = new Label("", wordLabelStyle);
		wordLabel = new Label("", labelStyle);
		messagePosition = new Vector2();
		wordPosition = new Vector2();
		messageLabel.setWidth(screen.stage.getWidth());
		messageLabel.setAlignment(1);
		wordLabel.setWidth(screen.stage.getWidth());
		wordLabel.setAlignment(1);
		messageLabel.setVisible(false);
		wordLabel.setVisible(false);
		screen.stage.addActor(messageLabel);
		screen.stage.addActor(wordLabel);
	}
	/** Slide the labels into view */
	public final void slideIn() {
		// Targets come from show; until it runs, both are (0, 0).
		Tween.to(messageLabel, 1, 0.9f).target(messagePosition.x, messagePosition.y)
			.delay(0.3f)
			.ease(aurelienribon.tweenengine.TweenEquations.easeOutBack)
			.start(game.tweenManager);
		Tween.to(wordLabel, 1, 0.9f).target(wordPosition.x, wordPosition.y)
		.delay(0.3f)
		.ease(aurelienribon.tweenengine.TweenEquations.easeOutBack)
		.start(game.tweenManager);
	}
	/** Slide the labels out of view */
	public final void slideOut() {
		Tween.to(messageLabel, 1, 0.9f).target(-messageLabel.getWidth() - 100.0f, messagePosition.y)
		.delay(0.3f)
		.ease(aurelienribon.tweenengine.TweenEquations.easeOutBack)
		.start(game.tweenManager);
		Tween.to(wordLabel, 1, 0.9f).target(screen.stage.getWidth() + wordLabel.getWidth() + 100.0f, wordPosition.y)
		.delay(0.3f)
		.ease(aurelienribon.tweenengine.TweenEquations.easeOutBack)
		.start(game.tweenManager);
	}
	/** Set the message and answer
	 * 
	 * @param message special message
	 * @param answer answer for the game screen
	 * */
	public final void show(final String message, final String answer) {
		maskedText.setLength(0);
		answerText.setLength(0);
		normalizedText.setLength(0);
		// For example, the answer "PÃO" gives masked "_ _ _ ", answer text "P Ã O " and normalized
		// "P A O ".
		final int answerLength = answer.length();
		boolean special = false;
		for (int i = 0; i < answerLength; i++) {
			charBuffer.setLength(0);
			charBuffer.append(answer.substring(i, i + 1));
			if (
				charBuffer.toString().equalsIgnoreCase(" ") 
				|| charBuffer.toString().equalsIgnoreCase("-")
			) {
				// Spaces and hyphens are never masked, so they count as revealed from the start.
				maskedText.append(charBuffer.toString());
			} else
				maskedText.append("_");
			maskedText.append(" ");
			answerText.append(charBuffer.toString());
			answerText.append(" ");
			special = false;
			// Only the listed accented letters are folded; unaccented lowercase letters keep their
			// case.
			if ("ÉÈËÊéèëê".contains(charBuffer.toString())) {
				special = true;
				normalizedText.append("E");
			} else if ("ÍÌÏÎíìïî".contains(charBuffer.toString())) {
				special = true;
				normalizedText.append("I");
			} else if ("ÁÀÂÄÃáàâäã".contains(charBuffer.toString())) {
				special = true;
				normalizedText.append("A");
			} else if ("Çç".contains(charBuffer.toString())) {
				special = true;
				normalizedText.append("C");
			} else if ("ÜÚÙüúù".contains(charBuffer.toString())) {
				special = true;
				normalizedText.append("U");
			} else if ("Ññ".contains(charBuffer.toString())) {
				special = true;
				normalizedText.append("N");
			} else if ("ÓÒÖÕóòöõÔô".contains(charBuffer.toString())) {
				special = true;
				normalizedText.append("O");
			}
			if (!special)
				normalizedText.append(charBuffer.toString());
			normalizedText.append(" ");
		}
		final int wordSize = 15;
		// Each answer character adds two to answerText, so answers of 8 or more characters
		// (length 16 and up) pass true here.
		wordLabel.setWrap(answerText.toString().length() > wordSize);
		messageLabel.setWrap(true);
		// The word text is set before the positions below read wordLabel.getWidth() and getHeight().
		updateWordLabel();
		messageLabel.setText(message);
		messagePosition.x = screen.stage.getWidth() 
				- messageLabel.getWidth() - 8.0f;
		messagePosition.y = screen.stage.getHeight() / 2.0f + 
				messageLabel.getHeight() + 10.0f;
		wordPosition.x = (screen.stage.getWidth() / 2.0f) 
				- wordLabel.getWidth() / 2.0f;
		wordPosition.y = (screen.stage.getHeight() / 2.0f) 
				- (wordLabel.getHeight() / 2.0f) - 80.0f;
		// Labels start beyond the stage edges; slideIn then moves them to the targets computed
		// above.
		messageLabel.setPosition(-messageLabel.getWidth() - 500.0f, 
				messagePosition.y);
		wordLabel.setPosition(screen.stage.getWidth() + wordLabel
				.getWidth() + 400.0f, wordPosition.y);
		messageLabel.setVisible(true);
		wordLabel.setVisible(true);
	}
	/** Determine whether the match was won */
	public final boolean isSolved() {
		// Both strings end with a space, and trimming both lets them compare equal once every slot
		// is revealed.
		return maskedText.toString().trim()
			.equalsIgnoreCase(answerText.toString().trim());
	}
	/** Check if the word display has blank spots */
	public final boolean hasBlanks() {
		return maskedText.toString().contains("_");
	}
	/** Process a letter choice
	 * 
	 * @return 2 if the letter is not in the answer, 1 if it revealed letters,
	 * 0 if it had already been revealed
	 * */
	public final int guessLetter(final String letter) {
		// This presence test is case-sensitive, while the per-position comparison below ignores
		// case.
		if (normalizedText.indexOf(letter) >= 0) {
			int len = normalizedText.length();
			int count = 0;
			int ret = 2;
			for (int i = 0; i < len; i++) {
				if (normalizedText.substring(i, i + 1)
					.equalsIgnoreCase(letter)) {
					if (maskedText.substring(i, i + 1)
						.equalsIgnoreCase("_")) {
						maskedText.replace(i, i + 1, 
							answerText.substring(i, i + 1));
					} else {
						// Any matching slot that was already showing makes the result 0, and in
						// that case the label is not refreshed here.
						ret = 0;
						count++;
					}
				}
			}
			if (count == 0) {
				updateWordLabel();
				ret = 1;
			}
			return ret;
		}
		return 2;
	}
	/** Update the display string */
	private void updateWordLabel() {
		wordLabel.setText(maskedText.toString().trim());
	}
	/** Just show the answer */
	public final void revealAnswer() {
		wordLabel.setText(answerText.toString().trim());
	}
}
