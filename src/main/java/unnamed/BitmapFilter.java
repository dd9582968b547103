package unnamed;

import android.graphics.Bitmap;

/**
 * Box blur for the background's blur bar.
 */
public class BitmapFilter {

    /**
     * Each pixel becomes the mean of the (2 * radius + 1) square around it, the edge pixels repeated
     * outside the picture. Radius 0 returns the bitmap itself; otherwise a new bitmap is returned and
     * the given one is left as it is.
     */
    public static Bitmap apply(Bitmap bitmap, int radius) {
        if (radius == 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = blurRows(blurRows(pixels, width, height, radius), height, width, radius);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Blurs each row with a running sum and writes the result transposed, so a second call on the
     * result blurs the columns and brings the layout back.
     */
    public static int[] blurRows(int[] in, int width, int height, int radius) {
        int[] out = new int[width * height];
        int count = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, in[row + Math.min(Math.max(i, 0), width - 1)], 1);
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (sum[0] / count) << 24 | (sum[1] / count) << 16 | (sum[2] / count) << 8 | sum[3] / count;
                add(sum, in[row + Math.min(x + radius + 1, width - 1)], 1);
                add(sum, in[row + Math.max(x - radius, 0)], -1);
            }
        }
        return out;
    }

    public static void add(int[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * (color >> 16 & 0xFF);
        sum[2] += sign * (color >> 8 & 0xFF);
        sum[3] += sign * (color & 0xFF);
    }
}
