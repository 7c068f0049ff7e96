/*
 * Shows the wizard step where the user picks the actuator devices for the group being created or
 * edited, then moves on to the next step. onViewCreated seeds the temporary actuator and command
 * lists from the saved group, sets up the toolbar and progress bar through the shared view model,
 * and hands the screen to Compose. Body picks a header and Devices builds a three-column grid from
 * the view model's groups, ambients and compatible devices. Device draws one tile from the current
 * temporary selection. Confirming may first show a one-time single-actuator warning before proceed
 * picks the next destination.
 */
package com.talraren.p406.wizard.groups.actuators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.getIconResource
import com.talraren.p406.databinding.GroupActuatorsFragmentBinding
import com.talraren.p406.extension.equalsIgnoreOrder
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.canBeAddedToGroup
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.groups.GroupsViewModel
import com.talraren.p406.wizard.groups.application_type.GroupType
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData
import com.talraren.p406.wizard.groups.composables.CircularCheckButton
import com.talraren.p406.wizard.groups.composables.Header

/**
 * Changes args.groupToAdd in place: the selection lives in its tempActuators, and the same object
 * is passed on to the next destination, so later steps see the edited lists.
 */
class GroupActuatorsFragment : WizardBaseFragment() {

    private var _binding: GroupActuatorsFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Belongs to the fragment instance, not the view, so it outlasts onDestroyView. It is set
     * after the first onViewCreated whether or not the seeding ran.
     */
    private var tempListsInitialized = false
    internal val args: GroupActuatorsFragmentArgs by navArgs()
    /**
     * Scoped to the nav_groups graph, so the toolbar, progress and single-actuator alert flag are
     * shared with the other wizard steps.
     */
    internal val viewModel: GroupsViewModel by navGraphViewModels(R.id.nav_groups)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GroupActuatorsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The working lists start from the saved group, so the done check below compares against
        // an unchanged selection. A view recreated for this fragment (back from the controllers, a
        // restored state) keeps the selection made so far.
        if (!tempListsInitialized && savedInstanceState == null) {
            args.groupToAdd.tempActuators.clear()
            args.groupToAdd.tempActuators.addAll(args.groupToAdd.actuators)
            args.groupToAdd.tempCommands.clear()
            args.groupToAdd.tempCommands.addAll(args.groupToAdd.commands)
        }
        tempListsInitialized = true

        Utils.logFlow("GROUP TYPE : ${args.groupToAdd.groupType?.name}")

        // The five multi-radar types share one title. Every other type, including a null
        // groupType, gets the generic actuator title.
        val title = getString(when (args.groupToAdd.groupType) {
            GroupType.ONE_RADAR_AND_RELE -> R.string.group_rele_choice_toolbar_title
            GroupType.VARIOUS_MORE_RADAR_DETECTORS_ABSENCE,
            GroupType.VARIOUS_MORE_RADAR_DETECTORS_PRESENCE,
            GroupType.ACCESS_MORE_RADAR_DETECTORS_CROWDING,
            GroupType.ACCESS_MORE_RADAR_DETECTORS_PRESENCE,
            GroupType.LIGHTS_MORE_RADAR_DETECTORS -> R.string.group_more_radar_choice_toolbar_title
            else -> R.string.group_actuators_toolbar_title
        })

        viewModel.setToolbarInteractions(this)
        viewModel.setProgressValue(80)
        // Back is offered only when editing from details; done once the selection holds an actuator
        // and differs from the saved one, re-checked on each tick.
        viewModel.setToolbarModel(ToolbarModel(
            toolbarTitle = title,
            isVisBack = args.groupToAdd.isFromDetails,
            isVisConfirm = isDoneBtnClickable()
        ))

        viewModel.setProgressColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple))
        // The progress bar is hidden when editing from details, so the progress value is only
        // shown while a group is being created.
        binding.progressBar.setLifecycleOwner(viewLifecycleOwner); binding.progressBar.setViewModel(viewModel); binding.progressBar.root.isVisible = !args.groupToAdd.isFromDetails
        binding.toolbar.setLifecycleOwner(viewLifecycleOwner); binding.toolbar.setViewModel(viewModel)

        binding.composeView.setContent { Body() }
    }

    /**
     * Dropping the binding stops the fragment from keeping the destroyed view hierarchy alive.
     */
    override fun onDestroyView() { super.onDestroyView(); _binding = null }

    /**
     * Example: saved actuators {A, B} and temp {B, A} are equal ignoring order, so this is false.
     * Temp {A} gives true. An empty temp list always gives false, even if the saved group had
     * actuators.
     */
    internal fun isDoneBtnClickable() = args.groupToAdd.tempActuators.isNotEmpty() && !args.groupToAdd.tempActuators.equalsIgnoreOrder(args.groupToAdd.actuators)

    override fun onConfirmPressed() {
        super.onConfirmPressed()

        // The warning needs three things: exactly one selected actuator, the alert flag not yet
        // set, and a group type that asks for it. A null groupType makes the last test false, so
        // proceed runs straight away. On confirm the flag is saved only when the checkbox is
        // ticked, and proceed runs either way.
        if (args.groupToAdd.tempActuators.size == 1 && !viewModel.isSingleActuatorAlertSeen() && args.groupToAdd.groupType?.showSingleActuatorAlert() == true) {
            showChoiceActionComposeDialog(ChoiceActionData(titleRes = R.string.warning, messageRes = R.string.group_single_actuator_alert_message, confirmButtonLabelRes = R.string.btn_proceed, checkBoxLabelRes = R.string.group_single_actuator_alert_checkbox), onConfirm = { checkBoxSelected -> if (checkBoxSelected) { viewModel.setSingleActuatorAlertSeen(true) }; proceed() })
        } else { proceed() }
    }

    /**
     * Editing from details always goes to the configure-devices step. During creation, types with
     * no commands skip the controllers step. A null groupType fails the == true test and goes to
     * the controllers step with the source group type.
     */
    private fun proceed() {
        if (args.groupToAdd.isFromDetails) {
            navigate(GroupActuatorsFragmentDirections.actionGroupActuatorsToGroupConfigureDevices(args.groupToAdd))
        } else {
            if (args.groupToAdd.groupType?.hasNoCommands() == true) {
                navigate(GroupActuatorsFragmentDirections.actionGroupActuatorsToGroupConfigureDevices(args.groupToAdd))
            } else {
                navigate(GroupActuatorsFragmentDirections.actionGroupActuatorsToGroupControllers(args.groupToAdd, args.sourceGroupType))
            }
        }
    }

    @Composable
    private fun Body() {
        Box {
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.colorPrimary)))
            {
                // The header text depends on both the group type and on whether an existing group
                // is being modified, using the same type buckets as the toolbar title.
                val headerTxt = when (args.groupToAdd.groupType) {
                    GroupType.ONE_RADAR_AND_RELE -> if (args.groupToAdd.isFromDetails) R.string.groups_actuators_rele_modify_header else R.string.groups_actuators_rele_header
                    GroupType.VARIOUS_MORE_RADAR_DETECTORS_ABSENCE,
                    GroupType.VARIOUS_MORE_RADAR_DETECTORS_PRESENCE,
                    GroupType.ACCESS_MORE_RADAR_DETECTORS_CROWDING,
                    GroupType.ACCESS_MORE_RADAR_DETECTORS_PRESENCE,
                    GroupType.LIGHTS_MORE_RADAR_DETECTORS -> if (args.groupToAdd.isFromDetails) R.string.groups_actuators_radar_modify_header else R.string.groups_actuators_radar_header
                    else -> if (args.groupToAdd.isFromDetails) R.string.groups_actuators_modify_header else R.string.groups_actuators_header
                }
                Header(headerTxt, R.color.darkPurple)

                // With a null groupType only the header is drawn and no device grid appears.
                args.groupToAdd.groupType?.let { Devices(it) }
            }
        }
    }

    @Composable
    private fun Devices(applicationType: GroupType) {
        val allGroups by viewModel.groups.collectAsState()
        val ambients by viewModel.ambients.collectAsState()
        // Compatibility is asked for against a copy of the saved actuators, not the temporary
        // selection, so editing the selection does not change the arguments of this call.
        val allowedApptypes by viewModel.getCompatibleActuators(applicationType, args.groupToAdd.actuators.toList()).collectAsState()
        // Remembered across recompositions. It starts from the unicast addresses in tempActuators
        // and is passed to devicesGridContent along with this fragment.
        val tempActuatorsSet = remember { mutableStateOf(args.groupToAdd.tempActuators.map { it.unicast_address }) }

        LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 35.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            devicesGridContent(
                allowedApptypes = allowedApptypes,
                fragment = this@GroupActuatorsFragment,
                allGroups = allGroups,
                ambients = ambients,
                tempActuatorsSet = tempActuatorsSet
            )
        }
    }

    /**
     * Infix and/or on Boolean have equal precedence, evaluate left to right and do not
     * short-circuit. So enabled means (compatible and under the limit) or selected. Example: with
     * the limit reached, an unselected device is disabled, but a selected one stays enabled so it
     * can be deselected.
     */
    @Composable
    internal fun Device(device: DeviceMesh, actuatorsCount: Int, onClick: () -> Unit, onDisableClick: () -> Unit) {
        val isApptypeCompatible = device.canBeAddedToGroup()
        // a group takes at most 16 actuators
        val isActuatorsRemaining = actuatorsCount < Constants.MAX_DEVICES_IN_GROUP
        // Selection is read from tempActuators itself, matched by unicast address, not from the
        // remembered address list.
        val isSelected = args.groupToAdd.tempActuators.any { it.unicast_address == device.unicast_address }
        CircularCheckButton(
            paddingValues = PaddingValues(vertical = 20.dp, horizontal = 0.dp),
            icon = device.apptype.getIconResource(), text = device.name,
            solid = true,
            isSelected = isSelected, enabled = isApptypeCompatible and isActuatorsRemaining or isSelected,
            onClick = onClick, onDisableClick = onDisableClick,
        )
    }

}
