/*
 * Builds the help screens and stores each in a static field of Kompresi: a guide form, a thanks
 * form, an about alert and the tips list that leads to them. Every method creates a fresh object,
 * replacing whatever the field held, and none of them puts it on the display. A caller must
 * therefore build the screen first and then show it. The two forms carry cmdKembaliListHelp to go
 * back to the tips list, while the list itself carries cmdKembali.
 */
package com.brileno.project;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

class Help {
    public void Help(){
    }        

   public static void guide(){
        Kompresi.guideForm=new Form("Petunjuk");
        Kompresi.guideForm.append("Gunakan aplikasi ini untuk mengirim pesan terkompresi dengan biaya tetap pada menu Tulis Baru" +
                "\n\nMenu Pesan Masuk untuk melihat pesan masuk yang tersimpan dan dapat mengirimkan pesan balasan, pesan dapat diubah dan dihapus"+
                "\n\nMenu Pesan Keluar untuk  melihat pesan keluar yang tersimpan dan mengirimkan pesan ulang, pesan dapat diubah dan dihapus" +
                "\n\nini adalah aplikasi client server jadi pengirim dan penerima harus sama-sama menginstal aplikasi ini" +
                "\n\nuntuk tips pada info kompresi apabila type pertama gagal sebaiknya edit ulang pesannya");
        // The back command is added to each newly created form, since the form replaced on every
        // call starts with no commands.
        Kompresi.guideForm.addCommand(Kompresi.cmdKembaliListHelp);
   }
   public static void thanks(){
        Kompresi.thanksform=new Form("ThaNKs's to :");
        Kompresi.thanksform.append("Alhamdulillah hiRobilLaLamin sujuD sYukuR kepadA ALLAH S.W.T yanG"+
                " TelaH mEMberikU SeMuA ini\n\nTerIma Kasih BanyAk bwt MaS Budi contohsitus.example yang teLah "+
                "membEri Jalan Dan PencerAhan\n\nRudi Santoso atas petunJuknya\n\nMy Mum n' Dad atAs pengertiAn "+
                "daN SupPortnyA\n\nMy conqueror and my inspiration of everything. LoPh u BeiBh\n\nDimas yang Dah "+
                "MinJemin Hp n smUa teMen2 SeperJuanGan di Tkk SEmAngAt Rek!!!!!"+
                "\n\nSari Lestari duh aq g berani KetEmu Sampe Ujian selesaI THankS foR kemeja putIh yanG udah 7bulan"+
                " aq pInjem Bwt 3x ujiaN terIma Kasih BanyakK yo...");
        // Same as the guide: the new thanks form gets the command that returns to the tips list.
        Kompresi.thanksform.addCommand(Kompresi.cmdKembaliListHelp);
   }
    public static void about(){	//TENTANG (APA)
        Kompresi.helpalert=new Alert("Tentang", "        cReaTe fOr PUM 2008 @ zen-zen"+
                        "\nModal yang dibutuhkan untuk memulai suatu kemajuan @ kemauan,"+
                        "keberanian ,pengetahuan & TawakaL.\nSedangkan kekuatan untuk "+
                        "mempertahankannya @ kejujuran,komitmen,inovasi dan kesabaran", null, AlertType.INFO);
                    // FOREVER keeps the alert up until the user dismisses it rather than letting
                    // it time out.
                    Kompresi.helpalert.setTimeout(Alert.FOREVER);
   }
    public static void help(){	//LIST TIPS
        // Entries go in at indices 0, 1 and 2. "Tentang" and the thanks entry share imgAbout.
        Kompresi.listHelp =new List("Tips",Choice.IMPLICIT);
        Kompresi.listHelp.append("Petunjuk", Kosmetik.imgGuide);
        Kompresi.listHelp.append("Tentang", Kosmetik.imgAbout);
        Kompresi.listHelp.append("uCapaN TeriMa KaSih", Kosmetik.imgAbout);
        // Only cmdKembali is added here; the entries themselves are reached through the implicit
        // select command.
        Kompresi.listHelp.addCommand(Kompresi.cmdKembali);

   }
}
