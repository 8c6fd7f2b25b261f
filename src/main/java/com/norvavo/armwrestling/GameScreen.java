/*
 * Round result screen. On its first update it splits ModeSelectScreen.elapsedSeconds, totalScore
 * and their ratio into single-character digit displays and centres each row, then loads the win or
 * loss text and, while retryButton is not loaded, the three buttons and digit textures. Touches on
 * menu, retry or next reset ModeSelectScreen's static round fields as needed and switch screens,
 * counting screen changes so an ad is offered once more than ten have built up. present draws the
 * frame, result text, the three number rows and the buttons every frame. Most fields are static,
 * so they carry over between instances of this screen.
 */
package com.norvavo.armwrestling;

import game.framework.Game;
import game.framework.Graphics;
import game.framework.PixelFormat;
import game.framework.Screen;
import game.framework.TouchEvent;
import android.util.Log;

import java.util.List;

public class GameScreen extends Screen {
	
	public static Button retryButton=new Button();
	public static Button menuButton=new Button();
	public static Button nextButton=new Button();
	/**
	 * 1 selects the win layout (next button, won text); any other value gives the loss layout, but
	 * retry only acts when the value is 2.
	 */
	public static int roundResult=1;

	/**
	 * Time row: one display per character (hundreds, tens, ones, dot, tenths, hundredths), so each
	 * can be hidden and placed on its own.
	 */
	public static NumberDisplayAlt scoreHundreds=new NumberDisplayAlt();
	public static NumberDisplayAlt scoreTens=new NumberDisplayAlt();
	public static NumberDisplayAlt scoreOnes=new NumberDisplayAlt();
	public static NumberDisplayAlt scoreDot=new NumberDisplayAlt();
	public static NumberDisplayAlt scoreTenths=new NumberDisplayAlt();
	public static NumberDisplayAlt scoreHundredths=new NumberDisplayAlt(); 
	
	/**
	 * The total score row has whole digits only, with no dot or fraction.
	 */
	public static NumberDisplayAlt totalHundreds=new NumberDisplayAlt();
	public static NumberDisplayAlt totalTens=new NumberDisplayAlt();
	public static NumberDisplayAlt totalOnes=new NumberDisplayAlt();
	
	/**
	 * Row for totalScore per elapsed second, laid out like the time row.
	 */
	public static NumberDisplayAlt ratioHundreds=new NumberDisplayAlt();
	public static NumberDisplayAlt ratioTens=new NumberDisplayAlt();
	public static NumberDisplayAlt ratioOnes=new NumberDisplayAlt();
	public static NumberDisplayAlt ratioDot=new NumberDisplayAlt();
	public static NumberDisplayAlt ratioTenths=new NumberDisplayAlt();
	public static NumberDisplayAlt ratioHundredths=new NumberDisplayAlt();

	
	/**
	 * Source for the total and ratio rows; read only while the layout block runs.
	 */
	public static double totalScore=0.0;
	
	//layout only useable one time
	public static boolean needsLayout = true;
	public static boolean buttonsLoaded = true;
	/**
	 * Computed once, when the class is initialized, so GameConfig.screenHeight must already be set
	 * by then. It is the same value that update passes to setDigitSize before truncation, so
	 * widths in units line up with the digitWidth offsets used for the origins.
	 */
	public static double unitSize = GameConfig.screenHeight * .039583333;
	/**
	 * Scratch width and left edge, recomputed for each of the three rows in turn.
	 */
	public static double textWidth = Double.NaN;
	public static int textX = 0;

	public static double elapsedSeconds=0.0;


	public GameScreen(Game game) {
		super(game);
	}
	public static void init(){

		
		
	}

	/**
	 * Scratch digit values, reused for all three rows in turn.
	 */
	int hundreds,tens,ones,tenths,hundredths;
	
	/**
	 * Reused too: whole seconds, then time hundredths, then the whole ratio, then ratio
	 * hundredths.
	 */
	int time=0;
	double timeValue=0.0;
	double totalValue=0.0;
	double ratioValue=0.0;
	
	@Override
	public void onBackPressed() {
		game.goBack();
	}
	
	@Override
	public void update(float deltaTime) {
		
		
		// The digit size is static in NumberDisplayAlt, so this one call sets it for every
		// display; it runs on each update, before the layout reads digitWidth.
		scoreHundreds.setDigitSize(GameConfig.screenHeight * .039583333, GameConfig.screenHeight * .045833333);
		
		
		
		/**
		 * Setup for round result layout
		 */
		
		if(needsLayout){
			
			// This block runs only while needsLayout is true. The flag is static and cleared at
			// the end of the block, so the layout is computed once and shared by later instances.
			GameConfig.roundState = 36;
			
			ModeSelectScreen. initialized = false;

			// Leading digits start hidden and are turned on only when needed, so 7.25 shows as
			// 7.25, not 007.25.
			scoreHundreds.visible = false;
			scoreTens.visible = false;

			
			
			/*
			 * This is for the actual time 
			 */
			time=(int)ModeSelectScreen.elapsedSeconds;
			// Digit split: 137 seconds gives hundreds 1, tens (137-100)/10 = 3, ones 7.
			hundreds=(time/100);
			tens=((time-hundreds*100)/10);
			ones=(time%10);

			// Each branch centres only the visible slots. textWidth is their span in units, and
			// the extra shift pushes the hidden slots off to the left. With one digit, textX = W/2
			// - 1.75u - 2u, so ones lands at textX + 2u = W/2 - 1.75u, and the 3.5-unit run from
			// ones to hundredths is centred.
			if(hundreds>0){ 
				
				///layout with 3 digits
				textWidth = unitSize * 5.5;
				textX = (int) (GameConfig.screenWidth / 2 - textWidth / 2 - unitSize * 0);

				scoreHundreds.visible = true;
				scoreTens.visible = true;
			
			}else if(tens>0){ 
				
				///layout with 2 digits
				textWidth = unitSize * 4.5;
				textX = (int) (GameConfig.screenWidth / 2 - textWidth / 2 - unitSize * 1);

				scoreTens.visible = true;
			
			
			}else { 

				///layout with 1 digits
				textWidth = unitSize * 3.5;
				textX = (int) (GameConfig.screenWidth / 2 - textWidth / 2 - unitSize * 2);			
			}


			
			
			scoreHundreds.setText(""+hundreds);
			scoreTens.setText(""+tens);
			scoreOnes.setText(""+ones);
			scoreDot.setText(".");
			
			// Hundredths are truncated, not rounded. 137.456 gives 45, so the tenths digit is 4
			// and the hundredths digit is 5. The 1e-9 keeps 26.9, held as 26.8999..., at 90.
			time=(int) ((ModeSelectScreen.elapsedSeconds-time)*100 + 1e-9);
			tenths=(time/10);
			hundredths=(time%10);
			
			scoreTenths.setText(""+tenths);
			scoreHundredths.setText(""+hundredths);
			
			int displayY = (int) (GameConfig.screenHeight * .4625);

			// Slots step by digitWidth, but the dot takes half a slot, so tenths start at 3.5
			// widths and hundredths at 4.5.
			scoreHundreds.setOrigin(textX, displayY);
			scoreTens.setOrigin(textX + NumberDisplayAlt.digitWidth, displayY );
			scoreOnes.setOrigin(textX + NumberDisplayAlt.digitWidth * 2, displayY);
			scoreDot.setOrigin(textX + NumberDisplayAlt.digitWidth * 3, displayY);
			scoreTenths.setOrigin(textX + NumberDisplayAlt.digitWidth * 3.5, displayY);
			scoreHundredths.setOrigin(textX + NumberDisplayAlt.digitWidth * 4.5, displayY);
			

			/*
			 * This is for totalScore
			 */
			
			
			hundreds=(int) (totalScore/100);
			// The cast covers only totalScore - hundreds*100; that int is then divided by 10.
			tens=(int) (totalScore-hundreds*100)/10;
			ones=(int) (totalScore%10);

			totalHundreds.visible=false;
			totalTens.visible=false;
			
			// Whole-number row, so the widths are 3, 2 and 1 units. With one digit the ones slot,
			// at textX + 2u, sits at W/2 - 0.5u, which centres it.
			if(hundreds>0){ 
				
				///layout with 3 digits
				textWidth = unitSize * 3;
				textX = (int) (GameConfig.screenWidth / 2 - textWidth / 2 - unitSize * 0);

				totalHundreds.visible=true;
				totalTens.visible=true;
			
			}else if(tens>0){ 
				
				///layout with 2 digits

				textWidth = unitSize * 2;
				textX = (int) (GameConfig.screenWidth / 2 - textWidth / 2 - unitSize * 1);

				totalTens.visible=true;
			
			
			}else { 
				Log.d("1digit"," ");
				///layout with 1 digits

				textWidth = unitSize * 1;
				textX = (int) (GameConfig.screenWidth / 2 - textWidth / 2 - unitSize * 2);			
			}

			totalHundreds.setText(""+hundreds);
			totalTens.setText(""+tens);
			totalOnes.setText(""+ones);
			
			displayY = (int) (GameConfig.screenHeight * .633333333);
			totalHundreds.setOrigin(textX, displayY);
			totalTens.setOrigin(textX + NumberDisplayAlt.digitWidth,  displayY );
			totalOnes.setOrigin(textX + NumberDisplayAlt.digitWidth * 2, displayY);
			

			/*
			 * This is for ratio 
			 */
			
			displayY = (int) (GameConfig.screenHeight * .75);
			
			
			// Whole part of the ratio. If elapsedSeconds is 0, the double division gives infinity
			// (NaN when totalScore is also 0), which the int cast turns into Integer.MAX_VALUE or
			// 0. Example: 50 over 12 seconds is 4.1666..., so time is 4.
			time=(int) (totalScore/ModeSelectScreen.elapsedSeconds);
			
			ratioHundreds.visible=false;
			ratioTens.visible=false;
			
			hundreds=time/100;
			tens=(time-hundreds*100)/10;
			ones=(time%10);

			

			if(hundreds>0){ 
				
				///layout with 3 digits
				textWidth = unitSize * 5.5;
				textX = (int) (GameConfig.screenWidth / 2 - textWidth / 2 - unitSize * 0);

				ratioHundreds.visible=true;
				ratioTens.visible=true;
			
			}else if(tens>0){ 
				
				///layout with 2 digits
				textWidth = unitSize * 4.5;
				textX = (int) (GameConfig.screenWidth / 2 - textWidth / 2 - unitSize * 1);

				ratioTens.visible=true;
			
			
			}else { 

				///layout with 1 digits
				textWidth = unitSize * 3.5;
				textX = (int) (GameConfig.screenWidth / 2 - textWidth / 2 - unitSize * 2);			
			}
			

			ratioHundreds.setText(""+hundreds);
			ratioTens.setText(""+tens);
			ratioOnes.setText(""+ones);
			ratioDot.setText(".");
			
			// Same truncation as the time row: 4.1666... leaves 16, so tenths is 1 and hundredths
			// is 6.
			time=(int) ((totalScore/ModeSelectScreen.elapsedSeconds-time)*100 + 1e-9);
			tenths=(time/10);
			hundredths=(time%10);
			
			
			ratioTenths.setText(""+tenths);
			ratioHundredths.setText(""+hundredths);
			
			ratioHundreds.setOrigin(textX, displayY);
			ratioTens.setOrigin(textX + NumberDisplayAlt.digitWidth, displayY );
			ratioOnes.setOrigin(textX + NumberDisplayAlt.digitWidth * 2, displayY);
			ratioDot.setOrigin(textX + NumberDisplayAlt.digitWidth * 3, displayY);
			ratioTenths.setOrigin(textX + NumberDisplayAlt.digitWidth * 3.5, displayY);
			ratioHundredths.setOrigin(textX + NumberDisplayAlt.digitWidth * 4.5, displayY);
					
			
			
			// Cleared last so the block runs only once; since the flag is static, it stays cleared
			// for new GameScreen instances as well.
			needsLayout=false;
		}
		
		
	
		
		
		
		Graphics g = game.getGraphics();
		
		// menuSetup is per instance and starts false, so each new result screen runs setupResult
		// on its first update, after the layout block.
		if(!menuSetup) {
			setupResult(g);
		}

		
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().flushEvents();
		
		int len = touchEvents.size();
		// Touches are handled in arrival order, and each one is tested against all three buttons.
		for (int i = 0; i < len; i++) {
			if(touchEvents.size()==0)break;
			TouchEvent touchEvent = touchEvents.get(i);
			handleTouch(touchEvent);
		}
		
	}

	
	
	boolean menuSetup = false;
	
	/**
	 * Button visibility is set on every call: a win (roundResult 1) shows next, anything else
	 * shows retry; the menu button's visibility is not changed.
	 */
	public void setupResult(Graphics g) {
		
		//turn on / turn off buttons 
		
		if(roundResult==1) {
			retryButton.visible=false;
			nextButton.visible=true;
			
		}
		else {
			retryButton.visible=true;
			nextButton.visible=false;
		
		}		

		
		// The result text is loaded for each new instance because its file depends on roundResult.
		// The button sizes, button images and digit textures are loaded only while
		// retryButton.loaded is false.
		if(!menuSetup) {

			ModeSelectScreen. initialized = false;
			if(roundResult==1) {
				ImageAssets.resultText = g.loadTexture("other/wonText.png",PixelFormat.ARGB4444,(int) (GameConfig.screenHeight * .333333333),(int) (GameConfig.screenHeight * .375));			
			}
			else{
				ImageAssets.resultText = g.loadTexture("other/lostText.png",PixelFormat.ARGB4444,(int) (GameConfig.screenHeight * .333333333),(int) (GameConfig.screenHeight * .375));		
				
			}
		
			
			
			/* 
			 * Set button positions
			 */
			if(!retryButton.loaded) {
				
				
				///Set button size here
				retryButton.setSize((int) (GameConfig.screenWidth * .171875),(int) (GameConfig.screenWidth * .171875));
				// Each button is a square 0.171875 screen widths on a side; at 640 pixels wide
				// that is 110.
				menuButton.setSize((int) (GameConfig.screenWidth * .171875),(int) (GameConfig.screenWidth * .171875));
				nextButton.setSize((int) (GameConfig.screenWidth * .171875),(int) (GameConfig.screenWidth * .171875));			
				
				
				
				///Load buttons here
				menuButton.loadImages(g,"other/buttonMenuU.png","other/buttonMenuD.png");
				retryButton.loadImages(g,"other/buttonRetryU.png","other/buttonRetryD.png");	
				nextButton.loadImages(g,"other/buttonNextU.png","other/buttonNextD.png");	

				
				// Menu sits one and a half widths left of centre, and retry or next half a width
				// right, leaving one width between them. At W 640 with width 110, menu is at 155
				// and retry at 375, so the pair spans 155 to 485 around 320.
				menuButton.setPositionX((int) (GameConfig.screenWidth/2-menuButton.width*1.5));
				retryButton.setPositionX(GameConfig.screenWidth/2+menuButton.width/2);				
				// Next and retry share one spot; setupResult makes only one of them visible.
				nextButton.setPositionX(GameConfig.screenWidth/2+menuButton.width/2);				

				menuButton.setPositionY((int) (GameConfig.screenHeight * .26250));
				retryButton.setPositionY((int) (GameConfig.screenHeight * .26250));
				nextButton.setPositionY((int) (GameConfig.screenHeight * .2625));
			
				
				
				// The size is set before loadDigits because the textures are loaded at that size;
				// the prefix gives files such as alphaH/an0.png.
				scoreHundreds.setDigitSize(GameConfig.screenHeight * .039583333, GameConfig.screenHeight * .045833333);
				scoreHundreds.loadDigits(g,"alphaH/a");
					
	
				
			}
			
			// Set after loading so this block does not run again for this instance.
			menuSetup = true;	
			
		}
		
		
	}

	public void handleTouch(TouchEvent touchEvent) {
		
		
		Graphics g = game.getGraphics();
		// Menu marks the round as not started, loads the round image and switches to MenuScreen.
		if (menuButton.wasReleased(touchEvent))  {
			
			ModeSelectScreen. started = false;
			ModeSelectScreen.loadRoundImage(g);
			// Ad pacing: with a stored count of 10, screenChanges is 11; if an ad is ready it is
			// shown and the count resets to 0. If no ad is ready the count is not saved, so the
			// next change tries again at 11.
			int screenChanges=game.getScreenChangeCount()+1;
			
			if(screenChanges>10){
				if(game.isAdReady()) {
					game.showAd();
					game.setScreenChangeCount(0);

				}
			}else{
				game.setScreenChangeCount(screenChanges);
			}
			game.setScreen(new MenuScreen(game));
		}
		
		// Retry acts only after a loss (roundResult 2). It resets ModeSelectScreen's static round
		// fields before a fresh ModeSelectScreen is built.
		if (retryButton.wasReleased(touchEvent)  && roundResult==2) {
			
			ModeSelectScreen. score = 0;
			ModeSelectScreen. stateCode = 0;
			ModeSelectScreen. strength = 0;
			ModeSelectScreen. pressCount = 0;
			ModeSelectScreen. roundCount = 0;
			ModeSelectScreen. finished = false;
			ModeSelectScreen. elapsedSeconds = 0.0;
			ModeSelectScreen. started = true;
			ModeSelectScreen. running = false;
			
			int screenChanges=game.getScreenChangeCount()+1;
				
			if(screenChanges>10){
				if(game.isAdReady()) {
					game.showAd();
					game.setScreenChangeCount(0);
				}
			}else{
				game.setScreenChangeCount(screenChanges);
			}

			
			game.setScreen(new ModeSelectScreen(game));
		}
		
		// Next acts only after a win. It resets the same fields as retry and also loads the round
		// image before switching.
		if (nextButton.wasReleased(touchEvent)  && roundResult==1) {
			
			ModeSelectScreen. score = 0;
			ModeSelectScreen. stateCode = 0;
			ModeSelectScreen. strength = 0;
			ModeSelectScreen. pressCount = 0;
			ModeSelectScreen. roundCount = 0;
			ModeSelectScreen. finished = false;
			ModeSelectScreen. elapsedSeconds = 0.0;
			ModeSelectScreen. started = true;
			ModeSelectScreen. running = false;
						
			
			int screenChanges=game.getScreenChangeCount()+1;
			
			if(screenChanges>10){
				if(game.isAdReady()) {
					game.showAd();
					game.setScreenChangeCount(0);
				}
			}else{
				game.setScreenChangeCount(screenChanges);
			}
			
			
			ModeSelectScreen.loadRoundImage(g);
			game.setScreen(new ModeSelectScreen(game));
			
		}
		
	}


	/**
	 * Draws back to front: frame, result text, the three number rows, then the buttons. Digit
	 * displays marked hidden draw nothing.
	 */
	@Override
	public void present(float deltaTime) {
		
		
		Graphics g = game.getGraphics();
		
		
		// Logs on every frame.
		Log.d("Round GOVER",""+"Round "+ModeSelectScreen.currentRound);
		
		
		// Draw round background asset
		g.drawImage(ImageAssets.horizontalFrame, GameConfig.screenWidth / 2
				- ImageAssets.verticalFrame.getWidth() / 2, GameConfig.screenHeight
				/ 2 - ImageAssets.verticalFrame.getHeight() / 2);
		
		
		// The result text is centred horizontally by its own width and placed at 0.404 of the
		// screen height.
		g.drawImageAt(ImageAssets.resultText, GameConfig.screenWidth / 2
				- ImageAssets.resultText.getWidth() / 2, GameConfig.screenHeight * .404166667 );
		
		
		scoreHundreds.draw(g);
		scoreTens.draw(g);
		scoreOnes.draw(g);
		scoreDot.draw(g);
		scoreTenths.draw(g);
		scoreHundredths.draw(g);
		
		
		totalHundreds.draw(g);
		totalTens.draw(g);
		totalOnes.draw(g);
		
		ratioHundreds.draw(g);
		ratioTens.draw(g);
		ratioOnes.draw(g);
		ratioDot.draw(g);
		ratioTenths.draw(g);
		ratioHundredths.draw(g);

		
		//draw buttons
		menuButton.draw(g);
		retryButton.draw(g);
		nextButton.draw(g);
		
	}
	
	@Override
	public void pause() {
	}
	
	@Override
	public void resume() {
	}
	public void onPause() {
	}
}
