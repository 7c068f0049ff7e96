/*
 * Lets the user choose controller devices for a group as a step of the group wizard. On first view
 * creation, onViewCreated copies the group's committed commands and actuators into its temp lists.
 * It then sets the toolbar and progress bar through the GroupsViewModel shared by the navigation
 * graph and hosts a Compose grid. Devices lists the compatible controllers and toggles entries of
 * groupToAdd.tempCommands by unicast address, while Device decides whether each tile is selected
 * and enabled. Confirming passes the same groupToAdd object, temp selection included, to the
 * device configuration step.
 */
package com.talraren.p406.wizard.groups.iot_controllers

import android.content.Context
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
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.getIconResource
import com.talraren.p406.databinding.GroupControllersFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.canBeAddedToGroup
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.groups.GroupsViewModel
import com.talraren.p406.wizard.groups.application_type.GroupType
import com.talraren.p406.wizard.groups.composables.CircularCheckButton
import com.talraren.p406.wizard.groups.composables.Header
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class GroupControllersFragment : WizardBaseFragment(), HasAndroidInjector {

    private var _binding: GroupControllersFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The fragment instance can outlive its view, so this flag stops a recreated view from
     * appending the committed lists into the temp lists a second time.
     */
    private var tempListsInitialized = false

    internal val args: GroupControllersFragmentArgs by navArgs()
    /**
     * Scoped to the nav_groups graph, so every wizard step in that graph shares this instance and
     * its toolbar and progress state.
     */
    private val viewModel: GroupsViewModel by navGraphViewModels(R.id.nav_groups)

    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GroupControllersFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The copy runs only for a fresh fragment whose first view is created without saved state;
        // a restored or recreated view keeps the temp lists as they are.
        if (!tempListsInitialized && savedInstanceState == null) {
            args.groupToAdd.tempCommands.addAll(args.groupToAdd.commands)
            args.groupToAdd.tempActuators.addAll(args.groupToAdd.actuators)
        }
        // Set unconditionally, so even a restored fragment never copies on later view recreations.
        tempListsInitialized = true

        Utils.logFlow("GROUP TYPE : ${args.groupToAdd.groupType?.name}")

        viewModel.setToolbarInteractions(this)
        viewModel.setProgressValue(100)

        // Back is shown only when not editing from details and groupType explicitly reports false
        // for hasSingleCommand; a null groupType yields null == false, which is false, so back
        // stays hidden.
        viewModel.setToolbarModel(
            ToolbarModel(
                toolbarTitle = if (args.groupToAdd.groupType == GroupType.ONE_RADAR_AND_RELE)
                    getString(R.string.group_radar_choice_toolbar_title)
                else getString(R.string.group_controllers_toolbar_title),
                isVisClose = args.groupToAdd.isFromDetails,
                isVisBack = !args.groupToAdd.isFromDetails && args.groupToAdd.groupType?.hasSingleCommand() == false,
                isVisConfirm = true,
            )
        )

        viewModel.setProgressColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_progress_bar_purple
            )
        )

        // The wizard progress bar is hidden when the screen is opened from group details to modify
        // an existing group.
        binding.progressBar.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@GroupControllersFragment.viewModel
        }.root.isVisible = !args.groupToAdd.isFromDetails


        binding.toolbar.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@GroupControllersFragment.viewModel
        }

        binding.composeView.setContent {
            Body()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    @Composable
    private fun Body()
    {
        Box(contentAlignment = Alignment.TopStart)
        {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.colorPrimary)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Header(
                    if (args.groupToAdd.isFromDetails) R.string.groups_controllers_modify_header
                    else R.string.groups_controllers_header,
                    R.color.darkPurple
                )
                // With no group type, only the header is drawn and no devices are listed.
                args.groupToAdd.groupType?.let {
                    Devices(
                        type =  it,
                    )
                }
            }
        }
    }

    @Composable
    private fun Devices(
        type: GroupType,
    )
    {
        val groups by viewModel.groups.collectAsState()
        val list by viewModel.ambients.collectAsState()
        // Compatibility is computed from the committed commands and the source group type, not
        // from the temp selection, so toggling tiles does not change which controllers appear.
        val compatibleControllers by viewModel.getCompatibleControllers(
            type,
            args.groupToAdd.commands.toList(),
            args.sourceGroupType
        ).collectAsState()

        // tempCommands is a plain list that Compose cannot observe; this state holds a copy of its
        // addresses so that reassigning it triggers recomposition.
        var lightsSelectedForScene by remember {
            mutableStateOf(args.groupToAdd.tempCommands.map { it.unicast_address })
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 35.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            items(compatibleControllers) { mesh ->
                Device(
                    mesh,
                    lightsSelectedForScene.size,
                    onClick = {
                        val tempCommands = args.groupToAdd.tempCommands
                        if (tempCommands.any { it.unicast_address == mesh.unicast_address }) {
                            // removeAll drops every entry with this address, so any duplicates are
                            // deselected in one tap.
                            tempCommands.removeAll { it.unicast_address == mesh.unicast_address }
                        } else {
                            tempCommands.add(mesh)
                        }
                        lightsSelectedForScene = tempCommands.map { it.unicast_address }
                    },
                    onException = {}
                )
            }
        }
    }

    /**
     * Draws one controller tile; the selection count passed in is what recomposes the tiles when
     * the selection changes.
     */
    @Composable
    internal fun Device(
        mesh: DeviceMesh,
        controllersCount: Int,
        onClick: () -> Unit,
        onException: () -> Unit,
    )
    {
        // For example, once the selection count reaches MAX_DEVICES_IN_GROUP, every unselected
        // tile becomes disabled, and devices that fail canBeAddedToGroup are disabled regardless
        // of the count.
        val isEnabled = mesh.canBeAddedToGroup()
                && controllersCount < Constants.MAX_DEVICES_IN_GROUP
        // Selection is read straight from tempCommands by unicast address, matching how the click
        // handler adds and removes entries.
        val selected = args.groupToAdd.tempCommands.any { it.unicast_address == mesh.unicast_address }

        // A selected device stays enabled so that it can be deselected
        CircularCheckButton(
            paddingValues = PaddingValues(horizontal = 0.dp, vertical = 20.dp),
            icon = mesh.apptype.getIconResource(),
            text = mesh.name,
            solid = true,
            isSelected = selected,
            enabled = isEnabled || selected,
            onClick = onClick,
            onDisableClick = onException
        )
    }

    /**
     * The temp selection travels inside groupToAdd to the next step; this screen does not write it
     * back into commands.
     */
    override fun onConfirmPressed() {
        super.onConfirmPressed()

        navigate(
            GroupControllersFragmentDirections.actionGroupControllersToGroupConfigureDevices(
                args.groupToAdd
            )
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before the rest of
        // the fragment lifecycle uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Exposes the injected dispatcher so Dagger Android can inject fragments that ask this
     * fragment for an injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
