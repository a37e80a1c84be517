/*
 * Runs a MIDlet that receives compressed binary SMS on port 4444, decompresses and stores them,
 * and drives the menu, inbox, outbox and help screens. Most UI objects and counters are public
 * static fields built by Kosmetik.initImage and the Inbox, Outbox and WriteNew helpers, so
 * menuUtama must run before any screen is used. One background thread blocks on the connection and
 * hands each message to Inbox. A single commandAction routes every command, and the current screen
 * picks the branch when no specific command matches.
 */
package com.brileno.project;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

public class Kompresi extends MIDlet implements CommandListener, Runnable, MessageListener {

	/**
	 * Keeps the receiving loop in run going; nothing shown ever clears it.
	 */
	private boolean sp = true;
	private BinaryMessage bm;
	private Message pesan;
	private Thread inComeSMSthread;

	public static Alert alertTerkirim, alertHapus, alertSMSin,
	 alert2, savealert, helpalert, alertInvalidNo, alerthps;

	public static Command
	//menu utama
	 cmdPilihMenu, cmdPilihBahasa,
	//universal
	 cmdKembali, cmdKeluar, cmdReply,
	 cmdKembaliInBox, cmdKembaliOutBox,
	 cmdCOpenIn, cmdViewIn, cmdOpenIn,
	 cmdPilihBantuan, cmdKembaliListHelp, cmdContinue,
	 cmdSend, cmdKembaliTik, cmdHapusIn, cmdHapusOut,
	 cmdViewOut, cmdReSend, cmBaruBack, cmbarulanjut;

	public static Display display;

	public static Form 	form, wnForm, inForm, outForm,
	 tipsForm, guideForm, infoForm, thanksform;

	/**
	 * Row of Inbox.tabel shown last, used by the reply and delete commands.
	 */
	public static int mh = 0; //messageIn pilihan
	/**
	 * Row of Outbox.tabel shown last, used by the resend and delete commands.
	 */
	public static int mho = 0; //messageOut pilihan
	/**
	 * Counts every message taken from the connection in this session, binary or not, and feeds the
	 * alert text and the menu label.
	 */
	public static int nM = 0;
	public static int pp = 0;
	public static int nMo = 0; //unread outbox messages
	public static int nOut = 0;
	public static int nIn = 0;
	public static int lama = 1;

	public static List listMenu, listInbox, listOutbox, listHelp;
	public static MessageConnection conn;

	public static String IsiPesan = "";
	public static String infoVersion = "";

	public static TextBox pesanTeks;

	public static TextField NoTujuan;

//initializing methods

	public Kompresi() {
		display = Display.getDisplay(this);
	}

	public void startApp() {
		menuUtama();
	}

	public void pauseApp() {}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	/**
	 * Rebuilds the main menu each time it is shown, so its inbox and outbox counts stay current.
	 */
	public void menuUtama() {

		//cek inbox
		Inbox.cekInbox();
		//cek outbox
		Outbox.cekOutbox();

		Kosmetik.initImage();

		inForm = new Form("Pesan Masuk");
		
		// The connection is opened only once and kept in a static field; if opening fails, conn
		// stays null, no receiving thread starts, and the next call tries again.
		if (conn == null) {
				try {
					conn = (MessageConnection) Connector.open("sms://:4444");
					conn.setMessageListener(this);

				} catch (Exception er) {}
		}
		if (inComeSMSthread == null && conn != null) {
			startNewThread();
		}
		listMenu.setCommandListener(this);
		Inbox.cekInbox();
		Outbox.cekOutbox();
		display.setCurrent(listMenu);
	}

	/**
	 * Blocks in conn.receive on its own thread so the UI thread is never held up. Any exception is
	 * swallowed and the loop simply waits for the next message.
	 */
	public void run() {
		while (sp) {
			try {
				pesan = conn.receive();
				if (pesan != null) {
					nM++;
					String alamat = pesan.getAddress();
					// Only binary payloads are decompressed and stored; other messages raise nM
					// but are dropped.
					if (pesan instanceof BinaryMessage) {
						bm = (BinaryMessage)pesan;
						IsiPesan = Dekompres.dekompres(bm.getPayloadData());

						String no = gantiNo(alamat);
						String tgl = bm.getTimestamp().toString();
						
						String tgl2 = gantiTgl(tgl);
						// For a result such as "05-Mar-2015 14:02:33" (length 20), the substring
						// 7..9 is "20"; any other year prefix falls back to WriteNew's own date.
						if (tgl2.substring(tgl2.length() - 13, tgl2.length() - 11).equals("20")) {
							Inbox.tambahRecord(no, IsiPesan, tgl2, "belum");
						} else {
							tgl2 = WriteNew.getTanggale();
							Inbox.tambahRecord(no, IsiPesan, tgl2, "belum");
						}
						// Redraws the menu only if it is on screen, so its counts include the new
						// message.
						if (display.getCurrent() == listMenu) {
							menuUtama();
						}
						alertSMSin = new Alert("Pesan Masuk", nM + " pesan diterima, baca sekarang?", Kosmetik.imgInbox, AlertType.CONFIRMATION);
						alertSMSin.addCommand(cmdOpenIn);
						alertSMSin.addCommand(cmdCOpenIn);
						alertSMSin.setCommandListener(this);
						display.vibrate(200);
						display.setCurrent(alertSMSin);
						pesan = null;
					}
				}
			} catch (Exception er) {}
		}
	}

	public void startNewThread() {
		inComeSMSthread = new Thread(this);
		inComeSMSthread.start();
	}

	/**
	 * Only starts the receiver if none is running; the running thread picks up the message itself.
	 */
	public void notifyIncomingMessage(javax.wireless.messaging.MessageConnection mscon) {
		if (inComeSMSthread == null) {
			startNewThread();
		}
	}








	/**
	 * Specific commands are tested first; the screen-based branches at the end catch selections on
	 * implicit lists, which arrive as none of the named commands.
	 */
	public void commandAction(Command c, Displayable s) {
		if (c == cmdKeluar) {
			destroyApp(false);
		} else if (c == cmdKembali) {
			menuUtama();
			InfoNSMS.ya = false;
		} else
		 if (c == cmdOpenIn) {
			Inbox();
		} else if (c == cmdCOpenIn) {
			menuUtama();
		} else
		 if (c == cmdKembaliListHelp) {
			display.setCurrent(listHelp);
		} else if (c == cmdKembaliTik) {
			pesanTeks.setCommandListener(this);
			InfoNSMS.ya = true;
			InfoNSMS ifN2 = new InfoNSMS();
			ifN2.info();
			display.setCurrent(pesanTeks);
		} else if (c == cmdKembaliInBox) {
			Inbox();
		} else if (c == cmdKembaliOutBox) {
			Outbox();
		} else
		 if (c == cmdReply) {
			// Column 0 of the stored row is the sender number, used as the reply target.
			WriteNew.setBox(Inbox.tabel[mh][0], "baru");
			pesanTeks.setCommandListener(this);
			InfoNSMS.ya = true;
			InfoNSMS ifN2 = new InfoNSMS();
			ifN2.info();
			display.setCurrent(pesanTeks);
		} else
		 if (c == cmdReSend) {
			WriteNew.setBox(Outbox.tabel[mho][0], Outbox.tabel[mho][1]);
			pesanTeks.setCommandListener(this);
			InfoNSMS.ya = true;
			InfoNSMS ifN2 = new InfoNSMS();
			ifN2.info();
			display.setCurrent(pesanTeks);
		} else
		 if (c == cmdSend) {

			if (!isValidNo()) {
				alertInvalidNo = new Alert(null, "No tujuan tidak valid", null, AlertType.INFO);
				alertInvalidNo.setTimeout(Alert.FOREVER);
				display.setCurrent(alertInvalidNo);
			} else {
				// The menu is shown before sending, so the user is back at the main screen while
				// the send runs.
				WriteNew wn = new WriteNew();
				lama = 1;
				menuUtama();
				wn.sendSMS();
			}
		} else


		 if (c == cmdViewIn) {
			this.showInboxSelected();
		} else
		 if (c == cmdViewOut) {
			this.showOutboxSelected();
		} else
		 if (c == cmdContinue) {
			WriteNew.setForm();
			wnForm.setCommandListener(this);
			display.setCurrent(wnForm);
		} else if (c == cmbarulanjut) {
			InfoNSMS.ya = false;
			WriteNew.setinfoForm();
			infoForm.setCommandListener(this);
			display.setCurrent(infoForm);
		} else
		 if (c == cmBaruBack) {
			WriteNew.setinfoForm();
			infoForm.setCommandListener(this);
			display.setCurrent(infoForm);
		} else
		 if (c == cmdHapusIn) {
			// A row is found by number (column 0) and date (column 2), so both must match the
			// stored record.
			Inbox.hapusRecord(Inbox.tabel[mh][0], Inbox.tabel[mh][2]);
			alerthps = new Alert(null, Inbox.tabel[mh][0] + "\n" + "Pesan di Hapus", Kosmetik.imgGagal, AlertType.INFO);
			alerthps.setTimeout(3000);
			Inbox();
			display.setCurrent(alerthps);
		} else if (c == cmdHapusOut) {
			alertHapus = new Alert(null, Outbox.tabel[mho][0] + "\n" + "Pesan di Hapus", null, AlertType.INFO);
			alertHapus.setTimeout(3000);
			Outbox.hapusRecord(Outbox.tabel[mho][0], Outbox.tabel[mho][2]);
			Outbox();
			display.setCurrent(alertHapus);

		} else
		 if (display.getCurrent() == listMenu || c == cmdPilihMenu) {
			listMenu();
		} else
		 if (display.getCurrent() == listInbox && nIn != 0) {
			this.showInboxSelected();
		} else if (display.getCurrent() == listOutbox && nOut != 0) {
			this.showOutboxSelected();
		} else
		 if (display.getCurrent() == listHelp || c == cmdPilihBantuan) {
			listHelp();
		}
	}



	public void Inbox() {

		Inbox.inbox();
		Inbox.cekInbox();
		listInbox.addCommand(cmdKembali);
		listInbox.setCommandListener(this);
		display.setCurrent(listInbox);
	}


	public void Outbox() {

		Outbox.outbox();
		Outbox.cekOutbox();
		listOutbox.addCommand(cmdKembali);
		listOutbox.setCommandListener(this);
		display.setCurrent(listOutbox);
	}



	/**
	 * Indices follow the order of the entries added in Kosmetik.initImage: write, inbox, outbox,
	 * tips.
	 */
	public void listMenu() {
		int indeks = listMenu.getSelectedIndex();
		if (indeks == 0) {
			WriteNew.setBox("baru", "baru");
			pesanTeks.setCommandListener(this);
			InfoNSMS.ya = true;
			InfoNSMS ifN = new InfoNSMS();
			ifN.info();
			display.setCurrent(pesanTeks);
		} else if (indeks == 1) {
			Inbox();
		} else if (indeks == 2) {
			Outbox();
		} else if (indeks == 3) {
			Help.help();
			listHelp.setCommandListener(this);
			display.setCurrent(listHelp);
		}
	}





	/**
	 * Rebuilds a timestamp in the form "Thu Mar 05 14:02:33 GMT+07:00 2015" into "05-Mar-2015
	 * 14:02:33" by fixed positions, so any other layout gives wrong fields.
	 */
	public static String gantiTgl(String tgil) {
		String hasil = "";
		hasil += tgil.substring(8, 10) + "-";
		hasil += tgil.substring(4, 7) + "-";
		hasil += tgil.substring(tgil.length() - 4, tgil.length()) + " "; //tahun
		hasil += tgil.substring(11, 19);
		return hasil;
	}

	public static String gantiNo(String alamat) {
		alamat = replace(alamat, ":1612", "");
		alamat = replace(alamat, ":0", "");
		alamat = replace(alamat, "+62", "+0");
		alamat = replace(alamat, "sms://+", "");
		return alamat;
	}

	/**
	 * Inputs shorter than 4 characters are rejected. A number starting with "+62" or "62" is
	 * rewritten to start with "0" (for example "+6281234" becomes "081234"), stored in a new
	 * NoTujuan field, and then checked digit by digit.
	 */
	public boolean isValidNo() {

		String no = NoTujuan.getString();
		String hasil = "";

		char a;

		if (no.length() < 4) {
			return false;
		}

		if (no.length() == 0) {
			return false;
		} else if (no.substring(0, 3).equals("+62")) {
			hasil = "0" + no.substring(3, no.length());
			NoTujuan = new TextField("ke: ", hasil, 15, TextField.PHONENUMBER);
		} else if (no.substring(0, 2).equals("62")) {
			hasil = "0" + no.substring(2, no.length());
			NoTujuan = new TextField("ke: ", hasil, 15, TextField.PHONENUMBER);
		}

		for (int i = 0;i < hasil.length();i++) {
			a = hasil.charAt(i);
			if (!Character.isDigit(a) || a == '#' || a == '*')
				return false;
		}

		return true;
	}


	public void listHelp() {
		int indeks3 = listHelp.getSelectedIndex();

		if (indeks3 == 0) {
			Help.guide();
			guideForm.setCommandListener(this);
			display.setCurrent(guideForm);
		} else if (indeks3 == 1) {
			Help.about();
			display.setCurrent(helpalert);
		} else if (indeks3 == 2) {
			Help.thanks();
			thanksform.setCommandListener(this);
			display.setCurrent(thanksform);
		}
	}

	public void showInboxSelected() {
		int i = listInbox.getSelectedIndex();
		// An empty selection gives -1, which falls back to row 0.
		if (i < 0 || i > 1000) {
			i = 0;
		}
		inForm = new Form(Inbox.tabel[i][0]);
		inForm.deleteAll();
		inForm.append(Inbox.tabel[i][1]);
		inForm.append("\n\n" + Inbox.tabel[i][2]);

		// Opening an unread row marks it read by rewriting the record with status "sudah".
		if (Inbox.tabel[i][3].equals("belum")) {
			Inbox.updateRecord(Inbox.tabel[i][0], Inbox.tabel[i][1], Inbox.tabel[i][2]);
			Inbox.cekInbox();
		}
		mh = i;
		inForm.addCommand(cmdHapusIn);
		inForm.addCommand(cmdReply);
		inForm.addCommand(cmdKembaliInBox);
		inForm.setCommandListener(this);
		display.setCurrent(inForm);
	}

	public void showOutboxSelected() {

		int i = listOutbox.getSelectedIndex();
		if (i < 0 || i > 1000) {
			i = 0;
		}
		outForm = new Form(Outbox.tabel[i][0]);
		outForm.deleteAll();
		outForm.append(Outbox.tabel[i][1]);
		outForm.append("\n\n" + Outbox.tabel[i][2]);

		if (Outbox.tabel[i][3].equals("belum")) {
			Outbox.updateRecord(Outbox.tabel[i][0], Outbox.tabel[i][1], Outbox.tabel[i][2]);
			Outbox.cekOutbox();
		}

		mho = i;
		outForm.addCommand(cmdHapusOut);
		outForm.addCommand(cmdReSend);
		outForm.addCommand(cmdKembaliOutBox);
		outForm.setCommandListener(this);
		display.setCurrent(outForm);
	}

	/**
	 * Copies the text between matches and appends the replacement, so "a:0b:0" with ":0" becomes
	 * "ab". A null source gives "".
	 */
	public static String replace(String source, String pattern, String replace) {
		if (source != null) {
			int len = pattern.length();
			StringBuffer sb = new StringBuffer();

			int found = -1;
			int start = 0;

			while ( (found = source.indexOf(pattern, start)) != -1) {
				sb.append(source.substring(start, found));
				sb.append(replace);
				start = found + len;
			}

			sb.append(source.substring(start));

			return sb.toString();
		}
		return "";
	}
}
