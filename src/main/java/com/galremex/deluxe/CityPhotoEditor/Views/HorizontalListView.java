// SKELETON: placeholder so the build compiles; its owner replaces this whole file.
package com.galremex.deluxe.CityPhotoEditor.Views;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.ListView;
public class HorizontalListView extends ListView {
    public HorizontalListView(Context c, AttributeSet a) { super(c, a); }
    public static void setDataChanged(HorizontalListView l, boolean b) { }
    public static void setDataNotified(HorizontalListView l, boolean b) { }
    public static void resetState(HorizontalListView l) { }
    public static void resetItems(HorizontalListView l) { }
    public static GestureDetector getGestureDetector(HorizontalListView l) { return null; }
}
