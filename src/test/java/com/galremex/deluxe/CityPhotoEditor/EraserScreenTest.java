/*
 * Tests ImageEraser_Activity under Robolectric on a 60x20 picture built from three 20-pixel
 * columns and handed in through CropImage_Activity.croppedBitmap. Touches are given in picture
 * pixels and mapped to screen coordinates through the drawing view's image matrix, so they hit the
 * intended pixels at any fit scale. Each test picks a tool by id, taps or strokes, then reads
 * currentBitmap, mostly along row 10, which crosses all three columns. Undo, redo and reset are
 * checked on that bitmap, reset against originalBitmap, and done against the bytes passed on to
 * ImageFeather_Activity.
 */
package com.galremex.deluxe.CityPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.galremex.deluxe.CityPhotoEditor.Activities.CropImage_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageFeather_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EraserScreenTest {
    /**
     * Greys with channels 100 (A), 120 (NEAR) and 200 (FAR): NEAR is 20 per channel from A and FAR
     * is 100.
     */
    static final int A = 0xFF646464, NEAR = 0xFF787878, FAR = 0xFFC8C8C8, BLACK = 0xFF000000;
    ImageEraser_Activity a;

    /** 60x20 picture of three 20-pixel columns, as the crop hands it on. */
    ImageEraser_Activity start(int c0, int c1, int c2) {
        Bitmap b = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        // Columns x 0 to 19, 20 to 39 and 40 to 59 get c0, c1 and c2.
        for (int x = 0; x < 60; x++)
            for (int y = 0; y < 20; y++) b.setPixel(x, y, x < 20 ? c0 : x < 40 ? c1 : c2);
        CropImage_Activity.croppedBitmap = b;
        a = Robolectric.buildActivity(ImageEraser_Activity.class).setup().get();
        // Runs the work posted while the screen opened, before a test touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    void touch(int action, float bx, float by) {
        float[] p = {bx, by};
        // Uses the matrix current at each call, so the same picture pixel is hit even after the
        // picture has been moved.
        a.drawingView.getImageMatrix().mapPoints(p);
        long t = SystemClock.uptimeMillis();
        a.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p[0], p[1], 0));
    }

    void tap(int id, float bx, float by) {
        a.findViewById(id).performClick();
        touch(MotionEvent.ACTION_DOWN, bx, by);
        touch(MotionEvent.ACTION_UP, bx, by);
        // Allows up to a second of main-looper time for the tool's work to finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    void stroke() {
        // Strokes along row 10 from x 10 to x 50, crossing all three columns.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 50, 10);
        touch(MotionEvent.ACTION_UP, 50, 10);
    }

    int px(int x) {
        return a.currentBitmap.getPixel(x, 10);
    }

    @Test
    public void manualStrokeClearsOnlyUnderTheBrush() {
        start(A, A, A);
        a.sizeSeekBar.setProgress(29);
        stroke();
        // the brush is 30 screen pixels wide; its radius in picture pixels
        float r = 15 / a.drawingView.getImageMatrix().mapRadius(1);
        for (int x = 0; x < 60; x++)
            for (int y = 0; y < 20; y++) {
                // Horizontal distance from the pixel centre to the stroke segment from x 10 to x
                // 50, zero inside it.
                float dx = x + .5f < 10 ? 10 - x - .5f : x + .5f > 50 ? x + .5f - 50 : 0;
                // Distance from the pixel centre to the stroke; pixel (5,10) gives hypot(4.5,
                // 0.5), about 4.53.
                double d = Math.hypot(dx, y + .5f - 10);
                int alpha = Color.alpha(a.currentBitmap.getPixel(x, y));
                // Pixels well inside the brush must be fully cleared and those well outside
                // untouched; the band of one pixel either side of r is not checked.
                if (d < r - 1) assertEquals(0, alpha);
                if (d > r + 1) assertEquals(255, alpha);
            }
        // The stroke becomes an undo step.
        assertTrue(a.undoButton.isEnabled());
    }

    @Test
    public void autoTapClearsTheColourWithinTheThreshold() {
        start(A, NEAR, FAR);
        // Tapping the A column clears A and NEAR but keeps FAR, which is 100 per channel away.
        tap(R.id.autoTool, 5, 5);
        assertEquals(0, px(5));
        assertEquals(0, px(30));
        assertEquals(FAR, px(50));
    }

    @Test
    public void floodTapClearsOnlyTheConnectedRegion() {
        start(A, BLACK, A);
        // Flood from (5,5) clears the whole first column down to its corner (19,19); the black
        // column stops it, so the third column keeps A though it has the same colour.
        tap(R.id.floodTool, 5, 5);
        assertEquals(0, px(5));
        assertEquals(0, a.currentBitmap.getPixel(19, 19));
        assertEquals(BLACK, px(30));
        assertEquals(A, px(50));
        assertTrue(a.floodButton.isEnabled());
    }

    @Test
    public void thresholdReleaseRefillsWithoutStacking() {
        start(A, NEAR, BLACK);
        tap(R.id.floodTool, 5, 5);
        // With the starting threshold the fill spreads from A into the NEAR column.
        assertEquals(0, px(30));
        a.thresholdSeekBar.setProgress(10);
        // setProgress does not call onStopTrackingTouch, so the test calls the listener itself to
        // act as the release.
        shadowOf(a.thresholdSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(a.thresholdSeekBar);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, px(5));
        // At progress 10 the refill from the same seed leaves the NEAR column in place.
        assertEquals(NEAR, px(30));
        a.undoButton.performClick();
        // One undo brings back A and leaves nothing more to undo, so the refill took the place of
        // the earlier fill's step rather than adding another.
        assertEquals(A, px(5));
        assertFalse(a.undoButton.isEnabled());
    }

    @Test
    public void zoomDragMovesThePictureAndEditErasesAgain() {
        start(A, A, A);
        a.findViewById(R.id.zoomTool).performClick();
        float[] m = new float[9];
        a.drawingView.getImageMatrix().getValues(m);
        // Screen x of picture x = 10 before the drag: the translation plus 10 times the scale.
        float x = m[Matrix.MTRANS_X] + 10 * m[Matrix.MSCALE_X];
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // The move is 10 picture pixels to the right, so on screen the finger travels 10 times the
        // scale.
        touch(MotionEvent.ACTION_MOVE, 20, 10);
        touch(MotionEvent.ACTION_UP, 20, 10);
        a.drawingView.getImageMatrix().getValues(m);
        // After the drag the translation equals the old one plus that travel.
        assertEquals(x, m[Matrix.MTRANS_X], .01);
        // Zoom mode moves the picture without erasing.
        assertEquals(A, px(10));
        a.findViewById(R.id.editTool).performClick();
        // Touches map through the moved matrix, so the stroke still lands on row 10 of the
        // picture.
        stroke();
        assertEquals(0, px(30));
    }

    @Test
    public void undoBringsBackAndRedoTakesAgain() {
        start(A, A, A);
        stroke();
        a.undoButton.performClick();
        assertEquals(A, px(30));
        // With the only step undone, undo turns off and redo turns on.
        assertFalse(a.undoButton.isEnabled());
        assertTrue(a.redoButton.isEnabled());
        a.redoButton.performClick();
        assertEquals(0, px(30));
        // Redo reapplies the stroke and then has nothing left to redo.
        assertFalse(a.redoButton.isEnabled());
    }

    @Test
    public void resetAfterYesRestoresAndNoKeeps() {
        start(A, NEAR, FAR);
        tap(R.id.autoTool, 5, 5);
        Bitmap before = a.currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
        a.findViewById(R.id.resetButton).performClick();
        // Answering no leaves the picture as it was after the auto tap.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.currentBitmap.sameAs(before));
        a.findViewById(R.id.resetButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Answering yes puts back originalBitmap's pixels and empties the undo history.
        assertTrue(a.currentBitmap.sameAs(a.originalBitmap));
        assertFalse(a.undoButton.isEnabled());
    }

    @Test
    public void doneOpensFeatherWithThePicture() {
        start(A, NEAR, FAR);
        a.findViewById(R.id.doneButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageFeather_Activity.class.getName(), i.getComponent().getClassName());
        // The picture goes on as encoded bytes in the image extra; only its decoded size is
        // compared.
        byte[] bytes = i.getByteArrayExtra("image");
        Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(a.currentBitmap.getWidth(), b.getWidth());
        assertEquals(a.currentBitmap.getHeight(), b.getHeight());
    }
}
