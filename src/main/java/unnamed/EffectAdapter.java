/*
 * Supplies circular effect thumbnails for an adapter view. Every cell shows the same drawable,
 * styled by a ThumbnailEffects method chosen by its position, and the selected position gets a
 * primary-colour border. getView reuses recycled cells through an EffectViewHolder stored as the
 * view's tag. setSelectedPosition changes which position gets the border. The item list only sets
 * the count; getItem and getItemId both return the position itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galremex.deluxe.CityPhotoEditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

@SuppressWarnings("all")
public class EffectAdapter extends BaseAdapter {
    /**
     * Static, so every instance shares the inflater assigned by the most recent constructor;
     * getView inflates through LayoutInflater.from instead.
     */
    public static LayoutInflater inflater = null;
    /**
     * The constructor replaces this list, and only its size is read.
     */
    public ArrayList<Integer> items = new ArrayList<Integer>();

    public Activity context;
    public int screenWidth;
    public int selectedPosition;

    public EffectAdapter(Activity context, ArrayList<Integer> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Only stores and returns the position; the border moves when cells are next drawn by getView,
     * not at the moment of this call.
     */
    public int setSelectedPosition(int mPosition) {
        this.selectedPosition = mPosition;
        return mPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class EffectViewHolder {
        public CircleImageView thumb;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        EffectViewHolder viewHolder;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;

        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // holder is saved as the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.effect_adapter, parent, false);

            viewHolder = new EffectViewHolder();
            viewHolder.thumb = convertView.findViewById(R.id.effect_thumb);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (EffectViewHolder) convertView.getTag();
        }

        // The image is set again on every bind because a recycled cell still carries whatever the
        // previous position left on it.
        viewHolder.thumb.setImageResource(R.drawable.girlfilter);
        // Every cell gets one of the two border colours, so a recycled cell never keeps a stale
        // highlight.
        if (selectedPosition == (position)) {
            viewHolder.thumb.setBorderColor(context.getResources().getColor(R.color.colorPrimary));

        } else {
            viewHolder.thumb.setBorderColor(Color.WHITE);
        }

        // Positions 0 to 18 each map to one effect method; position 19 or higher gets no effect
        // call and keeps the plain image.
        if (position == 0) {
            ThumbnailEffects.applyEffect0(viewHolder.thumb);
        } else if (position == 1) {
            ThumbnailEffects.applyEffect1(viewHolder.thumb);
        } else if (position == 2) {
            ThumbnailEffects.applyEffect2(viewHolder.thumb);
        } else if (position == 3) {
            ThumbnailEffects.applyEffect3(viewHolder.thumb);
        } else if (position == 4) {
            ThumbnailEffects.applyEffect4(viewHolder.thumb);
        } else if (position == 5) {
            ThumbnailEffects.applyEffect5(viewHolder.thumb);
        } else if (position == 6) {
            ThumbnailEffects.applyEffect6(viewHolder.thumb);
        } else if (position == 7) {
            ThumbnailEffects.applyEffect7(viewHolder.thumb);
        } else if (position == 8) {
            ThumbnailEffects.applyEffect8(viewHolder.thumb);
        } else if (position == 9) {
            ThumbnailEffects.applyEffect9(viewHolder.thumb);
        } else if (position == 10) {
            ThumbnailEffects.applyEffect10(viewHolder.thumb);
        } else if (position == 11) {
            ThumbnailEffects.applyEffect11(viewHolder.thumb);
        } else if (position == 12) {
            ThumbnailEffects.applyEffect12(viewHolder.thumb);
        } else if (position == 13) {
            ThumbnailEffects.applyEffect13(viewHolder.thumb);
        } else if (position == 14) {
            ThumbnailEffects.applyEffect14(viewHolder.thumb);
        } else if (position == 15) {
            ThumbnailEffects.applyEffect15(viewHolder.thumb);
        } else if (position == 16) {
            ThumbnailEffects.applyEffect16(viewHolder.thumb);
        } else if (position == 17) {
            ThumbnailEffects.applyEffect17(viewHolder.thumb);
        } else if (position == 18) {
            ThumbnailEffects.applyEffect18(viewHolder.thumb);
        }
        System.gc();
        return convertView;
    }

}
