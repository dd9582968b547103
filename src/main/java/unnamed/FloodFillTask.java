/*
 * Runnable that performs one flood-fill erase at the point floodX, floodY of the activity's
 * current bitmap. If thresholdChanged is set, it first refreshes for the new threshold. If
 * floodActive is set after the fill, it commits the fill, notifies the activity, enables undo and
 * disables redo. In every case it schedules FloodProgressHideTask 100 ms later to hand the
 * controls back.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.util.Log;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

public class FloodFillTask implements Runnable {

    public final ImageEraser_Activity activity;


    public FloodFillTask(final ImageEraser_Activity activity) {
        this.activity = activity;
        
    }

    @Override
    public void run() {

        if (activity.thresholdChanged) {
            Log.e("async", "exceute for thresold change");
            activity.updateForThreshold();
        }
        // The target colour is the pixel currently at the seed point, and the replacement is 0,
        // which as an ARGB int is fully transparent.
        activity.floodFill(activity.currentBitmap, new Point(activity.floodX, activity.floodY), activity.currentBitmap.getPixel(activity.floodX, activity.floodY), 0);
        if (activity.floodActive) {
            Log.e("come from", "apply flood with progressbar");
            activity.commitFlood();
            activity.onFloodApplied();
            activity.undoButton.setEnabled(true);
            activity.redoButton.setEnabled(false);
        }

        new Handler().postDelayed(new FloodProgressHideTask(this), 100);
    }

}
