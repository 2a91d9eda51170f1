package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.screens.BaseScreen;
import com.ixnovan.guessmyword.timing.Stopwatch;

/**
 * Three-button dialog parked above the stage. show slides it to the centre. When a listener sets
 * dismissed, update slides it back up.
 */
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
		dialog.a( "placardImg" );
		dialog.a( ( ( BaseScreen )game.f() ).stage.e() / 2.0f - dialog.i() / 2.0f, ( ( BaseScreen )game.f() ).stage.f() / 2.0f - dialog.j() / 2.0f );
		// The centred spot is saved as the show target before the dialog is parked.
		dialogPosition = new Vector2( dialog.g(), dialog.h() );
		
		laterButton = game.buttonFactory.createButton( "rate_dialog_later" );
		laterButton.a( "btnPlay" );
		// Later is centred and 32 below the middle. No sits to its left with a 5-unit gap, and Yes
		// sits to the right.
		laterButton.a( dialog.i() / 2.0f - laterButton.i() / 2.0f, dialog.j() / 2.0f - laterButton.j() / 2.0f - 32.0f );
		laterButton.a( new RateLaterListener(this, game ) );
		
		noButton = game.buttonFactory.createButton( "rate_dialog_no" );
		noButton.a( "btnEdit" );
		noButton.a( laterButton.g() - noButton.i() - 5.0f, dialog.j() / 2.0f - noButton.j() / 2.0f - 32.0f );
		noButton.a( new RateNoListener( this, game ) );
		
		yesButton = game.buttonFactory.createButton( "rate_dialog_yes" );
		yesButton.a( "btnDelete" );
		yesButton.a( dialog.i() / 2.0f + yesButton.i() / 2.0f + 5.0f, dialog.j() / 2.0f - yesButton.j() / 2.0f - 32.0f );
		yesButton.a( new RateYesListener( this, game ) );
		dialog.c( laterButton );
		dialog.c( yesButton );
		dialog.c( noButton );
		
		// Parked above the top of the stage until shown
		( ( BaseScreen )game.f() ).stage.a( dialog );
		// 100 units above the stage top. The hide tween returns to this same spot.
		dialog.a( dialogPosition.g, ( ( BaseScreen )game.f() ).stage.f() + dialog.j() + 100.0f );
		dismissed = false;
		hiding = false;
		dialog.a( false );
		timer.reset();
	}
	
	public final void show( final TweenManager manager )
	{
		dialog.a( true );
		Tween.a( dialog, 1, 0.4f ).a( dialogPosition.g, dialogPosition.h )
		.ease( TweenEquations.y_2 ).start( manager );
	}
	
	public final void update()
	{
		// Must run every frame so the post-hide wait can advance.
		timer.checkSecond();
		TweenManager manager = game.tweenManager;
		
		// The hide tween starts only once, while hiding is false. wholeSeconds grows in steps of
		// one, so the flags clear after one full second and another dismiss then works.
		if ( dismissed )
		{
			if ( !hiding )
			{
				hiding = true;
				timer.reset();
				Tween.a( dialog, 1, 0.4f )
					.a( dialogPosition.g, ( ( BaseScreen )game.f() ).stage.f() + dialog.j() + 100.0f )
					.ease( TweenEquations.y_2 ).start( manager );
			}
			else if ( timer.wholeSeconds > 0.3f )
			{
				dismissed = false;
				hiding = false;
			}
		}
	}
}
