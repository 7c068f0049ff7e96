/*
 * Shows access-log groups, each row being a header text above a nested RecyclerView that lists the
 * group's details through AccessLogListSubItemAdapter. The list is fixed at construction and there
 * is no update method. Each bind gives the row's inner list a fresh layout manager and a fresh
 * inner adapter.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talraren.p406.R
import com.talraren.p406.wizard.verifyplant.p436.AccessLogListItemViewModel

class AccessLogListItemAdapter(private val logList: List<AccessLogListItemViewModel>)
    : RecyclerView.Adapter<AccessLogListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.access_log_list_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = logList[position].header

        val recyclerViewDetails = holder.recyclerView
        recyclerViewDetails.layoutManager = LinearLayoutManager(recyclerViewDetails.context)
        recyclerViewDetails.adapter = AccessLogListSubItemAdapter(logList[position].details)
        // Keeps the inner list from scrolling on its own, so scroll gestures go to the outer list.
        recyclerViewDetails.setNestedScrollingEnabled(false)
        // Tells the inner RecyclerView that adapter content changes do not change its own size.
        recyclerViewDetails.setHasFixedSize(true)
    }

    override fun getItemCount(): Int = logList.size


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The !! throws when the row is created if the layout lacks either id.
         */
        val textView: TextView = itemView.findViewById<TextView>(R.id.log_item_header_text)!!
        val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.logItemDetailsRecView)!!
    }
}
