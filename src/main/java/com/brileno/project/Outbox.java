/*
 * Stores sent messages in the "outbox" record store as four UTF strings each: number, text, date
 * and status ("belum" unread, "sudah" read). outbox() loads them into tabel and the on-screen
 * list, and the list index is the tabel row. cekOutbox publishes counts to Kompresi. Every method
 * opens the store lazily through openFile and keeps it open.
 */
package com.brileno.project;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Outbox {

	static RecordStore rs;
	static RecordEnumeration re;
	/**
	 * Holds at most 100 rows of number, text, date and status, filled by outbox().
	 */
	static String[][] tabel = new String[100][4];
	/**
	 * Shared between outbox(), where it is the row count, and cekOutbox, which resets it and
	 * reuses it as the unread count.
	 */
	static int n = 0;

	/**
	 * Creates the store if it is missing, on the first call, and keeps it open for the later calls.
	 * On failure rs stays null, to be tried again on the next call, and the callers' outer catch
	 * ends the operation.
	 */
	public static void openFile() {
		if (rs != null) return;
		try {
			rs = RecordStore.openRecordStore("outbox", true);
		} catch (Exception er) {}
	}


	public static void tambahRecord(String noTelp, String isiPesan, String tgl, String stat) {
		openFile();
		byte[] temp = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			dos.writeUTF(noTelp);
			dos.writeUTF(isiPesan);
			dos.writeUTF(tgl);
			dos.writeUTF(stat);

			temp = baos.toByteArray();
			rs.addRecord(temp, 0, temp.length);
		} catch (Exception ioe) {
			
		}
	}

	/**
	 * Removes only the first record whose number and date both match; the enumeration is rebuilt
	 * after the delete and the loop stops.
	 */
	public static void hapusRecord(String not, String Tgl) {
		openFile();
		byte[] temp = null;
		try {
			boolean ok = true;
			re = rs.enumerateRecords(null, null, false);
			while (re.hasNextElement() && ok) {
				int i = re.nextRecordId();
				temp = rs.getRecord(i);
				ByteArrayInputStream bais = new ByteArrayInputStream(temp);
				DataInputStream dis = new DataInputStream(bais);
				try {

					//user input variable
					String noTelp = dis.readUTF();
					String isiPesan = dis.readUTF();
					String tgl = dis.readUTF();
					String stat = dis.readUTF();

					// The text is not compared, so two messages to one number with the same date
					// count as the same record.
					if (noTelp.equals(not) && tgl.equals(Tgl)) {
						rs.deleteRecord(i);
						re.rebuild();
						ok = false;
					}
				} catch (Exception ioe) {}
			}
			cekOutbox();
		} catch (Exception er) {}
	}

	/**
	 * Marks a record read by deleting it and adding a copy with status "sudah"; the copy gets a
	 * new record id.
	 */
	public static void updateRecord(String not, String isiPesan, String Tgl) {
		hapusRecord(not, Tgl);
		tambahRecord(not, isiPesan, Tgl, "sudah");
	}


	public static void outbox() {
		openFile();
		byte[] temp = null;

		Kompresi.listOutbox = new List("Pesan Keluar", List.IMPLICIT);
		Kompresi.listOutbox.deleteAll();
		// Clears every row so entries from an earlier, longer load don't remain behind the new
		// ones.
		for (int i = 0;i < 100;i++) {
			tabel[i][0] = "";
			tabel[i][1] = "";
			tabel[i][2] = "";
			tabel[i][3] = "";
		}
		n = 0;
		try {
			re = rs.enumerateRecords(null, null, false);
			while (re.hasNextElement()) {
				int i = re.nextRecordId();
				temp = rs.getRecord(i);
				ByteArrayInputStream bais = new ByteArrayInputStream(temp);
				DataInputStream dis = new DataInputStream(bais);

				try {

					//user input variable
					String noTelp = dis.readUTF();
					String isiPesan = dis.readUTF();
					String tgl = dis.readUTF();
					String stat = dis.readUTF();

					tabel[n][0] = noTelp;
					tabel[n][1] = isiPesan;
					tabel[n][2] = tgl;
					tabel[n][3] = stat;
					if (tabel[n][3].equals("sudah")) {
						Kompresi.listOutbox.append(tabel[n][0], Kosmetik.imgOpen);
					} else if (tabel[n][3].equals("belum")) {
						Kompresi.listOutbox.append(tabel[n][0], Kosmetik.imgClose);
					}

					n++;
				} catch (Exception ioe) {}
			}
			// With no records, the list shows one placeholder entry and n stays 0.
			if (n == 0) {
				Kompresi.listOutbox.append("        (Kosong)      ", null);
			}
		} catch (Exception er) {}
	}

	/**
	 * Counts without touching tabel: nMo gets the unread ("belum") count and nOut the total.
	 */
	public static void cekOutbox() {
		openFile();
		byte[] temp = null;
		n = 0;
		int nH = 0;
		try {
			re = rs.enumerateRecords(null, null, false);
			while (re.hasNextElement()) {
				int i = re.nextRecordId();
				temp = rs.getRecord(i);
				ByteArrayInputStream bais = new ByteArrayInputStream(temp);
				DataInputStream dis = new DataInputStream(bais);

				try {

					//user input variable
					String noTelp = dis.readUTF();
					String isiPesan = dis.readUTF();
					String tgl = dis.readUTF();
					String stat = dis.readUTF();

					nH++;
					if (stat.equals("belum")) {
						n++;
					}
				} catch (Exception ioe) {}
			}
			Kompresi.nMo = n;
			Kompresi.nOut = nH;
		} catch (Exception er) {}

	}

}
