// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class ColorChooser {
    public interface Callback { void onColorSelected(PickerDialogFragment dialog, int color); }
    public static void open(android.app.Activity a, int tag) { }
    public static void storeColor(android.content.Context c, int tag, int color) { }
}
