package ru.solberen.tertz;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {
/**
 * This is a non-static inner class, so each instance is bound to an enclosing MainActivity.
 */
public class GraphicsView extends View{
	
		
		 /**
		  * This is the suit character appended to a rank code to build trump codes such as
		  * "Д"+Koz. Is_Comb1 reads it directly, so it must be set before the call.
		  */
		 String Koz;
		 /**
		  * Inside Is_Comb1 this field is shadowed by the int[] parameter of the same name, so
		  * every WasComb there refers to the parameter.
		  */
		 boolean WasComb;
		
		 // Result[0] - есть ход (1), Result[1..9] - номера карт в руке,
		 // Result[11..131] - начатые комбинации, Result[132] - комбинация на столе собрана
		 public int[] Is_Comb1(String[] Hand, String[] Stol, int[] WasComb){
			// Hand and Stol are read from index 1. Hand[1..9] and Stol[1..5] must be non-null.
			// Every Stol entry must be at least two characters long, because substring(0,1) and
			// substring(1,2) are taken from Stol[1..4] even when a slot holds the empty marker
			// "##". Slot 0 of Mast, Outs, Nums and the SetTemp arrays is never read by the loops.
			String[] Mast = new String[5];
			Mast[0]="#";
			Mast[1]="ч";
			Mast[2]="б";
			Mast[3]="к";
			Mast[4]="п";
				
			byte[] Outs;
			Outs =  new byte[5];
			int I,J,J1,K1,J2,J3,J4,J5,J6,J7,J8,KOL;
			int[] SetTemp1,SetTemp2,SetTemp3,SetTemp4,SetTemp5,SetTemp6,SetTemp7, SetTemp8;
			SetTemp1 = new int[10];
			SetTemp2 = new int[10];
			SetTemp3 = new int[10];
			SetTemp4 = new int[10];
			SetTemp5 = new int[10];
			SetTemp6 = new int[10];
			SetTemp7 = new int[10];
			SetTemp8 = new int[10];
			int[] Nums,NComb;
			Nums =  new int[10];
			// NComb is indexed directly by combination code 1..121, so it needs 122 slots.
			NComb =  new int[122];
			int[] Result;
			// The 133 slots hold the move flag at 0, hand positions at 1..9, combination codes at
			// 11..131 and the table flag at 132.
			Result =  new int[133];
			Result[132]=0;


			for (I=1;I<=9; I++) Nums[I]=0;
			for (I=1;I<=121;I++) NComb[I]=0;
			Result[0]=0;

			J1=0;J2=0;
			for (I=1;I<=9; I++) SetTemp1[I]=0;
			for (I=1;I<=9; I++) SetTemp2[I]=0;


	//Висты

			for (I = 1;I <=9;I++){
				// J1 counts exact matches of "Д"+Koz, and SetTemp1 collects their hand positions;
				// the next loop does the same for "К"+Koz.
				if (Hand [I].equals("Д"+Koz)) {J1++; SetTemp1=Include(9,SetTemp1,(byte)I);};
			};


			for (I=1;I <= 9;I++){
				if (Hand [I].equals("К"+Koz)) {J2++; SetTemp2=Include(9,SetTemp2,(byte)I);};
			};


			// Code 1 is the trump "Д"/"К" pair. It is offered only when the hand holds exactly one
			// of each and the table is empty. Only the positions of the "Д" card go into Nums, and
			// code 1 is recorded in NComb.
			if ((J2==1)&(J1==1)&(Stol[1].equals("##"))
			&!Inn(121,1,WasComb)){
				Result[0]=1;
				for (I=1;I<=9;I++) if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);
				NComb=Include(121,NComb,(byte)1);
			};


			// This is the second step of the pair. With "Д"+Koz on Stol[1] and Stol[2] empty, the
			// "К" card is offered. WasComb is not tested here.
			if ((J2==1)&(Stol[1].equals("Д"+Koz))&(Stol[2].equals("##"))){
				Result[0]=1;
				for (I=1;I<=9;I++){ if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
			};


			// Result[132] marks a combination finished on the table. It does not set Result[0],
			// and no WasComb code is tested for the trump pair.
			if ((Stol[1].equals("Д"+Koz))&(Stol[2].equals("К"+Koz))&(Stol[3].equals("##")))
				Result[132]=1;


			// K1 picks the rank code Tip ("Д", "К", "Т", "В" for 1..4), and its combination code
			// is K1+1, so four-of-a-kind codes are 2..5.
			for (K1=1;K1 <= 4;K1++){
				String Tip="Д";
				if (K1==1) Tip="Д";
				if (K1==2) Tip="К";
				if (K1==3) Tip="Т";
				if (K1==4) Tip="В";

				// Counters and position sets are reset for each Tip; otherwise hits from the
				// previous rank would carry into this one.
				J1=0;J2=0;J3=0;J4=0;
				for (I=1;I<=9; I++) SetTemp1[I]=0;
				for (I=1;I<=9; I++) SetTemp2[I]=0;
				for (I=1;I<=9; I++) SetTemp3[I]=0;
				for (I=1;I<=9; I++) SetTemp4[I]=0;


				// The four suit scans fill J1..J4 and SetTemp1..4 in the suit order "ч", "б", "к",
				// "п", the same order that Outs[1..4] uses below.
				for (I = 1;I <=9;I++){
					if (Hand [I].equals(Tip+"ч")) {J1++; SetTemp1=Include(9,SetTemp1,(byte)I);};
				};


				for (I=1;I <= 9;I++){
					if (Hand [I].equals(Tip+"б")) {J2++; SetTemp2=Include(9,SetTemp2,(byte)I);};
				};


				for (I=1;I <= 9;I++){
					if (Hand [I].equals(Tip+"к")) {J3++; SetTemp3=Include(9,SetTemp3,(byte)I);};
				};


				for (I=1;I <= 9;I++){
					if (Hand [I].equals(Tip+"п")) {J4++; SetTemp4=Include(9,SetTemp4,(byte)I);};
				};


			
				// With the table empty, four of a kind needs all four suits in hand, so three or
				// fewer copies skip the rank. When cards are on the table the rank is still
				// checked, because the hand may hold the rest of a set already started.
				if ((J1+J2+J3+J4<=3)&(Stol[1].equals("##"))) continue;


					// With all four in hand and the table empty, positions from all four suits go
					// into Nums, since any of them may open the set. The code is recorded only on
					// this opening step.
					if ((J4>=1)&((J1>=1)&(J2>=1)&(J3>=1))&(Stol[1].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};

						NComb=Include(121,NComb,(byte)(K1+1));
					};


					// Here one card is already played. Stol[1] must be this rank in suit "ч", and
					// the three other suits are offered. The next three blocks do the same for
					// "б", "к" and "п".
					if ((J4>=1)&((J2>=1)&(J3>=1))&(Stol[1].equals(Tip+"ч"))&(Stol[2].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J4>=1)&((J1>=1)&(J3>=1))&(Stol[1].equals(Tip+"б"))&(Stol[2].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J4>=1)&((J1>=1)&(J2>=1))&(Stol[1].equals(Tip+"к"))&(Stol[2].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J3>=1)&((J1>=1)&(J2>=1))&(Stol[1].equals(Tip+"п"))&(Stol[2].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
					};


					// Two cards are on the table, in either order. Since & binds tighter than |,
					// the inner test reads ("ч" then "б") or ("б" then "ч"). The two suits not yet
					// played are offered.
					if ((J4>=1)&(J3>=1)&((Stol[1].equals(Tip+"ч"))&(Stol[2].equals(Tip+"б"))|(Stol[1].equals(Tip+"б"))&(Stol[2].equals(Tip+"ч")))&(Stol[3].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J4>=1)&(J2>=1)&((Stol[1].equals(Tip+"ч"))&(Stol[2].equals(Tip+"к"))|(Stol[1].equals(Tip+"к"))&(Stol[2].equals(Tip+"ч")))&(Stol[3].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J3>=1)&(J2>=1)&((Stol[1].equals(Tip+"ч"))&(Stol[2].equals(Tip+"п"))|(Stol[1].equals(Tip+"п"))&(Stol[2].equals(Tip+"ч")))&(Stol[3].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J4>=1)&(J1>=1)&((Stol[1].equals(Tip+"б"))&(Stol[2].equals(Tip+"к"))|(Stol[1].equals(Tip+"к"))&(Stol[2].equals(Tip+"б")))&(Stol[3].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J3>=1)&(J1>=1)&((Stol[1].equals(Tip+"б"))&(Stol[2].equals(Tip+"п"))|(Stol[1].equals(Tip+"п"))&(Stol[2].equals(Tip+"б")))&(Stol[3].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};
					};


					if ((J2>=1)&(J1>=1)&((Stol[1].equals(Tip+"к"))&(Stol[2].equals(Tip+"п"))|(Stol[1].equals(Tip+"п"))&(Stol[2].equals(Tip+"к")))&(Stol[3].equals("##"))
					&!Inn(121,K1+1,WasComb)){
						Result[0]=1;
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};
						for (I=1;I<=9;I++){
							if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};
					};

				// Outs[n] обнуляется, если масть n уже лежит на столе
				for (J=1;J <=4;J++){
					Outs[J] = (byte)J;};
				// An empty slot "##" yields "#", which matches no suit, so empty slots leave Outs
				// unchanged. Outs is rebuilt for every Tip but depends only on Stol[1..3].
				for (I=1;I<=3;I++){if (Stol[I].substring(1,2).equals("ч")) Outs[1]=0;};
				for (I=1;I<=3;I++){if (Stol[I].substring(1,2).equals("б")) Outs[2]=0;};
				for (I=1;I<=3;I++){if (Stol[I].substring(1,2).equals("к")) Outs[3]=0;};
				for (I=1;I<=3;I++){if (Stol[I].substring(1,2).equals("п")) Outs[4]=0;};

				// With three cards of this rank on the table in any order and Stol[4] empty, the
				// fourth card is offered only in a suit still absent from the table. That is what
				// Outs[1]==1 tests here, and ==2, ==3, ==4 in the next blocks.
				if ((J1>=1)&(Stol[1].substring(0,1).equals(Tip))&(Stol[2].substring(0,1).equals(Tip))&(Stol[3].substring(0,1).equals(Tip))&(Outs[1]==1)&(Stol[4].equals("##"))
				&!Inn(121,K1+1,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,(byte)I,SetTemp1)) Nums=Include(9,Nums,(byte)I);};

				};


				if ((J2>=1)&(Stol[1].substring(0,1).equals(Tip))&(Stol[2].substring(0,1).equals(Tip))&(Stol[3].substring(0,1).equals(Tip))&(Outs[2]==2)&(Stol[4].equals("##"))
				&!Inn(121,K1+1,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,(byte)I,SetTemp2)) Nums=Include(9,Nums,(byte)I);};

				};


				if ((J3>=1)&(Stol[1].substring(0,1).equals(Tip))&(Stol[2].substring(0,1).equals(Tip))&(Stol[3].substring(0,1).equals(Tip))&(Outs[3]==3)&(Stol[4].equals("##"))
				&!Inn(121,K1+1,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,(byte)I,SetTemp3)) Nums=Include(9,Nums,(byte)I);};

				};


				if ((J4>=1)&(Stol[1].substring(0,1).equals(Tip))&(Stol[2].substring(0,1).equals(Tip))&(Stol[3].substring(0,1).equals(Tip))&(Outs[4]==4)&(Stol[4].equals("##"))
				&!Inn(121,K1+1,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,(byte)I,SetTemp4)) Nums=Include(9,Nums,(byte)I);};

				};


				// Four of this rank on Stol[1..4] with Stol[5] empty marks the set finished.
				// Unlike the trump pair, this also requires code K1+1 to be absent from WasComb.
				if ((Stol[1].substring(0,1).equals(Tip))&(Stol[2].substring(0,1).equals(Tip))
				&(Stol[3].substring(0,1).equals(Tip))&(Stol[4].substring(0,1).equals(Tip))&(Stol[5].equals("##"))
				&!Inn(121,K1+1,WasComb)){
					Result[132]=1;

				};

			};
	//Мазы

			for (K1=1; K1<=4;K1++){

				// KOL counts the cards of suit Mast[K1] in hand by their second character.
				KOL=0;
				for (I=1;I<=9;I++)
					if (Hand [I].substring(1,2).equals(Mast[K1])) {KOL++;};


				// A three-card run needs three cards of the suit when the table is empty. With
				// cards on the table, the continuation checks below still run.
				if ((KOL<=2)&(Stol[1].equals("##")))	continue;


				// All eight counters and sets are reset per suit, so positions from the previous
				// suit are not offered again.
				J1=0;J2=0;J3=0;J4=0;J5=0;J6=0;J7=0; J8=0;
				for (I=1;I<=9; I++) SetTemp1[I]=0;
				for (I=1;I<=9; I++) SetTemp2[I]=0;
				for (I=1;I<=9; I++) SetTemp3[I]=0;
				for (I=1;I<=9; I++) SetTemp4[I]=0;
				for (I=1;I<=9; I++) SetTemp5[I]=0;
				for (I=1;I<=9; I++) SetTemp6[I]=0;
				for (I=1;I<=9; I++) SetTemp7[I]=0;
				for (I=1;I<=9; I++) SetTemp8[I]=0;

				// J1..J8 and SetTemp1..8 follow the rank order 7, 8, 9, 1, "В", "Д", "К", "Т".
				// Every run below is a consecutive stretch of this order, matched by exact codes.
				for (I = 1;I <=9;I++){
					if (Hand [I].equals("7"+Mast[K1])) {J1++; SetTemp1=Include(9,SetTemp1,(byte)I);};
				};


				for (I=1;I <= 9;I++){
					if (Hand [I].equals("8"+Mast[K1])) {J2++; SetTemp2=Include(9,SetTemp2,(byte)I);};
				};


				for (I=1;I<=9;I++){
					if (Hand[I].equals("9"+Mast[K1])) {J3++; SetTemp3=Include(9,SetTemp3,(byte)I);};
				};


				for (I=1;I<=9;I++){
					if (Hand[I].equals("1"+Mast[K1])) {J4++; SetTemp4=Include(9,SetTemp4,(byte)I);};
				};


				for (I=1;I <= 9;I++){
					if (Hand[I].equals("В"+Mast[K1])) {J5++; SetTemp5=Include(9,SetTemp5,(byte)I);};
				};


				for (I=1;I<=9;I++){
					if (Hand[I].equals("Д"+Mast[K1])) {J6++; SetTemp6=Include(9,SetTemp6,(byte)I);};
				};


				for (I=1; I<=9;I++){
					if (Hand[I].equals("К"+Mast[K1])) {J7++; SetTemp7=Include(9,SetTemp7,(byte)I);};
				};


				for (I=1;I<=9;I++){
					if (Hand[I].equals("Т"+Mast[K1])) {J8++; SetTemp8=Include(9,SetTemp8,(byte)I);};
				};


				// Run codes are K1*30-20+n, so suit K1 owns codes 11..31, 41..61, 71..91 and
				// 101..121. Offsets n=1..6 are three-card runs starting at 7, 8, 9, 1, "В" and
				// "Д", and n=7..11 are four-card runs starting at 7, 8, 9, 1 and "В". For example,
				// suit 3 with run 8-9-1 gives 3*30-20+2 = 72, which is returned in Result[82]. A
				// three-card run is refused when any run of the same suit that shares a card with
				// it is already in WasComb. For 7-8-9 that means offsets 1, 2, 3, 7, 8 and 9, plus
				// the higher offsets 12..21, which this method never records.
				if ((J3==1)&(J1==1)&(J2==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++){ if (Inn(9,I,SetTemp1))Nums=Include(9,Nums,I);};
					// Only the opening step records the code. The follow-up steps add positions
					// but no code.
					NComb=Include(121,NComb,K1*30-20+1);
				};


				// As a continuation, with the 7 of this suit on Stol[1] and Stol[2] empty, the 8
				// is offered.
				if ((J3==1)&(J2==1)&(Stol[1].equals("7"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp2)) Nums=Include(9,Nums,I);};
				};


				// With two cards of the run played and Stol[3] empty, the 9 is offered.
				if ((J3==1)&(Stol[1].equals("7"+Mast[K1]))&(Stol[2].equals("8"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp3)) Nums=Include(9,Nums,I);};
				};


				// The whole run on Stol[1..3] marks it finished. Stol[4] is not examined, and the
				// hand is not consulted.
				if ((Stol[1].equals("7"+Mast[K1])&Stol[2].equals("8"+Mast[K1])&Stol[3].equals("9"+Mast[K1]))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;

				};


				// Run n=2 is 8-9-1. Compared with 7-8-9 it adds offsets 4 and 10, because
				// 1-"В"-"Д" and 1-"В"-"Д"-"К" share its 1.
				if ((J4==1)&(J2==1)&(J3==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp2)) Nums=Include(9,Nums,I);};
					// Opening 8-9-1 records code K1*30-20+2; for suit 1 that is 12, returned in
					// Result[22].
					NComb=Include(121,NComb,K1*30-20+2 );
				};


				if ((J4==1)&(J3==1)&(Stol[1].equals("8"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp3)) Nums=Include(9,Nums,I);};
				};


				if ((J4==1)&(Stol[1].equals("8"+Mast[K1]))&(Stol[2].equals("9"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp4)) Nums=Include(9,Nums,I);};

				};


				if ((Stol[1].equals("8"+Mast[K1]))&(Stol[2].equals("9"+Mast[K1]))&(Stol[3].equals("1"+Mast[K1]))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;

				};


				// Run n=3 is 9-1-"В". It also excludes offsets 5 and 11, which hold the "В".
				if ((J5==1)&(J3==1)&(J4==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp3)) Nums=Include(9,Nums,I);};
					// Opening 9-1-"В" records offset 3; for suit 4 that is 103, returned in
					// Result[113].
					NComb=Include(121,NComb,K1*30-20+3 );
				};


				if ((J5==1)&(J4==1)&(Stol[1].equals("9"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp4)) Nums=Include(9,Nums,I);};

				};


				if ((J5==1)&(Stol[1].equals("9"+Mast[K1]))&(Stol[2].equals("1"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp5)) Nums=Include(9,Nums,I);};
				};


				if ((Stol[1].equals("9"+Mast[K1]))&(Stol[2].equals("1"+Mast[K1]))&(Stol[3].equals("В"+Mast[K1]))
				&&!Inn(121,K1*30-20+1,WasComb)
				&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[132]=1;
				};


				// Run n=4 is 1-"В"-"Д". 7-8-9 no longer shares a card, so offset 1 drops out, and
				// offset 6 ("Д"-"К"-"Т") comes in.
				if ((J6==1)&(J4==1)&(J5==1)	&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp4)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+4 );
				};


				if ((J6==1)&(J5==1)&(Stol[1].equals("1"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp5)) Nums=Include(9,Nums,I);};
				};


				if ((J6==1)&(Stol[1].equals("1"+Mast[K1]))&(Stol[2].equals("В"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp6)) Nums=Include(9,Nums,I);};
				};


				if ((Stol[1].equals( "1"+Mast[K1]))&(Stol[2].equals( "В"+Mast[K1]))&(Stol[3].equals( "Д"+Mast[K1]))
				&&!Inn(121,K1*30-20+2,WasComb)
				&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[132]=1;

				};


				// Run n=5 is "В"-"Д"-"К". Offsets 2 and 7 drop out, since 8-9-1 and 7-8-9-1 hold
				// none of its cards.
				if ((J7==1)&(J5==1)&(J6==1)	&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp5)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+5 );
				};


				if ((J7==1)&(J6==1)&(Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp6)) Nums=Include(9,Nums,I);};
				};


				if ((J7==1)&(Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals( "Д"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp7)) Nums=Include(9,Nums,I);};
				};


				if ((Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals( "Д"+Mast[K1]))&(Stol[3].equals( "К"+Mast[K1]))
				&&!Inn(121,K1*30-20+3,WasComb)
				&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[132]=1;

				};


				// Run n=6 is "Д"-"К"-"Т". It excludes only runs holding one of those cards (4, 5,
				// 6, 9, 10, 11) plus offsets 13..21. Offset 12 is not tested here.
				if ((J8==1)&(J6==1)&(J7==1)	&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp6)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+6 );
				};


				if ((J8==1)&(J7==1)&(Stol[1].equals( "Д"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp7)) Nums=Include(9,Nums,I);};
				};


				if ((J8==1)&(Stol[1].equals( "Д"+Mast[K1]))&(Stol[2].equals( "К"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)) {
					Result[0]=1;
					for (I=1;I<=9;I++){if (Inn(9,I,SetTemp8)) Nums=Include(9,Nums,I);};
				};


				if ((Stol[1].equals( "Д"+Mast[K1]))&(Stol[2].equals( "К"+Mast[K1]))&(Stol[3].equals( "Т"+Mast[K1]))
				&&!Inn(121,K1*30-20+4,WasComb)
				&!Inn(121,K1*30-20+5,WasComb)
				&!Inn(121,K1*30-20+6,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;

				};


				// Four-card runs need four cards of the suit when the table is empty. This
				// continue skips only the rest of this suit's pass; the next suit is still
				// checked.
				if ((KOL<=3)&(Stol[1].equals("##"))) continue;


				// Four-card runs n=7..11 are tested only against the four-card runs that share a
				// card with them, plus the higher offsets. A three-card run already in WasComb
				// does not block them. Here 7-8-9-1 tests 7..10 but not 11, because
				// "В"-"Д"-"К"-"Т" holds none of its cards.
				if ((J4==1)&(J1==1)&(J2==1)&(J3==1)&(Stol[1].equals("##"))
					&&!Inn(121,K1*30-20+7,WasComb)
					&!Inn(121,K1*30-20+8,WasComb)
					&!Inn(121,K1*30-20+9,WasComb)
					&!Inn(121,K1*30-20+10,WasComb)
					&!Inn(121,K1*30-20+12,WasComb)
					&!Inn(121,K1*30-20+13,WasComb)
					&!Inn(121,K1*30-20+14,WasComb)
					&!Inn(121,K1*30-20+15,WasComb)
					&!Inn(121,K1*30-20+16,WasComb)
					&!Inn(121,K1*30-20+17,WasComb)
					&!Inn(121,K1*30-20+18,WasComb)
					&!Inn(121,K1*30-20+19,WasComb)
					&!Inn(121,K1*30-20+20,WasComb)
					&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp1))Nums=Include(9,Nums,I);};
					// Opening 7-8-9-1 records offset 7; for suit 2 that is 2*30-20+7 = 47,
					// returned in Result[57].
					NComb=Include(121,NComb,K1*30-20+7 );
				};


				if ((J4==1)&(J2==1)&(J3==1)&(Stol[1].equals("7"+Mast[K1]))&(Stol[2].equals("##"))
					&&!Inn(121,K1*30-20+7,WasComb)
					&!Inn(121,K1*30-20+8,WasComb)
					&!Inn(121,K1*30-20+9,WasComb)
					&!Inn(121,K1*30-20+10,WasComb)
					&!Inn(121,K1*30-20+12,WasComb)
					&!Inn(121,K1*30-20+13,WasComb)
					&!Inn(121,K1*30-20+14,WasComb)
					&!Inn(121,K1*30-20+15,WasComb)
					&!Inn(121,K1*30-20+16,WasComb)
					&!Inn(121,K1*30-20+17,WasComb)
					&!Inn(121,K1*30-20+18,WasComb)
					&!Inn(121,K1*30-20+19,WasComb)
					&!Inn(121,K1*30-20+20,WasComb)
					&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp2)) Nums=Include(9,Nums,I);};
				};


				if ((J4==1)&(J3==1)&(Stol[1].equals("7"+Mast[K1]))&(Stol[2].equals("8"+Mast[K1]))&(Stol[3].equals("##"))
					&&!Inn(121,K1*30-20+7,WasComb)
					&!Inn(121,K1*30-20+8,WasComb)
					&!Inn(121,K1*30-20+9,WasComb)
					&!Inn(121,K1*30-20+10,WasComb)
					&!Inn(121,K1*30-20+12,WasComb)
					&!Inn(121,K1*30-20+13,WasComb)
					&!Inn(121,K1*30-20+14,WasComb)
					&!Inn(121,K1*30-20+15,WasComb)
					&!Inn(121,K1*30-20+16,WasComb)
					&!Inn(121,K1*30-20+17,WasComb)
					&!Inn(121,K1*30-20+18,WasComb)
					&!Inn(121,K1*30-20+19,WasComb)
					&!Inn(121,K1*30-20+20,WasComb)
					&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp3)) Nums=Include(9,Nums,I);};
				};


				// With three cards of the run played and Stol[4] empty, the 1 is offered.
				if ((J4==1)&(Stol[1].equals("7"+Mast[K1]))&(Stol[2].equals("8"+Mast[K1]))&(Stol[3].equals("9"+Mast[K1]))&(Stol[4].equals("##"))
					&&!Inn(121,K1*30-20+7,WasComb)
					&!Inn(121,K1*30-20+8,WasComb)
					&!Inn(121,K1*30-20+9,WasComb)
					&!Inn(121,K1*30-20+10,WasComb)
					&!Inn(121,K1*30-20+12,WasComb)
					&!Inn(121,K1*30-20+13,WasComb)
					&!Inn(121,K1*30-20+14,WasComb)
					&!Inn(121,K1*30-20+15,WasComb)
					&!Inn(121,K1*30-20+16,WasComb)
					&!Inn(121,K1*30-20+17,WasComb)
					&!Inn(121,K1*30-20+18,WasComb)
					&!Inn(121,K1*30-20+19,WasComb)
					&!Inn(121,K1*30-20+20,WasComb)
					&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp4)) Nums=Include(9,Nums,I);};
				};


				// The whole four-card run on Stol[1..4] marks it finished, whatever the hand
				// holds.
				if ((Stol[1].equals( "7"+Mast[K1]))&(Stol[2].equals( "8"+Mast[K1]))&(Stol[3].equals( "9"+Mast[K1]))&(Stol[4].equals( "1"+Mast[K1]))
					&&!Inn(121,K1*30-20+7,WasComb)
					&!Inn(121,K1*30-20+8,WasComb)
					&!Inn(121,K1*30-20+9,WasComb)
					&!Inn(121,K1*30-20+10,WasComb)
					&!Inn(121,K1*30-20+12,WasComb)
					&!Inn(121,K1*30-20+13,WasComb)
					&!Inn(121,K1*30-20+14,WasComb)
					&!Inn(121,K1*30-20+15,WasComb)
					&!Inn(121,K1*30-20+16,WasComb)
					&!Inn(121,K1*30-20+17,WasComb)
					&!Inn(121,K1*30-20+18,WasComb)
					&!Inn(121,K1*30-20+19,WasComb)
					&!Inn(121,K1*30-20+20,WasComb)
					&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;

				};


				// Run n=8 is 8-9-1-"В". Every four-card run shares a card with it, so offsets
				// 7..11 are all tested.
				if ((J5==1)&(J2==1)&(J3==1)&(J4==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp2)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+8 );
				};


				if ((J5==1)&(J3==1)&(J4==1)&(Stol[1].equals("8"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++) if (Inn(9,I,SetTemp3))Nums=Include(9,Nums,I);
				};


				if ((J5==1)&(J4==1)&(Stol[1].equals("8"+Mast[K1]))&(Stol[2].equals("9"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++) if (Inn(9,I,SetTemp4))Nums=Include(9,Nums,I);

				};


				if ((J5==1)&(Stol[1].equals( "8"+Mast[K1]))&(Stol[2].equals( "9"+Mast[K1]))&(Stol[3].equals( "1"+Mast[K1]))&(Stol[4].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++) {if(Inn(9,I,SetTemp5))Nums=Include(9,Nums,I);}
				};


				if ((Stol[1].equals( "8"+Mast[K1]))&(Stol[2].equals( "9"+Mast[K1]))&(Stol[3].equals( "1"+Mast[K1]))&(Stol[4].equals( "В"+Mast[K1]))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;
				};


				// Run n=9 is 9-1-"В"-"Д", and it also overlaps all four-card runs.
				if ((J6==1)&(J3==1)&(J4==1)&(J5==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp3)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+9 );
				};


				if ((J6==1)&(J4==1)&(J5==1)&(Stol[1].equals("9"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp4)) Nums=Include(9,Nums,I);};

				};


				if ((J6==1)&(J5==1)&(Stol[1].equals( "9"+Mast[K1]))&(Stol[2].equals( "1"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++) if (Inn(9,I,SetTemp5)) Nums=Include(9,Nums,I);

				};


				if ((J6==1)&(Stol[1].equals( "9"+Mast[K1]))&(Stol[2].equals( "1"+Mast[K1]))&(Stol[3].equals( "В"+Mast[K1]))&(Stol[4].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){if( Inn(9,I,SetTemp6)) Nums=Include(9,Nums,I);}

				};


				if ((Stol[1].equals( "9"+Mast[K1]))&(Stol[2].equals( "1"+Mast[K1]))&(Stol[3].equals( "В"+Mast[K1]))&(Stol[4].equals( "Д"+Mast[K1]))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;
				};


				// Run n=10 is 1-"В"-"Д"-"К". Offset 7 stays excluded because 7-8-9-1 shares its 1.
				if ((J7==1)&(J4==1)&(J5==1)&(J6==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp4)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+10 );
				};


				if ((J7==1)&(J5==1)&(J6==1)&(Stol[1].equals( "1"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp5)) Nums=Include(9,Nums,I);};

				};


				if ((J7==1)&(J6==1)&(Stol[1].equals( "1"+Mast[K1]))&(Stol[2].equals( "В"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9; I++){
						if (Inn(9,I,SetTemp6)) Nums=Include(9,Nums,I);};
				};


				if ((J7==1)&(Stol[1].equals( "1"+Mast[K1]))&(Stol[2].equals( "В"+Mast[K1]))&(Stol[3].equals( "Д"+Mast[K1]))&(Stol[4].equals("##"))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp7)) Nums=Include(9,Nums,I);};

				};


				if ((Stol[1].equals( "1"+Mast[K1]))&(Stol[2].equals( "В"+Mast[K1]))&(Stol[3].equals( "Д"+Mast[K1]))&(Stol[4].equals( "К"+Mast[K1]))
				&&!Inn(121,K1*30-20+7,WasComb)
				&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;

				};


				// Run n=11 is "В"-"Д"-"К"-"Т". Offset 7 drops out because 7-8-9-1 is the only
				// four-card run with none of these cards.
				if ((J8==1)&(J5==1)&(J6==1)&(J7==1)&(Stol[1].equals("##"))
				&&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp5)) Nums=Include(9,Nums,I);};
					NComb=Include(121,NComb,K1*30-20+11 );
				};


				if ((J8==1)&(J6==1)&(J7==1)&(Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals("##"))
				&&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)
				){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp6)) Nums=Include(9,Nums,I);};
				};


				if ((J8==1)&(J7==1)&(Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals( "Д"+Mast[K1]))&(Stol[3].equals("##"))
				&&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp7)) Nums=Include(9,Nums,I);};
				};


				if ((J8==1)&(Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals( "Д"+Mast[K1]))&(Stol[3].equals( "К"+Mast[K1]))&(Stol[4].equals("##"))
				&&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[0]=1;
					for (I=1;I<=9;I++){
						if (Inn(9,I,SetTemp8)) Nums=Include(9,Nums,I);};

				};


				if ((Stol[1].equals( "В"+Mast[K1]))&(Stol[2].equals( "Д"+Mast[K1]))&(Stol[3].equals( "К"+Mast[K1]))&(Stol[4].equals( "Т"+Mast[K1]))
				&&!Inn(121,K1*30-20+8,WasComb)
				&!Inn(121,K1*30-20+9,WasComb)
				&!Inn(121,K1*30-20+10,WasComb)
				&!Inn(121,K1*30-20+11,WasComb)
				&!Inn(121,K1*30-20+12,WasComb)
				&!Inn(121,K1*30-20+13,WasComb)
				&!Inn(121,K1*30-20+14,WasComb)
				&!Inn(121,K1*30-20+15,WasComb)
				&!Inn(121,K1*30-20+16,WasComb)
				&!Inn(121,K1*30-20+17,WasComb)
				&!Inn(121,K1*30-20+18,WasComb)
				&!Inn(121,K1*30-20+19,WasComb)
				&!Inn(121,K1*30-20+20,WasComb)
				&!Inn(121,K1*30-20+21,WasComb)){
					Result[132]=1;
				};


			};

			// Nums holds positions chosen by every matching step across all ranks and suits, so
			// the caller receives the union of all options at once.
			for (I = 1;I <=9;I++) {
				Result[I]=Nums[I];};

			// NComb[c] lands in Result[c+10], so code 1 goes to Result[11] and code 121 to
			// Result[131]. Result[10] is never written and stays 0.
			for (I = 11;I <=131;I++) {
				Result[I]=NComb[I-10];};

			return Result;

		

	}
	

}
}
