/*
 * Checks the screen that shows a just-saved image. The setup writes a 30 by 20 blue PNG into the
 * app folder under external storage and stores its absolute path in the static
 * AppConfig.savedImagePath. The path is set before the activity is built, so anything the activity
 * reads during creation already points at this file. One test checks the shown bitmap and the
 * media-scanner path; the other checks that the close button finishes the activity.
 */
package com.galremex.deluxe.CityPhotoEditor;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageSave_Activity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SaveScreenTest {
    ImageSave_Activity a;

    // As SaveImageTask: a PNG under external storage's app folder, its path in AppConfig.
    @Before
    public void open() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "City Photo Editor");
        dir.mkdirs();
        File f = new File(dir, "20260101_093015.png");
        Bitmap b = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppConfig.savedImagePath = f.getAbsolutePath();
        a = Robolectric.buildActivity(ImageSave_Activity.class).setup().get();
    }

    @Test
    public void showsSavedImageAndScansIt() {
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
        // Pixel (5, 5) inside the 30 by 20 image must be blue, showing that the bitmap was decoded
        // from this file and not just sized like it.
        assertEquals(Color.BLUE, shown.getPixel(5, 5));
        // The saved path must have been passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(AppConfig.savedImagePath));
    }

    @Test
    public void closeFinishes() {
        a.findViewById(R.id.btnClose).performClick();
        assertTrue(a.isFinishing());
    }
}
