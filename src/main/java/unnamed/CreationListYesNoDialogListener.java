/*
 * Answers the creation list's delete-all dialog: positive removes every image through the
 * activity, and negative only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.galremex.deluxe.CityPhotoEditor.Activities.CreationList_Activity;

public class CreationListYesNoDialogListener implements DialogInterface.OnClickListener {
    public final CreationList_Activity activity;

    public CreationListYesNoDialogListener(CreationList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.deleteAllImages();
                dialog.dismiss();
                break;
            // A neutral button or any other value matches neither case, so the dialog stays open
            // and nothing is deleted.
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
