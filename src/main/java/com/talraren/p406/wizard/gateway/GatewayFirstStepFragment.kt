/*
 * Runs the first gateway wizard screen, which shows the Start and Wi-Fi buttons, a subheader and
 * the Next button according to the gateway configuration. In onViewCreated, the isFromHome
 * navigation argument picks the progress value and message. Those values go into the view model
 * factory, and the fragment then attaches itself as the toolbar handler. A LiveData observer on
 * the gateway configuration then keeps the buttons and subheader in step with the data until
 * onDestroyView removes it.
 */
package com.talraren.p406.wizard.gateway

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.GatewayFirstStepFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayFirstStepFragment : WizardBaseFragment(), ToolbarInteractions {

    /**
     * Read from the fragment arguments through GatewayFirstStepFragmentArgs.fromBundle, so a
     * missing isFromHome entry becomes false.
     */
    private val args: GatewayFirstStepFragmentArgs by navArgs()
    private lateinit var viewModel: GatewayFirstStepViewModel
    private var isAll436 = false
    private lateinit var binding: GatewayFirstStepFragmentBinding
    /**
     * Both message and progressModel are set in each branch of the isFromHome check before the
     * factory reads them.
     */
    private lateinit var message: String
    private lateinit var progressModel: ProgressModel

    companion object {
        fun newInstance() = GatewayFirstStepFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GatewayFirstStepFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast throws ClassCastException if any activity other than MainActivity hosts the
        // fragment.
        val activity = requireActivity() as MainActivity
        activity.setSupportActionBar(binding.toolbar.root as Toolbar)

        val toolbarTitle: String = getString(R.string.gateway_toolbar_title)
        val toolbarModel = ToolbarModel(
            toolbarTitle,
            args.isFromHome,
            false,
            !args.isFromHome,
            false,
            !args.isFromHome
        )

        // Check if the fragment is called to notify the user about the not configured gateway
        if (args.isFromHome) {
            // The home flow shows the bar at 100, while the wizard flow below shows it at 60.
            progressModel = ProgressModel(
                100,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_progress_bar_white
                )
            )
            message = getString(R.string.gateway_didnt_config_yet)
        } else {
            progressModel = ProgressModel(
                60,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_progress_bar_white
                )
            )
            message = getString(R.string.gateway_first_step_message)
        }

        val application: Application = requireActivity().application
        val factory = GatewayFirstStepViewModel.Factory(
            application,
            true,
            message,
            toolbarModel,
            progressModel
        )
        // The provider scopes the view model to this fragment and uses the factory only when no
        // instance exists yet, so an existing instance keeps the message and models it was first
        // built with.
        viewModel = ViewModelProvider(this, factory).get(GatewayFirstStepViewModel::class.java)
        viewModel.hintColor = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.custom_hint_color_bar_gray
        )
        binding.viewModel = viewModel
        // Lets the view model pass toolbar events back to this fragment's onBackPressed,
        // onClosePressed and onNextStepPressed overrides.
        viewModel.toolbarInteractions = this

        // Set toolbar buttons
        viewModel.visBack?.postValue(false)
        viewModel.visClose?.postValue(true)

        binding.btnStartConfiguration.setOnClickListener {
            navigate(
                GatewayFirstStepFragmentDirections.actionGatewayFirstStepFragmentToGatewaySecondStepFragment()
            )
        }

        binding.btnConfigureWifi.setOnClickListener {
            navigate(
                GatewayFirstStepFragmentDirections.actionGatewayStartFragmentToNavGatewayWifi()
            )
        }

        // Show or hide objects based on the gateway configuration
        viewModel.getGatewayConfiguration().observe(viewLifecycleOwner) { configPair ->

            // Outside the home flow, Next is enabled only for a stand-alone mesh
            if (!args.isFromHome) {
                viewModel.visNext?.value = DeviceMesh.isStandAlone(configPair.first)
            }

            // A pair with no configuration skips every visibility update below and leaves the
            // previous state, but the Next update above has already run.
            val config = configPair.second ?: return@observe
            val gatewayConfigured = viewModel.isGatewayConfigured
            // The first matching branch wins, so a fully configured gateway never reaches the
            // Wi-Fi check. For example, gatewayConfigured true with wifiConfigured true shows only
            // the completion subheader and Next.
            when {
                gatewayConfigured && config.wifiConfigured -> {
                    binding.btnStartConfiguration.visibility = View.GONE
                    binding.btnConfigureWifi.visibility = View.GONE
                    binding.messageSubheader.text = getString(R.string.title_configuration_compete)
                    binding.messageSubheader.visibility = View.VISIBLE
                    viewModel.visNext?.value = true
                }
                // This branch needs the step to be strictly past GW_PROVISIONING_BASE. If the step
                // equals GW_PROVISIONING_BASE and Wi-Fi is missing, the else branch runs and
                // offers Start instead of Wi-Fi setup.
                gatewayConfigured && config.step.ordinal > Step.GW_PROVISIONING_BASE.ordinal && !config.wifiConfigured -> {
                    binding.btnStartConfiguration.visibility = View.GONE
                    binding.btnConfigureWifi.visibility = View.VISIBLE
                    binding.messageSubheader.text =
                        getString(R.string.gateway_wifi_configuration_absent)
                    binding.messageSubheader.visibility = View.VISIBLE
                }
                else -> {
                    binding.btnStartConfiguration.visibility = View.VISIBLE
                    binding.btnConfigureWifi.visibility = View.GONE
                    // INVISIBLE keeps the subheader's layout space, whereas the buttons use GONE.
                    binding.messageSubheader.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Back and Close both leave the wizard through the same global home action.
     */
    override fun onBackPressed() {
        navigate(R.id.action_global_home)
    }

    override fun onClosePressed() {
        navigate(R.id.action_global_home)
    }

    override fun onNextStepPressed() {
        navigate(GatewayFirstStepFragmentDirections.actionGatewayStartFragmentToNavVerifyPlants())
    }

    override fun onDestroyView() {
        // Removes the observers registered with this view's lifecycle owner before the base class
        // tears the view down.
        viewModel.getGatewayConfiguration().removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }
}
