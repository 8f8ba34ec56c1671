/*
 * Same drifting worm as the blue one, but with its own image, a six-frame loop advanced every
 * second tick, and static bounds and speed shared by all red worms.
 */
package BrineNor;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class RedWormSprite extends Sprite {
	int baseX;
	int baseY;
	static int frameWidth = 10;
	static int frameHeight = 10;
	static int speedX=1;
	static int minX;
	static int maxX;
	static int minY;
	static int maxY;
	static int[] frames = {0, 1, 2, 0, 2, 1};

	public RedWormSprite(int x, int y, int width, int height) throws Exception {
		super(Image.createImage("/VerR.png"), frameWidth, frameHeight);

		baseX = x;
		baseY = y;

		minX = 0;
		maxX = width - frameWidth;
		minY = 0;
		maxY = height - frameHeight;

		defineReferencePixel(0, frameHeight / 2);
		setRefPixelPosition(baseX, baseY);
		setFrameSequence(frames);
	}

	void respawn() {
		// x lands 0 to 9 pixels left of baseX, and y lands anywhere from 0 to maxY-1.
		setRefPixelPosition(baseX-randomInt(10), randomInt(maxY));
		setFrameSequence(frames);
		// randomInt(1) is always 0, so the speed is set back to 1.
		speedX = randomInt(1)+1;
	}

	void update(int tick, int direction) {

		if (getRefPixelX() >= minX)
			move(-speedX, 0);
		else
			setRefPixelPosition(baseX, baseY);

		if ((tick % 2) == 0) {
			nextFrame();
		}
	}

	private int randomInt(int range) {
		return Math.abs((new Random()).nextInt() % range);
	}

}
