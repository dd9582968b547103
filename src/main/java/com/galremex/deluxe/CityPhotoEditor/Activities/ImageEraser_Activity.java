// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package com.galremex.deluxe.CityPhotoEditor.Activities;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
public class ImageEraser_Activity extends unnamed.BaseActivity {
    public Bitmap originalBitmap, currentBitmap, originalCopy;
    public Canvas eraseCanvas;
    public View drawingView, undoButton, redoButton, floodPanel, floodButton;
    public boolean floodActive, hasTouchPoint, needsRefresh, thresholdChanged, zoomMode;
    public int brushSize, eraserSize, toolMode, thresholdLevel, touchX, touchY, floodX, floodY, editMode;
    public float thresholdValue;
    public SeekBar brushSizeSeekBar;
    public ImageView eraserToolIcon, editToolIcon;
    public TextView eraserToolLabel, editToolLabel;
    public void updateBrushSize() { }
    public void refreshThreshold() { }
    public void updateBrushPreview(int a, int b) { }
    public void selectEraserTool() { }
    public static void resetToolHighlights(ImageEraser_Activity a) { }
    public static void handleTouch(ImageEraser_Activity a, View v, MotionEvent e) { }
    public static void applyThreshold(ImageEraser_Activity a) { }
    public void replaceColor(Bitmap b, int c, int r) { }
    public void updateForThreshold() { }
    public static void floodFill(ImageEraser_Activity a, Bitmap b, Point p, int t, int r) { }
    public static void commitFlood(ImageEraser_Activity a) { }
    public void onFloodApplied() { }
    public void updateEditMode() { }
    public void handlePrimaryClick() { }
    public void handleSecondaryClick() { }
    public void handleTertiaryClick() { }
    public void prepareReset() { }
}
