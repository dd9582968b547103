/*
 * Stores one row's uri, position, date text and path, fixed when the listener is built, and on a
 * tap forwards all four to the hosting activity's showImage.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.CreationList_Activity;

/**
 * Opens the tapped row's image full size, titled with its date text.
 */
public class AlbumImageClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final int position;
    public final Uri uri;
    public final String dateText;
    public final String path;

    public AlbumImageClickListener(AlbumAdapter adapter, int position, Uri uri, String dateText, String path) {
        this.adapter = adapter;
        this.position = position;
        this.uri = uri;
        this.dateText = dateText;
        this.path = path;
    }

    /**
     * The adapter's activity must be a CreationList_Activity; any other activity makes this cast
     * throw ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((CreationList_Activity) adapter.activity).showImage(uri, dateText, position, path);
    }
}
