// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class ImageLoader {
    public static ImageLoader with(android.content.Context c) { return new ImageLoader(); }
    public ImageLoader load(Integer id) { return this; }
    public void into(android.widget.ImageView v) { }
}
