/*
 * Holds the player and two sets of five worms in one layer manager and advances them together each
 * tick. The sprites are built lazily on the first paintGame call. reset skips them until then, but
 * update relies on a paint having run first. update returns the tick's net score change: plus one
 * for every blue worm caught and minus one for every red one.
 */
package BrineNor;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.LayerManager;

public class GameLayer extends LayerManager {
	static int screenX;
	static int screenY;
	static int screenWidth;
	static int screenHeight;

	PlayerSprite playerSprite;
	BlueWormSprite[] blueWorms ;
	final int blueCount = 5;
	static int blueX = 2;
	
	RedWormSprite[] redWorms ;
	final int redCount = 5;
	static int redX = 2;
	
	/**
	 * 0 is none, 1 is up and 2 is down; GameScreen.handleKeys sets it and the player sprite reads
	 * it.
	 */
	int direction = 0;
	
	void setDirection( int d) {
		direction = d;
	}

	public GameLayer(int x, int y, int width, int height) {
		super();
		screenX = x;
		screenY = y;
		screenWidth = width;
		screenHeight = height;

		setViewWindow(0, 0, screenWidth, screenHeight);

		blueWorms = new BlueWormSprite[blueCount];
		redWorms = new RedWormSprite[redCount];
	}

	
	void reset() {
		if (playerSprite != null) {
			playerSprite.reset();
		}
		
		direction = 0;
		
		// Checking slot 0 is enough, because paintGame fills every slot of an array in one pass.
		if(blueWorms[0] != null) {
			for(int i=0;i<blueCount;i++) {
				blueWorms[i].respawn();
			}
		}
		if(redWorms[0] != null) {
			for(int i=0;i<redCount;i++) {
				redWorms[i].respawn();
			}
		}
	}

	public void paintGame(Graphics g) throws Exception {
		if (blueWorms[0] == null) { // create worms on first paint
			for (int i=0;i<blueCount;i++) {
				// Blue worms start 10 pixels from the right edge, stacked at y 40, 45, 50, 55 and
				// 60.
				blueWorms[i] = new BlueWormSprite(screenWidth-10, 40+i*5, screenWidth, screenHeight);
				append(blueWorms[i]);
			}
		}
		
		if (redWorms[0] == null) { // create worms on first paint
			for (int i=0;i<redCount;i++) {
				redWorms[i] = new RedWormSprite(screenWidth-10, i*10, screenWidth, screenHeight);
				append(redWorms[i]);
			}
		}
      
		if (playerSprite == null) {
			// The player's reference point starts at x 51 and y 40, and it may move between 0 and
			// the screen height.
			playerSprite = new PlayerSprite(51, 40, 0, screenHeight);
			append(playerSprite);
		}
		
		setViewWindow(0, 0, screenWidth, screenHeight);
		paint(g, screenX, screenY);
	}

	int update(int tick) {
		int addPoint=0;
		playerSprite.update(tick, direction);
		
		for(int i=0;i<blueCount;i++) {
			blueWorms[i].update(tick, direction);
			addPoint+=playerSprite.checkBlueWorm(blueWorms[i]);
		}
		for(int i=0;i<redCount;i++) {
			redWorms[i].update(tick, direction);
			addPoint-=playerSprite.checkRedWorm(redWorms[i]);
		}
		
		return addPoint;
	}
	
}
