package unnamed;

import android.media.MediaScannerConnection;

import com.galremex.deluxe.CityPhotoEditor.Activities.CreationList_Activity;

import java.io.File;

/**
 * Deletes one saved image: the file, then its row at position. The deleted path is scanned so the
 * media store drops it.
 */
public class AlbumRemoveTask implements Runnable {
    public final AlbumAdapter adapter;
    public final String path;
    public final int position;

    public AlbumRemoveTask(AlbumAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void run() {
        CreationList_Activity activity = (CreationList_Activity) adapter.activity;
        new File(path).delete();
        adapter.imagePaths.remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.imagePaths.isEmpty()) {
            activity.showEmptyMessage();
            activity.setDeleteButtonVisibility(0);
        }
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, new CreationListMediaScanListener(activity));
    }
}
