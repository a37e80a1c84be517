package com.brileno.project;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * Holds the menu images and builds every shared Command and the main menu list used by Kompresi.
 */
class Kosmetik {
	static Image
	//WriteNew
	 img1,
	//InBox
	 img2,
	//OutBox
	 img3,
	 img4, img5,
	//Help & About
	 img6, img7, img8, img9, img10, img11, img12, img13, img14;

	public void kosmetik() {}

	/**
	 * One failed load nulls every image; List.append with a null image shows only the text.
	 */
	public static void initImage() {

		try {
			img1 = Image.createImage("/img/write.png");
			img2 = Image.createImage("/img/inbox.png");
			img3 = Image.createImage("/img/outbox.png");
			img4 = Image.createImage("/img/tips.png");
			img6 = Image.createImage("/img/help.png");
			img10 = Image.createImage("/img/guide.png");
			img11 = Image.createImage("/img/about.png");
			img12 = Image.createImage("/img/open.png");
			img13 = Image.createImage("/img/close.png");
			img14 = Image.createImage("/img/gagal.png");
		} catch (Exception e) {
			img1 = null;
			img2 = null;
			img3 = null;
			img4 = null;
			img6 = null;
			img10 = null;
			img11 = null;
			img12 = null;
			img13 = null;
			img14 = null;
		}

		// Each call creates new Command objects. commandAction compares commands by reference, so
		// screens must carry the instances from the latest call.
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

		// Append order fixes the indices read in Kompresi.listMenu(). Counts are shown only when
		// nonzero.
		Kompresi.listMenu = new List("Kompresi Sms", List.IMPLICIT);
		Kompresi.listMenu.append("Tulis Baru", img1);

		if (Kompresi.nM != 0) {
			Kompresi.listMenu.append("Pesan Masuk (" + Kompresi.nM + ")", img2);
		} else {
			Kompresi.listMenu.append("Pesan Masuk", img2);
		}

		if (Kompresi.nMo != 0) {
			Kompresi.listMenu.append("Pesan Keluar (" + Kompresi.nMo + ")", img3);

		} else {
			Kompresi.listMenu.append("Pesan Keluar", img3);
		}

		Kompresi.listMenu.append("Tips", img4);
		// Only Keluar is added here; item selection reaches the listener as List.SELECT_COMMAND.
		Kompresi.listMenu.addCommand(Kompresi.cmdKeluar);
	}
}
