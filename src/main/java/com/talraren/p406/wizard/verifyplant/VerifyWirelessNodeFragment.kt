/*
 * Shows the wireless-node step of the verify-plant wizard. It moves to the progress screen when a
 * scan reports a device or the next-step button is pressed. onCreateView inflates the data-binding
 * layout. onViewCreated then builds the toolbar and progress models, gets a
 * VerifyWirelessNodeViewModel through its factory, binds it and makes this fragment the model's
 * toolbar callback target. Every outgoing navigation, forward or closing, carries the isModify
 * argument.
 */
package com.talraren.p406.wizard.verifyplant

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.databinding.VerifyWirelessNodeFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

class VerifyWirelessNodeFragment : VerifyPlantScanFragment(), HasAndroidInjector {
    /**
     * Read lazily from the fragment arguments on first access, so a missing isModify makes
     * fromBundle throw IllegalArgumentException at that point rather than when the fragment is
     * created.
     */
    private val args: VerifyWirelessNodeFragmentArgs by navArgs()
    private lateinit var mViewModel: VerifyWirelessNodeViewModel
    private lateinit var mBinding: VerifyWirelessNodeFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = VerifyWirelessNodeFragmentBinding.inflate(inflater)
        // Using the view lifecycle means bound observable data stops updating once the view is
        // destroyed, even if the fragment instance lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val app = (requireActivity() as MainActivity).application

        val toolbarModel = ToolbarModel(
            toolbarTitle = getString(R.string.gateway_verify_nodes_wireless_toolbar_title)
        )
        val progressModel = ProgressModel(
            80,
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_progress_bar_brown
            )
        )
        // ViewModelProvider returns an existing model for this fragment if one is retained, so the
        // factory values only take effect when the model is first created.
        mViewModel = ViewModelProvider(
            this,
            VerifyWirelessNodeViewModel.Factory(
                app,
                startAnimation = true,
                message = getString(R.string.verify_plant_verify_node_wireless_message_init),
                toolbarModel = toolbarModel,
                progressModel = progressModel
            )
        )[VerifyWirelessNodeViewModel::class.java]
        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_brown
            )
        )
        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected members are already set when the base
        // class's attach handling runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    // region VerifyWireless Scan interactions
    override fun scanResult(gateway: ExtendedBluetoothDevice) {
        // The zero-delay post queues the navigation on the main thread instead of running it
        // inside the scan callback's caller, so it runs after the current main-thread work
        // finishes.
        Handler(Looper.getMainLooper()).postDelayed({
            navigate(
                VerifyWirelessNodeFragmentDirections.actionVerifyWirelessNodeFragmentToVerifyWirelessNodeProgressFragment(
                    isModify = args.isModify
                )
            )
        }, 0L)

    }
    // endregion

    // region ToolbarInteractions
    override fun onNextStepPressed() {
        super.onNextStepPressed()

        // This passes isModify to the progress screen, as scanResult does.
        navigate(
            VerifyWirelessNodeFragmentDirections.actionVerifyWirelessNodeFragmentToVerifyWirelessNodeProgressFragment(
                isModify = args.isModify
            )
        )
    }

    override fun onClosePressed() {
        navigate(
            VerifyWirelessNodeFragmentDirections.actionVerifyPlantPop(
                isModify = args.isModify
            )
        )
    }
    // endregion

    fun newInstance() = VerifyWirelessNodeFragment()
}
