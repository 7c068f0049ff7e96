/*
 * Runs the group-naming step of the groups wizard, both during group creation and when an existing
 * group is edited from its details screen. The fragment inflates a view-binding layout, connects
 * the shared GroupsViewModel to the toolbar and progress bar, and hosts a Compose body in that
 * layout. Each edit is checked against the starting name and the names of existing groups. The
 * result shows or hides the confirm button and, when the name is valid, writes the trimmed name
 * into the navigation argument. On confirm, an edit from details is saved through the view model
 * and the screen is popped, while a new group moves on to the app-type step carrying the same
 * argument object.
 */
package com.talraren.p406.wizard.groups.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.data.model.getIconResource
import com.talraren.p406.databinding.GroupNameFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.groups.GroupsViewModel
import com.talraren.p406.wizard.groups.composables.Header
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class GroupNameFragment : WizardBaseFragment() {

    /**
     * Scoped to the nav_groups graph, so every destination in that graph shares this instance,
     * including its toolbar and progress state.
     */
    private val viewModel: GroupsViewModel by navGraphViewModels(R.id.nav_groups)
    private val args: GroupNameFragmentArgs by navArgs()
    /**
     * Holds the name the group had when the view was created. Validation rejects typing this exact
     * name back.
     */
    private var prevGroupName: String? = null
    private var _binding: GroupNameFragmentBinding? = null
    /**
     * Only usable between onCreateView and onDestroyView. Outside that window _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GroupNameFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured before the toolbar model is built, so both names are still equal there. In the
        // details case confirm therefore starts hidden; in creation it starts visible only if a
        // name is already present.
        prevGroupName = args.groupToAdd.groupName
        viewModel.apply {
            setToolbarInteractions(this@GroupNameFragment)
            setProgressValue(40)
            setToolbarModel(
                ToolbarModel(
                    toolbarTitle = getString(R.string.group_name_toolbar_title),
                    isVisBack = args.groupToAdd.isFromDetails,
                    isVisConfirm = if (args.groupToAdd.isFromDetails) {
                        args.groupToAdd.groupName.isNullOrEmpty().not() &&
                                (prevGroupName != args.groupToAdd.groupName)
                    } else {
                        args.groupToAdd.groupName.isNullOrEmpty().not()
                    }
                )
            )
            setProgressColor(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_progress_bar_purple
                )
            )
        }

        binding.apply {
            progressBar.apply {
                setLifecycleOwner(viewLifecycleOwner)
                setViewModel(this@GroupNameFragment.viewModel)
                // The progress bar appears only in the creation flow.
                root.visibility = if (args.groupToAdd.isFromDetails) View.GONE else View.VISIBLE
            }
            toolbar.apply {
                setLifecycleOwner(viewLifecycleOwner)
                setViewModel(this@GroupNameFragment.viewModel)
            }
            // Body and GroupName render inside the layout's ComposeView and read args and
            // viewModel directly.
            composeView.setContent { Body() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onConfirmPressed() {
        super.onConfirmPressed()
        if (args.groupToAdd.isFromDetails) {
            // Collection is paused while the lifecycle is below STARTED. Only a successful result
            // pops the screen, so a failed save leaves the user here with no feedback from this
            // code.
            lifecycleScope.launch {
                viewModel.createOrUpdateDbGroup(args.groupToAdd)
                    .flowWithLifecycle(lifecycle)
                    .collectLatest {
                        if (it.isSuccess) {
                            popBackStack()
                        }
                    }
            }
        } else findNavController().navigate(
            GroupNameFragmentDirections.actionGroupNameToGroupAppType(
                args.groupToAdd
            )
        )
    }

    @Composable
    private fun Body() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.colorPrimary)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!args.groupToAdd.isFromDetails) {
                Header(R.string.group_name_header, R.color.darkPurple)
            } else {
                val icon = args.groupToAdd.groupType?.appType?.getIconResource()
                icon?.let { Icon(painter = painterResource(it), "application_type_icon", modifier =
                Modifier.size(80.dp), tint = Color.White) }
            }
            // Collected as Compose state, so each validation runs against the latest group list.
            val groups by viewModel.groups.collectAsState()
            // The typed text survives configuration changes. It starts from the argument's name,
            // or from an empty string when that name is null.
            var groupName by rememberSaveable { mutableStateOf(args.groupToAdd.groupName.orEmpty()) }
            var showExistingGroupNameError by rememberSaveable { mutableStateOf(false) }
            GroupName(groupName,
                onValueChange = { typedName ->
                    groupName = typedName
                    val groupValidation = validateGroupName(groupName, groups.map {
                        it.name
                    })
                    viewModel.visConfirm.value = groupValidation.isValid
                    if (groupValidation.isValid) {
                        // Only valid names reach the argument, so after an invalid edit it still
                        // holds the last valid name. Confirm is hidden in that state.
                        args.groupToAdd.groupName = groupName.trim()
                    }
                    showExistingGroupNameError = groupValidation.isGroupNameAssigned
                })
            // Shown only for a name that matches an existing group, not for blank or unchanged
            // names.
            if (showExistingGroupNameError) {
                Text(
                    text = stringResource(id = R.string.error_generic_device_name_existed).uppercase(),
                    color = colorResource(id = R.color.nordicRed)
                )
            }
        }
    }

    @Composable
    private fun GroupName(groupName: String, onValueChange: (newName: String) -> Unit) {
        TextField(
            value = groupName,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            textStyle = TextStyle(
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
            ),
            placeholder = {
                Text(text = stringResource(id = R.string.group_name_toolbar_title))
            },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
            ),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.White,
                backgroundColor = Color.Transparent,
                cursorColor = Color.White,
                focusedIndicatorColor = Color.White,
                unfocusedIndicatorColor = Color.White,
            )
        )
    }

    /**
     * Checks the typed name against the previous name and the names of the existing groups.
     */
    private fun validateGroupName(
        groupName: String,
        existingGroupsNames: List<String>
    ): GroupValidation {
        // The cases are checked in order and the first match wins. Example with existing
        // ["Kitchen"] and prevGroupName "Den": typing "  " is blank, so it is invalid with no
        // error. Typing "Den" exactly is invalid with no error. Typing " kitchen " trims to
        // "kitchen", which matches ignoring case, so it is invalid and the error is shown. Typing
        // "den" passes, because the previous-name check is case-sensitive and untrimmed.
        return when {
            groupName.isBlank() -> GroupValidation(false)
            groupName == prevGroupName -> GroupValidation(false)
            existingGroupsNames.any { it.equals(groupName.trim(), ignoreCase = true) } -> GroupValidation(
                false,
                true
            )
            else -> GroupValidation()
        }
    }

    /**
     * Inner only to sit beside the fragment's validation code. isGroupNameAssigned drives the
     * duplicate-name error text.
     */
    private inner class GroupValidation(
        isGroupNameValid: Boolean = true,
        val isGroupNameAssigned: Boolean = false
    ) {
        /**
         * Valid only when the name passed the blank and unchanged checks and does not duplicate an
         * existing group.
         */
        val isValid = !isGroupNameAssigned && isGroupNameValid
    }
}
