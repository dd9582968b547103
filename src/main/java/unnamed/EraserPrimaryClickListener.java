package unnamed;

import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

/**
 * Forwards any click on its view to the eraser's undo.
 */
public class EraserPrimaryClickListener implements View.OnClickListener {
    public final ImageEraser_Activity activity;
    
    public EraserPrimaryClickListener(final ImageEraser_Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.undo();

    }
}
