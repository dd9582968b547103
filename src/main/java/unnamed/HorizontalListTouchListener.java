/*
 * Forwards each touch event on the view it is attached to into the horizontal list's
 * gestureDetector and returns that detector's result as the consumed flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.galremex.deluxe.CityPhotoEditor.Views.HorizontalListView;

public class HorizontalListTouchListener implements View.OnTouchListener
{
	// owning list view
	public final HorizontalListView listView;


	// constructor
	public HorizontalListTouchListener(HorizontalListView lst)
	{
		listView = lst;
	}



	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		return listView.gestureDetector.onTouchEvent(event);
	}
}
