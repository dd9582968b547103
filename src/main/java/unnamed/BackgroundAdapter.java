/*
 * Feeds a list with thumbnails decoded from asset files; each item is its path in assetPaths and
 * its id is its position. Cells are inflated once and reused through convertView, but the image is
 * decoded again on every bind.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galremex.deluxe.CityPhotoEditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * List adapter of background thumbnails, one for each asset path.
 */
public class BackgroundAdapter extends BaseAdapter {
    public ArrayList<String> assetPaths;
    public Activity context;

    public BackgroundAdapter(ArrayList<String> assetPaths, Activity context) {
        this.assetPaths = assetPaths;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count follows the list's size, so the list only shows changes to assetPaths after
        // notifyDataSetChanged.
        return assetPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return assetPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused cell keeps its old image until the decode below replaces it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.background_adapter, parent, false);
        }
        ImageView thumb = (ImageView) convertView.findViewById(R.id.bg_thumb);
        // An asset that cannot be opened leaves the cell empty.
        try {
            // The whole asset is decoded at full size on each bind.
            InputStream ims = context.getAssets().open(assetPaths.get(position));
            thumb.setImageBitmap(BitmapFactory.decodeStream(ims));
            ims.close();
        } catch (IOException e) {
            // Clearing the image keeps a reused cell from showing another item's thumbnail.
            thumb.setImageBitmap(null);
        }
        return convertView;
    }
}
