package com.brileno.project;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Ticker;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.MessageConnection;

/**
 * Tries all four compression types on the current text and checks each by decompressing it again.
 * For each type it reports message count and ratio.
 */
class InfoKompresi implements Runnable {
    private static Thread infoKom;
    public static int banyak = 0, bnyk,prs;
    public static Ticker tpesan;
    public static String alamat = "" , no = "08000000000",msg0 ="",msg1 ="",msg2 ="",msg3 ="",ygdipilih = "";
    
    public void InfoKompresi(){ }

    /**
     * Runs on its own thread, started by infoKompresi, so the messaging calls stay off the UI
     * thread.
     */
    public void run() {
        MessageConnection con = null;
        // This local alamat shadows the static field of the same name.
        String alamat = "sms://" + no + ":4444";
        try{
            con = (MessageConnection) Connector.open(alamat);
            BinaryMessage bm = (BinaryMessage) con.newMessage(MessageConnection.BINARY_MESSAGE);
            bm.setAddress(alamat);
            String a= Kompresi.pesanTeks.getString();
            byte[] b=Kompres.kompres0(a); //type 1
            String c=Dekompres.dekompres(b);
            System.out.println("hasilnya 1 :"+c);
            // A type is reported only if decompressing gives back the exact input. Otherwise its
            // message shows what came back.
            if(a.equals(c)){
                bm.setPayloadData(b);
                banyak = con.numberOfSegments(bm);
                int bitAwal0=a.length();
                int bitKompres0=b.length;
                // bnyk is how many characters go beyond 160 per segment. For example, 400
                // characters in 2 segments gives 80, reported as 80*100/320 = 25%.
                bnyk=Kompresi.pesanTeks.size()-(160*banyak);
                // The ratio is compressed bytes per input character in percent, with integer
                // division: 60 bytes for 100 characters gives 60%. Empty text divides by zero
                // here, and the catch ends the run.
                msg0="\nInfo Kompresi Type 1:\njumlah pesan      : "+banyak+
                "\njumlah karakter   : "+Kompresi.pesanTeks.size()+"\nRasio Kompresi  : "+(bitKompres0*100)/bitAwal0+"%";
                if(bnyk>0){
                    msg0+="\nprosentase peningkatan : "+ (bnyk*100)/(160*banyak)+" %" ;
                }
            }else{
                msg0 ="Kompresi Type 1 GagaL\n"+c;
            }
            byte[] d=Kompres.kompres1(a); //type 2
            String e=Dekompres.dekompres(d);
            System.out.println("hasilnya 2 :"+e);
            if(a.equals(e)){
                bm.setPayloadData(d);
                banyak = con.numberOfSegments(bm);
                int bitAwal1=a.length();
                int bitKompres1=d.length;
                bnyk=Kompresi.pesanTeks.size()-(160*banyak);
                msg1="\nInfo Kompresi Type 2:\njumlah pesan      : "+banyak+
                "\njumlah karakter   : "+Kompresi.pesanTeks.size()+"\nRasio Kompresi  : "+(bitKompres1*100)/bitAwal1+"%";
                if(bnyk>0){
                    msg1+="\nprosentase peningkatan : "+ (bnyk*100)/(160*banyak)+" %" ;
                }
            }else{
                msg1 ="Kompresi Type 2 GagaL\n"+e;
            }
            byte[] f=Kompres.kompres2(a); //type 3
            String g=Dekompres.dekompres(f);
            System.out.println("hasilnya 3 :"+g);
            if(a.equals(g)){
                bm.setPayloadData(f);
                banyak = con.numberOfSegments(bm);
                int bitAwal2=a.length();
                int bitKompres2=f.length;
                bnyk=Kompresi.pesanTeks.size()-(160*banyak);
                msg2="\nInfo Kompresi Type 3:\njumlah pesan      : "+banyak+
                "\njumlah karakter   : "+Kompresi.pesanTeks.size()+"\nRasio Kompresi  : "+(bitKompres2*100)/bitAwal2+"%";
                if(bnyk>0){
                    msg2+="\nprosentase peningkatan : "+ (bnyk*100)/(160*banyak)+" %" ;
                }
            }else{
                msg2 ="Kompresi Type 3 GagaL\n"+g;
            }
            byte[] h=Kompres.kompres3(a);//type 4
            String i=Dekompres.dekompres(h);
            System.out.println("hasilnya 4 :"+i);
            if(a.equals(i)){
                bm.setPayloadData(h);
                banyak = con.numberOfSegments(bm);
                int bitAwal3=a.length();
                int bitKompres3=h.length;
                bnyk=Kompresi.pesanTeks.size()-(160*banyak);
                msg3="\nInfo Kompresi Type 4:\njumlah pesan      : "+banyak+
                "\njumlah karakter   : "+Kompresi.pesanTeks.size()+"\nRasio Kompresi  : "+(bitKompres3*100)/bitAwal3+"%";
                if(bnyk>0){
                msg3+="\nprosentase peningkatan : "+ (bnyk*100)/(160*banyak)+" %" ;
                }
            }else{
                msg3 ="Kompresi Type 4 GagaL\n"+i;
            }
            String atu=new String(b);
            String dua=new String(d);
            String tiga=new String(f);
            String empat=new String(h);
            String[] mul = new String[4];
            // Moves the non-empty results to the front of mul, in type order; v ends as their number.
            int v=0;
                if(atu.length()!=0){
                    mul[v]=atu;v++;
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
                // Bubble sort by length, ascending. Equal lengths are never swapped, so the lower
                // type stays first.
                for(int J=0;J<v-1;J++) {
                    if(mul[J].length() > mul[J+1].length()) {
                        String tmp = mul[J];
                        mul[J] = mul[J+1];
                        mul[J+1] = tmp;
                    }
                }
            }
            // The shortest result picks the type, and an identical result keeps the lower type
            // number. Only length counts here, not the round-trip check.
            if(mul[0].equals(atu))
                ygdipilih = "1";
            else if(mul[0].equals(dua))
                ygdipilih = "2";
            else if(mul[0].equals(tiga))
                ygdipilih = "3";
            else if(mul[0].equals(empat))
                ygdipilih = "4";
        }catch(Exception er){
            System.out.println("erroa di info.."+"= "+er.getMessage()+" and "+er.toString());
        }finally{
            // Closed once all four types have been counted on it, whatever happened.
            try{
                if (con != null) {
                    con.close();
                }
            }catch(Exception er){ }
        }
        // Runs even after an exception. msg0..msg3 and ygdipilih are static, so any not reached
        // keep the previous run's text.
        Kompresi.infoForm.deleteAll();
        tpesan= new Ticker("Type Kompresi Yang Digunakan adalah Type "+ygdipilih);
        Kompresi.infoForm.setTicker(tpesan);
        Kompresi.infoForm.append(msg0+"    ");
        Kompresi.infoForm.append(msg1+"    ");
        Kompresi.infoForm.append(msg2+"    ");
        Kompresi.infoForm.append(msg3+"    ");
    }

    /**
     * Starts a new thread on each call; infoKom holds only the latest one.
     */
    public void infoKompresi(){
        infoKom = new Thread(this);
        infoKom.start();
    }

}
