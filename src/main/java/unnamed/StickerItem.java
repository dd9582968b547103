// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class StickerItem {
    public StickerItem(Integer id, boolean selected) { }
    public int getResId() { return 0; }
    public boolean isSelected() { return false; }
    public void setSelected(boolean b) { }
}
