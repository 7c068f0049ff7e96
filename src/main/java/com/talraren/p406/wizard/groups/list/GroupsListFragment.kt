/*
 * Shows the wizard's groups list screen, which combines a view-binding layout and a Compose view.
 * The layout's toolbar and progress bar are data-bound to a GroupsViewModel shared across the
 * nav_groups graph. The Compose view draws a header and a three-column grid of groups.
 * onViewCreated first configures the shared view model (toolbar title, progress 100, white
 * progress drawable), then binds the views and sets the Compose content. Groups collects the
 * groups and ambients flows, rebuilds a list pairing each group with the devices its commands
 * resolve to, and passes everything to groupItems.
 */
package com.talraren.p406.wizard.groups.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.Group
import com.talraren.p406.data.model.getGroupIconResource
import com.talraren.p406.databinding.GroupsListFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.groups.GroupsViewModel
import com.talraren.p406.wizard.groups.composables.CircleButton
import com.talraren.p406.wizard.groups.composables.ColoredRoundedButton
import com.talraren.p406.wizard.groups.composables.Header
import kotlinx.coroutines.launch

class GroupsListFragment : WizardBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: GroupsListFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the nav_groups back-stack entry, so other fragments in that graph get the same
     * instance; the factory runs only when that instance is first created.
     */
    private val viewModel: GroupsViewModel by navGraphViewModels(R.id.nav_groups) {
        GroupsViewModel.GroupsViewModelFactory(
            requireActivity().application,
            ProgressModel(100, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white))
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GroupsListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These setters write shared state, so each screen of the graph resets the toolbar and
        // progress to its own values when its view appears.
        viewModel.setToolbarInteractions(this)
        viewModel.setProgressValue(100)
        viewModel.setToolbarModel(ToolbarModel(getString(R.string.groups_list_toolbar_title)))
        viewModel.setProgressColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white))

        // Using viewLifecycleOwner rather than the fragment stops the bindings from observing
        // after the view is destroyed while the fragment lives on.
        binding.progressBar.setLifecycleOwner(viewLifecycleOwner)
        binding.progressBar.setViewModel(viewModel)
        binding.toolbar.setLifecycleOwner(viewLifecycleOwner)
        binding.toolbar.setViewModel(viewModel)
        binding.composeView.setContent {
            Body()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    @Composable
    private fun Body() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.colorPrimary)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Header(R.string.groups_list_header)
            Groups()
        }
    }

    @Composable
    fun AddGroup(groups: List<Group>) {
        // The click handler receives the groups currently shown, together with this fragment.
        CircleButton(
            PaddingValues(20.dp),
            R.drawable.ic_item_type_add,
            stringResource(R.string.add_label),
            onClick = { onAddGroupClick(groups, this@GroupsListFragment) }
        )
    }

    /**
     * One grid entry: a group together with the devices resolved from its commands.
     */
    data class GroupList(
        val group: Group,
        val commands: List<DeviceMesh> = listOf()
    )

    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable
    private fun Groups() {
        val groups by viewModel.groups.collectAsState()
        val ambients by viewModel.ambients.collectAsState()
        /**
         * Survives recomposition but is rebuilt by the effect below whenever groups changes.
         */
        val commandsState = remember { mutableStateListOf<GroupList>() }
        // Resolve the devices of each group's commands and collect them for the grid
        LaunchedEffect(groups) {
            // The effect restarts when groups changes, cancelling the previous run and its child
            // launches, so the list must be cleared to avoid stale or duplicate entries.
            commandsState.clear()
            groups.forEach {
                // Each group resolves in its own child coroutine, so entries are added in
                // completion order, which can differ from the order of groups.
                launch {
                    val devices = viewModel.getDevicesByUnicastAddress(it.commands)
                    commandsState.add(GroupList(it, devices))
                }
            }
        }
        /**
         * Providing null turns off the overscroll effect for the grid.
         */
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 35.dp),
                    reverseLayout = false,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Receives the raw groups and ambients along with the resolved list, which may
                    // still be filling in.
                    groupItems(this@GroupsListFragment, groups, ambients, commandsState)
                }
        }
    }

    /**
     * Renders one group button whose icon depends on both its app type and its resolved devices.
     */
    @Composable
    fun Group(group: Group, commands: List<DeviceMesh>) {
        // The first callback opens the group's details; the second opens the debug details only
        // when called with pressed set to true.
        ColoredRoundedButton(
            PaddingValues(0.dp),
            group.appType.getGroupIconResource(commands),
            group.name,
            true,
            { navigate(GroupsListFragmentDirections.actionGroupsToGroupDetails(group)) },
            { pressed -> if (pressed) navigate(GroupsListFragmentDirections.actionGroupsToGroupDebugDetails(group)) }
        )
    }
}
