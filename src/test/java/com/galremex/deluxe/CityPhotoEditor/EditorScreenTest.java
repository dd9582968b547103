/*
 * Exercises ImageEditor_Activity's background, blur, brightness, effect, colour-picker, gallery
 * and save controls under Robolectric, starting from a plain 40x40 photo of colour PHOTO. Helpers
 * click views by id, send slow one-finger drags to the horizontal lists, and read either the
 * bitmap an ImageView shows or the centre pixel of the photo as drawn. Results from other screens
 * are fed back by calling onActivityResult directly, with the crop's static croppedBitmap or a
 * file Uri. Saving runs off the main thread, so save waits on AsyncTask's serial executor before
 * the file, the stored path and the next screen are checked.
 */
package com.galremex.deluxe.CityPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galremex.deluxe.CityPhotoEditor.Activities.CropImage_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageSave_Activity;
import com.galremex.deluxe.CityPhotoEditor.Views.HorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import de.hdodenhof.circleimageview.CircleImageView;
import unnamed.AppConfig;
import unnamed.PickerDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class EditorScreenTest {
    /**
     * Opaque photo colour; its channels 0x20, 0x40 and 0x60 make brightness and effect results
     * easy to work out.
     */
    static final int PHOTO = 0xFF204060;
    ImageEditor_Activity a;

    @Before
    public void open() {
        // Set before the activity is built, since the editor shows this static bitmap as its
        // photo.
        AppConfig.featheredBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        AppConfig.featheredBitmap.eraseColor(PHOTO);
        a = Robolectric.buildActivity(ImageEditor_Activity.class).setup().get();
        // Runs what the activity posted during start-up before a test begins.
        idle();
    }

    void idle() {
        // Advances the main looper's clock by 100 ms, running posted and delayed work that falls
        // due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    // Down at the first x, moves through the others, rests there and lifts, so nothing flings.
    void touch(View v, float... xs) {
        long t = SystemClock.uptimeMillis();
        // Every event sits at y = 30; only x changes.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], 30, 0));
        for (int i = 1; i < xs.length; i++) {
            // Moves are 20 ms apart, so the drag stays slow.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, xs[i], 30, 0));
        }
        float x = xs[xs.length - 1];
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, 30, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 30, 0));
        idle();
    }

    Bitmap shown(ImageView v) {
        // Returns null only when the drawable is a BitmapDrawable holding no bitmap; another
        // drawable type fails the cast and a null drawable throws.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    int photoPixel() {
        // Draws the photo view as it appears on screen and samples its centre pixel, where the
        // fitted photo is centred.
        Bitmap out = Bitmap.createBitmap(a.editImageView.getWidth(), a.editImageView.getHeight(), Bitmap.Config.ARGB_8888);
        a.editImageView.draw(new Canvas(out));
        return out.getPixel(out.getWidth() / 2, out.getHeight() / 2);
    }

    Bitmap twoColours() {
        // Left half red (x 0 to 9), right half blue (x 10 to 19); pixel (9,5) sits on the border,
        // so any blur mixes blue into it.
        Bitmap b = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFF0000);
        for (int x = 10; x < 20; x++) for (int y = 0; y < 10; y++) b.setPixel(x, y, 0xFF0000FF);
        return b;
    }

    @Test
    public void backgroundTapShowsThatAsset() throws Exception {
        click(R.id.backgrounds);
        HorizontalListView list = a.findViewById(R.id.HLbgs);
        // The background list shows four items.
        assertEquals(4, list.getChildCount());
        View third = list.getChildAt(2);
        // Taps 10 pixels inside the third cell, the item at position 2.
        touch(list, third.getLeft() + 10);
        Bitmap bg3 = BitmapFactory.decodeStream(a.getAssets().open("background/bg3.png"));
        // The shown bitmap must match the bg3.png asset pixel for pixel and be the same object the
        // activity keeps as backgroundBitmap.
        assertTrue(shown(a.backgroundImage).sameAs(bg3));
        assertSame(a.backgroundBitmap, shown(a.backgroundImage));
    }

    @Test
    public void blurZeroKeepsBackgroundAndMoreBlurs() {
        CropImage_Activity.croppedBitmap = twoColours();
        // Request code 9 is the crop result, which makes CropImage_Activity.croppedBitmap the new
        // background.
        a.onActivityResult(9, Activity.RESULT_OK, null);
        Bitmap background = a.backgroundBitmap;
        // Any blur above zero shows a new bitmap, while backgroundBitmap keeps the sharp original.
        a.blurSeekBar.setProgress(3);
        Bitmap blurred = shown(a.backgroundImage);
        assertNotSame(background, blurred);
        assertNotEquals(0xFFFF0000, blurred.getPixel(9, 5));
        assertEquals(0xFFFF0000, background.getPixel(9, 5));
        // Going back to zero shows the original object again rather than a blurred copy.
        a.blurSeekBar.setProgress(0);
        assertSame(background, shown(a.backgroundImage));
    }

    @Test
    public void brightnessBarStartsUnchangedAndShiftsThePhoto() {
        assertEquals(PHOTO, photoPixel());
        // Whatever position the bar starts at is the neutral one.
        int start = a.brightnessSeekBar.getProgress();
        a.brightnessSeekBar.setProgress(start + 50);
        // +50 adds 0x32 to each channel: 0x20, 0x40 and 0x60 become 0x52, 0x72 and 0x92.
        assertEquals(0xFF527292, photoPixel());
        a.brightnessSeekBar.setProgress(start - 20);
        // -20 takes 0x14 off each channel: 0x0C, 0x2C and 0x4C.
        assertEquals(0xFF0C2C4C, photoPixel());
        a.brightnessSeekBar.setProgress(start);
        // Returning to the start gives back the exact photo colour, so each change is applied to
        // the photo rather than to the last result.
        assertEquals(PHOTO, photoPixel());
    }

    @Test
    public void effectTapAfterDragFiltersPhotoAndMovesSelection() {
        click(R.id.effect);
        HorizontalListView list = a.findViewById(R.id.hlv_effect);
        // Cells are 64 px wide; a 150 px drag puts position 3 under x = 100.
        touch(list, 200, 120, 50);
        // A single-point touch acts as a tap at x = 100.
        touch(list, 100);
        assertEquals(3, a.effectAdapter.selectedPosition);
        // The expected colour is each channel of PHOTO taken from 0xFF: 0xFF - 0x20 = 0xDF, then
        // 0xBF and 0x9F.
        assertEquals(0xFFDFBF9F, photoPixel());
        // The first child shown holds position leftViewIndex + 1, so position 3 is child 3 -
        // leftViewIndex - 1; leftViewIndex 1 puts it at child 1.
        CircleImageView cell = list.getChildAt(3 - list.leftViewIndex - 1).findViewById(R.id.effect_thumb);
        // The selected thumbnail's ring takes colorPrimary.
        assertEquals(a.getResources().getColor(R.color.colorPrimary), cell.getBorderColor());
    }

    PickerDialogFragment openColours() {
        click(R.id.color);
        // The colour button shows the picker as a fragment under the tag "1".
        return (PickerDialogFragment) a.getFragmentManager().findFragmentByTag("1");
    }

    @Test
    public void pickedColourBecomesBackgroundAndIsStored() {
        int red = 0xFFF44336;
        Dialog dialog = openColours().getDialog();
        // Each swatch is tagged with its colour int, so findViewWithTag(red) finds the red one.
        dialog.getWindow().getDecorView().findViewWithTag(red).performClick();
        idle();
        // Picking closes the dialog, drops the background bitmap and paints the view's background
        // in that colour.
        assertFalse(dialog.isShowing());
        assertNull(shown(a.backgroundImage));
        assertEquals(red, ((ColorDrawable) a.backgroundImage.getBackground()).getColor());
        View again = openColours().getDialog().getWindow().getDecorView();
        // A reopened picker marks the stored colour with a check mark and leaves others, such as
        // white, blank.
        assertEquals("\u2713", ((TextView) again.findViewWithTag(red)).getText().toString());
        assertEquals("", ((TextView) again.findViewWithTag(0xFFFFFFFF)).getText().toString());
    }

    @Test
    public void noneClearsBackground() {
        // Start-up shows a background bitmap, so the null after the click shows the change.
        assertNotNull(shown(a.backgroundImage));
        click(R.id.img_non);
        assertNull(shown(a.backgroundImage));
    }

    @Test
    public void galleryPickGoesThroughCropToBackground() throws Exception {
        click(R.id.img_gallary);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The gallery button starts an ACTION_PICK for a result and records 100 in
        // AppConfig.requestCode.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(100, AppConfig.requestCode);
        File picked = new File(a.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes the two-colour picture as a lossless PNG to the cache, to act as the picked
            // file.
            twoColours().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the pick back as a file Uri, after which the editor starts the crop screen with
        // request code 9.
        a.onActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CropImage_Activity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(9, crop.requestCode);
        // The crop receives a file path in its image-path extra, and the decoded file equals the
        // picked picture pixel for pixel.
        Bitmap copy = BitmapFactory.decodeStream(new FileInputStream(crop.intent.getStringExtra("image-path")));
        assertTrue(copy.sameAs(twoColours()));
        // Feeds the crop's output back through the static croppedBitmap.
        CropImage_Activity.croppedBitmap = copy;
        a.onActivityResult(9, Activity.RESULT_OK, null);
        // The cropped bitmap is shown and kept as the background without copying.
        assertSame(copy, shown(a.backgroundImage));
        assertSame(copy, a.backgroundBitmap);
    }

    @Test
    public void cancelledPickLeavesBackground() {
        Bitmap before = shown(a.backgroundImage);
        // A cancelled result, here with request code 5, starts no screen and keeps the shown
        // background object.
        a.onActivityResult(5, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertSame(before, shown(a.backgroundImage));
    }

    void save() throws Exception {
        click(R.id.iv_save);
        CountDownLatch saved = new CountDownLatch(1);
        // The serial executor runs one task at a time in order, so this latch opens only once
        // every task queued before it has finished, including any the save click queued.
        AsyncTask.SERIAL_EXECUTOR.execute(saved::countDown);
        assertTrue(saved.await(10, TimeUnit.SECONDS));
        // Runs what those tasks posted back to the main thread.
        idle();
    }

    @Test
    public void saveThatCannotWriteSaysSoAndStays() throws Exception {
        // A plain file takes the folder's name, so the save folder cannot be created.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "City Photo Editor").createNewFile());
        AppConfig.savedImagePath = null;
        save();
        // A failed save stores no path, opens no screen and shows this toast.
        assertNull(AppConfig.savedImagePath);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesFrameAsPngAndOpensSaveScreen() throws Exception {
        save();
        File[] files = new File(Environment.getExternalStorageDirectory(), "City Photo Editor").listFiles();
        // Exactly one file is written, named as eight digits, an underscore, six digits and .png.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("\\d{8}_\\d{6}\\.png"));
        assertEquals(files[0].getAbsolutePath(), AppConfig.savedImagePath);
        Bitmap png = BitmapFactory.decodeStream(new FileInputStream(files[0]));
        // The PNG has mainFrame's size, and its centre shows the photo's colour.
        assertEquals(a.mainFrame.getWidth(), png.getWidth());
        assertEquals(a.mainFrame.getHeight(), png.getHeight());
        assertEquals(PHOTO, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        // A successful save opens ImageSave_Activity.
        assertEquals(ImageSave_Activity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
