/*
 * Open RecyclerView view holder that only wraps the item view and adds no state.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseDeviceAndCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
