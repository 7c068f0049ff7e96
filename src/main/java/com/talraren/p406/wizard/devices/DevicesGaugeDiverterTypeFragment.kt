/*
 * Shows the wizard step where the user picks whether a gauge or diverter device handles
 * consumption, production or exchange, then moves on to device configuration with that choice.
 * onCreateView inflates the binding, and onViewCreated builds the view model with a toolbar title
 * and progress of 50, binds it, wires the card and helper clicks, and asks it to check the gauge
 * configuration. A card click goes ahead only if the view model accepts the chosen application
 * type.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.databinding.DevicesGaugeDiverterTypeFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

/**
 * Fragment for selecting the function of gauge or diverter devices.
 */
class DevicesGaugeDiverterTypeFragment : WizardBaseFragment() {

    /**
     * Set in onCreateView and read in onViewCreated and the click lambdas, so it is valid only
     * once the view exists.
     */
    private lateinit var mBinding: DevicesGaugeDiverterTypeFragmentBinding
    private lateinit var mViewModel: DevicesGaugeDiverterTypeViewModel
    /**
     * Read lazily from the fragment arguments on first access, so a missing required key fails at
     * that point.
     */
    private val args: DevicesGaugeDiverterTypeFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DevicesGaugeDiverterTypeFragmentBinding.inflate(inflater)
        // Lets LiveData bound in the layout update while the view is alive and stop when it is
        // destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    @Suppress("MaxLineLength")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View model instantiation
        mViewModel =
            ViewModelProvider(
                this,
                DevicesGaugeDiverterTypeViewModel.Factory(
                    requireActivity().application,
                    ToolbarModel(getString(R.string.device_gauge_diverter_function_device_toolbar_title)),
                    ProgressModel(
                        50,
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.custom_progress_bar_purple
                        )
                    )
                )
            ).get(DevicesGaugeDiverterTypeViewModel::class.java)
        // Set the progress bar hint
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple)

        // The provider hands back the same view model across recreations, so the factory's toolbar
        // and progress values apply only the first time.
        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this

        // Set the appropriate buttons on the toolbar
        mViewModel.visBack.postValue(true)
        // postValue applies on the main thread later, so both visibilities are not yet set when
        // this method returns.
        mViewModel.visClose.postValue(false)

        // Open the helper
        mBinding.message.setOnClickListener { onTellMeHowClick() }

        // Setup click listeners for cards
        mBinding.btnConsumptionGauge.setOnClickListener {
            navigateIfAppTypeIsCompliance(ApplicationType.Energy_Load)
        }
        mBinding.btnProductionGauge.setOnClickListener {
            navigateIfAppTypeIsCompliance(ApplicationType.Energy_Production)
        }
        mBinding.btnExchangeGauge.setOnClickListener {
            navigateIfAppTypeIsCompliance(ApplicationType.Energy_Exchange)
        }

        // Check the current gauge configuration
        mViewModel.checkGaugeConfiguration()
    }

    // Navigate only if the device can be configured with the given application type
    private fun navigateIfAppTypeIsCompliance(applicationType: ApplicationType) {
        // When the view model rejects the type, the click does nothing and no message is shown
        // here.
        if (mViewModel.canBeConfiguredWith(applicationType)) {
            // Forwards the chosen type with all five incoming arguments, in the order the action
            // takes them, deviceName first.
            navigate(
                DevicesGaugeDiverterTypeFragmentDirections.actionGaugeDiverterTypeToDevicesConfiguration(
                    applicationType,
                    args.deviceName,
                    args.ambientId,
                    args.deviceType,
                    args.fwVersion,
                    args.serialNumber
                )
            )
        }
    }

    /**
     * When clicking on close, pop back to devices list view
     */
    override fun onClosePressed() {
        // Base handling runs first; the pop is not inclusive, so the devices list stays on the
        // stack and becomes the visible screen.
        super.onClosePressed()

        // Navigate to devices
        popBackStack(R.id.devices_list_fragment, false)
    }

    override fun onBackPressed() {
        // Base handling first, then a single-step pop to the previous destination.
        super.onBackPressed()

        // Navigate back
        popBackStack()
    }

    // ========================================================================================= //
    //  Click
    // ========================================================================================= //
    /**
     * Method called on user pressing 'tell me how', it'll navigate user to
     * the helper fragment.
     */
    fun onTellMeHowClick() {
        navigate(DevicesGaugeDiverterTypeFragmentDirections.actionGaugeDiverterTypeFragmentToDevicesHelperH032Fragment())
    }
}
