/*
 * Steps the text screen through three alignments on each tap. The state is kept in
 * activity.alignment, the same gravity is applied to the edit field and the preview, and the
 * button icon shows the new alignment.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.Text_Activity;
import com.galremex.deluxe.CityPhotoEditor.R;

public class TextAlignmentClickListener implements View.OnClickListener {
    public final Text_Activity activity;

    public TextAlignmentClickListener(Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cycles center -> right -> left -> center
        if (activity.alignment == 0) {
            // State 0 means centered; a tap moves it to state 1 with right gravity.
            activity.alignment = 1;
            activity.alignButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.alignright));
            activity.editText.setGravity(Gravity.RIGHT);
            activity.previewText.setGravity(Gravity.RIGHT);
        } else if (activity.alignment == 1) {
            activity.alignButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.alignleft));
            activity.editText.setGravity(Gravity.LEFT);
            activity.previewText.setGravity(Gravity.LEFT);
            // From state 1 a tap applies left gravity and sets state 2.
            activity.alignment = 2;
        } else if (activity.alignment == 2) {
            // From state 2 a tap returns to centered, state 0; any value other than 0, 1 or 2
            // matches no branch, so taps change nothing.
            activity.alignment = 0;
            activity.alignButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.center));
            activity.editText.setGravity(Gravity.CENTER);
            activity.previewText.setGravity(Gravity.CENTER);
        }
    }
}
