/*
 * Searches over Bluetooth LE for a mesh gateway and moves to the appearance-parameters screen once
 * one is found. Scan results arrive through an observer on the scanner state and go to
 * startScanAndGetGateway, which sorts devices by signal strength and takes the first gateway. One
 * main-thread handler carries both the 20-second timeout and the deferred navigation, so clearing
 * it cancels both. stopSearch ends the scan and detaches the observer; it runs when a gateway is
 * found, on timeout, on retry and when the view is destroyed.
 */
package com.talraren.p406.wizard.gateway.appearance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.orhanobut.logger.Logger
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.CollectionFilterUtils
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.ScannerLiveData
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.GatewaySecondStepFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.gateway.GatewaySecondStepViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

class GatewaySearchFragment : WizardBaseFragment(), ToolbarInteractions, HasAndroidInjector,
    MainActivity.BluetoothStateInterface {
    /**
     * Returned from androidInjector() so child components can be injected through this fragment.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Filled in by AndroidSupportInjection in onAttach; its repository holds the scan state and
     * the chosen gateway.
     */
    @Inject
    lateinit var scannerViewModel: ScannerViewModel
    /**
     * Null until onViewCreated builds it, so later uses rely on that order.
     */
    private var mViewModel: GatewaySecondStepViewModel? = null
    private lateinit var binding: GatewaySecondStepFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = GatewaySecondStepFragmentBinding.inflate(inflater)
        // Binds data-binding observers to the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: MainActivity = (requireActivity() as MainActivity)
        activity.setSupportActionBar(binding.toolbar.root as Toolbar)
        val toolbarModel = ToolbarModel(getString(R.string.scanning_in_progress))
        val progressModel = ProgressModel(20,
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green))

        // Passing this as the owner scopes the view model to this fragment.
        mViewModel = ViewModelProvider(
            this,
            GatewaySecondStepViewModel.Factory(requireActivity().application, true, getString(
                R.string.scanning_in_progress), toolbarModel, progressModel)
        ).get(GatewaySecondStepViewModel::class.java)

        mViewModel!!.setHintColor(ContextCompat.getDrawable(requireContext(),
            R.drawable.custom_hint_color_bar_green))

        binding.viewModel = mViewModel
        // Lets the toolbar's close action reach onClosePressed, which leads to the home
        // destination.
        mViewModel!!.setToolbarInteractions(this)

        initScanGateway()
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        navigate(R.id.action_global_home)
    }

    protected fun initScanGateway() {
        // Returns early while Bluetooth is off; onActivityResult restarts the scan for request
        // code REQ_ENABLE_BT with RESULT_OK.
        val enabled: Boolean = BleConnection.checkAndActivateBluetooth(this)
        if (!enabled) {
            return
        }
        // An ongoing scan is stopped first, so startScan below begins from a stopped state.
        if (scannerViewModel.scannerRepository.scannerState.isScanning) {
            scannerViewModel.scannerRepository.stopScan()
        }
        // Called on each scanner-state emission while the view exists; each call re-checks the
        // whole device list.
        scannerViewModel.scannerRepository.scannerState.observe(viewLifecycleOwner) { state: ScannerLiveData ->
            startScanAndGetGateway(state)
        }
        scannerViewModel.scannerRepository.scannerState.startScanning()
        scannerViewModel.scannerRepository.startScan(BleMeshManager.MESH_PROXY_UUID)


        // Timeout of 20000 ms, i.e. 20 seconds; cleared when a gateway is picked or the view is
        // destroyed.
        mHandler.postDelayed(mScannerTimeout, 20000L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful enable request restarts the scan; a refusal leaves the timeout unset.
        if (requestCode == Constants.REQ_ENABLE_BT
            && resultCode == Activity.RESULT_OK
        ) {
            initScanGateway()
        }
    }

    protected fun startScanAndGetGateway(state: ScannerLiveData) {
        val devices = state.devices
        // An empty list is only logged; scanning goes on until the timeout fires.
        if (devices.isEmpty()) {
            Timber.e("NESSUN GATEWAY TROVATO")
        } else {
            // Descending by rssi, so -40 comes before -90 when firstOrDefault walks the list.
            devices.sortWith { lhs: ExtendedBluetoothDevice, rhs: ExtendedBluetoothDevice ->
                rhs.rssi.compareTo(lhs.rssi)
            }
            // With no gateway among the devices the method returns and scanning continues.
            val gateway: ExtendedBluetoothDevice =
                CollectionFilterUtils.firstOrDefault(devices, DeviceType.Gateway) ?: return

            // Clears the pending timeout so the error dialog cannot appear after a gateway is
            // picked.
            mHandler.removeCallbacksAndMessages(null)
            stopSearch()
            // Kept on the injected repository rather than in this fragment.
            scannerViewModel.scannerRepository.gateway = gateway

            Logger.i("Ho recuperato il gateway: %s", gateway.address)
            // A zero delay still defers navigation to a later main-thread message, after this
            // observer call has returned.
            mHandler.postDelayed({
                navigate(

                    GatewaySearchFragmentDirections.actionGatewaySearchFragmentToGatewayAppearanceParamsFragment())
            }, 0L)
        }
    }

    private val mScannerTimeout = Runnable {
        stopSearch()
        showErrorDialog(getString(R.string.error_bluetooth_not_found), mErrorCallback)
    }

    /**
     * Closing the dialog does nothing more; retrying stops any leftover scan and starts a fresh
     * search with a new timeout.
     */
    private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
        }

        override fun onRetryButton() {
            try {
                stopSearch()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            initScanGateway()
        }
    }

    /**
     * Stops the scan, marks the state as not scanning, then detaches every observer this view
     * registered.
     */
    protected fun stopSearch() {
        scannerViewModel.scannerRepository.stopScan()
        scannerViewModel.scannerRepository.scannerState.stopScanning()
        scannerViewModel.scannerRepository.scannerState.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopSearch()
        // Drops a pending timeout or navigation so neither runs after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach so the injected fields are set before the rest of the
        // lifecycle runs.
        AndroidSupportInjection.inject(this); super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Runs its posted work on the main thread, where navigation and dialogs must happen.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        fun newInstance(): GatewaySearchFragment {
            return GatewaySearchFragment()
        }
    }
}
