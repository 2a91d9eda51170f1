package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Array;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.constants.WordData;
import com.ixnovan.guessmyword.screens.BaseScreen;
import com.ixnovan.guessmyword.timing.Stopwatch;

/**
 * Turn banner that slides to the middle and waits about two counted seconds. It then leaves
 * through the top.
 */
public final class TurnIndicator
{
	private int currentPlayer = 0;
	private BaseScreen screen = null;
	private GuessGame game = null;
	private Array<ImageButton> turnImages = null;
	private Array<Vector2> turnPositions = null;
	private Stopwatch timer = null;
	
	public boolean animating = false;
	
	public TurnIndicator(final GuessGame game, final BaseScreen screen )
	{
		currentPlayer = 0;
		this.game = game;
		this.screen = screen;
		animating = false;
		turnImages = new Array<ImageButton>();
		// Index 0 holds the player 2 image and index 1 the player 1 image. showTurn uses the same
		// indexes.
		turnImages.a( game.buttonFactory.createRegionButton( game.assets.b.a.a( "player_2_turn_"
				+ WordData.languageCodes[game.music.e] ) ) );
		turnImages.a( game.buttonFactory.createRegionButton( game.assets.b.a.a( "player_1_turn_"
				+ WordData.languageCodes[game.music.e] ) ) );
		// Both start fully below the stage, 180 units past the bottom edge.
		turnImages.a( 0 ).a( screen.stage.e() / 2.0f - turnImages.a( 0 ).i() / 2.0f,
				-turnImages.a( 0 ).j() - 180.0f );
		turnImages.a( 1 ).a( screen.stage.e() / 2.0f - turnImages.a( 1 ).i() / 2.0f,
				-turnImages.a( 1 ).j() - 180.0f );
		turnPositions = new Array<Vector2>();
		// Target y is the stage middle plus half the image height, minus 50.
		turnPositions.a( new Vector2( turnImages.a( 0 ).g(), screen.stage.f() / 2.0f + turnImages.a( 0 ).j() / 2.0f - 50.0f ) );
		turnPositions.a( new Vector2( turnImages.a( 1 ).g(), screen.stage.f() / 2.0f + turnImages.a( 1 ).j() / 2.0f - 50.0f ) );
		timer = new Stopwatch();
		
		screen.stage.a( turnImages.a( 0 ) );
		screen.stage.a( turnImages.a( 1 ) );
	}
	
	public final void update()
	{
		if ( animating )
		{
			timer.checkSecond();
			
			// After the banner has been shown long enough, move it off the top
			if ( timer.wholeSeconds >= 1.9f )
			{
				Tween.a( turnImages.a( currentPlayer ), 1, 0.9f )
				.a( turnPositions.a( currentPlayer ).g, screen.stage.f()
						+ turnImages.a( currentPlayer ).j() + 100.0f )
						.ease( TweenEquations.y_2 ).start( game.tweenManager );
				
				if ( game.music.b )
					game.assets.q.a.a();
						
				// Cleared so the exit tween and sound start only once.
				animating = false;
			}
		}
	}
	
	/**
	 * Calling this again restarts the wait for the chosen banner.
	 */
	public final void showTurn( final int player )
	{
		currentPlayer = player;
		animating = true;
		timer.reset();
		Tween.a( turnImages.a( currentPlayer ), 1, 0.9f )
		.a( turnPositions.a( currentPlayer ).g, turnPositions.a( currentPlayer ).h ).ease( TweenEquations.y_2 ).start( game.tweenManager );
		
		if ( game.music.b )
			game.assets.p.a.a();
	}
}
