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



	/**
	 * Flags new data and clears the notified state before the redraw and relayout.
	 */
	@Override
	public void onChanged()
	{
		HorizontalListView.setDataChanged(listView, true);
		HorizontalListView.setDataNotified(listView, false);
		HorizontalListView.resetState(listView);
		listView.invalidate();
		listView.requestLayout();
	}



	/**
	 * Unlike onChanged, this also drops the items and leaves the data-changed flag unset.
	 */
	@Override
	public void onInvalidated()
	{
		HorizontalListView.setDataNotified(listView, false);
		HorizontalListView.resetState(listView);
		HorizontalListView.resetItems(listView);
		listView.invalidate();
		listView.requestLayout();
	}
}
