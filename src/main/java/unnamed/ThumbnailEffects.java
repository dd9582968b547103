/*
 * Maps an effect number to a colour matrix and sets it as the image view's colour filter; each
 * applyEffectN passes its own number to applyEffect. scale builds the per-channel gain matrix that
 * effects 2 and 18 apply after greying. Because setColorFilter replaces the view's filter, a new
 * effect replaces the previous one instead of stacking on it.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour effects, each set on an image view as a colour matrix filter. Effect 0 is the identity, so
 * it shows the original; the view's own bitmap is never changed.
 */
public class ThumbnailEffects {

    public static void applyEffect(ImageView view, int effect) {
        // A new ColorMatrix is the identity, so 0 and any number outside 1 to 18 fall through the
        // switch and leave the picture unchanged.
        ColorMatrix matrix = new ColorMatrix();
        switch (effect) {
            case 1: matrix.setSaturation(0); break;
            // postConcat applies the gains after the greying, so a mid grey of 128 comes out as
            // about 141 red, 122 green and 96 blue, a warm tint.
            case 2: matrix.setSaturation(0); matrix.postConcat(scale(1.1f, 0.95f, 0.75f)); break;
            // Each colour channel becomes 255 minus itself, so 200 turns into 55; alpha is kept.
            case 3: matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}); break;
            case 4: matrix.setSaturation(2); break;
            case 5: matrix.setSaturation(0.4f); break;
            // Cases 6 to 8 boost one channel by 40 percent; a red of 200 would be 280 and is
            // clamped to 255.
            case 6: matrix.setScale(1.4f, 1, 1, 1); break;
            case 7: matrix.setScale(1, 1.4f, 1, 1); break;
            case 8: matrix.setScale(1, 1, 1.4f, 1); break;
            case 9: matrix.setScale(1.2f, 1.05f, 0.8f, 1); break;
            case 10: matrix.setScale(0.8f, 1.05f, 1.2f, 1); break;
            // setRotate turns the hue 90 degrees about the red (0), green (1) or blue (2) axis.
            case 11: matrix.setRotate(0, 90); break;
            case 12: matrix.setRotate(1, 90); break;
            case 13: matrix.setRotate(2, 90); break;
            // 14 raises the contrast around mid grey, 15 fades towards it.
            case 14: matrix.set(new float[]{1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0}); break;
            // 0 becomes 40 and 255 about 218, so every value moves towards 133, the one value that
            // maps to itself.
            case 15: matrix.set(new float[]{0.7f, 0, 0, 0, 40, 0, 0.7f, 0, 0, 40, 0, 0, 0.7f, 0, 40, 0, 0, 0, 1, 0}); break;
            // Red and blue swapped.
            case 16: matrix.set(new float[]{0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0}); break;
            case 17: matrix.setScale(0.6f, 0.6f, 0.6f, 1); break;
            // The same greying with a cool tint: 128 comes out as about 102 red, 115 green and 160
            // blue.
            case 18: matrix.setSaturation(0); matrix.postConcat(scale(0.8f, 0.9f, 1.25f)); break;
        }
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(red, green, blue, 1);
        return matrix;
    }

    /**
     * One-argument entry points, each fixed to the effect number in its name.
     */
    public static void applyEffect0(ImageView view) { applyEffect(view, 0); }
    public static void applyEffect1(ImageView view) { applyEffect(view, 1); }
    public static void applyEffect2(ImageView view) { applyEffect(view, 2); }
    public static void applyEffect3(ImageView view) { applyEffect(view, 3); }
    public static void applyEffect4(ImageView view) { applyEffect(view, 4); }
    public static void applyEffect5(ImageView view) { applyEffect(view, 5); }
    public static void applyEffect6(ImageView view) { applyEffect(view, 6); }
    public static void applyEffect7(ImageView view) { applyEffect(view, 7); }
    public static void applyEffect8(ImageView view) { applyEffect(view, 8); }
    public static void applyEffect9(ImageView view) { applyEffect(view, 9); }
    public static void applyEffect10(ImageView view) { applyEffect(view, 10); }
    public static void applyEffect11(ImageView view) { applyEffect(view, 11); }
    public static void applyEffect12(ImageView view) { applyEffect(view, 12); }
    public static void applyEffect13(ImageView view) { applyEffect(view, 13); }
    public static void applyEffect14(ImageView view) { applyEffect(view, 14); }
    public static void applyEffect15(ImageView view) { applyEffect(view, 15); }
    public static void applyEffect16(ImageView view) { applyEffect(view, 16); }
    public static void applyEffect17(ImageView view) { applyEffect(view, 17); }
    public static void applyEffect18(ImageView view) { applyEffect(view, 18); }
}
