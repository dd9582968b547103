/*
 * Captures a row's uri and position when the listener is built; a tap passes both, the uri as
 * text, to AlbumAdapter.postDelayedRefresh.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

/**
 * Deletes the row's image, without asking, through the adapter's delayed removal.
 */
public class AlbumDeleteClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final Uri uri;
    public final int position;

    public AlbumDeleteClickListener(AlbumAdapter adapter, Uri uri, int position) {
        this.adapter = adapter;
        this.uri = uri;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // String.valueOf gives the text "null" for a null uri instead of throwing.
        adapter.postDelayedRefresh(String.valueOf(uri), position);
    }
}
