// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package com.galremex.deluxe.CityPhotoEditor.Activities;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.ads.InterstitialAd;
public class Text_Activity extends unnamed.BaseActivity {
    public static Bitmap textBitmap;
    public TextView previewText;
    public View fontPanel, colorPanel;
    public String[] fontPaths;
    public static int getAlignment(Text_Activity a) { return 0; }
    public static void setAlignment(Text_Activity a, int v) { }
    public static ImageView getAlignButton(Text_Activity a) { return null; }
    public static EditText getEditText(Text_Activity a) { return null; }
    public static View getSubPanel(Text_Activity a) { return null; }
    public static Typeface getSelectedTypeface(Text_Activity a) { return null; }
    public static void setSelectedTypeface(Text_Activity a, Typeface t) { }
    public static InterstitialAd getInterstitialAd(Text_Activity a) { return null; }
}
