package BrineNor;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator with no window and waits for the host's first paint of the
 * canvas, which creates the sprites.
 */
class Host {
	static BrineNor_2 start() throws InterruptedException {
		Headless.main(new String[] {"--usesystemclassloader", "BrineNor.BrineNor_2"});
		BrineNor_2 midlet = (BrineNor_2) MIDletBridge.getCurrentMIDlet();
		for (int i = 0; i < 100 && !painted(midlet.gameScreen); i++)
			Thread.sleep(20);
		Thread.sleep(20);
		return midlet;
	}

	static boolean painted(GameScreen screen) {
		return screen.gameLayer != null && screen.gameLayer.playerSprite != null;
	}
}
