/*
 * Shows a debug screen for the group passed in the navigation arguments, inside the groups wizard.
 * Once the view exists it styles the shared toolbar and progress bar through GroupsViewModel,
 * starts a BLE scan-and-connect, and puts a Compose body into the layout's composeView. Each time
 * the connection reports connected, a coroutine works through the group's commands and then
 * publishes the collected pairs through the Compose-backed controllersBehaviour. All three view
 * models are scoped to the nav_groups graph, so every fragment in that graph gets the same
 * instances. The view binding is valid only between onCreateView and onDestroyView.
 */
package com.talraren.p406.wizard.groups.debug_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.talraren.p406.R
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.RemoteBehaviourResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.databinding.GroupDebugDetailsFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.groups.GroupsViewModel
import com.talraren.p406.wizard.groups.application_type.GroupType
import com.talraren.p406.wizard.groups.composables.Header
import kotlinx.coroutines.launch

class GroupDebugDetailsFragment : WizardBaseFragment() {

    /**
     * Scoped to the nav_groups back stack entry, so the toolbar and progress state set here belong
     * to the instance the whole groups flow uses.
     */
    private val viewModel: GroupsViewModel by navGraphViewModels(R.id.nav_groups)

    private val args: GroupDebugDetailsFragmentArgs by navArgs()

    /**
     * The factory is needed because this view model is built from the Application.
     */
    val messageViewModel: VendorMessageViewModel by navGraphViewModels(R.id.nav_groups) {
        VendorMessageViewModel.Factory(requireActivity().application)
    }

    private val connectionViewModel: ConnectionViewModel by navGraphViewModels(R.id.nav_groups) {

        ConnectionViewModel.Factory(requireActivity().application)
    }

    /**
     * Backed by Compose snapshot state, so assigning a new list makes any composable that reads it
     * recompose. Mutating the old list in place would not do that.
     */
    var controllersBehaviour: List<Pair<Int, RemoteBehaviourResponse.RemoteBehaviour>> by mutableStateOf(
        emptyList()

    )

    private var _binding: GroupDebugDetailsFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = GroupDebugDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            setToolbarInteractions(this@GroupDebugDetailsFragment)
            setProgressValue(100)
            setToolbarModel(ToolbarModel("Debug ${args.group.name}"))
            setProgressColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white))
        }

        binding.run {
            progressBar.run {
                // Uses the view's lifecycle, not the fragment's, so the data-bound toolbar and
                // progress bar stop observing when the view is destroyed.
                setLifecycleOwner(this@GroupDebugDetailsFragment.viewLifecycleOwner)
                setViewModel(this@GroupDebugDetailsFragment.viewModel)
            }
            toolbar.run {
                setLifecycleOwner(this@GroupDebugDetailsFragment.viewLifecycleOwner)
                setViewModel(this@GroupDebugDetailsFragment.viewModel)
            }
        }

        connect()

        binding.composeView.setContent {
            Body()
        }

    }

    private fun connect() {
        connectionViewModel.scanAndConnect(this)

        // Observes with viewLifecycleOwner. Every true emission builds a fresh list and launches a
        // new query, so a reconnect runs all the commands again.
        connectionViewModel.isConnected.observe(viewLifecycleOwner) {
            if (it) {
                val list = mutableListOf<Pair<Int, RemoteBehaviourResponse.RemoteBehaviour>>()
                // Commands are queried one after another inside a single coroutine. A command
                // that does not answer is listed as REMOTE_BEHAVIOUR_UNKNOWN.
                args.group.commands.let { commands ->
                    lifecycleScope.launch {
                        // Ask every controller of the group for its remote behaviour
                        ConnectCommandsLambda(commands, list, this@GroupDebugDetailsFragment).run()
                        // Assigned only after run() returns, so the UI gets one complete list
                        // instead of partial results.
                        controllersBehaviour = list
                    }
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep views alive after its view is destroyed.
        _binding = null

    }

    @Composable
    private fun Body() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.colorPrimary))
        ) {
            Header(text = R.string.group_debug_details_header)
            // Content sits below the header inside the same primary-coloured column.
            Content()

        }
    }

    @Composable
    private fun Content() {

        // Null until the group is resolved. Until then the list renders only its titles.
        val group = viewModel.groupToGroupToAddAsync(args.group).collectAsState()

        // Horizontal padding of 35.dp keeps the list items inset from the screen edges. The
        // ContentLazyListBuilder gets the group state and this fragment.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 35.dp, vertical = 0.dp),
            content = ContentLazyListBuilder(group, this@GroupDebugDetailsFragment))
    }
}
