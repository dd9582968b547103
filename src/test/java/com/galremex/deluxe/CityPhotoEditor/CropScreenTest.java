/*
 * Robolectric tests of CropImage_Activity. Each test sets the static source photo and request code
 * that the screen reads, clears the static result and starts the screen. It then clicks buttons
 * and checks the cropped bitmap, the preset highlighting, the finish and any next screen.
 */
package com.galremex.deluxe.CityPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.galremex.deluxe.CityPhotoEditor.Activities.CropImage_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.Main_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CropScreenTest {

    private static Bitmap photo(int width, int height, int colour) {
        // A single-colour bitmap, so the tests check the crop's size, and one marked pixel can
        // track orientation.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /** Opens the crop as Main_Activity (or, with an intent, the editor) hands it on. */
    private static CropImage_Activity open(Bitmap mainPhoto, int requestCode, Intent intent) {
        // The screen takes its photo and mode from these statics, so each test sets both before
        // starting it.
        Main_Activity.photo = mainPhoto;
        AppConfig.requestCode = requestCode;
        // Cleared so that a run which never crops leaves null, as the cancel test checks.
        CropImage_Activity.croppedBitmap = null;
        return Robolectric.buildActivity(CropImage_Activity.class, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void presetHighlightsItAloneAndDoneReturnsTheCropAtItsRatio() {
        CropImage_Activity activity = open(photo(400, 400, Color.RED), 100, null);
        // Picking 4:6 and then 16:9 must leave only the last one highlighted.
        click(activity, R.id.lll_4_6);
        click(activity, R.id.lll_16_9);

        int blue = activity.getResources().getColor(R.color.blue);
        int[] labels = {R.id.tv_free, R.id.tv_Original, R.id.tv_1_1, R.id.tv_3_4, R.id.tv_4_3,
                R.id.tv_4_6, R.id.tv_6_4, R.id.tv_9_16, R.id.tv_16_9};
        int[] icons = {R.id.ll_free, R.id.ll_Original, R.id.ll_1_1, R.id.ll_3_4, R.id.ll_4_3,
                R.id.ll_4_6, R.id.ll_6_4, R.id.ll_9_16, R.id.ll_16_9};
        for (int i = 0; i < labels.length; i++) {
            boolean picked = labels[i] == R.id.tv_16_9;
            // Highlighted means a blue label and a colour filter on the icon; every other preset
            // has neither.
            assertEquals(picked, ((TextView) activity.findViewById(labels[i])).getCurrentTextColor() == blue);
            assertEquals(picked, ((ImageView) activity.findViewById(icons[i])).getColorFilter() != null);
        }

        click(activity, R.id.buttonDone);
        Bitmap crop = CropImage_Activity.croppedBitmap;
        // 16:9 on a 400 by 400 photo keeps the full width, and the height is 400 × 9 / 16 = 225.
        assertEquals(400, crop.getWidth());
        assertEquals(225, crop.getHeight());
        // Request code 100 hands the crop back as RESULT_OK and finishes without starting another
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void customRatioCropsTheLargestCentredRegion() {
        CropImage_Activity activity = open(photo(400, 400, Color.RED), 100, null);
        click(activity, R.id.lll_4_6);
        click(activity, R.id.buttonDone);
        // 4:6 is limited by the height instead: the width is 400 × 4 / 6 = 266.67, truncated to
        // 266.
        assertEquals(266, CropImage_Activity.croppedBitmap.getWidth());
        assertEquals(400, CropImage_Activity.croppedBitmap.getHeight());
    }

    @Test
    public void rotateRightThenDoneTurnsThePhotoClockwiseAndOpensTheEraser() {
        Bitmap source = photo(300, 200, Color.BLUE);
        // The one red pixel marks the top-left corner so the rotation's direction shows.
        source.setPixel(0, 0, Color.RED);
        // Request code 0 makes Done open the eraser instead of returning a result.
        CropImage_Activity activity = open(source, 0, null);
        click(activity, R.id.buttonRotateRight);
        click(activity, R.id.buttonDone);

        Bitmap crop = CropImage_Activity.croppedBitmap;
        // A quarter turn swaps the sides: 300 × 200 becomes 200 × 300.
        assertEquals(200, crop.getWidth());
        assertEquals(300, crop.getHeight());
        // Clockwise: the top-left corner goes to the top-right.
        assertEquals(Color.RED, crop.getPixel(199, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEraser_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelFinishesWithoutCropping() {
        // There is no Done click, so croppedBitmap stays at the null that open set.
        CropImage_Activity activity = open(photo(300, 200, Color.BLUE), 0, null);
        click(activity, R.id.buttonCancel);
        assertTrue(activity.isFinishing());
        assertNull(CropImage_Activity.croppedBitmap);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void imagePathExtraIsTheFileCropped() throws Exception {
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo(120, 80, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image-path extra wins over the 400 by 400 red photo in Main_Activity.photo; with no
        // preset picked, the whole 120 by 80 green image comes back.
        Intent intent = new Intent().putExtra("image-path", file.getAbsolutePath());
        CropImage_Activity activity = open(photo(400, 400, Color.RED), 100, intent);
        click(activity, R.id.buttonDone);

        Bitmap crop = CropImage_Activity.croppedBitmap;
        assertNotNull(crop);
        assertEquals(120, crop.getWidth());
        assertEquals(80, crop.getHeight());
        assertEquals(Color.GREEN, crop.getPixel(60, 40));
    }
}
