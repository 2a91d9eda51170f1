/*
 * Counts elapsed whole seconds against System.nanoTime, while the frame deltas are summed
 * separately in accumulated.
 */
package com.ixnovan.guessmyword.timing;

// Counts whole seconds elapsed since the last reset
public class Stopwatch
{
	public float startNanos;
	public double wholeSeconds;
	public float lastElapsed;
	public float accumulated;
	
	public Stopwatch()
	{
		startNanos = System.nanoTime();
		wholeSeconds = 0;
		lastElapsed = 0;
		accumulated = 0;
		reset();
	}
	
	public void update(final float delta)
	{
		// Time comes from the clock, not delta. At most one second is counted per call, and any
		// excess past it is dropped when startNanos restarts.
		if ( ( System.nanoTime() - startNanos ) >= 1000000000 )
		{
			wholeSeconds++;
			startNanos = System.nanoTime();
		}
		accumulated += delta;
	}
	
	public final void checkSecond()
	{
		lastElapsed = System.nanoTime() - startNanos;
		
		if ( lastElapsed >= 1000000000 )
		{
			wholeSeconds++;
			startNanos = System.nanoTime();
		}
	}
	
	public final void reset()
	{
		accumulated = 0;
		wholeSeconds = 0;
		lastElapsed = 0;
		startNanos = System.nanoTime();
	}
}
