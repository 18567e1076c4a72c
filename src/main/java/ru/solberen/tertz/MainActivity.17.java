package ru.solberen.tertz;

import android.app.Activity;
import android.view.View;

/**
 * MainActivity only wraps GraphicsView; all card logic below lives in the inner view class.
 */
public class MainActivity extends Activity {
    /**
     * GraphicsView keeps the game state read by IntHod. Hands are indexed from slot 1: cards_i[p]
     * holds card strings, and cards_j[p] and cards_k[p] hold the two byte values kept for each
     * card.
     */
    public class GraphicsView extends View {

        /**
         * IntHod compares Och with 31 and 33 to pick its strategy branch.
         */
        byte Och;
        int Res;
        String[] d;
        String[][] cards_i;
        byte[][] cards_j;
        byte[][] cards_k;
        byte[] Kol_Cards;
        /**
         * Karta_Hod[1], Dost_Hod[1] and Dost_HodQ[1] are passed to SI as the led card when
         * following with six cards or fewer.
         */
        String[] Karta_Hod;
        byte[] Dost_Hod;
        byte[] Dost_HodQ;
        /**
         * IntHod writes a branch marker here ("№1", "№3", "№2") and may append "X", "Y" or the two
         * SI scores.
         */
        String TestG;
        /**
         * DSco[1] and DSco[2] are passed to SI as the starting scores of the two sides.
         */
        int[] DSco;
        int[][] WasCombin;
        String[] StolComb;
        String[] KnowMan;
        String[] CardsComb;
        /**
         * Prog1 and Prog2 receive elements 1 and 2 of the SI result whenever IntHod runs a full SI
         * search.
         */
        int Prog1;
        int Prog2;
        /**
         * The trump-seven exchange (IntHod returning 10) can only happen while this flag is true.
         */
        boolean ODebChan7;

        // Chooses the index of the card to play from the hand CaI/CaJ/CaK
        public byte IntHod(String[] CaI, byte[] CaJ, byte[] CaK, String HodI1, byte HodJ1, byte HodK1, int Mn1, int Mn2,
                String[] LBito, String LKoz, boolean WasCombine)
        {
            // Returns a hand slot 1..9 to play, 10 to signal the trump-seven exchange, or N + 10
            // for a declared combination code N.
            String[] m = new String[5];
            // m[0] is never read; every suit loop below runs k = 1..4 over the four suit letters.
            m[0] = "#";
            m[1] = "ч";
            m[2] = "б";
            m[3] = "к";
            m[4] = "п";

            String[] C = new String[9];
            // Nums[1..122] receives Res[11..132], so Res must hold at least 133 entries; Nums[0]
            // stays 0.
            int[] Nums = new int[133];
            // Character 1 of a card string is its suit, so every card string needs at least two
            // characters. With nothing led, HodI1 is "##" and LMastHod becomes "#".
            String LMastHod = HodI1.substring(1, 2);
            byte Result = 0;

            TestG = "№1";
            // This local int[] Res hides the int field Res for the rest of the method.
            int[] Res;

            // first lead with a full hand: look for a combination to declare
            if (!WasCombine & (HodI1.equals("##") & Kol_Cards[1] == 9))
            {
                // B1 stays true until one block matches, so the order of the blocks is the
                // priority. The order is: codes 5..2, runs of five, six, seven and eight, runs of
                // four, runs of three, and last code 1.
                boolean B1 = true;
                byte N = 0;
                int i;
                // Slots 1..8 are reset to "##", so a shorter combination leaves its unused tail
                // slots as "##". C[0] is never set or copied.
                for (i = 1; i <= 8; i++)
                {
                    C[i] = "##";
                }

                // Combination codes are read from Res at an offset of 10: code x sits in Res[x +
                // 10] and is copied to Nums[x].
                Res = Is_Comb(CaI, StolComb, WasCombin[1]);

                for (i = 11; i <= 132; i++)
                {
                    Nums[i - 10] = Res[i];
                }

                // Codes 5, 4, 3 and 2 each name one rank in all four suits: В, Т, К and Д
                // respectively.
                if (Inn(121, 5, Nums) & B1)
                {
                    C[1] = "Вч";
                    C[2] = "Вб";
                    C[3] = "Вк";
                    C[4] = "Вп";
                    N = 5;
                    B1 = false;
                }
                if (Inn(121, 4, Nums) & B1)
                {
                    C[1] = "Тч";
                    C[2] = "Тб";
                    C[3] = "Тк";
                    C[4] = "Тп";
                    N = 4;
                    B1 = false;
                }
                if (Inn(121, 3, Nums) & B1)
                {
                    C[1] = "Кч";
                    C[2] = "Кб";
                    C[3] = "Кк";
                    C[4] = "Кп";
                    N = 3;
                    B1 = false;
                }
                if (Inn(121, 2, Nums) & B1)
                {
                    C[1] = "Дч";
                    C[2] = "Дб";
                    C[3] = "Дк";
                    C[4] = "Дп";
                    N = 2;
                    B1 = false;
                }
                // Runs of five use base codes 22..25; each suit adds 30 (ч 22, б 52, к 82, п 112).
                // The tests have no else, so when several codes are present, the last matching
                // test sets C and N. Example: N = 53 gives 8б 9б 1б Вб Дб.
                if ((Inn(121, 22, Nums) | Inn(121, 23, Nums) | Inn(121, 24, Nums) | Inn(121, 25, Nums) | Inn(121, 52, Nums) | Inn(121, 53, Nums) | Inn(121, 54, Nums) | Inn(121, 55, Nums) | Inn(121, 82, Nums) | Inn(121, 83, Nums) | Inn(121, 84, Nums) | Inn(121, 85, Nums) | Inn(121, 112, Nums) | Inn(121, 113, Nums) | Inn(121, 114, Nums) | Inn(121, 115, Nums)) & B1)
                {
                    if (Inn(121, 22, Nums) == true)
                    {
                        C[1] = "7ч";
                        C[2] = "8ч";
                        C[3] = "9ч";
                        C[4] = "1ч";
                        C[5] = "Вч";
                        N = 22;
                    }
                    if (Inn(121, 52, Nums) == true)
                    {
                        C[1] = "7б";
                        C[2] = "8б";
                        C[3] = "9б";
                        C[4] = "1б";
                        C[5] = "Вб";
                        N = 52;
                    }
                    if (Inn(121, 82, Nums) == true)
                    {
                        C[1] = "7к";
                        C[2] = "8к";
                        C[3] = "9к";
                        C[4] = "1к";
                        C[5] = "Вк";
                        N = 82;
                    }
                    if (Inn(121, 112, Nums) == true)
                    {
                        C[1] = "7п";
                        C[2] = "8п";
                        C[3] = "9п";
                        C[4] = "1п";
                        C[5] = "Вп";
                        N = 112;
                    }
                    if (Inn(121, 23, Nums) == true)
                    {
                        C[1] = "8ч";
                        C[2] = "9ч";
                        C[3] = "1ч";
                        C[4] = "Вч";
                        C[5] = "Дч";
                        N = 23;
                    }
                    if (Inn(121, 53, Nums) == true)
                    {
                        C[1] = "8б";
                        C[2] = "9б";
                        C[3] = "1б";
                        C[4] = "Вб";
                        C[5] = "Дб";
                        N = 53;
                    }
                    if (Inn(121, 83, Nums) == true)
                    {
                        C[1] = "8к";
                        C[2] = "9к";
                        C[3] = "1к";
                        C[4] = "Вк";
                        C[5] = "Дк";
                        N = 83;
                    }
                    if (Inn(121, 113, Nums) == true)
                    {
                        C[1] = "8п";
                        C[2] = "9п";
                        C[3] = "1п";
                        C[4] = "Вп";
                        C[5] = "Дп";
                        N = 113;
                    }
                    if (Inn(121, 24, Nums) == true)
                    {
                        C[1] = "9ч";
                        C[2] = "1ч";
                        C[3] = "Вч";
                        C[4] = "Дч";
                        C[5] = "Кч";
                        N = 24;
                    }
                    if (Inn(121, 54, Nums) == true)
                    {
                        C[1] = "9б";
                        C[2] = "1б";
                        C[3] = "Вб";
                        C[4] = "Дб";
                        C[5] = "Кб";
                        N = 54;
                    }
                    if (Inn(121, 84, Nums) == true)
                    {
                        C[1] = "9к";
                        C[2] = "1к";
                        C[3] = "Вк";
                        C[4] = "Дк";
                        C[5] = "Кк";
                        N = 84;
                    }
                    if (Inn(121, 114, Nums) == true)
                    {
                        C[1] = "9п";
                        C[2] = "1п";
                        C[3] = "Вп";
                        C[4] = "Дп";
                        C[5] = "Кп";
                        N = 114;
                    }
                    if (Inn(121, 25, Nums) == true)
                    {
                        C[1] = "1ч";
                        C[2] = "Вч";
                        C[3] = "Дч";
                        C[4] = "Кч";
                        C[5] = "Тч";
                        N = 25;
                    }
                    if (Inn(121, 55, Nums) == true)
                    {
                        C[1] = "1б";
                        C[2] = "Вб";
                        C[3] = "Дб";
                        C[4] = "Кб";
                        C[5] = "Тб";
                        N = 55;
                    }
                    if (Inn(121, 85, Nums) == true)
                    {
                        C[1] = "1к";
                        C[2] = "Вк";
                        C[3] = "Дк";
                        C[4] = "Кк";
                        C[5] = "Тк";
                        N = 85;
                    }
                    if (Inn(121, 115, Nums) == true)
                    {
                        C[1] = "1п";
                        C[2] = "Вп";
                        C[3] = "Дп";
                        C[4] = "Кп";
                        C[5] = "Тп";
                        N = 115;
                    }

                    B1 = false;

                }

                // Runs of six use base codes 26..28, with the same +30 step per suit. Example: N =
                // 88 gives 9к through Тк.
                if ((Inn(121, 26, Nums) | Inn(121, 27, Nums) | Inn(121, 28, Nums) | Inn(121, 56, Nums) | Inn(121, 57, Nums) | Inn(121, 58, Nums) | Inn(121, 86, Nums) | Inn(121, 87, Nums) | Inn(121, 88, Nums) | Inn(121, 116, Nums) | Inn(121, 117, Nums) | Inn(121, 118, Nums)) & B1)
                {
                    if (Inn(121, 26, Nums) == true)
                    {
                        C[1] = "7ч";
                        C[2] = "8ч";
                        C[3] = "9ч";
                        C[4] = "1ч";
                        C[5] = "Вч";
                        C[6] = "Дч";

                        N = 26;
                    }
                    if (Inn(121, 56, Nums) == true)
                    {
                        C[1] = "7б";
                        C[2] = "8б";
                        C[3] = "9б";
                        C[4] = "1б";
                        C[5] = "Вб";
                        C[6] = "Дб";

                        N = 56;
                    }
                    if (Inn(121, 86, Nums) == true)
                    {
                        C[1] = "7к";
                        C[2] = "8к";
                        C[3] = "9к";
                        C[4] = "1к";
                        C[5] = "Вк";
                        C[6] = "Дк";

                        N = 86;
                    }
                    if (Inn(121, 116, Nums) == true)
                    {
                        C[1] = "7п";
                        C[2] = "8п";
                        C[3] = "9п";
                        C[4] = "1п";
                        C[5] = "Вп";
                        C[6] = "Дп";

                        N = 116;
                    }
                    if (Inn(121, 27, Nums) == true)
                    {
                        C[1] = "8ч";
                        C[2] = "9ч";
                        C[3] = "1ч";
                        C[4] = "Вч";
                        C[5] = "Дч";
                        C[6] = "Кч";

                        N = 27;
                    }
                    if (Inn(121, 57, Nums) == true)
                    {
                        C[1] = "8б";
                        C[2] = "9б";
                        C[3] = "1б";
                        C[4] = "Вб";
                        C[5] = "Дб";
                        C[6] = "Кб";

                        N = 57;
                    }
                    if (Inn(121, 87, Nums) == true)
                    {
                        C[1] = "8к";
                        C[2] = "9к";
                        C[3] = "1к";
                        C[4] = "Вк";
                        C[5] = "Дк";
                        C[6] = "Кк";

                        N = 87;
                    }
                    if (Inn(121, 117, Nums) == true)
                    {
                        C[1] = "8п";
                        C[2] = "9п";
                        C[3] = "1п";
                        C[4] = "Вп";
                        C[5] = "Дп";
                        C[6] = "Кп";

                        N = 117;
                    }
                    if (Inn(121, 28, Nums) == true)
                    {
                        C[1] = "9ч";
                        C[2] = "1ч";
                        C[3] = "Вч";
                        C[4] = "Дч";
                        C[5] = "Кч";
                        C[6] = "Тч";

                        N = 28;
                    }
                    if (Inn(121, 58, Nums) == true)
                    {
                        C[1] = "9б";
                        C[2] = "1б";
                        C[3] = "Вб";
                        C[4] = "Дб";
                        C[5] = "Кб";
                        C[6] = "Тб";

                        N = 58;
                    }
                    if (Inn(121, 88, Nums) == true)
                    {
                        C[1] = "9к";
                        C[2] = "1к";
                        C[3] = "Вк";
                        C[4] = "Дк";
                        C[5] = "Кк";
                        C[6] = "Тк";

                        N = 88;
                    }
                    if (Inn(121, 118, Nums) == true)
                    {
                        C[1] = "9п";
                        C[2] = "1п";
                        C[3] = "Вп";
                        C[4] = "Дп";
                        C[5] = "Кп";
                        C[6] = "Тп";

                        N = 118;
                    }

                    B1 = false;

                }

                // Runs of seven use base codes 29 and 30 (+30 per suit), starting at 7 and at 8.
                if ((Inn(121, 29, Nums) | Inn(121, 30, Nums) | Inn(121, 59, Nums) | Inn(121, 60, Nums) | Inn(121, 89, Nums) | Inn(121, 90, Nums) | Inn(121, 119, Nums) | Inn(121, 120, Nums)) & B1)
                {
                    if (Inn(121, 29, Nums) == true)
                    {
                        C[1] = "7ч";
                        C[2] = "8ч";
                        C[3] = "9ч";
                        C[4] = "1ч";
                        C[5] = "Вч";
                        C[6] = "Дч";
                        C[7] = "Кч";

                        N = 29;
                    }
                    if (Inn(121, 59, Nums) == true)
                    {
                        C[1] = "7б";
                        C[2] = "8б";
                        C[3] = "9б";
                        C[4] = "1б";
                        C[5] = "Вб";
                        C[6] = "Дб";
                        C[7] = "Кб";

                        N = 59;
                    }
                    if (Inn(121, 89, Nums) == true)
                    {
                        C[1] = "7к";
                        C[2] = "8к";
                        C[3] = "9к";
                        C[4] = "1к";
                        C[5] = "Вк";
                        C[6] = "Дк";
                        C[7] = "Кк";

                        N = 89;
                    }
                    if (Inn(121, 119, Nums) == true)
                    {
                        C[1] = "7п";
                        C[2] = "8п";
                        C[3] = "9п";
                        C[4] = "1п";
                        C[5] = "Вп";
                        C[6] = "Дп";
                        C[7] = "Кп";

                        N = 119;
                    }
                    if (Inn(121, 30, Nums) == true)
                    {
                        C[1] = "8ч";
                        C[2] = "9ч";
                        C[3] = "1ч";
                        C[4] = "Вч";
                        C[5] = "Дч";
                        C[6] = "Кч";
                        C[7] = "Тч";

                        N = 30;
                    }
                    if (Inn(121, 60, Nums) == true)
                    {
                        C[1] = "8б";
                        C[2] = "9б";
                        C[3] = "1б";
                        C[4] = "Вб";
                        C[5] = "Дб";
                        C[6] = "Кб";
                        C[7] = "Тб";

                        N = 60;
                    }
                    if (Inn(121, 90, Nums) == true)
                    {
                        C[1] = "8к";
                        C[2] = "9к";
                        C[3] = "1к";
                        C[4] = "Вк";
                        C[5] = "Дк";
                        C[6] = "Кк";
                        C[7] = "Тк";

                        N = 90;
                    }
                    if (Inn(121, 120, Nums) == true)
                    {
                        C[1] = "8п";
                        C[2] = "9п";
                        C[3] = "1п";
                        C[4] = "Вп";
                        C[5] = "Дп";
                        C[6] = "Кп";
                        C[7] = "Тп";

                        N = 120;
                    }

                    B1 = false;

                }

                // Runs of eight use code 31 and its suit variants 61, 91 and 121. These hold the
                // whole 7..Т sequence of one suit.
                if ((Inn(121, 31, Nums) | Inn(121, 61, Nums) | Inn(121, 91, Nums) | Inn(121, 121, Nums)) & B1)
                {
                    if (Inn(121, 31, Nums) == true)
                    {
                        C[1] = "7ч";
                        C[2] = "8ч";
                        C[3] = "9ч";
                        C[4] = "1ч";
                        C[5] = "Вч";
                        C[6] = "Дч";
                        C[7] = "Кч";
                        C[8] = "Тч";

                        N = 31;
                    }
                    if (Inn(121, 61, Nums) == true)
                    {
                        C[1] = "7б";
                        C[2] = "8б";
                        C[3] = "9б";
                        C[4] = "1б";
                        C[5] = "Вб";
                        C[6] = "Дб";
                        C[7] = "Кб";
                        C[8] = "Тб";

                        N = 61;
                    }
                    if (Inn(121, 91, Nums) == true)
                    {
                        C[1] = "7к";
                        C[2] = "8к";
                        C[3] = "9к";
                        C[4] = "1к";
                        C[5] = "Вк";
                        C[6] = "Дк";
                        C[7] = "Кк";
                        C[8] = "Тк";

                        N = 91;
                    }
                    if (Inn(121, 121, Nums) == true)
                    {
                        C[1] = "7п";
                        C[2] = "8п";
                        C[3] = "9п";
                        C[4] = "1п";
                        C[5] = "Вп";
                        C[6] = "Дп";
                        C[7] = "Кп";
                        C[8] = "Тп";

                        N = 121;
                    }

                    B1 = false;

                }

                // Runs of four use base codes 17..21, starting at 7, 8, 9, 1 and В. Example: N =
                // 79 gives 9к 1к Вк Дк.
                if ((Inn(121, 17, Nums) | Inn(121, 18, Nums) | Inn(121, 19, Nums) | Inn(121, 20, Nums) | Inn(121, 21, Nums) | Inn(121, 47, Nums) | Inn(121, 48, Nums) | Inn(121, 49, Nums) | Inn(121, 50, Nums) | Inn(121, 51, Nums) | Inn(121, 77, Nums) | Inn(121, 78, Nums) | Inn(121, 79, Nums) | Inn(121, 80, Nums) | Inn(121, 81, Nums) | Inn(121, 107, Nums) | Inn(121, 108, Nums) | Inn(121, 109, Nums) | Inn(121, 110, Nums) | Inn(121, 111, Nums)) & B1)
                {
                    if (Inn(121, 17, Nums) == true)
                    {
                        C[1] = "7ч";
                        C[2] = "8ч";
                        C[3] = "9ч";
                        C[4] = "1ч";

                        N = 17;
                    }
                    if (Inn(121, 47, Nums) == true)
                    {
                        C[1] = "7б";
                        C[2] = "8б";
                        C[3] = "9б";
                        C[4] = "1б";

                        N = 47;
                    }
                    if (Inn(121, 77, Nums) == true)
                    {
                        C[1] = "7к";
                        C[2] = "8к";
                        C[3] = "9к";
                        C[4] = "1к";

                        N = 77;
                    }
                    if (Inn(121, 107, Nums) == true)
                    {
                        C[1] = "7п";
                        C[2] = "8п";
                        C[3] = "9п";
                        C[4] = "1п";

                        N = 107;
                    }

                    if (Inn(121, 18, Nums) == true)
                    {
                        C[1] = "8ч";
                        C[2] = "9ч";
                        C[3] = "1ч";
                        C[4] = "Вч";

                        N = 18;
                    }
                    if (Inn(121, 48, Nums) == true)
                    {
                        C[1] = "8б";
                        C[2] = "9б";
                        C[3] = "1б";
                        C[4] = "Вб";

                        N = 48;
                    }
                    if (Inn(121, 78, Nums) == true)
                    {
                        C[1] = "8к";
                        C[2] = "9к";
                        C[3] = "1к";
                        C[4] = "Вк";

                        N = 78;
                    }
                    if (Inn(121, 108, Nums) == true)
                    {
                        C[1] = "8п";
                        C[2] = "9п";
                        C[3] = "1п";
                        C[4] = "Вп";

                        N = 108;
                    }

                    if (Inn(121, 19, Nums) == true)
                    {
                        C[1] = "9ч";
                        C[2] = "1ч";
                        C[3] = "Вч";
                        C[4] = "Дч";

                        N = 19;
                    }
                    if (Inn(121, 49, Nums) == true)
                    {
                        C[1] = "9б";
                        C[2] = "1б";
                        C[3] = "Вб";
                        C[4] = "Дб";

                        N = 49;
                    }
                    if (Inn(121, 79, Nums) == true)
                    {
                        C[1] = "9к";
                        C[2] = "1к";
                        C[3] = "Вк";
                        C[4] = "Дк";

                        N = 79;
                    }
                    if (Inn(121, 109, Nums) == true)
                    {
                        C[1] = "9п";
                        C[2] = "1п";
                        C[3] = "Вп";
                        C[4] = "Дп";

                        N = 109;
                    }

                    if (Inn(121, 20, Nums) == true)
                    {
                        C[1] = "1ч";
                        C[2] = "Вч";
                        C[3] = "Дч";
                        C[4] = "Кч";

                        N = 20;
                    }
                    if (Inn(121, 50, Nums) == true)
                    {
                        C[1] = "1б";
                        C[2] = "Вб";
                        C[3] = "Дб";
                        C[4] = "Кб";

                        N = 50;
                    }
                    if (Inn(121, 80, Nums) == true)
                    {
                        C[1] = "1к";
                        C[2] = "Вк";
                        C[3] = "Дк";
                        C[4] = "Кк";

                        N = 80;
                    }
                    if (Inn(121, 110, Nums) == true)
                    {
                        C[1] = "1п";
                        C[2] = "Вп";
                        C[3] = "Дп";
                        C[4] = "Кп";

                        N = 110;
                    }

                    if (Inn(121, 21, Nums) == true)
                    {
                        C[1] = "Вч";
                        C[2] = "Дч";
                        C[3] = "Кч";
                        C[4] = "Тч";

                        N = 21;
                    }
                    if (Inn(121, 51, Nums) == true)
                    {
                        C[1] = "Вб";
                        C[2] = "Дб";
                        C[3] = "Кб";
                        C[4] = "Тб";

                        N = 51;
                    }
                    if (Inn(121, 81, Nums) == true)
                    {
                        C[1] = "Вк";
                        C[2] = "Дк";
                        C[3] = "Кк";
                        C[4] = "Тк";

                        N = 81;
                    }
                    if (Inn(121, 111, Nums) == true)
                    {
                        C[1] = "Вп";
                        C[2] = "Дп";
                        C[3] = "Кп";
                        C[4] = "Тп";

                        N = 111;
                    }

                    B1 = false;

                }

                // Runs of three use base codes 11..16, starting at 7, 8, 9, 1, В and Д. Each code
                // is 30 × (suit index − 1) plus the base, e.g. 30 × 2 + 13 = 73 gives 9к 1к Вк.
                if ((Inn(121, 11, Nums) | Inn(121, 12, Nums) | Inn(121, 13, Nums) | Inn(121, 14, Nums) | Inn(121, 15, Nums) | Inn(121, 16, Nums) | Inn(121, 41, Nums) | Inn(121, 42, Nums) | Inn(121, 43, Nums) | Inn(121, 44, Nums) | Inn(121, 45, Nums) | Inn(121, 46, Nums) | Inn(121, 71, Nums) | Inn(121, 72, Nums) | Inn(121, 73, Nums) | Inn(121, 74, Nums) | Inn(121, 75, Nums) | Inn(121, 76, Nums) | Inn(121, 101, Nums) | Inn(121, 102, Nums) | Inn(121, 103, Nums) | Inn(121, 104, Nums) | Inn(121, 105, Nums) | Inn(121, 106, Nums)) & B1)
                {
                    if (Inn(121, 11, Nums) == true)
                    {
                        C[1] = "7ч";
                        C[2] = "8ч";
                        C[3] = "9ч";

                        N = 11;
                    }
                    if (Inn(121, 41, Nums) == true)
                    {
                        C[1] = "7б";
                        C[2] = "8б";
                        C[3] = "9б";

                        N = 41;
                    }
                    if (Inn(121, 71, Nums) == true)
                    {
                        C[1] = "7к";
                        C[2] = "8к";
                        C[3] = "9к";

                        N = 71;
                    }
                    if (Inn(121, 101, Nums) == true)
                    {
                        C[1] = "7п";
                        C[2] = "8п";
                        C[3] = "9п";

                        N = 101;
                    }

                    if (Inn(121, 12, Nums) == true)
                    {
                        C[1] = "8ч";
                        C[2] = "9ч";
                        C[3] = "1ч";

                        N = 12;
                    }
                    if (Inn(121, 42, Nums) == true)
                    {
                        C[1] = "8б";
                        C[2] = "9б";
                        C[3] = "1б";

                        N = 42;
                    }
                    if (Inn(121, 72, Nums) == true)
                    {
                        C[1] = "8к";
                        C[2] = "9к";
                        C[3] = "1к";

                        N = 72;
                    }
                    if (Inn(121, 102, Nums) == true)
                    {
                        C[1] = "8п";
                        C[2] = "9п";
                        C[3] = "1п";

                        N = 102;
                    }

                    if (Inn(121, 13, Nums) == true)
                    {
                        C[1] = "9ч";
                        C[2] = "1ч";
                        C[3] = "Вч";

                        N = 13;
                    }
                    if (Inn(121, 43, Nums) == true)
                    {
                        C[1] = "9б";
                        C[2] = "1б";
                        C[3] = "Вб";

                        N = 43;
                    }
                    if (Inn(121, 73, Nums) == true)
                    {
                        C[1] = "9к";
                        C[2] = "1к";
                        C[3] = "Вк";

                        N = 73;
                    }
                    if (Inn(121, 103, Nums) == true)
                    {
                        C[1] = "9п";
                        C[2] = "1п";
                        C[3] = "Вп";

                        N = 103;
                    }

                    if (Inn(121, 14, Nums) == true)
                    {
                        C[1] = "1ч";
                        C[2] = "Вч";
                        C[3] = "Дч";

                        N = 14;
                    }
                    if (Inn(121, 44, Nums) == true)
                    {
                        C[1] = "1б";
                        C[2] = "Вб";
                        C[3] = "Дб";

                        N = 44;
                    }
                    if (Inn(121, 74, Nums) == true)
                    {
                        C[1] = "1к";
                        C[2] = "Вк";
                        C[3] = "Дк";

                        N = 74;
                    }
                    if (Inn(121, 104, Nums) == true)
                    {
                        C[1] = "1п";
                        C[2] = "Вп";
                        C[3] = "Дп";

                        N = 104;
                    }

                    if (Inn(121, 15, Nums) == true)
                    {
                        C[1] = "Вч";
                        C[2] = "Дч";
                        C[3] = "Кч";

                        N = 15;
                    }
                    if (Inn(121, 45, Nums) == true)
                    {
                        C[1] = "Вб";
                        C[2] = "Дб";
                        C[3] = "Кб";

                        N = 45;
                    }
                    if (Inn(121, 75, Nums) == true)
                    {
                        C[1] = "Вк";
                        C[2] = "Дк";
                        C[3] = "Кк";

                        N = 75;
                    }
                    if (Inn(121, 105, Nums) == true)
                    {
                        C[1] = "Вп";
                        C[2] = "Дп";
                        C[3] = "Кп";

                        N = 105;
                    }

                    if (Inn(121, 16, Nums) == true)
                    {
                        C[1] = "Дч";
                        C[2] = "Кч";
                        C[3] = "Тч";

                        N = 16;
                    }
                    if (Inn(121, 46, Nums) == true)
                    {
                        C[1] = "Дб";
                        C[2] = "Кб";
                        C[3] = "Тб";

                        N = 46;
                    }
                    if (Inn(121, 76, Nums) == true)
                    {
                        C[1] = "Дк";
                        C[2] = "Кк";
                        C[3] = "Тк";

                        N = 76;
                    }
                    if (Inn(121, 106, Nums) == true)
                    {
                        C[1] = "Дп";
                        C[2] = "Кп";
                        C[3] = "Тп";

                        N = 106;
                    }

                    B1 = false;

                }

                // Code 1 is the Д and К pair of the trump suit LKoz. B1 is not cleared here
                // because no block follows.
                if (Inn(121, 1, Nums) & B1)
                {
                    C[1] = "Д" + LKoz;
                    C[2] = "К" + LKoz;
                    N = 1;
                }

                // the trump seven may be exchanged first instead of declaring
                boolean C7 = false;
                // The exchange is offered only when Och ≤ 31, the hand holds 7 of LKoz, ODebChan7
                // is set, and d[32] is not that card.
                boolean hasSeven = Is_CrdX(CaI, "7" + LKoz);
                boolean earlySeven = Och <= 31 & hasSeven;
                // The excluded codes 11, 17, 22, 26, 29 and 31 are exactly the ч runs that begin
                // with 7ч. When N is one of these, the combination is declared instead of
                // returning 10.
                if ((N != 31) & (ODebChan7 & earlySeven & !d[32].equals("7" + LKoz) & (N != 11) & (N != 17) & (N != 22) & (N != 26) & (N != 29)))
                {
                    C7 = true;
                }
                if (C7)
                {
                    // This returns before the copy into CardsComb, so CardsComb keeps whatever it
                    // held before.
                    return 10;
                }

                // The copy runs even when N is 0, so CardsComb then becomes all "##".
                for (i = 1; i <= 8; i++)
                {
                    CardsComb[i] = C[i];
                }
                if (N != 0)
                {
                    // Adding 10 keeps combination results apart from slots 1..9 and the exchange
                    // signal 10. Example: N = 53 returns 63, N = 1 returns 11.
                    Result = (byte) (N + 10);
                    return Result;
                }
            }

            TestG = "№3";

            // Leading branch: nothing led, Och ≥ 33 and 6..9 cards in hand.
            boolean leading = HodI1.equals("##") & Och >= 33 & Kol_Cards[1] >= 6;
            if (Kol_Cards[1] <= 9 & leading)
            {
                // k0 is not reset per suit, so after suit k it counts the cards of suits 1..k
                // together.
                int k0 = 0;
                int i;
                for (int k = 1; k <= 4; k++)
                {
                    for (i = 1; i <= 9; i++)
                    {
                        // The counting loops read cards_i[1] slots 1..9 directly, not CaI.
                        if (cards_i[1][i].substring(1, 2).equals(m[k]))
                        {
                            k0++;
                        }
                    }
                    boolean haveTrump = Is_Mast(CaI, LKoz);
                    boolean opponentHasSuit = Is_Mast(cards_i[2], m[k]) & haveTrump;
                    // Suit m[k] is led with its FindMaxDostMast card under three conditions: our
                    // lowest in that suit beats the highest of cards_i[2] in it, cards_i[2] holds
                    // the suit, and our hand holds a trump.
                    if (MinDostMast(CaI, CaJ, m[k]) > MaxDostMast(cards_i[2], cards_j[2], m[k]) & opponentHasSuit)
                    {
                        Result = FindMaxDostMast(CaI, CaJ, m[k]);
                        return Result;
                    }

                    haveTrump = Is_Mast(CaI, LKoz);

                    // k0 == 1 holds only while exactly one card has been counted so far. Then the
                    // suit is led if our highest beats the highest of cards_i[2], cards_i[2] holds
                    // the suit, and we hold a trump.
                    if (k0 == 1 & (Is_Mast(cards_i[2], m[k]) & haveTrump & MaxDostMast(CaI, CaJ, m[k]) > MaxDostMast(cards_i[2], cards_j[2], m[k])))
                    {
                        Result = FindMaxDostMast(CaI, CaJ, m[k]);
                        return Result;
                    }
                }

                int k1 = 0;
                int k2 = 0;
                int k3 = 0;
                int k4 = 0;

                // k1..k4 count the cards of each suit in slots 1..9.
                for (i = 1; i <= 9; i++)
                {
                    if (cards_i[1][i].substring(1, 2).equals("ч"))
                    {
                        k1++;
                    }
                }
                for (i = 1; i <= 9; i++)
                {
                    if (cards_i[1][i].substring(1, 2).equals("б"))
                    {
                        k2++;
                    }
                }
                for (i = 1; i <= 9; i++)
                {
                    if (cards_i[1][i].substring(1, 2).equals("к"))
                    {
                        k3++;
                    }
                }
                for (i = 1; i <= 9; i++)
                {
                    if (cards_i[1][i].substring(1, 2).equals("п"))
                    {
                        k4++;
                    }
                }
                // A lone card of a non-trump suit is led first, checking suits in the order ч, б,
                // к, п.
                if ((k1 == 1) & (!LKoz.equals("ч")))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "ч");
                    return Result;
                }
                if ((k2 == 1) & (!LKoz.equals("б")))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "б");
                    return Result;
                }
                if ((k3 == 1) & (!LKoz.equals("к")))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "к");
                    return Result;
                }
                if ((k4 == 1) & (!LKoz.equals("п")))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "п");
                    return Result;
                }

                // A non-trump suit is led here if we hold it and its MaxDostMast is not 7. It must
                // also be true that cards_i[2] holds that suit or our hand has no trump.
                boolean canLead = Is_Mast(cards_i[1], "ч") & !LKoz.equals("ч") & MaxDostMast(CaI, CaJ, "ч") != 7;
                boolean opponentHas = Is_Mast(cards_i[2], "ч");
                if ((!Is_Mast(cards_i[1], LKoz) | opponentHas) & canLead)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "ч");
                    return Result;
                }

                canLead = Is_Mast(cards_i[1], "б") & !LKoz.equals("б") & MaxDostMast(CaI, CaJ, "б") != 7;
                opponentHas = Is_Mast(cards_i[2], "б");
                if ((!Is_Mast(cards_i[1], LKoz) | opponentHas) & canLead)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "б");
                    return Result;
                }

                canLead = Is_Mast(cards_i[1], "к") & !LKoz.equals("к") & MaxDostMast(CaI, CaJ, "к") != 7;
                opponentHas = Is_Mast(cards_i[2], "к");
                if ((!Is_Mast(cards_i[1], LKoz) | opponentHas) & canLead)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "к");
                    return Result;
                }

                canLead = Is_Mast(cards_i[1], "п") & !LKoz.equals("п") & MaxDostMast(CaI, CaJ, "п") != 7;
                opponentHas = Is_Mast(cards_i[2], "п");
                if ((!Is_Mast(cards_i[1], LKoz) | opponentHas) & canLead)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "п");
                    return Result;
                }

                // After that, the first non-trump suit held is led, whatever its values.
                boolean haveSuit = Is_Mast(cards_i[1], "ч");
                if (!LKoz.equals("ч") & haveSuit)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "ч");
                    return Result;
                }

                haveSuit = Is_Mast(cards_i[1], "б");
                if (!LKoz.equals("б") & haveSuit)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "б");
                    return Result;
                }

                haveSuit = Is_Mast(cards_i[1], "к");
                if (!LKoz.equals("к") & haveSuit)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "к");
                    return Result;
                }

                haveSuit = Is_Mast(cards_i[1], "п");
                if (!LKoz.equals("п") & haveSuit)
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "п");
                    return Result;
                }

                // Trump is led only when no non-trump suit is left in slots 1..9.
                haveSuit = Is_Mast(cards_i[1], "ч");
                if (haveSuit & LKoz.equals("ч"))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "ч");
                    return Result;
                }

                haveSuit = Is_Mast(cards_i[1], "б");
                if (haveSuit & LKoz.equals("б"))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "б");
                    return Result;
                }

                haveSuit = Is_Mast(cards_i[1], "к");
                if (haveSuit & LKoz.equals("к"))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "к");
                    return Result;
                }

                haveSuit = Is_Mast(cards_i[1], "п");
                if (haveSuit & LKoz.equals("п"))
                {
                    Result = FindMaxDostMast(cards_i[1], cards_j[1], "п");
                    return Result;
                }

                // Slot 1 is the fallback when no suit test above matched.
                Result = 1;
                return Result;
            }

            // Following branch: a card is led, Och ≥ 33 and 7..9 cards in hand.
            if ((Kol_Cards[1] <= 9) & (Och >= 33) & !HodI1.equals("##") & (Kol_Cards[1] >= 7))
            {
                boolean haveSuit = Is_Mast(CaI, LMastHod);
                // When no card of the led suit exceeds HodJ1, FindMinDostMast of that suit is
                // chosen. Control then reaches the final return.
                if (MaxDostMast(CaI, CaJ, LMastHod) <= HodJ1 & haveSuit)
                {
                    Result = FindMinDostMast(CaI, CaJ, LMastHod);
                }
                else
                {
                    haveSuit = Is_Mast(CaI, LMastHod);
                    if (MaxDostMast(CaI, CaJ, LMastHod) > HodJ1 & haveSuit)
                    {
                        int w1 = 0;
                        int w2 = 0;
                        int i;
                        for (i = 1; i <= 9; i++)
                        {
                            if (cards_i[1][i].substring(1, 2).equals(LMastHod))
                            {
                                w1++;
                            }
                        }
                        for (i = 1; i <= 9; i++)
                        {
                            if (cards_i[2][i].substring(1, 2).equals(LMastHod))
                            {
                                w2++;
                            }
                        }

                        // If either hand holds six or more of the led suit in slots 1..9, the
                        // search is skipped and the highest card of the suit is played.
                        if ((w2 >= 6) | (w1 >= 6))
                        {
                            Result = FindMaxDostMast(CaI, CaJ, LMastHod);
                            return Result;
                        }

                        // These arrays use slots 1..10. CaI, CaJ, CaK and the cards_*[2] arrays
                        // must each hold at least 11 entries.
                        String[] C1 = new String[11];
                        byte[] D1 = new byte[11];
                        byte[] E1 = new byte[11];
                        String[] C2 = new String[11];
                        byte[] D2 = new byte[11];
                        byte[] E2 = new byte[11];

                        for (i = 1; i <= 10; i++)
                        {
                            C1[i] = CaI[i];
                            D1[i] = CaJ[i];
                            E1[i] = CaK[i];
                            C2[i] = cards_i[2][i];
                            D2[i] = cards_j[2][i];
                            E2[i] = cards_k[2][i];
                        }
                        // keep only the cards of the led suit
                        for (i = 1; i <= 10; i++)
                        {
                            if (!C1[i].substring(1, 2).equals(LMastHod))
                            {
                                C1[i] = "##";
                                // A blanked slot is marked "##" with 99 in both value arrays.
                                D1[i] = 99;
                                E1[i] = 99;
                            }
                        }
                        for (i = 1; i <= 10; i++)
                        {
                            if (!C2[i].substring(1, 2).equals(LMastHod))
                            {
                                C2[i] = "##";
                                D2[i] = 99;
                                E2[i] = 99;
                            }
                        }

                        int Res1 = DSco[1];
                        int Res2 = DSco[2];

                        // SI searches only the led-suit cards of both hands. Element 0 of its
                        // result is the slot to play, narrowed to a byte.
                        Result = (byte) SI(C1, C2, D1, D2, E1, E2, HodI1, HodJ1, HodK1, LKoz, Res1, Res2, (byte) 1, true)[0];
                        TestG = TestG + "X";
                        return Result;
                    }
                    // With no card of the led suit but a trump in hand, the same search runs over
                    // trumps only.
                    if (!Is_Mast(CaI, LMastHod) & Is_Mast(CaI, LKoz))
                    {
                        int w1 = 0;
                        int w2 = 0;
                        int i;
                        for (i = 1; i <= 9; i++)
                        {
                            if (cards_i[1][i].substring(1, 2).equals(LKoz))
                            {
                                w1++;
                            }
                        }
                        for (i = 1; i <= 9; i++)
                        {
                            if (cards_i[2][i].substring(1, 2).equals(LKoz))
                            {
                                w2++;
                            }
                        }

                        if ((w2 >= 6) | (w1 >= 6))
                        {
                            Result = FindMaxDostMast(CaI, CaJ, LKoz);
                            return Result;
                        }

                        String[] C1 = new String[11];
                        byte[] D1 = new byte[11];
                        byte[] E1 = new byte[11];
                        String[] C2 = new String[11];
                        byte[] D2 = new byte[11];
                        byte[] E2 = new byte[11];

                        for (i = 1; i <= 10; i++)
                        {
                            C1[i] = CaI[i];
                            D1[i] = CaJ[i];
                            E1[i] = CaK[i];
                            C2[i] = cards_i[2][i];
                            D2[i] = cards_j[2][i];
                            E2[i] = cards_k[2][i];
                        }
                        // keep only the trumps
                        for (i = 1; i <= 10; i++)
                        {
                            if (!C1[i].substring(1, 2).equals(LKoz))
                            {
                                C1[i] = "##";
                                D1[i] = 99;
                                E1[i] = 99;
                            }
                        }
                        for (i = 1; i <= 10; i++)
                        {
                            if (!C2[i].substring(1, 2).equals(LKoz))
                            {
                                C2[i] = "##";
                                D2[i] = 99;
                                E2[i] = 99;
                            }
                        }

                        int Res1 = DSco[1];
                        int Res2 = DSco[2];

                        // For the trump-only search, 7 of LKoz with values 0 and 0 is passed to SI
                        // as the led card.
                        Result = (byte) SI(C1, C2, D1, D2, E1, E2, "7" + LKoz, (byte) 0, (byte) 0, LKoz, Res1, Res2, (byte) 1, true)[0];
                        TestG = TestG + "Y";
                        return Result;
                    }
                    // Holding neither the led suit nor trump gives FindSmall. Any remaining case
                    // gives slot 1.
                    Result = (!Is_Mast(CaI, LMastHod) & !Is_Mast(CaI, LKoz)) ? FindSmall(CaI, CaJ) : (byte) 1;
                }
            }
            else
            {
                boolean Evr;
                // Evr is passed to SI and is true only when five or more cards are in hand.
                if (Kol_Cards[1] >= 5)
                {
                    Evr = true;
                }
                else
                {
                    Evr = false;
                }

                boolean noCardLed = HodI1.equals("##");
                // When leading with Och ≥ 33 outside the 6..9 card range of the branch above, a
                // full SI search over both hands decides the card.
                if (Och >= 33 & noCardLed)
                {
                    int Res1 = DSco[1];
                    int Res2 = DSco[2];
                    int[] RES = SI(cards_i[1], cards_i[2], cards_j[1], cards_j[2], cards_k[1], cards_k[2], "##", (byte) 0, (byte) 0, LKoz, Res1, Res2, (byte) 1, Evr);
                    Result = (byte) RES[0];
                    Res1 = RES[1];
                    Res2 = RES[2];
                    Prog1 = RES[1];
                    Prog2 = RES[2];
                    TestG = TestG + " " + Res1 + " " + Res2;
                }
                else
                {
                    // Heuristic scoring runs in every case except following with six or fewer
                    // cards and Och ≥ 33. That case uses SI below.
                    if (!((Kol_Cards[1] <= 6) & (Och >= 33) & !HodI1.equals("##")))
                    {
                        TestG = "№2";

                        // per card in hand: [1] value of combinations left, [2] value with each unseen card,
                        // [3] points when it takes the trick, [4] points when it gives the trick away
                        int[][] RES = new int[10][5];
                        int[] NComb = new int[133];
                        String[] Stol = new String[9];
                        String[] Ca1 = new String[11];
                        byte[] Ca2 = new byte[11];
                        byte[] Ca3 = new byte[11];

                        int i;
                        // The table is passed to Is_Comb empty, so only the cards in Ca1 are
                        // counted.
                        for (i = 1; i <= 8; i++)
                        {
                            Stol[i] = "##";
                        }

                        // Each slot i is scored as if card i were played and its slot refilled by
                        // an unseen card.
                        for (i = 1; i <= 9; i++)
                        {
                            int j;
                            for (j = 1; j <= 10; j++)
                            {
                                Ca1[j] = CaI[j];
                                Ca2[j] = CaJ[j];
                                Ca3[j] = CaK[j];
                            }
                            // Slot i is emptied. Its value bytes stay 0 even after Ca1[i] is later
                            // filled with unseen cards.
                            Ca1[i] = "##";
                            Ca2[i] = 0;
                            Ca3[i] = 0;
                            Res = Is_Comb(Ca1, Stol, WasCombin[1]);
                            for (j = 11; j <= 132; j++)
                            {
                                NComb[j - 10] = Res[j];
                            }

                            // RES[i][1] is the Stoit value of the combinations left after playing
                            // card i.
                            RES[i][1] = Stoit(NComb);

                            // The full 32-card list (8 ranks × 4 suits) is rebuilt for every i,
                            // because entries are overwritten with "##" below.
                            String[] CardsAll = new String[33];
                            CardsAll[1] = "7ч";
                            CardsAll[2] = "7б";
                            CardsAll[3] = "7к";
                            CardsAll[4] = "7п";

                            CardsAll[5] = "8ч";
                            CardsAll[6] = "8б";
                            CardsAll[7] = "8к";
                            CardsAll[8] = "8п";

                            CardsAll[9] = "9ч";
                            CardsAll[10] = "9б";
                            CardsAll[11] = "9к";
                            CardsAll[12] = "9п";

                            CardsAll[13] = "1ч";
                            CardsAll[14] = "1б";
                            CardsAll[15] = "1к";
                            CardsAll[16] = "1п";

                            CardsAll[17] = "Вч";
                            CardsAll[18] = "Вб";
                            CardsAll[19] = "Вк";
                            CardsAll[20] = "Вп";

                            CardsAll[21] = "Дч";
                            CardsAll[22] = "Дб";
                            CardsAll[23] = "Дк";
                            CardsAll[24] = "Дп";

                            CardsAll[25] = "Кч";
                            CardsAll[26] = "Кб";
                            CardsAll[27] = "Кк";
                            CardsAll[28] = "Кп";

                            CardsAll[29] = "Тч";
                            CardsAll[30] = "Тб";
                            CardsAll[31] = "Тк";
                            CardsAll[32] = "Тп";

                            // Cards listed in LBito are removed from the unseen list.
                            for (j = 1; j <= 32; j++)
                            {
                                if (Is_Bito(LBito, CardsAll[j]) == true)
                                {
                                    CardsAll[j] = "##";
                                }
                            }

                            // Cards in our own hand are removed from the unseen list.
                            for (j = 1; j <= 32; j++)
                            {
                                if (Is_CrdX(CaI, CardsAll[j]) == true)
                                {
                                    CardsAll[j] = "##";
                                }
                            }
                            // Cards listed in KnowMan are removed from the unseen list.
                            for (j = 1; j <= 32; j++)
                            {
                                if (Is_Bito(KnowMan, CardsAll[j]) == true)
                                {
                                    CardsAll[j] = "##";
                                }
                            }
                            // The card currently led is removed from the unseen list.
                            for (j = 1; j <= 32; j++)
                            {
                                boolean isLedCard = CardsAll[j].equals(HodI1);
                                if (!HodI1.equals("##") & isLedCard)
                                {
                                    CardsAll[j] = "##";
                                }
                            }

                            RES[i][2] = 0;

                            // Ca1[i] keeps the last unseen card after this loop. The copy at the
                            // top of the next i restores it.
                            for (j = 1; j <= 32; j++)
                            {
                                if (CardsAll[j].equals("##") == false)
                                {
                                    Ca1[i] = CardsAll[j];

                                    Res = Is_Comb(Ca1, Stol, WasCombin[1]);

                                    for (int k = 11; k <= 132; k++)
                                    {
                                        NComb[k - 10] = Res[k];
                                    }

                                    // RES[i][2] sums Stoit over every unseen card placed in slot
                                    // i. It is 0 when no card is unseen.
                                    RES[i][2] = RES[i][2] + Stoit(NComb);
                                }
                            }

                            RES[i][3] = 0;

                            if (HodI1.equals("##") == false)
                            {
                                // Because & binds tighter than |, the test below reads: (off-suit
                                // and trump) or beats in suit.
                                boolean beatsInSuit = CaI[i].substring(1, 2).equals(HodI1.substring(1, 2)) & CaJ[i] >= HodJ1;
                                if (!CaI[i].substring(1, 2).equals(HodI1.substring(1, 2)) & CaI[i].substring(1, 2).equals(LKoz) | beatsInSuit)
                                {
                                    // A total of 0 is raised to 1, so RES[i][3] > 0 means exactly
                                    // "card i takes the trick".
                                    RES[i][3] = CaK[i] + HodK1;

                                    if (RES[i][3] == 0)
                                    {
                                        RES[i][3] = 1;
                                    }
                                }
                            }

                            RES[i][4] = 0;
                            if (HodI1.equals("##") == false)
                            {
                                // A card of the led suit whose CaJ equals HodJ1 counts both as
                                // taking in [3] and as losing in [4].
                                boolean losesInSuit = CaI[i].substring(1, 2).equals(HodI1.substring(1, 2)) & CaJ[i] <= HodJ1;
                                if (!CaI[i].substring(1, 2).equals(HodI1.substring(1, 2)) & !CaI[i].substring(1, 2).equals(LKoz) | losesInSuit)
                                {
                                    RES[i][4] = CaK[i] + HodK1;

                                    // RES[i][4] > 0 likewise means "card i gives the trick away",
                                    // with 0 raised to 1.
                                    if (RES[i][4] == 0)
                                    {
                                        RES[i][4] = 1;
                                    }
                                }
                            }

                        }
                        // When leading, [1] is weighted by 10. Example: [1] = 3 and [2] = 12 score
                        // 42. The strict > keeps the lowest slot on ties.
                        if (HodI1.equals("##"))
                        {
                            int MaxI = 1;
                            int MaxR = -1;
                            for (i = 1; i <= 9; i++)
                            {
                                if (RES[i][1] * 10 + RES[i][2] > MaxR)
                                {
                                    MaxR = RES[i][1] * 10 + RES[i][2];
                                    MaxI = i;
                                }
                            }
                            Result = (byte) MaxI;
                            return Result;
                        }
                        if (!HodI1.equals("##"))
                        {
                            boolean DoIt = true;
                            boolean B1 = false;
                            for (i = 1; i <= 9; i++)
                            {
                                // This B1 is local to the following block and only records whether
                                // some card both keeps a combination and takes the trick.
                                if ((RES[i][1] > 0) & (RES[i][3] > 0))
                                {
                                    B1 = true;
                                }
                            }
                            if (DoIt & B1)
                            {
                                int MaxI = 1;
                                int MaxR = -1;
                                for (i = 1; i <= 9; i++)
                                {
                                    // The weight 1000 makes [1] decide first while [2] stays below
                                    // 1000.
                                    if ((RES[i][1] > 0) & (RES[i][1] * 1000 + RES[i][2] > MaxR) & (RES[i][3] > 0))
                                    {
                                        MaxR = RES[i][1] * 1000 + RES[i][2];
                                        MaxI = i;
                                    }
                                }
                                Result = (byte) MaxI;
                                DoIt = false;
                            }

                            // Max21 is the best [2] among cards that do not take. It stays 0 when
                            // every card takes.
                            int Max21 = 0;
                            for (i = 1; i <= 9; i++)
                            {
                                if ((RES[i][2] > Max21) & (RES[i][3] == 0))
                                {
                                    Max21 = RES[i][2];
                                }
                            }
                            // Max22 is the lowest [2] among cards that take. It stays 10000 when
                            // none takes, which makes the test below true.
                            int Max22 = 10000;
                            for (i = 1; i <= 9; i++)
                            {
                                if ((RES[i][2] < Max22) & (RES[i][3] > 0))
                                {
                                    Max22 = RES[i][2];
                                }
                            }

                            int MaxI;
                            int MaxR;
                            // Taking is chosen while Max22 is within 20 of Max21. Example: Max21 =
                            // 50, Max22 = 30 gives 30 > 29, so take.
                            if ((Max22 > Max21 - 21) & DoIt)
                            {
                                MaxI = 1;
                                MaxR = -1;
                                for (i = 1; i <= 9; i++)
                                {
                                    if ((RES[i][2] > MaxR) & (RES[i][3] > 0))
                                    {
                                        MaxR = RES[i][2];
                                        MaxI = i;
                                    }
                                }
                                // When no card takes, the card with the smallest [4] in 1..39 is
                                // chosen. If no [4] falls in that range, slot 1 is played.
                                if (MaxR == -1)
                                {
                                    MaxR = 40;
                                    for (i = 1; i <= 9; i++)
                                    {
                                        if ((RES[i][4] < MaxR) & (RES[i][4] > 0))
                                        {
                                            MaxR = RES[i][4];
                                            MaxI = i;
                                        }
                                    }
                                }
                                Result = (byte) MaxI;
                                DoIt = false;
                            }

                            // This is reached only when taking was not chosen above. The card with
                            // the highest [2] is then played.
                            if (DoIt)
                            {
                                MaxI = 1;
                                MaxR = -1;
                                for (i = 1; i <= 9; i++)
                                {
                                    if (RES[i][2] > MaxR)
                                    {
                                        MaxR = RES[i][2];
                                        MaxI = i;
                                    }
                                }
                                if (MaxR == -1)
                                {
                                    MaxR = 40;
                                    for (i = 1; i <= 9; i++)
                                    {
                                        if ((RES[i][4] < MaxR) & (RES[i][4] > 0))
                                        {
                                            MaxR = RES[i][4];
                                            MaxI = i;
                                        }
                                    }
                                }
                                Result = (byte) MaxI;
                                return Result;
                            }
                            // This returns the slot chosen by the first or second rule above.
                            return Result;
                        }
                        return Result;
                    }

                    // When following with six or fewer cards and Och ≥ 33, SI searches both hands
                    // using Karta_Hod[1], Dost_Hod[1] and Dost_HodQ[1] as the led card.
                    int Res1 = DSco[1];
                    int Res2 = DSco[2];
                    int[] RES = SI(cards_i[1], cards_i[2], cards_j[1], cards_j[2], cards_k[1], cards_k[2], Karta_Hod[1], Dost_Hod[1], Dost_HodQ[1], LKoz, Res1, Res2, (byte) 1, Evr);
                    Result = (byte) RES[0];
                    Res1 = RES[1];
                    Res2 = RES[2];
                    Prog1 = RES[1];
                    Prog2 = RES[2];
                    TestG = TestG + " " + Res1 + " " + Res2;
                }
            }
            return Result;

        } // END_IntHod

    }
}
