/*
 * Lets the user pick a timezone for a plant and then submits it, as one step of a wizard dialog.
 * On view creation the view model gets its progress, toolbar and colour settings and is asked for
 * the plant's current timezone index. Its callback stores that name and only then puts the Compose
 * body on screen, so the list always opens with a preselected row. Tapping a row updates both
 * selectedTimeZone and the list's own state. Confirming either updates an existing plant's
 * timezone (home or recovery flow) or saves a new plant and moves on.
 */
package com.talraren.p406.wizard.timezone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.data.model.Timezone
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.databinding.TalrarenComposeDialogFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.groups.composables.Header
import timber.log.Timber
import java.net.UnknownHostException

class TimeZoneFragment : WizardDialogBaseFragment() {

    /**
     * Valid only while _binding is set; reading it before onCreateView runs throws because of the
     * !!.
     */
    private val binding get() = _binding!!
    /**
     * The currently chosen timezone name. It is null until the getPlantTimezone callback fills it,
     * is overwritten on every row tap, and is read by onConfirmPressed.
     */
    var selectedTimeZone: String? = null
    private val args by navArgs<TimeZoneFragmentArgs>()
    private var _binding: TalrarenComposeDialogFragmentBinding? = null
    /**
     * Timezone names for the phase2 gateway version. The !! throws when the fragment is
     * constructed if the map has no such key, and every index used in this class points into this
     * list.
     */
    private val timezones = Timezone.values[ExecuteGatt.GwVersion.phase2]!!
    /**
     * Scoped to the nav_plant graph, so destinations in that graph share one instance; the factory
     * block runs only when that instance is first created.
     */
    private val viewModel: TimeZoneViewModel by navGraphViewModels(R.id.nav_plant) {
        val progressBarColor = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.custom_progress_bar_white
        )
        // The maximum is 63 + 5 + 32 = 100.
        val progressModel = ProgressModel(63 + 5 + 32, progressBarColor)

        TimeZoneViewModel.TimezoneViewModelFactory(requireActivity().application, progressModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TalrarenComposeDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            toolbarInteractions = this@TimeZoneFragment
            setProgressValue(0)
            setToolbarModel(ToolbarModel(getString(R.string.timezone_title)))
            progressColor = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_progress_bar_white
            )
            // The green hint drawable is set only outside the home flow; from home the hint colour
            // is null.
            hintColor = if (!args.isFromHome)
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_hint_color_bar_green
                ) else
                null
        }


        binding.apply {
            progressBar.apply {
                setLifecycleOwner(viewLifecycleOwner)
                setViewModel(this@TimeZoneFragment.viewModel)
            }
            // The close button is shown only when opened from home.
            setupToolbar(
                toolbar,
                closeBtn = args.isFromHome && !args.isFromRecovery,
                confirmBtn = true
            )
            // The callback gets an index into timezones. This is the only place setContent is
            // called, so the Compose area stays empty until the view model answers.
            viewModel.getPlantTimezone(
                args.idPlant,
                timezones
            ) { tzIdx ->
                selectedTimeZone = timezones[tzIdx]
                composeView.setContent {
                    Body(timezoneIndex = tzIdx)
                }
            }
        }
    }

    /**
     * Puts the header above the scrolling list. The header's coloured text is whatever
     * selectedTimeZone holds when Body composes.
     */
    @Composable
    internal fun Body(timezoneIndex: Int) {

        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Header(
                    text = R.string.timezone_message,
                    coloredText = selectedTimeZone
                )

                TimeZoneList(
                    list = timezones,
                    timezoneIndex = timezoneIndex,
                    onSelection = { selectedTimeZone = it }
                )

            }

        }
    }

    @Composable
    private fun TimeZoneList(
        list: List<String>,
        timezoneIndex: Int,
        onSelection: (String) -> Unit
    ) {
        // A local helper so that row clicks and radio-button clicks run the same two steps: report
        // the choice to the caller first, then update the list's own selection state.
        fun onTimeZoneSelected(
            onSelection: (String) -> Unit,
            onChange: (String) -> Unit,
            selectedOption: String
        ) {
            onSelection(selectedOption)
            onChange(selectedOption)
        }

        val state = rememberLazyListState()
        // Keyed on list and timezoneIndex, so the selection resets to list[timezoneIndex] if
        // either changes. An index outside the list throws here. Destructuring yields the current
        // value and its setter.
        val (selectedOption, onOptionSelected) = remember(list, timezoneIndex) {
            mutableStateOf(list[timezoneIndex])
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            state = state
        ) {
            // The row and its radio button share one click handler, so tapping either one selects
            // the row. A row is checked when its name equals selectedOption, so duplicate names
            // would all show as checked.
            items(list) { timezone ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = timezone == selectedOption,
                            onClick = { onTimeZoneSelected(onSelection, onOptionSelected, timezone) }
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = timezone == selectedOption,
                        onClick = { onTimeZoneSelected(onSelection, onOptionSelected, timezone) }
                    )
                    Text(text = timezone)
                }
            }
        }

        // Bring the preselected timezone into view when the list is first shown
        LaunchedEffect(Unit) {
            state.scrollToItem(timezoneIndex)
        }
    }

    /**
     * The loading dialog is shown first, and each result path hides it. The home and recovery
     * flows act only when idPlant is present; the new-plant flow acts only when plantName is
     * present.
     */
    override fun onConfirmPressed() {
        showLoadingDialog()

        if (args.isFromRecovery || args.isFromHome) {
            args.idPlant?.let { idPlant ->
                viewModel.updateTimeZone(
                    idPlant,
                    selectedTimeZone,
                ) {
                    // On success, hiding the loading dialog and popping this screen both happen
                    // only inside the success dialog's callback.
                    if (it.isSuccess) {
                        this.showSuccessDialog {
                            hideLoadingDialog()
                            findNavController().popBackStack()
                        }
                    }
                    val e = it.exceptionOrNull()
                    e?.let {
                        // An UnknownHostException gets no error dialog; any other failure shows
                        // its message with mErrorDialogCB. In every failure case the loading
                        // dialog is then hidden.
                        if (e !is UnknownHostException)
                            this.showErrorDialog(
                                e.message,
                                mErrorDialogCB
                            )

                        this.hideLoadingDialog()
                    }
                }
            }
        } else {
            args.plantName?.let { plantName ->
                viewModel.savePlant(
                    plantName,
                    selectedTimeZone
                ) {
                    // Here the loading dialog is hidden before any error dialog is shown, and
                    // again an UnknownHostException produces no dialog.
                    val e = it.exceptionOrNull()
                    e?.let {
                        hideLoadingDialog()
                        if (e !is UnknownHostException)
                            this.showErrorDialog(
                                e.message,
                                mErrorDialogCB
                            )
                    }

                    if (it.isSuccess) {
                        // getOrThrow cannot throw here, because isSuccess was just checked.
                        this.plantSaved(it.getOrThrow())
                    }
                }
            }
        }
    }

    /**
     * Logs the new plant id. Once the success dialog's callback runs, it hides the loading dialog
     * and navigates to the ambients destination with the plant id and 0L.
     */
    fun plantSaved(plant: Plant) {
        Timber.w("PLANT CREATED: plantid=%s", plant.id)
        this.showSuccessDialog {
            this.hideLoadingDialog()

            try {
                navigate(
                    TimeZoneFragmentDirections.actionTimezoneFragmentToNavAmbients(
                        plant.id,
                        0L
                    )
                )
            } catch (e: Exception) {
                // Navigation exceptions are caught and printed, so a failed navigation leaves the
                // user on this screen instead of crashing.
                e.printStackTrace()
            }
        }
    }

}
