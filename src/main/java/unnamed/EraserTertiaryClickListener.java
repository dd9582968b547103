package unnamed;

import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

/**
 * Forwards any click on its view to the eraser's Done, which opens the feather screen.
 */
public class EraserTertiaryClickListener implements View.OnClickListener {
    public final ImageEraser_Activity activity;
    
    public EraserTertiaryClickListener(final ImageEraser_Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.openFeatherScreen();

    }
}
