package unnamed;

import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Activities.Sticker_Activity;

/**
 * On a cell's selection mark: unpicks that cell's sticker and updates the mark and the counter.
 */
public class StickerSelectClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final int position;
    public final StickerAdapter.StickerViewHolder holder;

    public StickerSelectClickListener(StickerAdapter adapter, int position, StickerAdapter.StickerViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        StickerItem item = adapter.stickers.get(position);
        item.setSelected(false);
        StickerCatalog.allItems.remove(item);
        holder.selectedImage.setVisibility(View.GONE);
        // The adapter's context is the sticker screen that made it.
        ((Sticker_Activity) adapter.context).selectedCountText.setText(StickerCatalog.allItems.size() + "/9 Stickers Selected");
    }
}
