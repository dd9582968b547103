// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class PickerDialogFragment extends android.app.DialogFragment {
    public String getTagValue() { return null; }
}
