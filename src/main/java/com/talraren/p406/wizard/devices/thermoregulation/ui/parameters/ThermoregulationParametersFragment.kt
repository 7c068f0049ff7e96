/*
 * Shows one thermoregulation setting screen for a mesh device, chosen by the navigation argument,
 * and reads or writes that setting over BLE. For every type except SYNCHRONIZE_TIME, onViewCreated
 * goes through checkBluetooth, which calls init to register observers and then scanAndConnect.
 * When the connection is up, the device record is loaded once and getParameters sends a GET. The
 * reply fills the view model and calls setLayout, which shows buttons that either write a value
 * through setParameters or navigate to another screen. A successful write shows the blur
 * animation, and the end of that animation pops the fragment; errors open a dialog whose retry
 * reconnects and whose close goes back.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.parameters

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.ThermoregulationParametersFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationFunctionalityType
import com.talraren.p406.wizard.devices.thermoregulation.utils.ThermoregulationFuntionality
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

import timber.log.Timber

/**
 * Implements MainActivity.BluetoothStateInterface, so it can receive onBluetoothStateChanged and
 * react to the adapter being turned on or off.
 */
class ThermoregulationParametersFragment : WizardDialogBaseFragment(), MainActivity.BluetoothStateInterface {
    private val args: ThermoregulationParametersFragmentArgs by navArgs()
    /**
     * Stays 0 until onViewCreated copies it from the navigation arguments; init reads it to look
     * up the device record after connecting.
     */
    private var deviceId: Long = 0
    /**
     * Null until the device LiveData first emits after a connection; while it is null,
     * getParameters sends nothing.
     */
    internal var mDevice: DeviceMesh? = null
    /**
     * Set in onViewCreated before any use; it selects the branch in onViewCreated, init and
     * setLayout, and its pid is the parameter read or written.
     */
    internal lateinit var thermoFuntionalityType: ThermoregulationFunctionalityType
    private lateinit var mBinding: ThermoregulationParametersFragmentBinding
    private lateinit var mViewModel: ThermoregulationParametersViewModel
    /**
     * Created lazily, scoped to this fragment, on first access; that access needs an attached
     * activity because of requireActivity.
     */
    private val vendorMessage: VendorMessageViewModel
            by lazy {
                val factory = VendorMessageViewModel.Factory(requireActivity().application)
                ViewModelProvider(this, factory)[VendorMessageViewModel::class.java]
            }

    /**
     * Same lazy, fragment-scoped creation; its errorLiveData and isConnected streams drive init.
     */
    private val connectionViewModel: ConnectionViewModel
            by lazy {
                val factory = ConnectionViewModel.Factory(requireActivity().application)
                ViewModelProvider(this, factory)[ConnectionViewModel::class.java]
            }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding gets this fragment as lifecycleOwner so LiveData expressions in the layout
        // update while the fragment is alive.
        mBinding = ThermoregulationParametersFragmentBinding.inflate(inflater).apply {
            this.lifecycleOwner = this@ThermoregulationParametersFragment
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These fields must be set before checkBluetooth or setLayout run, since both paths read
        // them.
        thermoFuntionalityType = args.thermoregulationFunctionalityType
        deviceId = args.deviceId

        // Built directly with its constructor rather than through a ViewModelProvider, so each new
        // view gets a fresh instance with empty state.
        mViewModel = ThermoregulationParametersViewModel(
            requireActivity().application,
            ToolbarModel("", false)
        ).apply {
            setDialogPermissionInteractions(this@ThermoregulationParametersFragment)
            // postValue delivers the type to observers on the main thread later, not
            // synchronously.
            funtionality.postValue(thermoFuntionalityType)
        }
        mBinding.viewModel = mViewModel
        setupToolbar(
            mBinding.toolbar, leftBtn = LeftButton.CLOSE
        )

        // Only the end event matters: setParameters posts visBlur true after a successful write,
        // and the fragment closes when this animation finishes.
        mBinding.animationViewBlur.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                popBackStack()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        // The time-sync screen is drawn at once without connecting, and the connection starts only
        // when its button is pressed; every other type connects first and draws its layout from
        // the GET reply.
        when (thermoFuntionalityType) {
            ThermoregulationFunctionalityType.SYNCHRONIZE_TIME -> {
                mViewModel.isLoading.postValue(false)
                setLayout()
            }
            else -> checkBluetooth()
        }
    }

    /**
     * init runs before the Bluetooth check so the observers exist before any connection or error
     * can be emitted; if Bluetooth is off, the error dialog is shown instead of scanning.
     */
    private fun checkBluetooth() {
        init()
        BleConnection.checkBluetooth(requireContext()) {
            it.onEnabled {
                scanAndConnect()
            }
            it.onDisabled {
                showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
            }
        }
    }

    /**
     * Scans only when the check returns true. When it does not, scanning can still start later
     * from onBluetoothStateChanged. The scan is filtered to the mesh proxy service UUID.
     */
    fun scanAndConnect() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this@ThermoregulationParametersFragment)) {
            connectionViewModel.scanAndConnect(
                this@ThermoregulationParametersFragment,
                filterUuid = BleMeshManager.MESH_PROXY_UUID
            )
        }
    }

    fun init() {
        // Drops observers left by an earlier call, so each event is handled only once.
        connectionViewModel.errorLiveData.removeObservers(viewLifecycleOwner)
        connectionViewModel.isConnected.removeObservers(viewLifecycleOwner)
        // A scan timeout is replaced with the localized "not found" text; other error types show
        // their own message.
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            val message =
                if (it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT) getString(R.string.error_bluetooth_not_found) else it.message
            showErrorDialog(message, mErrorDialogCB)
        }

        // Only a true value acts; a false value is ignored, and each true value loads the device
        // record again.
        connectionViewModel.isConnected.observe(viewLifecycleOwner) { connected ->
            if (connected) {
                val deviceLiveData = mViewModel.getDevice(deviceId)
                deviceLiveData.observe(viewLifecycleOwner) { mesh ->
                    // Only the first value is used; later record changes do not resend the request.
                    deviceLiveData.removeObservers(viewLifecycleOwner)
                    mDevice = mesh
                    // Time sync writes the sync command straight away; every other type first
                    // reads the current value.
                    when (thermoFuntionalityType) {
                        ThermoregulationFunctionalityType.SYNCHRONIZE_TIME -> {
                            setSynchTime()
                        }
                        else -> getParameters()
                    }
                }
            }
        }
    }

    /**
     * Sends a GET for exactly one pid, the one of the current functionality type, to the device's
     * unicast address. Nothing is sent if the device or its address is null, or if the message
     * manager returns no request.
     */
    internal fun getParameters() {
        val pid = thermoFuntionalityType.pid

        mDevice?.unicast_address?.let { unicast ->
            val pidList = arrayListOf(pid)
            if (pidList.isNotEmpty()) {
                vendorMessage.messageManager.getRequest(
                    unicast,
                    pidList, Constants.GET_OP_CODE
                )?.let { request ->
                    val response = (ThermoResponse::class.java.newInstance() as MeshResponse).apply {
                        parseResponse()
                        pids = pidList
                    }
                    request.response = response
                    request.callback = label@{
                        // The reply can arrive after the fragment is detached; returning here
                        // avoids calls that need a context, such as getString and showErrorDialog.
                        if (!isAdded)
                            return@label
                        if (it.isSuccess) {
                            val res = it.getOrThrow() as ThermoResponse
                            Timber.e("Response GET %s", res.toString())
                            // Season and mode go to the view model, and the season also goes to
                            // setLayout so the temperature and programming screens can name the
                            // active season.
                            mViewModel.season.postValue(res.season)
                            mViewModel.mode.postValue(res.mode)
                            setLayout(res.season)
                        }
                        // On failure, the error dialog offers retry (scanAndConnect) or close
                        // (back).
                        it.exceptionOrNull()?.let { error ->
                            showErrorDialog(error.localizedMessage, mErrorDialogCB)
                        }
                    }
                    vendorMessage.messageManager.sendRequest(request)
                }
            }
        }
    }

    /**
     * Writes the given bytes under the current type's pid. For example, tapping Summer on the
     * SEASON screen sends the SEASON pid with Season.SUMMER.byteValue. The loading state stays on
     * until success, which clears it and raises visBlur to start the closing animation.
     */
    private fun setParameters(value: ByteArray) {
        mViewModel.isLoading.postValue(true)
        val pid = thermoFuntionalityType.pid
        val parameterValue =
            VendorMessageViewModel.ParameterValue(pid, value)
        vendorMessage.setRequestParameter(
            mDevice?.unicast_address,
            parameterValue
        ) result@{
            // Same detached-fragment guard as the GET callback.
            if (!isAdded)
                return@result

            if (it.isSuccess) {
                Timber.e("Response SET %s", it.getOrNull().toString())
                mViewModel.isLoading.postValue(false)
                mViewModel.visBlur.postValue(true)
            }
            it.exceptionOrNull()?.let { error ->
                showErrorDialog(error.localizedMessage, mErrorDialogCB)
            }

        }
    }

    internal fun setSynchTime() {
        // The !! throws if getSynchronizeCommand returns null.
        setParameters(ThermoregulationFuntionality.getSynchronizeCommand()!!)
    }

    /**
     * Fills the screen for the current type. Each branch sets the header and title, makes only
     * that type's buttons visible and wires their clicks. The season defaults to null for the
     * time-sync path, which gives an empty buttonText.
     */
    fun setLayout(season: ThermoResponse.Season? = null) {
        mViewModel.isLoading.postValue(false)
        var header: String
        var title: String
        var footer = ""
        var buttonText = ""
        when (thermoFuntionalityType) {
            ThermoregulationFunctionalityType.SEASON -> {
                header = getString(R.string.season_setup_header)
                title = getString(R.string.thermo_feature_season)
                buttonText = ""
                // btnSummer and btnWinter are shared: on this screen they write the season, while
                // the temperature and programming types use them to navigate.
                mBinding.btnSummer.apply {
                    this.isVisible = true
                    setOnClickListener { setParameters(ThermoResponse.Season.SUMMER.byteValue) }
                }
                mBinding.btnWinter.apply {
                    this.isVisible = true
                    setOnClickListener { setParameters(ThermoResponse.Season.WINTER.byteValue) }
                }
            }
            ThermoregulationFunctionalityType.WAY_ON -> {
                header = getString(R.string.mode_on_header)
                title = getString(R.string.thermo_feature_mode_on)
                buttonText = ""
                mBinding.btnAutomatic.apply {
                    this.isVisible = true
                    setOnClickListener { setParameters(ThermoResponse.Mode.AUTOMATIC.byteValue) }
                }
                mBinding.btnManual.apply {
                    this.isVisible = true

                    setOnClickListener { setParameters(ThermoResponse.Mode.MANUAL.byteValue) }
                }
                mBinding.btnReduction.apply {
                    this.isVisible = true
                    setOnClickListener { setParameters(ThermoResponse.Mode.REDUCTION.byteValue) }
                }
            }
            ThermoregulationFunctionalityType.WAY_OFF -> {
                header = getString(R.string.mode_off_header)
                title = getString(R.string.thermo_feature_mode_off)
                buttonText = ""
                mBinding.btnProtection.apply {
                    this.isVisible = true
                    setOnClickListener { setParameters(ThermoResponse.Mode.PROTECTION.byteValue) }
                }
                mBinding.btnAbsence.apply {
                    this.isVisible = true
                    setOnClickListener { setParameters(ThermoResponse.Mode.ABSENCE.byteValue) }
                }
                mBinding.btnTurnedOff.apply {
                    this.isVisible = true
                    setOnClickListener { setParameters(ThermoResponse.Mode.OFF.byteValue) }
                }
            }
            ThermoregulationFunctionalityType.AUTOMATIC_TEMPERATURES -> {
                header = getString(R.string.automatic_temperatures_message)
                title = getString(R.string.thermo_feature_automatic_temperatures)
                // For a known season this line reads like the active_way text filled with the
                // summer or winter label; for null it is empty.
                buttonText = getColoredText(season)
                mBinding.btnSummer.apply {
                    this.isVisible = true
                    setOnClickListener {
                        // Passes the device's record id, not its unicast address, so the next
                        // screen can look the device up itself.
                        navigate(
                            ThermoregulationParametersFragmentDirections.actionThermoregulationParametersFragmentToThermoregulationTemperatureFragment(
                                thermoFuntionalityType,
                                ThermoResponse.Season.SUMMER,
                                mDevice!!.id
                            )
                        )
                    }
                }
                mBinding.btnWinter.apply {
                    this.isVisible = true
                    setOnClickListener {
                        navigate(
                            ThermoregulationParametersFragmentDirections.actionThermoregulationParametersFragmentToThermoregulationTemperatureFragment(
                                thermoFuntionalityType,
                                ThermoResponse.Season.WINTER,
                                mDevice!!.id
                            )
                        )
                    }
                }
            }
            ThermoregulationFunctionalityType.OTHER_TEMPERATURES -> {
                header = getString(R.string.other_temperatures_message)
                title = getString(R.string.thermo_feature_other_temperatures)
                buttonText = getColoredText(season)
                mBinding.btnSummer.apply {
                    this.isVisible = true
                    setOnClickListener {
                        navigate(
                            ThermoregulationParametersFragmentDirections.actionThermoregulationParametersFragmentToThermoregulationTemperatureFragment(
                                thermoFuntionalityType,
                                ThermoResponse.Season.SUMMER,
                                mDevice!!.id
                            )
                        )
                    }
                }
                mBinding.btnWinter.apply {
                    this.isVisible = true
                    setOnClickListener {
                        navigate(
                            ThermoregulationParametersFragmentDirections.actionThermoregulationParametersFragmentToThermoregulationTemperatureFragment(
                                thermoFuntionalityType,
                                ThermoResponse.Season.WINTER,
                                mDevice!!.id
                            )
                        )
                    }
                }
            }
            ThermoregulationFunctionalityType.PROGRAMMING -> {
                header = getString(R.string.temperature_schedule_mode_header)
                title = getString(R.string.thermo_feature_schedule)
                buttonText = getColoredText(season)
                // The programming screen receives only the season and the device id, with no
                // functionality type.
                mBinding.btnSummer.apply {
                    this.isVisible = true
                    setOnClickListener {
                        navigate(
                            ThermoregulationParametersFragmentDirections.actionThermoregulationParametersFragmentToThermoregulationProgrammingFragment(
                                ThermoResponse.Season.SUMMER,
                                mDevice!!.id
                            )
                        )
                    }
                }
                mBinding.btnWinter.apply {
                    this.isVisible = true
                    setOnClickListener {
                        navigate(
                            ThermoregulationParametersFragmentDirections.actionThermoregulationParametersFragmentToThermoregulationProgrammingFragment(
                                ThermoResponse.Season.WINTER,
                                mDevice!!.id
                            )
                        )
                    }
                }
            }
            ThermoregulationFunctionalityType.SYNCHRONIZE_TIME -> {
                header = getString(R.string.sync_time_header)
                title = getString(R.string.thermo_feature_sync_time)
                buttonText = ""
                footer = getString(R.string.sync_time_footer)
                // The button turns loading on and runs checkBluetooth; once connected, init's
                // observer loads the device and sends the sync command.
                mBinding.btnSynchronize.apply {
                    this.isVisible = true
                    setOnClickListener {
                        mViewModel.isLoading.postValue(true)
                        checkBluetooth()
                    }
                }
                mBinding.subMessage.isVisible = true
            }
            else -> {
                header = ""
                title = ""
                footer = ""
            }
        }
        // Joins the header and buttonText with a newline, and passes buttonText as the part to
        // colour with T3. For example, header "H" and buttonText "B" give "H\nB". When buttonText
        // is empty, the second line is blank.
        val subtitle = String.format("%s\n%s", header, buttonText)
        val textColored = Utils.makeTextDoubleColored(
            subtitle,
            buttonText,
            ContextCompat.getColor(requireContext(), R.color.T3)
        )
        mViewModel.visClose.postValue(true)
        setTitle(title)
        mViewModel.message.postValue(textColored)
        mViewModel.submessage.postValue(footer)
        // Stops reacting to isConnected so a later reconnect does not reload the device and resend
        // the GET. On the time-sync screen, pressing the button calls init again, which
        // re-registers the observer.
        connectionViewModel.isConnected.removeObservers(viewLifecycleOwner)
    }

    /**
     * Fills the active_way format with the summer label for SUMMER and the winter label for any
     * other season; a null season gives "".
     */
    private fun getColoredText(season: ThermoResponse.Season?): String {
        return season?.let {
            var string = getString(R.string.active_way)
            string = String.format(
                string,
                if (it == ThermoResponse.Season.SUMMER) getString(R.string.temperature_summer_mode) else getString(
                    R.string.temperature_winter_mode
                )
            )
            // This return exits getColoredText itself, not only the let block.
            return string
        } ?: ""
    }

    /**
     * Turning Bluetooth on restarts scanning; turning it off shows the same error as
     * checkBluetooth.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            scanAndConnect()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    /**
     * Closing the error dialog leaves the screen.
     */
    override fun onErrorCloseButton() {
        onBackPressed()
    }

    override fun onErrorRetryButton() {
        // Retry only scans again and does not call init, so it relies on the observers already
        // registered.
        scanAndConnect()
    }

    /**
     * Back navigation simply pops this fragment.
     */
    override fun onBackPressed() {
        popBackStack()
    }
}
