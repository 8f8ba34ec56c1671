/*
 * Draws the game on a canvas and runs one step of play each time the loop thread calls tick. Each
 * step counts down ticks, adds the layer's score change, ends the game at zero and repaints into
 * the offscreen buffer. The first paint measures the clip and font into static fields and builds
 * the GameLayer, so restart needs a paint to have run. Once gameOver is set, either by the
 * countdown or by an error message, paint shows the Game Over text and hands the score to the
 * MIDlet.
 */
package BrineNor;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class GameScreen extends GameCanvas {
	static int clipX;
	static int clipY;
	static int clipWidth;
	static int clipHeight;
	static int lineHeight;
	static Font font;
	static int scoreWidth;
	static int timeWidth;
	
	Display display;
	BrineNor_2 owner;

	GameLayer gameLayer;

	/**
	 * Static; set by endGame or drawMessage and cleared by showCanvas and restart.
	 */
	static boolean gameOver;
	boolean overShown = false;


	int score = 0;
	/**
	 * At 16 ticks per displayed second, the first tick leaves 1899, which shows as 1:59.
	 */
	int startTicks = 1900;
	/**
	 * Starts out unequal to the computed seconds, so the first getTimeText call formats the label.
	 */
	int remainingSeconds = startTicks;
	int ticks = remainingSeconds;

	boolean fontMeasured = false;

	static String timeLimit = "0:20";
	
	String timeText = timeLimit;

	String nameText = "";

	int speed = 20;
	
	static void endGame()
	{
		gameOver = true;
		GameLoop.stop();
	}
	
	public GameScreen(BrineNor_2 owner) {
		super(false);

		display = Display.getDisplay(owner);
		this.owner = owner;

	}

	void showCanvas() { 
		gameOver=false; 
		overShown=false; 
		display.setCurrent(this); 
		repaint(); 
	}

	void restart() {
		gameLayer.reset();
		score = 0;
		gameOver=false; 
		overShown=false; 
		ticks = startTicks;
		remainingSeconds = startTicks;
		repaint();
	}

	void pollKeys() {
		// Reading the key states clears latched presses, so keys pressed before the loop starts
		// are ignored.
		getKeyStates();
	}


	public void paint(Graphics g) {
		// Clip and font are read only once; later paints through getGraphics reuse them, and
		// drawMessage depends on font being set.
		if (!fontMeasured) {
			clipX = g.getClipX();
			clipY = g.getClipY();
			clipWidth = g.getClipWidth();
			clipHeight = g.getClipHeight();
			font = g.getFont();
			lineHeight = font.getHeight();
			// Width of a sample label, used to centre the score text.
			scoreWidth = font.stringWidth("Score: 000");
			timeWidth = font.stringWidth(timeLimit);
			fontMeasured = true;
		}

		g.setColor(0xDDFF);
		g.fillRect(clipX, clipY, clipWidth, clipHeight);


		g.setColor(0x0);
		g.setFont(font);



		g.drawString("Score :"+score, (clipWidth-scoreWidth)/2, 2, Graphics.TOP | Graphics.LEFT);
		g.drawString(getTimeText(), 2, 2, Graphics.TOP | Graphics.LEFT);		

		try {
			if (gameLayer == null) {
				gameLayer = new GameLayer(clipX, clipY, clipWidth, clipHeight);
			}
			gameLayer.paintGame(g);
		} catch (Exception e) {
			drawError(g, e);
		}

		g.drawString(nameText, 2, clipHeight-2, Graphics.BOTTOM | Graphics.LEFT);

		// overShown makes Play come back and the score be recorded only once, even though paint
		// keeps running after the game ends.
		if(gameOver == true ) {

			int stringWidth = font.stringWidth("Game Over");
			g.setColor(0x0);
			g.setFont(font);
			g.drawString("Game Over", (clipWidth-stringWidth)/2, clipY+lineHeight, Graphics.TOP | Graphics.LEFT);

			if(overShown == false ) {
				overShown = true;
				owner.showPlayCommand();
				owner.recordScore(score);
			}
		}
	}


	public String getTimeText() {
		
		// Seconds are ticks/16 + 1, so 75 ticks give 5, shown as 0:05. The label is rebuilt only
		// when that number changes.
		if (((ticks/16)+1) != remainingSeconds) {
			timeText = "";
			remainingSeconds = (ticks/16) + 1;
			int num = remainingSeconds % 60;
			int min = remainingSeconds / 60;
			timeText = timeText +  min+":";
			// Pads seconds below 10 with a leading zero, e.g. 65 seconds gives 1:05.
			if(num/10 < 1) timeText+="0";
			timeText = timeText + num;
		}
		
		return timeText;
	}

	void tick() {


		ticks--;

		// ticks is already decremented, so the sprites get 1899 down to 0 as their animation
		// counter.
		score+=gameLayer.update(ticks);

		// Red worms can push the score below zero within a tick, so it is held at 0.
		if(score < 0) score=0;
		// endGame only sets flags; the paint later in this same tick draws Game Over and records
		// the score.
		if(ticks == 0) endGame();


		try {
			paint(getGraphics());
			flushGraphics();
		} catch (Exception ex) {
			showError(ex);
		}

		synchronized (this) {
			try {
				// Waits about a millisecond on this object's monitor, on top of the loop's own
				// sleep.
				wait(1);
			} catch (Exception ignored) {
			}
		}
	}


	public void showText(String text)
	{
		nameText = text;
	}

	public void handleKeys() {
		if(gameOver == false ) {
			int keyState = getKeyStates();
			// UP wins when both keys are held.
			if ((keyState & UP_PRESSED)!=0) 
			{
				gameLayer.setDirection(1);
			} else if ((keyState & DOWN_PRESSED)!=0) 
			{
				gameLayer.setDirection(2);
			} else 
			{
				gameLayer.setDirection(0);
			}
		}
	}

	void showError(Exception ex) {
		drawError(getGraphics(), ex);
		flushGraphics();
	}
	void drawError(Graphics g, Exception ex) {
		if (ex.getMessage() == null) {
			drawMessage(g, ex.getClass().getName());
		} else {
			drawMessage(g, ex.getClass().getName() + ":" + ex.getMessage());
		}
	}

	void drawMessage(Graphics g, String text) {
		g.setColor(0x228888);
		g.fillRect(clipX, clipY, clipWidth, clipHeight);
		int stringWidth = font.stringWidth(text);
		g.setColor(0xEE4400);
		g.setFont(font);
		g.drawString(text, (clipWidth-stringWidth)/2, (clipHeight-lineHeight)/2, Graphics.TOP | Graphics.LEFT);
		// An error ends play: handleKeys stops steering, and the next paint records the score
		// once.
		gameOver = true;
	}

}
