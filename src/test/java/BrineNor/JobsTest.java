/*
 * Drives each canvas command through Host, which reads the command field by reflection and waits
 * for the event thread to go idle before calling commandAction, then checks the screen shown and
 * the state left in the game screen and score store. Host.waitFor polls every 20 ms for up to 1500
 * rounds and returns without failing, so the assertion after each wait is what reports a timeout.
 */
package BrineNor;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;

import org.junit.After;
import org.junit.Test;

/**
 * One test a job of the canvas commands, through the MIDlet as the host runs it.
 */
public class JobsTest {
	@After
	public void endLoops() {
		// Runs after every test, pass or fail, because a test may leave a round running when it
		// ends.
		GameLoop.stop();
	}

	@Test
	public void playRunsARoundToGameOverAndRecordsTheScore() throws Exception {
		final BrineNor_2 midlet = Host.start();
		midlet.difficulty = 3;
		midlet.showMainMenu();
		Host.press(midlet, "playCommand");
		assertEquals("Score Name Setting Stop Help About Exit ", Host.commands(midlet.gameScreen));
		Host.assertShows(midlet, midlet.scoreList);
		assertTrue(GameScreen.gameOver);
		assertEquals(0, midlet.gameScreen.ticks);
		int score = midlet.gameScreen.score;
		assertEquals(score, midlet.scoreStore.scores[0]);
		assertEquals("1_" + score + ":Player", midlet.scoreList.getString(0));

		assertTrue(Host.commands(midlet.gameScreen).contains("Play"));
		Host.press(midlet, midlet.scoreList, ScoreList.okCommand, midlet.scoreList);
		Host.assertShows(midlet, midlet.gameScreen);
		// A second Play after game over starts a new round; the sleep gives the command set time
		// to change before it is read.
		Host.press(midlet, "playCommand");
		Thread.sleep(200);
		assertEquals("Score Name Setting Stop Help About Exit ", Host.commands(midlet.gameScreen));
	}

	@Test
	public void stopPausesTheRoundAndPlayStartsANewOne() throws Exception {
		final BrineNor_2 midlet = Host.start();
		midlet.difficulty = 0;
		midlet.showMainMenu();
		Host.press(midlet, "playCommand");
		// Waits until the tick count is below 1890, so the round has run for a while before Stop
		// is pressed.
		Host.waitFor(() -> midlet.gameScreen.ticks < 1890);
		Host.press(midlet, "stopCommand");
		Thread.sleep(100);
		int ticks = midlet.gameScreen.ticks;
		Thread.sleep(200);
		assertEquals(ticks, midlet.gameScreen.ticks);
		assertTrue(Host.commands(midlet.gameScreen).contains("Play"));

		Host.press(midlet, "playCommand");
		assertTrue(midlet.gameScreen.ticks > ticks);
		Host.waitFor(() -> midlet.gameScreen.ticks < 1890);
		assertTrue(midlet.gameScreen.ticks < 1890);

		for (int i = 0; i < 3; i++) {
			// The loop is taken before Stop, since Play puts a new one in midlet.gameLoop; each
			// old loop thread must then end.
			final GameLoop paused = midlet.gameLoop;
			Host.press(midlet, "stopCommand");
			Host.press(midlet, "playCommand");
			Host.waitFor(() -> !paused.isAlive());
			assertFalse(paused.isAlive());
		}
	}

	@Test
	public void scoreListsTheTopTenAndOkReturns() throws Exception {
		BrineNor_2 midlet = Host.start();
		midlet.scoreStore.addScore(12);
		Host.press(midlet, "scoreCommand");
		Host.assertShows(midlet, midlet.scoreList);
		assertEquals("1_12:Player", midlet.scoreList.getString(0));
		// Rows read rank_score:name, and the tenth row of the starting table has score 0 and no
		// name.
		assertEquals("10_0:", midlet.scoreList.getString(9));
		Host.press(midlet, midlet.scoreList, ScoreList.okCommand, midlet.scoreList);
		Host.assertShows(midlet, midlet.gameScreen);
	}

	@Test
	public void settingSelectsTheLevelAndOkSetsTheDelay() throws Exception {
		BrineNor_2 midlet = Host.start();
		SettingsForm form = midlet.settingsForm;
		Host.press(midlet, "settingCommand");
		Host.assertShows(midlet, form);
		assertEquals(2, form.speedChoice.getSelectedIndex());
		form.speedChoice.setSelectedIndex(0, true);
		Host.press(midlet, form, SettingsForm.okCommand, form);
		Host.assertShows(midlet, midlet.gameScreen);
		// Index 2 is the preset level; choosing index 0 and pressing OK gives a speed of 40.
		assertEquals(40, midlet.gameScreen.speed);
	}

	@Test
	public void helpAndAboutShowTheirAlerts() throws Exception {
		BrineNor_2 midlet = Host.start();
		Host.press(midlet, "helpCommand");
		Host.waitFor(() -> midlet.display.getCurrent() instanceof Alert);
		assertEquals("Help", ((Alert) midlet.display.getCurrent()).getTitle());

		Host.press(midlet, "aboutCommand");
		// Waits on the title, not the type, because the Help screen shown just before is already
		// an Alert.
		Host.waitFor(() -> "About".equals(midlet.display.getCurrent().getTitle()));
		Alert about = (Alert) midlet.display.getCurrent();
		assertNotNull(about.getTicker());
		assertNotNull(about.getImage());
	}

	@Test
	public void exitWritesTheNameAndTableForTheNextStart() throws Exception {
		BrineNor_2 midlet = Host.start();
		midlet.scoreStore.playerName = "Bo";
		midlet.scoreStore.addScore(9);
		Host.press(midlet, "exitCommand");
		// A new ScoreStore reads back what exit wrote: the player name and the first row of the
		// table.
		ScoreStore next = new ScoreStore();
		assertEquals("Bo", next.playerName);
		assertEquals("Bo", next.names[0]);
		assertEquals(9, next.scores[0]);
	}
}
