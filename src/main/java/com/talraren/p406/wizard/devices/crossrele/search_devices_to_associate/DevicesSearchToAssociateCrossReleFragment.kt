/*
 * Wizard screen that scans over BLE for a mesh proxy node, connects to it, and then moves on to
 * configure a cross relay between a just-provisioned device and an already-provisioned one.
 * onViewCreated builds the DevicesSearchViewModel and asks it for both devices. When
 * mDevicesMeshCrossRele emits, the screen shows the first device's name, and two seconds later it
 * registers the connection observers and starts a scan filtered on MESH_PROXY_UUID. A found device
 * is connected through the mesh view model. Once isDeviceReady emits and Bluetooth is on, the
 * screen navigates to configuration with both devices looked up by id. Scan errors and Bluetooth
 * being off open an error dialog, whose retry starts the scan again.
 */
package com.talraren.p406.wizard.devices.crossrele.search_devices_to_associate

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.data.model.entities.DeviceMesh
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

class DevicesSearchToAssociateCrossReleFragment : WizardDialogBaseFragment(),HasAndroidInjector, MainActivity.BluetoothStateInterface {

    private lateinit var mBinding : DevicesSearchFragmentBinding

    private val args:DevicesSearchToAssociateCrossReleFragmentArgs by navArgs()
    private lateinit var mViewModel: DevicesSearchViewModel

    var isFromDetail : Boolean = false

    /**
     * Holds the devices emitted by the view model. Each emission is appended and the list is never
     * cleared, so the lookups in initConnectionListeners take the first entry whose id matches.
     */
    var mDevicesCrossRele = arrayListOf<DeviceMesh>()

    /**
     * Built lazily so requireActivity is called only after the fragment is attached. The ViewModel
     * is scoped to this fragment, not to the activity.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        ViewModelProvider(
            this,
            ConnectionViewModel.Factory(requireActivity().application)
        ).get(ConnectionViewModel::class.java)
    }

    /**
     * Main-thread handler shared by the delayed scan start. The ready observer and onDestroyView
     * both clear it.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Its body is empty. It is removed and re-added on every device emission, so the NavController
     * holds at most one copy, and onDestroyView unregisters it.
     */
    private val navListener = object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DevicesSearchFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isFromDetail = args.isFromDetail

        // The progress bar starts at 80 in the provisioning flow and at 0 when the screen is
        // opened from the device detail.
        val toolbarInteractions = ToolbarModel(getString(R.string.config),false)
        //  nel caso in cui arrivo dalla detail non ho 80% di percentuale
        val initialPercentage = if(isFromDetail) 0 else 80
        val progressModel = ProgressModel(
            initialPercentage,
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_progress_bar_purple
            )
        )

        // Both navigation ids go into the factory. With this fragment as owner, the same ViewModel
        // instance is reused while the fragment lives.
        mViewModel = ViewModelProvider(
            this,
            DevicesSearchViewModel.Factory(
                requireActivity().application,
                startAnimation = false,
                toolbarModel = toolbarInteractions,
                progressModel = progressModel,
                isFromDetail = isFromDetail,
                deviceId = args.dmIdJustProvisioned
            )
        ).get(DevicesSearchViewModel::class.java)

        // The coloured hint bar is set only in the provisioning flow. The detail flow passes null.
        if(isFromDetail){
            mViewModel.setHintColor(null)
        }
        else{
            mViewModel.setHintColor(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_dark_purple
            ))
        }


        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        mBinding.animationView.setAnimation("generica_bluetooth.json")
        mBinding.animationView.playAnimation()


        //  recupero i dispositivi da associare
        mViewModel.getDeviceMeshToAssociate(args.dmIdJustProvisioned, args.dmIdAlreadyProvisioned)

        // mDevice[0] requires a non-empty list. Each emission re-runs the listener registration
        // and schedules a new scan start 2000 ms later.
        mViewModel.mDevicesMeshCrossRele.observe(viewLifecycleOwner){ mDevice ->

            mDevicesCrossRele.addAll(mDevice)

            mBinding.message.text = String.format(getString(R.string.submessage_dissociate_cross_rele),mDevice[0].name)
            findNavController().removeOnDestinationChangedListener(navListener)
            findNavController().addOnDestinationChangedListener(navListener)

            mBinding.subMessage.visibility = View.INVISIBLE
            mHandler.postDelayed({
                // init connection listener
                initConnectionListeners()

                //  scansione con filtro sul service id mesh proxy # rete da associare.
                // come callback, chiamo la connect e sul nodo trovato faccio partire la wizard per
                //  configurare il crossrele
                initStartScan()
            }, 2000)
        }

    }

    /**
     * If the Bluetooth check returns false, no scan starts here. onBluetoothStateChanged(true) and
     * the error retry call this method again.
     */
    private fun initStartScan(){
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            connectionViewModel.scan(this, null, BleMeshManager.MESH_PROXY_UUID)
        }
    }

    private fun initConnectionListeners(){

        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {

            // A scan timeout gets a localized message. Any other error type shows its own message
            // text unchanged.
            val error_message = if(it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) {
                getString(R.string.error_scan_timeout)
            } else {
                it.message
            }

            showErrorDialog(error_message, mErrorDialogCB)
        }

        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {

            val device: ExtendedBluetoothDevice = it.device

            connectionViewModel.connectionManager.meshViewModel.connect(requireContext(), device, false)
        }

        // Existing ready observers are removed first, because this method runs again on every
        // device emission. Without this step, one ready event would trigger several navigations.
        connectionViewModel.connectionManager.meshViewModel.isDeviceReady().removeObservers(viewLifecycleOwner)
        connectionViewModel.connectionManager.meshViewModel.isDeviceReady().observe(viewLifecycleOwner) {

            // Cancels any pending delayed scan start, so no new scan begins after a node is ready.
            mHandler.removeCallbacksAndMessages(null)

            BleConnection.checkBluetooth(requireContext()){

                it.onEnabled {

                    // Either lookup yields null when its id is not in mDevicesCrossRele. That null
                    // is passed as-is into the navigation arguments.
                    val idAlreadyProvisioned = mDevicesCrossRele.firstOrNull {
                        it.id == args.dmIdAlreadyProvisioned
                    }

                    val idJustProvisioned = mDevicesCrossRele.firstOrNull {
                        it.id == args.dmIdJustProvisioned
                    }

                    navigate(DevicesSearchToAssociateCrossReleFragmentDirections
                        .actionDevicesSearchToAssociateCrossReleFragmentToDeviceCrossReleConfigurationFragment (
                            args.applicationType, args.operationCrossReleType, idJustProvisioned, isFromDetail, idAlreadyProvisioned
                        ))
                }

                it.onDisabled {

                    showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
                }
            }
        }
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    /**
     * Bluetooth being turned on restarts the scan. Bluetooth being turned off shows the same error
     * dialog as the ready check.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if(bluetoothEnabled){
            initStartScan()
        }
        else{
            //  mostro dialog tipo error generico connessione BLE
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    /**
     * The retry path checks Bluetooth again, and initStartScan repeats that check before it scans.
     */
    override fun onErrorRetryButton() {

        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            initStartScan()
        }
    }

    override fun onErrorCloseButton() {
        onBackPressed()
    }

    /**
     * Any exception from stopScan is caught and printed, so the listener removal and
     * super.onDestroyView still run.
     */
    override fun onDestroyView() {
        try{
            connectionViewModel.stopScan(this)
        }catch (e:Exception){
            e.printStackTrace()
        }

        findNavController().removeOnDestinationChangedListener(navListener)

        super.onDestroyView()

        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * From the detail screen, the back stack is popped to devices_detail_fragment and that
     * destination is kept. Otherwise the screen navigates forward to the activators step, and the
     * !! on deviceMesh throws if the view model has not set it.
     */
    override fun onBackPressed() {
        if(args.isFromDetail){
            popBackStack(R.id.devices_detail_fragment, false)
        }
        else{
            navigate(DevicesSearchToAssociateCrossReleFragmentDirections.actionDevicesSearchToAssociateToEnablingActivators436Fragment(
                args.isFromDetail, mViewModel.deviceMesh!!
            ))
        }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    /**
     * Injection runs before super.onAttach, so androidInjector is set before the superclass and
     * any child fragments are restored.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
}
