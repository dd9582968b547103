// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class BitmapFilter {
    public static android.graphics.Bitmap apply(android.graphics.Bitmap b, int v) { return b; }
}
