/*
 * Drives the first screen of the gateway wizard. It builds its view model with a toolbar title and
 * a progress model, then sends the user down one of two paths depending on whether a gateway is
 * already configured. A configured gateway reveals the menu layout, and an unconfigured one jumps
 * to the first setup step. Menu taps come back through the interaction callbacks and turn into
 * navigation. Update and substitute are first gated on the energy meter, the controlled load and
 * the gauge configuration status.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talraren.p406.R
import com.talraren.p406.data.model.GaugeConfigStatus
import com.talraren.p406.databinding.GatewayStartFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayStartFragment : WizardBaseFragment(), GatewayStartInteractions {

    private var mBinding: GatewayStartFragmentBinding? = null
    private var mViewModel: GatewayStartViewModel? = null

    /**
     * Both flags come from the navigation arguments in onViewCreated and stay false when the
     * fragment has no arguments.
     */
    private var gatewayToUpdate = false
    private var isFromHome = false

    /**
     * The retry action does nothing, and close only hides the dialog, so the user stays on this
     * screen.
     */
    private val mErrorCallback = object : ErrorDialogCallback {
        override fun onRetryButton() {
            // nothing to do
        }

        override fun onCloseButton() {
            hideErrorDialog()
        }
    }

    companion object {
        fun newInstance() = GatewayStartFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        mBinding = GatewayStartFragmentBinding.inflate(inflater)
        mBinding?.setLifecycleOwner(viewLifecycleOwner)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            gatewayToUpdate = GatewayStartFragmentArgs.fromBundle(requireArguments()).gatewayToUpdate
            isFromHome = GatewayStartFragmentArgs.fromBundle(requireArguments()).isFromHome
        }

        // The progress model is built with 100 and a white progress drawable.
        mViewModel = GatewayStartViewModel.Factory(
            requireActivity().application,
            ToolbarModel(getString(R.string.gateway_toolbar_title)),
            ProgressModel(100, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white))
        ).create(
            GatewayStartViewModel::class.java
        )

        mViewModel!!.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray))
        mViewModel!!.setToolbarInteractions(this)
        mBinding?.viewModel = mViewModel
        mViewModel?.setInteractions(this)
        // If configured, the fragment shows the layout, initialises the menu and pushes
        // gatewayToUpdate into the view model. Otherwise it navigates to the first setup step,
        // forwarding isFromHome. The arguments are read above, so the pushed flag is already final
        // here.
        mViewModel?.isGatewayConfigured()?.observe(viewLifecycleOwner) {
            if (it) {
                mBinding!!.layout.visibility = View.VISIBLE
                mViewModel?.initGatewayMenu()
                mViewModel?.gatewayToUpdate?.value = gatewayToUpdate
            } else
                navigate(GatewayStartFragmentDirections.actionGatewayStartFragmentToGatewayFirstStepFragment(isFromHome))
        }
        // This sets the initial text: the sync-needed message when gatewayToUpdate is true,
        // otherwise the modify message.
        mBinding!!.gatewayMessage.text =
            getString(if (gatewayToUpdate) R.string.gateway_configured_sync_need else R.string.gateway_modify_message)

        // Whenever isAdmin emits true, this replaces the message set above. An emission of false
        // leaves the current text unchanged.
        mViewModel?.isAdmin?.observe(viewLifecycleOwner) {
            if (it)
                mBinding!!.gatewayMessage.text =
                    getString(R.string.gateway_admin_message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the configured-state observers are removed here. The isAdmin observer is left as it
        // is.
        mViewModel?.isGatewayConfigured()?.removeObservers(viewLifecycleOwner)
    }

    override fun onCloseClicked() {
        navigate(R.id.action_global_home)
    }

    /**
     * This runs super first, then goes home, the same destination as onCloseClicked.
     */
    override fun onClosePressed() {
        super.onClosePressed()
        navigate(R.id.action_global_home)
    }

    override fun onUpdateClicked() {
        // Both LiveData values are dereferenced with !!, so they must hold values before this
        // runs. Example: meter false, controlled load true and a sendable status shows the
        // ERR_0054 dialog and stays on this screen. Meter false, controlled load true and a
        // non-sendable status goes to the Err130 screen instead.
        if (!mViewModel?.getHasEnergyMeter()?.value!! && mViewModel?.getHasEnergyControlledLoad()?.value!! && mViewModel?.gaugeConfigStatus?.let {
                GaugeConfigStatus.canBeSentToGateway(
                    it
                )
            } == true) {
            showErrorDialog(
                getString(R.string.error_descr_ERR_0054),
                mErrorCallback
            )
            return
        }
        if (!mViewModel?.getHasEnergyMeter()?.value!! && mViewModel?.getHasEnergyControlledLoad()?.value!! && mViewModel?.gaugeConfigStatus?.let {
                GaugeConfigStatus.canBeSentToGateway(
                    it
                )
            } == false) {
            navigate(
                GatewayStartFragmentDirections.actionGatewayStartFragmentToDevicesErr130(
                    mViewModel?.gaugeConfigStatus!!
                )
            )
            return
        }
        // This is reached when the meter/load pair does not match, for example meter true. A
        // sendable status opens the update flow with true. A non-sendable or null status goes to
        // Err130, whose !! requires the status to be non-null.
        navigate(
            if (mViewModel?.gaugeConfigStatus?.let {
                    GaugeConfigStatus.canBeSentToGateway(
                        it
                    )
                } == true) {
                GatewayStartFragmentDirections.actionGatewayStartFragmentToNavGatewayUpdate(
                    true
                )
            } else
                GatewayStartFragmentDirections.actionGatewayStartFragmentToDevicesErr130(
                    mViewModel?.gaugeConfigStatus!!
                )
        )
    }

    /**
     * Wi-Fi update is not gated on the meter, load or status checks.
     */
    override fun onUpdateWifiClicked() {
        navigate(
            GatewayStartFragmentDirections.actionGatewayStartFragmentToNavGatewayWifi(true)
        )
    }

    override fun onSubstituteClicked() {
        // This uses the same meter, load and status gating as onUpdateClicked, in the same order.
        // Only the final destination differs: the substitution confirmation.
        if (!mViewModel?.getHasEnergyMeter()?.value!! && mViewModel?.getHasEnergyControlledLoad()?.value!! && mViewModel?.gaugeConfigStatus?.let {
                GaugeConfigStatus.canBeSentToGateway(
                    it
                )
            } == true) {
            showErrorDialog(
                getString(R.string.error_descr_ERR_0054),
                mErrorCallback
            )
            return
        }
        if (!mViewModel?.getHasEnergyMeter()?.value!! && mViewModel?.getHasEnergyControlledLoad()?.value!! && mViewModel?.gaugeConfigStatus?.let {
                GaugeConfigStatus.canBeSentToGateway(
                    it
                )
            } == false) {
            navigate(
                GatewayStartFragmentDirections.actionGatewayStartFragmentToDevicesErr130(
                    mViewModel?.gaugeConfigStatus!!
                )
            )
            return
        }
        // A sendable status leads to the substitution confirmation with true. Any other status
        // goes to Err130, which needs the status to be non-null.
        navigate(
            if (mViewModel?.gaugeConfigStatus?.let {
                    GaugeConfigStatus.canBeSentToGateway(
                        it
                    )
                } == true) {
                GatewayStartFragmentDirections.actionGatewayStartFragmentToGatewayConfirmSubstitutionFragment(
                    true
                )
            } else
                GatewayStartFragmentDirections.actionGatewayStartFragmentToDevicesErr130(
                    mViewModel?.gaugeConfigStatus!!
                )
        )
    }

    override fun onFwUpgradeClicked() {
        // Firmware upgrade is also not gated on the meter, load or status checks.
        navigate(GatewayStartFragmentDirections.actionGatewayStartFragmentToNavGatewayUpgrade())
    }
}
