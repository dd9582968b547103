/*
 * Receives the media scanner's completion callback and writes the scanned file's content Uri into
 * the creation list activity's currentUri, overwriting whatever the previous scan left there.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.galremex.deluxe.CityPhotoEditor.Activities.CreationList_Activity;

public class CreationScanListener implements MediaScannerConnection.OnScanCompletedListener
{
	// owning activity
	public final CreationList_Activity activity;


	// constructor
	public CreationScanListener(CreationList_Activity act)
	{
		this.activity = act;
	}



	@Override
	public void onScanCompleted(String path, Uri uri)
	{
		activity.currentUri = uri;
	}
}
