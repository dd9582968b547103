/*
 * Receives the media scanner's completion for the creation list screen and ignores both the
 * scanned path and the returned Uri, so no state changes when a scan finishes.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.galremex.deluxe.CityPhotoEditor.Activities.CreationList_Activity;

public class CreationListMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final CreationList_Activity activity;

    public CreationListMediaScanListener(CreationList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
