/*
 * Keeps the message editor's title showing the text length and the SMS segment count of its
 * compressed form, in a loop on a background thread that info starts. Each pass compresses the
 * current text with Kompres.kompres. It opens an SMS connection to port 4444 of no only to ask
 * numberOfSegments, then closes it. When the count differs from Kompresi.lama, it shows a short
 * alert with a vibration.
 */
package com.brileno.project;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.MessageConnection;

class InfoNSMS implements Runnable {
    private static Thread infonsms;
    public static int banyak = 0;
    public static int error = 0;
    /**
     * Cleared when any pass fails, which ends the loop; info() does not set it back, so a thread
     * started afterwards exits at once.
     */
    public static boolean ya = true;
    public static String alamat = "" , no = "08000000000",msg = "";
    
    
    public void InfoNSMS(){ }

    public void run() {
        MessageConnection con = null;
        // Starting a new thread through info() replaces infonsms, so an older thread fails the
        // identity check on its next pass and ends.
        while (ya && infonsms == Thread.currentThread()) {
            con = null;
            String alamat = "sms://" + no + ":4444";
            // The count shown here is the one from the previous pass until the new one is measured
            // below.
            Kompresi.pesanTeks.setTitle(""+Kompresi.pesanTeks.getString().length()+"("+banyak+")");

            if (Kompresi.pesanTeks.size() > 0) {
                try {
                    con = (MessageConnection) Connector.open(alamat);
                    BinaryMessage bm = (BinaryMessage) con.newMessage(MessageConnection.BINARY_MESSAGE);
                    bm.setAddress(alamat);
                    String pesan= Kompresi.pesanTeks.getString();
                    byte[] terkompresi=Kompres.kompres(pesan);
                    bm.setPayloadData(terkompresi);
                    banyak = con.numberOfSegments(bm);
                    if (con != null) {
                        con.close();
                    }
                    // Pauses 300 ms after each measured pass before the next one.
                    Thread.sleep(300);
                    // Kompresi.lama holds the last announced count, so the alert appears only when
                    // the count changes, for example from 1 to 2 once the compressed text outgrows
                    // one segment.
                    if(Kompresi.lama!=banyak)
                    {                                               //jika jumlah pesan berubah
                            Kompresi.lama=banyak;
                            Kompresi.alert2 = new Alert(null, banyak +" pesan", null, AlertType.CONFIRMATION);
                            Kompresi.display.vibrate(200);
                            Kompresi.alert2.setTimeout(2000);
                            Kompresi.display.setCurrent(Kompresi.alert2);
                    }
                    Kompresi.pesanTeks.setTitle(""+Kompresi.pesanTeks.getString().length()+"("+banyak+")");
                } catch (Exception er) {
                    System.out.println("error = " + er.getMessage() + " dan " + er.toString());
                    ya = false;
                }
            }
        }
    }

    public void info(){
        infonsms = new Thread(this);
        infonsms.start();
    }

}
