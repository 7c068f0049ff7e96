/*
 * RecyclerView holder that keeps the data binding whose root it wraps.
 */
package com.talraren.p406.wizard.generic

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBoundViewHolder<out T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
