/*
 * Removes one mesh node in a wizard step: it scans for a mesh proxy, asks the view model to delete
 * the node whose id comes from the navigation arguments once connected, and navigates away when
 * the view model reports all messages sent. A main-looper handler holds one response timeout,
 * armed after each delete request and cancelled on success, teardown or Bluetooth loss. Scan
 * timeouts and response timeouts open the same two-option dialog, whose retry calls manual
 * deletion and whose ignore option scans again. Bluetooth state callbacks from the activity
 * restart or stop the scan.
 */
package com.talraren.p406.wizard.devices.delete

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
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.databinding.DevicesDeleteFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.error.ErrorTwoOptionsDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Dagger injects the fields in onAttach, and MainActivity calls onBluetoothStateChanged when the
 * adapter is turned on or off.
 */
class DevicesDeleteFragment : WizardDialogBaseFragment(), HasAndroidInjector, MainActivity.BluetoothStateInterface {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var mViewModel: DevicesDeleteViewModel
    private lateinit var mBinding: DevicesDeleteFragmentBinding

    @Inject
    lateinit var meshViewModel: MeshProvisionerViewModel

    /**
     * Lazy, so requireActivity runs only on first use, after the fragment is attached; the
     * instance is scoped to this fragment.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        ViewModelProvider(this, ConnectionViewModel.Factory(requireActivity().application))[ConnectionViewModel::class.java]
    }

    /**
     * removeCallbacksAndMessages(null) on this handler drops every pending runnable, so cancelling
     * clears all timeouts that have been posted.
     */
    private val mTimeoutHandler: Handler = Handler(Looper.getMainLooper())
    private lateinit var timeoutRunnable: Runnable

    //Field to handle NODE_DELETE operation
    private var dmId: Long = -1

    /**
     * Retry repeats deletion for dmId through the manual path, while close and ignore both leave
     * through onErrorCloseButton.
     */
    private val mErrorScanTimeout: ErrorTwoOptionsDialogCallback = object : ErrorTwoOptionsDialogCallback {
        override fun onCloseButton() {
            this@DevicesDeleteFragment.onErrorCloseButton()
        }

        override fun onRetryButton() {
            mViewModel.manuallyDeleteNode(dmId)
        }

        override fun onIgnoreAndProceedButton() {
            this@DevicesDeleteFragment.onErrorCloseButton()
        }
    }


    /**
     * Used for both scan and response timeouts; ignore starts a new scan, and a new connection
     * then sends another delete request.
     */
    private val mErrorTimeoutCallback: ErrorTwoOptionsDialogCallback = object : ErrorTwoOptionsDialogCallback {
        override fun onCloseButton() {
            // Popping the back stack needs an attached fragment, because the dialog can outlive
            // the view.
            if (isAdded) {
                // Returns to devices_detail_fragment and keeps it on the stack, since inclusive is
                // false.
                popBackStack(R.id.devices_detail_fragment, false)
            }
        }

        override fun onIgnoreAndProceedButton() {
            scanAndConnect()
        }

        override fun onRetryButton() {
            mViewModel.manuallyDeleteNode(dmId)
        }

    }

    private val args: DevicesDeleteFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DevicesDeleteFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarInitialState = ToolbarModel(getString(R.string.title_reset_node), false, isVisBack = true)
        val progressModel = ProgressModel(0, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white))

        // Fails early with a clear message instead of the generic error navArgs would raise on
        // missing arguments.
        if (arguments == null) {
            throw Exception("Missing required arguments for navigation to " + DevicesDeleteFragment::class.java.toString())
        }
        dmId = args.dmId

        // Created here because getString needs an attached context; it is only posted from
        // sendDeleteMessageWhenReady.
        timeoutRunnable = Runnable {
            showTwoOptionsDialog("${java.lang.String.format("%s", getString(R.string.error_descr_err_0045))}", getString(R.string.ignore_proceed), getString(R.string.retry), mErrorTimeoutCallback)
        }

        mViewModel = ViewModelProvider(this, DevicesDeleteViewModel.Factory(requireActivity().application, toolbarInitialState, progressModel)).get(DevicesDeleteViewModel::class.java)
        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray))

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // Only a true value counts as success; false emissions leave the timeout running.
        mViewModel.messagesSent.observe(viewLifecycleOwner) { allMessagesSent: Boolean ->
            if (allMessagesSent) {
                finishConfiguration()
            }
        }
        scanAndConnect()
        initConnectionListeners()
    }

    private fun initConnectionListeners() {
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Any other error type opens the generic error dialog, whose retry and close buttons
            // reach onErrorRetryButton and onErrorCloseButton.
            if (it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) {
                showTwoOptionsDialog("${java.lang.String.format("%s", getString(R.string.error_descr_err_0045))}", getString(R.string.ignore_proceed), getString(R.string.retry), mErrorTimeoutCallback)
            } else {
                showErrorDialog(it.message, mErrorDialogCB)
            }
        }

        connectionViewModel.isConnected.observe(viewLifecycleOwner) {
            // Each true emission sends a new delete request and arms a new timeout, so a reconnect
            // causes the request to be sent again.
            if (it) {
                sendDeleteMessageWhenReady()
                Timber.e("DEVICE FOUND")
            }
        }
    }

    private fun scanAndConnect() {
        // When the helper returns false, nothing is scanned, and scanning resumes only through
        // onBluetoothStateChanged or a retry.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            // postValue is used, so the text update is delivered on the main thread whichever
            // thread calls this.
            mViewModel.txtMessage.postValue("Scanning...")
            connectionViewModel.scanAndConnect(this, null, BleMeshManager.MESH_PROXY_UUID)
        }
    }


    private fun sendDeleteMessageWhenReady() {
        // Resets the view model's retry state and hides any open error dialog before a new
        // attempt, so a stale dialog cannot stay over the new progress.
        mViewModel.onRetryClick()
        hideErrorDialog()
        mViewModel.advanceProgress(false)
        meshViewModel.isDeviceReady().removeObservers(viewLifecycleOwner)
        Timber.i("SEND PARAMETERS MESSAGES")
        mViewModel.deleteMeshNode(dmId)

        //Start a Timeout response control timer
        mTimeoutHandler.postDelayed(timeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)

    }

    private fun stopSearch() {
        connectionViewModel.stopScan(this)
        mTimeoutHandler.removeCallbacksAndMessages(null) //Cancel any delayed timeout
    }

    /**
     * Cancelling first keeps a timeout that fires late from opening a dialog after the node has
     * been deleted.
     */
    private fun finishConfiguration() {
        // Cancel any delayed timeout
        mTimeoutHandler.removeCallbacksAndMessages(null)

        hideErrorDialog()
        mViewModel.advanceProgress(true)
        // Triggered before navigating, while mViewModel is still reachable from this view.
        mViewModel.triggerCloudUpload()
        navigate(DevicesDeleteFragmentDirections.actionNavDevicesListPop())
    }

    /**
     * Back pops to the devices list instead of an earlier wizard step.
     */
    override fun onBackPressed() {
        navigate(NavDevicesDirections.actionNavDevicesListPop())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        Timber.i("CLEARING")
        // Stops the scan and the timeout together, so no scan or dialog outlives the view.
        stopSearch()
        mTimeoutHandler.removeCallbacksAndMessages(null) //Cancel any delayed timeout
        meshViewModel.isDeviceReady().removeObservers(viewLifecycleOwner)
        mViewModel.messagesSent.removeObservers(viewLifecycleOwner)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so androidInjector and meshViewModel are set
        // before any child fragment asks for injection.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /* Implementation of [BluetoothStateInterface] */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        // Turning Bluetooth on restarts the scan; turning it off stops the scan and cancels the
        // timeout before showing the error.
        if (bluetoothEnabled) {
            scanAndConnect()
        } else {
            stopSearch()
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    override fun onErrorRetryButton() {
        scanAndConnect()
    }

    override fun onErrorCloseButton() {
        onBackPressed()
    }
}
