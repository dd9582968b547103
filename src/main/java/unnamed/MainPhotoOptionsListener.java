/*
 * Acts on a choice from the photo source dialog, opening the camera or the gallery through the
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.galremex.deluxe.CityPhotoEditor.Activities.Main_Activity;

public class MainPhotoOptionsListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;
    public final CharSequence[] options;

    public MainPhotoOptionsListener(Main_Activity activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The choice is matched by the label text at the tapped index, not by the index itself;
        // the dialog is dismissed before the camera or gallery opens, and a label equal to none of
        // the three strings does nothing.
        if (options[which].equals("Take Photo")) {
            dialog.dismiss();
            activity.openCamera();
        } else if (options[which].equals("Choose From Gallery")) {
            dialog.dismiss();
            activity.openGallery();
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
