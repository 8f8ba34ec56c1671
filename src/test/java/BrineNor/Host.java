package BrineNor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator with no window, waits for the host's first paint of the
 * canvas (it creates the sprites), and presses the canvas commands as the host does.
 */
class Host {
	static BrineNor_2 start() throws Exception {
		Headless.main(new String[] {"--usesystemclassloader", "BrineNor.BrineNor_2"});
		final BrineNor_2 midlet = (BrineNor_2) MIDletBridge.getCurrentMIDlet();
		waitFor(() -> midlet.gameScreen.gameLayer != null && midlet.gameScreen.gameLayer.playerSprite != null);
		return midlet;
	}

	static void press(BrineNor_2 midlet, String commandField) throws Exception {
		Field field = BrineNor_2.class.getDeclaredField(commandField);
		field.setAccessible(true);
		press(midlet, midlet, (Command) field.get(midlet), midlet.gameScreen);
	}

	/**
	 * Waits for the host's event thread to finish what it was doing, then calls commandAction
	 * from this thread, as the host's input thread does when a command is chosen.
	 */
	static void press(BrineNor_2 midlet, CommandListener listener, Command command, Displayable screen)
			throws InterruptedException {
		final boolean[] idle = {false};
		midlet.display.callSerially(() -> idle[0] = true);
		waitFor(() -> idle[0]);
		listener.commandAction(command, screen);
	}

	/**
	 * The labels of the commands a screen offers, as the host keeps them.
	 */
	static String commands(Displayable screen) throws Exception {
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		String labels = "";
		for (Object command : (Vector) getCommands.invoke(screen))
			labels += ((Command) command).getLabel() + " ";
		return labels;
	}

	/**
	 * The host sets the current screen on its event thread, so the check waits for it.
	 */
	static void assertShows(final BrineNor_2 midlet, final Displayable screen) throws InterruptedException {
		waitFor(() -> midlet.display.getCurrent() == screen);
		Assert.assertSame(screen, midlet.display.getCurrent());
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1500 && !done.getAsBoolean(); i++)
			Thread.sleep(20);
	}
}
