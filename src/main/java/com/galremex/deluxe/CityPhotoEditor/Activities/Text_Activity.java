/*
 * Builds a text overlay for the editor: typing in editText is copied into previewText by
 * afterTextChanged, colour swatches and the font list restyle it, and Done rasterises the preview.
 * The listener classes built in onCreate each receive this activity and work on its public fields,
 * so those fields must be assigned before the first click can arrive. An interstitial ad is
 * created and loaded in onCreate and destroyed in onDestroy.
 */
package com.galremex.deluxe.CityPhotoEditor.Activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.galremex.deluxe.CityPhotoEditor.R;

import unnamed.BaseActivity;
import unnamed.FontAdapter;
import unnamed.TextAlignmentClickListener;
import unnamed.TextFontItemClickListener;
import unnamed.TextHideInputAltClickListener;
import unnamed.TextHideInputClickListener;
import unnamed.TextInterstitialAdListener;
import unnamed.TextShowInputClickListener;

/**
 * Text screen: what is typed shows in previewText with the chosen font, colour and alignment.
 * Done draws the preview into the static textBitmap, which the editor reads for result 100.
 */
public class Text_Activity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Static, so the drawing outlives finish(); each Done overwrites it.
     */
    public static Bitmap textBitmap;
    public TextView previewText;
    public View fontPanel, colorPanel;
    /**
     * Passed to FontAdapter in onCreate as the data of the font list.
     */
    public String[] fontPaths = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSansMono.ttf", "fonts/DejaVuSerif-Bold.ttf"};
    public EditText editText;
    public ImageView alignButton;
    public View subPanel;
    public ListView fontList;
    public Typeface selectedTypeface;
    /**
     * 0 for center, 1 for right and 2 for left, as TextAlignmentClickListener steps it.
     */
    public int alignment;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        // The ad is built from the application context and a unit id held in string resources, and
        // loading starts at once so it may be ready later.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new TextInterstitialAdListener(this));
        interstitialAd.loadAd();

        editText = (EditText) findViewById(R.id.et_text);
        // Registered first, so every edit, including deleting everything, reaches afterTextChanged
        // and the preview.
        editText.addTextChangedListener(this);
        previewText = (TextView) findViewById(R.id.tv_preview);
        alignButton = (ImageView) findViewById(R.id.iv_align);
        // Each of these listeners gets this activity, so it can read and change the views and
        // fields set in this method.
        alignButton.setOnClickListener(new TextAlignmentClickListener(this));
        findViewById(R.id.tv_keyboard).setOnClickListener(new TextShowInputClickListener(this));
        findViewById(R.id.tv_font).setOnClickListener(new TextHideInputClickListener(this));
        findViewById(R.id.tv_color).setOnClickListener(new TextHideInputAltClickListener(this));
        // Only Done is routed to onClick(View), which is why that method never checks the view id.
        findViewById(R.id.tv_done).setOnClickListener(this);

        subPanel = findViewById(R.id.ll_sub);
        fontPanel = findViewById(R.id.ll_font);
        colorPanel = findViewById(R.id.ll_color);
        fontList = (ListView) findViewById(R.id.lv_font);
        fontList.setAdapter(new FontAdapter(this, fontPaths));
        fontList.setOnItemClickListener(new TextFontItemClickListener(this));
    }

    /**
     * Done: draws the preview at its laid-out size into textBitmap and returns RESULT_OK. With
     * nothing typed the screen stays.
     */
    @Override
    public void onClick(View view) {
        // The preview is checked rather than editText; the two hold the same text because
        // afterTextChanged copies each edit across.
        if (previewText.getText().length() == 0) {
            Toast.makeText(this, "Type some text first", Toast.LENGTH_SHORT).show();
            return;
        }
        // ARGB_8888 takes 4 bytes a pixel, so a 600 by 120 preview gives a 288,000 byte bitmap.
        textBitmap = Bitmap.createBitmap(previewText.getWidth(), previewText.getHeight(), Bitmap.Config.ARGB_8888);
        previewText.draw(new Canvas(textBitmap));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A colour swatch (android:onClick in the layout): its background colour becomes the text's.
     */
    public void onColorClick(View swatch) {
        // The swatch's background must be a ColorDrawable; any other drawable makes this cast
        // throw ClassCastException.
        int color = ((ColorDrawable) swatch.getBackground()).getColor();
        // Both views take the colour, so the typing field matches what will be drawn.
        editText.setTextColor(color);
        previewText.setTextColor(color);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, so clearing the field empties the preview and Done then refuses
        // with the toast.
        previewText.setText(s.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, which also drops the handler's waiting steps in
        // BaseActivity.
        interstitialAd.destroy();
    }
}
