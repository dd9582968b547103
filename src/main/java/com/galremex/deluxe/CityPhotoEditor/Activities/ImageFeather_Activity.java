/*
 * Decodes the picture sent in the "image" intent extra and shows it. It also stores that picture
 * in AppConfig.featheredBitmap, the shared slot the next screen reads. The listeners built in
 * onCreate take over after that: the seek bar drives featherBitmap, and the Back and Next buttons
 * leave the screen. The banner loads only when the network is up, while the interstitial always
 * loads, and onDestroy releases whichever ads exist.
 */
package com.galremex.deluxe.CityPhotoEditor.Activities;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.galremex.deluxe.CityPhotoEditor.R;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.FeatherBackClickListener;
import unnamed.FeatherBannerAdListener;
import unnamed.FeatherInterstitialAdListener;
import unnamed.FeatherNextClickListener;
import unnamed.FeatherSeekListener;

/**
 * Feather screen: the slider softens the edge of the erased picture, and Next hands the result to
 * the editor through AppConfig.featheredBitmap.
 */
public class ImageFeather_Activity extends BaseActivity {

    public Bitmap sourceBitmap;
    public ImageView imageView;
    public int featherLevel;
    public AlertDialog loadingDialog;
    public InterstitialAd interstitialAd;
    public LinearLayout bannerBottom;
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView adds content, or the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_feather);
        loadInterstitialAd();
        bannerBottom = (LinearLayout) findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerBottom.setVisibility(View.VISIBLE);
        } else {
            bannerBottom.setVisibility(View.GONE);
        }

        // The bytes are an encoded image, so decodeByteArray rebuilds a fresh mutable-free bitmap
        // rather than sharing the eraser's.
        byte[] bytes = getIntent().getByteArrayExtra("image");
        sourceBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The unfeathered picture is the result until the slider moves.
        AppConfig.featheredBitmap = sourceBitmap;
        imageView = (ImageView) findViewById(R.id.imageView);
        imageView.setImageBitmap(sourceBitmap);
        ((SeekBar) findViewById(R.id.seekFeather)).setOnSeekBarChangeListener(new FeatherSeekListener(this));
        findViewById(R.id.btnBack).setOnClickListener(new FeatherBackClickListener(this));
        findViewById(R.id.btnNext).setOnClickListener(new FeatherNextClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bannerAd stays null when onCreate found no network, hence the check.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Returns a copy whose opaque pixels within level pixels of a transparent one (4-neighbour
     * steps) keep distance / (level + 1) of their alpha. Level 0 returns the input itself.
     */
    public Bitmap featherBitmap(Bitmap bitmap, int level) {
        if (level <= 0) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] dist = new int[w * h];
        // Two passes give each pixel its step distance to the nearest transparent pixel.
        for (int i = 0; i < pixels.length; i++) {
            int x = i % w;
            // Transparent pixels are the zero seeds; w + h is larger than any step distance inside
            // a w by h grid, so it works as unreached.
            dist[i] = (pixels[i] >>> 24) == 0 ? 0 : w + h;
            // The forward pass relaxes from the left and upper neighbours, which are already final
            // for this pass; the x > 0 test stops row wrap-around.
            if (x > 0) dist[i] = Math.min(dist[i], dist[i - 1] + 1);
            if (i >= w) dist[i] = Math.min(dist[i], dist[i - w] + 1);
        }
        for (int i = pixels.length - 1; i >= 0; i--) {
            int x = i % w;
            // The backward pass relaxes from the right and lower neighbours, so together both
            // passes give the 4-neighbour step distance.
            if (x < w - 1) dist[i] = Math.min(dist[i], dist[i + 1] + 1);
            if (i + w < pixels.length) dist[i] = Math.min(dist[i], dist[i + w] + 1);
            // Transparent pixels (distance 0) and pixels farther than level are left as they are.
            if (dist[i] > 0 && dist[i] <= level) {
                // Example at level 2 with alpha 255: distance 1 gives 255 * 1 / 3 = 85, distance 2
                // gives 170, and distance 3 is untouched; multiplying before dividing keeps
                // integer precision.
                int alpha = (pixels[i] >>> 24) * dist[i] / (level + 1);
                // Only the alpha byte changes; the colour bits are kept.
                pixels[i] = (alpha << 24) | (pixels[i] & 0xFFFFFF);
            }
        }
        // The result goes into a new bitmap, so the input passed in is not modified.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    public final void loadBannerAd() {
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new FeatherBannerAdListener(this));
        bannerAd.loadAd();
    }

    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new FeatherInterstitialAdListener(this));
        interstitialAd.loadAd();
    }
}
