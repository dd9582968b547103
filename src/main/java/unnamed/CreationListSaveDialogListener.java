/*
 * Handles the two buttons of a save dialog on the creation list screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.galremex.deluxe.CityPhotoEditor.Activities.CreationList_Activity;

public class CreationListSaveDialogListener implements DialogInterface.OnClickListener {
    public final CreationList_Activity activity;

    public CreationListSaveDialogListener(CreationList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Positive asks the image adapter to refresh, after a delay, the entry at
                // activity.imageIndex, passing imageUri as a string; the title is reset before the
                // dialog closes.
                activity.imageAdapter.postDelayedRefresh(String.valueOf(activity.imageUri), activity.imageIndex);
                activity.resetTitle();
                dialog.dismiss();
                break;
            // Negative only closes the dialog; any other button value, such as neutral, matches
            // neither case and leaves the dialog open.
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
