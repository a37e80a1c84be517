/*
 * Compares the four compression types on the message being written and reports the results on
 * Kompresi.infoForm. infoKompresi starts run on a new thread. run opens an SMS connection to port
 * 4444 of the number in no, used only to measure how many segments each payload needs. It
 * compresses the text with each of Kompres.kompres0 to kompres3 and checks that
 * Dekompres.dekompres gives the text back. For each type it fills one of msg0 to msg3, then puts
 * the type with the shortest output into ygdipilih and shows it in a ticker.
 */
package com.brileno.project;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Ticker;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.MessageConnection;

class InfoKompresi implements Runnable {
    private static Thread infoKom;
    /**
     * banyak is the segment count of the last type measured, and bnyk is the number of characters
     * beyond what banyak segments of 160 hold.
     */
    public static int banyak = 0, bnyk,prs;
    public static Ticker tpesan;
    /**
     * The msg texts and ygdipilih keep their values between runs; each is replaced only when run
     * reaches its own step.
     */
    public static String alamat = "" , no = "08000000000",msg0 ="",msg1 ="",msg2 ="",msg3 ="",ygdipilih = "";
    
    public void InfoKompresi(){ }

    public void run() {
        MessageConnection con = null;
        // This local alamat hides the static field of the same name.
        String alamat = "sms://" + no + ":4444";
        try{
            con = (MessageConnection) Connector.open(alamat);
            BinaryMessage bm = (BinaryMessage) con.newMessage(MessageConnection.BINARY_MESSAGE);
            bm.setAddress(alamat);
            String pesan= Kompresi.pesanTeks.getString();
            // Each type is compressed and then decompressed again; the payload is measured only
            // when the round trip gives back exactly the original text.
            byte[] terkompresi0=Kompres.kompres0(pesan); //type 1
            String hasilDekompresi0=Dekompres.dekompres(terkompresi0);
            System.out.println("hasilnya 1 :"+hasilDekompresi0);
            if(pesan.equals(hasilDekompresi0)){
                bm.setPayloadData(terkompresi0);
                // numberOfSegments reports how many SMS segments the binary message would take;
                // nothing in this method sends it.
                banyak = con.numberOfSegments(bm);
                int bitAwal0=pesan.length();
                int bitKompres0=terkompresi0.length;
                // Example: 400 characters in 2 segments give bnyk = 400 - 320 = 80, and the
                // increase line shows 80*100/320 = 25%; with no excess that line is left out.
                bnyk=Kompresi.pesanTeks.size()-(160*banyak);
                // The ratio is compressed bytes per original character in percent: 100 characters
                // packed into 60 bytes show 60%.
                msg0="\nInfo Kompresi Type 1:\njumlah pesan      : "+banyak+
                "\njumlah karakter   : "+Kompresi.pesanTeks.size()+"\nRasio Kompresi  : "+(bitKompres0*100)/bitAwal0+"%";
                if(bnyk>0){
                    msg0+="\nprosentase peningkatan : "+ (bnyk*100)/(160*banyak)+" %" ;
                }
            }else{
                // A failed type shows the text its round trip produced instead of the figures.
                msg0 ="Kompresi Type 1 GagaL\n"+hasilDekompresi0;
            }
            byte[] terkompresi1=Kompres.kompres1(pesan); //type 2
            String hasilDekompresi1=Dekompres.dekompres(terkompresi1);
            System.out.println("hasilnya 2 :"+hasilDekompresi1);
            if(pesan.equals(hasilDekompresi1)){
                bm.setPayloadData(terkompresi1);
                banyak = con.numberOfSegments(bm);
                int bitAwal1=pesan.length();
                int bitKompres1=terkompresi1.length;
                bnyk=Kompresi.pesanTeks.size()-(160*banyak);
                msg1="\nInfo Kompresi Type 2:\njumlah pesan      : "+banyak+
                "\njumlah karakter   : "+Kompresi.pesanTeks.size()+"\nRasio Kompresi  : "+(bitKompres1*100)/bitAwal1+"%";
                if(bnyk>0){
                    msg1+="\nprosentase peningkatan : "+ (bnyk*100)/(160*banyak)+" %" ;
                }
            }else{
                msg1 ="Kompresi Type 2 GagaL\n"+hasilDekompresi1;
            }
            byte[] terkompresi2=Kompres.kompres2(pesan); //type 3
            String hasilDekompresi2=Dekompres.dekompres(terkompresi2);
            System.out.println("hasilnya 3 :"+hasilDekompresi2);
            if(pesan.equals(hasilDekompresi2)){
                bm.setPayloadData(terkompresi2);
                banyak = con.numberOfSegments(bm);
                int bitAwal2=pesan.length();
                int bitKompres2=terkompresi2.length;
                bnyk=Kompresi.pesanTeks.size()-(160*banyak);
                msg2="\nInfo Kompresi Type 3:\njumlah pesan      : "+banyak+
                "\njumlah karakter   : "+Kompresi.pesanTeks.size()+"\nRasio Kompresi  : "+(bitKompres2*100)/bitAwal2+"%";
                if(bnyk>0){
                    msg2+="\nprosentase peningkatan : "+ (bnyk*100)/(160*banyak)+" %" ;
                }
            }else{
                msg2 ="Kompresi Type 3 GagaL\n"+hasilDekompresi2;
            }
            byte[] terkompresi3=Kompres.kompres3(pesan);//type 4
            String hasilDekompresi3=Dekompres.dekompres(terkompresi3);
            System.out.println("hasilnya 4 :"+hasilDekompresi3);
            if(pesan.equals(hasilDekompresi3)){
                bm.setPayloadData(terkompresi3);
                banyak = con.numberOfSegments(bm);
                int bitAwal3=pesan.length();
                int bitKompres3=terkompresi3.length;
                bnyk=Kompresi.pesanTeks.size()-(160*banyak);
                msg3="\nInfo Kompresi Type 4:\njumlah pesan      : "+banyak+
                "\njumlah karakter   : "+Kompresi.pesanTeks.size()+"\nRasio Kompresi  : "+(bitKompres3*100)/bitAwal3+"%";
                if(bnyk>0){
                msg3+="\nprosentase peningkatan : "+ (bnyk*100)/(160*banyak)+" %" ;
                }
            }else{
                msg3 ="Kompresi Type 4 GagaL\n"+hasilDekompresi3;
            }
            String satu=new String(terkompresi0);
            String dua=new String(terkompresi1);
            String tiga=new String(terkompresi2);
            String empat=new String(terkompresi3);
            String[] mul = new String[4];
            // Moves the non-empty results to the front of mul, in type order; v ends as their number.
            int v=0;
                if(satu.length()!=0){
                    mul[v]=satu;v++;
                }
                if(dua.length()!=0){
                    mul[v]=dua;v++;
                }
                if(tiga.length()!=0){
                    mul[v]=tiga;v++;
                }
                if(empat.length()!=0){
                    mul[v]=empat;v++;
                }
            // urutkan hasil kompresi dari yang terpendek
            for(int I=0;I<v-1;I++) {
                for(int J=0;J<v-1;J++) {
                    // Swaps happen only on strictly greater length, so equal lengths keep type
                    // order and the earlier type wins a tie.
                    if(mul[J].length() > mul[J+1].length()) {
                        String tmp = mul[J];
                        mul[J] = mul[J+1];
                        mul[J+1] = tmp;
                    }
                }
            }
            // mul[0] is matched back to a type by content, checked in type order; only length
            // decides here, so the round-trip results above do not take part in the choice.
            if(mul[0].equals(satu))
                ygdipilih = "1";
            else if(mul[0].equals(dua))
                ygdipilih = "2";
            else if(mul[0].equals(tiga))
                ygdipilih = "3";
            else if(mul[0].equals(empat))
                ygdipilih = "4";
        }catch(Exception er){
            // An error stops the comparison at that step; the form below is still rewritten with
            // whatever texts the fields hold.
            System.out.println("erroa di info.."+"= "+er.getMessage()+" and "+er.toString());
        }finally{
            // Closed once all four types have been counted on it, whatever happened.
            try{
                if (con != null) {
                    con.close();
                }
            }catch(Exception er){ }
        }
        // The form is rewritten from this worker thread once the connection has been closed.
        Kompresi.infoForm.deleteAll();
        // The ticker names the chosen type, for example Type 2 when kompres1 gave the shortest
        // output.
        tpesan= new Ticker("Type Kompresi Yang Digunakan adalah Type "+ygdipilih);
        Kompresi.infoForm.setTicker(tpesan);
        Kompresi.infoForm.append(msg0+"    ");
        Kompresi.infoForm.append(msg1+"    ");
        Kompresi.infoForm.append(msg2+"    ");
        Kompresi.infoForm.append(msg3+"    ");
    }

    public void infoKompresi(){
        infoKom = new Thread(this);
        infoKom.start();
    }

}
