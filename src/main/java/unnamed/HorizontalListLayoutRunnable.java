/*
 * Wraps a requestLayout call on the horizontal list view in a Runnable, so the layout request can
 * be posted and run later.
 */
package unnamed;

import com.galremex.deluxe.CityPhotoEditor.Views.HorizontalListView;

public class HorizontalListLayoutRunnable implements Runnable
{
	// owning list view
	public final HorizontalListView listView;


	// constructor
	public HorizontalListLayoutRunnable(HorizontalListView lst)
	{
		listView = lst;
	}



	@Override
	public void run()
	{
		listView.requestLayout();
	}
}
