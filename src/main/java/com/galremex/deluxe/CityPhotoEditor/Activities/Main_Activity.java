package com.galremex.deluxe.CityPhotoEditor.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.galremex.deluxe.CityPhotoEditor.R;

import java.io.IOException;
import java.io.InputStream;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.MainInterstitialAdListener;
import unnamed.MainNativeAdListener;
import unnamed.MainOpenCreationListRunnable;
import unnamed.MainPhotoOptionsListener;

/**
 * Main screen: Start picks a photo from the camera (request 1) or the gallery (request 2) and
 * hands it to the crop through the static photo; My Creations opens the saved images.
 */
public class Main_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * The picked photo, read by CropImage_Activity as its source.
     */
    public static Bitmap photo;
    public AlertDialog loadingDialog;
    public Button startButton, creationsButton;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public LinearLayout nativeAdContainer;
    public LinearLayout nativeAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadInterstitialAd();
        loadNativeAd();
        startButton = (Button) findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);
        creationsButton = (Button) findViewById(R.id.btn_creations);
        creationsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                CharSequence[] options = {"Take Photo", "Choose From Gallery", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Add Photo");
                builder.setItems(options, new MainPhotoOptionsListener(this, options));
                builder.show();
                break;
            case R.id.btn_creations:
                // With an ad loaded the list opens after the ad dialog, and the interstitial
                // follows it (MainOpenCreationListRunnable).
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    loadingDialog = showAdDialog();
                    handler.postDelayed(new MainOpenCreationListRunnable(this), 3000);
                } else {
                    startActivity(new Intent(this, CreationList_Activity.class));
                }
                break;
        }
    }

    public void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * The camera hands back a small bitmap in the "data" extra; the gallery hands back a Uri.
     * A cancelled pick leaves the screen as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == 1) {
                    photo = (Bitmap) result.getParcelableExtra("data");
                } else if (requestCode == 2) {
                    InputStream inputStream = getContentResolver().openInputStream(result.getData());
                    photo = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
                // Any code but 100 makes the crop's Done go on to the eraser.
                AppConfig.requestCode = 0;
                startActivity(new Intent(this, CropImage_Activity.class));
            } catch (IOException e) {
                Log.e("Main_Activity", "photo not read", e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new MainInterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * MainNativeAdListener puts the ad into native_ad_container once it loads.
     */
    public final void loadNativeAd() {
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
        nativeAd.setAdListener(new MainNativeAdListener(this));
        nativeAd.loadAd();
    }
}
