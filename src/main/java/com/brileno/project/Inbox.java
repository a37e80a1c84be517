/*
 * Keeps received messages in the RMS record store named inbox. Each record is four UTF strings in
 * a fixed order: number, text, date and a status of sudah or belum. Every public method first
 * calls openFile, which opens the store once and keeps it in the static rs they all share.
 * hapusRecord removes one record matched by number and date and then recounts through cekInbox.
 * inbox rebuilds Kompresi.listInbox and the tabel rows from every record, and cekInbox publishes
 * the unread and total counts to Kompresi.
 */
package com.brileno.project;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Inbox {
    static RecordStore rs;
    static RecordEnumeration re;
    /**
     * Rows filled by inbox(): column 0 is the number, 1 the text, 2 the date and 3 the status; 100
     * rows are allocated.
     */
    static String tabel[][] = new String [100][4];
    /**
     * n is shared: inbox() leaves it as the number of rows read, while cekInbox() leaves it as the
     * count of unread records, so its meaning depends on which ran last.
     */
    static int n=0;
    
    /**
     * Opens the store on the first call, creating it if absent, and keeps it open for the later
     * calls. A failure leaves rs null, to be tried again on the next call, and the callers' catch
     * blocks swallow the exception that follows.
     */
    public static void openFile(){

        if(rs!=null) return;
        try {
            rs =RecordStore.openRecordStore("inbox",true);
        }
        catch (Exception er) { }
    }
    
    public static void tambahRecord(String noTelp,String isiPesan,String tgl,String stat)
    {
        openFile();

        byte[] temp=null;
        try
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            // The four fields are written in the order every reader below expects; changing it
            // here means changing hapusRecord, inbox and cekInbox too.
            dos.writeUTF(noTelp);
            dos.writeUTF(isiPesan);
            dos.writeUTF(tgl);
            dos.writeUTF(stat);
            temp=baos.toByteArray();
            // Any exception, including one from rs being null, is swallowed and nothing is stored.
            rs.addRecord(temp,0,temp.length);
        }
        catch(Exception ioe) {}
    }
    
    public static void hapusRecord(String not, String Tgl)
    {
        openFile();

        byte[] temp=null;
        try
        {
            boolean ok=true;
            // The enumeration uses no filter and no comparator, and is not kept updated as the
            // store changes.
            re=rs.enumerateRecords(null, null, false);

            // ok stops the walk after the first record whose number and date both match, so only
            // one is deleted even if several share them.
            while(re.hasNextElement() && ok == true)
            {
                int i=re.nextRecordId();
                temp = rs.getRecord(i);
                ByteArrayInputStream bais = new ByteArrayInputStream(temp);
                DataInputStream dis = new DataInputStream(bais);

                try
                {
                    String noTelp,isi,tgl,stat;
                    noTelp=dis.readUTF();
                    isi=dis.readUTF();
                    tgl=dis.readUTF();
                    stat=dis.readUTF();
                    if(noTelp.equals(not) && tgl.equals(Tgl))
                    {
                        rs.deleteRecord(i);
                        // Rebuilding after the delete brings the enumeration in line with the
                        // store's current records.
                        re.rebuild();
                        ok=false;
                    }
                }
                catch(Exception ioe) { }
            }
            // Recounts after the walk so that Kompresi.nM and nIn reflect the delete.
            cekInbox();
        }
        catch(Exception er) { }
    }
    
    public static void updateRecord(String not, String isiPesan,String Tgl)
    {
       // Deleting and then adding replaces the record rather than editing it in place: the text is
       // the new one, the status becomes sudah and the record gets a new id.
       hapusRecord(not, Tgl);
       tambahRecord(not, isiPesan, Tgl, "sudah");
    }
    
    public static void inbox()
    {
        openFile();

        byte[] temp=null;
        Kompresi.listInbox  = new List("Pesan Masuk", Choice.IMPLICIT);
        Kompresi.listInbox.deleteAll();
        // Clears all 100 rows so that entries from an earlier, longer listing do not remain.
        for(int i=0;i<100;i++)
        {
            tabel[i][0] = "";
            tabel[i][1] = "";
            tabel[i][2] = "";
            tabel[i][3] = "";
        }

        n=0;
        String noTelp,isi,tgl,stat;
        try
        {
            re=rs.enumerateRecords(null, null, false);
            while(re.hasNextElement())
            {
                int i=re.nextRecordId();
                temp = rs.getRecord(i);
                ByteArrayInputStream bais = new ByteArrayInputStream(temp);
                DataInputStream dis = new DataInputStream(bais);

                try
                {
                    noTelp=dis.readUTF();
                    isi=dis.readUTF();
                    tgl=dis.readUTF();
                    stat=dis.readUTF();
                    tabel[n][0] = noTelp;
                    tabel[n][1] = isi;
                    tabel[n][2] = tgl;
                    tabel[n][3] = stat;

                    // Only sudah and belum add a list entry, with the open or closed image; list
                    // position i matches tabel row i only while every status is one of these two.
                    if(tabel[n][3].equals("sudah"))
                        Kompresi.listInbox.append(tabel[n][0],Kosmetik.imgOpen);
                    else if(tabel[n][3].equals("belum"))
                        Kompresi.listInbox.append(tabel[n][0],Kosmetik.imgClose);
                    n++;
                }
                catch(Exception er) { }
            }
            // With no readable records the list gets a single placeholder item without an image.
            if(n==0)
                Kompresi.listInbox.append("        (Kosong)      ",null);
        }
        catch (Exception er) { }
    }
    
    public static void cekInbox()
    {
        openFile();

        byte[] temp=null;
        n=0;
        int nH = 0;
        try
        {
            re=rs.enumerateRecords(null, null, false);
            while(re.hasNextElement())
            {
                int i=re.nextRecordId();
                temp = rs.getRecord(i);
                ByteArrayInputStream bais = new ByteArrayInputStream(temp);
                DataInputStream dis = new DataInputStream(bais);

                try
                {
                    String noTelp,isi,tgl,stat;
                    noTelp=dis.readUTF();
                    isi=dis.readUTF();
                    tgl=dis.readUTF();
                    stat=dis.readUTF();
                    // nH counts every readable record and n only those still marked belum; a
                    // record that fails to read counts in neither.
                    nH++;
                    if(stat.equals("belum"))
                        n++;
                }
                catch(Exception er) { }
            }
            // The counts are published only if the whole walk completes; on an exception Kompresi
            // keeps its old values.
            Kompresi.nM = n;
            Kompresi.nIn = nH;
        }
        catch (Exception er) { }
    }

}
