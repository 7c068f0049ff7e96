/*
 * Lets the user read and edit three temperature thresholds (T1, T2, T3) on a Bluetooth mesh
 * device. When the view is created, the fragment picks a seasonal functionality type from its
 * arguments, builds its view model and checks that Bluetooth is on. It then connects through the
 * shared ConnectionViewModel and observes the device. On the first device emission it sends a
 * vendor GET request. The response's temperature is stored in the view model, and init() then
 * binds the seek bars, buttons and the chained maximum limits. Confirm sends the seek bar values
 * back with a SET request, and on success a blur animation plays that pops back to the options
 * screen.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.temperature

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse.Season
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel.ParameterValue
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.ThermoregulationTemperatureFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationFunctionalityType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import java.net.UnknownHostException
import java.nio.ByteBuffer
import timber.log.Timber

class ThermoregulationTemperatureFragment : WizardDialogBaseFragment(),
                                            MainActivity.BluetoothStateInterface {


    /**
     * Navigation arguments supply deviceId, season and the base functionality type that
     * setFuntionality refines by season.
     */
    private val args: ThermoregulationTemperatureFragmentArgs by navArgs()

    private lateinit var mBinding: ThermoregulationTemperatureFragmentBinding

    lateinit var mViewModel: ThermoregulationTemperatureViewModel

    /**
     * Filled by the device LiveData observer; getParameters and setParameters read its unicast
     * address from here.
     */
    var mDevice: DeviceMesh? = null

    /**
     * Kept so a later reconnect can remove the old observers before observing a freshly fetched
     * device, instead of stacking duplicate callbacks.
     */
    private var deviceLiveData: LiveData<*>? = null

    /**
     * Step for the plus/minus buttons; one progress unit is 0.1 °C as rendered by setLabelValue.
     */
    private val value = 1

    /**
     * Assigned in setFuntionality only for SUMMER or WINTER with AUTOMATIC_TEMPERATURES or
     * OTHER_TEMPERATURES; getTitle, getMessage and every mode check read it afterwards.
     */
    private lateinit var thermoFuntionalityType: ThermoregulationFunctionalityType

    /**
     * Set after the first successful GET so later device emissions only clear the loading flag
     * instead of reading the device again.
     */
    var alreadyRead = false

    /**
     * Scoped to the activity's ViewModelStore, so the same instance is shared with other fragments
     * of that activity.
     */
    private val vendorMessage by lazy {
        ViewModelProvider(requireActivity().viewModelStore,
            VendorMessageViewModel.Factory(requireActivity().application)
        )[VendorMessageViewModel::class.java]
    }

    private val connectionViewModel: ConnectionViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            ConnectionViewModel.Factory(requireActivity().application)
        )[ConnectionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            ThermoregulationTemperatureFragmentBinding.inflate(
                inflater
            )

        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the view model is built, because getTitle and getMessage depend on
        // thermoFuntionalityType.
        setFuntionality(args.thermoFuntionalityType)


        mViewModel = ThermoregulationTemperatureViewModel(
            requireActivity().application,
            ToolbarModel(
                toolbarTitle = getTitle(),
                isVisClose = true,
                isVisConfirm = true
            ),
            getMessage()
        ).also {
            it.setToolbarInteractions(this)
            it.setDialogPermissionInteractions(this)
        }

        mBinding.viewModel = mViewModel
        mViewModel.season.postValue(args.season)
        mViewModel.setToolbarInteractions(this)

        // Starts the chain Bluetooth check, then scanAndConnect, then isConnected, then device
        // observation, then getParameters.
        checkBluetooth()


        mBinding.animationViewBlur.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // Passing false keeps the options destination on the stack and pops only what lies
                // above it.
                popBackStack(R.id.thermoregulationOptionsFragment, false)
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        // In automatic mode T3 is the ceiling for T2, so every T3 change posts to maxValueT2, and
        // that observer in init clamps seekBarT2.
        mBinding.seekBarT3.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                seekBar.progress = i
                setLabelValue(i, mBinding.t3ValueLabel)

                if (isAutomaticTemperature()) {
                    mViewModel.maxValueT2.postValue(i)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        mBinding.seekBarT2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                var progress = i

                // Clamps to the current ceiling; for example, with maxValueT2 at 150 a drag to 180
                // is set back to 150. The non-null assertion needs maxValueT2 to already hold a
                // value.
                if (i > mViewModel.maxValueT2.value!!) {
                    progress = mViewModel.maxValueT2.value!!
                }

                seekBar.progress = progress
                setLabelValue(progress, mBinding.t2ValueLabel)

                // Continues the chain: in automatic mode the clamped T2 becomes the ceiling for
                // T1.
                if (isAutomaticTemperature()) {
                    mViewModel.maxValueT1.postValue(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        mBinding.seekBarT1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                var progress = i


                // Same clamp as T2 but against maxValueT1; T1 is the end of the chain and limits
                // nothing else.
                if (i > mViewModel.maxValueT1.value!!) {
                    progress = mViewModel.maxValueT1.value!!
                }

                seekBar.progress = progress
                setLabelValue(progress, mBinding.t1ValueLabel)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Each time the connection becomes true, the device is fetched again and observed; a false
        // value leaves the current observation in place.
        connectionViewModel.isConnected.observe(viewLifecycleOwner){
            if (it) {
                deviceLiveData?.removeObservers(viewLifecycleOwner)
                val device = mViewModel.getDevice(args.deviceId)
                deviceLiveData = device
                device.observe(viewLifecycleOwner){
                    mDevice = it
                    if (!alreadyRead){
                        getParameters()
                    } else {
                        mViewModel.isLoading.postValue(false)
                    }
                }
            }
        }

        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // The retry and close buttons of this dialog lead to onErrorRetryButton and
            // onErrorCloseButton.
            showErrorDialog(it.message,mErrorDialogCB)
        }


    }

    /**
     * Runs on the main looper after a successful read. It relabels the rows for non-automatic
     * mode, registers the ceiling observers, seeds the seek bars from the read temperature and
     * wires the step buttons.
     */
    private fun init() {
        if (!isAutomaticTemperature()) {
            mBinding.t3Label.text = getString(R.string.mode_on_reduction)
            mBinding.t2Label.text = getString(R.string.mode_off_absence)
            mBinding.t1Label.text = getString(R.string.mode_off_protection)
        }

        // Reacting to a ceiling change re-posts the next ceiling in the chain and refreshes the
        // label even when progress itself did not move.
        mViewModel.maxValueT3.observe(viewLifecycleOwner) {
            if (isAutomaticTemperature()) {
                mViewModel.maxValueT2.postValue(mBinding.seekBarT3.progress)
            }
            setLabelValue(mBinding.seekBarT3.progress, mBinding.t3ValueLabel)
        }
        mViewModel.maxValueT2.observe(viewLifecycleOwner) {
            if (mBinding.seekBarT2.progress > it){
                mBinding.seekBarT2.progress = it
            }

            if (isAutomaticTemperature()) {
                mViewModel.maxValueT1.postValue(mBinding.seekBarT2.progress)
            }
            setLabelValue(mBinding.seekBarT2.progress, mBinding.t2ValueLabel)
        }
        mViewModel.maxValueT1.observe(viewLifecycleOwner) {
            if (mBinding.seekBarT1.progress > it){
                mBinding.seekBarT1.progress = it
            }
            setLabelValue(mBinding.seekBarT1.progress, mBinding.t1ValueLabel)
        }

        // Temperatures are absolute tenths of a degree, while progress is an offset from minValue.
        // For example, with minValue 50 and thirdTemp 215, progress becomes 165 and the label
        // reads 21.5°C. Setting progress also fires the listeners above.
        mViewModel.temperature?.let {
            mBinding.seekBarT3.progress = (it.thirdTemp-mViewModel.minValue)
            mBinding.seekBarT2.progress = (it.secondTemp-mViewModel.minValue)
            mBinding.seekBarT1.progress = (it.firstTemp-mViewModel.minValue)
        }

        mBinding.addT1.setOnClickListener {
            add(mBinding.seekBarT1, value, mBinding.t1ValueLabel)
        }
        mBinding.addT2.setOnClickListener {
            add(mBinding.seekBarT2, value, mBinding.t2ValueLabel)
        }
        mBinding.addT3.setOnClickListener {
            add(mBinding.seekBarT3, value, mBinding.t3ValueLabel)
        }
        mBinding.subT1.setOnClickListener {
            sub(mBinding.seekBarT1, value, mBinding.t1ValueLabel)
        }
        mBinding.subT2.setOnClickListener {
            sub(mBinding.seekBarT2, value, mBinding.t2ValueLabel)
        }
        mBinding.subT3.setOnClickListener {
            sub(mBinding.seekBarT3, value, mBinding.t3ValueLabel)
        }
    }

    private fun getTitle() : String {
        return if (isAutomaticTemperature()) {
            getString(R.string.thermo_feature_automatic_temperatures)
        } else {
            getString(R.string.thermo_feature_other_temperatures)
        }
    }

    /**
     * True only for the two seasonal automatic variants; setFuntionality never stores the bare
     * AUTOMATIC_TEMPERATURES.
     */
    private fun isAutomaticTemperature() : Boolean {
        return thermoFuntionalityType == ThermoregulationFunctionalityType.AUTOMATIC_TEMPERATURES_SUMMER
                || thermoFuntionalityType == ThermoregulationFunctionalityType.AUTOMATIC_TEMPERATURES_WINTER
    }

    private fun getMessage() : String {
        return if (isAutomaticTemperature()) {
            getString(R.string.temperature_automatic_setting)
        } else {
            getString(R.string.temperature_other_setting)
        }
    }


    private fun checkBluetooth() {
        // The enabled callback starts the connection; the disabled callback shows the Bluetooth
        // error dialog, whose retry calls scanAndConnect.
        BleConnection.checkBluetooth(requireContext()){

            it.onEnabled {
                scanAndConnect()
            }


            it.onDisabled {
                showErrorDialog(getString(R.string.error_descr_err_0111),mErrorDialogCB)
            }


        }
    }

    override fun onConfirmPressed() {
        // The toolbar confirm action writes the current seek bar values to the device.
        setParameters()
    }

    fun scanAndConnect() {
        // Loading and scanning start only when this check returns true; onBluetoothStateChanged
        // also calls scanAndConnect when Bluetooth turns on.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            mViewModel.isLoading.postValue(true)
            connectionViewModel.scanAndConnect(this, filterUuid = BleMeshManager.MESH_PROXY_UUID)
        }
    }

    private fun setLabelValue(value : Int, textView: TextView) {
        // Adds minValue back and divides by 10; for example, progress 165 with minValue 50 gives
        // 215 / 10 = 21.5°C.
        textView.text =
            "${(value + mViewModel.minValue).toFloat() / 10}°C"
    }

    private fun add(seekBar: SeekBar, value: Int, textView: TextView) {
        // SeekBar clamps the new progress to its range, and the change listener then applies the
        // ceiling chain before the label is refreshed here.
        seekBar.progress = (seekBar.progress + value)
        setLabelValue(seekBar.progress,textView)
    }

    private fun sub(seekBar: SeekBar, value: Int, textView: TextView) {
        seekBar.progress = (seekBar.progress - value)
        setLabelValue(seekBar.progress,textView)
    }

    internal fun getParameters(){

        // Automatic mode reads all three temperatures through one pid; other modes read one pid
        // per configured parameter.
        val pidList : ArrayList<ByteArray> = if (isAutomaticTemperature()) {
            arrayListOf(thermoFuntionalityType.pid)
        } else {
            thermoFuntionalityType.parameters?.map { parameter -> parameter.pid } as ArrayList<ByteArray>
        }

        vendorMessage.run {

            mDevice?.unicast_address?.let {
                // With a null address or no pids, no request is sent and the loading flag set by
                // scanAndConnect stays true.
                if (pidList.isNotEmpty()) {
                    messageManager.getRequest(it, pidList, Constants.GET_OP_CODE)?.apply {
                        // The response object receives the same pid list so it can match the reply
                        // to the requested parameters.
                        response = ThermoResponse::class.java.newInstance().apply {
                            parseResponse()
                            this.pids = pidList
                        }

                        callback = {
                            if (it.isSuccess) {

                                val response = it.getOrNull() as ThermoResponse

                                alreadyRead = true

                                Timber.e("Response GET %s", response.toString())

                                mViewModel.isLoading.postValue(false)

                                mViewModel.temperature = response.temperature

                                // init touches views and registers observers, so it is posted to
                                // the main looper whatever thread runs the callback.
                                Handler(Looper.getMainLooper()).post {
                                    init()
                                }
                            } else {
                                mViewModel.isLoading.postValue(false)
                                val message = it.exceptionOrNull()?.localizedMessage
                                Handler(Looper.getMainLooper()).post {
                                    showErrorDialog(message, mErrorDialogCB)
                                }
                            }
                        }
                        // Sends the request only after the response object and callback are
                        // attached.
                        messageManager.sendRequest(this)
                    }

                }
            }
        }



    }

    private fun setParameters() {

        // Loading is shown until the SET callback clears it; success also posts visBlur to start
        // the closing animation.
        mViewModel.isLoading.postValue(true)

        vendorMessage.run {
            setRequestParameter(mDevice?.unicast_address,getTemperatureParameter()){
                if (it.isSuccess) {

                    Timber.e("Response SET %s", "${it.getOrNull()}")

                    mViewModel.isLoading.postValue(false)

                    mViewModel.visBlur.postValue(true)

                }
                // Only the UnknownHostException branch clears the loading flag; both branches show
                // the error's localized message.
                it.exceptionOrNull()?.let { error ->
                    when (error) {
                        is UnknownHostException -> {
                            mViewModel.isLoading.postValue(false)
                            showErrorDialog(error.localizedMessage,mErrorDialogCB)
                        }
                        else -> {
                            showErrorDialog(error.localizedMessage,mErrorDialogCB)
                        }
                    }
                }
            }
        }

    }

    // 16-bit value as little-endian bytes
    private fun convertToByte(value : Int) : ByteArray {
        // Writes the value as a big-endian short and then reverses it. For example, 215 = 0x00D7
        // becomes [0x00, 0xD7] and then [0xD7, 0x00]. toShort keeps only the low 16 bits.
        val b = ByteBuffer.allocate(2)
        b.putShort(value.toShort())
        return b.array().reversedArray()

    }

    /**
     * Converts seek bar offsets back to absolute tenths. Automatic mode packs T1, T2 and T3 as six
     * bytes under a single pid. Other modes send three parameters, mapping parameters[0], [1] and
     * [2] to T3, T2 and T1. If fewer than three parameters exist, the exception is caught and the
     * list keeps the entries added before it.
     */
    private fun getTemperatureParameter() : ArrayList<ParameterValue> {
        val t3 = mBinding.seekBarT3.progress + mViewModel.minValue
        val t2 = mBinding.seekBarT2.progress + mViewModel.minValue
        val t1 = mBinding.seekBarT1.progress + mViewModel.minValue


        val parameter = arrayListOf<ParameterValue>()


        if (isAutomaticTemperature()) {
            val value = convertToByte(t1) + convertToByte(t2) + convertToByte(t3)
            parameter.add(ParameterValue(thermoFuntionalityType.pid,value))

        } else {
            thermoFuntionalityType.let {
                thermoFuntionalityType.parameters?.let {
                    try {
                        parameter.add(ParameterValue(it[0].pid,convertToByte(t3)))
                        parameter.add(ParameterValue(it[1].pid,convertToByte(t2)))
                        parameter.add(ParameterValue(it[2].pid,convertToByte(t1)))
                    } catch (e: Exception) {e.printStackTrace()}
                }

            }
        }

        return parameter

    }

    /**
     * Combines the base type with the season: AUTOMATIC or OTHER crossed with SUMMER or WINTER
     * gives one of four variants; any other combination leaves the field unassigned.
     */
    private fun setFuntionality(thermoType: ThermoregulationFunctionalityType) {
        if (thermoType == ThermoregulationFunctionalityType.AUTOMATIC_TEMPERATURES) {
            if (args.season == Season.SUMMER) {
                thermoFuntionalityType = ThermoregulationFunctionalityType.AUTOMATIC_TEMPERATURES_SUMMER
            } else if (args.season == Season.WINTER){
                thermoFuntionalityType = ThermoregulationFunctionalityType.AUTOMATIC_TEMPERATURES_WINTER
            }
        } else if (thermoType == ThermoregulationFunctionalityType.OTHER_TEMPERATURES) {
            if (args.season == Season.SUMMER) {
                thermoFuntionalityType = ThermoregulationFunctionalityType.OTHER_TEMPERATURES_SUMMER
            } else if (args.season == Season.WINTER){
                thermoFuntionalityType = ThermoregulationFunctionalityType.OTHER_TEMPERATURES_WINTER
            }
        }
    }

    /**
     * Called by MainActivity when the adapter state changes: enabling retries the connection, and
     * disabling shows the same error as checkBluetooth.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            scanAndConnect()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111),mErrorDialogCB)
        }
    }

    override fun onErrorRetryButton() {
        // Retry from any error dialog restarts scanning, which shows loading again.
        scanAndConnect()
    }

    override fun onErrorCloseButton() {
        // Closing an error dialog leaves this screen.
        popBackStack()
    }


}
