/*
 * Runnable that hands the eraser's current bitmap to the feather screen. It compresses the bitmap
 * to WebP at quality 50 and puts the bytes in an Intent extra named "image". It then starts
 * ImageFeather_Activity and dismisses the given progress dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageFeather_Activity;

import java.io.ByteArrayOutputStream;

public class FeatherLaunchTask implements Runnable {

    public final ImageEraser_Activity activity;
    public final ProgressDialog dialog;


    public FeatherLaunchTask(final ImageEraser_Activity activity, final ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void run() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Lossy WebP at quality 50, so the feather screen receives an approximation of the pixels
        // rather than an exact copy; the compression runs on whichever thread runs this task.
        activity.currentBitmap.compress(Bitmap.CompressFormat.WEBP, 50, stream);
        byte[] byteArray = stream.toByteArray();
        Intent intentFeather = new Intent(activity.getApplicationContext(), ImageFeather_Activity.class);
        intentFeather.putExtra("image", byteArray);
        activity.startActivity(intentFeather);

        // The dialog is dismissed only after startActivity has been called.
        dialog.dismiss();
    }
}
