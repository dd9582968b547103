/*
 * Stores the Uri that the media scanner reports for a saved image in the activity's savedImageUri,
 * so that field is only set once this scan callback arrives.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageSave_Activity;

public class ImageSaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ImageSave_Activity activity;

    public ImageSaveScanListener(ImageSave_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        activity.savedImageUri = uri;
    }
}
