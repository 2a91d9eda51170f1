/*
 * Builds a rating prompt: a centred placard button holding three choice buttons, added to the
 * current screen's stage and parked, hidden, above its top. show slides it to the centre. Each
 * choice's listener saves settings and sets dismissed; update, called every frame, then slides the
 * placard back up and clears both flags about a second later. The constructor casts
 * game.getScreen() to BaseScreen, so the current screen must be one.
 */
package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.screens.BaseScreen;
import com.ixnovan.guessmyword.timing.Stopwatch;

public final class RateDialog
{
	public ImageButton dialog = null;
	public ImageButton noButton = null;
	public ImageButton laterButton = null;
	public ImageButton yesButton = null;
	private GuessGame game = null;
	private Vector2 dialogPosition = null;
	private Stopwatch timer = null;
	
	public boolean dismissed = false;
	public boolean hiding = false;
	
	public RateDialog( final GuessGame game )
	{
		this.game = game;
		timer = new Stopwatch();
		dialog = game.buttonFactory.createButton( "rate_dialog" );
		dialog.setName( "placardImg" );
		dialog.setPosition( ( ( BaseScreen )game.getScreen() ).stage.getWidth() / 2.0f - dialog.getWidth() / 2.0f, ( ( BaseScreen )game.getScreen() ).stage.getHeight() / 2.0f - dialog.getHeight() / 2.0f );
		// Recorded while centred, before parking, so show has a target to return to.
		dialogPosition = new Vector2( dialog.getX(), dialog.getY() );
		
		laterButton = game.buttonFactory.createButton( "rate_dialog_later" );
		laterButton.setName( "btnPlay" );
		// Child positions are in the placard's own coordinates. Later is centred and 32 units
		// below the middle. No sits 5 units to its left. Yes starts half its own width plus 5
		// right of the middle, so with equal widths it sits 5 units right of later.
		laterButton.setPosition( dialog.getWidth() / 2.0f - laterButton.getWidth() / 2.0f, dialog.getHeight() / 2.0f - laterButton.getHeight() / 2.0f - 32.0f );
		laterButton.addListener( new RateLaterListener(this, game ) );
		
		noButton = game.buttonFactory.createButton( "rate_dialog_no" );
		noButton.setName( "btnEdit" );
		noButton.setPosition( laterButton.getX() - noButton.getWidth() - 5.0f, dialog.getHeight() / 2.0f - noButton.getHeight() / 2.0f - 32.0f );
		noButton.addListener( new RateNoListener( this, game ) );
		
		yesButton = game.buttonFactory.createButton( "rate_dialog_yes" );
		yesButton.setName( "btnDelete" );
		yesButton.setPosition( dialog.getWidth() / 2.0f + yesButton.getWidth() / 2.0f + 5.0f, dialog.getHeight() / 2.0f - yesButton.getHeight() / 2.0f - 32.0f );
		yesButton.addListener( new RateYesListener( this, game ) );
		dialog.addActor( laterButton );
		dialog.addActor( yesButton );
		dialog.addActor( noButton );
		
		// Parked above the top of the stage until shown
		( ( BaseScreen )game.getScreen() ).stage.addActor( dialog );
		dialog.setPosition( dialogPosition.x, ( ( BaseScreen )game.getScreen() ).stage.getHeight() + dialog.getHeight() + 100.0f );
		dismissed = false;
		hiding = false;
		dialog.setVisible( false );
		timer.reset();
	}
	
	public final void show( final TweenManager manager )
	{
		dialog.setVisible( true );
		Tween.to( dialog, 1, 0.4f ).target( dialogPosition.x, dialogPosition.y )
		.ease( TweenEquations.easeOutBack ).start( manager );
	}
	
	public final void update()
	{
		timer.checkSecond();
		
		if ( dismissed )
		{
			if ( !hiding )
			{
				hiding = true;
				// Restarts the stopwatch so the clearing delay counts from the start of the
				// slide-out.
				timer.reset();
				Tween.to( dialog, 1, 0.4f )
					.target( dialogPosition.x, ( ( BaseScreen )game.getScreen() ).stage.getHeight() + dialog.getHeight() + 100.0f )
					.ease( TweenEquations.easeOutBack ).start( game.tweenManager );
			}
			else if ( timer.wholeSeconds > 0.3f )
			{
				// wholeSeconds only grows in whole steps, so > 0.3 means at least one full second
				// has been counted since the slide-out began.
				dismissed = false;
				hiding = false;
			}
		}
	}
}
