/*
 * Drives ImageEditor_Activity under Robolectric with a 100x80 red photo in
 * AppConfig.featheredBitmap and no network, then checks the sticker overlay layer and the photo's
 * gestures. Sticker and text results arrive through onActivityResult, after which tests read
 * stickerLayer, overlayViews and selectedOverlay. The gesture helper sends one-finger touches to
 * mainFrame, so one path reaches whichever overlay or photo lies under the finger. twoFingers
 * builds pinch events that go straight to editImageView. Expected positions come from an overlay's
 * getCorners array and from the photo's image matrix, with the frame centre taken from cx and cy.
 */
package com.galremex.deluxe.CityPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.Text_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.StickerCatalog;
import unnamed.StickerItem;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
public class EditorOverlayTest {
    ImageEditor_Activity activity;

    @Before
    public void setUp() {
        // The editor reads its photo from this static field, so it has to be set before the
        // activity is built.
        AppConfig.featheredBitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        AppConfig.featheredBitmap.eraseColor(Color.RED);
        // Offline: the stand-in AdView would take all free height.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // setup runs the activity through create, start and resume and lays out its views, so
        // mainFrame has its size when tests read it.
        activity = Robolectric.buildActivity(ImageEditor_Activity.class).setup().get();
    }

    // The sticker screen's result: two picked stickers in StickerCatalog.allItems.
    void addTwoStickers() {
        // Fills the id lists the two picks are taken from; allItems is cleared first so picks left
        // in this static list don't add extra overlays.
        StickerCatalog.loadResourceLists();
        StickerCatalog.allItems.clear();
        StickerCatalog.allItems.add(new StickerItem(StickerCatalog.animIds.get(0), true));
        StickerCatalog.allItems.add(new StickerItem(StickerCatalog.loveIds.get(0), true));
        // The intent is null because the picks travel in StickerCatalog.allItems, not in the
        // result.
        activity.onActivityResult(12, Activity.RESULT_OK, null);
        // Runs anything the result handling posted to the main looper before the test reads the
        // overlays.
        shadowOf(Looper.getMainLooper()).idle();
    }

    StickerView overlay(int i) {
        return (StickerView) activity.overlayViews.get(i);
    }

    // On frame_main: down at the first point, moves, up at the last.
    void gesture(float... xy) {
        long t = SystemClock.uptimeMillis();
        // Each x,y pair is one point; a single pair gives a down and an up at the same place,
        // which the tests use as a tap.
        int n = xy.length / 2;
        for (int i = 0; i < n; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Event times rise by one millisecond per step from a shared down time, so the
            // framework sees one continuous gesture.
            activity.mainFrame.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[2 * i], xy[2 * i + 1], 0));
        }
        // The up repeats the last pair, so the finger lifts where the final move left it.
        activity.mainFrame.dispatchTouchEvent(MotionEvent.obtain(t, t + n, MotionEvent.ACTION_UP, xy[2 * n - 2], xy[2 * n - 1], 0));
    }

    float cx() {
        // Overlays start centred on mainFrame, so cx and cy give a point inside a freshly added
        // sticker; a 480-pixel wide frame gives 240.
        return activity.mainFrame.getWidth() / 2f;
    }

    float cy() {
        return activity.mainFrame.getHeight() / 2f;
    }

    @Test
    public void stickerResultAddsTwoOverlaysLastEditing() {
        addTwoStickers();
        // Both stickers become children of stickerLayer and entries of overlayViews, but only the
        // last one added is editing and selected.
        assertEquals(2, activity.stickerLayer.getChildCount());
        assertEquals(2, activity.overlayViews.size());
        assertFalse(overlay(0).editing);
        assertTrue(overlay(1).editing);
        assertSame(overlay(1), activity.selectedOverlay);
        // Each holds its sticker's picture, centred on the frame.
        Bitmap shown = Bitmap.createBitmap(activity.mainFrame.getWidth(), activity.mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws only the overlay layer, without the photo, into a bitmap the size of the frame.
        activity.stickerLayer.draw(new Canvas(shown));
        // The frame centre must show a pixel of the last sticker's bitmap, because that sticker
        // lies on top there.
        assertEquals(overlay(1).bitmap.getPixel(24, 24), shown.getPixel((int) cx(), (int) cy()));
        // The two stickers differ at that pixel, so the match above cannot come from the lower
        // sticker.
        assertNotEquals(overlay(0).bitmap.getPixel(24, 24), overlay(1).bitmap.getPixel(24, 24));
    }

    @Test
    public void textResultAddsOverlayHoldingTextBitmap() {
        // Text_Activity hands its result over in this static bitmap rather than through the
        // intent.
        Text_Activity.textBitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        // Request code 100 takes the text path, and the overlay keeps the very same bitmap object
        // rather than a copy.
        activity.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(1, activity.stickerLayer.getChildCount());
        assertSame(Text_Activity.textBitmap, overlay(0).bitmap);
        assertTrue(overlay(0).editing);
    }

    @Test
    public void deleteHandleRemovesOverlay() {
        addTwoStickers();
        StickerView last = overlay(1);
        // getCorners returns x,y pairs; the first pair, c[0] and c[1], is where the delete handle
        // sits.
        float[] c = last.getCorners();
        gesture(c[0], c[1]);
        assertEquals(1, activity.stickerLayer.getChildCount());
        assertEquals(1, activity.overlayViews.size());
        // The removed view leaves both the list and the view tree.
        assertFalse(activity.overlayViews.contains(last));
        assertNull(last.getParent());
    }

    @Test
    public void dragMovesOverlayAndTapMovesEditing() {
        addTwoStickers();
        StickerView first = overlay(0), last = overlay(1);
        // x of the first corner before the drag, used to measure how far the sticker moves.
        float startLeft = last.getCorners()[0];
        // The top overlay is dragged off the other one, then the other one is tapped.
        gesture(cx(), cy(), cx() + 50, cy(), cx() + 100, cy());
        // Two moves of 50 pixels shift the corner by exactly 100, so the sticker follows the
        // finger one to one and stays in editing mode.
        assertEquals(startLeft + 100, last.getCorners()[0], 0.01);
        assertTrue(last.editing);
        // The tap at the centre now lands only on the first sticker, which takes over editing and
        // selection.
        gesture(cx(), cy());
        assertTrue(first.editing);
        assertFalse(last.editing);
        assertSame(first, activity.selectedOverlay);
    }

    @Test
    public void cornerHandleScalesAndRotatesOverlay() {
        addTwoStickers();
        StickerView last = overlay(1);
        float[] c = last.getCorners();
        // The corner handle is dragged a quarter turn round the centre, twice as far out.
        float tx = cx() - 2 * (c[5] - cy()), ty = cy() + 2 * (c[4] - cx());
        // Starts on the handle at the third corner, c[4] and c[5], takes a short step, then jumps
        // to the target.
        gesture(c[4], c[5], c[4] + 12, c[5] + 12, tx, ty);
        float[] d = last.getCorners();
        // The dragged corner ends under the finger to within half a pixel.
        assertEquals(tx, d[4], 0.5);
        assertEquals(ty, d[5], 0.5);
        // The distance from the first to the third corner doubles, so the sticker is scaled by two
        // as well as turned.
        assertEquals(2 * Math.hypot(c[4] - c[0], c[5] - c[1]), Math.hypot(d[4] - d[0], d[5] - d[1]), 0.5);
        assertTrue(last.editing);
    }

    /**
     * The nine values of the photo's current image matrix, read with the Matrix index constants.
     */
    float[] photoMatrix() {
        float[] v = new float[9];
        activity.editImageView.getImageMatrix().getValues(v);
        return v;
    }

    @Test
    public void opensWithPhotoWholeAndCentredAndToolWordsOnOneLine() {
        float[] v = photoMatrix();
        // The scale that fits the whole 100x80 photo: a 480x600 frame gives min(4.8, 7.5) = 4.8.
        float scale = Math.min(2 * cx() / 100, 2 * cy() / 80);
        assertEquals(scale, v[Matrix.MSCALE_X], 0.001);
        // Offsets centre the scaled photo: in that frame x is 240 - 240 = 0 and y is 300 - 192 =
        // 108.
        assertEquals(cx() - 50 * scale, v[Matrix.MTRANS_X], 0.5);
        assertEquals(cy() - 40 * scale, v[Matrix.MTRANS_Y], 0.5);
        // Each tool label must fit on a single line.
        for (int id : new int[]{R.id.tt1, R.id.tt2, R.id.tt3, R.id.tt4, R.id.tt5, R.id.tt6}) {
            assertEquals(1, ((TextView) activity.findViewById(id)).getLineCount());
        }
    }

    @Test
    public void dragOnPhotoMovesItFromItsFit() {
        float[] fit = photoMatrix();
        // Down at (40,40), through (70,60), up at (100,80): 60 right and 40 down in all, and with
        // no overlays the photo takes the drag.
        gesture(40, 40, 70, 60, 100, 80);
        float[] v = photoMatrix();
        // The translation grows by exactly the finger's travel from the fitted position.
        assertEquals(fit[Matrix.MTRANS_X] + 60, v[Matrix.MTRANS_X], 0.01);
        assertEquals(fit[Matrix.MTRANS_Y] + 40, v[Matrix.MTRANS_Y], 0.01);
    }

    @Test
    public void pinchOnPhotoScalesIt() {
        float[] fit = photoMatrix();
        // The action carries pointer index 1 in the bits from 8 up, marking the second finger
        // coming down 50 pixels from the first.
        activity.editImageView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 50));
        activity.editImageView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 100));
        // Spreading the fingers from 50 to 100 pixels apart doubles the photo's scale.
        assertEquals(2 * fit[Matrix.MSCALE_X], photoMatrix()[Matrix.MSCALE_X], 0.01);
    }

    // Fingers at (100, 100) and (100 + apart, 100).
    MotionEvent twoFingers(int action, float apart) {
        MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The second pointer gets id 1; the first keeps the default id 0.
        p[1].id = 1;
        MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        c[0].x = c[0].y = c[1].y = 100;
        c[1].x = 100 + apart;
        // Two pointers with zero down and event time, zero meta and button state, precision 1 in x
        // and y, and zero device id, edge flags, source and flags.
        return MotionEvent.obtain(0, 0, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
