/*
 * Lets the tween engine read and write an Actor's alpha, position or size, mapping each tween type
 * to the values it carries.
 */
package com.ixnovan.guessmyword.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

// Tween types: 0 = alpha, 1 = position, 2 = size
public final class ActorAccessor implements TweenAccessor
{
	@Override
	public final int getValues( final Object target, final int tweenType, final float[] returnValues )
	{
		// Returns how many values were written: 1 for alpha, 2 for position or size, and 0 for a
		// null target or an unknown type. returnValues therefore needs room for at least two.
		int returnValuesSize = 0;
		Actor actor = ( Actor )target;
		
		if ( actor != null )
		{
			if ( tweenType == 0 )
			{
				returnValues[0] = actor.getColor().a;
				returnValuesSize = 1;
			}
			else if ( tweenType == 1 )
			{
				returnValues[0] = actor.getX();
				returnValues[1] = actor.getY();
				returnValuesSize = 2;
			}
			else if ( tweenType == 2 )
			{
				returnValues[0] = actor.getWidth();
				returnValues[1] = actor.getHeight();
				returnValuesSize = 2;
			}
		}
		
		return returnValuesSize;
	}
	
	@Override
	public final void setValues( final Object target, final int tweenType, final float[] newValues )
	{
		Actor actor = ( Actor )target;
		
		if ( actor != null )
		{
			if ( tweenType == 0 )
			{
				// Only the last argument takes the tweened value. The other three are read back
				// from actor.getColor() unchanged.
				actor.setColor( actor.getColor().r, actor.getColor().g, actor.getColor().b, newValues[0] );
			}
			else if ( tweenType == 1 )
			{
				// Type 1 is what every Tween.to call in the results classes uses to slide actors.
				actor.setPosition( newValues[0], newValues[1] );
			}
			else if ( tweenType == 2 )
			{
				actor.setSize( newValues[0], newValues[1] );
			}
		}
	}
}
