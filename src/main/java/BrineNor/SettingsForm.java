/*
 * Offers four speed levels as an exclusive choice. OK copies the chosen index into the MIDlet's
 * difficulty and returns to the main menu, which turns it into the loop delay.
 */
package BrineNor;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Ticker;

public class SettingsForm extends Form implements CommandListener {
	static final Command okCommand = new Command("OK", Command.BACK, 1);
	String[] levelNames = {"Slow-lent", "Medium-Moyen", "Speed", "Very fast"};
	ChoiceGroup speedChoice = new ChoiceGroup("CPU", ChoiceGroup.EXCLUSIVE, levelNames, null);
	BrineNor_2 owner;

	public SettingsForm(BrineNor_2 midlet) {
		super("Settings", null);
		owner = midlet;
		setTicker(new Ticker("Modify the settings"));

		append(speedChoice);
		addCommand(okCommand);
		setCommandListener(this);
	}
	public void selectLevel(int level) {
		// Preselects the current level, so pressing OK without a change keeps it.
		speedChoice.setSelectedIndex(level, true);
	}
	public void commandAction(Command cmd, Displayable dis) {
		// Change settings
		if (cmd == okCommand) {
			// Indexes 0 to 3 map straight to difficulty; any other value, such as -1 when nothing
			// is selected, falls back to 1.
			switch (speedChoice.getSelectedIndex()) {
			case 0:
				owner.difficulty = 0;
				break;
			case 1:
				owner.difficulty = 1;
				break;
			case 2:
				owner.difficulty = 2;
				break;
			case 3:
				owner.difficulty = 3;
				break;
			default:
				owner.difficulty = 1;
			}
			owner.showMainMenu();
		}
	}
}
