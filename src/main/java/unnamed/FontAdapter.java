/*
 * Lists font previews. For each asset path in fontNames, getView loads a Typeface from the app's
 * assets and applies it to a TextView in a recycled row. getCount is the array length, while
 * getItem returns null and getItemId returns 0 for every position, so callers must use the
 * position to find the font name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galremex.deluxe.CityPhotoEditor.R;

public class FontAdapter extends BaseAdapter {
    public final String[] fontNames;
    public Context context;


    public FontAdapter(Context context, String[] fontNames) {
        this.context = context;
        this.fontNames = fontNames;
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class FontViewHolder {
        public TextView label;
        public Typeface typeface;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        FontViewHolder holder;
        if (view == null) {
            // The context is cast to Activity to reach its layout inflater, so passing any other
            // kind of Context throws ClassCastException here.
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            view = layoutInflater.inflate(R.layout.font_adapter, parent, false);
            holder = new FontViewHolder();
            holder.label = (TextView) view.findViewById(R.id.img_grid_item);
            view.setTag(holder);

        } else {
            holder = (FontViewHolder) view.getTag();
        }
        // The typeface is loaded again from assets on every bind, including for recycled rows, and
        // the holder keeps it only until the row is rebound.
        holder.typeface = Typeface.createFromAsset(context.getAssets(), fontNames[i]);
        holder.label.setTypeface(holder.typeface);
        return view;
    }
}
