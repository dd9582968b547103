/*
 * Runs after a flood fill to give control back to the user. It re-enables the flood button and
 * clears FLAG_NOT_TOUCHABLE so the window accepts touches again. It also shows the flood panel
 * again when the tool mode matches.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

public class FloodProgressHideTask implements Runnable {

    public final FloodFillTask owner;


    public FloodProgressHideTask(final FloodFillTask owner) {
        this.owner = owner;

    }

    @Override
    public void run() {
        Log.e("async", "handler");
        ImageEraser_Activity activity = owner.activity;
        // The flood panel is shown again only while activity.toolMode is 4.
        if (activity.toolMode == 4) {
            activity.floodPanel.setVisibility(View.VISIBLE);
        }
        owner.activity.floodButton.setEnabled(true);
        // While this flag stays set, the window ignores all touch input, so the user could not
        // interact until this runs.
        owner.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
