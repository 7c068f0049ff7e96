/*
 * Adapter for the detail entries of one access-log group. Each row, inflated from
 * access_log_list_item_details, shows only the entry's infoString. The list is fixed at
 * construction, and getItemCount reports its size.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talraren.p406.R
import com.talraren.p406.wizard.verifyplant.p436.AccessLogListSubItemViewModel

class AccessLogListSubItemAdapter(private val detailList: List<AccessLogListSubItemViewModel>)
    : RecyclerView.Adapter<AccessLogListSubItemAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.access_log_list_item_details, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = detailList[position].infoString
    }

    override fun getItemCount(): Int  = detailList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The !! throws when the holder is built if the layout lacks this id.
         */
        val textView: TextView = itemView.findViewById<TextView>(R.id.log_item_details_text)!!
    }
}
