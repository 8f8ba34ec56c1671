/*
 * Moves the player sprite up or down within limits and switches its animation when it touches a
 * worm. Each check method respawns the touched worm and reports 1. The animation set by a hit
 * falls back to idle after a few animation steps in update.
 */
package BrineNor;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class PlayerSprite extends Sprite {
	int baseX,baseY;
	static int frameWidth     = 50;
	static int frameHeight    = 40;
	static int topLimit;
	static int bottomLimit;
	static int[] idleFrames    = {0, 1, 8, 9};
	static int[] eatFrames      = {8, 9, 7, 6};
	static int[] resetFrames = {1, 0, 5, 4};
	static int[] hitFrames    = {0, 1, 2, 3};
	static int eatTimer = 0;

	public PlayerSprite(int x, int y, int topY, int bottomY) throws Exception {
		super(Image.createImage("/Waby.png"), frameWidth, frameHeight);
		
		baseX = x;
		baseY = y;
		
		// The limits apply to the centre line. Because update checks before moving, the centre can
		// pass a limit by one step, e.g. from 20 to 17.
		topLimit = topY + frameHeight/2;
		bottomLimit = bottomY - frameHeight/2;
		
		// The reference pixel is the right edge at mid height, so x 51 puts the sprite's left edge
		// at 1.
		defineReferencePixel(frameWidth, frameHeight / 2);
		setRefPixelPosition(baseX, baseY);
		setFrameSequence(idleFrames);
	}
	
	void reset() {
		setRefPixelPosition(baseX, baseY);
		setTransform(TRANS_NONE);
		setFrameSequence(resetFrames);
	}
	
	int checkBlueWorm(BlueWormSprite blueWorm) {
		int addScore=0;
		
		if(collidesWith(blueWorm, true)) {
			blueWorm.respawn();
			addScore=1;
			
			setFrameSequence(eatFrames);
			eatTimer = 1;
		}
		
		return addScore;
	}
	int checkRedWorm(RedWormSprite redWorm) {
		int removeScore=0;
		
		if(collidesWith(redWorm, true)) {
			redWorm.respawn();
			removeScore=1;
			
			setFrameSequence(hitFrames);
			eatTimer = 1;
		}
		
		return removeScore;
	}

	void update(int tick, int direction) {
		if(direction == 1) { //UP
			if(getRefPixelY() >= topLimit)
				move(0, -3);
		} else if(direction == 2) { //DOWN
			if(getRefPixelY() <= bottomLimit)
				move(0, 2);
		}
		
		if ((tick % 4) == 0) {
			nextFrame();
			// After a hit, eatTimer counts from 1 to 6 on every fourth tick, and the next step
			// restores the idle frames, about 24 ticks in all.
			if(eatTimer > 0) {
				if(eatTimer > 5) {
					setFrameSequence(idleFrames);
					eatTimer = 0;
				} else eatTimer++;
			}
		}
	}
	
}
