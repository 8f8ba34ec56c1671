/*
 * Lets the player type a name of up to 50 characters. OK hands the name to the MIDlet and returns
 * to the main menu, which copies it into the score store and onto the canvas; Clear empties the
 * field.
 */
package BrineNor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

class NameInputBox extends TextBox implements CommandListener {
	static final Command okCommand = new Command("OK", Command.BACK, 1);
	static final Command clearCommand = new Command("Clear", Command.SCREEN, 2);
	BrineNor_2 owner;
	
	public NameInputBox(BrineNor_2 midlet) {
		super("Player Name", "", 50, TextField.ANY);
		owner = midlet;
		addCommand(okCommand);
		addCommand(clearCommand);
		setCommandListener(this);
	}
	
	public void commandAction(Command cmd, Displayable dis) {
		if (cmd == clearCommand)
			setString("");
		else if (cmd == okCommand) {
			owner.playerName = getString();
			owner.showMainMenu();
		}
	}
}
