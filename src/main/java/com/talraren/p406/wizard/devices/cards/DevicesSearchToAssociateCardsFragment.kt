/*
 * Drives one wizard step that finds a BLE mesh device, connects to it, and then moves to a card
 * screen. onViewCreated builds the screen's view model and, unless the mesh manager already
 * reports ready, checks Bluetooth and starts a scan after a delay. Each found device is connected.
 * Readiness then schedules clearLastCodeAllPid, and a true clearCompleted navigates onward. Errors
 * from either view model open an error dialog whose retry rescans and whose close pops back. The
 * one main-thread handler holds every delayed task and is emptied on readiness and when the view
 * is destroyed.
 */
package com.talraren.p406.wizard.devices.cards

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.databinding.DevicesSearchToAssociateCardsFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DevicesSearchToAssociateCardsFragment : WizardDialogBaseFragment(), HasAndroidInjector, MainActivity.BluetoothStateInterface {

    //region DECLARATION
    private lateinit var mViewModel: DevicesSearchToAssociateCardsViewModel
    private val args: DevicesSearchToAssociateCardsFragmentArgs by navArgs()
    private lateinit var mBinding: DevicesSearchToAssociateCardsFragmentBinding

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Scoped to this fragment and built lazily, so the first read (the readiness check in
     * onViewCreated) creates it with the application-backed factory.
     */
    val connectionViewModel: ConnectionViewModel by lazy {
        ConnectionViewModel.Factory(requireActivity().application).let {
            ViewModelProvider(this, it).get(ConnectionViewModel::class.java)
        }
    }

    /**
     * Runs on the main looper and is shared by the delayed scan start and the delayed clear, so
     * removeCallbacksAndMessages(null) cancels both at once.
     */
    private val mHandlerCard: Handler = Handler(Looper.getMainLooper())

    //endregion DECLARATION

    //region INIT
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DevicesSearchToAssociateCardsFragmentBinding.inflate(inflater)
        // Ties data-bound LiveData updates to the view's lifecycle rather than the fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region VIEWMODEL
        val toolBarModel = ToolbarModel(getString(R.string.find_device_title))
        val progressModel = ProgressModel(0,
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white))
        val factory = DevicesSearchToAssociateCardsViewModel.Factory(requireActivity().application, true,
            toolBarModel, progressModel, args.deviceName, args.dmId)
        mViewModel = ViewModelProvider(this, factory).get(DevicesSearchToAssociateCardsViewModel::class.java)
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
        //endregion


        mViewModel.clearCompleted.observe(this, Observer<Boolean> {
            // The observer is removed after the first true value, so navigation happens at most
            // once per registration.
            if (it && isAdded) {
                // SYNCHRONIZE_CARD goes to the sync screen with a false flag, and every other
                // functionality type goes to the polling screen; both receive deviceMesh.
                if (args.cardFunctionalityType == CardFunctionalityType.SYNCHRONIZE_CARD) {
                    navigate(DevicesSearchToAssociateCardsFragmentDirections
                        .actionDevicesSearchToAssociateCardsFragmentToSynchCardsFragment(false, mViewModel.deviceMesh))
                } else {
                    navigate(DevicesSearchToAssociateCardsFragmentDirections
                        .actionDevicesSearchToAssociateCardsFragmentToCardsPollingFragment(mViewModel.deviceMesh))
                }
                mViewModel.clearCompleted.removeObservers(this)
            }
        })

        // The != true test treats a null manager the same as a not-ready one, so scanning starts
        // in both cases.
        if(connectionViewModel.connectionManager.meshViewModel.bleMeshManager?.isDeviceReady() != true ) {
            BleConnection.checkBluetooth(requireContext()) { state ->
                state.apply {
                    onEnabled {
                        // Waits 1000 ms before scanning; the task stays on mHandlerCard until it
                        // runs or is cancelled.
                        mHandlerCard.postDelayed({ initStartScan() }, 1000L)
                    }
                    onDisabled {
                        showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
                    }
                }
            }
        }
        initConnectionListeners()
    }


    private fun initConnectionListeners() {

        // ERROR FROM SEARCH DEVICES
        mViewModel.errorMessage.observe(viewLifecycleOwner, Observer<String> { netId ->
            showErrorDialog(netId, mErrorDialogCB)
        })

        // ERROR FROM SEARCH DEVICES
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner, Observer<ConnectionManager.ErrorMessage> {
            // A SCAN_TIMEOUT error is replaced by the localized no-device text, while any other
            // type shows its own message.
            val message = if (it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) {
                getString(R.string.no_device_found)
            } else it.message
            showErrorDialog(message, mErrorDialogCB)
        })

        // HANDLE DEVICE FOUND
        connectionViewModel.deviceFound.observe(viewLifecycleOwner, Observer<ConnectionManager.DeviceFound> {
            val device = it.device
            // Connects to every device the scan reports, passing false as the third argument.
            connectionViewModel.connectionManager.meshViewModel.connect(requireContext(), device, false)
        })


        // Observed with the view as owner, so it ends with the view or is removed once the
        // device is ready.
        connectionViewModel.connectionManager.meshViewModel.isDeviceReady()?.observe(viewLifecycleOwner, Observer {
            val manager = connectionViewModel.connectionManager.meshViewModel.bleMeshManager
            // Emissions that arrive before the manager confirms readiness are ignored, and the
            // observer stays registered.
            if (manager?.isDeviceReady() != true) {
                return@Observer
            }

            // READY
            connectionViewModel.connectionManager.meshViewModel.isDeviceReady()?.removeObservers(viewLifecycleOwner)
            // Drops any pending scan start, then calls clearLastCodeAllPid after 3000 ms.
            mHandlerCard.removeCallbacksAndMessages(null)
            mHandlerCard.postDelayed({
                mViewModel.clearLastCodeAllPid()
            }, 3000)

        })
    }

    //endregion CONNECTION_SCAN_INIT

    //region Bluetooth manager init

    @Suppress("SpellCheckingInspection")
    fun initStartScan() {
        // The scan runs only when the helper returns true, and it filters by args.deviceType and
        // the mesh proxy UUID using the card scan timeout.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)){
            connectionViewModel.scan(
                this,
                args.deviceType,
                BleMeshManager.MESH_PROXY_UUID,
                scanTimeout = Constants.SCAN_TIMEOUT_CARD
            )
        }
    }

    //endregion


    //region RESULT
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        // Called through MainActivity's Bluetooth interface: enabling restarts the scan, and
        // disabling shows the same error as the initial check.
        if (bluetoothEnabled) {
            initStartScan()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }
    //endregion RESULT

    //region INTERACTION
    override fun onErrorRetryButton() {
        // Retry only restarts the scan and does not reconnect directly, because connecting happens
        // through the deviceFound observer.
        initStartScan()
    }

    override fun onErrorCloseButton() {
        popBackStack()
    }

    override fun onClosePressed() {
        // The isAdded guard keeps navigation from running on a detached fragment, and the pop
        // action hands deviceMesh back.
        if (isAdded) navigate(DevicesSearchToAssociateCardsFragmentDirections
            .actionDevicesSearchToAssociateCardsFragmentPop(mViewModel.deviceMesh))
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so androidInjector is set before the base attach
        // logic.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    //endregion INTERACTION


    //region DESTROY

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending delayed scans or clears so that none fires after the view is gone, and
        // it also empties the view model's timeout handler.
        mHandlerCard.removeCallbacksAndMessages(null)
        mViewModel.clearCompleted.removeObservers(viewLifecycleOwner)
        // cancel timeout if exit from fragment
        mViewModel.mTimeoutHandler.removeCallbacksAndMessages(null)
    }
    //endregion DESTROY

}
