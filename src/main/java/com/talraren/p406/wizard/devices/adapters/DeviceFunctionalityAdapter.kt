/*
 * Drives a RecyclerView list of device functionality rows, each bound through data binding to a
 * DeviceFunctionalityItemViewModel, with plus and minus buttons that step the value once on press
 * and then repeat, faster and faster, while held. The adapter keeps its own list: submitList only
 * stores it, and getItem and getItemCount read from it. On each bind it dims the min and max sides
 * at their thresholds and enables probe-threshold rows from the probe-config row's value. One
 * main-thread Handler and the shared counters currentRatio and incrementRatio drive the
 * hold-to-repeat, and releasing a button resets them and reruns the probe check.
 */
package com.talraren.p406.wizard.devices.adapters

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.talraren.p406.BR
import com.talraren.p406.R
import com.talraren.p406.databinding.ItemListFunctionalityBinding
import com.talraren.p406.wizard.devices.functionalities.DeviceFunctionalityItemViewModel
import com.talraren.p406.wizard.devices.functionalities.FUNCTIONALITY_MODE
import com.talraren.p406.wizard.generic.DataBoundListAdapter
import com.talraren.p406.wizard.generic.DataBoundViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeviceFunctionalityAdapter : DataBoundListAdapter<DeviceFunctionalityItemViewModel, ViewDataBinding>(
        object : DiffUtil.ItemCallback<DeviceFunctionalityItemViewModel>() {
            /**
             * Two rows count as the same row when they hold the same functionality; their contents
             * count as equal when only the current value matches.
             */
            override fun areItemsTheSame(oldItem: DeviceFunctionalityItemViewModel, newItem: DeviceFunctionalityItemViewModel): Boolean {
                return oldItem.func.value == newItem.func.value
            }

            override fun areContentsTheSame(oldItem: DeviceFunctionalityItemViewModel, newItem: DeviceFunctionalityItemViewModel): Boolean {
                return oldItem.value.value == newItem.value.value
            }
        }
) {
    // Kept so that each new checkProbeThreshold call cancels the previous coroutine if it has not
    // finished yet.
    private var updateUiJob: Job? = null
    internal var list: List<DeviceFunctionalityItemViewModel>? = ArrayList()
    // Accumulated step passed to increaseFast or decreaseFast while a button is held; it grows by
    // incrementRatio on each repeat tick and is reset to 0 on release.
    internal var currentRatio = 0
    // Example: ticks add 1 until currentRatio reaches 5 (LOW), then add 2 (7, 9, 11, 13, 15), then
    // add 5 once it reaches 15 (HIGH); window alarm release time rows keep adding 1.
    internal var incrementRatio = Delta.MINIMUM.value
    // Shared by every row, so removeCallbacksAndMessages(null) on any release clears all pending
    // repeats.
    internal var mFuncTouchHandler: Handler
    internal val FUNC_REPEAT_TIME = 100L

    public override fun getItem(position: Int): DeviceFunctionalityItemViewModel? {
        return list?.get(position)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<out ViewDataBinding>,
                                  position: Int) {
        lateinit var item: DeviceFunctionalityItemViewModel

        // Guards against a position beyond the stored list, which can differ from what the
        // RecyclerView last saw.
        if (position < itemCount) {
            item = getItem(position)!!

            // A probe-threshold row is enabled only while the probe-config row holds 3.0; with no
            // config row in the list, isEnabled is left unchanged.
            if (item.isProbeThreshold!=null) {
                val probeTh = list?.firstOrNull { it.func.value?.name == FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Config.name }
                probeTh?.let {
                    item.isEnabled.value = probeTh.value.value == 3.0
                }
            }

            when {
                // The window alarm release time row dims its max side at 780 or above or below -5,
                // ignoring maxThreshold; other rows dim it at enhancedThreshold when enhancedRange
                // is set, otherwise at maxThreshold.
                item.func.value!!.name == FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Release_Time_Min.name && (item.value.value as Number).toDouble() >= 780 -> {
                    item.maxAlphaVisibility.value = 0.4f
                }
                item.func.value!!.name == FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Release_Time_Min.name &&  (item.value.value as Number).toDouble() < -5 -> {
                    item.maxAlphaVisibility.value = 0.4f
                }
                else -> {
                    item.maxAlphaVisibility.value = if (item.value.value == (if (item.enhancedRange) item.func.value!!.enhancedThreshold else item.func.value!!.maxThreshold)) 0.4f else 1f
                }
            }

            // The min side dims only when the value equals minThreshold exactly.
            item.minAlphaVisibility.value = if (item.value.value == item.func.value!!.minThreshold) 0.4f else 1f

            bind(holder.binding, item)
            // Listeners are reattached on every bind, so they capture this bind's item and
            // position.
            setAutorepeatTouchListener(holder.binding, item, position)
            holder.binding.executePendingBindings()
        }
    }

    override fun bind(binding: ViewDataBinding,
                      item: DeviceFunctionalityItemViewModel) {
        binding.setVariable(BR.viewModel, item)
        binding.executePendingBindings()
    }

    fun setAutorepeatTouchListener(binding: ViewDataBinding, item: DeviceFunctionalityItemViewModel, position: Int) {
        //Plus
        if (binding is ItemListFunctionalityBinding) {
            binding.rlUp.setOnTouchListener( fun (view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        item.increase()
                        // The Unit payload marks this as a partial change to the same row.
                        notifyItemChanged(position, Unit)
                        // The first repeat fires after FUNC_REPEAT_TIME, and the runnable then
                        // reposts itself every 100 ms until a release removes it.
                        mFuncTouchHandler.postDelayed(object : Runnable {
                            override fun run() {
                                if (item.func.value!!.name != FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Release_Time_Min.name) {
                                    if (currentRatio == Ratio.LOW.value) incrementRatio = Delta.MEDIUM.value else if (currentRatio == Ratio.HIGH.value) incrementRatio = Delta.FAST.value
                                }
                                currentRatio += incrementRatio
                                item.increaseFast(currentRatio)
                                notifyItemChanged(position, Unit)
                                mFuncTouchHandler.postDelayed(this, FUNC_REPEAT_TIME)
                            }
                        }, FUNC_REPEAT_TIME)
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        // Release also covers CANCEL, so a gesture taken over by scrolling still
                        // stops the repeat and resets the acceleration.
                        checkProbeThreshold(item)
                        mFuncTouchHandler.removeCallbacksAndMessages(null)
                        currentRatio = 0
                        incrementRatio = Delta.MINIMUM.value
                    }
                }
                // Returning true consumes ACTION_DOWN, which is what lets the later UP or CANCEL
                // reach this listener.
                return true
            })
            binding.rlDown.setOnTouchListener ( fun (view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        item.decrease()
                        notifyItemChanged(position, Unit)
                        mFuncTouchHandler.postDelayed(object : Runnable {
                            override fun run() {
                                if (item.func.value!!.name != FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Release_Time_Min.name) {
                                    if (currentRatio == Ratio.LOW.value) incrementRatio = Delta.MEDIUM.value else if (currentRatio == Ratio.HIGH.value) incrementRatio = Delta.FAST.value
                                }
                                currentRatio += incrementRatio
                                item.decreaseFast(currentRatio)
                                notifyItemChanged(position, Unit)
                                mFuncTouchHandler.postDelayed(this, FUNC_REPEAT_TIME)
                            }
                        }, FUNC_REPEAT_TIME)
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        // Same release handling as the plus button, in a different order; the
                        // reset values are identical either way.
                        checkProbeThreshold(item)
                        currentRatio = 0
                        incrementRatio = Delta.MINIMUM.value
                        mFuncTouchHandler.removeCallbacksAndMessages(null)
                    }
                }
                return true
            })
        }
    }

    // Values of currentRatio at which the step per tick switches to MEDIUM and then to FAST.
    enum class Ratio(val value: Int) {
        LOW(5),
        HIGH(15)
    }
    enum class Delta(val value: Int) {
        MINIMUM(1),
        MEDIUM(2),
        FAST(5)
    }

    // Runs only for probe-config rows: in the item's viewModelScope it sets the probe-threshold
    // row's isEnabled to whether this config equals 3.0, and only if that flag changed, it
    // notifies every row whose functionality matches.
    private fun checkProbeThreshold(item: DeviceFunctionalityItemViewModel?) {
        item?.let {
            if (item.isProbeConfig!=null) {
                with(updateUiJob) {
                    this?.cancel()
                    updateUiJob = item.viewModelScope.launch {
                        val probeTh = item.value.value == 3.0
                        list?.let {
                            val probe_th = list?.firstOrNull { it.func.value?.name == FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Threshold.name }
                            probe_th?.let {
                                if (probe_th.isEnabled.value != probeTh) {
                                    probe_th.isEnabled.value = probeTh
                                    (0..list?.size!!.minus(1)).forEach { i ->
                                        if (getItem(i)?.func?.value?.name == probe_th.func.value?.name) notifyItemChanged(i, Unit)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // All rows share the single item_list_functionality layout, whatever viewType is.
    override fun createBinding(parent: ViewGroup,
                               viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_list_functionality, parent, false)
    }


    // Stores the list reference without diffing or calling any notify method.
    override fun submitList(list: List<DeviceFunctionalityItemViewModel>?) {
        this.list = list
    }

    init {
        // The main looper makes the repeat runnables run on the UI thread, where notifyItemChanged
        // is called.
        mFuncTouchHandler = Handler(Looper.getMainLooper())
    }
}
