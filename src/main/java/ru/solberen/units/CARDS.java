/*
 * Loads card pictures from drawable resources into static bitmaps and draws them onto a caller's
 * bitmap. LoadCards fills a map from card codes to faces, LoadDeck keeps the back and its turned
 * copy, and LoadMouse keeps the marker frames. Card_W, Card_B and Card_BR draw whichever of these
 * exists, so nothing shows until the matching loader has run. Every picture goes through load,
 * which finds a name in package pkg and scales it. Each loader recycles what it held before, so a
 * bitmap read from here lasts only until the next load of its kind.
 */
package ru.solberen.units;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.HashMap;
import java.util.Map;

/**
 * Card pictures for the game: the faces of the chosen card set, the chosen back, the four suit
 * signs and the touch marker.
 *
 * <p>A card is named by a two-character code: rank then suit. Ranks are "6" to "9", "1" (the ten),
 * "В", "Д", "К" and "Т" (jack, queen, king, ace); suits are "ч", "б", "к" and "п" (hearts,
 * diamonds, clubs, spades). Faces are drawable resources named {@code c<set>_<rank><suit>}, with
 * the rank as 6 7 8 9 10 j q k a and the suit as h d c s; for example "Тп" in set 3 is
 * {@code c3_as} and "1ч" in set 1 is {@code c1_10h}. Backs are {@code back1} to {@code back21},
 * suit signs {@code suit_h}, {@code suit_d}, {@code suit_c} and {@code suit_s}, and the marker
 * frames {@code mouse1} to {@code mouse30}. A resource that is missing is left null and simply not
 * drawn.
 */
public class CARDS {

    /** Suit signs, unscaled: the caller scales them into its own rectangle. */
    public static Bitmap BMCards_Pi00, BMCards_Kr00, BMCards_Ch00, BMCards_Bu00;

    /** Touch marker frames 1..30 (index 0 unused), NMouse the frame to draw next, 0 = none. */
    public static Bitmap[] BMMouse = new Bitmap[31];
    /**
     * This class neither reads nor writes NMouse, XMouse or YMouse; the callers own them.
     */
    public static int NMouse = 0, XMouse = 0, YMouse = 0;

    /** About-page links: L_LinkN1 is the address opened for link N, L_LinkN2 the text shown. */
    public static String L_Link11 = "http://www.cards-one.example/progr/cards.html";
    public static String L_Link12 = "www.cards-one.example";
    public static String L_Link21 = "http://www.cards-two.example/progr/cards.php";
    public static String L_Link22 = "www.cards-two.example";

    /**
     * RANKS and RANK_NAMES run in step: a rank character's index here is the index of its resource
     * name, so "1" at index 4 gives "10" and "Т" at 8 gives "a".
     */
    private static final String RANKS = "6789" + "1ВДКТ";
    private static final String[] RANK_NAMES = {"6", "7", "8", "9", "10", "j", "q", "k", "a"};
    private static final String SUITS = "чбкп";
    private static final String[] SUIT_NAMES = {"h", "d", "c", "s"};
    /** The four faces the options page shows. */
    private static final String[] SAMPLE = {"Вч", "Дб", "Кк", "Тп"};

    /**
     * Keyed by card code. A code whose resource is missing maps to null, which draw skips.
     */
    private static final Map<String, Bitmap> faces = new HashMap<String, Bitmap>();
    private static Bitmap BMDeck, BMDeckR;

    /**
     * Loads the faces of card set Set (1..7) scaled to W x H. With Sample true only the four faces
     * the options page shows are loaded ("Вч", "Дб", "Кк", "Тп"); with Sample false every card
     * from rank MinRank (7 for the 32-card deck) up to the ace in all four suits, as a game needs.
     * The faces loaded before are released first. The game number NG changes nothing here. The
     * suit signs are loaded too, once.
     */
    public static void LoadCards(boolean Sample, byte Set, byte MinRank, byte NG, int W, int H,
                                 Context ctx, String pkg) {
        // Releasing first means a later call with Sample true leaves only the four sample faces,
        // not the game deck plus them.
        FreeCards(MinRank, NG);
        if (Set < 1 || Set > 7) Set = 1;
        Resources res = ctx.getResources();
        if (Sample) {
            for (String code : SAMPLE) faces.put(code, load(res, faceName(Set, code), W, H, pkg));
        } else {
            // MinRank becomes its digit character and is looked up. 7 gives index 1, so the loop
            // takes 7 to ace: 8 ranks times 4 suits, 32 cards. 6 gives index 0 and 36 cards. A
            // value with no digit in RANKS, such as 10, falls back to index 1.
            int first = RANKS.indexOf((char) ('0' + MinRank));
            if (first < 0) first = 1;
            for (int r = first; r < RANKS.length(); r++)
                for (int s = 0; s < SUITS.length(); s++) {
                    // The leading empty string forces string concatenation; two chars added alone
                    // would give their int sum.
                    String code = "" + RANKS.charAt(r) + SUITS.charAt(s);
                    faces.put(code, load(res, faceName(Set, code), W, H, pkg));
                }
        }
        // Width 0 keeps the signs at natural size. Each sign is loaded once per process, and
        // FreeCards never releases them.
        if (BMCards_Ch00 == null) BMCards_Ch00 = load(res, "suit_h", 0, 0, pkg);
        if (BMCards_Bu00 == null) BMCards_Bu00 = load(res, "suit_d", 0, 0, pkg);
        if (BMCards_Kr00 == null) BMCards_Kr00 = load(res, "suit_c", 0, 0, pkg);
        if (BMCards_Pi00 == null) BMCards_Pi00 = load(res, "suit_s", 0, 0, pkg);
    }

    /** Releases the faces that LoadCards loaded. MinRank and NG are accepted and not needed. */
    public static void FreeCards(byte MinRank, byte NG) {
        for (Bitmap b : faces.values()) if (b != null) b.recycle();
        faces.clear();
    }

    /**
     * Loads back Back (1..21) scaled to W x H for Card_B. With Turned true it also keeps a copy
     * turned by 90 degrees (H x W) for Card_BR. With Round true the corners are cut round, to
     * match the round-cornered faces of card sets 4..7.
     */
    public static void LoadDeck(byte Back, int W, int H, Context ctx, String pkg,
                                boolean Turned, boolean Round) {
        if (Back < 1 || Back > 21) Back = 1;
        // The old back and its turned copy are recycled and nulled before loading, so a failed
        // load leaves no back rather than a stale one.
        if (BMDeck != null) BMDeck.recycle();
        if (BMDeckR != null) BMDeckR.recycle();
        BMDeck = null;
        BMDeckR = null;
        Bitmap b = load(ctx.getResources(), "back" + Back, W, H, pkg);
        if (b == null) return;
        if (Round) {
            // The scaled back becomes the shader of an anti-aliased paint, so a full-size rounded
            // rectangle drawn into a new ARGB bitmap leaves the corners transparent. The radius is
            // a tenth of the width: W 70 gives 7 pixels.
            Bitmap r = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setShader(new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float rad = W / 10f;
            new Canvas(r).drawRoundRect(new RectF(0, 0, W, H), rad, rad, p);
            // The shader has already painted b's pixels into r, so b can be recycled.
            b.recycle();
            b = r;
        }
        BMDeck = b;
        if (Turned) {
            // The 90 degree rotation inside createBitmap swaps the sizes, so a 70 x 100 back gives
            // a 100 x 70 copy. It is made from the final b, so it keeps any round corners.
            Matrix m = new Matrix();
            m.postRotate(90);
            BMDeckR = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
        }
    }

    /** Loads the 30 touch-marker frames into BMMouse[1..30], each Size x Size. */
    public static void LoadMouse(int Size, Context ctx, String pkg) {
        Resources res = ctx.getResources();
        for (int i = 1; i <= 30; i++) {
            // Frames from an earlier call are recycled before replacement; a missing frame leaves
            // its slot null.
            if (BMMouse[i] != null) BMMouse[i].recycle();
            BMMouse[i] = load(res, "mouse" + i, Size, Size, pkg);
        }
    }

    /** Draws the face of card code with its top left at x, y. Unknown codes such as "##" draw nothing. */
    public static Bitmap Card_W(Bitmap BMIn, String code, int x, int y) {
        return draw(BMIn, code == null ? null : faces.get(code), x, y);
    }

    /** Draws the back with its top left at x, y. */
    public static Bitmap Card_B(Bitmap BMIn, int x, int y) {
        return draw(BMIn, BMDeck, x, y);
    }

    /** Draws the back turned by 90 degrees (the stock) with its top left at x, y. */
    public static Bitmap Card_BR(Bitmap BMIn, int x, int y) {
        return draw(BMIn, BMDeckR, x, y);
    }

    /**
     * Skips null and recycled bitmaps and always returns BMIn, so calls can be chained. BMIn must
     * be mutable, since a Canvas draws only into a mutable bitmap.
     */
    private static Bitmap draw(Bitmap BMIn, Bitmap b, int x, int y) {
        if (b != null && !b.isRecycled()) new Canvas(BMIn).drawBitmap(b, x, y, null);
        return BMIn;
    }

    private static String faceName(int set, String code) {
        // Only codes built from RANKS and SUITS may reach here; any other character gives index -1
        // and an exception.
        return "c" + set + "_" + RANK_NAMES[RANKS.indexOf(code.charAt(0))]
                + SUIT_NAMES[SUITS.indexOf(code.charAt(1))];
    }

    /** Decodes drawable name; scales it to W x H unless W is 0. Returns null if there is none. */
    private static Bitmap load(Resources res, String name, int W, int H, String pkg) {
        int id = res.getIdentifier(name, "drawable", pkg);
        if (id == 0) return null;
        Bitmap b = BitmapFactory.decodeResource(res, id);
        if (b == null || W <= 0 || H <= 0) return b;
        // createScaledBitmap may hand back the same object when the size already matches, so the
        // source is recycled only when a new one was made.
        Bitmap s = Bitmap.createScaledBitmap(b, W, H, true);
        if (s != b) b.recycle();
        return s;
    }
}
