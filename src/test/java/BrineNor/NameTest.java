/*
 * Sets the player name through the name box: Clear empties the text, and OK keeps it, returns to
 * the canvas, shows it in nameText, and later scores are recorded under it.
 */
package BrineNor;

import static org.junit.Assert.*;

import org.junit.Test;

public class NameTest {
	@Test
	public void okKeepsTheNameShowsItAndRecordsUnderIt() throws Exception {
		BrineNor_2 midlet = Host.start();
		NameInputBox box = midlet.nameInput;
		Host.press(midlet, "nameCommand");
		Host.assertShows(midlet, box);

		box.setString("Old");
		Host.press(midlet, box, NameInputBox.clearCommand, box);
		assertEquals("", box.getString());

		box.setString("Ann");
		Host.press(midlet, box, NameInputBox.okCommand, box);
		Host.assertShows(midlet, midlet.gameScreen);
		assertEquals("Ann", midlet.gameScreen.nameText);

		midlet.recordScore(4);
		assertEquals("Ann", midlet.scoreStore.names[0]);
	}
}
