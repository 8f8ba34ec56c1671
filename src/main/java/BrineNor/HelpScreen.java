/*
 * Shows a help alert in English and French that stays until dismissed, describing the up and down
 * controls and the point rules for blue and red worms.
 */
package BrineNor;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

public class HelpScreen {
	private HelpScreen() {
	}

	public static void show(Display display) {
		Alert help = new Alert("Help");
		help.setTimeout(Alert.FOREVER);
		help.setString("Chrono starts, Eat blue worms and get 1 point, Don't touch the reds you will lost 1 point.\n>Command: UP/Down\n-----------------\nLe Chrono démarre, manger les vers Bleus et gagner 1 point, Attention aux rouges ils vous feront perdre 1 point !\n>Utiliser les Flèches bas et haut.");
		display.setCurrent(help);
	}
}
