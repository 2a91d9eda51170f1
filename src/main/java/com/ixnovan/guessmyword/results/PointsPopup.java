package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.screens.BaseScreen;
import com.ixnovan.guessmyword.timing.Stopwatch;

/**
 * A "+N" label shown for one award at a time, then hidden and reset by update.
 */
public final class PointsPopup {
	public PointsPopup(GuessGame game, BaseScreen context){
		this.game = game;
		this.context = context;
		
		LabelStyle style = new LabelStyle();
		
		style.a = this.game.assets.pointsFont.font;
		style.b = Color.l;
		this.textBuffer = new StringBuffer();
		
		// The initial text is replaced on every showPoints call.
		this.popupLabel = new Label("+8", style);
		this.popupLabel.a(context.centerX(this.popupLabel), context.stage.f() / 2.0F);
		this.popupLabel.a(false);
		context.stage.a(this.popupLabel);
		
		this.timer = new Stopwatch();
		this.timer.reset();
		this.animating = false;
	}
	
	public void showPoints(int points){
		// Calls made while a popup is animating are dropped, not queued. For example,
		// showPoints(5) during an earlier popup shows nothing.
		if(!this.animating){
			this.animating = true;
			
			// The buffer is reused, so it is cleared first to keep texts from piling up, such as
			// "+3+5".
			this.textBuffer.setLength(0);
			this.textBuffer.append("+"); this.textBuffer.append(points);
			this.popupLabel.a((CharSequence) this.textBuffer.toString());
			this.popupLabel.a(true);
			if(game.music.soundEnabled)
				this.game.assets.pointsSound.sound.a();
			((Tween) Tween.a(this.popupLabel, 1, 2.0F).a(this.popupLabel.g(), this.context.stage.f() + this.popupLabel.j() + 133.0F).a(0.2F)).a(TweenEquations.y_2).a(game.tweenManager);
			this.timer.reset();
		}
	}
	
	// Hides the popup and moves it back to the centre two seconds after it was shown
	public void update(){	
		if(this.animating){
			this.timer.update();
			if(this.timer.wholeSeconds > 2.0D){
				this.animating = false;
				this.timer.reset();
				this.popupLabel.a(false);
				// Resets the position so the next showPoints tween starts from the same place.
				this.popupLabel.a(this.context.stage.e() / 2.0F - this.popupLabel.i() / 2.0F, this.context.stage.f() / 2.0F);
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
