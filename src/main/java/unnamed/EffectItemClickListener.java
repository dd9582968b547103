package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galremex.deluxe.CityPhotoEditor.Activities.ImageEditor_Activity;

/**
 * Filters the photo with the tapped thumbnail's effect and moves the selection border to it.
 */
public class EffectItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditor_Activity activity;

    public EffectItemClickListener(ImageEditor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ThumbnailEffects.applyEffect(activity.editImageView, position);
        EffectAdapter adapter = activity.effectAdapter;
        adapter.setSelectedPosition(position);
        // Redraws the cells, so the border follows the selection.
        adapter.notifyDataSetChanged();
    }
}
