/*
 * Runs the gateway time zone step of the wizard: it builds a view model, has it send the time zone
 * once the gateway reports ready, and then leaves the screen. onCreateView inflates the binding,
 * and onViewCreated then builds the toolbar and progress models and the view model and wires three
 * LiveData observers. The gatewayReady observer triggers sendTimezone, hasFinished drives
 * navigation, and errorMessage opens an error dialog. isFromHome selects the progress value, the
 * hint drawable and the navigation target. Bluetooth state changes and error-dialog buttons all
 * end in a back-stack pop or in the base close handling.
 */
package com.talraren.p406.wizard.gateway.timezone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.NavGatewayTimezoneDirections
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.databinding.GatewayTimezoneRxtxFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayTimeZoneRxTxFragment: WizardBaseFragment(), MainActivity.BluetoothStateInterface {

    /**
     * Assigned in onCreateView and read in onViewCreated, so any access before onCreateView
     * throws.
     */
    private lateinit var mBinding: GatewayTimezoneRxtxFragmentBinding
    /**
     * Constructed directly in onViewCreated, so each new view gets a new instance; onDestroyView
     * reads it and needs onViewCreated to have run first.
     */
    private lateinit var mViewModel: GatewayTimeZoneRxTxViewModel
    private val args: GatewayTimeZoneRxTxFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = GatewayTimezoneRxtxFragmentBinding.inflate(inflater)
        // Scopes the layout's data-binding observation of LiveData to the view's lifecycle rather
        // than the fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the host is not MainActivity; the exception is only printed, and
        // setup continues without setting the action bar.
        try {
            val activity = requireActivity() as MainActivity
            activity.setSupportActionBar(mBinding.toolbar.root as Toolbar)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        val toolbarModel = ToolbarModel(
            toolbarTitle = getString(R.string.timezone_title)
        )

        // The first value is 0 when opened from home and 80 when reached inside the wizard flow.
        val progressModel = ProgressModel(
            (if (args.isFromHome) 0 else 80),
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green)
        )

        mViewModel = GatewayTimeZoneRxTxViewModel(
            application = requireActivity().application,
            toolbarModel = toolbarModel,
            progressModel = progressModel
        )
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(), if(args.isFromHome) R.drawable.custom_hint_color_bar_gray else R.drawable.custom_hint_color_bar_green)
        mViewModel.bgrLevelColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_bgr_color_first_level)
        // Routes the view model's toolbar and permission-dialog callbacks back to this fragment.
        mViewModel.apply {
            toolbarInteractions = this@GatewayTimeZoneRxTxFragment
            dialogPermissionInteractions = this@GatewayTimeZoneRxTxFragment
        }

        mBinding.viewModel = mViewModel

        // False values are ignored; the first true sends the time zone, and the observer is then
        // removed so that a later true cannot send it again.
        mViewModel.gatewayReady.observe(viewLifecycleOwner) { ready ->
            if (!ready) return@observe
            mViewModel.sendTimezone()
            mViewModel.gatewayReady.removeObservers(viewLifecycleOwner)
        }

        // From home this pops the time zone graph; otherwise it moves to the configuration screen
        // and forwards isReplacement. Navigation exceptions are printed and swallowed.
        mViewModel.hasFinished.observe(viewLifecycleOwner){ value ->
            if (!value) return@observe
            try {
                if (args.isFromHome)
                    navigate(NavGatewayTimezoneDirections.timezonePop())
                else
                    navigate(GatewayTimeZoneRxTxFragmentDirections.actionGatewayTimeZoneRxTxFragmentToGatewayRxtxConfigurationFragment(args.isReplacement))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Null or blank messages show nothing; in the dialog, retry does nothing and close pops
        // the back stack.
        mViewModel.errorMessage.observe(viewLifecycleOwner){ value ->
            if (value.isNullOrBlank()) return@observe
            showErrorDialog(value, callback = object
 : ErrorDialogCallback{
                override fun onRetryButton() { }
                override fun onCloseButton() { popBackStack() }
            }, true)
        }
    }

    override fun onClosePressed() {
        super.onClosePressed()
        popBackStack()
    }

    /**
     * Detaches all three observers when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.run {
            gatewayReady.removeObservers(viewLifecycleOwner)
            hasFinished.removeObservers(viewLifecycleOwner)
            errorMessage.removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * An enabled state goes through onErrorRetryButton, which pops the back stack; a disabled
     * state shows the error dialog with mErrorDialogCB.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if(bluetoothEnabled)
            onErrorRetryButton()
        else
            showErrorDialog(getString(R.string.error_descr_err_0111),mErrorDialogCB)
    }

    /**
     * Closes the screen only when checkAndActivateBluetoothWithLauncher returns true.
     */
    fun retry() {
        if(BleConnection.checkAndActivateBluetoothWithLauncher(this))
            onClosePressed()
    }

    override fun onErrorRetryButton() {
        popBackStack()
    }

    /**
     * Runs the base close handling before popping, unlike onErrorRetryButton, which pops directly.
     */
    override fun onErrorCloseButton() {
        onClosePressed()
    }
}
