/*
 * Scrolls a row of adapter views sideways: gestures change nextX, and each onLayout moves the
 * children by the gap between currentX and nextX. Every layout first moves children that went
 * fully past either edge into recycledViews, then adds views on the right and left until the width
 * is covered, then places them all from displayOffset. leftViewIndex and rightViewIndex bracket
 * the adapter range held as children, so the child at index i stands for item leftViewIndex + 1 +
 * i. Flings run through the Scroller, and each layout posts another while it is still moving.
 */
package com.galremex.deluxe.CityPhotoEditor.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

import unnamed.HorizontalListDataObserver;
import unnamed.HorizontalListLayoutRunnable;
import unnamed.HorizontalListTouchListener;

/**
 * A list that lays its items out in one row. Only the items in view are children; the ones
 * scrolled out are kept for reuse as convertView.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    // Adapter positions just left of the first child and just right of the last child.
    public int leftViewIndex = -1;
    public int rightViewIndex = 0;
    // Scroll position shown now and the one the next layout moves to.
    public int currentX;
    public int nextX;
    // Largest scroll position, known once the last item has been laid out.
    public int maxX = Integer.MAX_VALUE;
    // Left edge of the first child.
    public int displayOffset;
    /**
     * When true, the next onLayout clears every child and rebuilds the row at the scroll position
     * it had.
     */
    public boolean dataChanged;
    // True once a layout has shown the adapter's current data. Taps wait for it, since until then
    // the children may stand for items that are gone.
    public boolean dataNotified;
    /**
     * Holds fling positions; each onLayout takes getCurrX from it while computeScrollOffset
     * reports movement.
     */
    public Scroller scroller;
    public GestureDetector gestureDetector;
    /**
     * Views are offered at the tail and polled from the head as convertView; poll gives null when
     * it is empty, so the adapter must then make a new view.
     */
    public LinkedList<View> recycledViews = new LinkedList<>();
    public HorizontalListDataObserver dataObserver = new HorizontalListDataObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any fling, so the row halts under the finger.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the new one, so a finger moving 30 px left
                // gives 30 and the row scrolls 30 px forward; the cast drops fractions.
                nextX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a finger moving right scrolls back toward the start;
                // the fling is bounded to 0..maxX, which stays Integer.MAX_VALUE until the last
                // item has been laid out.
                scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps before the first layout of the current data are not handled.
                if (!dataNotified) {
                    return false;
                }
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Only x is tested, since every child is laid out from the top of the row.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        // With leftViewIndex 4, a tap on the third child (i = 2) clicks item 7.
                        int position = leftViewIndex + 1 + i;
                        performItemClick(child, position, adapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
        setOnTouchListener(new HorizontalListTouchListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * The new adapter is shown from its first item.
     */
    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        // newAdapter must not be null, as registerDataSetObserver is called on it.
        adapter.registerDataSetObserver(dataObserver);
        dataNotified = false;
        // Old views came from the previous adapter, so they are not offered to the new one as
        // convertView.
        recycledViews.clear();
        resetItems();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // The list keeps no selection, so there is none to return and setSelection ignores its
        // argument.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // Changed data is laid out anew at the same scroll position.
        if (dataChanged) {
            // resetItems zeroes currentX, so it is saved first and put back into nextX; with oldX
            // 250 the layout then has dx = -250 and fills from the start, placing the first item
            // at -250.
            int oldX = currentX;
            resetItems();
            nextX = oldX;
            dataChanged = false;
        }
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        // Clamped to the range: a fling reaching -40 stops at 0, and one past maxX stops at maxX;
        // either way the fling is ended.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }

        // Scrolling forward from 100 to 130 gives dx = -30, moving every child 30 px left.
        int dx = currentX - nextX;
        // Hidden children are removed before filling, so the fill measures the gaps that are left,
        // and positions are set last over the final set of children.
        removeHiddenItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;
        dataNotified = true;

        // A fling goes on moving the items on the following layouts.
        if (!scroller.isFinished()) {
            post(new HorizontalListLayoutRunnable(this));
        }
    }

    /**
     * Index -1 appends and 0 prepends; the child is measured AT_MOST the list's size, so it is
     * never wider or taller than the list.
     */
    public final void addAndMeasureChild(View child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = generateDefaultLayoutParams();
        }
        addViewInLayout(child, index, params, true);
        child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), 0, params.width),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST), 0, params.height));
    }

    public final void fillList(int dx) {
        // The children have not moved yet, so dx is added to test where this edge will be after
        // the layout.
        int edge = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() : 0;
        while (edge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, recycledViews.poll(), this);
            addAndMeasureChild(child, -1);
            edge += child.getMeasuredWidth();
            // maxX is set when the last item is added: with currentX 0, edge 1500 and width 1080
            // it becomes 420, and Math.max keeps it at 0 when all items fit.
            if (rightViewIndex == adapter.getCount() - 1) {
                maxX = Math.max(currentX + edge - getWidth(), 0);
            }
            rightViewIndex++;
        }

        edge = getChildCount() > 0 ? getChildAt(0).getLeft() : 0;
        while (edge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, recycledViews.poll(), this);
            addAndMeasureChild(child, 0);
            edge -= child.getMeasuredWidth();
            // displayOffset shifts left by the new child's width, so positionItems starts from the
            // new first child.
            displayOffset -= child.getMeasuredWidth();
            leftViewIndex--;
        }
    }

    public final void removeHiddenItems(int dx) {
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            // The next child becomes the first, so displayOffset moves right by the removed width.
            displayOffset += child.getMeasuredWidth();
            recycledViews.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }

        child = getChildAt(getChildCount() - 1);
        // A child whose left edge will be at or past the width is fully out of view on the right.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            recycledViews.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    public final void positionItems(int dx) {
        // With displayOffset -20, dx -30 and widths 200 and 150, the children are placed at
        // -50..150 and 150..300.
        displayOffset += dx;
        int left = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * Stops a fling in progress.
     */
    public void resetState() {
        scroller.forceFinished(true);
    }

    /**
     * Drops every child and goes back to the first item.
     */
    public void resetItems() {
        removeAllViewsInLayout();
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        // The end of the row is unknown again until the last item is laid out afresh.
        maxX = Integer.MAX_VALUE;
    }
}
