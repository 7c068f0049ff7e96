/*
 * Shows a paged access log in a RecyclerView, backed by one mutable list of pairs: the first value
 * picks a header, details or loading row, and the second is the text to show. getItemViewType
 * passes that first value to onCreateViewHolder, which inflates the matching layout.
 * onBindViewHolder then writes the text through data binding. addLoadingView appends a loading row
 * on the main thread, removeLoadingView drops whichever row is last, and addData appends a page
 * and redraws every row.
 */
package com.talraren.p406.wizard.verifyplant.p436.logpaging

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.databinding.AccessLogListItemDetailsBinding
import com.talraren.p406.databinding.AccessLogListItemHeaderBinding

class AccessLogAdapter(private val logList: MutableList<Pair<Int, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns the pair's first value, so onCreateViewHolder gets one of the three constants; any
     * other value makes it throw.
     */
    override fun getItemViewType(position: Int): Int = getItemAtPosition(position).first

    fun getItemAtPosition(position: Int): Pair<Int, String> = logList[position]

    /**
     * Filters the whole list on every call, so each count helper below also costs a full pass.
     */
    fun getHeaderLogList(): List<Pair<Int, String>> = logList.filter { it.first == ITEM_TYPE_HEADER }

    fun getHeaderTypeItemCount() = getHeaderLogList().size

    fun getDetailLogList(): List<Pair<Int, String>> = logList.filter { it.first == ITEM_TYPE_DETAILS }

    fun getDetailTypeItemCount(): Int = getDetailLogList().size

    fun addLoadingView() {
        // Posting to the main looper means the row is appended and announced on the main thread,
        // later rather than inside this call.
        Handler(Looper.getMainLooper()).post(Runnable {
            //add loading item
            logList.add(Pair(ITEM_TYPE_LOADING, ""))
            notifyItemInserted(logList.size - 1)
        })
    }

    fun addData(items: List<Pair<Int, String>>) {
        logList.addAll(items)
        // Redraws all rows instead of announcing only the appended range.
        notifyDataSetChanged()
    }

    fun removeLoadingView() {
        if (logList.isNotEmpty()) {
            //remove loading item
            logList.removeAt(logList.size - 1)
            // After the removal, the size equals the removed index: with 5 rows, index 4 is
            // removed and position 4 is reported.
            notifyItemRemoved(logList.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            ITEM_TYPE_HEADER -> HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.access_log_list_item_header, parent, false)
            )
            ITEM_TYPE_DETAILS -> DetailsViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.access_log_list_item_details, parent, false)
            )
            ITEM_TYPE_LOADING -> LoadingViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.access_log_list_item_loading, parent, false)
            )
            else -> {
                throw NotImplementedError()
            }
        }
    }

    /**
     * Loading rows match no branch and stay as inflated; only header and detail rows get the
     * pair's text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // the item layouts are data binding layouts, so the binding is obtained from the item view
        when (holder.itemViewType) {
            ITEM_TYPE_HEADER -> {
                val binding = DataBindingUtil.bind<AccessLogListItemHeaderBinding>(holder.itemView)
                binding?.logItemHeaderText?.text = logList[position].second
            }
            ITEM_TYPE_DETAILS -> {
                val binding = DataBindingUtil.bind<AccessLogListItemDetailsBinding>(holder.itemView)
                binding?.logItemDetailsText?.text = logList[position].second
            }
        }
    }

    override fun getItemCount(): Int = logList.size

    private class HeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    private class DetailsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    private class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    private companion object {
        const val ITEM_TYPE_HEADER = 0
        const val ITEM_TYPE_DETAILS = 1
        const val ITEM_TYPE_LOADING = 2
    }
}
