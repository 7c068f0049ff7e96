/*
 * Runs a wizard screen that sets a mesh device's LED appearance through active and standby
 * brightness sliders, a seasonal or personalized colour mode, and a colour grid. On view creation
 * it reads meshId and deviceType from the navigation arguments and builds
 * DevicesAppearanceViewModel. It then binds LiveData observers to the views and connects through
 * ConnectionViewModel, reusing a device already found by the scanner or starting a scan. Stored
 * parameters are requested only once the mesh manager reports the device ready, and the slider
 * listeners are attached only after hideLoading turns true. For deviatore types a vendor GET
 * request fetches the series before confirm is shown, and every exit uploads to the cloud and pops
 * back to the device detail.
 */
package com.talraren.p406.wizard.devices.appearance

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.talraren.p406.NavDevicesUpdateAspectDirections
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshRequest
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.TalrarenSerieResponse
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.DevicesAppearanceDialogFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.active
import com.talraren.p406.utils.canShowMaskSelection
import com.talraren.p406.utils.inactive
import com.talraren.p406.wizard.devices.adapters.DeviceColorsAdapter
import com.talraren.p406.wizard.devices.adapters.LedColor
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements BluetoothStateInterface so the host activity can report Bluetooth being switched on
 * or off; turning it on restarts the scan, turning it off shows an error.
 */
class DevicesAppearanceDialogFragment :
    WizardDialogBaseFragment(),
    HasAndroidInjector,
    MainActivity.BluetoothStateInterface {

    lateinit var mViewModel: DevicesAppearanceViewModel
    private lateinit var mAdapter: DeviceColorsAdapter
    private lateinit var mBinding: DevicesAppearanceDialogFragmentBinding
    /**
     * Filled from the navigation arguments in onViewCreated; loadDevice and getParameters unwrap
     * it with !!, so a missing value throws there.
     */
    private var meshId: Long? = null
    /**
     * Device handed to every connect call; it stays null until the scanner repository already
     * holds one or deviceFound delivers one.
     */
    private var mDevice: ExtendedBluetoothDevice? = null
    /**
     * Main-looper handler for the delayed reconnect; onDestroyView clears it so no reconnect runs
     * after the view is gone.
     */
    private val reconnectHandler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    private val args: DevicesAppearanceDialogFragmentArgs by navArgs()
    /**
     * Unwrapped with !! when the view model factory is built, so a null argument fails at that
     * point.
     */
    private var deviceType: DeviceType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DevicesAppearanceDialogFragmentBinding.inflate(inflater)
        // Lets data binding expressions in the layout observe the view model's LiveData for the
        // view's lifetime.
        binding.lifecycleOwner = viewLifecycleOwner

        mBinding = binding

        return mBinding.root
    }

    /**
     * Lazy and scoped to this fragment, so its first use must come after attach because
     * requireActivity throws before that.
     */
    val connectionViewModel: ConnectionViewModel by lazy {
        ViewModelProvider(this, ConnectionViewModel.Factory(requireActivity().application))
            .get(ConnectionViewModel::class.java)
    }

    private val vendorMessage: VendorMessageViewModel by lazy {
        ViewModelProvider(this, VendorMessageViewModel.Factory(requireActivity().application))[VendorMessageViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application

        // Init title and progressbar value (wizard style)
        val toolbarModel = ToolbarModel(
            getString(R.string.devices_appearance_title)
        )
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        val progressModel = ProgressModel(75, drawable)

        meshId = args.meshId
        deviceType = args.deviceType
        val viewModelFactory = DevicesAppearanceViewModel.Factory(
            application, toolbarModel, progressModel, deviceType!!
        )
        mViewModel =
            ViewModelProvider(this, viewModelFactory).get(DevicesAppearanceViewModel::class.java)
        // These flags are set before the binding gets the view model, so the layout shows the
        // right variant from its first frame.
        if (DeviceType.isCardHolder(deviceType))
            mViewModel.isCardHolder.value = true
        if (DeviceType.isCardReader(deviceType))
            mViewModel.isCardReader.value = true
        if (DeviceType.isClimaZone(deviceType))
            mViewModel.isClimaZone.value = true

        // The first matching type wins in the order card holder, card reader, clima zone; every
        // other type gets the generic hint.
        mViewModel.message.value =
            when {
                DeviceType.isCardHolder(deviceType) -> application.getString(R.string.nfc_card_holder_device_brightness_configuration_header)
                DeviceType.isCardReader(deviceType) -> application.getString(R.string.nfc_card_reader_device_brightness_configuration_header)
                DeviceType.isClimaZone(deviceType) -> application.getString(R.string.thermostat_device_appearance_message_hint)
                else -> application.getString(R.string.devices_appearance_message_hint)
            }
        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this

        // OPTION: seasonal colors, color grid locked
        mBinding.rlEnableSeasonalColor.setOnClickListener {
            // Seasonal mode removes the grid's click listener so colours cannot be picked, then
            // switches the mode off and sends the setting for this meshId.
            lockedItemClick()
            mViewModel.stateOffCronoColor()
            mViewModel.cronoColorSettings(meshId)
        }

        // OPTION: personalized color, color grid selectable
        mBinding.rlPersonalizeColor.setOnClickListener {
            // Personalized mode puts the grid click listener back, switches the mode on and sends
            // the setting.
            unLockedItemClick()
            mViewModel.stateOnCronoColor()
            mViewModel.cronoColorSettings(meshId)
        }

        // The equality check breaks a feedback loop: once listeners are attached, setting progress
        // fires onProgressChanged, which writes the same value back, and this observer then sees
        // equal values and stops.
        mViewModel.standbyValue.observe(viewLifecycleOwner) { progress ->
            if (progress != mBinding.sbStandby.progress) {
                mBinding.sbStandby.progress = progress
                mViewModel.standbyLightChanged(meshId)
            }
        }

        mViewModel.standbyClimaZoneValue.observe(viewLifecycleOwner) { progress ->
            if (progress != mBinding.sbStandbyClimaZone.progress) {
                mBinding.sbStandbyClimaZone.progress = progress
                mViewModel.standbyLightClimaZoneChanged(meshId)
            }
        }

        mViewModel.activeValue.observe(viewLifecycleOwner) { progress ->
            if (progress != mBinding.sbActive.progress) {
                mBinding.sbActive.progress = progress
                mViewModel.activeLightChanged(meshId)
            }
        }

        // Type 0 selects seasonal colours and dims the grid; any other value selects personalized
        // colours and enables it. The chosen mode is sent again in both cases.
        mViewModel.colorSettingsValue.observe(viewLifecycleOwner) { cronoType ->
            if (cronoType == 0) {
                mViewModel.setStateCronoSeasonalColor()
                mBinding.rvColor.inactive()
            } else {
                mViewModel.setStateCronoPersonalizeColor()
                mBinding.rvColor.active()
            }
            mViewModel.cronoColorSettings(meshId)
        }

        // Only a true emission acts; deviatore types ask the device for its series, and all others
        // go straight to hiding the loader and showing confirm.
        mViewModel.checkTalrarenSerie.observe(viewLifecycleOwner) {
            if (it) {
                if (DeviceType.isDeviatore(deviceType)) {
                    val destAddr = mViewModel.meshDevice?.unicast_address
                    val pids = arrayListOf(Constants.TALRAREN_SERIES_PID)
                    if (destAddr != null && pids.isNotEmpty()) {
                        // The GET request targets the device's unicast address with the single
                        // series PID; when either the address or the request is null nothing is
                        // sent, and the loader stays up.
                        val request: MeshRequest? =
                            vendorMessage.messageManager.getRequest(
                                destAddr,
                                pids,
                                Constants.GET_OP_CODE
                            )
                        if (request != null) {
                            // The response instance and PID list ride on the request, so the
                            // callback receives a reply of this type.
                            request.response = TalrarenSerieResponse::class.java.newInstance()
                                .apply {
                                    parseResponse()
                                    this.pids = pids
                                }
                            // Failure hides the loader and shows an error dialog. Success hides
                            // the loader, shows confirm and stores the series. postValue is used
                            // so the callback can run on any thread.
                            request.callback = { result: Result<*> ->
                                result.exceptionOrNull()?.let { err ->
                                    mViewModel.hideLoading.postValue(true)
                                    showErrorDialog(err.message, mErrorDialogCB)
                                }
                                if (result.isSuccess) {
                                    // The cast relies on the result being the
                                    // TalrarenSerieResponse attached above.
                                    val response = result.getOrNull()!! as TalrarenSerieResponse
                                    mViewModel.hideLoading.postValue(true)
                                    mViewModel.visConfirm.postValue(true)
                                    mViewModel.talrarenSerie.postValue(response.talrarenSerie)
                                }
                            }
                            vendorMessage.messageManager.sendRequest(request)
                        }
                    }
                } else {
                    mViewModel.hideLoading.postValue(true)
                    mViewModel.visConfirm.postValue(true)
                }
            }
        }

        // Slider listeners are attached only here, so drags made while loading never reach the
        // view model.
        mViewModel.hideLoading.observe(viewLifecycleOwner) {
            if (it) {
                setSeekbarsListeners()
            }
        }

        // Set up the adapter for the Colors grid
        mAdapter = DeviceColorsAdapter()

        // Set up the RecyclerView
        mBinding.rvColor.apply {
            // The column count comes from the application helper, so the grid width depends on the
            // current context.
            layoutManager = GridLayoutManager(
                requireContext(),
                TalrarenApplication.numColorColumns(requireContext())
            )

            adapter = mAdapter
        }

        // Each list submitted is followed by a full rebind of every row.
        mViewModel.colorsListLiveData.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
            mAdapter.notifyDataSetChanged()
        }

        // Initial grid lock: clima zone types stay unlocked unless the colour setting is exactly 0
        // (null counts as unlocked), and every other type starts unlocked.
        if (DeviceType.isClimaZone(deviceType)) {
            if (DeviceType.isClimaZone(deviceType)) {
                if (mViewModel.colorSettingsValue.value != 0) {
                    unLockedItemClick()
                } else {
                    lockedItemClick()
                }
            } else {
                lockedItemClick()
            }
        } else {
            unLockedItemClick()
        }

        // A device already found by the scanner is reused. A scan starts only when there is none,
        // and the device it finds is then kept and connected to.
        mDevice =
            connectionViewModel.scannerViewModel.scannerRepository.standardDevice.value
        // Each scan result replaces mDevice and starts a connection to it at once.
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {
            mDevice = it.device
            connectionViewModel.meshViewModel.connect(activity, mDevice, false)
        }
        if (mDevice == null) {
            initStartScan()
        }

        // Only error code 133 triggers a retry: if isConnected exists and its value is false or
        // null, connect is posted again after 1500 ms.
        connectionViewModel.meshViewModel.connectionState?.observe(viewLifecycleOwner) {
            Timber.i("CONNECTION STATE - %s", it.message)
            if (it.hasError()) {
                if (it.errorCode != null && it.errorCode == 133) {
                    Timber.i("CONNECTION STATE - %s - %s", it.errorCode, it.message)
                    // A missing isConnected or a null value both count as not connected.
                    var value =
                        if (connectionViewModel.meshViewModel.isConnected != null && connectionViewModel.meshViewModel.isConnected?.value != null)
                            connectionViewModel.meshViewModel.isConnected?.value
                        else false
                    if (connectionViewModel.meshViewModel.isConnected != null && value == false) {
                        reconnectHandler.postDelayed(
                            {
                                connectionViewModel.meshViewModel.connect(
                                    context,
                                    mDevice,
                                    false
                                )
                            },
                            1500L
                        )
                    }
                }
            }
        }

        // Loads the stored device for meshId before any connection-driven parameter request.
        mViewModel.loadDevice(meshId!!)

        // Emissions are ignored until bleMeshManager exists and reports ready; the observer then
        // removes itself, so getParameters runs once per view.
        connectionViewModel.meshViewModel.isDeviceReady?.observe(viewLifecycleOwner) {
            if (connectionViewModel.meshViewModel.bleMeshManager == null || !connectionViewModel.meshViewModel.bleMeshManager!!.isDeviceReady) {
                return@observe
            }
            connectionViewModel.meshViewModel.isDeviceReady?.removeObservers(viewLifecycleOwner)
            mViewModel.getParameters(meshId!!)
        }

        // When not connected, connect starts now. Otherwise the observer skips true values and
        // reconnects on the first non-true emission, removing itself so it fires once.
        if (connectionViewModel.meshViewModel.isConnected.value == null || connectionViewModel.meshViewModel.isConnected.value == false)
            connectionViewModel.meshViewModel.connect(activity, mDevice, false)
        else connectionViewModel.meshViewModel.isConnected.observe(viewLifecycleOwner) {
            if (it == true) return@observe
            connectionViewModel.meshViewModel.isConnected.removeObservers(viewLifecycleOwner)
            connectionViewModel.meshViewModel.connect(activity, mDevice, false)
        }

        // Any error message shows the same generic error dialog, whatever its content.
        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    /**
     * Shows the loader first, then scans for a mesh proxy of this device type only when the
     * Bluetooth check returns true.
     */
    fun initStartScan() {
        mViewModel.hideLoading.postValue(false)

        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            connectionViewModel.scan(
                this, args.deviceType, BleMeshManager.MESH_PROXY_UUID, null,
                60000
            )
        }
    }

    /**
     * Pending reconnects are dropped and view model data is cleared before the observers are
     * removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        reconnectHandler.removeCallbacksAndMessages(null)
        mViewModel.cleanData()

        connectionViewModel.meshViewModel.connectionState?.removeObservers(viewLifecycleOwner)
        connectionViewModel.meshViewModel.isDeviceReady?.removeObservers(viewLifecycleOwner)
        connectionViewModel.meshViewModel.isConnected?.removeObservers(viewLifecycleOwner)

        mViewModel.colorsListLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.activeValue.removeObservers(viewLifecycleOwner)
        mViewModel.standbyValue.removeObservers(viewLifecycleOwner)
        mViewModel.standbyClimaZoneValue.removeObservers(viewLifecycleOwner)
        mViewModel.errorMessage.removeObservers(viewLifecycleOwner)
    }

    /**
     * Confirm and close both end in onBackPressed, so every exit uploads and navigates the same
     * way.
     */
    override fun onConfirmPressed() {
        onClosePressed()
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    /**
     * Upload is triggered first; the connection-state observer is then removed so a late error
     * cannot schedule a reconnect while navigating away.
     */
    override fun onBackPressed() {
        mViewModel.triggerCloudUpload()
        connectionViewModel.meshViewModel.connectionState?.removeObservers(viewLifecycleOwner)
        navigate(
            NavDevicesUpdateAspectDirections.popNavDevicesDetail()
        )
    }

    /**
     * Every progress change, user-driven or programmatic, is written to the view model and sent
     * for meshId; fromUser is ignored.
     */
    private fun setSeekbarsListeners() {
        mBinding.sbActive.setOnSeekBarChangeListener(null)
        mBinding.sbStandby.setOnSeekBarChangeListener(null)
        mBinding.sbStandbyClimaZone.setOnSeekBarChangeListener(null)
        mBinding.sbActive.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mViewModel.activeValue.value = progress
                mViewModel.activeLightChanged(meshId)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Radar types hide the standby slider and its label and never get a standby listener.
        if (DeviceType.isRadar(deviceType)) {
            mBinding.sbStandby.visibility = View.GONE
            mBinding.tvStandby.visibility = View.GONE
        } else {
            mBinding.sbStandby.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {

                    mViewModel.standbyValue.value = progress
                    mViewModel.standbyLightChanged(meshId)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        }

        mBinding.sbStandbyClimaZone.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {

                mViewModel.standbyClimaZoneValue.value = progress
                mViewModel.standbyLightClimaZoneChanged(meshId)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    /**
     * Picking the VSM_LINEA value sends the LINEA white-down-light colour; any other choice sends
     * the item's own colour. In both cases the adapter marks the position.
     */
    private fun showDialogLineaSelection(position: Int) {
        showDialogLineaSelection {
            if (it == TalrarenSerieResponse.TalrarenSerie.VSM_LINEA.value) {
                mViewModel.itemColorClicked(meshId, position, LedColor.WHITE_DOWN_LIGHT_LINEA)
            } else {
                mViewModel.itemColorClicked(meshId, position)
            }
            mAdapter.itemClicked(position)
        }
    }

    // Linea switches supporting mask selection ask which white to use
    private val itemClickEvent = fun (fragment: DevicesAppearanceDialogFragment, position: Int) {
        // Only deviatore types of the VSM_LINEA series whose mesh device allows mask selection can
        // reach the dialog.
        if (DeviceType.isDeviatore(deviceType)
            && mViewModel.talrarenSerie.value == TalrarenSerieResponse.TalrarenSerie.VSM_LINEA
            && mViewModel.meshDevice?.canShowMaskSelection() == true
        ) {
            // Only the WHITE item opens the selection dialog; the return skips the direct colour
            // send below.
            if (mViewModel.colorList[position].id == LedColor.WHITE) {
                fragment.showDialogLineaSelection(position)
                return
            }
        }
        fragment.mViewModel.itemColorClicked(fragment.meshId, position)
        fragment.mAdapter.itemClicked(position)
    }

    /**
     * Grid taps forward the position to itemClickEvent with this fragment.
     */
    private val colorItemClickSupport = ItemClickSupport.OnItemClickListener { _, position, _ ->
        itemClickEvent(this, position)
    }

    /**
     * Keeps the ItemClickSupport on the grid but clears its listener, so taps do nothing while
     * seasonal colours are on.
     */
    private fun lockedItemClick(): ItemClickSupport? {
        return ItemClickSupport.addTo(mBinding.rvColor)?.apply { setOnItemClickListener(null) }
    }

    /**
     * Sets the shared click listener on the grid, making colours selectable.
     */
    private fun unLockedItemClick(): ItemClickSupport? {
        return ItemClickSupport.addTo(mBinding.rvColor)?.apply { setOnItemClickListener(
            colorItemClickSupport
        ) }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are set before the base
        // lifecycle proceeds.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            initStartScan()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    /**
     * Retrying from the error dialog restarts the scan and shows the loader again.
     */
    override fun onErrorRetryButton() {
        initStartScan()
    }

    override fun onErrorCloseButton() {
        onClosePressed()
    }
}
