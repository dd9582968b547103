/*
 * Forwards a tap on its view to the activity's delete confirmation; the listener keeps only the
 * activity reference and holds no state of its own.
 */
package unnamed;

import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.CreationList_Activity;

/**
 * This click always goes to the activity's delete confirmation.
 */
public class CreationListActionClickListener implements View.OnClickListener {
    public final CreationList_Activity activity;

    public CreationListActionClickListener(CreationList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDelete();
    }
}
