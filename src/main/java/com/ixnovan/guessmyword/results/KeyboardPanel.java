package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.screens.BaseScreen;

/**
 * Holds 26 letter keys in "QWERTYUIOPASDFGHJKLZXCVBNM" order, so an index into letterButtons,
 * shownPositions or hiddenPositions, or into that string, refers to the same key.
 */
public final class KeyboardPanel {
	/** Internal reference to client class */
	private GuessGame game = null;
	/** Internal reference to client stage */
	private Stage stage = null;
	/** Internal reference to client screen */
	private BaseScreen screen = null;
	/** A list of the keys that represent letters */
	public Array<LetterButton> letterButtons = null;
	/** Key images: "tecla_certa", "tecla_errada" and "tecla_normal" */
	private Drawable correctDrawable = null, wrongDrawable = null, normalDrawable = null;
	/** On-screen and off-screen positions for the buttons */
	public Array<Vector2> shownPositions = null, hiddenPositions = null;
	/** Create the empty button and position lists
	 * 
	 * @param game instance of the game
	 * @param stage game's stage
	 * @param screen screen of the game
	 * */
	public KeyboardPanel(GuessGame game, Stage stage, BaseScreen screen) {
		this.game = game;
		this.stage = stage;
		this.screen = screen;
		letterButtons = new Array<LetterButton>(26);
		shownPositions = new Array<Vector2>(26);
		hiddenPositions = new Array<Vector2>(26);
	}
	/** Reset the ImageButtons to their initial state */
	public final void resetKeys() {
		ImageButtonStyle style = new ImageButtonStyle();
		style.imageChecked = normalDrawable;
		style.imageDown = normalDrawable;
		style.imageUp = normalDrawable;
		// The bound is fixed at 26, so layoutKeys must have filled letterButtons before this runs.
		for (int i = 0; i < 26; i++) {
			// enabled 1 marks a key as still usable; markCorrect and markWrong act only on keys
			// in state 1 and set them to 0.
			letterButtons.get(i).enabled = 1;
			letterButtons.get(i).setDisabled(false);
			letterButtons.get(i).setStyle(style);
		}
		game.state.pendingGuess = "";
	}
	/** Mark the specified key as used, showing the "tecla_certa" image */
	public final void markCorrect(final String letter) {
		// indexOf gives -1 for a lowercase letter or a character not in the string, and then
		// nothing changes.
		final int key = "QWERTYUIOPASDFGHJKLZXCVBNM".indexOf(letter);
		// Because of the enabled check, marking the same key a second time does nothing.
		if (key != -1 && !letterButtons.get(key).isDisabled() && letterButtons.get(key).enabled == 1) {
			ImageButtonStyle style = new ImageButtonStyle();
			style.imageChecked = correctDrawable;
			style.imageDown = correctDrawable;
			style.imageUp = correctDrawable;
			letterButtons.get(key).setStyle(style);
			letterButtons.get(key).setDisabled(true);
			letterButtons.get(key).enabled = 0;
			game.state.pendingGuess = "";
		}
	}
	/** Mark the specified key as used, showing the "tecla_errada" image */
	public final void markWrong(final String letter) {
		final int key = "QWERTYUIOPASDFGHJKLZXCVBNM".indexOf(letter);
		if (key != -1 && !letterButtons.get(key).isDisabled() && letterButtons.get(key).enabled == 1) {
			ImageButtonStyle style = new ImageButtonStyle();
			style.imageChecked = wrongDrawable;
			style.imageDown = wrongDrawable;
			style.imageUp = wrongDrawable;
			letterButtons.get(key).enabled = 0;
			letterButtons.get(key).setStyle(style);
			letterButtons.get(key).setDisabled(true);
			game.state.pendingGuess = "";
		}
	}
	/** Layout the letter buttons on screen */
	public final void layoutKeys() {
		if (game == null || stage == null) return;
		correctDrawable = new TextureRegionDrawable(game.assets.textures.atlas.findRegion("tecla_certa"));
		wrongDrawable = new TextureRegionDrawable(game.assets.textures.atlas.findRegion("tecla_errada"));
		normalDrawable = new TextureRegionDrawable(game.assets.textures.atlas.findRegion("tecla_normal"));
		ImageButtonStyle style = new ImageButtonStyle();
		style.imageChecked = normalDrawable;
		style.imageDown = normalDrawable;
		style.imageUp = normalDrawable;
		final int buttonCount = 26;
		// Rows sit at 3, 2 and 1 times button.getHeight(); curY drops by one after keys 9 and 18.
		float curY = 3.0f;
		float curX = 0.0f;
		Vector2 tempPosition = new Vector2();
		for (int i = 0; i < buttonCount; i++) {
			LetterButton button = new LetterButton(
				game, style, "QWERTYUIOPASDFGHJKLZXCVBNM".substring(i, i + 1)
			);
			button.setSize(button.getWidth() / 4.0f + 6.0f, button.getHeight() / 4.0f + 6.0f);
			// each keyboard row (10, 9 and 7 keys) is centered horizontally
			if (i == 0)
				curX = (stage.getWidth() / 2.0f) - ((10.0f * button.getWidth()) / 2.0f);
			else if (i == 10)
				curX = (stage.getWidth() / 2.0f) - ((9.0f * button.getWidth()) / 2.0f);
			else if (i == 19)
				curX = (stage.getWidth() / 2.0f) - ((7.0f * button.getWidth()) / 2.0f);
			// With stage.getWidth() 480 and button.getWidth() 40, the 10-key row starts at 240 - 200 = 40, and
			// each key is 40 to the right of the previous one.
			button.setPosition(curX, (button.getHeight()) * curY);
			tempPosition.x = curX;
			tempPosition.y = (button.getHeight()) * curY;
			shownPositions.add(tempPosition.cpy());
			// The button ends up at its hidden position, so keys start off-screen until animateIn.
			// With button.getHeight() 50, the top row's shown y is 150 and its hidden y is -250.
			button.setPosition(curX, -(button.getHeight()) * curY - 100.0f);
			tempPosition.x = curX;
			tempPosition.y = -(button.getHeight()) * curY - 100.0f;
			hiddenPositions.add(tempPosition.cpy());
			curX += button.getWidth();
			letterButtons.add(button);
			stage.addActor(button);
			// Lowering curY after the last key of the 10-key and 9-key rows starts the next row
			// one key height lower.
			if (i == 9 || i == 18)
				curY -= 1.0f;
		}
	}
	/** Check if the pending input text is not blank */
	public final boolean hasGuess() {
		return  game.state.pendingGuess.trim().length() > 0;
	}
	/** Animates the buttons into view */
	public final void animateIn() {
		for (int i = 0; i < letterButtons.size; i++) {
			// Every key becomes usable again here, including keys already marked.
			letterButtons.get(i).enabled = 1;
			// Index i selects the target that layoutKeys recorded for the same key.
			Tween.to(letterButtons.get(i), 1, 0.9f)
				.target(shownPositions.get(i).x, shownPositions.get(i).y)
				.ease(aurelienribon.tweenengine.TweenEquations.easeOutBack)
				.start(game.tweenManager);
		}
	}
	/** Animates the buttons outside the screen */
	public final void animateOut() {
		for (int i = 0; i < letterButtons.size; i++) {
			Tween.to(letterButtons.get(i), 1, 0.9f)
				.target(hiddenPositions.get(i).x, hiddenPositions.get(i).y)
				.ease(aurelienribon.tweenengine.TweenEquations.easeOutBack)
				.start(game.tweenManager);
		}
	}
}
