package com.ixnovan.guessmyword.timing;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.ixnovan.guessmyword.GuessGame;

/**
 * Counts down from the start minutes and seconds, taking one step for each whole second the
 * inherited stopwatch counts. Once it runs past 00:00 it sets finished and holds at zero.
 */
public final class CountdownTimer extends Stopwatch
{
	public GlyphLayout textBounds = null;
	public int elapsedSeconds = 0;
	public int startMinutes;
	public int minutes;
	public int startSeconds;
	public int seconds;
	public boolean finished;
	public boolean paused;
	
	private GuessGame game = null;
	private BitmapFont font = null;
	public StringBuffer display = null;
	
	public CountdownTimer(GuessGame game, int startMins, int startSecs)
	{
		this.game = game;
		elapsedSeconds = 0;
		startMinutes = startMins;
		minutes = startMins;
		startSeconds = startSecs;
		seconds = startSecs;
		finished = false;
		paused = false;
		display = new StringBuffer();
		font = game.assets.timerFont.font;
	}
	
	// Builds the "MM:SS" text and measures it with the timer font
	public void refreshDisplay()
	{
		// The same buffer is reused on every refresh. For example, 1 minute 5 seconds gives
		// "01:05".
		display.setLength(0);
		
		if ( minutes < 10 )
			display.append( "0" );
		
		display.append( minutes );
		display.append( ":" );
		
		if ( seconds < 10 )
			display.append( "0" );
		
		display.append( seconds );
		textBounds = new GlyphLayout( font, display.toString() );
	}
	
	@Override
	public void update(final float delta)
	{
		if ( !paused )
		{
			super.update( delta );
			
			if ( wholeSeconds >= 1 )
			{
				elapsedSeconds++;
				
				// Restart the stopwatch before stepping, so the next step is measured from this
				// one.
				reset();
				
				seconds--;
				
				// Tick sound for the last seconds of the final minute
				if ( seconds < 6 && seconds >= 0 )
					if ( game.state.soundEnabled && minutes <= 0 )
						if ( game.assets.tickSound.sound != null )
							game.assets.tickSound.sound.play();
				
				// Any further unpaused updates after finishing land here again and clamp back to
				// 00:00.
				if ( seconds < 0 && minutes <= 0 )
				{
					finished = true;
					seconds = 0;
					minutes = 0;
				}
				else if ( seconds < 0 )
				{
					// Borrow a minute, so 2:00 becomes 1:59.
					minutes--;
					
					if ( minutes < 0 )
					{
						finished = true;
						minutes = 0;
						seconds = 0;
					}
					else
						seconds = 59;
				}
			}
		}
	}
}
