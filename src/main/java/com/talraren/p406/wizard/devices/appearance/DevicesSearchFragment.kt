/*
 * Waits for a connection to a mesh proxy device and then opens the device appearance dialog. When
 * the view is created, it sets up the toolbar and a DevicesSearchViewModel and plays a loading
 * animation tinted white. If the mesh manager is already connected, it navigates at once.
 * Otherwise it checks Bluetooth and, when Bluetooth is enabled, starts a scan filtered to mesh
 * proxies after a two-second delay. Scan errors and found devices arrive as LiveData from
 * ConnectionViewModel: a found device navigates, and an error opens a dialog whose retry rescans
 * and whose close leaves the flow. onDestroyView drops pending delayed scans and stops scanning.
 */
package com.talraren.p406.wizard.devices.appearance

import android.content.Context
import android.graphics.ColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.talraren.p406.NavDevicesUpdateAspectDirections
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.databinding.DevicesSearchFragmentBinding
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.wizard.devices.DevicesSearchViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * HasAndroidInjector lets Dagger inject child fragments through this fragment, and
 * BluetoothStateInterface receives Bluetooth on/off changes through onBluetoothStateChanged.
 */
class DevicesSearchFragment : WizardDialogBaseFragment(), HasAndroidInjector, MainActivity.BluetoothStateInterface {

    companion object {
        /**
         * The instance is returned with no arguments, but navigateToDeviceAppearanceDialog calls
         * requireArguments, so meshId and deviceType must be set before a device is found.
         */
        fun newInstance(): DevicesSearchFragment {
            return DevicesSearchFragment()
        }
    }

    // ======================== VARIABLES ======================================
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * mBinding is assigned in onCreateView and mViewModel in onViewCreated, so reading either one
     * earlier throws.
     */
    private lateinit var mBinding: DevicesSearchFragmentBinding
    private lateinit var mViewModel: DevicesSearchViewModel

    /**
     * The view model is built on first access, which is in onViewCreated, and is scoped to this
     * fragment rather than the activity, so it is not shared with other screens.
     */
    private val connectionViewModel by lazy {
        val factory = ConnectionViewModel.Factory(requireActivity().application)
        ViewModelProvider(this, factory).get(ConnectionViewModel::class.java)
    }

    /**
     * The handler is bound to the main looper, so the delayed scan start runs on the UI thread,
     * and onDestroyView clears any callback still queued.
     */
    private val mHandler = Handler(Looper.getMainLooper())


    // ======================== ON CREATE ======================================

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DevicesSearchFragmentBinding.inflate(inflater)
        // With the view lifecycle as owner, the binding observes LiveData only while the view
        // exists.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }


    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ================ TOOLBAR

        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)

        // ================= VIEWMODEL

        val modelInitializer = ToolbarModel(
            toolbarTitle        = getString(R.string.devices_appearance_title)
        )
        // The progress bar starts at 0 and uses the purple progress drawable.
        val modelProgressBar = ProgressModel(
            0,
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        )
        // This screen passes startAnimation false, isFromDetail true and no deviceId.
        val factory = DevicesSearchViewModel.Factory(
            application                 = requireActivity().application,
            startAnimation              = false,
            toolbarModel                = modelInitializer,
            progressModel               = modelProgressBar,
            isFromDetail                = true,
            deviceId                    = null
        )
        // Because the ViewModelProvider is keyed to this fragment, the same view model is returned
        // after a configuration change.
        mViewModel = ViewModelProvider(this, factory).get(DevicesSearchViewModel::class.java)

        mBinding.viewModel = mViewModel

        // The close button on the toolbar calls back into onClosePressed.
        mViewModel.setToolbarInteractions(this)

        // ============================== LOTTIE =======================================================================

        mBinding.animationView.setAnimation("loading.json")
        mBinding.message.text = getString(R.string.ctr_device_update_header_title_proxy)
        val color = ContextCompat.getColor(requireContext(), R.color.white)
        val filter = SimpleColorFilter(color)
        // The "**" key path matches every layer, so the white color filter tints the whole loading
        // animation.
        val keyPath = KeyPath("**")
        val callback: LottieValueCallback<ColorFilter?> = LottieValueCallback(filter)
        mBinding.animationView.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
        mBinding.animationView.playAnimation()

        // ============================================= SCAN ==========================================================

        if (connectionViewModel.connectionManager.meshViewModel.nrfMeshRepository.mBleMeshManager.isConnected) {
            // When the mesh manager is already connected, no scan is needed.
            navigateToDeviceAppearanceDialog()
        } else {
            BleConnection.checkBluetooth(requireContext()) {
                it.onDisabled {
                    // With Bluetooth off, the error dialog's retry reruns initStartScan, which
                    // asks again to activate Bluetooth.
                    showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
                }
                it.onEnabled {
                    // The scan starts 2000 ms later; if the view is destroyed first, onDestroyView
                    // removes this callback so it never fires.
                    mHandler.postDelayed({
                        initStartScan()
                    }, 2000)
                }
            }
        }

        mBinding.subMessage.visibility = View.INVISIBLE

        // ================  OBSERVERS ========================================================================

        initConnectionListeners()

    }

    /**
     * Starts the scan for mesh proxy devices if Bluetooth is active.
     */
    internal fun initStartScan() {
        // The scan runs only when this check returns true, and it is filtered to devices that
        // advertise the mesh proxy service UUID.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this))
            connectionViewModel.scan(
                fragment             = this,
                filterUuid           = BleMeshManager.MESH_PROXY_UUID
            )
    }


    private fun initConnectionListeners() {
        connectionViewModel.run {
            // A SCAN_TIMEOUT error is shown with a localized message, and every other error type
            // is shown with its own message text.
            errorLiveData.observe(viewLifecycleOwner) {
                showErrorDialog(
                    if (it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT)
                        getString(R.string.error_scan_timeout)
                    else it.message,
                    mErrorDialogCB
                )
            }

            // Any emission navigates and its value is ignored; the connection may also be already
            // present, as in the path in onViewCreated.
            deviceFound.observe(viewLifecycleOwner) {
                navigateToDeviceAppearanceDialog()
            }
        }
    }

    
    // ============================ BLUETOOTH STATE CHANGE ===================================================
    
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        // Turning Bluetooth on retries the scan directly, and turning it off shows the same error
        // that checkBluetooth shows.
        if (bluetoothEnabled) initStartScan() else showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
    }
        

    // ============================ NAVIGATE TO DIALOG ======================================================================================
    
    private fun navigateToDeviceAppearanceDialog() {
        // meshId and deviceType are read from the same arguments.
        val meshId = DevicesSearchFragmentArgs.fromBundle(requireArguments()).meshId

        // Both navigation arguments are passed through unchanged from this fragment's own
        // arguments.
        navigate(
            DevicesSearchFragmentDirections.actionDeviceAppSearchFragmentToDeviceAppearanceDialogFragment(
                meshId          = meshId,
                deviceType      = DevicesSearchFragmentArgs.fromBundle(requireArguments()).deviceType
            )
        )        
    }


    // ============================ ERROR DIALOG =============================================================================

    override
    fun onErrorRetryButton() {
        initStartScan()
    }

    override
    fun onErrorCloseButton() {
        // Closing the error dialog leaves the whole flow, the same as pressing back.
        onBackPressed()
    }


    // ============================ ON DESTROYED =============================================================================

    override fun onDestroyView() {
        // Pending delayed scan starts are dropped before the scan is stopped.
        mHandler.removeCallbacksAndMessages(null)
        // Any exception from stopScan is printed and swallowed, so super.onDestroyView is still
        // reached.
        try {
            connectionViewModel.stopScan(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        super.onDestroyView()
    }


    // ========================= FROM TOOLBAR ======================================================================

    /**
     * When the button on the toolbar to close the wizard is pressed.
     */
    override fun onClosePressed() {
        onBackPressed()
    }

    /**
     * When back is pressed, leaves the device appearance update flow.
     */
    override fun onBackPressed() {
        // Pops the whole device appearance update graph instead of just this screen.
        navigate(NavDevicesUpdateAspectDirections.popNavDevicesUpdateAspect())
    }


// ========================= ANDROID INJECTOR ===================================================================================

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, the order dagger-android expects for support
        // fragments, so the @Inject fields are set before the fragment's lifecycle goes on.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
