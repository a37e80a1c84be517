package com.brileno.project;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The codec as the MIDlet calls it: Kompres.kompres, kompres0..3 and Dekompres.dekompres. */
public class KompresTest {

	private static final char[][] TABEL = { KodeBiner.huruf0, KodeBiner.huruf1, KodeBiner.huruf2, KodeBiner.huruf3 };

	private static byte[] kompres(int tabel, String s) {
		switch (tabel) {
			case 0: return Kompres.kompres0(s);
			case 1: return Kompres.kompres1(s);
			case 2: return Kompres.kompres2(s);
			default: return Kompres.kompres3(s);
		}
	}

	/** Bits that the table gives the text before it is packed 7 to a character. */
	private static int bit(char[] huruf, String s) {
		int n = 0;
		for (int i = 0; i < s.length(); i++) {
			for (int b = 0; b < 130; b++) {
				if (huruf[b] == s.charAt(i)) {
					n += KodeBiner.kode[b].length();
				}
			}
		}
		return n;
	}

	@Test
	public void setiapTabelKembaliUtuhUntukSetiapSisaBit() {
		String kalimat = "halo budi, besok jam 7 kita ketemu di kampus ya! 0812-345";
		for (int t = 0; t < 4; t++) {
			Set<Integer> sisa = new HashSet<Integer>();
			for (int i = 1; i <= kalimat.length(); i++) {
				String s = kalimat.substring(0, i);
				assertEquals("table " + t, s, Dekompres.dekompres(kompres(t, s)));
				sisa.add(bit(TABEL[t], s) % 7);
			}
			// 0 is the end marker path, 1 to 6 the padding of Kompres.tambahan
			assertEquals("table " + t + " tails", 7, sisa.size());
			// every character of the table: no code is the start of another
			String semua = new String(TABEL[t]);
			assertEquals("table " + t, semua, Dekompres.dekompres(kompres(t, semua)));
		}
	}

	/** A payload from elsewhere, whose last bits match no code, gives what was decoded before them. */
	@Test(timeout = 10000)
	public void dekompresBerhentiPadaBitTanpaKode() {
		// "110" is 'a' in the first table; no code starts 0101111 or 010111111
		assertEquals("a", Dekompres.dekompres(Kompres.kedefault(0, "110" + "0101111")));
		assertEquals("a", Dekompres.dekompres(Kompres.kedefault(0, "110" + "010111111000000")));
	}

	@Test
	public void kompresMemilihYangTerpendekDanKembaliUtuh() {
		// the last three: one table gives nothing, three give nothing, all give nothing
		String[] contoh = { "halo apa kabar", "BUDI SANTOSO", "0812 3456 7890", "\u00e9\u00e8\u00e0 \u00e9\u00e8", "'", "\u2019", "" };
		Set<Integer> pemenang = new HashSet<Integer>();
		for (int i = 0; i < contoh.length; i++) {
			String hasil = new String(Kompres.kompres(contoh[i]));
			int terpendek = 0;
			for (int t = 1; t < 4; t++) {
				int panjang = new String(kompres(t, contoh[i])).length();
				int terpendekPanjang = new String(kompres(terpendek, contoh[i])).length();
				if (panjang > 0 && (panjang < terpendekPanjang || terpendekPanjang == 0)) {
					terpendek = t;
				}
			}
			assertEquals(new String(kompres(terpendek, contoh[i])), hasil);
			assertEquals(contoh[i], Dekompres.dekompres(Kompres.kompres(contoh[i])));
			pemenang.add(terpendek);
		}
		assertEquals(4, pemenang.size());
	}
}
