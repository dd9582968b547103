/*
 * Shows the image file named by AppConfig.savedImagePath and asks the media scanner to index that
 * file. ImageSaveScanListener receives the scan's completion callback. The close button is handled
 * by SaveCloseClickListener, and a banner ad is shown only when the network is available.
 */
package com.galremex.deluxe.CityPhotoEditor.Activities;

import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.galremex.deluxe.CityPhotoEditor.R;


import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ImageSaveBannerAdListener;
import unnamed.ImageSaveScanListener;
import unnamed.SaveCloseClickListener;

/**
 * Save screen: shows the image the editor saved last (AppConfig.savedImagePath).
 */
public class ImageSave_Activity extends BaseActivity {

    public Uri savedImageUri;
    public ImageView imageView;
    public LinearLayout bannerBottom;
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_save);
        bannerBottom = (LinearLayout) findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerBottom.setVisibility(View.VISIBLE);
        } else {
            bannerBottom.setVisibility(View.GONE);
        }

        imageView = (ImageView) findViewById(R.id.imageView);
        // decodeFile returns null when the file cannot be read or decoded, which leaves the view
        // empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(AppConfig.savedImagePath));
        // With null MIME types the scanner infers the type from the file's extension, so the saved
        // image can appear in gallery apps.
        MediaScannerConnection.scanFile(this, new String[]{AppConfig.savedImagePath}, null, new ImageSaveScanListener(this));
        findViewById(R.id.btnClose).setOnClickListener(new SaveCloseClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner exists only when onCreate found a network.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    public final void loadBannerAd() {
        // The ad goes into banner_container, inside the bottom bar that onCreate has already made
        // visible.
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new ImageSaveBannerAdListener(this));
        bannerAd.loadAd();
    }
}
