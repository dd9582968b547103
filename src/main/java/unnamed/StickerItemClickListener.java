/*
 * Toggles a sticker in the picking grid, keeping StickerCatalog.allItems as the picked set, and
 * refreshes the count label and the grid after every tap, including a blocked one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.galremex.deluxe.CityPhotoEditor.Activities.Sticker_Activity;

public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final Sticker_Activity activity;

    public StickerItemClickListener(Sticker_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes selectedItems, so that list must follow the grid adapter's order.
        StickerItem item = StickerCatalog.selectedItems.get(position);
        // Deselecting removes the item from allItems; the grid keeps showing selectedItems.
        if (item.isSelected()) {
            item.setSelected(false);
            StickerCatalog.allItems.remove(item);
        } else if (StickerCatalog.allItems.size() == 9) {
            // At most nine stickers can be picked at once
            Toast.makeText(activity, "Can't select more then 9 stickers", Toast.LENGTH_SHORT).show();
        } else {
            // A new pick is flagged and appended, so with eight picked a tap makes nine, and the
            // next tap hits the toast branch instead.
            item.setSelected(true);
            StickerCatalog.allItems.add(item);
        }
        // The label shows the size after this tap, for example "3/9 Stickers Selected".
        activity.selectedCountText.setText(StickerCatalog.allItems.size() + "/9 Stickers Selected");
        activity.stickerAdapter.notifyDataSetChanged();
    }
}
