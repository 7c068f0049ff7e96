/*
 * Scans for a nearby Bluetooth device before a firmware update and, once one is reported,
 * navigates to the DFU screen with the update info taken from the navigation arguments. Scanning
 * begins when the search animation starts: initStartScan posts a 20-second timeout on the root
 * view, checks Bluetooth, disconnects the mesh view model and calls scan. scan asks the
 * nav-graph-scoped ConnectionViewModel to scan and observes its found-device and error LiveData. A
 * reported error opens a retry or cancel dialog, while the local timeout goes through stopSearch
 * and shows its own retry dialog.
 */
package com.talraren.p406.wizard.devices.fwoptions

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import com.talraren.p406.NavDevicesFwoptionsDirections
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.CollectionFilterUtils
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.MeshFirmwareViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerLiveData
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.DevicesSearchFragmentBinding
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.DevicesSearchViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DevicesFwOptionsSearchFragment : WizardBaseFragment(), HasAndroidInjector {

    companion object {

        fun newInstance(): DevicesFwOptionsSearchFragment {
            return DevicesFwOptionsSearchFragment()
        }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var meshViewModel: MeshProvisionerViewModel

    @Inject
    lateinit var fwViewModel: MeshFirmwareViewModel

    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    private lateinit var mViewModel: DevicesSearchViewModel
    private lateinit var mBinding: DevicesSearchFragmentBinding

    private val args: DevicesFwOptionsSearchFragmentArgs by navArgs()

    /**
     * Scoped to the nav_devices_fwoptions graph, so every destination in that graph that uses
     * navGraphViewModels with this id shares the same scanning instance.
     */
    private val connectionViewModel: ConnectionViewModel by navGraphViewModels(R.id.nav_devices_fwoptions) {
        ConnectionViewModel.Factory(
            requireActivity().application
        )
    }

    /**
     * Set the timeout for the scanning operation.
     * If nothing has been found during this time an error dialog with a retry button is shown.
     */
    private val mScannerTimeout = Runnable {
        stopSearch()
        // The runnable runs later from the view's queue, so the dialog is shown only while the
        // fragment is still attached, because getString needs a host.
        if (isAdded) {
            showErrorDialog(
                getString(R.string.error_scan_timeout),
                object : ErrorDialogCallback {
                    override fun onRetryButton() {
                        // Retry starts a fresh cycle, which posts a new 20-second timeout.
                        initStartScan()
                    }

                    override fun onCloseButton() {
                    }
                })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DevicesSearchFragmentBinding.inflate(inflater)
        // Lets LiveData-backed bindings in the layout update with the view's lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        if (activity is MainActivity) {
            activity.setSupportActionBar(mBinding.toolbar.root as Toolbar)
        }

        val toolbarModel = ToolbarModel(
            getString(R.string.gateway_upgrade_version)
        )

        val pgModel = ProgressModel(
            50, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        )

        val viewModelFactory = DevicesSearchViewModel.Factory(
            requireActivity().application,
            true,
            toolbarModel,
            pgModel,
            false,
            null
        )

        mViewModel =
            ViewModelProvider(this, viewModelFactory).get(DevicesSearchViewModel::class.java)
        mViewModel.hintColor =
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple)

        mBinding.viewModel = mViewModel
        // Routes toolbar actions such as close to this fragment's onClosePressed.
        mViewModel.toolbarInteractions = this

        mBinding.message.text = getString(
            if (DeviceType.isIntercom(args.updateFirmwareInfo.deviceType)) R.string.devices_combination_message_intercom
            else R.string.ctr_device_update_header_title
        )

        mBinding.subMessage.visibility =
            if (DeviceType.isIntercom(args.updateFirmwareInfo.deviceType)) View.GONE else View.VISIBLE

        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // The scan is tied to the animation start rather than to view creation, so it
                // begins once the animation actually runs.
                initStartScan()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })

        mBinding.subMessage.setOnClickListener {
            navigate(
                DevicesFwOptionsSearchFragmentDirections.actionDevicesListFragmentToDevicesHelperH001Fragment()
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun initStartScan() {
        // The timeout is posted before the Bluetooth check, so even when the check returns false
        // and no scan starts, the timeout still fires after 20 seconds and offers a retry.
        mBinding.root.postDelayed(mScannerTimeout, 20000)
        if (!BleConnection.checkAndActivateBluetooth(this))
            return

        // Drops any current mesh connection before the new scan begins.
        meshViewModel.disconnect(true)

        scan()
    }

    private fun scan() {

        connectionViewModel.scan(
            this,
            filterUuid = BleMeshManager.UUID_NO_FILTER
        )

        // Old observers are removed first, so that calling scan again from the retry dialog does
        // not stack observers and navigate or show dialogs more than once.
        connectionViewModel.deviceFound.removeObservers(viewLifecycleOwner)
        connectionViewModel.errorLiveData.removeObservers(viewLifecycleOwner)
        // Any emission navigates to the DFU screen. The emitted device itself is not read here,
        // only the firmware info from the arguments is passed on.
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {
            navigate(DevicesFwOptionsSearchFragmentDirections.actionSearchToDfu(args.updateFirmwareInfo))
        }

        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // The observer removes itself, so one error yields one dialog. Retry calls scan, which
            // registers it again.
            connectionViewModel.errorLiveData.removeObservers(viewLifecycleOwner)

            showChoiceActionComposeDialog(
                ChoiceActionData(
                    message = if (it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) getString(
                        R.string.no_device_found
                    )
                    else it.message
                ),
                onRetry = { scan() },
                onCancel = { popBackStack() }
            )
        }
    }

    /**
     * Picks a device from the scanner state and opens the firmware update with it
     */
    private fun startScanAndGetDevice(state: ScannerLiveData) {
        // Sorting by RSSI is descending, so the strongest signal comes first. For example, -40 dBm
        // is placed before -80 dBm.
        val devices = state.devices.sortedByDescending { it.rssi }
        // With no devices there is nothing to pick, and the search keeps running.
        if (devices.isEmpty())
            return

        // Filter out not valid devices
        val device = CollectionFilterUtils.skipElement(
            devices,
            DeviceType.Gateway
        ) ?: return

        // Stopping first also cancels the pending 20-second timeout, so it cannot show an error
        // after the screen has been left.
        stopSearch()

        // postValue delivers the device to the repository's observers on the main thread, even if
        // this is called from another thread.
        scannerViewModel.scannerRepository.standardDevice.postValue(device)
        navigate(DevicesFwOptionsSearchFragmentDirections.actionSearchToDfu(args.updateFirmwareInfo))
    }

    private fun stopSearch() {
        // Removes the pending mScannerTimeout from the view, whether or not it is attached.
        mBinding.root.removeCallbacks(mScannerTimeout)
        // Both scan paths are stopped, the ConnectionViewModel one and the scanner repository one,
        // and this fragment stops observing the repository's scanner state.
        connectionViewModel.stopScan(this)
        val repository = scannerViewModel.scannerRepository
        repository.stopScan()
        repository.scannerState.stopScanning()
        repository.scannerState.removeObservers(this)
    }

    override fun onDestroyView() {
        // Stops the scan and disconnects both the firmware and mesh view models when the view goes
        // away, so no connection outlives the screen.
        connectionViewModel.stopScan(this)
        fwViewModel.disconnect(true)
        meshViewModel.disconnect(true)
        super.onDestroyView()
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Back and close both leave through the pop action of the whole firmware-options graph,
        // not just this destination.
        navigate(NavDevicesFwoptionsDirections.actionDevicesFwoptionsPop())
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected view models are set before any
        // fragment code that uses them runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
}
