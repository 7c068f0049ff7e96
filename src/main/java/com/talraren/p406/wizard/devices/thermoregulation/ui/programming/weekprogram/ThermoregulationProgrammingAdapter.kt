/*
 * Drives a data-bound list of ProgrammingItemViewModel rows by inflating item_programming and
 * handing each item to the layout and to its circle view. DiffUtil identifies rows by dayOfWeek
 * and rebinds a row when its temperatureList changes. The adapter also acts as an
 * ItemTouchHelperAdapter: hover events are only logged, and a selection from one position onto
 * another is reported to the registered listener as a copy request from source to target.
 * setProgrammingAdapterListener has to run before any selection event, because the callback is
 * lateinit.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.weekprogram

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper

import com.talraren.p406.R
import com.talraren.p406.databinding.ItemProgrammingBinding
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ItemTouchHelperAdapter
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ProgrammingItemViewModel
import com.talraren.p406.wizard.generic.DataBoundListAdapter

import timber.log.Timber

class ThermoregulationProgrammingAdapter(val context: Context) :
    DataBoundListAdapter<ProgrammingItemViewModel, ViewDataBinding>(
        diffCallback = object : DiffUtil.ItemCallback<ProgrammingItemViewModel>() {
            override fun areItemsTheSame(
                oldItem: ProgrammingItemViewModel,
                newItem: ProgrammingItemViewModel
            ): Boolean {
                // Identity is the day name alone, so two items with the same dayOfWeek count as
                // the same row even if typeWeek or grouping differ.
                return oldItem.dayOfWeek == newItem.dayOfWeek
            }

            override fun areContentsTheSame(
                oldItem: ProgrammingItemViewModel,
                newItem: ProgrammingItemViewModel
            ): Boolean {
                // Contents compare dayOfWeek and temperatureList, so an item whose temperatureList
                // changed under the same day is rebound.
                return oldItem.dayOfWeek == newItem.dayOfWeek &&
                    oldItem.temperatureList == newItem.temperatureList
            }
        }
    ), ItemTouchHelperAdapter {


    interface ProgrammingAdapterListener {
        fun onCopyProgramming(source: ProgrammingItemViewModel, target: ProgrammingItemViewModel)
    }

    // Reading this before setProgrammingAdapterListener throws
    // UninitializedPropertyAccessException, and onItemSelected is the method that reads it.
    private lateinit var callback: ProgrammingAdapterListener
    private var items: ArrayList<ProgrammingItemViewModel>? = null
    private var mTouchHelper: ItemTouchHelper? = null

    fun setProgrammingAdapterListener(callback: ProgrammingAdapterListener) {
        this.callback = callback
    }


    // attachToRoot is false so that the RecyclerView attaches the row itself.
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_programming, parent, false
        )
        return binding
    }

    override fun bind(binding: ViewDataBinding, item: ProgrammingItemViewModel) {

        // Any other binding type is left unbound rather than failing.
        if (binding is ItemProgrammingBinding) {
            binding.viewModel = item
            binding.circle.setValues(item.temperatureList)
        }
    }

    fun setItems(items: ArrayList<ProgrammingItemViewModel>) {
        this.items = items
    }

    fun setToucHelper(touchHelper: ItemTouchHelper) {
        mTouchHelper = touchHelper
    }

    // Hover callbacks only log the position at error level and change no state.
    override fun onItemHover(position: Int) {
        Timber.e("on itemOver posizione%s", position)
    }

    override fun onItemHoverFinish(position: Int) {
        Timber.e("on itemOverFinished posizione%s", position)
    }

    // Both rows come from the adapter's current list through getItem; the !! turn a null lookup
    // into a NullPointerException before the listener runs.
    override fun onItemSelected(sourcePosition: Int, targetPosition: Int) {
        val item = getItem(sourcePosition)
        val targetItem = getItem(targetPosition)
        callback.onCopyProgramming(item!!, targetItem!!)
    }
}
