package unnamed;

import android.graphics.Bitmap;

/**
 * Static values handed from one screen to the next.
 */
public class AppConfig {
    /**
     * 100 when the crop was opened by the editor for a background, so Done hands the crop back.
     */
    public static int requestCode;
    /**
     * The file the editor saved last; null until something is saved.
     */
    public static String savedImagePath;
    /**
     * The feather screen's result, the photo the editor starts with.
     */
    public static Bitmap featheredBitmap;
}
