package com.galremex.deluxe.CityPhotoEditor.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.galremex.deluxe.CityPhotoEditor.R;

import java.util.ArrayList;

import unnamed.BannerAdListener;
import unnamed.BaseActivity;
import unnamed.EraserCloseClickListener;
import unnamed.EraserDismissClickListener;
import unnamed.EraserPrimaryClickListener;
import unnamed.EraserResetClickListener;
import unnamed.EraserSecondaryClickListener;
import unnamed.EraserSizeListener;
import unnamed.EraserSizeSeekListener;
import unnamed.EraserTertiaryClickListener;
import unnamed.EraserThresholdSeekListener;
import unnamed.EraserToolClickListener;
import unnamed.EraserTouchListener;
import unnamed.EraserTouchUpListener;
import unnamed.FeatherLaunchTask;
import unnamed.FloodFillTask;
import unnamed.ToolSelectClickListener;
import unnamed.TouchTransformListener;

/**
 * Eraser screen: clears the crop's background by hand (a round brush), by colour (auto) or by
 * connected region (flood), with undo, redo and reset. Done hands the picture to the feather screen.
 */
public class ImageEraser_Activity extends BaseActivity implements View.OnClickListener {
    public Bitmap originalBitmap, currentBitmap, originalCopy;
    public Canvas eraseCanvas;
    public Paint erasePaint;
    public ImageView drawingView;
    public View undoButton, redoButton, floodPanel, floodButton, eraserPanel, zoomPanel;
    public boolean floodActive, hasTouchPoint, needsRefresh, thresholdChanged, zoomMode;
    /**
     * toolMode: 1 manual erase, 3 auto erase, 4 flood erase. editMode: 1 the tool's panel shows, 0
     * the zoom panel.
     */
    public int brushSize, eraserSize, toolMode, thresholdLevel, touchX, touchY, floodX, floodY, editMode;
    public float thresholdValue;
    /**
     * The last touch while erasing, in picture coordinates.
     */
    public float lastX, lastY;
    /**
     * Moves the picture with one finger and scales it with two while zooming.
     */
    public TouchTransformListener zoomListener = new TouchTransformListener();
    public SeekBar sizeSeekBar, brushSizeSeekBar, thresholdSeekBar, zoomThresholdSeekBar;
    public ImageView eraserToolIcon, editToolIcon, autoToolIcon, floodToolIcon, zoomToolIcon;
    public TextView eraserToolLabel, editToolLabel, autoToolLabel, floodToolLabel, zoomToolLabel, sizeText, thresholdText;
    /**
     * The picture after each step, oldest first. Before the first step it is originalCopy.
     */
    public ArrayList<Bitmap> undoSteps = new ArrayList<>();
    public ArrayList<Bitmap> redoSteps = new ArrayList<>();
    public LinearLayout bannerBottom;
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        bannerBottom = (LinearLayout) findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerBottom.setVisibility(View.VISIBLE);
        } else {
            bannerBottom.setVisibility(View.GONE);
        }

        // The crop hands its picture on through the static field, not through the intent.
        originalBitmap = CropImage_Activity.croppedBitmap;
        currentBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        originalCopy = originalBitmap.copy(originalBitmap.getConfig(), true);
        eraseCanvas = new Canvas(currentBitmap);
        erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeCap(Paint.Cap.ROUND);

        drawingView = (ImageView) findViewById(R.id.drawingView);
        drawingView.setImageBitmap(currentBitmap);
        drawingView.setOnTouchListener(new EraserTouchListener(this));
        zoomListener.setTransformEnabled(true);

        eraserToolIcon = (ImageView) findViewById(R.id.eraserToolIcon);
        eraserToolLabel = (TextView) findViewById(R.id.eraserToolLabel);
        autoToolIcon = (ImageView) findViewById(R.id.autoToolIcon);
        autoToolLabel = (TextView) findViewById(R.id.autoToolLabel);
        floodToolIcon = (ImageView) findViewById(R.id.floodToolIcon);
        floodToolLabel = (TextView) findViewById(R.id.floodToolLabel);
        zoomToolIcon = (ImageView) findViewById(R.id.zoomToolIcon);
        zoomToolLabel = (TextView) findViewById(R.id.zoomToolLabel);
        editToolIcon = (ImageView) findViewById(R.id.editToolIcon);
        editToolLabel = (TextView) findViewById(R.id.editToolLabel);
        findViewById(R.id.autoTool).setOnClickListener(this);
        floodButton = findViewById(R.id.floodTool);
        floodButton.setOnClickListener(this);
        findViewById(R.id.zoomTool).setOnClickListener(this);
        findViewById(R.id.editTool).setOnClickListener(new ToolSelectClickListener(this));
        findViewById(R.id.resetButton).setOnClickListener(this);
        findViewById(R.id.closeButton).setOnClickListener(new EraserCloseClickListener(this));
        findViewById(R.id.doneButton).setOnClickListener(new EraserTertiaryClickListener(this));
        undoButton = findViewById(R.id.undoButton);
        undoButton.setOnClickListener(new EraserPrimaryClickListener(this));
        undoButton.setEnabled(false);
        redoButton = findViewById(R.id.redoButton);
        redoButton.setOnClickListener(new EraserSecondaryClickListener(this));
        redoButton.setEnabled(false);

        eraserPanel = findViewById(R.id.eraserPanel);
        floodPanel = findViewById(R.id.floodPanel);
        zoomPanel = findViewById(R.id.zoomPanel);
        sizeText = (TextView) findViewById(R.id.sizeText);
        thresholdText = (TextView) findViewById(R.id.thresholdText);
        sizeSeekBar = (SeekBar) findViewById(R.id.sizeSeekBar);
        sizeSeekBar.setOnSeekBarChangeListener(new EraserSizeListener(this));
        brushSizeSeekBar = (SeekBar) findViewById(R.id.brushSizeSeekBar);
        brushSizeSeekBar.setOnSeekBarChangeListener(new EraserSizeSeekListener(this));
        thresholdSeekBar = (SeekBar) findViewById(R.id.thresholdSeekBar);
        thresholdSeekBar.setOnSeekBarChangeListener(new EraserTouchUpListener(this));
        zoomThresholdSeekBar = (SeekBar) findViewById(R.id.zoomThresholdSeekBar);
        zoomThresholdSeekBar.setOnSeekBarChangeListener(new EraserThresholdSeekListener(this));
        // The listeners of these bars set brushSize, eraserSize, thresholdValue and thresholdLevel.
        sizeSeekBar.setProgress(20);
        zoomThresholdSeekBar.setProgress(10);

        View eraserTool = findViewById(R.id.eraserTool);
        eraserTool.setOnClickListener(new EraserToolClickListener(this));
        // The screen starts with the manual eraser.
        eraserTool.performClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is never created when offline.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.autoTool:
                highlightTool(autoToolIcon, autoToolLabel);
                selectTool(3);
                break;
            case R.id.floodTool:
                highlightTool(floodToolIcon, floodToolLabel);
                selectTool(4);
                break;
            case R.id.zoomTool:
                highlightTool(zoomToolIcon, zoomToolLabel);
                zoomMode = true;
                editMode = 0;
                updateEditMode();
                break;
            case R.id.resetButton:
                new AlertDialog.Builder(this)
                        .setMessage("Reset all changes?")
                        .setPositiveButton("Yes", new EraserResetClickListener(this))
                        .setNegativeButton("No", new EraserDismissClickListener(this))
                        .show();
                break;
        }
    }

    public final void loadBannerAd() {
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new BannerAdListener(this));
        bannerAd.loadAd();
    }

    public void resetToolHighlights() {
        ImageView[] icons = {eraserToolIcon, autoToolIcon, floodToolIcon, zoomToolIcon, editToolIcon};
        TextView[] labels = {eraserToolLabel, autoToolLabel, floodToolLabel, zoomToolLabel, editToolLabel};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setColorFilter(null);
            labels[i].setTextColor(getResources().getColor(R.color.white));
        }
    }

    public void highlightTool(ImageView icon, TextView label) {
        resetToolHighlights();
        icon.setColorFilter(getResources().getColor(R.color.yellow));
        label.setTextColor(getResources().getColor(R.color.yellow));
    }

    public void selectEraserTool() {
        selectTool(1);
    }

    /**
     * Switches to an erase tool and back to editing.
     */
    public void selectTool(int mode) {
        toolMode = mode;
        // The threshold bar re-applies a tool only at a point tapped with it.
        hasTouchPoint = false;
        zoomMode = false;
        editMode = 1;
        updateEditMode();
    }

    public void updateEditMode() {
        eraserPanel.setVisibility(editMode == 1 && toolMode == 1 ? View.VISIBLE : View.GONE);
        floodPanel.setVisibility(editMode == 1 && toolMode != 1 ? View.VISIBLE : View.GONE);
        zoomPanel.setVisibility(zoomMode ? View.VISIBLE : View.GONE);
    }

    public void updateBrushSize() {
        updateBrushPreview(brushSize, 0);
    }

    /**
     * The zoom panel's threshold bar sets the tools' threshold and moves the threshold bar to it.
     */
    public void refreshThreshold() {
        thresholdLevel = (int) thresholdValue;
        thresholdSeekBar.setProgress(thresholdLevel);
    }

    /**
     * Shows a value beside its bar: kind 0 the brush size, 1 the threshold.
     */
    public void updateBrushPreview(int value, int kind) {
        if (kind == 0) {
            sizeText.setText("Size " + value);
        } else {
            thresholdText.setText("Threshold " + value);
        }
    }

    public void handleTouch(View v, MotionEvent e) {
        if (zoomMode) {
            zoomListener.onTouch(v, e);
            return;
        }
        // The picture is shown scaled: the inverse of the view's image matrix gives its pixels.
        Matrix inverse = new Matrix();
        drawingView.getImageMatrix().invert(inverse);
        float[] p = {e.getX(), e.getY()};
        inverse.mapPoints(p);
        if (toolMode == 1) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                // eraserSize is in screen pixels, so the brush keeps its size on screen when zoomed.
                erasePaint.setStrokeWidth(inverse.mapRadius(eraserSize));
                eraseCanvas.drawPoint(p[0], p[1], erasePaint);
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                eraseCanvas.drawLine(lastX, lastY, p[0], p[1], erasePaint);
            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                addStep();
            }
            lastX = p[0];
            lastY = p[1];
            drawingView.invalidate();
            return;
        }
        int x = (int) p[0];
        int y = (int) p[1];
        // Taps off the picture are ignored: getPixel needs a point inside it.
        if (e.getAction() != MotionEvent.ACTION_DOWN || x < 0 || y < 0 || x >= currentBitmap.getWidth() || y >= currentBitmap.getHeight()) {
            return;
        }
        hasTouchPoint = true;
        if (toolMode == 3) {
            touchX = x;
            touchY = y;
            replaceColor(currentBitmap, currentBitmap.getPixel(x, y), 0);
        } else {
            floodX = x;
            floodY = y;
            floodActive = true;
            startFloodFill();
        }
    }

    /**
     * Fills at floodX, floodY on the main looper; touches and the flood button wait until
     * FloodProgressHideTask.
     */
    public void startFloodFill() {
        floodButton.setEnabled(false);
        floodPanel.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new Handler(Looper.getMainLooper()).post(new FloodFillTask(this));
    }

    /**
     * Re-fills at the last flood point with the new threshold; FloodFillTask takes back the
     * previous fill first.
     */
    public void applyThreshold() {
        if (!needsRefresh) {
            return;
        }
        needsRefresh = false;
        thresholdChanged = true;
        startFloodFill();
    }

    public void updateForThreshold() {
        thresholdChanged = false;
        undoSteps.remove(undoSteps.size() - 1);
        showLastStep();
    }

    /**
     * True when every channel of colour, alpha included, is within thresholdLevel of target's.
     */
    public boolean isNear(int colour, int target) {
        return Math.abs(Color.alpha(colour) - Color.alpha(target)) <= thresholdLevel
                && Math.abs(Color.red(colour) - Color.red(target)) <= thresholdLevel
                && Math.abs(Color.green(colour) - Color.green(target)) <= thresholdLevel
                && Math.abs(Color.blue(colour) - Color.blue(target)) <= thresholdLevel;
    }

    /**
     * Gives every pixel near colour the replacement, as one step.
     */
    public void replaceColor(Bitmap bitmap, int colour, int replacement) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            if (isNear(pixels[i], colour)) {
                pixels[i] = replacement;
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        addStep();
        drawingView.invalidate();
    }

    /**
     * Gives the replacement to the region around point whose pixels are near target, joined
     * through their left, right, upper and lower neighbours.
     */
    public void floodFill(Bitmap bitmap, Point point, int target, int replacement) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[] queued = new boolean[w * h];
        int[] queue = new int[w * h];
        int head = 0;
        int tail = 0;
        queue[tail++] = point.y * w + point.x;
        queued[queue[0]] = true;
        while (head < tail) {
            int i = queue[head++];
            pixels[i] = replacement;
            int x = i % w;
            for (int d = 0; d < 4; d++) {
                int n = d == 0 ? (x > 0 ? i - 1 : -1) : d == 1 ? (x < w - 1 ? i + 1 : -1) : d == 2 ? i - w : i + w;
                if (n >= 0 && n < pixels.length && !queued[n] && isNear(pixels[n], target)) {
                    queued[n] = true;
                    queue[tail++] = n;
                }
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    public void commitFlood() {
        addStep();
    }

    public void onFloodApplied() {
        drawingView.invalidate();
    }

    /**
     * Keeps the picture as it is now as one step; the redo history goes.
     */
    public void addStep() {
        undoSteps.add(currentBitmap.copy(Bitmap.Config.ARGB_8888, false));
        redoSteps.clear();
        undoButton.setEnabled(true);
        redoButton.setEnabled(false);
    }

    /**
     * Shows the last step, or the original when there is none.
     */
    public void showLastStep() {
        currentBitmap.eraseColor(Color.TRANSPARENT);
        eraseCanvas.drawBitmap(undoSteps.isEmpty() ? originalCopy : undoSteps.get(undoSteps.size() - 1), 0, 0, null);
        drawingView.invalidate();
    }

    /**
     * Undo. A threshold release after it re-applies nothing, as the last step may no longer be the
     * tap's.
     */
    public void undo() {
        redoSteps.add(undoSteps.remove(undoSteps.size() - 1));
        showLastStep();
        hasTouchPoint = false;
        undoButton.setEnabled(!undoSteps.isEmpty());
        redoButton.setEnabled(true);
    }

    /**
     * Redo.
     */
    public void redo() {
        undoSteps.add(redoSteps.remove(redoSteps.size() - 1));
        showLastStep();
        hasTouchPoint = false;
        undoButton.setEnabled(true);
        redoButton.setEnabled(!redoSteps.isEmpty());
    }

    /**
     * Done: the loading dialog shows while FeatherLaunchTask encodes the picture and opens the
     * feather screen.
     */
    public void openFeatherScreen() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        new Handler().post(new FeatherLaunchTask(this, dialog));
    }

    /**
     * Empties the history and the picture before EraserResetClickListener draws the original.
     */
    public void prepareReset() {
        undoSteps.clear();
        redoSteps.clear();
        hasTouchPoint = false;
        currentBitmap.eraseColor(Color.TRANSPARENT);
    }
}
