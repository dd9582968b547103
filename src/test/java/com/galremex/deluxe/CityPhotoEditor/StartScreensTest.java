/*
 * Drives the start flow: the splash, the main screen it opens, and the photo-source dialog behind
 * the start button. launch checks that the splash starts nothing until three seconds of looper
 * time pass, then builds Main_Activity from the intent the splash issued. pick presses start,
 * clicks a dialog row and returns the request that row started. Tests feed results back through
 * receiveResult and check that a usable photo lands in the static Main_Activity.photo and opens
 * CropImage_Activity. AppConfig.requestCode is shared static state, so pick sets it to 100 before
 * each use.
 */
package com.galremex.deluxe.CityPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import com.galremex.deluxe.CityPhotoEditor.Activities.*;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    Activity splash;

    // The launcher as the app starts it, then the screen its delayed post opens.
    Main_Activity launch() {
        splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling without moving the clock runs only work that is due now, so a null here shows the
        // next screen waits on a delayed post.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(Main_Activity.class, next).setup().get();
    }

    // Start, then the dialog item at index; gives the request the item started. The code is left
    // at 100 as after the editor's gallery pick.
    Intent pick(Main_Activity main, int index) {
        AppConfig.requestCode = 100;
        main.findViewById(R.id.btn_start).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        // Lets the dialog's dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return shadowOf(main).getNextStartedActivity();
    }

    void assertCropOpened(Main_Activity main) {
        assertEquals(CropImage_Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening crop must also move the shared requestCode off the 100 that pick stored.
        assertNotEquals(100, AppConfig.requestCode);
    }

    @Test
    public void galleryPickOpensCropWithPhoto() throws Exception {
        Main_Activity main = launch();
        Intent request = pick(main, 1);
        assertEquals(Intent.ACTION_PICK, request.getAction());
        assertEquals("image/*", request.getType());
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // A real PNG behind a file Uri lets the result handler decode it; the 30 by 20 size and
        // the red pixel at (5, 5) then prove that photo came from this file.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertCropOpened(main);
        assertEquals(30, Main_Activity.photo.getWidth());
        assertEquals(20, Main_Activity.photo.getHeight());
        assertEquals(Color.RED, Main_Activity.photo.getPixel(5, 5));
    }

    @Test
    public void cameraPhotoOpensCropAndCancelledShotOpensNothing() {
        Main_Activity main = launch();
        Intent request = pick(main, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        Bitmap shot = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        // Clears the static field first, since an earlier test may have left a bitmap there, so
        // the null check after the cancelled result means something.
        Main_Activity.photo = null;
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(Main_Activity.photo);
        // The camera result carries its image as the "data" extra; assertSame shows that exact
        // bitmap is stored, neither copied nor decoded.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        assertCropOpened(main);
        assertSame(shot, Main_Activity.photo);
    }

    @Test
    public void cancelClosesDialogAndOpensNothing() {
        // Row 2 closes the dialog without starting anything, so pick returns null.
        assertNull(pick(launch(), 2));
    }

    @Test
    public void myCreationsOpensCreationList() {
        Main_Activity main = launch();
        main.findViewById(R.id.btn_creations).performClick();
        assertEquals(CreationList_Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
