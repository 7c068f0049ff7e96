/*
 * Shows the actions available for one group, which arrives through navigation arguments, by
 * drawing a Compose grid inside a view-binding layout. onViewCreated first sets up the
 * GroupsViewModel, which is scoped to the nav_groups graph: it registers the toolbar listener and
 * sets the progress value, the toolbar model and the progress drawable. It then binds the progress
 * bar and toolbar to that view model and only then sets the Compose content. Content turns
 * args.group into a GroupToAdd through a view-model flow, and every navigating button passes that
 * converted value on. Delete opens a confirmation dialog and marks the operation before it
 * navigates.
 */
package com.talraren.p406.wizard.groups.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.databinding.GroupDetailsFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.groups.GroupToAdd
import com.talraren.p406.wizard.groups.GroupsViewModel
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData
import com.talraren.p406.wizard.groups.composables.CircleButton
import com.talraren.p406.wizard.groups.composables.Header

class GroupDetailsFragment : WizardBaseFragment() {

    private var _binding: GroupDetailsFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the nav_groups graph, so the toolbar and progress state set here lives in the same
     * instance that other destinations of that graph obtain.
     */
    private val viewModel: GroupsViewModel by navGraphViewModels(R.id.nav_groups)
    private val args: GroupDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GroupDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model keeps a reference to this fragment as its toolbar listener.
        viewModel.toolbarInteractions = this
        viewModel.setProgressValue(100)
        // The title is the group name; the five flags are passed positionally to ToolbarModel.
        viewModel.setToolbarModel(ToolbarModel(args.group.name, false, false, false, false, true))
        viewModel.progressColor =
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)

        // The view lifecycle owner, rather than the fragment, lets binding observers stop when the
        // view is destroyed while the fragment lives on.
        binding.progressBar.setLifecycleOwner(viewLifecycleOwner)
        binding.progressBar.viewModel = viewModel
        binding.toolbar.setLifecycleOwner(viewLifecycleOwner)
        binding.toolbar.viewModel = viewModel
        binding.composeView.setContent {
            Body()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the fragment can outlive its view while on the back stack.
        _binding = null
    }

    @Composable
    private fun Body() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.colorPrimary)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Header(R.string.group_details_header)
            Content()
        }
    }

    @Composable
    private fun Content() {
        // Collected against the fragment lifecycle; every button reads it through ?.let, so taps
        // do nothing while the value is null.
        val groupToAdd by viewModel.groupToGroupToAddAsync(
            args.group
        ).collectAsStateWithLifecycle(lifecycle = lifecycle)

        // The grid has three fixed columns. Radar groups get three buttons (modify, handle,
        // delete) in one row; other groups get four, so delete wraps to a second row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 35.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            item {
                CircleButton(
                    icon = R.drawable.ic_edit_white_24dp,
                    text = stringResource(R.string.modify_label),
                    onClick = {
                        groupToAdd?.let {
                            navigate(
                                GroupDetailsFragmentDirections.actionGroupDetailsToGroupDetailsEdit(
                                    it
                                )
                            )
                        }
                    }, background = R.color.listItemIconBackground
                )
            }
            item {
                // Radar app types get the radar label and icon. Remote_Actuator_OnOff keeps the
                // actuator icon but uses the relay label. Every other type gets the actuator label
                // and icon.
                val (textLabel, iconDrawable) = if (ApplicationType.allRadarAppTypes.contains(args.group.appType)) {
                    Pair(
                        R.string.group_details_handle_radars,
                        R.drawable.ic_modify_group_radar
                    )
                } else if (args.group.appType == ApplicationType.Remote_Actuator_OnOff) {
                    Pair(
                        R.string.group_details_handle_rele,
                        R.drawable.ic_group_details_handle_actuators
                    )
                } else {
                    Pair(
                        R.string.group_details_handle_actuators,
                        R.drawable.ic_group_details_handle_actuators
                    )
                }
                // Whatever the label, this button always navigates to the group actuators
                // destination.
                CircleButton(
                    icon = iconDrawable,
                    text = stringResource(textLabel),
                    onClick = {
                        groupToAdd?.let {
                            navigate(
                                GroupDetailsFragmentDirections.actionGroupDetailsToGroupActuators(
                                    it
                                )
                            )
                        }
                    }, background = R.color.listItemIconBackground
                )
            }
            // Radar groups have no IoT controllers button
            if (!ApplicationType.allRadarAppTypes.contains(args.group.appType)) {
                item {
                    // This destructuring is ordered (icon, text), unlike the (text, icon) pair
                    // above. For Remote_Actuator_OnOff the button shows the single-radar icon and
                    // label, yet it still navigates to the IoT controllers destination.
                    val (iconDrawable, textLabel) = if (args.group.appType == ApplicationType.Remote_Actuator_OnOff) {
                        Pair(R.drawable.ic_modify_group_radar,
                            R.string.group_details_handle_single_radar)
                    } else {
                        Pair(R.drawable.ic_group_details_handle_iot_commands,
                            R.string.group_details_handle_iot_commands)
                    }
                    CircleButton(
                        icon = iconDrawable,
                        text = stringResource(textLabel),
                        onClick = {
                            groupToAdd?.let {
                                navigate(
                                    GroupDetailsFragmentDirections.actionGroupDetailsToGroupIotControllers(
                                        it
                                    )
                                )
                            }
                        }, background = R.color.listItemIconBackground
                    )
                }
            }
            item {
                // The delete button uses the delete colour as its background; every other button
                // uses the list icon background.
                CircleButton(
                    icon = R.drawable.ic_delete_white,
                    text = stringResource(R.string.group_details_delete),
                    onClick = {
                        showChoiceActionComposeDialog(
                            ChoiceActionData(
                                titleRes = R.string.group_details_delete_warning,
                                messageRes = R.string.group_details_delete_message
                            ),
                            onConfirm = {
                                groupToAdd?.let {
                                    // Sets DELETE on the collected GroupToAdd instance itself, so
                                    // the configure-devices destination receives the group with
                                    // that operation.
                                    it.operation = GroupToAdd.GroupOperation.DELETE
                                    navigate(
                                        GroupDetailsFragmentDirections.actionGroupDetailsToGroupConfigureDevices(
                                            it
                                        )
                                    )
                                }
                            }
                        )
                    }, background = R.color.customButtonDeleteBase
                )
            }
        }
    }
}
