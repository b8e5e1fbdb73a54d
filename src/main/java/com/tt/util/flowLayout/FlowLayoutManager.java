/*
 * Places RecyclerView items in rows. Each measured item goes to the right of the previous one.
 * When an item would pass the right padding, it wraps to a new row that starts below the tallest
 * item of the current row. Every item is laid out in each pass.
 */
package com.tt.util.flowLayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Lays items out left to right and starts a new row when the next item does not fit (chips). */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scraps the attached children so each pass rebuilds all rows from position 0.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        int right = getWidth() - getPaddingRight();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The left > padding test keeps an item wider than the row on a row of its own instead
            // of wrapping again. For example, with a 300 px row and items of 200 and 150: the
            // second item starts at 200, 350 > 300, so it moves to the padding on the next row.
            if (left + width > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            // The row height is the tallest item placed on this row so far. It is added to top at
            // the next wrap.
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
