/*
 * Lays out one child per adapter position, left to right, each at the view's full height and its
 * own measured width. Every layout discards the children and asks the adapter for new views.
 * Touches go only to the gesture detector, which clamps horizontal scrolling to the row's width.
 * It maps a tap to the child under it and reports that child through performItemClick.
 */
package renrenia.photo.editor.frame.maker.CloudPhotoEditor.Utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A row of its adapter's views, side by side at full height. It scrolls sideways when wider than
 * itself, reports a tap on an item to its OnItemClickListener and lays the row out again when the
 * adapter's data change.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /**
     * A data change only asks for a new layout, and that layout rebuilds every child from the
     * adapter.
     */
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }
    };
    public final GestureDetector detector;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true for it, so the later move
                // and up events keep arriving.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Children sit edge to edge from zero, so the last one's right edge is the full
                // row width.
                int end = getChildAt(getChildCount() - 1).getRight();
                // The scroll is kept between 0 and row width minus view width. For a row 900 wide
                // in a 400 view that is 0 to 500; a row narrower than the view gives a negative
                // limit, which max turns into 0.
                scrollTo((int) Math.max(0, Math.min(getScrollX() + dx, end - getWidth())), 0);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children keep their unscrolled positions, so the tap is shifted by the scroll
                // offset before it is compared with them.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index is also the adapter position, because onLayout adds
                        // exactly one child per position, in order.
                        performItemClick(child, i, adapter.getItemId(i));
                    }
                }
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        removeAllViewsInLayout();
        int height = bottom - top, x = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            // Index -1 appends the child, and true adds it without asking for another layout while
            // this one runs.
            addViewInLayout(child, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, height), true);
            // An unspecified width lets each child take its natural width, while the height is
            // forced to the view's.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            // For widths 100 and 150, the children span 0 to 100 and 100 to 250.
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
