// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package com.galremex.deluxe.CityPhotoEditor.Activities;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.ImageView;
import com.facebook.ads.InterstitialAd;
public class ImageFeather_Activity extends unnamed.BaseActivity {
    public Bitmap sourceBitmap;
    public ImageView imageView;
    public int featherLevel;
    public AlertDialog loadingDialog;
    public Bitmap featherBitmap(Bitmap b, int level) { return b; }
    public void showLoadingDialog() { }
    public static InterstitialAd getInterstitialAd(ImageFeather_Activity a) { return null; }
}
