/*
 * Closes the eraser screen when its view is clicked, by finishing the ImageEraser_Activity it was
 * constructed with.
 */
package unnamed;

import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

public class EraserCloseClickListener implements View.OnClickListener {
    public final ImageEraser_Activity activity;
    
    public EraserCloseClickListener(final ImageEraser_Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
