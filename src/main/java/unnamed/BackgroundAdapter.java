// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class BackgroundAdapter extends android.widget.ArrayAdapter<String> {
    public BackgroundAdapter(java.util.ArrayList<String> p, android.app.Activity a) { super(a, 0, p); }
}
