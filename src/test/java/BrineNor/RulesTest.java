/*
 * Checks single rules straight on a started MIDlet's objects rather than through commands: ranking
 * in the top-ten table, the score floor, the clock text and the player's vertical limits.
 */
package BrineNor;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The rules the jobs rest on: the top-ten table, the score's floor, the clock and the player's
 * limits.
 */
public class RulesTest {
	@Test
	public void addScoreRanksTiesAboveOlderScoresAndKeepsTen() throws Exception {
		ScoreStore store = Host.start().scoreStore;
		store.names = new String[] {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j"};
		// Ties at 7 and 2 show the order: a new 7 goes in above the older 7s at index 2, and the
		// last row, j, drops off.
		store.scores = new int[] {9, 8, 7, 7, 5, 4, 3, 2, 2, 1};
		store.playerName = "New";
		store.addScore(7);
		assertArrayEquals(new String[] {"a", "b", "New", "c", "d", "e", "f", "g", "h", "i"}, store.names);
		assertArrayEquals(new int[] {9, 8, 7, 7, 7, 5, 4, 3, 2, 2}, store.scores);

		// A 1 is below the tenth score of 2, so the table is left as it was.
		store.addScore(1);
		assertEquals("i", store.names[9]);
		assertArrayEquals(new int[] {9, 8, 7, 7, 7, 5, 4, 3, 2, 2}, store.scores);
	}

	@Test
	public void aRedWormTakesAPointButTheScoreStaysAtZero() throws Exception {
		GameScreen screen = Host.start().gameScreen;
		screen.score = 1;
		touchRedWorm(screen);
		assertEquals(0, screen.score);
		touchRedWorm(screen);
		assertEquals(0, screen.score);
	}

	private static void touchRedWorm(GameScreen screen) {
		GameLayer layer = screen.gameLayer;
		// Puts the first red worm at x 30 on the player's row, so the next tick finds the touch.
		layer.redWorms[0].setRefPixelPosition(30, layer.playerSprite.getRefPixelY());
		screen.tick();
	}

	@Test
	public void theClockPadsSecondsUnderTen() throws Exception {
		GameScreen screen = Host.start().gameScreen;
		screen.ticks = 4 * 16;
		assertEquals("0:05", screen.getTimeText());
	}

	@Test
	public void thePlayerStopsAtTheTopAndTheBottom() throws Exception {
		PlayerSprite player = Host.start().gameScreen.gameLayer.playerSprite;
		for (int i = 0; i < 200; i++)
			player.update(1, 1);
		int top = player.getRefPixelY();
		// After 200 steps the player rests between topLimit - 3 and just under topLimit; at the
		// bottom it ends within 2 past bottomLimit.
		assertTrue(top < PlayerSprite.topLimit && top >= PlayerSprite.topLimit - 3);
		for (int i = 0; i < 200; i++)
			player.update(1, 2);
		int bottom = player.getRefPixelY();
		assertTrue(bottom > PlayerSprite.bottomLimit && bottom <= PlayerSprite.bottomLimit + 2);
	}
}
