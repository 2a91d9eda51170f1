/*
 * Wraps a CountdownTimer in an image button that shows its MM:SS text as a centred white label.
 * startTimer must run first, since it creates the timer and label that every other method uses.
 * runCountdown and holdCountdown toggle the pause flag, and updateTimer, called each frame,
 * advances the count and redraws the text.
 */
package com.ixnovan.guessmyword.results;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.timing.CountdownTimer;

public final class TimerButton extends ImageButton
{
	public CountdownTimer timer = null;
	public Label timeLabel = null;
	public int defaultMinutes = 1;
	public int defaultSeconds = 30;
	public int totalSeconds = 0;
	
	private GuessGame game = null;
	
	public TimerButton(final GuessGame game, final Drawable up )
	{
		super( up );
		this.game = game;
	}
	
	public final void startTimer( final int mins, final int secs )
	{
		timer = new CountdownTimer(this.game, mins, secs );
		// Created paused, so nothing counts down until runCountdown.
		timer.paused = true;
		LabelStyle ls = new LabelStyle();
		ls.font = game.assets.timerFont.font;
		ls.fontColor = Color.WHITE;
		timer.refreshDisplay();
		timeLabel = new Label( timer.display.toString(), ls );
		timeLabel.setPosition( getWidth() / 2.0f - timeLabel.getWidth() / 2.0f, getHeight() / 2.0f - timeLabel.getHeight() / 2.0f + 10.0f );
		addActor( timeLabel );
		// 1 minute 30 seconds gives 90.
		totalSeconds = mins * 60 + secs;
	}
	
	public final void runCountdown()
	{
		// Only clears the flag and leaves the stopwatch start time as it was. If a second or more
		// passed while paused, the next update steps at once.
		timer.paused = false;
	}
	
	public final void holdCountdown()
	{
		timer.paused = true;
	}
	
	@Override
	public final void reset()
	{
		// Restores the start values and leaves the timer unpaused. The stopwatch restarts too, so
		// the first second counted is a whole one.
		timer.reset();
		timer.seconds = timer.startSeconds;
		timer.minutes = timer.startMinutes;
		timer.elapsedSeconds = 0;
		timer.finished = false;
		timer.paused = false;
	}
	
	public final void updateTimer()
	{
		timer.update( Gdx.graphics.getDeltaTime() );
		timer.refreshDisplay();
		timeLabel.setText( timer.display.toString() );
		// Recentred each frame because the label's width follows its text.
		timeLabel.setPosition( getWidth() / 2.0f - timeLabel.getWidth() / 2.0f, getHeight() / 2.0f - timeLabel.getHeight() / 2.0f + 10.0f );
	}
	
	public final boolean isFinished()
	{
		return timer.finished;
	}
}
