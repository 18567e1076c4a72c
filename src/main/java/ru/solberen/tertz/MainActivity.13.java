package ru.solberen.tertz;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity	{
	public class GraphicsView extends View {
                /**
                 * Returns the slot (1 to 9, slot 0 unused) of the highest Dost value in suit
                 * Mastt. Ties go to the lowest slot, and 0 means none.
                 */
                public byte FindMaxDostMast(String[] Ruki, byte[] Dost, String Mastt){
	        int i, j;
	        byte Result = 0;
	        for (j=10; j>=1; j--)	{
	                // The single & always evaluates substring, even when Dost does not match, so
	                // every Ruki entry in slots 1 to 9 needs at least two characters.
	                for (i=1; i<=9; i++) if (Dost[i]==j & (Ruki[i].substring(1,1+1)).equals(Mastt))
	                	{
	                        Result=(byte)i;
	                        return Result;
	                }
	        }
	        return Result;	
                }

        public byte FindMinDostMast(String[] Ruki, byte[] Dost, String Mastt){
	        int i, j;
	        for (j=1; j<=10; j++)	{
	                for (i=1; i<=9; i++) if (Dost[i]==j & (Ruki[i].substring(1,1+1)).equals(Mastt))
	                	{
	                        byte Result=(byte)i;
	                        return Result;
	                }
	        }
	        return 0;	
                }

        public boolean Is_Mast(String[] Ruki, String Mastt){
		boolean Result;
		int i;
	        Result        =false;
	        for (i=1; i<=9; i++) if ((Ruki[i].substring(1,1+1)).equals(Mastt)) Result=true;
		return Result;
	}

	public boolean Is_CrdX(String[] Ruki, String Card){
		boolean Result;
		int i;
	        Result        =false;
	        for (i=1; i<=9; i++) if (Ruki[i].equals(Card)) Result=true;
		return Result;
	}

	public boolean  Is_Bito(String[] LBit, String Card){
		boolean Result;
		int i;
	        Result=false;
	        // LBit needs a length of at least 33.
	        for (i=1; i<=32; i++) if (LBit[i].equals(Card)) Result=true;
		return Result;
	}

        public byte FindCard(String[] Ruki, String Card){
	        int i;
	        byte Result=0;
	        // With duplicates, the last matching slot wins.
	        for (i=1; i<=9; i++) if (Ruki[i].equals(Card)) Result=(byte)i;
	        return Result;
                }

	public byte     FindCard10(String[] Ruki, String Card)	{
	        int i;
	        byte Result=0;
	        // This reads slot 10, so Ruki here needs a length of at least 11.
	        for (i=1; i<=10; i++) if (Ruki[i].equals(Card)) Result=(byte)i;
	        return Result;
                }

        /**
         * Same scan as FindMaxDostMast, but this returns the Dost value itself, not the slot.
         */
        public byte MaxDostMast(String[] Ruki, byte[] Dost, String Mastt){
	        int i, j;
	        for (j=10; j>=1; j--)	{
	                for (i=1; i<=9; i++) if (Dost[i]==j & (Ruki[i].substring(1,1+1)).equals(Mastt))
	                	{
	                        byte Result=(byte)j;
	                        return Result;
	                }
	        }
	        return 0;	
                }

        public byte MinDostMast(String[] Ruki, byte[] Dost, String Mastt){
	        int i, j;
	        for (j=1; j<=10; j++)	{
	                for (i=1; i<=9; i++) if (Dost[i]==j & (Ruki[i].substring(1,1+1)).equals(Mastt))
	                	{
	                        byte Result=(byte)j;
	                        return Result;
	                }
	        }
	        return 0;	
                }

        /**
         * Suit is ignored. Dost values outside 1 to 10 are never picked.
         */
        public byte FindSmall(String[] Ruki, byte[] Dost){
	        int i, j;
	        for (j=1; j<=10; j++)	{
	                for (i=1; i<=9; i++) if (Dost[i]==j)
	                	{
	                        byte Result=(byte)i;
	                        return Result;
	                }
	        }
	        return 0;	
                }

	}
}
