/*
 * Edits one day's temperature schedule on a circular interval widget and shares the
 * activity-scoped programming view model with the time-selection and helper screens. onViewCreated
 * wires the toolbar, the three temperature buttons and the start/end labels, then hands the widget
 * to the view model. initDailyProgram loads the selected item's temperature list and keeps a
 * snapshot of it. The widget reports each selection through onIntervalChange, which posts the time
 * labels, and the T buttons turn the current selection into hour frames. Close restores the
 * snapshot and confirm reposts the items; both reset the labels.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.detailprogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.databinding.ThermoregulationProgrammingDetailFragmentBinding
import com.talraren.p406.utils.customviews.CustomIntervalCircleColors
import com.talraren.p406.utils.customviews.HourFrame
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationDaysOfWeek
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class ThermoregulationProgrammingDetailFragment: WizardDialogBaseFragment(), CustomIntervalCircleColors.CustomIntervalCircleListener {

    private lateinit var mBinding: ThermoregulationProgrammingDetailFragmentBinding
    private lateinit var mViewModel: ThermoregulationProgrammingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ThermoregulationProgrammingDetailFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            toolbar = mBinding.toolbar,
            title = getString(R.string.thermo_feature_schedule),
            leftBtn = LeftButton.CLOSE
        )

        val activityViewModel = ViewModelProvider(requireActivity())[ThermoregulationProgrammingViewModel::class.java]
        mViewModel = activityViewModel
        mBinding.viewModel = activityViewModel
        // The view model keeps a reference to the widget, and onDestroyView sets it back to null
        // so no destroyed view stays reachable from the activity-scoped model.
        activityViewModel.dailyProgram = mBinding.dailyProgram

        mBinding.message.setOnClickListener {
            onTellMeHowClick()
        }

        mBinding.t1Btn.setOnClickListener {
            onAssignTemperature("T1")
        }

        mBinding.t2Btn.setOnClickListener {
            onAssignTemperature("T2")
        }

        mBinding.t3Btn.setOnClickListener {
            onAssignTemperature("T3")
        }

        val message = getMessage()
        activityViewModel.setMessage(message, requireActivity().application, true)

        mBinding.layoutStart.setOnClickListener {
            // Both labels hold the default value until the widget reports a non-empty interval, so
            // the selection screen opens only after something has been selected; isStartSelection
            // tells the shared view model which end to edit.
            if (mViewModel.startTime.value == mViewModel.defaultValueTime || mViewModel.endTime.value == mViewModel.defaultValueTime) return@setOnClickListener

            mViewModel.isStartSelection = true
            navigate(ThermoregulationProgrammingDetailFragmentDirections.actionThermoregulationProgrammingDetailFragmentToThermoregulationProgrammingSelectionFragment())
        }

        mBinding.layoutEnd.setOnClickListener {
            if (mViewModel.startTime.value == mViewModel.defaultValueTime || mViewModel.endTime.value == mViewModel.defaultValueTime) return@setOnClickListener

            mViewModel.isStartSelection = false
            navigate(ThermoregulationProgrammingDetailFragmentDirections.actionThermoregulationProgrammingDetailFragmentToThermoregulationProgrammingSelectionFragment())
        }

        initDailyProgram()
    }

    override fun onDestroyView() {
        mViewModel.dailyProgram = null
        super.onDestroyView()
    }

    private fun resetTimeLabels() {
        mViewModel.startTime.postValue(mViewModel.defaultValueTime)
        mViewModel.endTime.postValue(mViewModel.defaultValueTime)
    }

    private fun initDailyProgram() {
        val selectedItem = mViewModel.selectedItem
        // selectedItem must be set before this screen opens, or the !! throws.
        mBinding.dailyProgram.setValues(selectedItem!!.temperatureList)
        mBinding.dailyProgram.setListener(this)

        setStartConfiguration()
    }

    private fun onAssignTemperature(temp: String) {
        val values: ArrayList<HourFrame> = ArrayList()
        val selection = mBinding.dailyProgram.getSelection()
        if (selection.isNull()) return

        val valueStep = mBinding.dailyProgram.valueStep
        var tmp = selection.startValue!!
        // The count includes both ends: with step 30, start 60 and end 180 it is (180-60+30)/30 =
        // 5 frames, at 60, 90, 120, 150 and 180.
        val count = (selection.endValue!! - tmp + valueStep) / valueStep
        for (i in 0 until count) {
            val frame = HourFrame(temp, tmp)
            values.add(frame)
            tmp += valueStep
        }

        // The confirm button appears only after a temperature has been assigned.
        setToolbarButton(
            rightBtn = RightButton.CONFIRM
        )

        mViewModel.setValues(values)
        mBinding.dailyProgram.refresh()
        resetTimeLabels()
    }

    private fun setStartConfiguration() {
        // New HourFrame objects are built, so the snapshot that onClosePressed restores is made of
        // separate frames from the item's list.
        val list: ArrayList<HourFrame> = ArrayList()
        val selectedItem = mViewModel.selectedItem
        selectedItem!!.temperatureList.forEach {
            val frame = HourFrame(it.temp, it.hour)
            list.add(frame)
        }
        mViewModel.startConfiguration = list
    }

    fun getMessage(): String {
        if (mViewModel.selectedItem != null) {
            // A missing weekday falls back to Sunday. A non-empty groupedList uses the view
            // model's grouped message, otherwise the day header is formatted with the day name,
            // and an empty string is returned when no item is selected.
            val day = mViewModel.selectedItem!!.typeWeek ?: ThermoregulationDaysOfWeek.SUNDAY
            val dayName = getString(day.dayFullName)

            return if (mViewModel.selectedItem!!.groupedList.isNotEmpty()) {
                mViewModel.getGroupedMessage(
                    mViewModel.selectedItem!!,
                    true
                )
            } else {
                getString(R.string.thermo_dailyschedule_header).format(dayName)
            }
        }
        return ""
    }

    fun onTellMeHowClick() {
        navigate(ThermoregulationProgrammingDetailFragmentDirections.actionThermoregulationProgrammingDetailFragmentToThermoregulationHelperFragment(true))
    }

    override fun onIntervalChange(interval: CustomIntervalCircleColors.IntervalSelection) {
        var startTime = mViewModel.defaultValueTime
        var endTime = mViewModel.defaultValueTime

        if (!interval.isNull()) {
            var tmp = interval.startValue!!
            val valueStep = mBinding.dailyProgram.valueStep
            // The start label is shown one step before startValue. With step 30, startValue 90 and
            // endValue 180, the labels read 1:00 and 3:00.
            tmp -= valueStep
            val (startHour, startMinutes) = getHourAndMinutes(tmp)
            val (endHour, endMinutes) = getHourAndMinutes(interval.endValue!!)
            startTime = "%s:%s".format(startHour, startMinutes)
            endTime = "%s:%s".format(endHour, endMinutes)
        }

        // The defaults are posted when the interval is empty, so clearing the selection also
        // clears the labels.
        mViewModel.startTime.postValue(startTime)
        mViewModel.endTime.postValue(endTime)
    }

    private fun getHourAndMinutes(value: Int): Pair<String, String> {
        // Both branches give the whole hours of a minute count: 150 gives ("2", "30") and 120
        // gives ("2", "00"). Hours are not zero-padded.
        val minutes = value % 60
        return if (minutes == 0) {
            val hour = (value / 60)
            Pair(hour.toString(), "00")
        } else {
            val hour = (value - minutes) / 60
            Pair(hour.toString(), minutes.toString())
        }
    }

    override fun onClosePressed() {
        // Restores the values captured by setStartConfiguration, which drops every assignment made
        // on this screen.
        mViewModel.setValues(mViewModel.startConfiguration)
        resetTimeLabels()
        super.onClosePressed()
    }

    override fun onConfirmPressed() {
        resetTimeLabels()
        popBackStack()
        // Reposting the same items list notifies its observers even though the reference is
        // unchanged.
        mBinding.dailyProgram.setReselection(true)
        mViewModel.items.postValue(mViewModel.items.value!!)
    }
}
