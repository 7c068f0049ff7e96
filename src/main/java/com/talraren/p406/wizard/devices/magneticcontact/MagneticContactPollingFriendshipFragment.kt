/*
 * Connects to a Bluetooth mesh network if needed, has its view model send a friendship message to
 * a device, and on success plays a check animation before returning to the devices list.
 * onViewCreated builds the view model from the navigation argument's deviceId. If the mesh is not
 * connected, it checks Bluetooth and scans for mesh proxies. A found device is connected, and a
 * true isConnected leads to checkRepeaterNode. Scan, connection and view-model errors open
 * dialogs, and their callbacks either rescan or leave for the devices list.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.databinding.MagneticContactPollingFriendshipFragmentBinding
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.error.ErrorTwoOptionsDialogCallback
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

/**
 * Acting as the dialog callback and Bluetooth state listener means retry, ignore and adapter
 * on/off events all come back into this fragment.
 */
class MagneticContactPollingFriendshipFragment : WizardDialogBaseFragment() , HasAndroidInjector, ErrorTwoOptionsDialogCallback, MainActivity.BluetoothStateInterface {

    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * updateFirmwareInfo supplies the deviceId passed to the view model.
     */
    private val args: MagneticContactPollingFriendshipFragmentArgs by navArgs()

    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: MagneticContactPollingFriendshipViewModel

    lateinit var mBinding: MagneticContactPollingFriendshipFragmentBinding

    @Inject
    lateinit var meshViewModel: MeshProvisionerViewModel

    /**
     * Lazy so requireActivity() runs only once the fragment is attached; scoped to this fragment
     * through ViewModelProvider(this, ...), so repeated reads share one instance.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        val application=requireActivity().application
        val connectionViewModelFactory = ConnectionViewModel.Factory(application)
        ViewModelProvider(this, connectionViewModelFactory).get(ConnectionViewModel::class.java)
    }




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val factory = MagneticContactPollingFriendshipFragmentBinding.inflate(inflater)
        // Gives the binding a lifecycle owner so LiveData bound in the layout can update the
        // views.
        factory.lifecycleOwner = viewLifecycleOwner
        mBinding = factory

        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().application

        val toolbarModel = ToolbarModel(getString(R.string.friendship_toolbar_title), false)
        val updateFirmwareInfo = args.updateFirmwareInfo
        // Built with a constructor rather than ViewModelProvider, so each new view gets a fresh
        // instance with no state retained.
        mViewModel = MagneticContactPollingFriendshipViewModel(application, application.getString(R.string.friendship_searching_log), toolbarModel, updateFirmwareInfo.deviceId)

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // Comparing with != true treats a null value like false, so an unknown state also takes
        // the Bluetooth check and scan path.
        if (meshViewModel.isConnected().value!=true) {
            BleConnection.checkBluetooth(requireContext())  {
                it.onDisabled {
                    // Bluetooth is disabled
                    showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
                }
                it.onEnabled {
                    initStartScan()

                }
            }
        }else{
            checkRepeaterNode()
        }


        // Polling is stopped before the dialog; choosing retry rescans through onRetryButton
        // instead of resending the message.
        mViewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            mViewModel.stopPollingTime()
            // Show Error Dialog Here
            val text = String.format("%s", getString(R.string.error_descr_err_0144))
            showWarningTwoOptionsDialog(text,getString(R.string.retry), getString(R.string.btn_ignore), this)
        }
        // Only a true value acts; false emissions are ignored.
        mViewModel.isFriendshipVerified.observe(viewLifecycleOwner) { isFriendshipVerified ->
            if (isFriendshipVerified) {
                mBinding.animationView.apply {
                    setAnimation("check.json")
                    repeatCount = 0
                }
                // KeyPath("**") matches every layer, so the whole check animation is tinted white.
                mBinding.animationView.addValueCallback(
                    KeyPath("**"),
                    LottieProperty.COLOR_FILTER,
                    LottieValueCallback(
                        SimpleColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                    )
                )
                mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Dropping the listener here keeps a later end event from scheduling the
                        // navigation again.
                        mBinding.animationView.removeAllAnimatorListeners()

                        // Waits 6000 ms off the main thread, then navigates on Main;
                        // lifecycleScope cancels the wait if the fragment is destroyed first.
                        lifecycleScope.launch(Dispatchers.IO) {
                            delay(6000)
                            withContext(Dispatchers.Main) {
                                navigate(MagneticContactPollingFriendshipFragmentDirections.actionMagneticContactPollingFriendshipDialogToDevicesListFragment(false))
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
        initConnectionListeners()

    }
    private fun initConnectionListeners() {
        // A SCAN_TIMEOUT gets the retry/ignore dialog; every other error gets the plain error
        // dialog handled by onErrorRetryButton and onErrorCloseButton.
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            if (error.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) {
                val str = String.format("%s", getString(R.string.error_descr_err_0144))
                showWarningTwoOptionsDialog(
                    str,
                    getString(R.string.retry),
                    getString(R.string.btn_ignore),
                    this
                )
            } else {
                showErrorDialog(error.message, mErrorDialogCB)
            }
        }
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) { scanResult ->
            val device = scanResult.device
            // The false argument and this owner are passed through to ConnectionViewModel.connect
            // unchanged.
            connectionViewModel.connect(this, device, false)
            // Clearing earlier observers stops a second deviceFound emission from stacking
            // observers that would call checkRepeaterNode more than once.
            connectionViewModel.isConnected.removeObservers(viewLifecycleOwner)
            connectionViewModel.isConnected.observe(viewLifecycleOwner) { isConnected ->
                if (isConnected) {
                    checkRepeaterNode()
                }
            }
        }
    }
    /**
     * Reached both when the mesh was already connected and after a new connection succeeds.
     */
    private fun checkRepeaterNode() {
        mViewModel.stopPollingTime()
        mViewModel.sendFriendshipMessage()
    }

    internal fun initStartScan() {
        // The scan starts only when the helper returns true; otherwise nothing is started here,
        // and onBluetoothStateChanged can start it later.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            // Looks only for devices advertising MESH_PROXY_UUID; results and timeouts arrive
            // through deviceFound and errorLiveData.
            connectionViewModel.scan(this,null, BleMeshManager.MESH_PROXY_UUID, null, 15000L, false, false,null,null)
        }
    }
    private fun stopSearch(){
        connectionViewModel.stopScan(this)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        //Stop poll timer
        mViewModel.stopPollingTime()
        mViewModel.errorMessage.removeObservers(viewLifecycleOwner)
        mViewModel.isFriendshipVerified.removeObservers(viewLifecycleOwner)
        meshViewModel.isDeviceReady().removeObservers(viewLifecycleOwner)
        meshViewModel.connectionState.removeObservers(viewLifecycleOwner)

    }
    override fun onAttach(context: Context) {
        // Injects before super.onAttach so the @Inject fields are set before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
    private fun navigateToDevicesListFragment() {
        navigate(MagneticContactPollingFriendshipFragmentDirections.actionNavDevicesListPop())

    }

    private fun disconnect() {
        meshViewModel.disconnect(true)
    }

    /**
     * Closing the warning dialog takes no action, leaving the user on this screen.
     */
    override fun onCloseButton() {

    }

    override fun onRetryButton() {

        // Retry after a scan timeout or friendship error starts a new scan.
        initStartScan()
    }

    override fun onIgnoreAndProceedButton() {
        // Ignoring leaves through the pop action to the devices list.
        navigateToDevicesListFragment()
    }


    override fun onErrorRetryButton() {
        // Same rescan path as onRetryButton, used for the plain error dialog.
        initStartScan()
    }


    override fun onErrorCloseButton() {
        navigateToDevicesListFragment()
    }


    /**
     * Called by MainActivity on adapter changes: enabling resumes scanning, and disabling stops
     * the scan and reports the error.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            initStartScan()
        } else {
            connectionViewModel.stopScan(this)
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }



}
