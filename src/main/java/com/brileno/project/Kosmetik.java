/*
 * Loads the menu icons and builds every shared Command object and the main menu List, storing them
 * in the static fields of Kompresi. Kompresi.menuUtama calls it on each return to the menu, so the
 * commands and the menu are recreated each time.
 */
package com.brileno.project;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

class Kosmetik {
	static Image
	//WriteNew
	 imgWrite,
	//InBox
	 imgInbox,
	//OutBox
	 imgOutbox,
	 imgTips,
	//Help & About
	 imgHelp, imgGuide, imgAbout, imgOpen, imgClose, imgGagal;

	public void kosmetik() {}

	/**
	 * If any image fails to load, all of them are set to null, and screens then show text without
	 * icons.
	 */
	public static void initImage() {

		try {
			imgWrite = Image.createImage("/img/write.png");
			imgInbox = Image.createImage("/img/inbox.png");
			imgOutbox = Image.createImage("/img/outbox.png");
			imgTips = Image.createImage("/img/tips.png");
			imgHelp = Image.createImage("/img/help.png");
			imgGuide = Image.createImage("/img/guide.png");
			imgAbout = Image.createImage("/img/about.png");
			imgOpen = Image.createImage("/img/open.png");
			imgClose = Image.createImage("/img/close.png");
			imgGagal = Image.createImage("/img/gagal.png");
		} catch (Exception e) {
			imgWrite = null;
			imgInbox = null;
			imgOutbox = null;
			imgTips = null;
			imgHelp = null;
			imgGuide = null;
			imgAbout = null;
			imgOpen = null;
			imgClose = null;
			imgGagal = null;
		}

		// The priorities only order commands of the same type within one screen.
		Kompresi.cmdKeluar = new Command("Keluar", Command.BACK, 1);
		Kompresi.cmdKembali = new Command("Kembali", Command.BACK, 2);
		Kompresi.cmdKembaliInBox = new Command("Kembali", Command.BACK, 1);
		Kompresi.cmdKembaliOutBox = new Command("Kembali", Command.BACK, 8);
		Kompresi.cmdKembaliTik = new Command("Kembali", Command.BACK, 2);
		Kompresi.cmdKembaliListHelp = new Command("Kembali", Command.BACK, 2);
		Kompresi.cmBaruBack = new Command("Kembali", Command.BACK, 2);

		Kompresi.cmdPilihMenu = new Command("pilih", Command.OK, 1);
		Kompresi.cmdOpenIn = new Command("ya", Command.OK, 1);
		Kompresi.cmdCOpenIn = new Command("tidak", Command.CANCEL, 2);

		Kompresi.cmdContinue = new Command("Lanjutkan", Command.OK, 1);
		Kompresi.cmbarulanjut = new Command("Lanjutkan", Command.OK, 1);

		Kompresi.cmdHapusIn = new Command("Hapus", Command.SCREEN, 2);
		Kompresi.cmdHapusOut = new Command("Hapus", Command.OK, 1);

		Kompresi.cmdReply = new Command("Balas", Command.OK, 1);
		Kompresi.cmdReSend = new Command("Kirim Kembali", Command.OK, 1);

		Kompresi.cmdViewIn = new Command("Lihat", Command.OK, 1);
		Kompresi.cmdViewOut = new Command("Lihat", Command.OK, 1);

		Kompresi.cmdSend = new Command("Kirim", Command.OK, 1);

		Kompresi.cmdPilihBahasa = new Command("simpan", Command.OK, 1);

		Kompresi.cmdPilihBantuan = new Command("Pilih", Command.OK, 1);

		// The entries are added in an order that Kompresi.listMenu relies on for its index
		// dispatch: 0 write, 1 inbox, 2 outbox, 3 tips.
		Kompresi.listMenu = new List("Kompresi Sms", List.IMPLICIT);
		Kompresi.listMenu.append("Tulis Baru", imgWrite);

		// The counts come from the latest Inbox.cekInbox and Outbox.cekOutbox calls, so those must
		// run first.
		if (Kompresi.nM != 0) {
			Kompresi.listMenu.append("Pesan Masuk (" + Kompresi.nM + ")", imgInbox);
		} else {
			Kompresi.listMenu.append("Pesan Masuk", imgInbox);
		}

		if (Kompresi.nMo != 0) {
			Kompresi.listMenu.append("Pesan Keluar (" + Kompresi.nMo + ")", imgOutbox);

		} else {
			Kompresi.listMenu.append("Pesan Keluar", imgOutbox);
		}

		Kompresi.listMenu.append("Tips", imgTips);
		Kompresi.listMenu.addCommand(Kompresi.cmdKeluar);
	}
}
