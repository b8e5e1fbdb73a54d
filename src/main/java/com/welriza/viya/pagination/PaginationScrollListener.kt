/*
 * Scroll listener that asks its subclass for the next page once the last adapter item is in view,
 * unless the subclass reports it is loading or on the last page; the page counters live in the
 * companion, so every instance shares them.
 */
package com.welriza.viya.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        // With 10 rows shown from position 40 of 50 items, 10 + 40 >= 50 fires; the >= 0 check
        // skips the -1 reported when nothing is visible.
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Runs on every scroll callback, so isLoading must turn true as soon as loadMoreItems
        // starts or the same page is requested again.
        if (!isLastPage() && !isLoading()) {
            // Request the next page once the end of the list has been reached
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                // Both counters start at 0, so this passes until something raises currentPage
                // above lastPage.
                if (currentPage <= lastPage) {
                    loadMoreItems()
                }
            }
        }
    }

    protected abstract fun loadMoreItems()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean

    companion object {
        @JvmField var lastPage = 0
        @JvmField var currentPage = 0
    }
}
