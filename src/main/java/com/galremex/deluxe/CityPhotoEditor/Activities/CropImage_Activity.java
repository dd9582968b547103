/*
 * Lets the user crop and rotate one bitmap with SimpleCropView, picking a free, image-fitted or
 * fixed-ratio frame, and then passes the crop on. onCreate sets up a full-screen layout, starts
 * the ad loads, wires every control through initViews and puts the source bitmap into the crop
 * view. All taps go to onClick: the mode tiles clear every highlight with resetFilters and then
 * tint the chosen tile, while Done stores the crop in the static croppedBitmap. When
 * AppConfig.requestCode is 100, Done returns RESULT_OK; otherwise it opens ImageEraser_Activity.
 * The view fields are filled only by initViews, so resetFilters and onClick depend on it having
 * run first.
 */
package com.galremex.deluxe.CityPhotoEditor.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.isseiaoki.simplecropview.CropImageView;
import com.galremex.deluxe.CityPhotoEditor.R;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.CropImageFinishRunnable;
import unnamed.CropImageInterstitialAdListener;
import unnamed.CropImageBannerAdListener;

public class CropImage_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the crop outlives this activity instance and other classes can read it after
     * finish(); it is written only on the Done path.
     */
    public static Bitmap croppedBitmap;
    /**
     * Set only on the Done path that opens ImageEraser_Activity, by parsing the string form of
     * croppedBitmap.
     */
    public static Uri croppedUri;
    public static Uri resultUri;
    /**
     * Tappable tiles; each ratio tile pairs with the icon and label that share its suffix, which
     * onClick tints together.
     */
    public LinearLayout doneButton, cancelButton, layoutFree, layoutOriginal, layout1x1, layout3x4, layout4x3, layout4x6,
            layout6x4, layout9x16, layout16x9;
    public ImageView iconFree, iconOriginal, icon1x1, icon3x4, icon4x3, icon4x6, icon6x4, icon9x16, icon16x9, rotateLeftButton,
            rotateRightButton;
    public TextView labelFree, labelOriginal, label1x1, label3x4, label4x3, label4x6, label6x4, label9x16, label16x9;
    public CropImageView cropView;
    public Bitmap sourceBitmap;
    /**
     * Created in loadInterstitialAd during onCreate and released in onDestroy; onClick reads its
     * loaded and invalidated state to choose the Done path.
     */
    public InterstitialAd interstitialAd;
    /**
     * Assigned only when Done is tapped while the interstitial is loaded and still valid.
     */
    public AlertDialog loadingDialog;
    public LinearLayout bannerBottom;
    public AdView bannerAd;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. The
     * resetFilters call comes after every icon and label lookup, since it touches all eighteen of
     * them. The screen starts in FREE mode with Free tinted colorPrimary, which onCreate then
     * overrides with blue.
     */
    public final void initViews() {
        cropView = (CropImageView) findViewById(R.id.cropImageView);
        layoutFree = (LinearLayout) findViewById(R.id.lll_free);
        layoutFree.setOnClickListener(this);
        layoutOriginal = (LinearLayout) findViewById(R.id.lll_Original);
        layoutOriginal.setOnClickListener(this);
        layout1x1 = (LinearLayout) findViewById(R.id.lll_1_1);
        layout1x1.setOnClickListener(this);
        layout3x4 = (LinearLayout) findViewById(R.id.lll_3_4);
        layout3x4.setOnClickListener(this);
        layout4x3 = (LinearLayout) findViewById(R.id.lll_4_3);
        layout4x3.setOnClickListener(this);
        layout4x6 = (LinearLayout) findViewById(R.id.lll_4_6);
        layout4x6.setOnClickListener(this);
        layout6x4 = (LinearLayout) findViewById(R.id.lll_6_4);
        layout6x4.setOnClickListener(this);
        layout9x16 = (LinearLayout) findViewById(R.id.lll_9_16);
        layout9x16.setOnClickListener(this);
        layout16x9 = (LinearLayout) findViewById(R.id.lll_16_9);
        layout16x9.setOnClickListener(this);
        iconFree = (ImageView) findViewById(R.id.ll_free);
        iconOriginal = (ImageView) findViewById(R.id.ll_Original);
        icon1x1 = (ImageView) findViewById(R.id.ll_1_1);
        icon3x4 = (ImageView) findViewById(R.id.ll_3_4);
        icon4x3 = (ImageView) findViewById(R.id.ll_4_3);
        icon4x6 = (ImageView) findViewById(R.id.ll_4_6);
        icon6x4 = (ImageView) findViewById(R.id.ll_6_4);
        icon9x16 = (ImageView) findViewById(R.id.ll_9_16);
        icon16x9 = (ImageView) findViewById(R.id.ll_16_9);
        labelFree = (TextView) findViewById(R.id.tv_free);
        labelOriginal = (TextView) findViewById(R.id.tv_Original);
        label1x1 = (TextView) findViewById(R.id.tv_1_1);
        label3x4 = (TextView) findViewById(R.id.tv_3_4);
        label4x3 = (TextView) findViewById(R.id.tv_4_3);
        label4x6 = (TextView) findViewById(R.id.tv_4_6);
        label6x4 = (TextView) findViewById(R.id.tv_6_4);
        label9x16 = (TextView) findViewById(R.id.tv_9_16);
        label16x9 = (TextView) findViewById(R.id.tv_16_9);

        // Clears any tint first, so exactly one tile shows as selected.
        resetFilters();
        iconFree.setColorFilter(getResources().getColor(R.color.colorPrimary));
        labelFree.setTextColor(getResources().getColor(R.color.colorPrimary));
        cropView.setCropMode(CropImageView.CropMode.FREE);
        doneButton = (LinearLayout) findViewById(R.id.buttonDone);
        doneButton.setOnClickListener(this);
        cancelButton = (LinearLayout) findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(this);
        rotateLeftButton = (ImageView) findViewById(R.id.buttonRotateLeft);
        rotateLeftButton.setOnClickListener(this);
        rotateRightButton = (ImageView) findViewById(R.id.buttonRotateRight);
        rotateRightButton.setOnClickListener(this);
    }

    /**
     * Only delegates, so Back closes the screen without writing croppedBitmap and with the default
     * cancelled result.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Any Exception or Error thrown while handling a click is caught, including an
        // OutOfMemoryError from getCroppedBitmap, so the screen stays open with a short message.
        try {
            switch (view.getId()) {
                case R.id.buttonCancel:
                    finish();
                    break;
                case R.id.buttonDone:
                    Log.e("hello", String.valueOf(AppConfig.requestCode));
                    // Done has three outcomes. A null, unloaded or invalidated interstitial crops
                    // at once. A loaded, valid one instead shows the dialog and posts
                    // CropImageFinishRunnable after a delay.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                        if (interstitialAd.isAdInvalidated()) {
                            // Request code 100 returns to the caller with RESULT_OK but attaches
                            // no data Intent, so the crop reaches other code only through the
                            // static croppedBitmap.
                            if (AppConfig.requestCode == 100) {
                                croppedBitmap = cropView.getCroppedBitmap();
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                croppedBitmap = cropView.getCroppedBitmap();
                                croppedUri = Uri.parse(String.valueOf(croppedBitmap));
                                Intent intent = new Intent(this, ImageEraser_Activity.class);
                                intent.putExtra("image_Uri", croppedUri.toString());
                                startActivity(intent);
                                resultUri = Uri.parse(String.valueOf(croppedBitmap));
                                finish();
                            }
                        } else {
                            // Show a loading dialog
                            loadingDialog = showAdDialog();
                            // The delay is 3000 ms; the dialog returned by showAdDialog is kept in
                            // loadingDialog.
                            handler.postDelayed(new CropImageFinishRunnable(this), 3000);
                        }
                    } else {
                        // Repeats the immediate-crop logic above, so any change to either branch
                        // must be made in both.
                        if (AppConfig.requestCode == 100) {
                            croppedBitmap = cropView.getCroppedBitmap();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            croppedBitmap = cropView.getCroppedBitmap();
                            croppedUri = Uri.parse(String.valueOf(croppedBitmap));
                            Intent intent = new Intent(this, ImageEraser_Activity.class);
                            intent.putExtra("image_Uri", croppedUri.toString());
                            startActivity(intent);
                            resultUri = Uri.parse(String.valueOf(croppedBitmap));
                            finish();
                        }
                    }
                    break;

                case R.id.buttonRotateLeft:
                    // Left turns the image by -90 degrees and right by +90; the crop frame keeps
                    // the current mode.
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;

                case R.id.buttonRotateRight:
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;

                // Every mode tile follows the same three steps: reset all highlights, tint this
                // tile blue, then set the crop mode. Tapping the active tile again simply
                // reapplies the same mode.
                case R.id.lll_free:
                    resetFilters();
                    iconFree.setColorFilter(getResources().getColor(R.color.blue));
                    labelFree.setTextColor(getResources().getColor(R.color.blue));
                    cropView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case R.id.lll_Original:
                    resetFilters();
                    iconOriginal.setColorFilter(getResources().getColor(R.color.blue));
                    labelOriginal.setTextColor(getResources().getColor(R.color.blue));
                    // FIT_IMAGE sizes the frame to the source image's own aspect ratio.
                    cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case R.id.lll_1_1:
                    resetFilters();
                    icon1x1.setColorFilter(getResources().getColor(R.color.blue));
                    label1x1.setTextColor(getResources().getColor(R.color.blue));
                    cropView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case R.id.lll_3_4:
                    resetFilters();
                    icon3x4.setColorFilter(getResources().getColor(R.color.blue));
                    label3x4.setTextColor(getResources().getColor(R.color.blue));
                    cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case R.id.lll_4_3:
                    resetFilters();
                    icon4x3.setColorFilter(getResources().getColor(R.color.blue));
                    label4x3.setTextColor(getResources().getColor(R.color.blue));
                    cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case R.id.lll_4_6:
                    resetFilters();
                    icon4x6.setColorFilter(getResources().getColor(R.color.blue));
                    label4x6.setTextColor(getResources().getColor(R.color.blue));
                    // No built-in mode exists for 4:6 or 6:4, so a custom ratio is used. For
                    // example, (4, 6) gives a portrait frame two units wide for every three tall.
                    cropView.setCustomRatio(4, 6);
                    break;
                case R.id.lll_6_4:
                    resetFilters();
                    icon6x4.setColorFilter(getResources().getColor(R.color.blue));
                    label6x4.setTextColor(getResources().getColor(R.color.blue));
                    cropView.setCustomRatio(6, 4);
                    break;
                case R.id.lll_9_16:
                    resetFilters();
                    icon9x16.setColorFilter(getResources().getColor(R.color.blue));
                    label9x16.setTextColor(getResources().getColor(R.color.blue));
                    cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case R.id.lll_16_9:
                    resetFilters();
                    icon16x9.setColorFilter(getResources().getColor(R.color.blue));
                    label16x9.setTextColor(getResources().getColor(R.color.blue));
                    cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
            }
        } catch (Exception | Error e) {
            // Shown for any failure inside onClick, whichever button was tapped.
            Toast.makeText(this, "Could not crop this picture", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * requestWindowFeature must come before setContentView, because Android rejects window
     * features requested after content is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cropimage);
        loadInterstitialAd();
        bannerBottom = (LinearLayout) findViewById(R.id.baannnerbottom);

        // The interstitial is always requested, but the banner is built only when a network is
        // available; otherwise its bar is hidden and bannerAd stays null.
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerBottom.setVisibility(View.VISIBLE);

        } else {
            bannerBottom.setVisibility(View.GONE);

        }
        getIntent().getExtras();


        // Failures from view setup or decoding are swallowed, so the screen can open with no image
        // shown.
        try {
            initViews();
            // The source image is the file in the "image-path" extra when given, else Main_Activity.photo.
            sourceBitmap = getIntent().hasExtra("image-path")
                    ? BitmapFactory.decodeFile(getIntent().getStringExtra("image-path")) : Main_Activity.photo;
            // The bitmap is set only when the crop view holds none yet.
            if (cropView.getImageBitmap() == null) {
                cropView.setImageBitmap(sourceBitmap);
            }
        } catch (Exception | Error e) {

        }
        // Re-tints Free in blue, replacing the colorPrimary set in initViews, so the first
        // highlight matches the colour used on taps.
        iconFree.setColorFilter(getResources().getColor(R.color.blue));
        labelFree.setTextColor(getResources().getColor(R.color.blue));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a 50 dp banner from the ID in the banner_fb string resource and adds it to
     * banner_container before loading, with this activity passed to CropImageBannerAdListener.
     */
    public final void loadBannerAd() {
        // Instantiate an AdView view

        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        bannerAd.setAdListener(new CropImageBannerAdListener(this));

        // Request an ad
        bannerAd.loadAd();

    }

    /**
     * Starts loading in onCreate, so the ad may be ready by the time Done is tapped;
     * CropImageInterstitialAdListener receives this activity.
     */
    public final void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));

        interstitialAd.setAdListener(new CropImageInterstitialAdListener(this));

        interstitialAd.loadAd();

    }

    /**
     * Removes the tint from all nine icons and sets all nine labels to white. This runs before
     * each new highlight and throws if initViews has not assigned the views.
     */
    public final void resetFilters() {
        iconFree.setColorFilter(null);
        iconOriginal.setColorFilter(null);
        icon1x1.setColorFilter(null);
        icon3x4.setColorFilter(null);
        icon4x3.setColorFilter(null);
        icon4x6.setColorFilter(null);
        icon6x4.setColorFilter(null);
        icon9x16.setColorFilter(null);
        icon16x9.setColorFilter(null);
        labelFree.setTextColor(getResources().getColor(R.color.white));
        labelOriginal.setTextColor(getResources().getColor(R.color.white));
        label1x1.setTextColor(getResources().getColor(R.color.white));
        label3x4.setTextColor(getResources().getColor(R.color.white));
        label4x3.setTextColor(getResources().getColor(R.color.white));
        label4x6.setTextColor(getResources().getColor(R.color.white));
        label6x4.setTextColor(getResources().getColor(R.color.white));
        label9x16.setTextColor(getResources().getColor(R.color.white));
        label16x9.setTextColor(getResources().getColor(R.color.white));
    }
}
