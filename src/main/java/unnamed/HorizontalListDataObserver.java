/*
 * Passes adapter notifications on to HorizontalListView. onChanged sets dataChanged and calls
 * resetState, while onInvalidated calls resetState and resetItems without setting dataChanged.
 * Both clear dataNotified, then invalidate the view and request a layout.
 */
package unnamed;

import android.database.DataSetObserver;

import com.galremex.deluxe.CityPhotoEditor.Views.HorizontalListView;

public class HorizontalListDataObserver extends DataSetObserver
{
	// owning list view
	public final HorizontalListView listView;


	// constructor
	public HorizontalListDataObserver(HorizontalListView lst)
	{
		super();
		listView = lst;
	}



	@Override
	public void onChanged()
	{
		listView.dataChanged = true;
		listView.dataNotified = false;
		listView.resetState();
		listView.invalidate();
		listView.requestLayout();
	}



	@Override
	public void onInvalidated()
	{
		listView.dataNotified = false;
		listView.resetState();
		listView.resetItems();
		listView.invalidate();
		listView.requestLayout();
	}
}
