/*
 * Shows a three-column grid of ambients where the user picks the place for a group and can move
 * down through nested ambient levels before choosing one. The fragment shares GroupsViewModel with
 * the rest of the nav_groups graph. setAmbient writes the current level and the toolbar close/back
 * flags into that view model, and the Compose body shows whatever filteredAmbients emits. Choosing
 * an ambient goes on to the group-name step when no group was passed in, or saves the changed
 * group and closes the screen when one was. Back presses move up one ambient level until root
 * level 0, then fall through to the base handling.
 */
package com.talraren.p406.wizard.groups.position

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.databinding.GroupPositionFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.groups.GroupToAdd
import com.talraren.p406.wizard.groups.GroupsViewModel
import com.talraren.p406.wizard.groups.composables.ColoredRoundedButton
import com.talraren.p406.wizard.groups.composables.Header
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GroupPositionFragment : WizardBaseFragment() {

    private var _binding: GroupPositionFragmentBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val args: GroupPositionFragmentArgs by navArgs()
    /**
     * Scoped to the nav_groups graph, so the other group wizard screens share this instance and
     * its state.
     */
    private val viewModel: GroupsViewModel by navGraphViewModels(R.id.nav_groups)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GroupPositionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.toolbarInteractions = this
        viewModel.setProgressValue(20)

        viewModel.setToolbarModel(getString(R.string.group_position_toolbar_title).run { ToolbarModel(this) })
        viewModel.progressColor =
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)

        // The data-bound progress bar and toolbar use the view's lifecycle owner to observe the
        // view model's live values while the view exists.
        binding.progressBar.lifecycleOwner = viewLifecycleOwner
        binding.progressBar.viewModel = viewModel

        binding.toolbar.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.viewModel = viewModel

        // Starts at root level 0, which also shows the close button rather than back.
        setAmbient()

        binding.composeView.setContent { Body() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBackPressed() {
        // Level 0 is the root; any other level is nested, so back moves up a level instead of
        // leaving the screen.
        if (viewModel.selectedAmbient.value != 0L) {
            // The shown items' id_parent is taken as the current level, and that ambient's own
            // id_parent is the level above. For example, items with id_parent 7, where ambient 7
            // has id_parent 3, lead to setAmbient(3).
            val prevAmbientParent = viewModel.ambients.value.firstOrNull {
                it.id_ambient == viewModel.filteredAmbients.value.first().id_parent
            }

            // When no parent ambient matches, navigation falls back to root level 0.
            setAmbient(prevAmbientParent?.id_parent ?: 0)
        } else
            super.onBackPressed()
    }

    @Composable
    private fun Body() {

        val ambients by viewModel.filteredAmbients.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.colorPrimary))
        ) {
            Header(text = R.string.group_position_header, background = R.color.darkPurple)
            Ambients(ambients)
        }
    }

    @Composable
    private fun Ambients(ambients: List<Ambient>) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 25.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Keyed by id, so Compose keeps each cell's identity when the list changes; ids must
            // be unique within the list.
            items(
                items = ambients,
                key = { it.id },
                contentType = { null }
            ) { Ambient(it) }
        }
    }

    @Composable
    fun Ambient(ambient: Ambient) = ColoredRoundedButton(
        paddingValues = PaddingValues(vertical = 20.dp),
        icon = ambient.icon,
        text = ambient.name ?: "",
        solid = false,
        onClick = {
            if (ambient.hasChildren && ambient.id_parent != null)
                showConfirmPositionDialog({ goToChooseGroupName(ambient) }, { setAmbient(ambient.id_ambient) })
            else
                goToChooseGroupName(ambient)
        },
    )

    fun goToChooseGroupName(ambient: Ambient) {

        // An existing group keeps its other fields and only its ambient is replaced.
        val newGroup = args.groupToAdd?.copy(selectedAmbient = ambient) ?: GroupToAdd(selectedAmbient = ambient)
        // CREATE MODE.
        if (args.groupToAdd == null)
            navigate(GroupPositionFragmentDirections.actionGroupPositionToGroupName(newGroup))
        // EDIT MODE.
        else
            lifecycleScope.launch {
                viewModel.createOrUpdateDbGroup(newGroup)
                    .flowWithLifecycle(lifecycle)
                    .collectLatest { it.onSuccess { popBackStack() } }
            }
    }

    fun setAmbient(ambientId: Long = 0L) {
        // Root level 0 shows the close button; any other level shows back.
        viewModel.visClose.value = ambientId == 0L
        viewModel.visBack.value = ambientId != 0L
        viewModel.selectedAmbient.value = ambientId
    }
}
