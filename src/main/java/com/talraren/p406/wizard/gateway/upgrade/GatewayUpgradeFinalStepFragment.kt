/*
 * Shows the closing screen of the gateway firmware upgrade flow and lets the user leave it.
 * onCreateView inflates the binding that onViewCreated later fills, so the two must run in that
 * order. onViewCreated builds a toolbar and a green progress model, picks the message from the
 * gwFwVersion navigation argument, and binds a GatewayFirstStepViewModel created directly rather
 * than through ViewModelProvider. Both the close button and onClosePressed navigate with the
 * upgrade graph's pop action.
 */
package com.talraren.p406.wizard.gateway.upgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import com.talraren.p406.NavGatewayUpgradeDirections
import com.talraren.p406.R
import com.talraren.p406.databinding.GatewayUpgradeFinalStepFragmentBinding
import com.talraren.p406.wizard.gateway.GatewayFirstStepViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayUpgradeFinalStepFragment : WizardBaseFragment(), ToolbarInteractions {

    private lateinit var binding: GatewayUpgradeFinalStepFragmentBinding
    private lateinit var viewModel: GatewayFirstStepViewModel

    /**
     * Read lazily from the fragment arguments on first access; a missing gwFwVersion makes
     * fromBundle throw IllegalArgumentException.
     */
    private val args: GatewayUpgradeFinalStepFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GatewayUpgradeFinalStepFragmentBinding.inflate(inflater)
        // Ties data binding observation to the view lifecycle rather than to the fragment's own
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies strings for viewModel
        val application = requireActivity().application
        val toolbarModel = ToolbarModel(
                getString(R.string.fw_update))

        val greenStyle = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green)
        // Receives 100 here, against 60 on the wifi first step.
        val progressModel = ProgressModel(100, greenStyle)


        // Check gateway firmware version
        val message = getString(
            when (args.gwFwVersion) {
                // Only the exact value 120 selects the r120 text; any other value, such as 121,
                // gets the generic submessage.
                120 -> R.string.gateway_upgrade_final_step_message_r120
                else -> R.string.gateway_update_executed_final_step_submessage
            }
        )

        // Setup viewModel
        viewModel = GatewayFirstStepViewModel(application, false, message,
            toolbarModel, progressModel)

        // Assigned after construction because the constructor takes no hint drawable.
        viewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green)

        // Setup interactions
        binding.viewModel = viewModel
        viewModel.toolbarInteractions = this

        // Applies click listeners for views
        binding.btnClose.setOnClickListener { onClosePressed() }
    }

    override fun onClosePressed() {
        navigate(NavGatewayUpgradeDirections.actionGatewayUpgradePop())
    }
}
