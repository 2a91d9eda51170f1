/*
 * Builds the end-of-round results panel: an ImageButton made from the "score_table" region that
 * carries a heading label, a score label and menu, replay and, in single-player mode, share
 * buttons. The panel starts above the stage; showResult sets the heading and number and tweens it
 * to the stage centre, and hide tweens it back above. The menu and replay listeners only set
 * menuClicked or replayClicked on this object, leaving the caller to poll those flags, while the
 * share listener reads scoreValue.
 */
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
import com.ixnovan.guessmyword.screens.BaseScreen;

public final class ScoreTable {

	public ScoreTable(GuessGame game, BaseScreen context){
		// active is only initialised here; no method of this class reads or changes it.
		this.active = false;
		this.game = game;
		this.context = context;
		// Both flags start false so a new table carries no earlier click; only the listeners set
		// them true.
		menuClicked = false;
		replayClicked = false;
		
		this.table = game.buttonFactory.createRegionButton(game.assets.textures.atlas.findRegion("score_table"));
		ImageButton menuButton = game.buttonFactory.createButton("menu_clicked", "menu_normal");
		// Each button is drawn at half its natural width and height.
		menuButton.setSize(menuButton.getWidth() / 2.0F, menuButton.getHeight() / 2.0F);
		ImageButton replayButton = game.buttonFactory.createButton("r_play_clicked", "r_play_normal");
		replayButton.setSize(replayButton.getWidth() / 2.0F, replayButton.getHeight() / 2.0F);
		ImageButton shareButton = game.buttonFactory.createButton("share_clicked", "share_normal");
		shareButton.setSize(shareButton.getWidth() / 2.0F, shareButton.getHeight() / 2.0F);
		this.tablePosition = new Vector2();
		// This is the resting spot that showResult tweens the table to. hide keeps the same x and
		// changes only the second coordinate.
		this.tablePosition.x = context.stage.getWidth() / 2.0F - this.table.getWidth() / 2.0F;
		this.tablePosition.y = context.stage.getHeight() / 2.0F - this.table.getHeight() / 2.0F;
		// Starts above the visible area and slides down in showResult
		this.table.setPosition(this.tablePosition.x, context.stage.getHeight() + this.table.getHeight() + 100.0F);
		menuButton.addListener(new MenuListener(this, game));
		shareButton.addListener(new ShareListener(this, game));
		replayButton.addListener(new ReplayListener(this, game));
		// Positions are relative to the table: with table width 400 and share width 60, share x is
		// 200 - 30 - 10 = 160.
		menuButton.setPosition(8.0F, 10.0F);
		shareButton.setPosition(this.table.getWidth() / 2.0F - shareButton.getWidth() / 2.0F - 10.0F, 10.0F);
		replayButton.setPosition(this.table.getWidth() - replayButton.getWidth() - 28.0F, 10.0F);
		this.table.addActor(menuButton);
		if(!game.state.twoPlayers) this.table.addActor(shareButton);
		this.table.addActor(replayButton);
		
		this.headerStyle = new LabelStyle();
		this.labelStyle = new LabelStyle();
				
		context.stage.addActor(this.table);

		this.headerStyle.font = game.assets.scoreFont.font;
		this.headerStyle.fontColor = Color.WHITE;
		// The single space is a placeholder until showResult sets the number.
		this.scoreValue = new Label(" ", this.headerStyle);

		this.labelStyle.font = game.assets.scoreFont.font;
		this.labelStyle.fontColor = Color.BLACK;
		
		// game.state.language must be 0 or 1. winnerLabel is assigned only for those values and is
		// used on the next line.
		if(game.state.language == 0)
			this.winnerLabel = new Label("PLAYER 1", this.labelStyle);
		else if(game.state.language == 1)
			this.winnerLabel = new Label("JOGADOR 1", this.labelStyle);
		// An x of -14, with the label as wide as the table and alignment 1 (Align.center in
		// libGDX), centres the text slightly left of the table's middle.
		this.winnerLabel.setPosition(-14.0F, this.table.getHeight() - this.winnerLabel.getHeight() - 40.0F);
		this.winnerLabel.setWidth(this.table.getWidth());
		this.winnerLabel.setAlignment(1);
		this.scoreValue.setWidth(this.table.getWidth());
		this.scoreValue.setAlignment(1);
		// The score sits at the table's vertical middle, moved 10 lower.
		this.scoreValue.setPosition(-14.0F, this.table.getHeight() / 2.0F - this.scoreValue.getHeight() / 2.0F - 10.0F);
		this.table.addActor(this.winnerLabel);
		this.table.addActor(this.scoreValue);
	}
	
	// In two-player mode the higher of both scores is shown, with the winner named above it
	public void showResult(int points1, int points2){
		
		if(game.state.twoPlayers){
			if(points1 != points2){
				Image crownImage = new Image(this.game.assets.textures.atlas.findRegion("coroa"));
				// The crown is placed 15 left of the middle, with its bottom edge 12 below the
				// table's top.
				crownImage.setPosition(this.table.getWidth() / 2.0F - 15.0F - crownImage.getWidth() / 2.0F, this.table.getHeight() - 12.0F);
				this.table.addActor(crownImage);
			}
			if(game.state.language == 0){
				if(points1 > points2)
					winnerLabel.setText("PLAYER 1");
				else if(points1 < points2){
					winnerLabel.setText("PLAYER 2");
					// points1 takes the winner's score so the number shown below is the winner's:
					// 7 against 12 names player 2 and shows 12, and a tie shows the shared score.
					points1 = points2;
				} else {
					winnerLabel.setText("TIE!");
					winnerLabel.setWrap(false);
				}
			} else if(game.state.language == 1){
				if(points1 > points2)
					winnerLabel.setText("JOGAD. 1");
				else if(points1 < points2){
					winnerLabel.setText("JOGAD. 2");
					points1 = points2;
				} else {
					winnerLabel.setText("EMPATE!");
					winnerLabel.setWrap(false);
				}
			}
		} else {
			// In single-player mode points2 is not used.
			if(game.state.language == 0)
				winnerLabel.setText("SCORE");
			else if(game.state.language == 1)
				winnerLabel.setText("PONTOS");
		}
		
		this.scoreValue.setText(String.valueOf(points1));
		// The sound starts at once while the table moves over 0.9 s with no delay.
		Tween.to(this.table, 1, 0.9F).target(this.tablePosition.x, this.tablePosition.y).ease(TweenEquations.easeOutBack).start(game.tweenManager);
		if(game.state.soundEnabled)
			this.game.assets.tableInSound.sound.play();
	}
	
	public void hide(){
		// The target is 180 above the top, past the constructor's start of 100: stage 800 and
		// table 300 give 1280 against 1200.
		Tween.to(this.table, 1, 0.9F).target(this.tablePosition.x, this.context.stage.getHeight() + this.table.getHeight() + 180.0F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
		if(game.state.soundEnabled)
			this.game.assets.tableOutSound.sound.play();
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
	 * Package-private so ShareListener can read the shown score for its message.
	 */
	Label scoreValue = null;
	private Label winnerLabel = null;
}
