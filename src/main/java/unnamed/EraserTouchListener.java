/*
 * Sends every touch on its view to the activity's handleTouch and returns true. The view therefore
 * consumes the gesture, and later move and up events keep arriving here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

public class EraserTouchListener implements View.OnTouchListener {
    public final ImageEraser_Activity activity;
    
    
    public EraserTouchListener(final ImageEraser_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.handleTouch(view, motionEvent);
        return true;

    }
}
