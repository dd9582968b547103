package unnamed;

/**
 * One sticker of the sticker screen: its drawable resource and whether it is picked.
 */
public class StickerItem {
    public Integer resId;
    public boolean selected;

    public StickerItem(Integer resId, boolean selected) {
        this.resId = resId;
        this.selected = selected;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
