package com.brileno.project;

import java.util.Calendar;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.MessageConnection;

/**
 * Builds the compose screens through static helpers and, as a Runnable, sends the composed text as
 * a compressed binary SMS off the UI thread. All state lives in static fields of Kompresi, so one
 * send shares those fields with the screens.
 */
class WriteNew implements Runnable {

    // Variabel yang dibutuhkan  
    private static Thread threadKirim;

    public void WriteNew() {
    }

    /**
     * fungsi yang berfungsi menentukan jenis objek yang akan ditampilkan
     * parameter 1: jika bernilai baru maka TextField dibuat kosong, jika
     * bernilai selain baru maka TextField menggunakan data yang ada pada
     * parameter. parameter 2: jika bernilai baru maka TextBox dibuat kosong,
     * jika tidak maka TextBox berisi data parameter; ukuran maksimum 900
     * karakter
     */
    public static void setBox(String no, String pesan) {
        //jika memiliki parameter "baru" maka akan memberikan 
        //alokasi TextFied yang baru

        if (no.equals("baru")) {
            // At most 15 characters, limited to phone-number input.
            Kompresi.NoTujuan = new TextField("ke: ", null, 15, TextField.PHONENUMBER);
        } else {
            //jika parameter bukan "baru" maka akan mengambil isi TextField dari parameter
            Kompresi.NoTujuan = new TextField("ke: ", no, 15, TextField.PHONENUMBER);
        }
        // A message whose text is exactly "baru" opens an empty box, not one holding that word.
        if (pesan.equals("baru")) {
            // TextBox kosong dengan ukuran maksimum 900 karakter
            Kompresi.pesanTeks = new TextBox(null, null, 900, TextField.ANY);
        } else {
            Kompresi.pesanTeks = new TextBox(null, pesan, 900, TextField.ANY);
        }
        //objek Form dialokasikan memory
        Kompresi.wnForm = new Form("Kompresi");
        //pada form ditambahkan TextField nomor tujuan
        Kompresi.wnForm.append(Kompresi.NoTujuan);
        //memberi ruang dalam memory untuk objek objek informasi Form
        Kompresi.infoForm = new Form("Info Kompresi");
        //TextBox menampilkan command lanjut
        Kompresi.pesanTeks.addCommand(Kompresi.cmbarulanjut);
        //TetBox selalu menayangkan Kompresi.cmdKembali (back)
        Kompresi.pesanTeks.addCommand(Kompresi.cmdKembali);
    }

    /**
     * Needs wnForm from setBox, otherwise this throws NullPointerException.
     */
    public static void setForm() {
        //form menambahkan command kirim 
        Kompresi.wnForm.addCommand(Kompresi.cmdSend);
        //form selalu aktif dengan command Kompresi.cmBaruBack(back)
        Kompresi.wnForm.addCommand(Kompresi.cmBaruBack);
    }

    /**
     * Needs infoForm from setBox, otherwise this throws NullPointerException.
     */
    public static void setinfoForm() {
        //membuat objek InfoKompresi
        InfoKompresi ifk = new InfoKompresi();
        // menjalankan method infoKomresi()
        ifk.infoKompresi();
        //Kompresi.infoForm menambahkan command lanjut
        Kompresi.infoForm.addCommand(Kompresi.cmdContinue);
        //objek tersebut akan menampilkan tombol back
        Kompresi.infoForm.addCommand(Kompresi.cmdKembaliTik);
    }

    public void run() {
        //MessageConnection diinisialisasi dengan null
        MessageConnection con = null;
        //alamat SMS tujuan dengan nomor tujuan dan port 4444
        String alamat = "sms://" + Kompresi.NoTujuan.getString() + ":4444";
        try {
            //memasukan data pesan ke outbox
            Outbox.tambahRecord(Kompresi.NoTujuan.getString(), Kompresi.pesanTeks.getString(), getTanggal(), "belum");
            //membuka koneksi pesan
            con = (MessageConnection) Connector.open(alamat);
            // Create the message object.
            //tipe message adalah binary
            BinaryMessage bm = (BinaryMessage) con.newMessage(MessageConnection.BINARY_MESSAGE);
            // The receiver must listen on the same port 4444 for this binary message to reach it.
            bm.setAddress(alamat);

            //mengekstrak string pesan dari Kompresi.pesanTeks
            String pesan = Kompresi.pesanTeks.getString();
            //Mengkompres pesan awal
            byte[] terkompresi = Kompres.kompres(pesan);
            //mengdekompresi pesan awal
            String hasilDekompresi = Dekompres.dekompres(terkompresi);

            //verifikasi pesan awal dengan pesan hasil dekompresi setelah di kompresi,
            //apabila pesan yang telah didekompresi sama dengan pesan aslinya maka... 
            if (pesan.equals(hasilDekompresi)) {
                //... pesan yang telah terkompresi akan dikirim
                bm.setPayloadData(terkompresi);
                //konektivitas mengirim pesan
                con.send(bm);
                //mengalokasikan memory untuk pesan terkirim sebagai tanda bahwa proses pengiriman telah sukses
                Kompresi.alertTerkirim = new Alert(null, "Pesan Terkirim", Kosmetik.imgOutbox, AlertType.INFO);
                //time out 3 detik
                Kompresi.alertTerkirim.setTimeout(3000);
                //menampilkan pesan alert
                Kompresi.display.setCurrent(Kompresi.alertTerkirim);
            } else {
                //alert gagal akan di tampllkan
                Kompresi.alertTerkirim = new Alert(null, "Pesan Gagal di kompresi", Kosmetik.imgOutbox, AlertType.INFO);
                //time out 3 detik
                Kompresi.alertTerkirim.setTimeout(3000);
                //menampilkan pesan alert
                Kompresi.display.setCurrent(Kompresi.alertTerkirim);
            }

        } catch (Exception e) {
            //mengalokasikan memori untuk objek alertTerkirim yg berfungsi menampilkan pesan pesan notifikasi akibat terjadinya eror
            Kompresi.alertTerkirim = new Alert(null, "Pengiriman pesan gagal, silahkan hubungi operator Anda", Kosmetik.imgGagal, AlertType.INFO);
            //pesan alert akan ditayangkan hingga user sendiri menutupnya (Alert.FOREVER)
            Kompresi.alertTerkirim.setTimeout(Alert.FOREVER);
            //menampilkan pesan alert
            Kompresi.display.setCurrent(Kompresi.alertTerkirim);
        } finally {
            try {
                //apabila koneksi tidak null maka..
                if (con != null) {
                    //... konektivitas koneksi ditutup, juga bila pesan gagal atau terjadi eror
                    con.close();
                }
            } catch (Exception e) {}
        }
    }

    //menjalankan pengiriman pesan pada thread terpisah
    public void sendSMS() {
        // Each call replaces the static handle, so an earlier send thread keeps running but can no
        // longer be reached through threadKirim.
        threadKirim = new Thread(this);
        threadKirim.start();
    }

    //method tambahNol menambahkan nol di depan angka satu digit, angka lebih dari dua digit menghasilkan ""
    public String tambahNol(int i) {
        // Works for 0–99, so 7 gives "07" and 42 gives "42". Any value of three or more
        // characters, such as 123 or -12, gives "".
        String s = String.valueOf(i);
        if (s.length() == 1) {
            return "0" + s;
        } else if (s.length() == 2) {
            return s;
        } else {
            return "";
        }
    }

    //method tambahNol2 menambahkan nol di depan angka satu digit, angka lebih dari dua digit menghasilkan ""
    public static String tambahNol2(int i) {

        String s = String.valueOf(i);
        if (s.length() == 1) {
            return "0" + s;
        } else if (s.length() == 2) {
            return s;
        } else {
            return "";
        }
    }

    //method getTanggal menghasilkan tanggal dan waktu saat ini
    public String getTanggal() {
        // Builds "day-Mon-year HH:mm:ss" with the day not padded. Day 5 of March at 14:07:09 gives
        // "5-Mar-<year> 14:07:09". The month abbreviations are written out as the switch shows,
        // including "Okt".
        Calendar tanggal = Calendar.getInstance();
        String hasil = "";
        hasil += tanggal.get(Calendar.DATE) + "-";
        switch (tanggal.get(Calendar.MONTH)) {
            case Calendar.JANUARY:
                hasil += "Jan";
                break;
            case Calendar.FEBRUARY:
                hasil += "Feb";
                break;
            case Calendar.MARCH:
                hasil += "Mar";
                break;
            case Calendar.APRIL:
                hasil += "Apr";
                break;
            case Calendar.MAY:
                hasil += "May";
                break;
            case Calendar.JUNE:
                hasil += "Jun";
                break;
            case Calendar.JULY:
                hasil += "Jul";
                break;
            case Calendar.AUGUST:
                hasil += "Aug";
                break;
            case Calendar.SEPTEMBER:
                hasil += "Sep";
                break;
            case Calendar.OCTOBER:
                hasil += "Okt";
                break;
            case Calendar.NOVEMBER:
                hasil += "Nov";
                break;
            case Calendar.DECEMBER:
                hasil += "Dec";
                break;
        }

        hasil += "-" + tanggal.get(Calendar.YEAR);
        hasil += " ";
        // HOUR_OF_DAY is the 24-hour field (0–23), so 14:07:09 stays "14:07:09".
        hasil += tambahNol(tanggal.get(Calendar.HOUR_OF_DAY));
        hasil += ":";
        hasil += tambahNol(tanggal.get(Calendar.MINUTE));
        hasil += ":";
        hasil += tambahNol(tanggal.get(Calendar.SECOND));

        return hasil;
    }

    //method getTanggale menghasilkan tanggal dan waktu saat ini
    public static String getTanggale() {
        // A static copy of getTanggal with the same output, for callers that have no WriteNew
        // instance.
        Calendar tanggal = Calendar.getInstance();
        String hasil = "";
        hasil += tanggal.get(Calendar.DATE) + "-";
        switch (tanggal.get(Calendar.MONTH)) {
            case Calendar.JANUARY:
                hasil += "Jan";
                break;
            case Calendar.FEBRUARY:
                hasil += "Feb";
                break;
            case Calendar.MARCH:
                hasil += "Mar";
                break;
            case Calendar.APRIL:
                hasil += "Apr";
                break;
            case Calendar.MAY:
                hasil += "May";
                break;
            case Calendar.JUNE:
                hasil += "Jun";
                break;
            case Calendar.JULY:
                hasil += "Jul";
                break;
            case Calendar.AUGUST:
                hasil += "Aug";
                break;
            case Calendar.SEPTEMBER:
                hasil += "Sep";
                break;
            case Calendar.OCTOBER:
                hasil += "Okt";
                break;
            case Calendar.NOVEMBER:
                hasil += "Nov";
                break;
            case Calendar.DECEMBER:
                hasil += "Dec";
                break;
        }

        hasil += "-" + tanggal.get(Calendar.YEAR);
        hasil += " ";
        hasil += tambahNol2(tanggal.get(Calendar.HOUR_OF_DAY));
        hasil += ":";
        hasil += tambahNol2(tanggal.get(Calendar.MINUTE));
        hasil += ":";
        hasil += tambahNol2(tanggal.get(Calendar.SECOND));

        return hasil;
    }
}
