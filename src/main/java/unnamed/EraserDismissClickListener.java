/*
 * Dialog button handler for the eraser screen. It cancels the dialog that was clicked, whichever
 * button triggered it, and leaves the activity's state untouched.
 */
package unnamed;

import android.content.DialogInterface;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEraser_Activity;

public class EraserDismissClickListener implements DialogInterface.OnClickListener {
    public final ImageEraser_Activity activity;
    
        
    public EraserDismissClickListener(final ImageEraser_Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();

    }
}
