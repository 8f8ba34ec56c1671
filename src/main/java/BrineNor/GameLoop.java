package BrineNor;

/**
 * Tick thread: while not paused it reads keys and advances the canvas, then sleeps canvas.speed
 * ms.
 */
public class GameLoop extends Thread {

	boolean paused;
	/**
	 * Static, so one stop() call affects any running loop.
	 */
	static boolean stopped;
	boolean started;
	GameScreen canvas;

	GameLoop(GameScreen c) {
		canvas = c;
	}

	/**
	 * Guards against calling Thread.start twice, which would throw.
	 */
	void startOnce() {
		if (!started) {
			started = true;
			paused = false;
			start();
		}
	}

	void pause() {
		paused = true;
	}

	static void stop() {
		stopped = true;
	}

	public void run() {
		// The first key read clears keys latched before play began.
		canvas.pollKeys();
		stopped = false;
		paused= false;

		// A loop that the MIDlet no longer holds ends too, as the next loop clears stopped.
		while (!stopped && canvas.owner.gameLoop == this) {
			
			if (!paused)
				{
				canvas.handleKeys();
				canvas.tick();
				}
			
				try {
					Thread.sleep(canvas.speed);
				} catch (InterruptedException ignored) {
				}
			
			
		}
	}
}
