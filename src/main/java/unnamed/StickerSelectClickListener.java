// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package unnamed;
public class StickerSelectClickListener implements android.view.View.OnClickListener {
    public StickerSelectClickListener(StickerAdapter a, int p, StickerAdapter.StickerViewHolder h) { }
    public void onClick(android.view.View v) { }
}
