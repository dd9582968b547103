/*
 * Handles a tap on a background thumbnail by decoding the asset at that position in the activity's
 * assetPaths and showing it in backgroundImage. The position must index the same list the adapter
 * shows.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Makes the tapped asset the background. backgroundBitmap keeps it unblurred for the blur bar.
 */
public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditor_Activity activity;

    public BackgroundItemClickListener(ImageEditor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // If the asset cannot be opened, backgroundBitmap and the shown background stay as
            // they were and the trace is only printed.
            InputStream ims = activity.getAssets().open(activity.assetPaths.get(position));
            activity.backgroundBitmap = BitmapFactory.decodeStream(ims);
            activity.backgroundImage.setImageBitmap(activity.backgroundBitmap);
            ims.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
