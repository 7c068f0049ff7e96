/*
 * Lets the user move either the start or the end time of the interval currently selected on a
 * daily program, in 20-minute steps, and writes the result back when confirmed. The view model is
 * scoped to the activity, so this screen reads dailyProgram and isStartSelection as left there by
 * earlier screens. init must run before any click: it fixes the bounds and the initial value from
 * the selection. The add and sub buttons then change minutes only within those bounds, setText
 * renders each change, and onConfirmPressed stores the value and pops back.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.detailprogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.databinding.ThermoregulationProgrammingSelectionFragmentBinding
import com.talraren.p406.utils.customviews.CustomIntervalCircleColors
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class ThermoregulationSetTimeFragment : WizardDialogBaseFragment() {
  private lateinit var mBinding: ThermoregulationProgrammingSelectionFragmentBinding

  private lateinit var mViewModel: ThermoregulationProgrammingViewModel

  private var dailyProgram: CustomIntervalCircleColors? = null
  private var intervalSelection: CustomIntervalCircleColors.IntervalSelection? = null

  private var isStart = true
  private var minValue = 0
  private var maxValue = 0
  private var minutes = 1000

  /**
   * stepValue is the number of minutes added or removed per click. sizeStep converts one step into
   * selection index units, so 480 minutes gives 480 / 20 * 5 = 120.
   */
  private val stepValue = 20
  private val sizeStep = 5

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = ThermoregulationProgrammingSelectionFragmentBinding.inflate(inflater)

    mBinding.lifecycleOwner = viewLifecycleOwner

    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    mViewModel = ViewModelProvider(
      requireActivity().viewModelStore,
      ThermoregulationProgrammingViewModel.Factory(
        requireActivity().application,
        ToolbarModel(
          getString(R.string.thermo_start_hour),
          isVisConfirm = true
        )
      )
    )[ThermoregulationProgrammingViewModel::class.java]

    isStart = mViewModel.isStartSelection
    val titleToolbar =
      if (isStart) getString(R.string.thermo_start_hour) else getString(R.string.thermo_end_hour)

    mBinding.toolbar.apply {
      setupToolbar(
        this,
        title = titleToolbar,
        leftBtn = LeftButton.CLOSE,
        rightBtn = RightButton.CONFIRM
      )
    }

    init()

    mViewModel.setDialogPermissionInteractions(this)

    mViewModel.toolbarTitle.value = if (!isStart) {
      getString(R.string.thermo_end_hour)
    } else {
      getString(R.string.thermo_start_hour)
    }
    mBinding.viewModel = mViewModel

    mBinding.subBtn.setOnClickListener {
      onSubClick()
    }

    mBinding.addBtn.setOnClickListener {
      onAddClick()
    }
  }

  private fun init() {
    dailyProgram = mViewModel.dailyProgram

    dailyProgram?.let { program ->
      intervalSelection = program.getSelection()

      intervalSelection?.let { intSel ->

        if (intSel.isNull()) return@let

        if (isStart) { // devo partire dalla start hour
          minValue = 0
          // The start time may go no higher than one step below the end. The label starts one step
          // below startValue, and confirming adds that step back, so if startValue is 500 the
          // label shows 480 and an unchanged confirm stores 500 again.
          maxValue = (intSel.endValue!! - stepValue)
          minutes = (intSel.startValue!! - stepValue)
        } else { // devo partire dalla end hour
          // The end time ranges from the current start up to 1440 minutes, which is 24 hours, and
          // starts at the stored endValue.
          minValue = intSel.startValue!!
          maxValue = 24 * 60
          minutes = intSel.endValue!!
        }

        setText()
      }
    }
  }

  private fun setText() {
    val hourAndMinutes = getHourAndMinutes(minutes)
    val text = String.format("%s:%s", hourAndMinutes.first, hourAndMinutes.second)
    mBinding.hourLabel.text = text
  }

  private fun onAddClick() {
    // Both bounds are inclusive, so with maxValue 1440 a value of 1420 can still reach 1440.
    if (minutes + stepValue <= maxValue) {
      minutes += stepValue
      setText()
    }
  }

  private fun onSubClick() {
    if (minutes - stepValue >= minValue) {
      minutes -= stepValue
      setText()
    }
  }

  /**
   * The minute value is split into hour and minute strings. For example, 540 gives "9" and "00",
   * while 545 gives "9" and "5", because only whole hours get the fixed "00".
   */
  private fun getHourAndMinutes(value: Int): Pair<String, String> {
    val hours: String
    val minutes: String

    if (value % 60 == 0) {
      hours = (value / 60).toString()
      minutes = "00"
    } else {
      val v = value % 60
      hours = ((value - v) / 60).toString()
      minutes = (v).toString()
    }
    return Pair(hours, minutes)
  }

  override fun onConfirmPressed() {
    dailyProgram?.let { program ->
      intervalSelection?.let { selection ->

        if (selection.isNull()) return@let

        if (isStart) {
          // The start index is derived from the shown minutes, while startValue gets the step back
          // that init removed.
          selection.start = (minutes / stepValue) * sizeStep
          selection.startValue = minutes + stepValue
        } else {
          selection.end = (minutes / stepValue) * sizeStep
          selection.endValue = minutes
        }

        // The updated selection is written back to the program shared through the view model, and
        // only then does the dialog close.
        program.setSelection(selection)
        onClosePressed()
      }
    }
  }

  /**
   * Closing without confirming drops the change, because minutes is held only in this fragment.
   */
  override fun onClosePressed() {
    popBackStack()
  }
}
