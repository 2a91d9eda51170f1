/*
 * Shows a floating "+N" label on the given screen's stage. showPoints sets the text, plays the
 * points sound and tweens the label upward past the top edge. update, when called later, hides the
 * label and recentres it once the stopwatch reads more than 2.0 whole seconds. The animating flag
 * links the two: showPoints sets it, only update clears it, and showPoints does nothing while it
 * is set.
 */
package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.screens.BaseScreen;
import com.ixnovan.guessmyword.timing.Stopwatch;

public final class PointsPopup {
	public PointsPopup(GuessGame game, BaseScreen context){
		this.game = game;
		this.context = context;
		
		LabelStyle style = new LabelStyle();
		
		style.font = this.game.assets.pointsFont.font;
		style.fontColor = Color.YELLOW;
		this.textBuffer = new StringBuffer();
		
		// The placeholder text gives the label a size so centeredX can centre it; showPoints
		// replaces it.
		this.popupLabel = new Label("+8", style);
		this.popupLabel.setPosition(context.centeredX(this.popupLabel), context.stage.getHeight() / 2.0F);
		this.popupLabel.setVisible(false);
		context.stage.addActor(this.popupLabel);
		
		this.timer = new Stopwatch();
		this.timer.reset();
		this.animating = false;
	}
	
	public void showPoints(int points){
		// A call made while a popup is still animating is dropped: showPoints(5) then
		// showPoints(3) before update clears the flag shows only "+5".
		if(!this.animating){
			this.animating = true;
			
			this.textBuffer.setLength(0);
			this.textBuffer.append("+"); this.textBuffer.append(points);
			this.popupLabel.setText(this.textBuffer.toString());
			this.popupLabel.setVisible(true);
			if(game.state.soundEnabled)
				this.game.assets.pointsSound.sound.play();
			// x stays put and y goes to stage height plus label height plus 133, above the top
			// edge, over 2.0 s after a 0.2 s delay, driven by game.tweenManager.
			Tween.to(this.popupLabel, 1, 2.0F).target(this.popupLabel.getX(), this.context.stage.getHeight() + this.popupLabel.getHeight() + 133.0F).delay(0.2F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
			this.timer.reset();
		}
	}
	
	// Hides the popup and moves it back to the centre two seconds after it was shown
	public void update(){	
		if(this.animating){
			this.timer.checkSecond();
			if(this.timer.wholeSeconds > 2.0D){
				this.animating = false;
				this.timer.reset();
				this.popupLabel.setVisible(false);
				// x is recomputed from the current width, since the new text can be wider than the
				// placeholder.
				this.popupLabel.setPosition(this.context.stage.getWidth() / 2.0F - this.popupLabel.getWidth() / 2.0F, this.context.stage.getHeight() / 2.0F);
			}
		}
	}
	
	private GuessGame game = null;
	private StringBuffer textBuffer = null; 
	public Label popupLabel = null;
	private BaseScreen context = null;
	private boolean animating = false;
	private Stopwatch timer = null; 
}
