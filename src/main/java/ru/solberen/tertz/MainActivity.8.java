package ru.solberen.tertz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {

  public class GraphicsView extends View {

    byte MaxDostE = 10;
    byte MaxCardsHand = 10;
    int[] Ka;
    int[] Kb;
    int[] Kc;
    int WCard;
    String[] d;
    byte[] e;
    byte[] q;

    class TCards1 {
      // Структура-результат сортировки. Не несет логических флагов - только данные.
      public String[] CaI;
      public byte[] CaJ;
      public byte[] CaK;
      public byte KolC;
    }
    void b1() { //разложение карт

      int SkolkoC = 32;
      int[] values = new int[65];
      int[] kept = new int[65];

      int pos;
      // Slots 1..32 are zero so the first draws, always 1..32, are compared with values that can
      // never match.
      for (pos = 1; pos <= SkolkoC; pos++) values[pos] = 0;

      pos = SkolkoC+1;
      while (pos <= 64) { // случайная карта, не совпадающая ни с одной из 32 предыдущих
         values[pos] = (int)(Math.random()*SkolkoC + 1.0);

         int dupA = (values[pos]==values[pos-1]) ? 1 : 0;
         // Comparing with the 32 slots before pos rejects every value already placed, so slots
         // 33..64 end up as a permutation of 1..32. The last draws need the most retries.
         int dupAny = dupA |
            ((values[pos]==values[pos-2]) ? 1 : 0) | ((values[pos]==values[pos-3]) ? 1 : 0) |
            ((values[pos]==values[pos-4]) ? 1 : 0) | ((values[pos]==values[pos-5]) ? 1 : 0) |
            ((values[pos]==values[pos-6]) ? 1 : 0) | ((values[pos]==values[pos-7]) ? 1 : 0) |
            ((values[pos]==values[pos-8]) ? 1 : 0) | ((values[pos]==values[pos-9]) ? 1 : 0) |
            ((values[pos]==values[pos-10]) ? 1 : 0) | ((values[pos]==values[pos-11]) ? 1 : 0) |
            ((values[pos]==values[pos-12]) ? 1 : 0) | ((values[pos]==values[pos-13]) ? 1 : 0) |
            ((values[pos]==values[pos-14]) ? 1 : 0) | ((values[pos]==values[pos-15]) ? 1 : 0) |
            ((values[pos]==values[pos-16]) ? 1 : 0) | ((values[pos]==values[pos-17]) ? 1 : 0) |
            ((values[pos]==values[pos-18]) ? 1 : 0) | ((values[pos]==values[pos-19]) ? 1 : 0) |
            ((values[pos]==values[pos-20]) ? 1 : 0) | ((values[pos]==values[pos-21]) ? 1 : 0) |
            ((values[pos]==values[pos-22]) ? 1 : 0) | ((values[pos]==values[pos-23]) ? 1 : 0) |
            ((values[pos]==values[pos-24]) ? 1 : 0) | ((values[pos]==values[pos-25]) ? 1 : 0) |
            ((values[pos]==values[pos-26]) ? 1 : 0) | ((values[pos]==values[pos-27]) ? 1 : 0) |
            ((values[pos]==values[pos-28]) ? 1 : 0) | ((values[pos]==values[pos-29]) ? 1 : 0) |
            ((values[pos]==values[pos-30]) ? 1 : 0) | ((values[pos]==values[pos-31]) ? 1 : 0) |
            ((values[pos]==values[pos-32]) ? 1 : 0);

         // pos advances only on a new value; a repeat is redrawn into the same slot.
         if (dupAny==0) {
            kept[pos] = values[pos];
            pos++;
         }
      }

      // Moves the shuffled 33..64 down into 1..32, the range read below.
      for (pos = 1; pos <= SkolkoC; pos++) values[pos] = kept[pos+SkolkoC];

      // e orders the cards and q is their point value. d, e and q need at least 33 slots because
      // index 0 is unused. Example: value 29 gives "Тч", e 8, q 11.
      for (pos = 1; pos <= SkolkoC; pos++) {
        if (values[pos]==1) { d[pos] = "7ч"; e[pos] = 1; q[pos] = 0; }
        if (values[pos]==2) { d[pos] = "7б"; e[pos] = 1; q[pos] = 0; }
        if (values[pos]==3) { d[pos] = "7к"; e[pos] = 1; q[pos] = 0; }
        if (values[pos]==4) { d[pos] = "7п"; e[pos] = 1; q[pos] = 0; }
        if (values[pos]==5) { d[pos] = "8ч"; e[pos] = 2; q[pos] = 0; }
        if (values[pos]==6) { d[pos] = "8б"; e[pos] = 2; q[pos] = 0; }
        if (values[pos]==7) { d[pos] = "8к"; e[pos] = 2; q[pos] = 0; }
        if (values[pos]==8) { d[pos] = "8п"; e[pos] = 2; q[pos] = 0; }
        if (values[pos]==9) { d[pos] = "9ч"; e[pos] = 3; q[pos] = 0; }
        if (values[pos]==10) { d[pos] = "9б"; e[pos] = 3; q[pos] = 0; }
        if (values[pos]==11) { d[pos] = "9к"; e[pos] = 3; q[pos] = 0; }
        if (values[pos]==12) { d[pos] = "9п"; e[pos] = 3; q[pos] = 0; }
        if (values[pos]==13) { d[pos] = "1ч"; e[pos] = 7; q[pos] = 10; }
        if (values[pos]==14) { d[pos] = "1б"; e[pos] = 7; q[pos] = 10; }
        if (values[pos]==15) { d[pos] = "1к"; e[pos] = 7; q[pos] = 10; }
        if (values[pos]==16) { d[pos] = "1п"; e[pos] = 7; q[pos] = 10; }
        if (values[pos]==17) { d[pos] = "Вч"; e[pos] = 4; q[pos] = 1; }
        if (values[pos]==18) { d[pos] = "Вб"; e[pos] = 4; q[pos] = 1; }
        if (values[pos]==19) { d[pos] = "Вк"; e[pos] = 4; q[pos] = 1; }
        if (values[pos]==20) { d[pos] = "Вп"; e[pos] = 4; q[pos] = 1; }
        if (values[pos]==21) { d[pos] = "Дч"; e[pos] = 5; q[pos] = 2; }
        if (values[pos]==22) { d[pos] = "Дб"; e[pos] = 5; q[pos] = 2; }
        if (values[pos]==23) { d[pos] = "Дк"; e[pos] = 5; q[pos] = 2; }
        if (values[pos]==24) { d[pos] = "Дп"; e[pos] = 5; q[pos] = 2; }
        if (values[pos]==25) { d[pos] = "Кч"; e[pos] = 6; q[pos] = 3; }
        if (values[pos]==26) { d[pos] = "Кб"; e[pos] = 6; q[pos] = 3; }
        if (values[pos]==27) { d[pos] = "Кк"; e[pos] = 6; q[pos] = 3; }
        if (values[pos]==28) { d[pos] = "Кп"; e[pos] = 6; q[pos] = 3; }
        if (values[pos]==29) { d[pos] = "Тч"; e[pos] = 8; q[pos] = 11; }
        if (values[pos]==30) { d[pos] = "Тб"; e[pos] = 8; q[pos] = 11; }
        if (values[pos]==31) { d[pos] = "Тк"; e[pos] = 8; q[pos] = 11; }
        if (values[pos]==32) { d[pos] = "Тп"; e[pos] = 8; q[pos] = 11; }
      }

      // The suit is the second character of the card in slot 32. The "В" and "9" of that suit get
      // e 10 and 9, above the 8 any other card can reach, and q 20 and 13.
      for (pos = 1; pos <= SkolkoC; pos++) { // обработка козыря
         if (d[pos].equals("В"+d[32].substring(1,2))) { e[pos] = 10; q[pos] = 20; }
         if (d[pos].equals("9"+d[32].substring(1,2))) { e[pos] = 9; q[pos] = 13; }
      }

    }
    /**
     * Kak picks the ordering; any other Kak returns KolC 0 with null slots. Every
     * CardsPl[1..MaxCardsHand] needs at least two characters, the second being the suit. Results
     * are 1-based.
     */
    public TCards1 Porydok(String[] CardsPl, byte[] DostPl, byte[] DostPlq, byte Chi, byte Kak, String LKoz) { //Порядок карт в руке

      TCards1 Cards1 = new TCards1();
      Cards1.CaI = new String[12+25];
      Cards1.CaJ = new byte[12+25];
      Cards1.CaK = new byte[12+25];
      Cards1.KolC = 0;
      String[] d_hlp = new String[64+1];
      byte[] e_hlp = new byte[64+1];
      byte[] q_hlp= new byte[64+1];
      int mm1=1, mm2=1, mm3=1;
      String maa; byte n_n;

      // Non-trump cards come first, then trump, each by ascending DostPl. A card whose DostPl lies
      // outside 1..MaxDostE is left out. The input arrays are not changed here.
      if (Kak==1) {
         for (mm2=1; mm2<=MaxDostE; mm2++) //по мастям, отличным от козыря
            for (mm1=1; mm1<=MaxCardsHand; mm1++)
               if (!CardsPl[mm1].substring(1,2).equals(LKoz) & DostPl[mm1]==mm2) {
                  d_hlp[mm3] = CardsPl[mm1]; e_hlp[mm3] = DostPl[mm1]; q_hlp[mm3] = DostPlq[mm1];
                  mm3++;
               }
         for (mm2=1; mm2<=MaxDostE; mm2++) //по козырю
            for (mm1=1; mm1<=MaxCardsHand; mm1++) {
               boolean b;
               b = CardsPl[mm1].substring(1,2).equals(LKoz);
               if (DostPl[mm1]==mm2 & b) {
                  d_hlp[mm3] = CardsPl[mm1]; e_hlp[mm3] = DostPl[mm1]; q_hlp[mm3] = DostPlq[mm1];
                  mm3++;
               }
            }
         // The empty tail is padded with "##", e 99, q 0, and KolC is the slot before the first
         // "##".
         for (mm1=mm3; mm1<=MaxCardsHand; mm1++) {d_hlp[mm1] = "##"; e_hlp[mm1] = 99; q_hlp[mm1]= 0;}
         for (mm1=1; mm1<=MaxCardsHand; mm1++) {Cards1.CaI[mm1] = d_hlp[mm1]; Cards1.CaJ[mm1] = e_hlp[mm1]; Cards1.CaK[mm1] = q_hlp[mm1];} //перезапись

         boolean b = false; for (mm1=1; mm1<=MaxCardsHand; mm1++) if (Cards1.CaI[mm1].equals("##")) {Cards1.KolC = (byte)(mm1-1); b = true; break;}
         if (!b) Cards1.KolC = MaxCardsHand;
      }

      // Suits follow maa, with the trump last; inside a suit, by ascending DostPl.
      if (Kak==2) {
         maa = "чкбп"; if (LKoz.equals("#")) maa = "чкбп"; if (LKoz.equals("п")) maa = "чкбп";
         if (LKoz.equals("к")) maa = "чпбк";
         if (LKoz.equals("б")) maa = "кчпб";
         if (LKoz.equals("ч")) maa = "кбпч";
         n_n = 1;
         for (mm3=1; mm3<=4; mm3++)
            for (mm2=1; mm2<=MaxDostE; mm2++)
               for (mm1=1; mm1<=MaxCardsHand; mm1++) {
                  boolean b;
                  b = CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3));
                  if (DostPl[mm1]==mm2 & b) {
                     d_hlp[n_n] = CardsPl[mm1]; e_hlp[n_n] = DostPl[mm1]; q_hlp[n_n] = DostPlq[mm1];
                     // Taken entries are blanked in the caller's arrays so no card is taken twice;
                     // afterwards CardsPl holds only "##" and cards left out.
                     CardsPl[mm1] = "##"; DostPl[mm1] = 99; DostPlq[mm1] = 99; n_n++;
                  }
               }
         Cards1.KolC = (byte)(n_n-1);
         for (mm3=1; mm3<=n_n-1; mm3++) {Cards1.CaI[mm3] = d_hlp[mm3]; Cards1.CaJ[mm3] = e_hlp[mm3]; Cards1.CaK[mm3] = q_hlp[mm3];}
         // Here CaK is padded with 99, not the 0 used for Kak 1.
         for (mm3=n_n; mm3<=MaxCardsHand; mm3++) {Cards1.CaI[mm3] = "##"; Cards1.CaJ[mm3] = 99; Cards1.CaK[mm3] = 99;}
      }

      if (Kak==3) {
         maa = "кчпб";
         n_n = 1;
         for (mm3=1; mm3<=4; mm3++)
            for (mm2=1; mm2<=MaxDostE; mm2++)
               for (mm1=1; mm1<=MaxCardsHand; mm1++) {
                  boolean b;
                  b = CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3));
                  if (DostPl[mm1]==mm2 & b) {
                     d_hlp[n_n] = CardsPl[mm1]; e_hlp[n_n] = DostPl[mm1]; q_hlp[n_n] = DostPlq[mm1];
                     CardsPl[mm1] = "##"; DostPl[mm1] = 99; DostPlq[mm1] = 99; n_n++;
                  }
               }
         // Taken cards were blanked above, so "6к" lands here only if its DostPl is outside
         // 1..MaxDostE. It then goes after all the others.
         for (mm1=1; mm1<=MaxCardsHand; mm1++) {
            boolean b;
            b = CardsPl[mm1].equals("6к");
            if (b) {
               d_hlp[n_n] = CardsPl[mm1]; e_hlp[n_n] = DostPl[mm1]; q_hlp[n_n] = DostPlq[mm1];
               CardsPl[mm1] = "##"; DostPl[mm1] = 99; DostPlq[mm1] = 99; n_n++;
            }
         }
         Cards1.KolC = (byte)(n_n-1);
         for (mm3=1; mm3<=n_n-1; mm3++) {Cards1.CaI[mm3] = d_hlp[mm3]; Cards1.CaJ[mm3] = e_hlp[mm3]; Cards1.CaK[mm3] = q_hlp[mm3];}
         for (mm3=n_n; mm3<=MaxCardsHand; mm3++) {Cards1.CaI[mm3] = "##"; Cards1.CaJ[mm3] = 99; Cards1.CaK[mm3] = 99;}
      }

      if (Kak==4) {
         maa = "кбпч";
         n_n = 1;
         for (mm3=1; mm3<=4; mm3++)
            for (mm2=1; mm2<=MaxDostE; mm2++)
               for (mm1=1; mm1<=MaxCardsHand; mm1++) {
                  boolean b;
                  b = CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3));
                  if (DostPl[mm1]==mm2 & b) {
                     d_hlp[n_n] = CardsPl[mm1]; e_hlp[n_n] = DostPl[mm1]; q_hlp[n_n] = DostPlq[mm1];
                     CardsPl[mm1] = "##"; DostPl[mm1] = 99; DostPlq[mm1] = 99; n_n++;
                  }
               }
         Cards1.KolC = (byte)(n_n-1);
         for (mm3=1; mm3<=n_n-1; mm3++) {Cards1.CaI[mm3] = d_hlp[mm3]; Cards1.CaJ[mm3] = e_hlp[mm3]; Cards1.CaK[mm3] = q_hlp[mm3];}
         for (mm3=n_n; mm3<=MaxCardsHand; mm3++) {Cards1.CaI[mm3] = "##"; Cards1.CaJ[mm3] = 99; Cards1.CaK[mm3] = 99;}
      }

      if (Kak==7) {
         maa = "чкбп"; if (LKoz.equals("#")) maa = "чкбп"; if (LKoz.equals("п")) maa = "чкбп";
         if (LKoz.equals("к")) maa = "чпбк";
         if (LKoz.equals("б")) maa = "кчпб";
         if (LKoz.equals("ч")) maa = "кбпч";

         byte[] DostPlT = new byte[8+2+1];

         // Ranks by the first character only, so a trump "В" or "9" sorts by face, not by its
         // raised DostPl. The copied e and q still hold the original values. An unlisted first
         // character leaves 0, and that card is left out.
         for (mm3=1; mm3<=MaxCardsHand; mm3++) {
            if (CardsPl[mm3].substring(0,1).equals("Т")) DostPlT[mm3] = 8;
            if (CardsPl[mm3].substring(0,1).equals("К")) DostPlT[mm3] = 7;
            if (CardsPl[mm3].substring(0,1).equals("Д")) DostPlT[mm3] = 6;
            if (CardsPl[mm3].substring(0,1).equals("В")) DostPlT[mm3] = 5;
            if (CardsPl[mm3].substring(0,1).equals("1")) DostPlT[mm3] = 4;
            if (CardsPl[mm3].substring(0,1).equals("9")) DostPlT[mm3] = 3;
            if (CardsPl[mm3].substring(0,1).equals("8")) DostPlT[mm3] = 2;
            if (CardsPl[mm3].substring(0,1).equals("7")) DostPlT[mm3] = 1;
         }

         n_n = 1;
         for (mm3=1; mm3<=4; mm3++)
            for (mm2=1; mm2<=MaxDostE; mm2++)
               for (mm1=1; mm1<=MaxCardsHand; mm1++) {
                  boolean b;
                  b = CardsPl[mm1].substring(1,2).equals(maa.substring(mm3-1,mm3));
                  if (DostPlT[mm1]==mm2 & b) {
                     d_hlp[n_n] = CardsPl[mm1]; e_hlp[n_n] = DostPl[mm1]; q_hlp[n_n] = DostPlq[mm1];
                     CardsPl[mm1] = "##"; DostPl[mm1] = 99; DostPlq[mm1] = 99; n_n++;
                  }
               }
         Cards1.KolC = (byte)(n_n-1);
         for (mm3=1; mm3<=n_n-1; mm3++) {Cards1.CaI[mm3] = d_hlp[mm3]; Cards1.CaJ[mm3] = e_hlp[mm3]; Cards1.CaK[mm3] = q_hlp[mm3];}
         for (mm3=n_n; mm3<=MaxCardsHand; mm3++) {Cards1.CaI[mm3] = "##"; Cards1.CaJ[mm3] = 99; Cards1.CaK[mm3] = 99;}
      }
      return Cards1;
    }
    /**
     * Returns 1-based x positions for Kolich cards between Left1 and Left2, all zero when Kolich
     * is 0. Kolich can be at most 36.
     */
    public int[] DrawCardsHelp(int Left1, int Left2, int Up1, byte Kolich) { // сдвигает X - без проверки на левая граница, правая граница
      int[] LKoIm = new int[36+1];
      int i;
      for (i=1; i<=36; i++) LKoIm[i] = 0;

      if (Kolich!=0) {
        int Cen = (Left1+(Left2-Left1)/2);
        int Len = Left2-Left1;
        int X = WCard+3;

        // If every card gets its full pitch X, the row is centred. Example: Left1 0, Left2 400,
        // WCard 47, Kolich 4 gives X 50, Cen 200 and a start of 200-25*4 = 100, so 100, 150, 200,
        // 250. X/2 is truncated before the multiply.
        if ((Left2-Left1)/Kolich>=X)
          for (i=1; i<=Kolich; i++) LKoIm[i] = Cen-X/2*Kolich+(i-1)*X;
        else {
          // Otherwise the cards overlap from Left1. All terms use int division, so Shag1 is
          // already whole before the round. Example: Len 300, Kolich 10, X 50 gives 30-20/9 = 28,
          // positions 0 to 252.
          int Khvost = X-Len/Kolich;
          double Shag1 = (Len/Kolich-Khvost/(Kolich-1));
          int Shag2 = (int) Math.round(Shag1);
          for (i=1; i<=Kolich; i++) LKoIm[i] = (i-1)*Shag2+Left1;
        }
      }
      return LKoIm;
    }
    /**
     * Ka and Kc are the left and right bounds and Kb the y for place Wh. The card name reaches the
     * drawing call only when Open or Test is set; otherwise Card_B gets no name.
     */
    public Bitmap DrawCards(Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC) { // Open - Карты открыты или нет
      int i;
      int[] LKoIm = DrawCardsHelp(Ka[Wh],Kc[Wh],Kb[Wh],KolC); //определение отступов
      if (Test|Open) // отрисовка карт
        for (i=1; i<=KolC; i++)
          BMIn = CARDS.Card_W(BMIn,CardsI[i],LKoIm[i],Kb[Wh]);
      else
        for (i=1; i<=KolC; i++)
          BMIn = CARDS.Card_B(BMIn,LKoIm[i],Kb[Wh]);
      return BMIn;
    }
}
}
