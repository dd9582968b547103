/*
 * Binds a list of image path strings to album rows in a RecyclerView. Each row shows the image, a
 * date and time label built from the file name, and share and delete buttons. onCreateViewHolder
 * inflates a row, and AlbumViewHolder looks up its four views. onBindViewHolder fills those views
 * and attaches listener objects that hold this adapter along with the row's position, URI and
 * label. postDelayedRefresh schedules an AlbumRemoveTask 100 ms later, and getItemCount reads the
 * same list, so binding, counting and removal all depend on imagePaths.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galremex.deluxe.CityPhotoEditor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("all")
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    public ArrayList<String> imagePaths;
    public Activity activity;


    public AlbumAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_album, parent, false);
        return new AlbumViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, int position) {

        // The same string serves as the thumbnail's URI here and, below, as plain text from which
        // the file name is cut out.
        final Uri uri = Uri.parse(imagePaths.get(position));
        holder.thumbnail.setImageURI(uri);
        final String path = imagePaths.get(position);
        // File names are expected as <yyyyMMdd>_<HHmmss>.<ext>
        String fileName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
        // split[0] holds the text before the first underscore and split[1] the text after it; a
        // name with no underscore leaves only split[0], so reading split[1] throws
        // ArrayIndexOutOfBoundsException.
        String split[] = fileName.split("_");
        Date dt = null;
        try {
            // On a parse failure the stack trace is printed and dt stays null when it reaches the
            // format call below.
            dt = new SimpleDateFormat("HHmmss", Locale.ENGLISH).parse(split[1]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Turns the 24-hour HHmmss part into 12-hour time with an AM/PM marker in the default
        // locale, so 134502 becomes 01:45 PM.
        SimpleDateFormat tm = new SimpleDateFormat("hh:mm a");
        String time = tm.format(dt);
        Date d = null;
        try {
            d = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(split[0]);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The yyyyMMdd part is reprinted as day/month/year, and the time is appended after a space
        // to form the row label.
        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
        String date = fmt.format(d);
        final String dateText = date + " " + time;
        holder.dateText.setText(dateText);

        // Each listener captures the position, URI and label at bind time, so a rebind is needed
        // for them to see a changed list.
        holder.thumbnail.setOnClickListener(new AlbumImageClickListener(this, position, uri, dateText, path));
        holder.shareButton.setOnClickListener(new AlbumShareClickListener(this, uri));
        holder.deleteButton.setOnClickListener(new AlbumDeleteClickListener(this, uri, position));
    }

    /**
     * The Handler is bound to the calling thread's Looper, so the AlbumRemoveTask runs on that
     * thread after 100 ms with the given uri and position.
     */
    public void postDelayedRefresh(String uri, int position) {
        new Handler().postDelayed(new AlbumRemoveTask(this, uri, position), 100);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public ImageView thumbnail;
        public ImageView deleteButton;
        public ImageView shareButton;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView);
            deleteButton = itemView.findViewById(R.id.imgDelete);
            shareButton = itemView.findViewById(R.id.imgShare);
            dateText = itemView.findViewById(R.id.textView);

        }
    }
}
