/*
 * Builds an ACTION_SEND intent carrying the row's uri as EXTRA_STREAM and starts it from the
 * adapter's activity, wrapped in a chooser.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Shares the row's image through the system chooser.
 */
public class AlbumShareClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final Uri uri;

    public AlbumShareClickListener(AlbumAdapter adapter, Uri uri) {
        this.adapter = adapter;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard type lets every app that accepts images offer itself in the chooser.
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        adapter.activity.startActivity(Intent.createChooser(intent, "Share image by..."));
    }
}
