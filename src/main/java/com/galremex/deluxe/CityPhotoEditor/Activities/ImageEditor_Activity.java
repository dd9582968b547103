/*
 * Lets the user place an edited photo over a background, add sticker and text overlays, tint or
 * brighten the result and save it as a PNG. onCreate sets up the window, ads and a temp file, then
 * initViews wires every toolbar view to onClick. Tool taps switch the visible panel or start child
 * screens with request codes, and onActivityResult turns their results into background changes or
 * StickerView overlays in stickerLayer. Results arrive through static fields such as
 * CropImage_Activity.croppedBitmap, Text_Activity.textBitmap and StickerCatalog.allItems. Saving
 * runs SaveImageTask, which captures mainFrame's drawing cache to a timestamped file and then
 * opens the save screen, sometimes after an ad dialog.
 */
package com.galremex.deluxe.CityPhotoEditor.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.galremex.deluxe.CityPhotoEditor.R;
import com.galremex.deluxe.CityPhotoEditor.Views.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.StickerCatalog;
import unnamed.ImageEditorSeekBarListener;
import unnamed.PickerDialogFragment;
import unnamed.ImageEditorOpacitySeekListener;
import unnamed.BackgroundItemClickListener;
import unnamed.OpenTextEditorRunnable;
import unnamed.StickerOverlayOperationListener;
import unnamed.ColorChooser;
import unnamed.TextOverlayOperationListener;
import unnamed.EffectItemClickListener;
import unnamed.EditorInterstitialAdListener;
import unnamed.EditorBannerAdListener;
import unnamed.BackgroundAdapter;
import unnamed.ScanCompletedListener;
import unnamed.OpenSaveScreenRunnable;
import unnamed.EffectAdapter;
import unnamed.TouchTransformListener;
import unnamed.StickerView;

/**
 * Implements ColorChooser.Callback so a colour picked in the dialog comes back through
 * onColorSelected, and View.OnClickListener so every toolbar view wired in initViews is routed to
 * the single onClick switch.
 */
public class ImageEditor_Activity extends BaseActivity implements ColorChooser.Callback, View.OnClickListener {

    public ImageView noImageButton;

    /**
     * Set inside the request-12 loop, so after several stickers are added it holds only the
     * resource id of the last one.
     */
    public int currentResId;
    public TextView backgroundsLabel;
    public TextView blurLabel;
    public TextView brightnessLabel;
    public TextView effectLabel;
    public TextView stickerLabel;
    public TextView textLabel;
    public ImageView backButton;
    public ImageView stickerIcon;
    public ImageView textIcon;
    public ImageView effectIcon;
    public ImageView colorButton;
    public ImageView galleryButton;
    public ImageView backgroundImage;
    public ImageView editImageView;
    public ImageView saveButton;
    public ImageView backgroundsIcon;
    public ImageView blurIcon;
    public ImageView brightnessIcon;
    /**
     * Chosen in onCreate and reused for every gallery pick, so each pick overwrites the previous
     * copy before its path is handed to the crop screen.
     */
    public File tempPhotoFile;
    /**
     * Starts as the bitmap of the asset background/bg1.png and is replaced by each cropped photo;
     * the no-image button and colour picks clear only the view, not this field.
     */
    public Bitmap backgroundBitmap;
    /**
     * Rebuilt by loadAssetList each time the backgrounds tool is opened, holding entries of the
     * form folder/name, for example background/bg1.png.
     */
    public ArrayList<String> assetPaths;
    public BackgroundAdapter backgroundAdapter;
    public HorizontalListView backgroundList;
    public LinearLayout backgroundPanel;
    public LinearLayout blurPanel;
    public LinearLayout brightnessPanel;
    public LinearLayout effectPanel;
    public HorizontalListView effectList;
    public EffectAdapter effectAdapter;
    public SeekBar brightnessSeekBar;
    public SeekBar blurSeekBar;
    public FrameLayout mainFrame;
    public RelativeLayout stickerLayer;
    /**
     * Every overlay added to stickerLayer is also appended here, in the order it was added.
     */
    public ArrayList<View> overlayViews = new ArrayList<>();

    /**
     * The overlay currently in editing mode; selectOverlay keeps this to at most one.
     */
    public StickerView selectedOverlay;

    /**
     * Static, so the value is shared by every instance of this activity.
     */
    public static int blurLevel;

    /**
     * Context used by SaveImageTask for its dialog, toasts and intents.
     */
    public Activity activity=this;

    /**
     * A 4x5 colour matrix stored row by row, starting as the identity; indices 4, 9 and 14 are the
     * red, green and blue translation terms that applyBrightness overwrites in place, while the
     * alpha row stays unchanged.
     */
    public float[] colorMatrix = new float[]{
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0};

    /**
     * Filled by setupEffectList; each call appends to it rather than replacing it.
     */
    public ArrayList<Integer> effectIconIds = new ArrayList<>();

    /**
     * Loaded in onCreate and checked before opening the text editor and the save screen, to decide
     * whether an ad dialog comes first.
     */
    public InterstitialAd interstitialAd;
    public AlertDialog adDialog;
    /**
     * Shown only when onCreate finds a network connection; the banner ad itself is added to a
     * different container, banner_container.
     */
    public LinearLayout bannerContainer;
    public AdView adView;

    /**
     * Reads the static Text_Activity.textBitmap, so it is only meaningful right after the text
     * screen returns with request code 100. The overlay fills the whole layer, is recorded in
     * overlayViews and becomes the selected overlay, which switches the previous one out of
     * editing mode.
     */
    public final void addTextOverlay() {
        StickerView newOverlay = new StickerView(this);
        newOverlay.setBitmap(Text_Activity.textBitmap);

        newOverlay.setOperationListener(new TextOverlayOperationListener(this, newOverlay));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );

        newOverlay.setLayoutParams(layoutParams);
        stickerLayer.addView(newOverlay);
        overlayViews.add(newOverlay);
        selectOverlay(newOverlay);
        updateOverlayViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored for every request
        // code.
        if (resultCode == RESULT_OK) {
            // Request 5 is the gallery pick. The picked content is copied into tempPhotoFile, and
            // try-with-resources closes both streams even if the copy fails. The crop screen then
            // starts with request 9. Any exception, including a result with no data, shows a toast
            // and skips the crop.
            if (requestCode == 5) {
                try {
                    try (InputStream inputStream = getContentResolver().openInputStream(result.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(tempPhotoFile)) {
                        copyStream(inputStream, fileOutputStream);
                    }

                    Intent intent = new Intent(ImageEditor_Activity.this, CropImage_Activity.class);
                    intent.putExtra("image-path", tempPhotoFile.getAbsolutePath());
                    startActivityForResult(intent, 9);
                } catch (Exception e) {
                    Toast.makeText(this, "Could not open this picture", Toast.LENGTH_SHORT).show();
                }

            } else if (requestCode == 100) {
                addTextOverlay();
            } else if (requestCode == 9) {

                // Request 9 is the crop screen; its output is read from the static croppedBitmap
                // rather than from the result intent.
                backgroundBitmap = CropImage_Activity.croppedBitmap;
                backgroundImage.setImageBitmap(backgroundBitmap);

            } else if (requestCode == 12) {

                // Request 12 adds one overlay per entry in StickerCatalog.allItems. Each new
                // overlay is selected in turn, so after the loop only the last one is in editing
                // mode. An empty catalog adds nothing.
                for (int i = 0; i < StickerCatalog.allItems.size(); i++) {
                    StickerView newOverlay = new StickerView(this);
                    currentResId = StickerCatalog.allItems.get(i).getResId();

                    newOverlay.setImageResource(currentResId);

                    newOverlay.setOperationListener(new StickerOverlayOperationListener(this, newOverlay));

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER
                    );

                    newOverlay.setLayoutParams(layoutParams);
                    stickerLayer.addView(newOverlay);
                    overlayViews.add(newOverlay);
                    selectOverlay(newOverlay);
                    updateOverlayViews();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each tool tap clears every highlight, marks its own icon and label yellow, and leaves at
     * most one tool panel visible.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backgrounds:
                resetFilterColors();
                backgroundsIcon.setColorFilter(getResources().getColor(R.color.yellow));
                backgroundsLabel.setTextColor(getResources().getColor(R.color.yellow));
                brightnessPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);

                // The asset list and adapter are rebuilt on every tap, so the strip reflects the
                // background folder as it is at that moment.
                loadAssetList("background");

                this.backgroundAdapter = new BackgroundAdapter(assetPaths,this);
                this.backgroundList.setAdapter(this.backgroundAdapter);
                this.backgroundList.setVisibility(View.VISIBLE);
                this.backgroundList.setOnItemClickListener(new BackgroundItemClickListener(this));

                backgroundPanel.setVisibility(View.VISIBLE);
                return;
            case R.id.blur:
                resetFilterColors();
                blurIcon.setColorFilter(getResources().getColor(R.color.yellow));
                blurLabel.setTextColor(getResources().getColor(R.color.yellow));
                backgroundPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.VISIBLE);
                return;
            case R.id.brightness:
                resetFilterColors();
                brightnessIcon.setColorFilter(getResources().getColor(R.color.yellow));
                brightnessLabel.setTextColor(getResources().getColor(R.color.yellow));
                backgroundPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.VISIBLE);
                return;
            case R.id.color:
                // The id 1 passed here comes back as the dialog's tag; onColorSelected acts only
                // on that value.
                ColorChooser.open(this, 1);
                return;
            case R.id.effect:
                resetFilterColors();
                effectIcon.setColorFilter(getResources().getColor(R.color.yellow));
                effectLabel.setTextColor(getResources().getColor(R.color.yellow));
                backgroundPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.VISIBLE);
                return;

            case R.id.img_gallary:
                // The shared request code is set before the picker opens; the pick itself returns
                // under request code 5.
                AppConfig.requestCode = 100;
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 5);
                return;
            case R.id.img_non:
                // Only the image bitmap is cleared, so any background colour set earlier by the
                // colour picker shows through.
                backgroundImage.setImageBitmap(null);
                return;
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.iv_save:
                // The selected overlay leaves editing mode before the frame is captured, and every
                // tool panel is hidden before the task starts.
                if (selectedOverlay != null) {
                    selectedOverlay.setEditing(false);
                }

                updateOverlayViews();

                brightnessPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);


                new SaveImageTask().execute();
                return;
            case R.id.sticker:
                resetFilterColors();
                stickerIcon.setColorFilter(getResources().getColor(R.color.yellow));
                stickerLabel.setTextColor(getResources().getColor(R.color.yellow));
                brightnessPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);
                startActivityForResult(new Intent(this, Sticker_Activity.class), 12);
                return;
            case R.id.text:

                resetFilterColors();
                textIcon.setColorFilter(getResources().getColor(R.color.yellow));
                textLabel.setTextColor(getResources().getColor(R.color.yellow));
                brightnessPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);

                // An ad that is loaded and still valid is shown in a dialog, and
                // OpenTextEditorRunnable opens the text editor 3000 ms later. Otherwise the editor
                // opens at once with request 100.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    if (interstitialAd.isAdInvalidated()) {
                        startActivityForResult(new Intent(this, Text_Activity.class), 100);
                    } else {
                        adDialog = showAdDialog();
                        handler.postDelayed(new OpenTextEditorRunnable(this), 3000);

                    }
                } else {
                    startActivityForResult(new Intent(this, Text_Activity.class), 100);
                }

                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_editimage);

        // The interstitial is requested whatever the network state, while the banner is loaded
        // only when a connection is found.
        loadInterstitialAd();



        bannerContainer=(LinearLayout)findViewById(R.id.baannnerbottom);


        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }


        // Uses the external storage root when it is mounted, otherwise the app's private files
        // directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        // Must follow setContentView, because initViews looks every view up by id.
        initViews();
    }

    public final void initViews() {
        this.mainFrame = findViewById(R.id.frame_main);
        stickerLayer = findViewById(R.id.stickerlay);

        this.backButton = findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(this);

        this.backgroundsLabel = (TextView) findViewById(R.id.tt1);
        this.blurLabel = (TextView) findViewById(R.id.tt2);
        this.brightnessLabel = (TextView) findViewById(R.id.tt3);
        this.effectLabel = (TextView) findViewById(R.id.tt4);
        this.stickerLabel = (TextView) findViewById(R.id.tt5);
        this.textLabel = (TextView) findViewById(R.id.tt6);
        this.saveButton = (ImageView) findViewById(R.id.iv_save);
        this.saveButton.setOnClickListener(this);
        this.backgroundsIcon = (ImageView) findViewById(R.id.backgrounds);
        this.backgroundsIcon.setOnClickListener(this);
        this.blurIcon = (ImageView) findViewById(R.id.blur);
        this.blurIcon.setOnClickListener(this);
        this.brightnessIcon = (ImageView) findViewById(R.id.brightness);
        this.brightnessIcon.setOnClickListener(this);
        this.effectIcon = (ImageView) findViewById(R.id.effect);
        this.effectIcon.setOnClickListener(this);
        this.stickerIcon = (ImageView) findViewById(R.id.sticker);
        this.stickerIcon.setOnClickListener(this);
        this.textIcon = (ImageView) findViewById(R.id.text);
        this.textIcon.setOnClickListener(this);
        this.noImageButton = (ImageView) findViewById(R.id.img_non);
        this.noImageButton.setOnClickListener(this);
        this.colorButton = (ImageView) findViewById(R.id.color);
        this.colorButton.setOnClickListener(this);
        this.galleryButton = (ImageView) findViewById(R.id.img_gallary);
        this.galleryButton.setOnClickListener(this);

        this.backgroundImage = (ImageView) findViewById(R.id.imgbg);

        // Loads the default background from the assets and keeps its bitmap in backgroundBitmap as
        // well as showing it.
        try {
            InputStream ims = getAssets().open("background/bg1.png");

            Drawable d = Drawable.createFromStream(ims, null);
            backgroundBitmap = ((BitmapDrawable) d).getBitmap();
            backgroundImage.setImageDrawable(d);
            ims.close();
        } catch (IOException ex) {
            return;
        }


        this.editImageView = (ImageView) findViewById(R.id.editimage);
        this.backgroundList = (HorizontalListView) findViewById(R.id.HLbgs);
        this.backgroundPanel = (LinearLayout) findViewById(R.id.llbg);

        // AppConfig.featheredBitmap is the photo being edited. The touch listener lets the user move
        // and scale it.
        this.editImageView.setImageBitmap(AppConfig.featheredBitmap);
        TouchTransformListener touchListener = new TouchTransformListener();
        touchListener.setTransformEnabled(true);
        this.editImageView.setOnTouchListener(touchListener);

        this.blurPanel = (LinearLayout) findViewById(R.id.ll_blurbg);
        this.blurSeekBar = (SeekBar) findViewById(R.id.seek_blurbg);

        this.blurSeekBar.setOnSeekBarChangeListener(new ImageEditorSeekBarListener(this));

        this.brightnessPanel = (LinearLayout) findViewById(R.id.ll_brightness);
        this.brightnessSeekBar = (SeekBar) findViewById(R.id.seek_bright);

        setupBrightnessSeekBar();


        this.effectPanel = (LinearLayout) findViewById(R.id.ll_effect);
        this.effectList = (HorizontalListView) findViewById(R.id.hlv_effect);
        this.setupEffectList();

    }

    /**
     * The ad view goes into banner_container, a different view from bannerContainer, whose
     * visibility onCreate controls.
     */
    public final void loadBannerAd() {
        adView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.banner_container);
        linearLayout.addView(adView);
        adView.setAdListener(new EditorBannerAdListener(this));
        adView.loadAd();
    }

    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new EditorInterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * Clears the tint on all six tool icons and turns all six labels white; each tool case in
     * onClick calls this before highlighting its own icon and label.
     */
    public final void resetFilterColors() {
        this.backgroundsIcon.setColorFilter(null);
        this.blurIcon.setColorFilter(null);
        this.brightnessIcon.setColorFilter(null);
        this.effectIcon.setColorFilter(null);
        this.textIcon.setColorFilter(null);
        this.stickerIcon.setColorFilter(null);

        this.backgroundsLabel.setTextColor(getResources().getColor(R.color.white));
        this.blurLabel.setTextColor(getResources().getColor(R.color.white));
        this.brightnessLabel.setTextColor(getResources().getColor(R.color.white));
        this.effectLabel.setTextColor(getResources().getColor(R.color.white));
        this.stickerLabel.setTextColor(getResources().getColor(R.color.white));
        this.textLabel.setTextColor(getResources().getColor(R.color.white));
    }

    public final void updateOverlayViews() {
        for (int i = 0; i < overlayViews.size(); i++) {
            mainFrame.findViewById(overlayViews.get(i).getId());
        }
    }

    @Override
    public void onColorSelected(PickerDialogFragment dialog, int color) {
        if (Integer.parseInt(dialog.getTagValue()) == 1) {
            backgroundImage.setImageBitmap(null);
            backgroundImage.setBackgroundColor(color);
            ColorChooser.storeColor(this, 1, color);
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read. For
     * example, 2500 bytes are written as 1024, 1024 and 452. Neither stream is closed here; the
     * caller owns both.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Replaces assetPaths with one folder/name entry per asset under the given folder. A missing
     * folder gives an empty list. On IOException the stack trace is printed and the list stays
     * empty, because list throws before anything is added.
     */
    public final void loadAssetList(String path) {
        assetPaths = new ArrayList<String>();

        this.assetPaths.clear();
        try {
            AssetManager am = getResources().getAssets();
            String[] assetNames = am.list(path);
            if (assetNames != null) {
                int count = assetNames.length;
                for (int index = 0; index < count; index++) {
                    String assetName = assetNames[index];
                    this.assetPaths.add(path + "/" + assetName);
                }
            }
            return;
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        }
    }

    public final void setupBrightnessSeekBar() {



        this.brightnessSeekBar.setOnSeekBarChangeListener(new ImageEditorOpacitySeekListener(this));

    }

    // Shifts the RGB channels of the edited image by (brightness - 255); the passed view is not used.
    public final void applyBrightness(ImageView img, int brightness) {
        // The offset is brightness minus 255, added to each colour channel before clamping. For
        // example, 255 gives 0 and leaves the image unchanged, 355 adds 100 to red, green and
        // blue, and 155 subtracts 100.
        int b = brightness - 255;

        colorMatrix[4] = b;
        colorMatrix[9] = b;
        colorMatrix[14] = b;
        editImageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * Adds 18 entries, all the same mipmap icon, so the effect strip shows 18 items; taps are
     * handled by EffectItemClickListener.
     */
    public final void setupEffectList() {

        for (int i = 0; i < 18; i++) {
            effectIconIds.add(R.mipmap.ic_launcher);
        }


        effectAdapter = new EffectAdapter(this, effectIconIds);
        this.effectList.setAdapter(effectAdapter);

        this.effectList.setOnItemClickListener(new EffectItemClickListener(this));

    }

    /**
     * The previous overlay is switched out of editing mode before the new one is switched on. If
     * the same overlay is passed again, it is turned off and then on, so it stays in editing mode.
     */
    public final void selectOverlay(StickerView overlay) {
        if (this.selectedOverlay != null) {
            this.selectedOverlay.setEditing(false);
        }
        this.selectedOverlay = overlay;
        overlay.setEditing(true);
    }


    /**
     * Runs with no parameters. onPreExecute prepares the capture on the UI thread, doInBackground
     * writes the file, and onPostExecute reports the result and moves on to the save screen.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;
        // The editor being saved, which OpenSaveScreenRunnable acts on.
        public final ImageEditor_Activity editor = ImageEditor_Activity.this;

        public SaveImageTask() {
        }

        @Override
        public void onPreExecute() {

            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Please wait...");
            // The dialog cannot be dismissed, so the editor cannot be used while the file is
            // written.
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The drawing cache is built here on the UI thread so that doInBackground only has to
            // read it.
            ImageEditor_Activity.this.mainFrame.buildDrawingCache();
        }

        @Override
        public File doInBackground(File... params) {
            Bitmap bmp = ImageEditor_Activity.this.mainFrame.getDrawingCache();


            // The folder is the external storage root plus the app name. mkdir creates only that
            // last level, and the file name is a timestamp to the second, so two saves in the same
            // second share one name.
            String imagePath = Environment.getExternalStorageDirectory().toString() + File.separator + getResources().getString(R.string.app_name) + File.separator;

            File mDirectory = new File(imagePath);
            File item = new File(imagePath, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
            if (!mDirectory.exists()) {
                mDirectory.mkdir();
            }
            try {
                FileOutputStream outputStream = new FileOutputStream(item);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                // Nothing usable was written: no path is recorded, and onPostExecute says so.
                item.delete();
                return null;
            }
            // The path is recorded only after a successful write.
            AppConfig.savedImagePath = item.getAbsolutePath();
            return item;
        }

        @Override
        public void onPostExecute(File result) {
            progressDialog.dismiss();
            // Turning the drawing cache off after the save discards the captured frame, so the
            // next save captures a fresh one.
            ImageEditor_Activity.this.mainFrame.setDrawingCacheEnabled(false);
            if (result == null) {
                Toast.makeText(activity, "Could not save the picture", Toast.LENGTH_SHORT).show();
                return;
            }
            // Asking the media scanner to index the new file lets it show up in gallery apps;
            // ScanCompletedListener is given this task.
            MediaScannerConnection.scanFile(ImageEditor_Activity.this.activity, new String[]{result.toString()}, null, new ScanCompletedListener(this));


            // Uses the same ad rule as the text tool: a loaded, valid ad is shown first, and
            // OpenSaveScreenRunnable opens the save screen 3000 ms later.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                if (interstitialAd.isAdInvalidated()) {

                    startActivity(new Intent(activity, ImageSave_Activity.class));
                } else {
                    adDialog = showAdDialog();
                    handler.postDelayed(new OpenSaveScreenRunnable(this), 3000);

                }
            } else {
                startActivity(new Intent(activity, ImageSave_Activity.class));
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The banner exists only if a connection was found in onCreate, and the interstitial only
        // once it was created, hence the null checks before each ad is released.
        if (adView != null) {
            adView.destroy();

        }
        if (interstitialAd != null) {
            interstitialAd.destroy();

        }
    }
}
