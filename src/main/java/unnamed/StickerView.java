// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class StickerView extends android.view.View {
    public interface OperationListener { }
    public StickerView(android.content.Context c) { super(c); }
    public void setBitmap(android.graphics.Bitmap b) { }
    public void setImageResource(int id) { }
    public void setEditing(boolean b) { }
    public void setOperationListener(OperationListener l) { }
}
