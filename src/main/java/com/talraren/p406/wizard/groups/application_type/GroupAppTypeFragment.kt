/*
 * Shows one level of a group-type picker in the groups wizard, either opening a deeper level or,
 * for a final type, saving it on the group from the navigation arguments and moving to the
 * actuators step. The progress bar and toolbar in the binding share a GroupsViewModel scoped to
 * the nav_groups graph, so other screens in that graph see the same state. The Compose content
 * reads the current level from that state, and picking a sub-level changes the state without
 * navigating. Back presses go through only when the view model allows it.
 */
package com.talraren.p406.wizard.groups.application_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.databinding.GroupAppTypeFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.groups.GroupsViewModel
import com.talraren.p406.wizard.groups.composables.ColoredTextButton
import com.talraren.p406.wizard.groups.composables.Header

class GroupAppTypeFragment : WizardBaseFragment() {

    private var _binding: GroupAppTypeFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the nav_groups graph rather than this fragment, so the same instance lives for as
     * long as that graph's back stack entry.
     */
    private val viewModel by navGraphViewModels<GroupsViewModel>(R.id.nav_groups)
    private val args: GroupAppTypeFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GroupAppTypeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setToolbarInteractions(this)
        viewModel.setProgressValue(60)
        // Runs on every view creation, before setContent below reads the view model state.
        viewModel.resetState()
        viewModel.setProgressColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple))

        binding.progressBar.apply {
            // Ties observation to the view lifecycle, not the fragment's, which can outlive its
            // view.
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(this@GroupAppTypeFragment.viewModel)
        }

        binding.toolbar.apply {
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(this@GroupAppTypeFragment.viewModel)
        }

        binding.composeView.setContent {
            Content()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding detached
        // views.
        _binding = null
    }

    override fun onBackPressed() {
        // When the view model refuses, the back press is consumed and nothing happens.
        if (viewModel.canGoBack())
            super.onBackPressed()
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun Content() {

        // Both the options and the source type come from the level held in the view model when
        // Content composes.
        val currentGroupTypeLevel = viewModel.state.value.currentGroupTypeLevel
        val sourceGroupType = viewModel.state.value.currentGroupTypeLevel.sourceGroupType

        // Called during composition, so the toolbar is set again on each recomposition, with the
        // title taken from the current level.
        viewModel.setToolbarModel(ToolbarModel(getString(currentGroupTypeLevel.title),
            false,
            isVisBack = true))

        Spacer(modifier = Modifier.padding(20.dp))

        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorPrimary)),
            horizontalAlignment = Alignment.CenterHorizontally) {

            // The sticky header is added only when the level defines one.
            currentGroupTypeLevel.header?.let {
                stickyHeader {
                    Header(text = it, background = R.color.darkPurple)
                }
            }

            item {
                Spacer(modifier = Modifier.height(32.dp))
            }

            // A null options list shows no buttons, and an option that is neither Type nor
            // SubLevel draws nothing.
            items(currentGroupTypeLevel.groupTypeOptions ?: emptyList()) { option ->
                if (option is GroupTypeSelection.Type) {
                    val optionType = option.type
                    ColoredTextButton(
                        text = stringResource(optionType.nameId),
                    ) {
                        onGroupTypeSelected(optionType, sourceGroupType)
                    }
                } else if (option is GroupTypeSelection.SubLevel) {
                    ColoredTextButton(
                        text = stringResource(option.name),
                    ) {
                        onGroupTypeSubGroupSelected(option, currentGroupTypeLevel)
                    }
                }
            }
        }
    }

    private fun onGroupTypeSelected(groupType: GroupType, sourceGroupType: GroupType) {
        // Sets the type on the argument object itself, and that object is then passed on to the
        // actuators destination.
        args.groupToAdd.groupType = groupType
        findNavController().navigate(GroupAppTypeFragmentDirections.actionGroupAppTypeToActuators(args.groupToAdd, sourceGroupType))
    }

    private fun onGroupTypeSubGroupSelected(groupTypeSubLevel: GroupTypeSelection.SubLevel, prevGroupTypeLevel: GroupTypeLevel) {
        // Hands the view model both the chosen sub-level and the level it was chosen from.
        viewModel.updateGroupTypeState(groupTypeSubLevel.groupTypeLevel, prevGroupTypeLevel)
    }
}
