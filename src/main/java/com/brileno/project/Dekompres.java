/*
 * Turns a received byte payload back into text in two stages. kedefault maps each received
 * character through the DefaultAlphabet table to its bit code and joins the codes into one string
 * of bits. dekompres then reads the last four bits as a type marker, drops them, and lets
 * cektambahan strip the closing tail bits. It hands the rest to one of dek0 to dek3. Those four
 * decoders share the same greedy walk over the KodeBiner code list and differ only in which
 * character table, huruf0 to huruf3, they emit from.
 */
package com.brileno.project;

public class Dekompres {
    public static String dekompres(byte asal[]){
        String HasilDekompres="";
        // The bytes become a String using the platform default charset, so each character is
        // looked up in the default alphabet as received.
        String WillCek=new String(asal);
        // kedefault returns the joined codes as bytes, which are turned straight back into a
        // String of code characters on the next line.
        byte bin[]=kedefault(WillCek);
        String PesanBiner=new String(bin); //tobinner
        // An empty bit string skips every branch and the method returns an empty string; a
        // non-empty one needs at least four characters for the marker check.
        if (PesanBiner.length()!=0){
            // The last four bits name the table: 1010 selects dek0, 0101 dek1, 0001 dek2 and 1001
            // dek3. Any other ending matches no branch and the result stays empty.
            if(PesanBiner.substring(PesanBiner.length()-4,PesanBiner.length()).equals("1010")){
                PesanBiner=PesanBiner.substring(0,PesanBiner.length()-4);
                // The marker goes first, then cektambahan runs, because the three closing bits it
                // reads only sit at the very end once the marker is gone.
                PesanBiner=cektambahan(PesanBiner);
                HasilDekompres=dek0(PesanBiner);
            }else if(PesanBiner.substring(PesanBiner.length()-4,PesanBiner.length()).equals("0101")){
                PesanBiner=PesanBiner.substring(0,PesanBiner.length()-4);
                PesanBiner=cektambahan(PesanBiner);
                HasilDekompres=dek1(PesanBiner);
            }else if(PesanBiner.substring(PesanBiner.length()-4,PesanBiner.length()).equals("0001")){
                PesanBiner=PesanBiner.substring(0,PesanBiner.length()-4);
                PesanBiner=cektambahan(PesanBiner);
                HasilDekompres=dek2(PesanBiner);
            }else if(PesanBiner.substring(PesanBiner.length()-4,PesanBiner.length()).equals("1001")){
                PesanBiner=PesanBiner.substring(0,PesanBiner.length()-4);
                PesanBiner=cektambahan(PesanBiner);
                HasilDekompres=dek3(PesanBiner);
            }
        }
        return HasilDekompres;
    }
    /**
     * Greedy prefix decoding. The first kode entry, in table order, that matches the front of the
     * string wins. Bits left over that no entry matches end the decoding.
     */
    public static String dek0(String daridefault){
        // The code list kode and the huruf0 table are read by the same index a, so the two must
        // stay aligned entry for entry.
        KodeBiner kb=new KodeBiner(); //copy kode huruf
        String HasilDekompres="";
        int awal=0;
        if(daridefault.length()!=0)
        {      
            // The loop reads indices up to 129, so kode and huruf0 need at least 130 entries.
            for (int a=0;a<130;a++){
                String c;
                // Math.min keeps the substring in range when fewer bits remain than the code is
                // long; the shorter piece then cannot equal the code and the entry is passed over.
                c=daridefault.substring(0, Math.min(kb.kode[a].length(), daridefault.length()));
                if(c.equals(kb.kode[a]))
                {
                    HasilDekompres+=kb.huruf0[a];
                    // awal is the matched code's length; cutting that many bits from the front
                    // moves on to the next code.
                    awal=kb.kode[a].length();
                    daridefault=daridefault.substring(awal);
                    // Set to -1 so that the loop's a++ restarts the scan at entry 0. Example: with
                    // 0110 left and a code 01 at entry 5, entry 5 matches, 10 remains and the
                    // search begins again at entry 0.
                    a=-1;
                    // Every bit is decoded: the scan ends here.
                    if(daridefault.length()==0)
                        break;
                }
            }
        }
        return HasilDekompres;
    }
    /**
     * Same walk as dek0, but emits from huruf1; kode index a must line up with huruf1 index a.
     */
    public static String dek1(String daridefault){
        KodeBiner kb=new KodeBiner(); //copy kode huruf
        String HasilDekompres="";
        int awal=0;
        if(daridefault.length()!=0)
        {      
            for (int a=0;a<130;a++){
                String c;
                c=daridefault.substring(0, Math.min(kb.kode[a].length(), daridefault.length()));
                if(c.equals(kb.kode[a]))
                {
                    HasilDekompres+=kb.huruf1[a];
                    awal=kb.kode[a].length();
                    daridefault=daridefault.substring(awal);
                    a=-1;
                    if(daridefault.length()==0)
                        break;
                }
            }
        }
        return HasilDekompres;
    }
    /**
     * Same walk as dek0, emitting from huruf2 by the same index.
     */
    public static String dek2(String daridefault){
        KodeBiner kb=new KodeBiner(); //copy kode huruf
        String HasilDekompres="";
        int awal=0;
        if(daridefault.length()!=0)
        {      
            for (int a=0;a<130;a++){
                String c;
                c=daridefault.substring(0, Math.min(kb.kode[a].length(), daridefault.length()));
                if(c.equals(kb.kode[a]))
                {
                    HasilDekompres+=kb.huruf2[a];
                    awal=kb.kode[a].length();
                    daridefault=daridefault.substring(awal);
                    a=-1;
                    if(daridefault.length()==0)
                        break;
                }
            }
        }
        return HasilDekompres;
    }
    /**
     * Same walk as dek0, emitting from huruf3 by the same index.
     */
    public static String dek3(String daridefault){
        KodeBiner kb=new KodeBiner(); //copy kode huruf
        String HasilDekompres="";
        int awal=0;
        if(daridefault.length()!=0)
        {      
            for (int a=0;a<130;a++){
                String c;
                c=daridefault.substring(0, Math.min(kb.kode[a].length(), daridefault.length()));
                if(c.equals(kb.kode[a]))
                {
                    HasilDekompres+=kb.huruf3[a];
                    awal=kb.kode[a].length();
                    daridefault=daridefault.substring(awal);
                    a=-1;
                    if(daridefault.length()==0)
                        break;
                }
            }
        }
        return HasilDekompres;
    }
    /**
     * Builds the bit string by concatenating, for each input character, the code of every
     * DefaultAlphabet entry whose character equals it.
     */
    static byte[] kedefault(String willcek){
        String PesanBiner="";
        DefaultAlphabet dft = new DefaultAlphabet();
        for(int i=0;i<willcek.length();i++)  //kode
        {
            // All 130 entries are checked with no break, so a character listed twice adds both
            // codes, and a character not in the table adds nothing and is dropped.
            for(int b=0;b<130;b++)
            {
                if(willcek.charAt(i)== dft.huruf[b])
                    PesanBiner=PesanBiner+dft.kode[b];
            }
        }
        // getBytes uses the default charset, the same one the caller uses to turn the bytes back
        // into a String.
        return PesanBiner.getBytes();
    }
    /**
     * Reads the last three bits as a count and removes them together with bits before them. 000
     * removes only these three, 110 removes four, and each step down to 001 removes one more, up
     * to nine. Example: ...10110 ends in 110, so four bits go and ...1 is left. 111 matches no
     * branch and the string comes back whole. The string needs at least three characters.
     */
    static String cektambahan(String PesanBiner)  //buang sisa nol
    {
        if(PesanBiner.substring(PesanBiner.length()-3,PesanBiner.length()).equals("000"))
            PesanBiner=PesanBiner.substring(0,PesanBiner.length()-3);
        else if(PesanBiner.substring(PesanBiner.length()-3,PesanBiner.length()).equals("110"))	//sisa6
            PesanBiner=PesanBiner.substring(0,PesanBiner.length()-4);
        else if(PesanBiner.substring(PesanBiner.length()-3,PesanBiner.length()).equals("101"))	//sisa5
            PesanBiner=PesanBiner.substring(0,PesanBiner.length()-5);
        else if(PesanBiner.substring(PesanBiner.length()-3,PesanBiner.length()).equals("100")) //sisa4
            PesanBiner=PesanBiner.substring(0,PesanBiner.length()-6);
        else if(PesanBiner.substring(PesanBiner.length()-3,PesanBiner.length()).equals("011"))	//sisa3
            PesanBiner=PesanBiner.substring(0,PesanBiner.length()-7);
        else if(PesanBiner.substring(PesanBiner.length()-3,PesanBiner.length()).equals("010")) //sisa2
            PesanBiner=PesanBiner.substring(0,PesanBiner.length()-8);
        else if(PesanBiner.substring(PesanBiner.length()-3,PesanBiner.length()).equals("001")) //sisa1
            PesanBiner=PesanBiner.substring(0,PesanBiner.length()-9);
        return PesanBiner;
    }
}
