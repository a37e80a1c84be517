/*
 * Turns text into a shorter character string by trying four character-to-bit tables and keeping
 * the shortest result. Each kompresN maps every input character through its table
 * (KodeBiner.hurufN to kode) into a bit string. kedefault then cuts that bit string into 7-bit
 * groups and replaces each group with the matching DefaultAlphabet character. A tail shorter than
 * 7 bits is padded by tambahan and converted by kedefaulta, while a bit string whose length is an
 * exact multiple of 7 gets one extra fixed character that depends on the table. kompres compares
 * the four results by length and returns the shortest as bytes.
 */
package com.brileno.project;

public class Kompres{

   /**
    * Returns the bytes of the shortest of the four encodings; a zero-length result means every
    * encoding was empty, as with empty input.
    */
   public static byte[] kompres(String Asli){

     int h=0;
     String[] mul=new String[4];
     String PesanBiner="";

     // Each byte array is turned back into a String with the platform default charset, and the
     // chosen one is turned into bytes the same way at the end.
     String satu=new String(Kompres.kompres0(Asli));
     String dua=new String(Kompres.kompres1(Asli));
     String tiga=new String(Kompres.kompres2(Asli));
     String empat=new String(Kompres.kompres3(Asli));

     // Each non-empty encoding takes the next slot, so h ends as the number of slots filled. Input
     // that yields no bits gives an empty encoding, which is skipped here.
      if(satu.length()!=0){
        mul[h]=satu;
        h++;
      }
      if(dua.length()!=0){
        mul[h]=dua;
        h++;
      }
      if(tiga.length()!=0){
        mul[h]=tiga;
        h++;
      }
      if(empat.length()!=0){
        mul[h]=empat;
        h++;
      }

     // pick the shortest of the filled slots; with none, the result is empty
     String tmp;
     // Bubble sort by length, ascending; swapping only on strictly greater length keeps
     // equal-length entries in table order, so with 5, 4 and 4 characters from tables 0, 1 and 2
     // the table 1 result ends in mul[0].
     for(int I=0;I<h-1;I++){
        for(int J=0;J<h-1;J++){
          if(mul[J].length()>mul[J+1].length()){
            tmp=mul[J];
            mul[J]=mul[J+1];
            mul[J+1]=tmp;
          }
        }
     }
     if(h>0)
       PesanBiner=mul[0];

     return PesanBiner.getBytes();

   }

   /**
    * Builds the bit string for table 0: for each input character, every one of the 130 positions
    * of huruf0 holding that character adds the code at the same position in kode, so a character
    * missing from the table adds nothing and one listed twice adds two codes.
    */
   public static byte[] kompres0(String Asli){

     String PesanBiner="";
     KodeBiner t=new KodeBiner();
     int i=0,b;

     for(i=0;i<Asli.length();i++){
        for(b=0;b<130;b++){
          if(Asli.charAt(i)==t.huruf0[b]){
            PesanBiner=new StringBuffer().append(PesanBiner).append(t.kode[b]).toString();
          }
        }
     }
     // The 0 selects which padding suffixes and end marker kedefault and tambahan use.
     return kedefault(0,PesanBiner);
   }

   /**
    * Same as kompres0, but looks characters up in huruf1 and passes 1, so padding and marker come
    * from the table 1 cases.
    */
   public static byte[] kompres1(String Asli){

     String PesanBiner="";
     KodeBiner t=new KodeBiner();
     int i=0,b;

     for(i=0;i<Asli.length();i++){
        for(b=0;b<130;b++){
          if(Asli.charAt(i)==t.huruf1[b]){
            PesanBiner=new StringBuffer().append(PesanBiner).append(t.kode[b]).toString();
          }
        }
     }
     return kedefault(1,PesanBiner);
   }

   /**
    * As kompres1, with huruf2 and kind 2.
    */
   public static byte[] kompres2(String Asli){

     String PesanBiner="";
     KodeBiner t=new KodeBiner();
     int i=0,b;

     for(i=0;i<Asli.length();i++){
        for(b=0;b<130;b++){
          if(Asli.charAt(i)==t.huruf2[b]){
            PesanBiner=new StringBuffer().append(PesanBiner).append(t.kode[b]).toString();
          }
        }
     }
     return kedefault(2,PesanBiner);
   }

   /**
    * As kompres1, with huruf3 and kind 3.
    */
   public static byte[] kompres3(String Asli){

     String PesanBiner="";
     KodeBiner t=new KodeBiner();
     int i=0,b;

     for(i=0;i<Asli.length();i++){
        for(b=0;b<130;b++){
          if(Asli.charAt(i)==t.huruf3[b]){
            PesanBiner=new StringBuffer().append(PesanBiner).append(t.kode[b]).toString();
          }
        }
     }
     return kedefault(3,PesanBiner);
   }

   /**
    * Converts a string of '0' and '1' characters into DefaultAlphabet characters, 7 bits each; an
    * empty bit string skips the loop and returns an empty array.
    */
   static byte[] kedefault(int kd, String Asli){

     int a=0;
     String HasilDDA="";
     DefaultAlphabet df= new DefaultAlphabet();

     while(Asli.length()!=0){
       for(a=0;a<130;a++){
         // A remainder of 1 to 6 bits goes to tambahan, which returns the whole result so far plus
         // the padded tail; clearing Asli then ends the while loop.
         if(Asli.length()<7){
           Asli=tambahan(kd,Asli,HasilDDA);
           HasilDDA=Asli;
           Asli="";
           break;
         }
         else if(Asli.length()==0){
           break;
         }
         else if(Asli.length()>=7){
                // Searches kode for the leading 7 bits; on a hit the matching character is
                // appended, 7 bits are dropped and a=-1 restarts the next search at index 0. For
                // example, 17 bits give two characters here, then the 3-bit tail goes to padding.
                if(Asli.substring(0,7).equals(df.kode[a])){
                  HasilDDA=new StringBuffer().append(HasilDDA).append(df.huruf[a]).toString();
                  Asli=Asli.substring(7);
                  a=-1;
                }
                // When the bits were an exact multiple of 7, a fixed end character is appended, at
                // index 63, 23, 81 or 106 of huruf for kinds 0 to 3; the 7 bits appended to Asli
                // are removed again at once, so Asli ends empty and the while loop stops.
                if(Asli.length()==0){

                  if(kd==0){
                    //Escape data
                    Asli=new StringBuffer().append(Asli).append("0001010").toString();
                    HasilDDA=new StringBuffer().append(HasilDDA).append(df.huruf[63]).toString();
                    Asli=Asli.substring(7);
                    break;
                  }
                  else if(kd==1){
                    //Escape data
                    Asli=new StringBuffer().append(Asli).append("0000101").toString();
                    HasilDDA=new StringBuffer().append(HasilDDA).append(df.huruf[23]).toString();
                    Asli=Asli.substring(7);
                    break;
                  }
                  else if(kd==2){
                    //Escape data
                    Asli=new StringBuffer().append(Asli).append("0000001").toString();
                    HasilDDA=new StringBuffer().append(HasilDDA).append(df.huruf[81]).toString();
                    Asli=Asli.substring(7);
                    break;
                  }
                  else if(kd==3){
                    //Escape data
                    Asli=new StringBuffer().append(Asli).append("0001001").toString();
                    HasilDDA=new StringBuffer().append(HasilDDA).append(df.huruf[106]).toString();
                    Asli=Asli.substring(7);
                  }
                  // With kd outside 0 to 3 no marker is added, but Asli is already empty, so the
                  // loop still ends.
                  break;
                }
              }
         }
      }

     return HasilDDA.getBytes();
   }

   /**
    * For kinds 0 to 3, pads a 1- to 6-bit tail with a kind-specific suffix so it reaches 14 bits,
    * two 7-bit groups, and returns HasilDDA extended by their two characters.
    */
   static String tambahan(int kd, String Asli, String HasilDDA){

     int panjang=0;
     panjang=Asli.length();

     // Suffix lengths fall by one as the tail grows: 1+13, 2+12, 3+11, 4+10, 5+9 and 6+8 all give
     // 14, e.g. a 3-bit tail plus its 11-bit suffix becomes two groups.
     if(panjang==1){
       if(kd==0){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("1111110011010").toString();
       }
       else if(kd==1){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("1111110010101").toString();
       }
       else if(kd==2){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("1111110010001").toString();
       }
       else if(kd==3){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("1111110011001").toString();
       }

     }
     else if(panjang==2){
       if(kd==0){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("111110101010").toString();
       }
       else if(kd==1){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("111110100101").toString();
       }
       else if(kd==2){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("111110100001").toString();
       }
       else if(kd==3){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("111110101001").toString();
       }
     }
     else if(panjang==3){
       if(kd==0){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("11110111010").toString();
       }
       else if(kd==1){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("11110110101").toString();
       }
       else if(kd==2){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("11110110001").toString();
       }
       else if(kd==3){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("11110111001").toString();
       }
     }
     else if(panjang==4){
       if(kd==0){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("1111001010").toString();
       }
       else if(kd==1){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("1111000101").toString();
       }
       else if(kd==2){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("1111000001").toString();
       }
       else if(kd==3){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("1111001001").toString();
       }
     }
     else if(panjang==5){
       if(kd==0){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("111011010").toString();
       }
       else if(kd==1){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("111010101").toString();
       }
       else if(kd==2){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("111010001").toString();
       }
       else if(kd==3){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("111011001").toString();
       }
     }
     else if(panjang==6){
       if(kd==0){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("11101010").toString();
       }
       else if(kd==1){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("11100101").toString();
       }
       else if(kd==2){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("11100001").toString();
       }
       else if(kd==3){
         //Escape Data
         Asli=new StringBuffer().append(Asli).append("11101001").toString();
       }
     }
     // The text converted so far is passed through so the two new characters go after it.
     return kedefaulta(kd,Asli,HasilDDA);

   }

   /**
    * Converts a bit string into DefaultAlphabet characters appended to HasilDDA, using the same
    * restart-from-zero search as kedefault but with no padding or end marker.
    */
   static String kedefaulta(int kd, String Asli, String HasilDDA){

     int a=0;
     DefaultAlphabet df=new DefaultAlphabet();

     while(Asli.length()!=0){

       for(a=0;a<130;a++){
         if(Asli.length()==0){
           break;
         }
         else if(Asli.length()>=7){
                if(Asli.substring(0,7).equals(df.kode[a])){
                  HasilDDA=new StringBuffer().append(HasilDDA).append(df.huruf[a]).toString();
                  Asli=Asli.substring(7);
                  a=-1;
                }
         }
      }
   }
   return HasilDDA;
  }
}
