/*
 * Runs the card synchronization step of the device wizard for the mesh device passed in the
 * navigation arguments. onViewCreated builds a SynchCardsViewModel, picks an illustration by
 * device type, then scans for the device, connects to a device that is already known, or does
 * nothing if the link is up. Once the mesh view model reports the device ready, the fragment calls
 * askChecksumToDevice. The cardsSynchronized and mCardsBySynchToDevice results each end in a blur
 * and an animation, and navigation happens when the animation finishes. Scan, connection and view
 * model errors all open showErrorDialog, and most of them pass mErrorDialogCB, whose retry starts
 * a new scan.
 */
package com.talraren.p406.wizard.devices.cards

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.SynchCardsFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements BluetoothStateInterface so that a Bluetooth state change reported through
 * MainActivity can restart the scan or show the Bluetooth error.
 */
class SynchCardsFragment : WizardDialogBaseFragment(), HasAndroidInjector,
    MainActivity.BluetoothStateInterface {

    /**
     * Filled by AndroidSupportInjection in onAttach, so it is not set before the fragment
     * attaches.
     */
    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var mBinding: SynchCardsFragmentBinding
    lateinit var mViewModel: SynchCardsViewModel

    /**
     * deviceMesh is nullable here, but onViewCreated dereferences it with !!, so this screen must
     * always be opened with a device.
     */
    private val mArgs: SynchCardsFragmentArgs by navArgs()

    /**
     * Created lazily on first use and scoped to this fragment through ViewModelProvider(this). Its
     * factory only needs the application.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        ViewModelProvider(
            this,
            ConnectionViewModel.Factory(
                requireActivity().application,
            )
        )[ConnectionViewModel::class.java]
    }

    /**
     * The retry button on the shared error dialog starts the scan again from the beginning.
     */
    override fun onErrorRetryButton() {
        initStartScan()
    }

    /**
     * The isAdded check stops navigation if the dialog closes after the fragment has been
     * detached.
     */
    override fun onErrorCloseButton() {
        if (isAdded)
            navigate(SynchCardsFragmentDirections.actionCardListFragmentPop())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SynchCardsFragmentBinding.inflate(inflater)
        // Lets data-bound LiveData, such as the blur flag, follow the view lifecycle rather than
        // the fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built directly instead of through a ViewModelProvider, so a new instance is created on
        // every onViewCreated and no state survives view recreation.
        mViewModel = SynchCardsViewModel(
            requireActivity().application!!,
            ToolbarModel(
                resources.getString(R.string.synchronization_toolbar_title),
                false
            ),
            mArgs.deviceMesh!!
        )
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // Only the intercom and the pocket switch get their own image. The NFC reader and every
        // other type share the card reader drawable.
        when (mArgs.deviceMesh?.type) {
            DeviceType.Access_Intercom_LFP -> {
                mBinding.imageSynchCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.intercom_one_button
                    )
                )
            }
            DeviceType.Access_PocketSwitch_Tasca -> {
                mBinding.imageSynchCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.help_screen_devices_card_holder
                    )
                )
            }
            DeviceType.Access_NFCCardReader_LFP -> {
                mBinding.imageSynchCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.help_screen_devices_card_reader
                    )
                )
            }
            else -> {
                mBinding.imageSynchCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.help_screen_devices_card_reader
                    )
                )
            }
        }

        // Chooses how to connect. With no stored standardDevice, it checks Bluetooth and then
        // scans. With a known device whose isConnected is null or false, it connects directly. If
        // the device is already connected, neither branch runs.
        if (connectionViewModel.connectionManager.scannerViewModel.scannerRepository.standardDevice.value == null) {
            BleConnection.checkBluetooth(requireContext()) {
                it.onEnabled { initStartScan() }
                it.onDisabled {
                    showErrorDialog(
                        getString(R.string.error_descr_err_0111),
                        mErrorDialogCB,
                    )
                }
            }
        } else if (connectionViewModel.connectionManager.meshViewModel.isConnected.value == null ||
            connectionViewModel.connectionManager.meshViewModel.isConnected.value == false
        ) {
            connectionViewModel.connectionManager.meshViewModel.connect(
                requireContext(),
                connectionViewModel.connectionManager.scannerViewModel.scannerRepository.standardDevice.value,
                false
            )
        }

        // The safe call means no observer is attached when connectionState is null. Here the
        // dialog's retry does nothing and close pops the back stack, unlike mErrorDialogCB.
        connectionViewModel.connectionManager.meshViewModel.connectionState?.observe(viewLifecycleOwner) { state ->
            Timber.i("CONNECTION STATE - %s", state.message)
            if (state.hasError())
                showErrorDialog(
                    getString(R.string.error_bluetooth_transmission_to_device),
                    object : ErrorDialogCallback {

                        override fun onRetryButton() {}

                        override fun onCloseButton() {
                            popBackStack()
                        }
                    },
                )
        }

        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorDialog(
                it,
                mErrorDialogCB,
            )
        }

        // When synchronization succeeds in synch mode, it asks for the per-device card result,
        // which is handled by the mCardsBySynchToDevice observer. Otherwise it blurs the screen
        // and moves to the card list after the animation. A false value does nothing.
        mViewModel.cardsSynchronized.observe(viewLifecycleOwner) {
            if (it && mArgs.isSynch) {
                mViewModel.getCardsBySynchronizeByDevice()
            } else if (it) {
                mViewModel.visBlur.value = true

                mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Clears the listener on its first end event so that a later emission does
                        // not add a second listener that would navigate twice.
                        mBinding.animationView.removeAllAnimatorListeners()
                        if (isAdded) {
                            if (mArgs.isSynch) {
                                navigate(SynchCardsFragmentDirections.actionSynchCardsFragmentToDevices436ListFragment(false))
                            } else {
                                navigate(SynchCardsFragmentDirections.actionSynchCardsFragmentToCardListFragment(mArgs.deviceMesh!!))
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }

        // A non-null count drives the final navigation. In synch mode, a count of 3 opens the
        // device list with true and a count of 0 opens the gates list. Outside synch mode, the
        // gates list always opens.
        mViewModel.mCardsBySynchToDevice.observe(viewLifecycleOwner) {
            if (it != null) {
                mViewModel.visBlur.value = true

                mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        mBinding.animationView.removeAllAnimatorListeners()
                        if (isAdded) {
                            if (mArgs.isSynch) {
                                if (it > 0) {
                                    navigate(SynchCardsFragmentDirections.actionSynchCardsFragmentToDevices436ListFragment(true))
                                } else
                                    navigate(SynchCardsFragmentDirections.actionSynchCardsFragmentToGatesListFragment())
                            } else {
                                navigate(SynchCardsFragmentDirections.actionSynchCardsFragmentToGatesListFragment())
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
        // Registers the scan, connection and readiness observers after the view model observers,
        // on the same view lifecycle owner.
        initConnectionListeners()
    }

    private fun initConnectionListeners() {

        // A scan timeout is shown as the localized no_device_found text. Any other connection
        // error shows its own message.
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showErrorDialog(
                if (it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) {
                    getString(R.string.no_device_found)
                } else {
                    it.message
                },
                mErrorDialogCB,
            )
        }

        // Each device found by the scan leads straight to a mesh connect call on that device.
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {
            connectionViewModel.connectionManager.meshViewModel.connect(
                requireContext(),
                it.device,
                false
            )
        }

        // Bluetooth is checked again on every readiness emission before the checksum request,
        // because the adapter may have been switched off after connecting.
        connectionViewModel.connectionManager.meshViewModel.isDeviceReady().observe(viewLifecycleOwner) {
            BleConnection.checkBluetooth(requireContext()) {
                it.onEnabled { mViewModel.askChecksumToDevice() }
                it.onDisabled {
                    showErrorDialog(
                        getString(R.string.error_descr_err_0111),
                        mErrorDialogCB,
                    )
                }
            }
        }
    }

    /**
     * Scans only when checkAndActivateBluetoothWithLauncher returns true. Otherwise a later
     * onBluetoothStateChanged(true) resumes it. Results are filtered by the mesh proxy UUID and
     * the device type, and a timeout comes back through errorLiveData.
     */
    fun initStartScan() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            connectionViewModel.scan(
                fragment = this,
                deviceType = mArgs.deviceMesh?.type,
                filterUuid = BleMeshManager.MESH_PROXY_UUID,
                scanTimeout = Constants.SCAN_TIMEOUT_CARD
            )
        }
    }

    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            initStartScan()
        } else {
            showErrorDialog(
                getString(R.string.error_descr_err_0111),
                mErrorDialogCB,
            )
        }
    }

    /**
     * Injection has to happen before super.onAttach so the injected fields exist before any later
     * lifecycle callback uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the view model observers tied to this view's lifecycle owner as the view is
        // torn down.
        mViewModel.visBlur.removeObservers(viewLifecycleOwner)
        mViewModel.mCardsBySynchToDevice.removeObservers(viewLifecycleOwner)
        mViewModel.cardsSynchronized.removeObservers(viewLifecycleOwner)
        mViewModel.errorMessage.removeObservers(viewLifecycleOwner)
    }
}
