/*
 * Tracks downward scrolling on a linear list and calls the load-more listener once per load, until
 * setLoaded clears the flag.
 */
package com.talraren.p406.wizard.verifyplant.p436.logpaging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page when the list is scrolled within [visibleThreshold] rows of its end. */
class RecyclerViewLoadMoreScroll(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    private val visibleThreshold = 5
    private var loading = false
    private var onLoadMoreListener: OnLoadMoreListener? = null

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        onLoadMoreListener = listener
    }

    fun setLoaded() {
        loading = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward and zero scrolls never trigger.
        if (dy <= 0) return
        val total = layoutManager.itemCount
        // With 20 items and last visible position 15, 15 + 5 >= 20 fires; with no listener set,
        // the flag is still raised.
        if (!loading && layoutManager.findLastVisibleItemPosition() + visibleThreshold >= total) {
            loading = true
            onLoadMoreListener?.onLoadMore()
        }
    }
}
