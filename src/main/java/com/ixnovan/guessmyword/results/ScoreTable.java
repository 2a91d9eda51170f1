package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.assets.ButtonFactory;
import com.ixnovan.guessmyword.screens.BaseScreen;

/**
 * Results panel with menu, share and replay buttons. The button listeners only set public flags on
 * this object. The constructor sets those flags to false, and nothing in this class sets them
 * back.
 */
public final class ScoreTable {

	public ScoreTable(GuessGame game, BaseScreen context){
		this.active = false;
		this.game = game;
		this.context = context;
		menuClicked = false;
		replayClicked = false;
		
		this.table = ButtonFactory.createImageButton(game.assets.textures.atlas.a("score_table"));
		ImageButton menuButton = game.buttonFactory.createButton("menu_clicked", "menu_normal");
		menuButton.c(menuButton.i() / 2.0F, menuButton.j() / 2.0F);
		ImageButton replayButton = game.buttonFactory.createButton("r_play_clicked", "r_play_normal");
		replayButton.c(replayButton.i() / 2.0F, replayButton.j() / 2.0F);
		ImageButton shareButton = game.buttonFactory.createButton("share_clicked", "share_normal");
		shareButton.c(shareButton.i() / 2.0F, shareButton.j() / 2.0F);
		this.tablePosition = new Vector2();
		// This is the resting spot that showResult tweens the table to. hide keeps the same g and
		// changes only the second coordinate.
		this.tablePosition.g = context.stage.e() / 2.0F - this.table.i() / 2.0F;
		this.tablePosition.h = context.stage.f() / 2.0F - this.table.j() / 2.0F;
		// Starts above the visible area and slides down in showResult
		this.table.a(this.tablePosition.g, context.stage.f() + this.table.j() + 100.0F);
		menuButton.a(new MenuListener(this, game));
		shareButton.a(new ShareListener(this, game));
		replayButton.a(new ReplayListener(this, game));
		menuButton.a(8.0F, 10.0F);
		shareButton.a(this.table.i() / 2.0F - shareButton.i() / 2.0F - 10.0F, 10.0F);
		replayButton.a(this.table.i() - replayButton.i() - 28.0F, 10.0F);
		this.table.c(menuButton);
		// The share button is added only in single-player mode, so ShareListener can fire only
		// then.
		if(!game.music.twoPlayers) this.table.c(shareButton);
		this.table.c(replayButton);
		
		this.headerStyle = new LabelStyle();
		this.labelStyle = new LabelStyle();
				
		context.stage.a(this.table);

		this.headerStyle.a = game.assets.scoreFont.font;
		this.headerStyle.b = Color.b;
		this.scoreValue = new Label(" ", this.headerStyle);

		this.labelStyle.a = game.assets.scoreFont.font;
		this.labelStyle.a = game.assets.scoreFont.font;
		this.labelStyle.b = Color.c;
		
		// game.music.language must be 0 or 1. winnerLabel is assigned only for those values and is
		// used on the next line.
		if(game.music.language == 0)
			this.winnerLabel = new Label("PLAYER 1", this.labelStyle);
		else if(game.music.language == 1)
			this.winnerLabel = new Label("JOGADOR 1", this.labelStyle);
		this.winnerLabel.a(-14.0F, this.table.j() - this.winnerLabel.j() - 40.0F);
		this.winnerLabel.d(this.table.i());
		this.winnerLabel.a(1);
		this.scoreValue.d(this.table.i());
		this.scoreValue.a(1);
		this.scoreValue.a(-14.0F, this.table.j() / 2.0F - this.scoreValue.j() / 2.0F - 10.0F);
		this.table.c(this.winnerLabel);
		this.table.c(this.scoreValue);
	}
	
	// In two-player mode the higher of both scores is shown, with the winner named above it
	public void showResult(int points1, int points2){
		
		if(game.music.twoPlayers){
			if(points1 != points2){
				Image crownImage = new Image(this.game.assets.textures.atlas.a("coroa"));
				crownImage.a(this.table.i() / 2.0F - 15.0F - crownImage.i() / 2.0F, this.table.j() - 12.0F);
				this.table.c(crownImage);
			}
			if(game.music.language == 0){
				if(points1 > points2)
					winnerLabel.a((CharSequence) "PLAYER 1");
				else if(points1 < points2){
					winnerLabel.a((CharSequence) "PLAYER 2");
					// The single scoreValue label shows the winner's score. For example, 3 vs 7
					// sets "PLAYER 2" and shows 7.
					points1 = points2;
				} else {
					winnerLabel.a((CharSequence) "TIE!");
					winnerLabel.b(false);
				}
			} else if(game.music.language == 1){
				if(points1 > points2)
					winnerLabel.a((CharSequence) "JOGAD. 1");
				else if(points1 < points2){
					winnerLabel.a((CharSequence) "JOGAD. 2");
					points1 = points2;
				} else {
					winnerLabel.a((CharSequence) "EMPATE!");
					winnerLabel.b(false);
				}
			}
		} else {
			if(game.music.language == 0)
				winnerLabel.a((CharSequence) "SCORE");
			else if(game.music.language == 1)
				winnerLabel.a((CharSequence) "PONTOS");
		}
		
		// ShareListener reads this text back, so it must hold only the number.
		this.scoreValue.a((CharSequence) String.valueOf(points1));
		Tween.a(this.table, 1, 0.9F).a(this.tablePosition.g, this.tablePosition.h).a(TweenEquations.y_2).a(game.tweenManager);
		if(game.music.soundEnabled)
			this.game.assets.tableInSound.sound.a();
	}
	
	public void hide(){
		// The offset here is 180, while the constructor's starting offset is 100, so after hide
		// the table does not sit where it started.
		Tween.a(this.table, 1, 0.9F).a(this.tablePosition.g, this.context.stage.f() + this.table.j() + 180.0F).a(TweenEquations.y_2).a(game.tweenManager);
		if(game.music.soundEnabled)
			this.game.assets.tableOutSound.sound.a();
	}
	
	private GuessGame game = null;
	private BaseScreen context = null;
	private ImageButton table = null;
	private Vector2 tablePosition = null;
	public boolean menuClicked = false;
	public boolean replayClicked = false;
	public boolean active = false;
	private LabelStyle headerStyle = null;
	private LabelStyle labelStyle = null;
	/**
	 * Package-private so that ShareListener can read the shown score.
	 */
	Label scoreValue = null;
	private Label winnerLabel = null;
}
