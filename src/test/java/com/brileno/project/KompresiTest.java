/*
 * Drives the MIDlet as a user would, through the helpers of Telepon, and checks what each job
 * leaves behind. Every test starts from the main menu with empty inbox and outbox stores. A step
 * presses a command or selects a list item, then polls with tunggu until the display shows the
 * expected screen. The checks read that screen's contents, the record stores through baris, and
 * the folder-based SMS network through terima and terkirim. One MIDlet and its static screens in
 * Kompresi serve every test in the JVM, so each test relies on the reset before it and on no
 * poller or alert timer surviving from earlier tests.
 */
package com.brileno.project;

import static com.brileno.project.Telepon.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.Ticker;

import org.junit.Before;
import org.junit.Test;

/** The jobs of the MIDlet, driven as a user would through its screens and commands. */
public class KompresiTest {

	/** How many threads run code of the class: pollers of the text box, or timers of alerts. */
	private static long jumlahBerjalan(String kelas) {
		// Takes one snapshot of all live threads and counts those with at least one stack frame of
		// the exact class name. A thread is counted once however many such frames it has.
		return Thread.getAllStackTraces().values().stream()
				.filter(s -> Arrays.stream(s).anyMatch(e -> e.getClassName().equals(kelas))).count();
	}

	private static boolean berjalan(String kelas) {
		return jumlahBerjalan(kelas) > 0;
	}

	/**
	 * The stores are emptied before Kembali is pressed, so the menu that Kembali shows counts
	 * unread messages from empty stores.
	 */
	@Before
	public void keMenuUtama() throws Exception {
		mulai();
		kosongkan("inbox");
		kosongkan("outbox");
		midlet.commandAction(Kompresi.cmdKembali, layar());
		// A poller left may still announce once; every alert's timer has run, so none closes a later alert.
		tunggu("poller dan waktu alert berakhir", () -> !berjalan(InfoNSMS.class.getName())
				&& !berjalan("javax.microedition.lcdui.Display$AlertTimeout"));
		// Uses layarTetap rather than layar, so a setCurrent still queued can't replace the menu
		// after this wait has passed.
		tunggu("menu utama", () -> layarTetap() == Kompresi.listMenu);
	}

	/**
	 * Assumes item i of the form is a StringItem; any other item type throws ClassCastException.
	 */
	private static String teks(Form f, int i) {
		return ((StringItem) f.get(i)).getText();
	}

	/** Tulis Baru: the text box, once it is on display. */
	private static void tulisBaru() throws Exception {
		pilih(Kompresi.listMenu, 0);
		tunggu("kotak teks", () -> layar() == Kompresi.pesanTeks);
	}

	/** A text of 405 characters, several SMS once compressed. */
	private static String teksPanjang() {
		// "halo apa kabar " has 15 characters. The loop stops at the first length of at least 400:
		// 26 appends give 390, so 27 give 405.
		StringBuffer panjang = new StringBuffer();
		while (panjang.length() < 400) {
			panjang.append("halo apa kabar ");
		}
		return panjang.toString();
	}

	/** Tulis Baru with the text, Lanjutkan, Lanjutkan: the form that takes the number. */
	private static void tulis(String isi) throws Exception {
		// Goes from the text box to the compression info form, then to the form holding the
		// destination number, and returns only once that form is shown.
		tulisBaru();
		Kompresi.pesanTeks.setString(isi);
		tekan(Kompresi.cmbarulanjut, Kompresi.pesanTeks);
		tekan(Kompresi.cmdContinue, Kompresi.infoForm);
		tunggu("nomor tujuan", () -> layar() == Kompresi.wnForm);
	}

	@Test
	public void menuUtamaMenghitungPesanBelumDibaca() throws Exception {
		// One unread message in the inbox, and one unread and one read in the outbox, so both
		// counts on the menu are expected to be 1.
		Inbox.tambahRecord("081100000002", "satu", "01-Jan-2026 10:00:00", "belum");
		Outbox.tambahRecord("081100000002", "dua", "01-Jan-2026 10:00:00", "belum");
		Outbox.tambahRecord("081100000002", "tiga", "02-Jan-2026 10:00:00", "sudah");
		// Kembali is pressed on the menu itself to make it count the new rows.
		midlet.commandAction(Kompresi.cmdKembali, Kompresi.listMenu);
		tunggu("jumlah belum dibaca", () -> Kompresi.listMenu.getString(1).equals("Pesan Masuk (1)"));
		assertEquals("Kompresi Sms", Kompresi.listMenu.getTitle());
		assertEquals(4, Kompresi.listMenu.size());
		assertEquals("Tulis Baru", Kompresi.listMenu.getString(0));
		assertEquals("Pesan Keluar (1)", Kompresi.listMenu.getString(2));
		assertEquals("Tips", Kompresi.listMenu.getString(3));
	}

	@Test
	public void tulisBaruMenampilkanPanjangDanJumlahPesan() throws Exception {
		tulisBaru();
		Kompresi.pesanTeks.setString("halo");
		// The title is the text length followed by the message count in parentheses: "halo" is 4
		// characters in 1 message.
		tunggu("judul 4(1)", () -> "4(1)".equals(Kompresi.pesanTeks.getTitle()));
		String panjang = teksPanjang();
		Kompresi.pesanTeks.setString(panjang);
		// For the 405-character text, awal is "405(". The wait ends once the count is anything but
		// 1. The count is then cut from the title and must match the alert text, such as "3 pesan"
		// for a count of 3.
		String awal = panjang.length() + "(";
		tunggu("judul beberapa pesan", () -> Kompresi.pesanTeks.getTitle().startsWith(awal)
				&& !Kompresi.pesanTeks.getTitle().equals(awal + "1)"));
		String jumlah = Kompresi.pesanTeks.getTitle().substring(awal.length()).replace(")", "");
		tunggu("peringatan jumlah pesan", () -> Kompresi.alert2 != null
				&& Kompresi.alert2.getString().equals(jumlah + " pesan"));
		midlet.commandAction(Kompresi.cmdKembali, Kompresi.pesanTeks);
		tunggu("menu utama", () -> layar() == Kompresi.listMenu);
	}

	@Test
	public void tulisBaruYangSegeraDibukaLagiTidakMengumumkanSatuPesan() throws Exception {
		// When two pollers watched one box, "1 pesan" followed "N pesan" in about half the tries.
		for (int i = 0; i < 4; i++) {
			// No poller is left from the try before.
			tunggu("poller berhenti", () -> !berjalan(InfoNSMS.class.getName()));
			tulisBaru();
			Kompresi.pesanTeks.setString("abc");
			// After the try before, the change to 1 is announced first: its alert is gone again.
			tunggu("judul 3(1)", () -> "3(1)".equals(Kompresi.pesanTeks.getTitle()) && layar() == Kompresi.pesanTeks);
			// Left and opened again within one pass of its poller: the earlier poller ends after that pass.
			tekan(Kompresi.cmdKembali, Kompresi.pesanTeks);
			tulisBaru();
			// Exactly one poller must remain: the one from the closed box ends after its pass, and
			// the new box has its own.
			tunggu("satu poller", () -> jumlahBerjalan(InfoNSMS.class.getName()) == 1);
			// The user starts typing a moment later, once the poller waits on the empty box.
			Thread.sleep(400);
			// Long text typed into a box that just reopened, with the poller idle on the empty
			// box.
			Kompresi.pesanTeks.setString(teksPanjang());
			tunggu("N pesan", () -> layar() == Kompresi.alert2 && !"1 pesan".equals(Kompresi.alert2.getString()));
			// The assertion runs on every poll, so the test fails at any moment the alert reads "1
			// pesan" before the text box returns, not only at the end.
			tunggu("kembali ke teks", () -> {
				assertFalse("1 pesan sesudah N pesan", "1 pesan".equals(Kompresi.alert2.getString()));
				return layar() == Kompresi.pesanTeks;
			});
			tekan(Kompresi.cmdKembali, Kompresi.pesanTeks);
		}
	}

	@Test
	public void infoKompresiMelaporkanKeempatType() throws Exception {
		// A 5-character text. The expected ratio is the byte count of the second table times 100
		// over 5, using integer division: 4 bytes would give 80%.
		String isi = "Zebra";
		tulisBaru();
		Kompresi.pesanTeks.setString(isi);
		tekan(Kompresi.cmbarulanjut, Kompresi.pesanTeks);
		Form info = Kompresi.infoForm;
		tunggu("info kompresi", () -> layar() == info && info.size() == 4);
		// 'Z' comes back in every table, the first one too.
		assertTrue(teks(info, 0).startsWith("\nInfo Kompresi Type 1:"));
		assertEquals("\nInfo Kompresi Type 2:\njumlah pesan      : 1\njumlah karakter   : 5\nRasio Kompresi  : "
				+ Kompres.kompres1(isi).length * 100 / 5 + "%    ", teks(info, 1));
		assertTrue(teks(info, 2).startsWith("\nInfo Kompresi Type 3:"));
		assertTrue(teks(info, 3).startsWith("\nInfo Kompresi Type 4:"));
		// Finds which table Kompres.kompres chose by comparing its output with each table's. The
		// ticker numbers types from 1, so index tipe is reported as Type tipe + 1.
		byte[][] semua = { Kompres.kompres0(isi), Kompres.kompres1(isi), Kompres.kompres2(isi), Kompres.kompres3(isi) };
		int tipe = 0;
		while (!new String(semua[tipe]).equals(new String(Kompres.kompres(isi)))) {
			tipe++;
		}
		assertEquals("Type Kompresi Yang Digunakan adalah Type " + (tipe + 1), info.getTicker().getString());
		tekan(Kompresi.cmdKembaliTik, info);
		tunggu("kembali ke teks", () -> layar() == Kompresi.pesanTeks);
		// Only the third table holds this quotation mark: the others fail, and the third is used.
		Ticker pertama = info.getTicker();
		Kompresi.pesanTeks.setString("\u2019");
		tekan(Kompresi.cmbarulanjut, Kompresi.pesanTeks);
		tunggu("info kompresi", () -> layar() == info && info.getTicker() != pertama && info.size() == 4);
		assertTrue(teks(info, 0).startsWith("Kompresi Type 1 GagaL"));
		assertTrue(teks(info, 3).startsWith("Kompresi Type 4 GagaL"));
		assertTrue(teks(info, 2).startsWith("\nInfo Kompresi Type 3:"));
		assertEquals("Type Kompresi Yang Digunakan adalah Type 3", info.getTicker().getString());
		tekan(Kompresi.cmdKembaliTik, info);
		tunggu("kembali ke teks", () -> layar() == Kompresi.pesanTeks);
	}

	@Test
	public void kirimMenyimpanDanMengirimPesanTerkompresi() throws Exception {
		// A zone in which it is now afternoon, so that a 12-hour time would show.
		TimeZone zona = TimeZone.getDefault();
		// Chooses an offset that makes local time 15 o'clock. For example, at GMT hour 9 it gives
		// (15 - 9 + 24) % 24 = 6, so GMT+6. A 12-hour time would then show 03 instead of 15.
		int jamGmt = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (15 - jamGmt + 24) % 24));
		try {
			tulis("halo apa kabar");
			Kompresi.NoTujuan.setString("+6281100000002");
			// The hour is read before sending. It is compared later with both this hour and the
			// current hour, so crossing an hour boundary during the send still passes.
			int jam = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			tekan(Kompresi.cmdSend, Kompresi.wnForm);
			tunggu("Pesan Terkirim", () -> Kompresi.alertTerkirim != null
					&& layar() == Kompresi.alertTerkirim
					&& "Pesan Terkirim".equals(Kompresi.alertTerkirim.getString()));
			assertSame(Kompresi.alertTerkirim, layarTetap());
			List<String[]> keluar = baris("outbox");
			assertEquals(1, keluar.size());
			// The number was entered with +62 and is stored with a leading 0.
			assertEquals("081100000002", keluar.get(0)[0]);
			assertEquals("halo apa kabar", keluar.get(0)[1]);
			assertEquals("belum", keluar.get(0)[3]);
			String tanggal = keluar.get(0)[2];
			// The two digits of HH in the date's trailing "HH:mm:ss".
			int jamBaris = Integer.parseInt(tanggal.substring(tanggal.length() - 8, tanggal.length() - 6));
			assertTrue(tanggal, jamBaris == jam || jamBaris == Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
			List<byte[]> dikirim = terkirim("+6281100000002");
			assertEquals(1, dikirim.size());
			assertEquals("halo apa kabar", Dekompres.dekompres(dikirim.get(0)));
			// The alert gives way to the menu by itself, and the message sent opens from its row.
			tunggu("alert berakhir", () -> !berjalan("javax.microedition.lcdui.Display$AlertTimeout"));
			pilih(Kompresi.listMenu, 2);
			tunggu("pesan keluar", () -> layar() == Kompresi.listOutbox);
			pilih(Kompresi.listOutbox, 0);
			tunggu("pesan dibuka", () -> layar() == Kompresi.outForm);
			assertEquals("halo apa kabar", teks(Kompresi.outForm, 0));
		} finally {
			TimeZone.setDefault(zona);
		}
	}

	@Test
	public void nomorTujuanDiperiksaDanDiubahKeNol() throws Exception {
		tulis("halo");
		// "081" is too short and is rejected with an alert. The number form is then put back by
		// hand.
		Kompresi.NoTujuan.setString("081");
		tekan(Kompresi.cmdSend, Kompresi.wnForm);
		tunggu("No tujuan tidak valid", () -> layar() == Kompresi.alertInvalidNo);
		assertEquals("No tujuan tidak valid", Kompresi.alertInvalidNo.getString());
		Kompresi.display.setCurrent(Kompresi.wnForm);
		// Given with 62 and no plus, the number is delivered to +62…3 and stored starting with 0.
		// Nothing reaches the mailbox named after the rejected "081".
		Kompresi.NoTujuan.setString("6281100000003");
		tekan(Kompresi.cmdSend, Kompresi.wnForm);
		tunggu("terkirim", () -> terkirim("+6281100000003").size() == 1);
		assertEquals(1, baris("outbox").size());
		assertEquals("081100000003", baris("outbox").get(0)[0]);
		assertTrue(terkirim("+6281").isEmpty());
	}

	@Test
	public void teksYangGagalDikompresDiberitahukan() throws Exception {
		// The newline makes compression fail, so the failure alert shows and nothing is sent.
		tulis("halo\ndunia");
		Kompresi.NoTujuan.setString("081100000004");
		tekan(Kompresi.cmdSend, Kompresi.wnForm);
		tunggu("Pesan Gagal di kompresi", () -> Kompresi.alertTerkirim != null
				&& layar() == Kompresi.alertTerkirim
				&& "Pesan Gagal di kompresi".equals(Kompresi.alertTerkirim.getString()));
		assertSame(Kompresi.alertTerkirim, layarTetap());
		assertTrue(terkirim("+6281100000004").isEmpty());
	}

	@Test
	public void pesanMasukDidekompresKeInboxDenganTanggalnya() throws Exception {
		Calendar waktu = Calendar.getInstance();
		// Calendar months count from 0, so MARCH is used. Milliseconds are left as they are, and
		// the stored date shows only whole seconds.
		waktu.set(2025, Calendar.MARCH, 5, 14, 7, 9);
		// The message arrives while the Tips list is shown, and its alert takes the screen from
		// it.
		pilih(Kompresi.listMenu, 3);
		tunggu("tips", () -> layar() == Kompresi.listHelp);
		terima("+6281100000002", waktu.getTime().getTime(), "halo apa kabar");
		tunggu("pesan diterima", () -> layar() == Kompresi.alertSMSin);
		assertEquals("1 pesan diterima, baca sekarang?", Kompresi.alertSMSin.getString());
		List<String[]> masuk = baris("inbox");
		assertEquals(1, masuk.size());
		assertEquals("081100000002", masuk.get(0)[0]);
		assertEquals("halo apa kabar", masuk.get(0)[1]);
		assertEquals("05-Mar-2025 14:07:09", masuk.get(0)[2]);
		assertEquals("belum", masuk.get(0)[3]);
		tekan(Kompresi.cmdOpenIn, Kompresi.alertSMSin);
		tunggu("pesan masuk", () -> layar() == Kompresi.listInbox);
		assertEquals("081100000002", Kompresi.listInbox.getString(0));
		pilih(Kompresi.listInbox, 0);
		tunggu("pesan dibuka", () -> layar() == Kompresi.inForm);
		assertEquals("halo apa kabar", teks(Kompresi.inForm, 0));
	}

	@Test
	public void pesanYangTibaBersamaSesudahMenuDitampilkanLagiDisimpanMasingMasing() throws Exception {
		// Tips is opened and the main menu shown again three times before four messages arrive
		// together. Each message must be stored exactly once.
		for (int i = 0; i < 3; i++) {
			pilih(Kompresi.listMenu, 3);
			tekan(Kompresi.cmdKembali, Kompresi.listHelp);
		}
		String[] teks = { "pesan nomor 1", "pesan nomor 2", "pesan nomor 3", "pesan nomor 4" };
		terima("+6281100000002", System.currentTimeMillis(), teks);
		tunggu("empat pesan", () -> baris("inbox").size() == 4);
		String[] masuk = new String[4];
		for (int i = 0; i < 4; i++) {
			masuk[i] = baris("inbox").get(i)[1];
		}
		// Sorted because the record enumeration order isn't fixed. "pesan nomor 1" to "4" sort
		// into the order of teks.
		Arrays.sort(masuk);
		assertArrayEquals(teks, masuk);
		tunggu("4 pesan diterima", () -> layar() == Kompresi.alertSMSin
				&& Kompresi.alertSMSin.getString().startsWith("4 pesan"));
		tekan(Kompresi.cmdOpenIn, Kompresi.alertSMSin);
		tunggu("pesan masuk", () -> layar() == Kompresi.listInbox && Kompresi.listInbox.size() == 4);
	}

	/** Two unread messages, then the list of the box: item of the menu 1 or 2. */
	private void duaPesan(int menu) throws Exception {
		// Resets the stores and menu in the middle of a test. Kembali after adding the rows makes
		// the menu count them, then menu item 1 opens the inbox list and item 2 the outbox list.
		keMenuUtama();
		if (menu == 1) {
			Inbox.tambahRecord("081100000002", "satu", "01-Jan-2026 10:00:00", "belum");
			Inbox.tambahRecord("081100000003", "dua", "02-Jan-2026 10:00:00", "belum");
		} else {
			Outbox.tambahRecord("081100000002", "satu", "01-Jan-2026 10:00:00", "belum");
			Outbox.tambahRecord("081100000003", "dua", "02-Jan-2026 10:00:00", "belum");
		}
		midlet.commandAction(Kompresi.cmdKembali, layar());
		pilih(Kompresi.listMenu, menu);
	}

	@Test
	public void pesanMasukDibukaDibalasDanDihapus() throws Exception {
		pilih(Kompresi.listMenu, 1);
		tunggu("pesan masuk", () -> layar() == Kompresi.listInbox);
		// An empty box shows a single "(Kosong)" item. It is trimmed because the item may be
		// padded.
		assertEquals("(Kosong)", Kompresi.listInbox.getString(0).trim());

		duaPesan(1);
		tunggu("pesan masuk", () -> layar() == Kompresi.listInbox && Kompresi.listInbox.size() == 2);
		// The list order isn't asserted, so the expected text is derived from whichever number
		// shows first.
		String dibuka = Kompresi.listInbox.getString(0);
		pilih(Kompresi.listInbox, 0);
		tunggu("pesan dibuka", () -> layar() == Kompresi.inForm);
		assertEquals(dibuka, Kompresi.inForm.getTitle());
		String isi = dibuka.equals("081100000002") ? "satu" : "dua";
		assertEquals(isi, teks(Kompresi.inForm, 0));
		// Only the row of the opened message turns to "sudah"; the other stays "belum".
		for (String[] b : baris("inbox")) {
			assertEquals(b[0].equals(dibuka) ? "sudah" : "belum", b[3]);
		}
		tekan(Kompresi.cmdReply, Kompresi.inForm);
		tunggu("balasan", () -> layar() == Kompresi.pesanTeks);
		// Reply fills in the sender's number and leaves the text box empty.
		assertEquals(dibuka, Kompresi.NoTujuan.getString());
		assertEquals("", Kompresi.pesanTeks.getString());

		duaPesan(1);
		tunggu("pesan masuk", () -> layar() == Kompresi.listInbox && Kompresi.listInbox.size() == 2);
		String dihapus = Kompresi.listInbox.getString(0);
		pilih(Kompresi.listInbox, 0);
		tekan(Kompresi.cmdHapusIn, Kompresi.inForm);
		tunggu("Pesan di Hapus", () -> layar() == Kompresi.alerthps);
		// layarTetap confirms that no queued screen change replaces the deletion alert. Afterwards
		// the list must drop the deleted number, and the store must keep one row.
		assertSame(Kompresi.alerthps, layarTetap());
		assertEquals(dihapus + "\nPesan di Hapus", Kompresi.alerthps.getString());
		tunggu("daftar tanpa pesan", () -> layar() == Kompresi.listInbox && Kompresi.listInbox.size() == 1);
		assertTrue(!Kompresi.listInbox.getString(0).equals(dihapus));
		assertEquals(1, baris("inbox").size());
	}

	@Test
	public void pesanKeluarDibukaDikirimKembaliDanDihapus() throws Exception {
		pilih(Kompresi.listMenu, 2);
		tunggu("pesan keluar", () -> layar() == Kompresi.listOutbox);
		assertEquals("(Kosong)", Kompresi.listOutbox.getString(0).trim());

		duaPesan(2);
		tunggu("pesan keluar", () -> layar() == Kompresi.listOutbox && Kompresi.listOutbox.size() == 2);
		String dibuka = Kompresi.listOutbox.getString(0);
		String isi = dibuka.equals("081100000002") ? "satu" : "dua";
		pilih(Kompresi.listOutbox, 0);
		tunggu("pesan dibuka", () -> layar() == Kompresi.outForm);
		assertEquals(dibuka, Kompresi.outForm.getTitle());
		assertEquals(isi, teks(Kompresi.outForm, 0));
		// Resend fills in both the number and the original text, unlike Reply.
		tekan(Kompresi.cmdReSend, Kompresi.outForm);
		tunggu("kirim kembali", () -> layar() == Kompresi.pesanTeks);
		assertEquals(dibuka, Kompresi.NoTujuan.getString());
		assertEquals(isi, Kompresi.pesanTeks.getString());

		duaPesan(2);
		tunggu("pesan keluar", () -> layar() == Kompresi.listOutbox && Kompresi.listOutbox.size() == 2);
		String dihapus = Kompresi.listOutbox.getString(0);
		pilih(Kompresi.listOutbox, 0);
		tekan(Kompresi.cmdHapusOut, Kompresi.outForm);
		tunggu("Pesan di Hapus", () -> layar() == Kompresi.alertHapus);
		assertSame(Kompresi.alertHapus, layarTetap());
		assertEquals(dihapus + "\nPesan di Hapus", Kompresi.alertHapus.getString());
		tunggu("daftar tanpa pesan", () -> layar() == Kompresi.listOutbox && Kompresi.listOutbox.size() == 1);
		assertTrue(!Kompresi.listOutbox.getString(0).equals(dihapus));
		assertEquals(1, baris("outbox").size());
	}

	@Test
	public void tipsMenampilkanPetunjukTentangDanUcapan() throws Exception {
		// List items are indexed 0 for Petunjuk, 1 for Tentang and 2 for the thanks form. Tentang
		// is shown as an alert, so Kembali is pressed on listHelp to return to the menu.
		pilih(Kompresi.listMenu, 3);
		pilih(Kompresi.listHelp, 0);
		tunggu("petunjuk", () -> layar() == Kompresi.guideForm);
		assertEquals("Petunjuk", Kompresi.guideForm.getTitle());
		tekan(Kompresi.cmdKembaliListHelp, Kompresi.guideForm);
		pilih(Kompresi.listHelp, 2);
		tunggu("ucapan terima kasih", () -> layar() == Kompresi.thanksform);
		tekan(Kompresi.cmdKembaliListHelp, Kompresi.thanksform);
		pilih(Kompresi.listHelp, 1);
		tunggu("tentang", () -> layar() == Kompresi.helpalert);
		assertEquals("Tentang", Kompresi.helpalert.getTitle());
		midlet.commandAction(Kompresi.cmdKembali, Kompresi.listHelp);
		tunggu("menu utama", () -> layar() == Kompresi.listMenu);
	}
}
