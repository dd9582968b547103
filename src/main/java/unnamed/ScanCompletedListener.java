package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ImageEditor_Activity.SaveImageTask task;

    public ScanCompletedListener(ImageEditor_Activity.SaveImageTask task) {
        this.task = task;
    }

    /**
     * Only logs the result: the saved file's path is already in AppConfig. The uri is null when the
     * scan failed.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
