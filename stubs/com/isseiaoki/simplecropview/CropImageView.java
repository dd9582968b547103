// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package com.isseiaoki.simplecropview;
import android.graphics.Bitmap;
public class CropImageView extends android.widget.ImageView {
    public enum CropMode { FREE, FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9 }
    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }
    public CropImageView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public void setCropMode(CropMode m) { }
    public void setCustomRatio(int w, int h) { }
    public void rotateImage(RotateDegrees d) { }
    public Bitmap getImageBitmap() { return null; }
    public Bitmap getCroppedBitmap() { return null; }
}
