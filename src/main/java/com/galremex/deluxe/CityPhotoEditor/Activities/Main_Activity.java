// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package com.galremex.deluxe.CityPhotoEditor.Activities;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
public class Main_Activity extends unnamed.BaseActivity {
    public static Bitmap v;
    public AlertDialog loadingDialog;
    public static InterstitialAd getInterstitialAd(Main_Activity a) { return null; }
    public static NativeAd getNativeAd(Main_Activity a) { return null; }
    public static LinearLayout getNativeAdContainer(Main_Activity a) { return null; }
    public static void setNativeAdContainer(Main_Activity a, LinearLayout l) { }
    public static LinearLayout getNativeAdView(Main_Activity a) { return null; }
    public static void setNativeAdView(Main_Activity a, LinearLayout l) { }
    public static void openCamera(Main_Activity a) { }
    public static void openGallery(Main_Activity a) { }
}
