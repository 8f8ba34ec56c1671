/*
 * Owns the canvas, the side screens and the score store, and routes every canvas command to them.
 * Play discards the running GameLoop and starts a fresh one on the same canvas, while Stop and
 * Setting only pause it. The chosen difficulty is kept here and turned into the loop's sleep time
 * each time showMainMenu runs, so a new setting applies only from then on.
 */
package BrineNor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class BrineNor_2 extends MIDlet implements CommandListener {
	Display display;
	GameScreen gameScreen;
	GameLoop gameLoop;

	NameInputBox nameInput = new NameInputBox(this);
	ScoreList scoreList = new ScoreList(this);
	SettingsForm settingsForm = new SettingsForm(this);
	ScoreStore scoreStore;


	private Command exitCommand = new Command("Exit", Command.EXIT, 99);


	private Command playCommand = new Command("Play", Command.SCREEN, 1);
	private Command stopCommand = new Command("Stop", Command.BACK, 1);


	private Command scoreCommand = new Command("Score", Command.SCREEN, 1);
	private Command nameCommand = new Command("Name", Command.SCREEN, 1);



	private Command settingCommand = new Command("Setting", Command.SCREEN, 1);

	private Command helpCommand = new Command("Help", Command.HELP, 2);
	private Command aboutCommand = new Command("About", Command.SCREEN, 2);

	
	/**
	 * The constructor overwrites this with the name loaded from the score store, and NameInputBox
	 * replaces it later.
	 */
	public String playerName="Init";

	/**
	 * Index 0 to 3 into the speed table in showMainMenu; it matches the choice index of
	 * SettingsForm.
	 */
	int difficulty=2;

	public BrineNor_2()
	{
		
		display = Display.getDisplay(this);
		gameScreen = new GameScreen(this);
		gameScreen.addCommand(exitCommand);
		
		gameScreen.addCommand(playCommand);

		gameScreen.addCommand(scoreCommand);
		gameScreen.addCommand(nameCommand);
		gameScreen.addCommand(settingCommand);
		gameScreen.addCommand(helpCommand);
		gameScreen.addCommand(aboutCommand);
		gameScreen.setCommandListener(this);


		// Loading here fills the high-score table and the last saved player name before any screen
		// is shown.
		scoreStore = new ScoreStore();
		playerName = scoreStore.playerName;

	}

	/**
	 * Puts Play back on the canvas and removes Stop; called when play halts or the game ends.
	 */
	public void showPlayCommand() {
		gameScreen.removeCommand(stopCommand);
		gameScreen.addCommand(playCommand);
	}
	
	public void showStopCommand() {
		gameScreen.removeCommand(playCommand);
		gameScreen.addCommand(stopCommand);
	}


	/**
	 * Inserts the score in memory only; the table reaches the record store when Exit rewrites it.
	 */
	public void recordScore(int finalScore)
	{
		scoreStore.addScore(finalScore);
		scoreList.showScores(scoreStore.names, scoreStore.scores);
		display.setCurrent(scoreList);
	}



	public void startApp() 	throws MIDletStateChangeException {
		
		// The loop is created but not started, and only Play calls startOnce, so until then the
		// canvas just paints.
		gameLoop = new GameLoop(gameScreen);
		
		gameScreen.showCanvas();
	}

	public void pauseApp() {
		// The thread keeps running with paused set, so it goes on sleeping in its loop but skips
		// keys and ticks.
		showPlayCommand();
		gameLoop.pause();
	}

	public void destroyApp(boolean unconditional)
	throws MIDletStateChangeException {

		// stop() sets the static flag shared by every GameLoop, which ends whichever thread is
		// running.
		GameLoop.stop();
		gameLoop = null;
		gameScreen = null;
		nameInput = null;
		scoreList = null;
		settingsForm = null;
		System.gc();


	}

	public void showMainMenu() {
		display.setCurrent(gameScreen);

		scoreStore.playerName = playerName;
		gameScreen.showText(playerName);
		

		// Each value is the milliseconds the loop sleeps after a tick, from 40 at level 0 down to
		// 0 at level 3. A higher level therefore runs more ticks per second, and the 1900-tick
		// countdown runs out sooner.
		switch(difficulty) {
		case 0:
			gameScreen.speed = 40;
			break;
		case 1:
			gameScreen.speed = 33;
			break;
		case 2:
			gameScreen.speed = 20;
			break;
		case 3:
			gameScreen.speed = 0;
			break;
		default:
			gameScreen.speed = 20;
			break;
		}

	}

	public void commandAction(Command cmd, Displayable dis) {
		if (cmd == stopCommand) {

			showPlayCommand();
			gameLoop.pause();

		} else if (cmd == playCommand) {

			showStopCommand();
			
			// The old thread is told to stop before the new one starts. The new run() clears the
			// same static flag at entry, so the old thread ends because gameLoop no longer holds
			// it.
			GameLoop.stop();
			gameLoop = new GameLoop(gameScreen);
			
			System.gc();

			gameScreen.restart();
			gameLoop.startOnce();


		} else if (cmd == settingCommand) {

			// The form opens on the current level, and the game is paused before the form covers
			// the canvas.
			settingsForm.selectLevel(difficulty);
			pauseApp();
			display.setCurrent(settingsForm);

		} else if (cmd == aboutCommand) {
			
			AboutScreen.show(display);
			
		} else if (cmd == scoreCommand) {

			scoreList.showScores(scoreStore.names, scoreStore.scores);
			display.setCurrent(scoreList);

		} else if (cmd == nameCommand) {

			display.setCurrent(nameInput);

		} else if (cmd == helpCommand) {

			HelpScreen.show(display);

		} else if (cmd == exitCommand) {

			// resetScores deletes and recreates the store, then writes the current name and table
			// into it. That makes Exit the point where the in-memory scores are kept for the next
			// run.
			scoreStore.resetScores();
			try {
				destroyApp(false);
				notifyDestroyed();
			} catch (MIDletStateChangeException ex) {
			}

		}

	}


}
