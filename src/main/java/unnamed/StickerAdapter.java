/*
 * Shows stickers in a grid of square cells, each a quarter of the screen width. The sticker
 * drawable is loaded through Glide, and a selection overlay is visible only for selected stickers.
 * getView recycles cells through a StickerViewHolder stored as the view's tag. On every bind it
 * attaches a StickerSelectClickListener to the overlay, carrying the position and holder. getItem
 * returns the StickerItem and getItemId returns the position.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galremex.deluxe.CityPhotoEditor.R;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class StickerAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public ArrayList<StickerItem> stickers;
    public Context context;

    /**
     * Recomputed from the display metrics on every getView call; it matters only when a new cell
     * is sized.
     */
    public int screenWidth;

    public StickerAdapter(Context context, ArrayList<StickerItem> stickers) {
        this.context = context;
        this.stickers = stickers;

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class StickerViewHolder {
        public FrameLayout frame;
        public ImageView stickerImage;
        public ImageView selectedImage;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        StickerViewHolder viewHolder;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;


        if (convertView == null) {


            // Inflated with a null parent, so the root's layout attributes from XML are not
            // applied; the frame's size is set explicitly below.
            convertView = LayoutInflater.from(context).inflate(R.layout.itemgrid_sticker, null);

            viewHolder = new StickerViewHolder();
            viewHolder.frame = convertView.findViewById(R.id.fl_Main);
            viewHolder.stickerImage = convertView.findViewById(R.id.iv_Sticker);
            viewHolder.selectedImage = convertView.findViewById(R.id.iv_Selected);

            // Four stickers per screen width
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 4, screenWidth / 4);
            // On a 1080-pixel-wide display each frame is 270 by 270; the size is fixed when the
            // cell is created, and recycled cells keep it.
            viewHolder.frame.setLayoutParams(params);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (StickerViewHolder) convertView.getTag();
        }

        // The sticker's resource id is passed to Glide as an integer resource to load into the
        // image view.
        int resourceAssetId = stickers.get(position).getResId();
        Glide.with(context).load(resourceAssetId).into(viewHolder.stickerImage);

        // Visibility is set in both branches because a recycled cell may still show the previous
        // sticker's overlay.
        if (stickers.get(position).isSelected()) {
            viewHolder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedImage.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind so it refers to this position and holder, not
        // the ones from the cell's earlier use.
        viewHolder.selectedImage.setOnClickListener(new StickerSelectClickListener(this, position, viewHolder));

        System.gc();
        return convertView;
    }
}
