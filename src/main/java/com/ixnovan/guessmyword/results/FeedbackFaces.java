package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.screens.BaseScreen;

/**
 * Happy and sad images share one target position. setHappyVisible keeps exactly one of them shown.
 */
public final class FeedbackFaces
{
	public Image happyImage = null;
	public Image sadImage = null;
	private BaseScreen screen = null;
	private GuessGame game = null;
	private Vector2 position = null;
	
	public FeedbackFaces(final GuessGame game, final BaseScreen screen )
	{
		this.game = game;
		this.screen = screen;
		TextureRegionDrawable happyDrawable = new TextureRegionDrawable( game.assets.b.a.a( "happy" ) );
		TextureRegionDrawable sadDrawable = new TextureRegionDrawable( game.assets.b.a.a( "sad" ) );
		happyImage = new Image( happyDrawable );
		sadImage = new Image( sadDrawable );
		
		// When game.music.c is set, the images sit 30 units in from the right edge. Otherwise they
		// are centred horizontally. In both cases the top is 180 units below the stage top.
		if ( game.music.c )
			position = new Vector2( screen.stage.e() - happyImage.i() - 30.0f, screen.stage.f() - happyImage.j() - 180.0f );
		else
			position = new Vector2( screen.stage.e() / 2.0f - happyImage.i() / 2.0f, screen.stage.f() - happyImage.j() - 180.0f );
		
		// Happy starts just above the stage top. Sad starts at the target but stays hidden.
		happyImage.a( position.g, screen.stage.f() + happyImage.j() );
		sadImage.a( position.g, position.h );
		screen.stage.a( happyImage );
		screen.stage.a( sadImage );
		sadImage.a( false );
		happyImage.a( true );
	}
	
	public final void slideIn()
	{
		// Both are tweened to the same target, so whichever one is visible arrives there.
		Tween.a( happyImage, 1, 0.9f ).a( position.g, position.h ).ease( TweenEquations.y_2 ).a( 0.1f ).start( game.tweenManager );
		Tween.a( sadImage, 1, 0.9f ).a( position.g, position.h ).ease( TweenEquations.y_2 ).a( 0.1f ).start( game.tweenManager );
	}
	
	public final void slideOut()
	{
		// Both move just above the stage top, mirroring where happy started.
		Tween.a( sadImage, 1, 0.9f ).a( position.g, screen.stage.f() + sadImage.j() )
				.ease( TweenEquations.y_2 ).a( 0.1f ).start( game.tweenManager );
		Tween.a( happyImage, 1, 0.9f ).a( position.g, screen.stage.f() + happyImage.j() )
				.ease( TweenEquations.y_2 ).a( 0.1f ).start( game.tweenManager );
	}
	
	public final void setHappyVisible( final boolean state )
	{
		sadImage.a( !state );
		happyImage.a( state );
	}
}
