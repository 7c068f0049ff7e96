/*
 * Connects to a Bluetooth mesh device, reads the cards stored on it and lists them in a dialog for
 * a coherence check. onViewCreated builds the screen's view model and checks Bluetooth. If no
 * device is stored yet, it scans for a mesh proxy through the connection view model, and each
 * found device is handed to the mesh view model to connect. When the mesh view model reports the
 * device ready, the card read starts, and the card list flows into the adapter. Errors open a
 * dialog whose retry restarts the scan and whose close pops the back stack. Finishing the success
 * animation dismisses the dialog.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.databinding.VerifyCardsCoherenceOperationDialogFragmentBinding
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.adapters.CardsListAdapter
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

class VerifyCardsCoherenceOperationDialogFragment : WizardDialogBaseFragment(),
    HasAndroidInjector, MainActivity.BluetoothStateInterface {
    @Inject internal lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject internal lateinit var meshViewModel: MeshProvisionerViewModel
    @Inject internal lateinit var scannerViewModel: ScannerViewModel
    /**
     * Created lazily with this fragment as the store owner, so scan state is scoped to the dialog
     * rather than the activity; the first access happens in initConnectionListeners.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        ViewModelProvider(this,
            ConnectionViewModel.Factory(requireActivity().application))[ConnectionViewModel::class.java]
    }

    private lateinit var viewModel: VerifyCardsCoherenceOperationViewModel
    private lateinit var binding: VerifyCardsCoherenceOperationDialogFragmentBinding
    private val args: VerifyCardsCoherenceOperationDialogFragmentArgs by navArgs()
    private lateinit var listAdapter : CardsListAdapter
    /**
     * The shown code only clears this handler: once when the device becomes ready and again when
     * the view is destroyed, so nothing queued on it can run after either point.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VerifyCardsCoherenceOperationDialogFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built with a constructor rather than a ViewModelProvider, so a fresh instance is created
        // every time the view is created and nothing in it outlives the view.
        viewModel = VerifyCardsCoherenceOperationViewModel(
            requireActivity().application,
            ToolbarModel(getString(R.string.card_consistency_card_check_button)),
            args.deviceId,
            args.deviceName,
            args.ambientName,
        )
        viewModel.setToolbarInteractions(this)
        binding.viewModel = viewModel

        // There are three cases. With no stored device it scans first. With a stored device whose
        // isConnected is null or false, it connects directly without scanning. If already
        // connected, nothing happens here and the card read waits for isDeviceReady.
        BleConnection.checkBluetooth(requireContext()) {
            it.onEnabled {
                if (scannerViewModel.scannerRepository.standardDevice.value == null) {
                    initStartScan()
                }else if(meshViewModel.isConnected.value == null || meshViewModel.isConnected.value == false){
                    meshViewModel.connect(requireContext(), scannerViewModel.scannerRepository.standardDevice.value, false)
                }
            }
            it.onDisabled {
                showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
            }
        }

        viewModel.setAnimation.observe(viewLifecycleOwner) {type ->
            if (type != null) {
                binding.communicationAnimation.setAnimation(Utils.getVerifyCardAnimation(type))
            }
        }

        // Any emission triggers a read, whatever its value. Because LiveData redelivers its latest
        // value to a new observer, reopening the dialog while a ready value is held starts a read
        // at once.
        meshViewModel.isDeviceReady.observe(viewLifecycleOwner) {
            mHandler.removeCallbacksAndMessages(null)
            viewModel.readCardsFromDevice()
        }

        meshViewModel.connectionState?.observe(viewLifecycleOwner) { connectionState ->
            Timber.i("CONNECTION STATE - %s", connectionState.message)
            // Only error states open a dialog. Its retry button does nothing, so the user's only
            // way out is close, which pops the back stack.
            if (connectionState.hasError()) {
                showErrorDialog(
                    getString(R.string.error_bluetooth_transmission_to_device),
                    object : ErrorDialogCallback {
                        override fun onCloseButton() {
                            popBackStack()
                        }
                        override fun onRetryButton() {}
                    },
                    true,
                )
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showErrorDialog(message, mErrorDialogCB, true)
        }

        binding.syncIconButton.setOnClickListener { viewModel.doSynchronize() }

        listAdapter = CardsListAdapter(null, CardFunctionalityType.VERIFY_CARD_COHERENCE)
        with(binding.cardListRecView) {
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }

        // notifyDataSetChanged after each submission forces every row to rebind, even rows whose
        // items did not change.
        viewModel.cardList.observe(viewLifecycleOwner) {
            listAdapter.submitList(it)
            listAdapter.notifyDataSetChanged()
        }

        // The listener is attached only when success is true. When the animation ends, all
        // listeners are removed before the dismiss, so a listener added by an earlier true value
        // cannot dismiss a second time.
        viewModel.isSuccessAnimationPlayable.observe(viewLifecycleOwner) { success ->
            if (success) {
                binding.successAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        binding.successAnimation.removeAllAnimatorListeners()
                        dismiss()
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }
                })
            }
        }

        initConnectionListeners()
    }

    private fun initConnectionListeners() {
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // A scan timeout is shown as the localized no-device-found text; every other error
            // type shows its own message.
            val msg = if (it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) {
                getString(R.string.no_device_found)
            } else {
                it.message
            }
            showErrorDialog(msg, mErrorDialogCB)
        }

        // Every found-device emission starts a new connect attempt.
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {
            meshViewModel.connect(activity, it.device, false)
            Timber.e("DEVICE FOUND")
        }
    }

    /**
     * Retry always goes through the scan path, even when the error came from a direct connect
     * attempt.
     */
    override fun onErrorRetryButton() {
        initStartScan()
    }

    override fun onErrorCloseButton() {
        popBackStack()
    }

    override fun onClosePressed() = dismiss()

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.errorMessage.removeObservers(viewLifecycleOwner)
        meshViewModel.connectionState?.removeObservers(viewLifecycleOwner)
        meshViewModel.isDeviceReady?.removeObservers(viewLifecycleOwner)
        // Clears the handler so no queued callback runs against a destroyed view.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens on attach so the injected view models exist before onViewCreated reads
        // them.
        AndroidSupportInjection.inject(this)
    }


    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    private fun stopSearch() {
        connectionViewModel.stopScan(this)
    }

    /**
     * Bluetooth turned on while the dialog is showing starts a fresh scan rather than reusing a
     * stored device.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            initStartScan()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    private fun initStartScan() {
        // The scan starts only when this check returns true. The filter limits results to devices
        // advertising the mesh proxy service UUID.
        if(BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            connectionViewModel.scan(this, filterUuid = BleMeshManager.MESH_PROXY_UUID)
        }
    }
}
