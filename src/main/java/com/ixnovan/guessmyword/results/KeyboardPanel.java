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
	private BaseScreen session = null;
	/** A list of the keys that represent letters */
	public Array<LabelledButton> letterButtons = null;
	/** Key images: "tecla_certa", "tecla_errada" and "tecla_normal" */
	private Drawable correctDrawable = null, wrongDrawable = null, normalDrawable = null;
	/** On-screen and off-screen positions for the buttons */
	public Array<Vector2> shownPositions = null, hiddenPositions = null;
	/** Create the empty button and position lists
	 * 
	 * @param game instance of the game
	 * @param stage game's stage
	 * @param session session of the game
	 * */
	public KeyboardPanel(GuessGame game, Stage stage, BaseScreen session) {
		this.game = game;
		this.stage = stage;
		this.session = session;
		letterButtons = new Array<LabelledButton>(26);
		shownPositions = new Array<Vector2>(26);
		hiddenPositions = new Array<Vector2>(26);
	}
	/** Reset the ImageButtons to their initial state */
	public final void resetKeys() {
		ImageButtonStyle style = new ImageButtonStyle();
		style.n = normalDrawable;
		style.l = normalDrawable;
		style.k = normalDrawable;
		// The bound is fixed at 26, so layoutKeys must have filled letterButtons before this runs.
		for (int i = 0; i < 26; i++) {
			// keyState 1 marks a key as still usable; markCorrect and markWrong act only on keys
			// in state 1 and set them to 0.
			letterButtons.a(i).keyState = 1;
			letterButtons.a(i).c(false);
			letterButtons.a(i).setStyle(style);
		}
		game.music.guess = "";
	}
	/** Mark the specified key as used, showing the "tecla_errada" image */
	public final void markCorrect(final String letter) {
		// indexOf gives -1 for a lowercase letter or a character not in the string, and then
		// nothing changes.
		final int key = "QWERTYUIOPASDFGHJKLZXCVBNM".indexOf(letter);
		// Because of the keyState check, marking the same key a second time does nothing.
		if (key != -1 && !letterButtons.a(key).B() && letterButtons.a(key).keyState == 1) {
			ImageButtonStyle style = new ImageButtonStyle();
			style.n = wrongDrawable;
			style.l = wrongDrawable;
			style.k = wrongDrawable;
			letterButtons.a(key).setStyle(style);
			letterButtons.a(key).c(true);
			letterButtons.a(key).keyState = 0;
			game.music.guess = "";
		}
	}
	/** Mark the specified key as used, showing the "tecla_certa" image */
	public final void markWrong(final String letter) {
		final int key = "QWERTYUIOPASDFGHJKLZXCVBNM".indexOf(letter);
		if (key != -1 && !letterButtons.a(key).B() && letterButtons.a(key).keyState == 1) {
			ImageButtonStyle style = new ImageButtonStyle();
			style.n = correctDrawable;
			style.l = correctDrawable;
			style.k = correctDrawable;
			letterButtons.a(key).keyState = 0;
			letterButtons.a(key).setStyle(style);
			letterButtons.a(key).c(true);
			game.music.guess = "";
		}
	}
	/** Layout the letter buttons on screen */
	public final void layoutKeys() {
		if (game == null || stage == null) return;
		correctDrawable = new TextureRegionDrawable(game.assets.textures.atlas.a("tecla_certa"));
		wrongDrawable = new TextureRegionDrawable(game.assets.textures.atlas.a("tecla_errada"));
		normalDrawable = new TextureRegionDrawable(game.assets.textures.atlas.a("tecla_normal"));
		ImageButtonStyle style = new ImageButtonStyle();
		style.n = normalDrawable;
		style.l = normalDrawable;
		style.k = normalDrawable;
		final int buttonCount = 26;
		// Rows sit at 3, 2 and 1 times button.j(); curY drops by one after keys 9 and 18.
		float curY = 3.0f;
		float curX = 0.0f;
		Vector2 tempPosition = new Vector2();
		for (int i = 0; i < buttonCount; i++) {
			LabelledButton button = new LabelledButton(
				game, style, "QWERTYUIOPASDFGHJKLZXCVBNM".substring(i, i + 1)
			);
			button.c(button.i() / 4.0f + 6.0f, button.j() / 4.0f + 6.0f);
			// each keyboard row (10, 9 and 7 keys) is centered horizontally
			if (i == 0)
				curX = (stage.e() / 2.0f) - ((10.0f * button.i()) / 2.0f);
			else if (i == 10)
				curX = (stage.e() / 2.0f) - ((9.0f * button.i()) / 2.0f);
			else if (i == 19)
				curX = (stage.e() / 2.0f) - ((7.0f * button.i()) / 2.0f);
			// With stage.e() 480 and button.i() 40, the 10-key row starts at 240 - 200 = 40, and
			// each key is 40 to the right of the previous one.
			button.a(curX, (button.j()) * curY);
			tempPosition.x = curX;
			tempPosition.y = (button.j()) * curY;
			shownPositions.a(tempPosition.a());
			// The button ends up at its hidden position, so keys start off-screen until animateIn.
			// With button.j() 50, the top row's shown y is 150 and its hidden y is -250.
			button.a(curX, -(button.j()) * curY - 100.0f);
			tempPosition.x = curX;
			tempPosition.y = -(button.j()) * curY - 100.0f;
			hiddenPositions.a(tempPosition.a());
			curX += button.i();
			letterButtons.a(button);
			stage.a(button);
			// Lowering curY after the last key of the 10-key and 9-key rows starts the next row
			// one key height lower.
			if (i == 9 || i == 18)
				curY -= 1.0f;
		}
	}
	/** Check if the pending input text is not blank */
	public final boolean hasGuess() {
		return  game.music.guess.trim().length() > 0;
	}
	/** Animates the buttons into view */
	public final void animateIn() {
		for (int i = 0; i < letterButtons.size; i++) {
			// Every key becomes usable again here, including keys already marked.
			letterButtons.a(i).keyState = 1;
			// Index i selects the target that layoutKeys recorded for the same key.
			Tween.a(letterButtons.a(i), 1, 0.9f)
				.a(shownPositions.a(i).x, shownPositions.a(i).y)
				.a(aurelienribon.tweenengine.i.y_2)
				.a(game.tweenManager);
		}
	}
	/** Animates the buttons outside the screen */
	public final void animateOut() {
		for (int i = 0; i < letterButtons.size; i++) {
			Tween.a(letterButtons.a(i), 1, 0.9f)
				.a(hiddenPositions.a(i).x, hiddenPositions.a(i).y)
				.a(aurelienribon.tweenengine.i.y_2)
				.a(game.tweenManager);
		}
	}
}
