package unnamed;

/**
 * One sticker cell: its drawable resource id and whether it is picked. Two items with the same
 * resource id are equal, so a pick made before a tab change (whose items markSelected rebuilds)
 * can still be removed from allItems after it.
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

    @Override
    public boolean equals(Object o) {
        return o instanceof StickerItem && ((StickerItem) o).resId.equals(resId);
    }

    @Override
    public int hashCode() {
        return resId.hashCode();
    }
}
