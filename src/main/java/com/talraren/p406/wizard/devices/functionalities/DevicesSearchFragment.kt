/*
 * Holds a wizard step that waits until a mesh proxy connection exists, then passes its wizard
 * arguments on to the device functionality dialog. On view creation it reads its navigation
 * arguments, builds the toolbar and progress models and starts a white-tinted loading animation.
 * If the mesh manager is already connected it navigates at once; otherwise it checks Bluetooth and
 * scans for the mesh proxy service. The first device found is handed to the mesh view model to
 * connect, and navigation follows once the mesh manager reports the device ready. Scan errors and
 * disabled Bluetooth open an error dialog whose retry restarts the scan and whose close pops the
 * wizard graph.
 */
package com.talraren.p406.wizard.devices.functionalities

import android.content.Context
import android.graphics.ColorFilter
import android.os.Bundle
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
import com.talraren.p406.NavDevicesFunctionalitiesDirections
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.DevicesSearchFragmentBinding
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.wizard.devices.DevicesSearchViewModel
import com.talraren.p406.wizard.devices.magneticcontact.Activators
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

class DevicesSearchFragment : WizardDialogBaseFragment(), HasAndroidInjector,
    MainActivity.BluetoothStateInterface {
    companion object {
        fun newInstance() = DevicesSearchFragment()
    }

    /**
     * Created lazily with this fragment as owner, so it is first built when
     * initConnectionListeners or initStartScan touches it, which needs an attached activity.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        ViewModelProvider(
            this,
            ConnectionViewModel.Factory(requireActivity().application)
        ).get(
            ConnectionViewModel::class.java
        )
    }
    /**
     * Filled by AndroidSupportInjection in onAttach, so it is set before onViewCreated reads it.
     */
    @Inject
    lateinit var meshViewModel: MeshProvisionerViewModel

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * These defaults are overwritten from the navigation arguments in onViewCreated.
     * navigateToDevicesFunctionalityDialog force-unwraps this value, meshId and wiredName, so the
     * arguments must carry non-null values for them.
     */
    private var magneticContactType : MagneticContactType? = MagneticContactType.NO_CONFIG
    private var meshId: Long? = null
    private var activators: Activators? = null
    private var wiredName: String? = null
    private var isThermoRegulationFuncs = false
    private var isRadarSensitivityFuncs = false
    private var isAddContactWired = false
    private var isModify = false

    private lateinit var mViewModel: DevicesSearchViewModel
    private lateinit var mBinding: DevicesSearchFragmentBinding
    /**
     * Set only when navigating, from the connected device's name.
     */
    private var deviceType : DeviceType? = DeviceType.None

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DevicesSearchFragmentBinding.inflate(inflater)
        // Binding to the view lifecycle lets LiveData used in the layout update the views and stop
        // when the view is destroyed.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)
        isThermoRegulationFuncs =
            DevicesSearchFragmentArgs.fromBundle(requireArguments()).isThermoRegulationFuncs
        isRadarSensitivityFuncs =
            DevicesSearchFragmentArgs.fromBundle(requireArguments()).isRadarSensitivityFuncs
        isAddContactWired =
            DevicesSearchFragmentArgs.fromBundle(requireArguments()).isAddContactWired
        wiredName = DevicesSearchFragmentArgs.fromBundle(requireArguments()).wiredName
        meshId = DevicesSearchFragmentArgs.fromBundle(requireArguments()).meshId
        activators = DevicesSearchFragmentArgs.fromBundle(requireArguments()).activators
        magneticContactType =DevicesSearchFragmentArgs.fromBundle(requireArguments()).magneticContactType
        isModify = DevicesSearchFragmentArgs.fromBundle(requireArguments()).isModify

        // Thermoregulation wins over radar sensitivity: if both flags are true the
        // thermoregulation title is used, and if neither is true the generic functionality title
        // is used.
        val toolbar = ToolbarModel(if(isThermoRegulationFuncs) getString(R.string.device_thermoregulation_title) else if(isRadarSensitivityFuncs)
            getString(R.string.devices_sensitivity_title) else getString(R.string.devices_functionality_title))
        val progress = ProgressModel(
            0,
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        )
        // ViewModelProvider returns the existing instance for this fragment if there is one, so
        // the factory arguments only apply the first time it is created.
        mViewModel = ViewModelProvider(
            this,
            DevicesSearchViewModel.Factory(requireActivity().application, false,
                toolbar,
                progress, true, null
            )
        ).get(DevicesSearchViewModel::class.java)
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
        mBinding.animationView.setAnimation("loading.json")
        mBinding.message.text =
            getString(R.string.ctr_device_update_header_title_proxy)
        // The "**" key path matches every layer, so the color filter tints the whole animation
        // white.
        mBinding.animationView.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(
                SimpleColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            )
        )
        mBinding.animationView.playAnimation()
        // If a mesh link already exists, scanning is skipped and the step moves straight on.
        if (meshViewModel.nrfMeshRepository.mBleMeshManager.isConnected) {
            navigateToDevicesFunctionalityDialog()
        } else {
            BleConnection.checkBluetooth(requireContext()) {
                it.onDisabled {
                    showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
                }
                it.onEnabled {
                    initStartScan()
                }
            }
        }
        mBinding.subMessage.visibility = View.INVISIBLE
        // LiveData hands a new observer its latest value, so an error emitted before this call
        // still opens the dialog.
        initConnectionListeners()
    }

    private fun initConnectionListeners() {
        connectionViewModel.errorLiveData
            .observe(
                viewLifecycleOwner
            ) { error: ConnectionManager.ErrorMessage ->
                showErrorDialog(
                    if (error.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) getString(
                        R.string.error_scan_timeout
                    ) else error.message,
                    mErrorDialogCB
                )
            }
    }


    /**
     * Called from onViewCreated, the Bluetooth state callback and the error retry button. Nothing
     * happens unless the Bluetooth check returns true. Each call adds fresh observers, and each
     * observer removes itself after its first success.
     */
    fun initStartScan() {
        if(BleConnection.checkAndActivateBluetoothWithLauncher(this)){
            connectionViewModel.scan(
                this,
                filterUuid = BleMeshManager.MESH_PROXY_UUID
            )
            // Once the mesh device is ready, continue to the functionality dialog
            meshViewModel.isDeviceReady.observe(
                viewLifecycleOwner
            ) {
                // Reads the manager's own flag instead of the emitted value, so emissions while
                // the device is not ready are ignored. Removing the observer before navigating
                // ensures navigation happens only once.
                if (meshViewModel.bleMeshManager?.isDeviceReady == true) {
                    meshViewModel.isDeviceReady.removeObservers(viewLifecycleOwner)
                    navigateToDevicesFunctionalityDialog()
                }
            }
            // Only the first non-null result starts a connection; removing the observer stops
            // later scan results from starting a second one. The scan itself is stopped only in
            // onDestroyView.
            connectionViewModel.deviceFound.observe(viewLifecycleOwner) { it ->
                if (it != null) {
                    val device = it.device
                    meshViewModel.connect(activity, device, false)
                    Timber.e("DEVICE FOUND")
                    connectionViewModel.deviceFound.removeObservers(viewLifecycleOwner)
                }
            }
        }
    }

    /**
     * Called by MainActivity when the adapter turns on or off, so a user who enables Bluetooth
     * resumes the scan without a retry.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if(bluetoothEnabled) {
            initStartScan()
        }else{
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    override fun onErrorRetryButton() {
        initStartScan()
    }

    override fun onErrorCloseButton() {
        onBackPressed()
    }

    private fun navigateToDevicesFunctionalityDialog() {
        // The type comes from the connected device's advertised name; when that lookup gives null,
        // DeviceType.None is sent instead.
        deviceType = DeviceType.Companion.valueOf(meshViewModel.nrfMeshRepository.mBleMeshManager.bluetoothDevice?.name)
        navigate(DevicesSearchFragmentDirections.actionDevicesSearchFragmentToDevicesFunctionalityDialogFragment(
            isThermoRegulationFuncs,
            isAddContactWired,
            wiredName!!,
            magneticContactType!!,
            meshId!!,
            isRadarSensitivityFuncs,
            activators = activators,
            deviceType = deviceType ?: DeviceType.None
        ))
    }


    private fun stopSearch() {
        connectionViewModel.stopScan(this)
    }

    /**
     * stopScan is wrapped so that a failure there cannot stop super.onDestroyView from running.
     */
    override fun onDestroyView() {
        try {
            stopSearch()
        }catch (e: Exception){
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    /**
     * Both close and back pop the whole devices-functionalities navigation graph, not just this
     * step.
     */
    override fun onBackPressed() {
        navigate(NavDevicesFunctionalitiesDirections.devicesFunctionalitiesPop())
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the injected fields are ready before any
        // fragment lifecycle work that follows.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
