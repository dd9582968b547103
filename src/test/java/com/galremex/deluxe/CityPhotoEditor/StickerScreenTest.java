/*
 * Exercises the sticker picker. open builds Sticker_Activity with an explicit intent and keeps its
 * grid. tap clicks grid positions and then idles the looper so posted updates land, and counter
 * reads the selection label. Picks are checked in StickerCatalog.allItems, a static list that
 * outlives a visit, and in selectedItems. The tests show that picks are capped at nine, undone by
 * a second tap or by the item's mark, kept across category tabs, and that done returns RESULT_OK.
 */
package com.galremex.deluxe.CityPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galremex.deluxe.CityPhotoEditor.Activities.Sticker_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.StickerCatalog;
import unnamed.StickerItem;

@RunWith(RobolectricTestRunner.class)
public class StickerScreenTest {
    Sticker_Activity a;
    GridView grid;

    void open() {
        a = Robolectric.buildActivity(Sticker_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Sticker_Activity.class)).setup().get();
        grid = a.findViewById(R.id.gv_stickers);
    }

    void tap(int... positions) {
        // A null view goes straight to the item-click listener; the position doubles as the row
        // id.
        for (int p : positions) grid.performItemClick(null, p, p);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String counter() {
        return ((TextView) a.findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void threePicksAreCountedAndHandedOn() {
        // A pick left in the static list must be dropped when the screen opens; otherwise size
        // would be 4 after three taps, and index 2 would be a different sticker.
        StickerCatalog.allItems.add(new StickerItem(R.mipmap.love1, true)); // left from a last visit
        open();
        tap(0, 1, 2);
        assertEquals("3/9 Stickers Selected", counter());
        assertEquals(3, StickerCatalog.allItems.size());
        assertEquals(R.mipmap.anim3, StickerCatalog.allItems.get(2).getResId());
    }

    @Test
    public void tenthPickIsRefused() {
        open();
        tap(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        assertEquals(9, StickerCatalog.allItems.size());
        // Position 9 is the tenth tap: it stays unselected, and a toast naming the nine-sticker
        // limit appears instead.
        assertFalse(StickerCatalog.selectedItems.get(9).isSelected());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("9 stickers"));
    }

    @Test
    public void tappingPickedStickerUnpicksItAndGridStays() {
        open();
        tap(0, 0);
        assertEquals("0/9 Stickers Selected", counter());
        assertTrue(StickerCatalog.allItems.isEmpty());
        // Unpicking must not shrink or empty the grid: all 30 stickers stay in the adapter and
        // still have child views.
        assertEquals(30, grid.getAdapter().getCount());
        assertTrue(grid.getChildCount() > 0);
    }

    @Test
    public void tabShowsCategoryWithPicksMarkedAndMarkUnpicks() {
        open();
        tap(0, 1);
        a.findViewById(R.id.tab_love).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, grid.getAdapter().getCount());
        // The love tab lists its own 30 stickers starting at love1, and none is marked, since both
        // picks were made on the anim tab.
        assertEquals(R.mipmap.love1, ((StickerItem) grid.getAdapter().getItem(0)).getResId());
        assertFalse(((StickerItem) grid.getAdapter().getItem(0)).isSelected());
        a.findViewById(R.id.tab_anim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mark = grid.getChildAt(0).findViewById(R.id.iv_Selected);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.iv_Selected).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.iv_Selected).getVisibility());
        // Row 0 of the anim tab is the first pick; clicking its mark removes it, leaving anim2 as
        // the only pick and hiding the mark.
        mark.performClick(); // picked before the tab change, unpicked after it
        assertEquals("1/9 Stickers Selected", counter());
        assertEquals(R.mipmap.anim2, StickerCatalog.allItems.get(0).getResId());
        assertEquals(View.GONE, mark.getVisibility());
    }

    @Test
    public void doneReturnsOk() {
        open();
        tap(4);
        a.findViewById(R.id.tv_done).performClick();
        // One pick is enough for done to finish with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
