package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Opens a dialog of colours for the activity that implements Callback; the tag tells the
 * activity's choosers apart and keys the stored colour.
 */
public class ColorChooser {
    public static final int[] COLORS = new int[]{
            0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFFF44336,
            0xFFE91E63, 0xFF9C27B0, 0xFF2196F3, 0xFF00BCD4,
            0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548};

    public interface Callback {
        void onColorSelected(PickerDialogFragment dialog, int color);
    }

    /**
     * The tag is the fragment's tag, as text.
     */
    public static void open(Activity activity, int tag) {
        new PickerDialogFragment().show(activity.getFragmentManager(), String.valueOf(tag));
    }

    public static void storeColor(Context context, int tag, int color) {
        context.getSharedPreferences("colors", Context.MODE_PRIVATE).edit().putInt("color_" + tag, color).apply();
    }

    /**
     * 0 (transparent, none of COLORS) until a colour is stored.
     */
    public static int getStoredColor(Context context, int tag) {
        return context.getSharedPreferences("colors", Context.MODE_PRIVATE).getInt("color_" + tag, 0);
    }
}
