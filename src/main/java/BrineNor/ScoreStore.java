/*
 * Keeps a ten-place high-score table, sorted highest first, and the last player name, mirrored in
 * one record of a device record store. load reads record 1 as a UTF name followed by ten
 * name-and-int pairs, and save writes that same layout. save needs rs to be open, which load and
 * resetScores arrange before calling it.
 */
package BrineNor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class ScoreStore {
	public RecordStore rs=null;
	public String playerName="Player";
	public final int scoreCount=10;
	public String[] names = {"", "", "", "", "", "", "", "", "", ""};
	public int[] scores = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	public ScoreStore() {
		load();
	}
	
	public void addScore(int newScore) {
		int pos=0;
		// Scores below the tenth are dropped; a score equal to the tenth still enters.
		if (newScore < scores[scoreCount-1]) {
			return;
		}
		for (int i = 0; i < scoreCount; i++) {
			// Takes the first slot that the new score meets or beats, so a tie goes above the
			// older score; e.g. 7 into 9,7,5 lands at index 1. Setting i to 99 ends the search.
			if (newScore >= scores[i]) {
				pos = i;
				i=99;
			}
		}
		// Shifts slots pos through 8 down by one, dropping the tenth entry.
		for (int i = scoreCount-2; i >= pos; i--) {
			names[i+1] = names[i];
			scores[i+1] = scores[i];
		}
		names[pos] = playerName;
		scores[pos] = newScore;
	}
	
	public void load() {
		
		try {
			rs = RecordStore.openRecordStore("BrineNorDB", true);
			// A new store gets its first record from the defaults, which becomes record id 1.
			if (rs.getNumRecords() < 1) {
				save();
			}
		} catch (Exception ex) {
			System.err.println(ex.toString());
		}

		// If reading fails partway, the fields read so far stay and the rest keep their defaults.
		try {
			byte[] buf = rs.getRecord(1);
			ByteArrayInputStream is = new ByteArrayInputStream(buf);
			DataInputStream dis = new DataInputStream(is);
			playerName = dis.readUTF();
			for (int i = 0; i < scoreCount; i++) {
				names[i] = dis.readUTF();
				scores[i] = dis.readInt();
			}
			is.close();
			dis.close();
		} catch (Exception ex) {
		}

		try {
			rs.closeRecordStore();
		} catch (Exception ex) {
			System.err.println(ex.toString());
		}
	}
	
	public void save() 
	{
		byte[] record = null;

		try {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream o = new DataOutputStream(b);

			o.writeUTF(playerName);
			for (int i = 0; i < scoreCount; i++) {
				o.writeUTF(names[i]);
				o.writeInt(scores[i]);
			}

			record = b.toByteArray();
			b.close();
			o.close();

		} catch (Exception ex) {
			System.err.println("KO_Build:"+ex.toString());
		}

		try {
			// addRecord appends a new record on each call, while load reads only record 1.
			rs.addRecord(record, 0, record.length);

		} catch (Exception ex) {
			System.err.println("KO_WRITE:"+ex.toString());
		}
	}

	public void resetScores() 
	{
		try {
			// Deleting first means the record saved next is again id 1.
			RecordStore.deleteRecordStore("BrineNorDB");
		} catch (Exception ex) {
			System.err.println("KO_DELRS:"+ex.toString());
		}
			
		try {
			rs = RecordStore.openRecordStore("BrineNorDB", true);
		} catch (Exception ex) {
			System.err.println(ex.toString());
		}

		save();


		try {
			rs.closeRecordStore();
		} catch (Exception ex) {
			System.err.println(ex.toString());
		}
	}


}
