/*
 * Starts the MIDlet and checks the first canvas: not over, player and first five worms of each
 * colour made, clock at 1:59, default name Player and a top score of 0.
 */
package BrineNor;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
	@Test
	public void startShowsTheGameCanvas() throws Exception {
		BrineNor_2 midlet = Host.start();
		Host.assertShows(midlet, midlet.gameScreen);
		assertFalse(GameScreen.gameOver);
		GameLayer layer = midlet.gameScreen.gameLayer;
		assertNotNull(layer.playerSprite);
		for (int i = 0; i < 5; i++) {
			assertNotNull(layer.blueWorms[i]);
			assertNotNull(layer.redWorms[i]);
		}
		assertEquals("1:59", midlet.gameScreen.getTimeText());
		assertEquals("Player", midlet.playerName);
		assertEquals(0, midlet.scoreStore.scores[0]);
	}
}
