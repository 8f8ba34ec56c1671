/*
 * Shows the ten-entry high-score table as a list; both OK and selecting a row go back to the main
 * menu.
 */
package BrineNor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Ticker;

public class ScoreList extends List implements CommandListener {
	static final Command okCommand = new Command("OK", Command.BACK, 1);
	/**
	 * Ten empty rows are created up front because showScores only replaces existing entries.
	 */
	static final String[] emptyNames = {"", "", "", "", "", "", "", "", "", ""};
	BrineNor_2 owner;
	
	public ScoreList(BrineNor_2 m) {
		super("Score", List.IMPLICIT, emptyNames, null);
		owner = m;
		setTicker(new Ticker("High Score List, www.fishbowl.example"));
		addCommand(okCommand);
		setCommandListener(this);
		
	}
	
	public void showScores(String[] names, int[] scores) {
		for (int i = 0; i < 10; i++)
			set(i, (i+1) + "_" + scores[i] + ":" + names[i], null);
	}
	
	public void commandAction(Command cmd, Displayable dis) {
		if (cmd == SELECT_COMMAND) {
			owner.showMainMenu();
		} else if (cmd == okCommand) {
			owner.showMainMenu();
		}
	}
}
