/*
 * Completes a crop once the loading wait ends. It dismisses the loading dialog and stores the
 * cropped bitmap in a static field of the crop activity. It then either returns RESULT_OK to the
 * caller, when AppConfig.requestCode is 100, or opens the eraser screen, and in both cases closes
 * the crop screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galremex.deluxe.CityPhotoEditor.Activities.CropImage_Activity;
import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

public class CropImageFinishRunnable implements Runnable {
    public final CropImage_Activity activity;

    public CropImageFinishRunnable(CropImage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();

        if (AppConfig.requestCode == 100) {
            // Hand the crop back to the caller instead of opening the eraser
            CropImage_Activity.croppedBitmap = activity.cropView.getCroppedBitmap();

            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            CropImage_Activity.croppedBitmap = activity.cropView.getCroppedBitmap();

            // These static fields carry the result to the next screen, because the bitmap itself
            // is never put into the intent.
            CropImage_Activity.croppedUri = Uri.parse(String.valueOf(CropImage_Activity.croppedBitmap));

            Intent intent = new Intent(activity, ImageEraser_Activity.class);
            intent.putExtra("image_Uri", CropImage_Activity.croppedUri.toString());
            activity.startActivity(intent);

            CropImage_Activity.resultUri = Uri.parse(String.valueOf(CropImage_Activity.croppedBitmap));

            activity.finish();
        }
        // The interstitial is shown after finish() in both branches.
        activity.interstitialAd.show();
    }
}
