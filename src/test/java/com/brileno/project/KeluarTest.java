package com.brileno.project;

import static com.brileno.project.Telepon.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Keluar ends the MIDlet; its own test JVM, since nothing can be driven after it. */
public class KeluarTest {

	@Test
	public void keluarMengakhiriMIDlet() throws Exception {
		mulai();
		tekan(Kompresi.cmdKeluar, Kompresi.listMenu);
		tunggu("MIDlet berakhir", () -> MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
