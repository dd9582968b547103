/*
 * Sends a tap on its view through the activity's own back handling, so the tap behaves exactly
 * like pressing the back key.
 */
package unnamed;

import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.CreationList_Activity;

public class CreationListBackClickListener implements View.OnClickListener {
    public final CreationList_Activity activity;

    public CreationListBackClickListener(CreationList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
