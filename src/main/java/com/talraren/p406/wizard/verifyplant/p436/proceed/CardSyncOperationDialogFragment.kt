/*
 * Drives a dialog that reaches a BLE mesh device, asks it for a checksum and then shows card sync
 * progress. onViewCreated checks Bluetooth and either scans for a device or connects to one
 * already stored in the scanner repository. A found device is handed to meshViewModel.connect.
 * Once the device reports ready, the view model is asked for the checksum. When cardsSynchronized
 * turns true, a check animation plays and its end picks the next screen. Errors open a dialog
 * through mErrorDialogCB, whose retry restarts the scan and whose close returns to the verify
 * plant screen.
 */
package com.talraren.p406.wizard.verifyplant.p436.proceed

import android.animation.Animator
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.databinding.CardSyncOperationDialogFragmentBinding
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements BluetoothStateInterface so the hosting activity can report Bluetooth being switched
 * on or off while this dialog is shown.
 */
class CardSyncOperationDialogFragment : WizardDialogBaseFragment(), HasAndroidInjector, MainActivity.BluetoothStateInterface {
    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    internal lateinit var meshViewModel: MeshProvisionerViewModel
    @Inject
    internal lateinit var scannerViewModel: ScannerViewModel
    private lateinit var viewModel: CardSyncOperationViewModel
    private val args: CardSyncOperationDialogFragmentArgs by navArgs()
    /**
     * Bound to the main looper; its pending tasks are cleared when the device becomes ready and
     * again when the view is destroyed.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var binding: CardSyncOperationDialogFragmentBinding
    /**
     * Created lazily on first use, which happens after the fragment is attached, so
     * requireActivity() has an activity to return; scoped to this fragment.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        val application = requireActivity().application
        ViewModelProvider(this, ConnectionViewModel.Factory(application))
            .get(ConnectionViewModel::class.java)
    }

    /**
     * Turning Bluetooth back on restarts the scan; turning it off shows the same error as the
     * initial check.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            initStartScan()
        } else
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
    }

    override fun onErrorRetryButton() {
        initStartScan()
    }

    /**
     * Pops back to verify_plant_fragment and keeps that destination on the stack, since inclusive
     * is false.
     */
    override fun onErrorCloseButton() {
        popBackStack(R.id.verify_plant_fragment, false)
    }


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected view models are set before any base
        // class code touches them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardSyncOperationDialogFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application: Application = requireActivity().application
        val model = ToolbarModel(getString(R.string.synchronization_toolbar_title))
        // Built directly rather than through a ViewModelProvider, so each new view gets a new
        // instance bound to the current deviceId argument.
        viewModel = CardSyncOperationViewModel(
            application,
            model,
            args.deviceId
        )
        viewModel.setToolbarInteractions(this)
        binding.viewModel = viewModel

        BleConnection.checkBluetooth(requireContext()) {
            it.onEnabled {
                // There are three cases. With no stored device, scan. With a stored device whose
                // connected flag is null or false, connect to it directly. With a stored device
                // already connected, do nothing and wait for the isDeviceReady observer.
                if (scannerViewModel.scannerRepository.standardDevice.value == null)
                    initStartScan()
                else if (meshViewModel.isConnected().value == null || meshViewModel.isConnected().value == false) {
                    meshViewModel.connect(
                        requireContext(),
                        scannerViewModel.scannerRepository.standardDevice.value,
                        false
                    )
                }
            }
            it.onDisabled {
                showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
            }
        }

        meshViewModel.isDeviceReady().observe(viewLifecycleOwner, {
            // Runs on every ready emission, first dropping any queued handler work and then
            // requesting the checksum.
            handler.removeCallbacksAndMessages(null)
            viewModel.askChecksumToDevice()
        })

        meshViewModel.connectionState?.observe(viewLifecycleOwner) {
            Timber.i("CONNECTION STATE - %s", it.message)


            if (it.hasError()) {
                    // Uses its own callback instead of mErrorDialogCB: close pops a single entry
                    // and retry does nothing.
                    showErrorDialog(getString(R.string.error_bluetooth_transmission_to_device),
                        object : ErrorDialogCallback {
                            override fun onCloseButton() {
                                popBackStack()
                            }

                            override fun onRetryButton() {}

                        },
                        true)

            } else if (it.message == "Initializing...") {
                    // Matched on exact message text. After 500 * 4 = 2000 ms it switches to the
                    // main thread, hides the Bluetooth animation and the close button, and starts
                    // the card transfer animation. The coroutine is tied to the fragment's
                    // lifecycleScope, not the view's.
                    lifecycleScope.launch(Dispatchers.IO) {
                        delay(500 * 4)
                        withContext(Dispatchers.Main) {
                            viewModel.canBluetoothAnimationAppear.postValue(false)
                            binding.toolbar.btnClose.visibility = View.GONE
                            setLottieAnimation()
                        }
                    }

            }
        }
        // Observed with the fragment as owner rather than viewLifecycleOwner, which is why
        // onDestroyView removes these observers explicitly.
        viewModel.errorMessage.observe(this, Observer {
            showErrorDialog(it, mErrorDialogCB, true)
        })

        viewModel.cardsSynchronized.observe(this, {
            if (it)
            {
                // Requests the cards still to sync before the check animation starts, so the
                // result can be read when the animation ends.
                viewModel.getDeviceCardsToSync()
                viewModel.canCheckAnimationAppear.value = true
                binding.checkAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // The listener removes itself, so a replay of the animation cannot
                        // navigate a second time.
                        binding.checkAnimationView.removeAllAnimatorListeners()
                        val areThereCardsToBeSynced = viewModel.areThereCardsToBeSynced()
                        // If cards are pending, go on to the proceed sync dialog; otherwise return
                        // to verify_plant_fragment.
                        if (areThereCardsToBeSynced)
                            navigate(CardSyncOperationDialogFragmentDirections.actionCardSyncOperationDialogFragmentToProceedDeviceCardSyncDialogFragment())
                        else if (!areThereCardsToBeSynced)
                            popBackStack(R.id.verify_plant_fragment,false)
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }
                })
             } })
        initConnectionListeners()
    }

    private fun initConnectionListeners() {
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            // A scan timeout is shown as the localized no_device_found text; other error types
            // show their own message.
            val message = if (it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT)
                getString(R.string.no_device_found)
            else
                it.message
            showErrorDialog(message, mErrorDialogCB)
        })

        // Connect to the device found by the scan
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {
            val scanResult = it.device
            // Passes the possibly null activity as the context for the connection.
            meshViewModel.connect(activity, scanResult, false)
            Timber.e("DEVICE FOUND")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Observers registered with viewLifecycleOwner are removed automatically. The ones below
        // were registered with the fragment, or on mesh view model data, and are cleared here by
        // hand.
        handler.removeCallbacksAndMessages(null)
        viewModel.mCardsBySynchToDevice.removeObservers(this)
        viewModel.cardsSynchronized.removeObservers(this)
        viewModel.errorMessage.removeObservers(this)
        meshViewModel.connectionState?.removeObservers(this)
        meshViewModel.isDeviceReady()?.removeObservers(this)
        handler.removeCallbacksAndMessages(null)

    }


    override fun onClosePressed() {
        // Dismisses the whole dialog, unlike the error close, which pops to a specific
        // destination.
        dismiss()
    }


    private fun initStartScan() {
        // Scans only when the Bluetooth check returns true, and limits results to devices
        // advertising the mesh proxy service UUID.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            connectionViewModel.scan(this, filterUuid = BleMeshManager.MESH_PROXY_UUID)
        }
    }
    private fun stopSearch() {
        // Stops a scan started through connectionViewModel with this fragment as the owner.
        connectionViewModel.stopScan(this)
    }
    /**
     * The default asset is the NFC card transfer animation, loaded into bluetoothAnimationView and
     * played right away.
     */
    private fun setLottieAnimation(animation: String = "animation_nfc_card_transfer.json") {
        binding.bluetoothAnimationView.setAnimation(animation)
        binding.bluetoothAnimationView.playAnimation()
    }
}
