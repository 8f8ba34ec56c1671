/*
 * Animates one worm that drifts left by speedX pixels per tick and jumps back to its start once it
 * passes the left edge. respawn scatters it near its start at a random height. Bounds and speed
 * are static, so all worms of this type share them and the last one built sets them.
 */
package BrineNor;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class BlueWormSprite extends Sprite {
	int baseX;
	int baseY;
	static int frameWidth = 10;
	static int frameHeight = 10;
	static int minX;
	static int maxX;
	static int minY;
	static int maxY;
	static int speedX=1;
	static int[] frames = {0, 1, 2, 0, 2};

	public BlueWormSprite(int x, int y, int width, int height) throws Exception {
		super(Image.createImage("/VerM.png"), frameWidth, frameHeight);

		baseX = x;
		baseY = y;

		minX = 0;
		maxX = width - frameWidth;
		minY = 0;
		maxY = height - frameHeight;

		// The reference pixel is the left edge at mid height, so the x tested in update is the
		// worm's left side.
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

		if ((tick % 3) == 0) {
			nextFrame();
		}
	}

	/**
	 * The remainder of nextInt() lies strictly between -range and range, so its absolute value
	 * falls in 0..range-1.
	 */
	private int randomInt(int range) {
		return Math.abs((new Random()).nextInt() % range);
	}

}
