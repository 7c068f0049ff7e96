/*
 * Lets the user pick which detail of a group to edit, its name or its position, and opens the
 * matching screen with the group this screen received as a navigation argument. The layout comes
 * from view binding: onViewCreated sets up the toolbar and progress on the shared GroupsViewModel,
 * binds the toolbar layout to that model, then gives a ComposeView the Body composable. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.talraren.p406.wizard.groups.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.databinding.GroupDetailsEditFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.groups.GroupsViewModel
import com.talraren.p406.wizard.groups.composables.ColoredTextButton
import com.talraren.p406.wizard.groups.composables.Header

class GroupDetailsEditFragment : WizardBaseFragment() {

    private var _binding: GroupDetailsEditFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the nav_groups graph, so every fragment in that graph gets this same instance and
     * sees the toolbar and progress values set here.
     */
    private val viewModel: GroupsViewModel by navGraphViewModels(R.id.nav_groups)

    private val args: GroupDetailsEditFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GroupDetailsEditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Registers this fragment to receive the toolbar's interactions.
            toolbarInteractions = this@GroupDetailsEditFragment
            setProgressValue(100)
            setToolbarModel(ToolbarModel(
                getString(R.string.group_details_edit_toolbar_title),
                isVisBack = true
            ))
            progressColor =
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white)
        }

        binding.apply {
            // The view lifecycle owner ties the toolbar's bound observers to the view, not the
            // fragment, so they stop when the view is destroyed.
            toolbar.lifecycleOwner = viewLifecycleOwner
            toolbar.viewModel = viewModel
            composeView.setContent { Body() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, because the fragment can outlive its view while on the back
        // stack.
        _binding = null
    }

    @Composable
    private fun Body() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.colorPrimary)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Header(R.string.group_details_edit_header, android.R.color.transparent)
            // Only this button passes explicit padding, and its 40dp top gap separates it from the
            // header; the second button uses the default.
            ColoredTextButton(
                paddingValues = PaddingValues(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
                stringResource(R.string.group_details_edit_name)
            ) {
                // Both buttons forward the same groupToAdd unchanged, so either editing screen
                // works on the group this screen was opened with.
                navigate(
                    GroupDetailsEditFragmentDirections.actionGroupDetailsEditToGroupName(
                        args.groupToAdd
                    )
                )
            }
            ColoredTextButton(text = stringResource(R.string.group_details_edit_position)) {
                navigate(
                    GroupDetailsEditFragmentDirections.actionGroupDetailsEditToGroupPosition(
                        args.groupToAdd
                    )
                )
            }
        }
    }
}
