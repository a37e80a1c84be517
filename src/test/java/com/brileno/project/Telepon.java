package com.brileno.project;

import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: the phone +6281100000001, the MIDlet started once a test JVM by MicroEmulator
 * without a window, with record stores in memory and the stand-in SMS network in a new folder.
 */
class Telepon {
	static final String NOMOR = "+6281100000001";
	static File jaringan;
	static Kompresi midlet;

	static Kompresi mulai() throws Exception {
		if (midlet == null) {
			jaringan = Files.createTempDirectory("sms").toFile();
			System.setProperty("sms.dir", jaringan.getPath());
			System.setProperty("sms.number", NOMOR);
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", Kompresi.class.getName() });
			midlet = (Kompresi) MIDletBridge.getCurrentMIDlet();
			tunggu("menu utama", () -> layar() == Kompresi.listMenu);
		}
		return midlet;
	}

	static Displayable layar() {
		return Kompresi.display.getCurrent();
	}

	/** The screen on display once the display has carried out every setCurrent asked of it so far. */
	static Displayable layarTetap() throws Exception {
		AtomicReference<Displayable> hasil = new AtomicReference<Displayable>();
		Kompresi.display.callSerially(() -> hasil.set(layar()));
		tunggu("antrean layar", () -> hasil.get() != null);
		return hasil.get();
	}

	static void tunggu(String apa, Callable<Boolean> syarat) throws Exception {
		long batas = System.currentTimeMillis() + 10000;
		while (!syarat.call()) {
			if (System.currentTimeMillis() > batas) {
				fail("tidak terjadi: " + apa);
			}
			Thread.sleep(5);
		}
	}

	/** Presses a command of the screen on display, once it is there. */
	static void tekan(Command c, Displayable d) throws Exception {
		tunggu("layar " + d, () -> layar() == d);
		midlet.commandAction(c, d);
	}

	static void pilih(javax.microedition.lcdui.List l, int i) throws Exception {
		tunggu("daftar " + l.getTitle(), () -> layar() == l);
		l.setSelectedIndex(i, true);
		midlet.commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, l);
	}

	/** The rows of a record store: number, text, date, status. */
	static List<String[]> baris(String store) throws Exception {
		RecordStore rs = RecordStore.openRecordStore(store, true);
		RecordEnumeration re = rs.enumerateRecords(null, null, false);
		List<String[]> hasil = new ArrayList<String[]>();
		while (re.hasNextElement()) {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(re.nextRecord()));
			hasil.add(new String[] { in.readUTF(), in.readUTF(), in.readUTF(), in.readUTF() });
		}
		return hasil;
	}

	static void kosongkan(String store) throws Exception {
		RecordStore rs = RecordStore.openRecordStore(store, true);
		RecordEnumeration re = rs.enumerateRecords(null, null, false);
		while (re.hasNextElement()) {
			rs.deleteRecord(re.nextRecordId());
		}
	}

	static File kotak(String nomor) {
		return new File(new File(jaringan, nomor), "4444");
	}

	/** The other phone: compressed messages from dari, sent at waktu, into this phone's mailbox together. */
	static void terima(String dari, long waktu, String... teks) throws Exception {
		kotak(NOMOR).mkdirs();
		for (int i = 0; i < teks.length; i++) {
			File f = new File(kotak(NOMOR), waktu + "-" + i + "-" + dari + ".part");
			DataOutputStream out = new DataOutputStream(new FileOutputStream(f));
			byte[] data = Kompres.kompres(teks[i]);
			out.writeUTF("sms://" + dari);
			out.writeLong(waktu);
			out.writeInt(data.length);
			out.write(data);
			out.close();
		}
		for (int i = 0; i < teks.length; i++) {
			String nama = waktu + "-" + i + "-" + dari;
			new File(kotak(NOMOR), nama + ".part").renameTo(new File(kotak(NOMOR), nama + ".sms"));
		}
	}

	/** The payloads waiting in a mailbox, oldest first. */
	static List<byte[]> terkirim(String nomor) throws Exception {
		List<byte[]> hasil = new ArrayList<byte[]>();
		String[] nama = kotak(nomor).list();
		if (nama == null) {
			return hasil;
		}
		Arrays.sort(nama);
		for (int i = 0; i < nama.length; i++) {
			if (!nama[i].endsWith(".sms")) {
				continue;
			}
			DataInputStream in = new DataInputStream(new FileInputStream(new File(kotak(nomor), nama[i])));
			in.readUTF();
			in.readLong();
			byte[] data = new byte[in.readInt()];
			in.readFully(data);
			in.close();
			hasil.add(data);
		}
		return hasil;
	}
}
