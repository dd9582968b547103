package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * The colour dialog that ColorChooser.open shows: a grid of swatches, the stored colour marked
 * with a tick. A tap on a swatch hands its colour to the activity's callback and closes the dialog.
 */
public class PickerDialogFragment extends DialogFragment implements View.OnClickListener {

    public String getTagValue() {
        return getTag();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int stored = ColorChooser.getStoredColor(getActivity(), Integer.parseInt(getTagValue()));
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(4);
        for (int color : ColorChooser.COLORS) {
            TextView swatch = new TextView(getActivity());
            swatch.setBackgroundColor(color);
            swatch.setGravity(Gravity.CENTER);
            // The inverted colour keeps the tick readable on its swatch.
            swatch.setTextColor(~color | 0xFF000000);
            swatch.setText(color == stored ? "\u2713" : "");
            // The swatch's tag is its colour, read back in onClick.
            swatch.setTag(color);
            swatch.setOnClickListener(this);
            grid.addView(swatch, size, size);
        }
        return new AlertDialog.Builder(getActivity()).setTitle("Colour").setView(grid).create();
    }

    @Override
    public void onClick(View swatch) {
        ((ColorChooser.Callback) getActivity()).onColorSelected(this, (Integer) swatch.getTag());
        dismiss();
    }
}
