/*
 * Builds and shows a modal About alert that stays up until dismissed, with a scrolling ticker and
 * a text block. A logo image is added only on colour displays, and if the logo fails to load the
 * alert is shown without it.
 */
package BrineNor;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Ticker;

public class AboutScreen {
	private AboutScreen() {
	}

	public static void show(Display display) {
		Alert about = new Alert("About");
		about.setTimeout(Alert.FOREVER);
		about.setTicker(new Ticker("wap.fishbowl.example by Fishbowl Games"));
		// numColors() counts colours or grey levels, so any value above 2 means more than plain
		// black and white.
		if (display.numColors() > 2)
		{
			try {
			about.setImage(Image.createImage("/Yan1Logo.png"));
			} catch(IOException ex){}
		}
		about.setString("Fishbowl Games\nCopyright (c) 2003-2007 Fishbowl Games,All rights reserved\n(Contact: contact@fishbowl.example)\nwww.fishbowl.example\n------------------------------\n* Version : 1.4, Free Demo can not  be sold, ne peux être vendue\n------------------------------\n* Built using Sun Java ToolKit\n------------------------------");
		
		display.setCurrent(about);
	}
}
