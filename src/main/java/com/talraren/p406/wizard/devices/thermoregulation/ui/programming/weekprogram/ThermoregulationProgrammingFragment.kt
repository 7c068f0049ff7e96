/*
 * Lets the user view and edit the weekly temperature schedule of one mesh thermoregulation device
 * for the summer or winter season, then write it back over Bluetooth mesh. The navigation
 * arguments fix the season, the device id and the pair of parameter ids. Each emission of true
 * from the connection LiveData loads the device record once, then either reads both parameters
 * with a GET or writes the schedule with a SET. A GET fills the activity-scoped programming view
 * model and keeps a deep-copied snapshot of the loaded week. Confirm sends the days packed into
 * bytes, and a successful write plays a blur animation whose end returns to the options screen.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.weekprogram

import android.animation.Animator
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.ThermoregulationProgrammingFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.customviews.HourFrame
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationFunctionalityType
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.ThermoregulationProgrammingViewModel
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ItemProgrammingCallback
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ProgrammingItemViewModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

/**
 * Handles three kinds of callback: taps on a grid item, copy requests raised by the adapter, and
 * Bluetooth on/off changes reported by the activity.
 */
class ThermoregulationProgrammingFragment() : WizardDialogBaseFragment(),
    ItemClickSupport.OnItemClickListener,
    ThermoregulationProgrammingAdapter.ProgrammingAdapterListener,
    MainActivity.BluetoothStateInterface {
    /**
     * Starts false and becomes true only in onConfirmPressed. It decides whether a later
     * connection runs a SET or a GET, and nothing here sets it back to false.
     */
    private var isSetOperation: Boolean = false


    /**
     * Lazy, so requireActivity is first called on first use rather than at construction. Because
     * it is stored in the activity's view model store, fragments using the same store get the same
     * instance.
     */
    private val vendorMessage: VendorMessageViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            VendorMessageViewModel.Factory(requireActivity().application)
        ).get(VendorMessageViewModel::class.java)

    }

    private val connectionViewModel: ConnectionViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            ConnectionViewModel.Factory(requireActivity().application)
        ).get(ConnectionViewModel::class.java)
    }
    private val args: ThermoregulationProgrammingFragmentArgs by navArgs()
    /**
     * Created in the activity's store, so items and selectedItem outlive this fragment while it
     * navigates to the detail screen.
     */
    private lateinit var viewModel: ThermoregulationProgrammingViewModel
    private lateinit var adapter: ThermoregulationProgrammingAdapter
    private lateinit var binding: ThermoregulationProgrammingFragmentBinding
    private lateinit var season: ThermoResponse.Season
    private var device: DeviceMesh? = null
    private lateinit var temperatureFuntionality: ThermoregulationFunctionalityType
    private lateinit var thermoFuntionality: ThermoregulationFunctionalityType

    /**
     * Stays 0 until argument() copies it from the navigation arguments; the device lookup in
     * init() uses it.
     */
    private var deviceId:Long=0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting the lifecycle owner lets the layout's LiveData bindings refresh themselves.
        binding =
            ThermoregulationProgrammingFragmentBinding.inflate(inflater).apply {
                lifecycleOwner = this@ThermoregulationProgrammingFragment
            }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before getMessage() below, because season and the two functionality fields are
        // lateinit and throw if read first.
        argument()
        viewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            ThermoregulationProgrammingViewModel.Factory(
                requireActivity().application,
                ToolbarModel(
                    getString(R.string.thermo_feature_schedule)
                )
            )
        ).get(ThermoregulationProgrammingViewModel::class.java)
        // Resets grouping to off on every view creation; the observer added further down then
        // calls group(false) for this value.
        viewModel.isGrouped.postValue(false)
        viewModel.setMessage(
            getMessage(),
            requireActivity().application,
            false
        )
        setupToolbar(
            binding.toolbar,
            getString(R.string.thermo_feature_schedule),
            LeftButton.CLOSE
        )
        viewModel.dialogPermissionInteractions = this
        binding.viewModel = viewModel
        // The blur animation is made visible only after a successful SET, through visBlur. Its end
        // clears the items and pops back to thermoregulationOptionsFragment.
        binding.animationViewBlur.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                viewModel.isLoading.postValue(true)
                viewModel.visBlur.postValue(false)
                clearItems()
                popBackStack(R.id.thermoregulationOptionsFragment, false)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        binding.message.setOnClickListener { onTellMeHowClick() }
        adapter = ThermoregulationProgrammingAdapter(requireContext())
        // Every new list shows the confirm button and hands the same list to the adapter through
        // setItems and submitList, followed by a full redraw.
        viewModel.items.observe(viewLifecycleOwner, { list ->
            setToolbarButton(
                null,
                RightButton.CONFIRM
            )
            adapter.setItems(list)
            adapter.submitList(list)
            adapter.notifyDataSetChanged()
        })
        initRecyclerView()
        // With Bluetooth on, a scan and connect starts, and its connection later triggers the GET;
        // with Bluetooth off, only an error dialog appears.
        BleConnection.checkBluetooth(requireContext()) { reaction ->
            reaction.onEnabled { scanAndConnect() }
            reaction.onDisabled {
                showErrorDialog(
                    getString(R.string.error_descr_err_0111),
                    mErrorDialogCB
                )
            }
        }
        // The !! relies on isGrouped holding a value, which the postValue(false) above guarantees.
        binding.button.setOnClickListener {
            viewModel.isGrouped
                .postValue(!viewModel.isGrouped.value!!)
        }
        viewModel.isGrouped.observe(viewLifecycleOwner, { group ->
            viewModel.group(group)
        })
        init()
    }

    fun initRecyclerView() {
        binding.rvProgramming.apply {
            ItemClickSupport.addTo(this)
                .setOnItemClickListener(this@ThermoregulationProgrammingFragment)
            // Uses four columns in landscape and three otherwise.
            layoutManager = GridLayoutManager(
                requireContext(),
                if (binding.rvProgramming.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 4 else 3
            )
            adapter = this@ThermoregulationProgrammingFragment.adapter
        }
        // The touch callback and the adapter are linked both ways: the adapter gets the helper,
        // and it gets this fragment as listener so that onCopyProgramming receives its copy
        // requests.
        val itemTouchHelperCallback = ItemProgrammingCallback(
            requireContext(),
            this@ThermoregulationProgrammingFragment.adapter
        )
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        this.adapter.setToucHelper(itemTouchHelper)
        this.adapter.setProgrammingAdapterListener(this@ThermoregulationProgrammingFragment)
        itemTouchHelper.attachToRecyclerView(binding.rvProgramming)
    }

    fun onTellMeHowClick() {
        navigate(
            ThermoregulationProgrammingFragmentDirections.actionThermoregulationProgrammingFragmentToThermoregulationHelperFragment(
                false
            )
        )
    }

    fun getMessage(): String {
        // Any season other than SUMMER produces the winter header text.
        return if (season == ThermoResponse.Season.SUMMER)
            String.format(
                getString(R.string.thermo_weeklyschedule_header),
                getString(R.string.temperature_summer_mode)
            )
        else
            String.format(
                getString(R.string.thermo_weeklyschedule_header),
                getString(R.string.temperature_winter_mode)
            )
    }

    override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
        val actualList = viewModel.items.value
        // getOrNull makes an out-of-range position store a null selection instead of throwing;
        // navigation happens only while the fragment is still added.
        val item = actualList?.getOrNull(position)
        viewModel.selectedItem = item
        if (isAdded) {
            navigate(
                ThermoregulationProgrammingFragmentDirections.actionThermoregulationProgrammingFragmentToThermoregulationProgrammingDetailFragment()
            )
        }
    }

    /**
     * When the target stands for a group of days, every grouped day gets the source's frames, and
     * then the target itself does. All groupings are then cleared and rebuilt with the current
     * grouping flag, so the groups match the new values.
     */
    override fun onCopyProgramming(source: ProgrammingItemViewModel, target: ProgrammingItemViewModel) {
        if(target.groupedList.isNotEmpty())
        target.groupedList.forEach{
            copyValues(source,it)
        }
       copyValues(source,target)
        viewModel.fullItems.forEach{
            it.groupedList.clear()
        }
        viewModel.group(viewModel.isGrouped.value!!)
    }

    /**
     * Overwrites the target's existing HourFrame objects in place, index by index. The source
     * therefore needs at least as many frames as the target, otherwise the index lookup throws.
     */
    private fun copyValues(source: ProgrammingItemViewModel, target: ProgrammingItemViewModel){
        for ((i,frame) in target.temperatureList.withIndex()) {
            frame.temp = source.temperatureList[i].temp
            frame.hour = source.temperatureList[i].hour
        }
    }

    /**
     * Asks for both the programming PID and the automatic-temperatures PID in one GET, and does so
     * only when the device has a unicast address and the message manager returns a request. The
     * response object is created by reflection and given the PID list so the request can decode
     * the reply.
     */
    private fun getParameter() {
        val listPIDS: ArrayList<ByteArray> =
            arrayListOf(thermoFuntionality.pid, temperatureFuntionality.pid)
        device?.unicast_address?.let {
            if (listPIDS.isNotEmpty()) {
                vendorMessage.messageManager.getRequest(it, listPIDS, Constants.GET_OP_CODE)?.let { request ->
                    val response =
                        ThermoResponse::class.java.newInstance() as MeshResponse
                    response.parseResponse()
                    response.pids = listPIDS
                    request.response = response
                    request.callback = {
                        if (it.isSuccess) {
                            val mutableData = it.getOrNull() as ThermoResponse
                            Timber.e("Response GET %s", mutableData.toString())
                            viewModel.isLoading.postValue(false)
                            // Posting to the main looper runs the three steps in order, so the
                            // snapshot copies the items that were just loaded.
                            Handler(Looper.getMainLooper()).post {
                                viewModel.getProgrammingItems(mutableData.hourFrame)
                                viewModel.setTemperatures(mutableData.temperature)
                                setInitialWeeklyProgramming(viewModel.fullItems)
                            }
                        }
                        it.exceptionOrNull()?.let { error ->
                            viewModel.isLoading.postValue(false)
                            showErrorDialog(error.localizedMessage, mErrorDialogCB)
                        }
                    }
                    vendorMessage.messageManager.sendRequest(request)
                }
            }
        }
    }

    /**
     * Copies every frame into a new HourFrame, so later edits to fullItems, including the in-place
     * copies from copyValues, leave the snapshot unchanged.
     */
    private fun setInitialWeeklyProgramming(items: ArrayList<ProgrammingItemViewModel>) {
        viewModel.initialWeekly.clear()
        for (el in items) {
            val newlist = arrayListOf<HourFrame>()
            for (item in el.temperatureList) {
                newlist.add(HourFrame(item.temp, item.hour))
            }
            viewModel.initialWeekly.add(ProgrammingItemViewModel(el.dayOfWeek, newlist, el.typeWeek))
        }
    }


    /**
     * Returns true at the first day that differs from the snapshot. It returns false when all days
     * match or when the two lists differ in size.
     */
    private fun isWeeklyChange(): Boolean {
        if(viewModel.fullItems.size==viewModel.initialWeekly.size){
            for (i in 0 until viewModel.fullItems.size){
                val day = viewModel.fullItems[i]
                if(!viewModel.isSameProgramming(day,viewModel.initialWeekly[i]))
                    return true
            }
        }else{
            return false
        }
        return false
    }

    /**
     * showDialogBluetooth is false when the current connection is already to a Clima_Zone device.
     */
    fun scanAndConnect() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
        val showDialogBluetooth: Boolean =
            connectionViewModel.getConnectedDeviceType() !== DeviceType.Clima_Zone
        connectionViewModel.scanAndConnect(
            this,
            DeviceType.Clima_Zone,
            BleMeshManager.MESH_PROXY_UUID, null, null,
            showDialogBluetooth
        )
        }
    }

    fun init() {
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner, {
            // A scan timeout shows the not-found text; every other error shows its own message.
            val message: String? = if (it.type === ConnectionManager.ErrorType.SCAN_TIMEOUT) {
                getString(R.string.error_bluetooth_not_found)
            } else {
                it.message
            }
            showErrorDialog(message, mErrorDialogCB)
        }
        )
        // Every true emission reads the device record once. Whether it runs a GET or a SET
        // depends on isSetOperation at that moment.
        connectionViewModel.isConnected.observe(viewLifecycleOwner, {
            // Loading is switched on for false emissions as well, but only true starts the
            // one-shot device lookup.
            viewModel.isLoading.postValue(true)
            if (it) {
                val deviceLiveData = viewModel.getDevice(deviceId)
                deviceLiveData.observe(viewLifecycleOwner, object : Observer<DeviceMesh?> {
                    override fun onChanged(device: DeviceMesh?) {
                        // Removing itself on the first value means later changes to the device
                        // record never start another GET or SET.
                        deviceLiveData.removeObserver(this)
                        this@ThermoregulationProgrammingFragment.device = device
                        if(isSetOperation){
                        setParameters()
                        }else{
                        getParameter()
                        }
                    }
                })
            }
        })
    }

    /**
     * Chooses the PIDs for the season: SUMMER uses the summer programming and temperature types,
     * and every other season uses the winter ones.
     */
    fun argument() {
        this.season = args.season
        deviceId = args.deviceId
        if (season == ThermoResponse.Season.SUMMER) {
            thermoFuntionality = ThermoregulationFunctionalityType.PROGRAMMING_SUMMER
            temperatureFuntionality =
                ThermoregulationFunctionalityType.AUTOMATIC_TEMPERATURES_SUMMER
        } else {
            thermoFuntionality = ThermoregulationFunctionalityType.PROGRAMMING_WINTER
            temperatureFuntionality =
                ThermoregulationFunctionalityType.AUTOMATIC_TEMPERATURES_WINTER
        }
    }


    /**
     * The close button, like the end of the animation, clears the shared lists before popping
     * back, so the activity-scoped view model holds no stale week.
     */
    override fun onClosePressed() {
        clearItems()
        popBackStack(R.id.thermoregulationOptionsFragment, false)
    }

    /**
     * The !! requires items to hold a list by the time the screen is left.
     */
    private fun clearItems() {
        viewModel.fullItems.clear()
        viewModel.items.value!!.clear()
    }

    /**
     * Hardware back does nothing, so the close button and the post-save animation are the only
     * ways out.
     */
    override fun onBackPressed() {}
    /**
     * Builds a single value for the programming PID by appending every day of fullItems in order,
     * three frames to a byte. A day of 6 frames adds 2 bytes. The temperature PID is not part of
     * the SET.
     */
    private fun getProgrammingParameter(): ArrayList<VendorMessageViewModel.ParameterValue> {
        val parameterList = ArrayList<VendorMessageViewModel.ParameterValue>()

        var parameterValue= ByteArray(0)

        // Iterates over a copy of fullItems rather than the live list.
        val list = viewModel.fullItems.toList()
        list.forEach { programmingItemViewModel ->
            var index = 0
            var stringBitRapresentation = ""
            // weekSet is sorted by hour but only its size is used; the codes are read from
            // temperatureList in stored order.
            var weekSet = programmingItemViewModel.temperatureList.sortedBy { hourFrame -> hourFrame.hour }
            // Each byte packs three 2-bit temperature codes, the last frame in the highest bits
            while (index <= weekSet.size - 1) {
                var frame0 =
                    getPairBits(programmingItemViewModel.temperatureList[index].temp)
                var frame1 =
                    getPairBits(programmingItemViewModel.temperatureList[index + 1].temp)
                var frame2 =
                    getPairBits(programmingItemViewModel.temperatureList[index + 2].temp)
                // For frames T3, T1, T2 the string is "00" + "01" + "00" + "10" = "00010010",
                // which parses to the byte 18.
                stringBitRapresentation = "00$frame2$frame1$frame0"
                parameterValue =
                    parameterValue.plus(stringBitRapresentation.toByte(2))
                index += 3
            }
        }
        // Logs the packed bytes as hex before they are sent.
        Timber.e(MeshParserUtils.bytesToHex(parameterValue,false))
        val pid = thermoFuntionality.pid
        parameterList.add(
            VendorMessageViewModel.ParameterValue(
                pid,
                parameterValue
            )
        )
        return parameterList
    }

    /**
     * Maps T1, T2 and T3 to the codes 00, 01 and 10; any other text maps to the empty string.
     */
    private fun getPairBits(temp: String): String {
        when (temp) {
            "T1" -> return "00"
            "T2" -> return "01"
            "T3" -> return "10"
        }
        return ""
    }

    /**
     * A successful write stops the loader and shows the blur animation, whose end listener leaves
     * the screen. A failure shows the error and stops the loader.
     */
    private fun setParameters() {
        val parameters = getProgrammingParameter()
        viewModel.isLoading.postValue(true)
        vendorMessage.setRequestParameter(
            device?.unicast_address,
            parameters
        ) { response ->
            if(response.isSuccess){
                Timber.e("Response SET %s", response.getOrNull().toString())
                viewModel.isLoading.postValue(false)
                viewModel.visBlur.postValue(true)
            }
            response.exceptionOrNull()?.let {
                Timber.e("Response SET ERROR %s", it.toString())
                showErrorDialog(it.localizedMessage, mErrorDialogCB)
                viewModel.isLoading.postValue(false)
            }
        }
    }

    /**
     * The flag is set before the Bluetooth check, so a connection made later through the
     * isConnected observer also performs the SET instead of a GET.
     */
    override fun onConfirmPressed() {
        isSetOperation=true
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            setParameters()
        }
    }

    /**
     * Retrying an error starts a fresh scan and connect.
     */
    override fun onErrorRetryButton() {
        scanAndConnect()
    }

    /**
     * Reacts to Bluetooth being switched on or off while the screen is open, with the same
     * outcomes as the initial check in onViewCreated.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
            if (bluetoothEnabled)
                scanAndConnect()
            else
                showErrorDialog(
                    getString(R.string.error_descr_err_0111),
                    mErrorDialogCB
                )
    }

    /**
     * Detaches the grouping observers and the item click support from the RecyclerView once the
     * view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.isGrouped.removeObservers(viewLifecycleOwner)
        ItemClickSupport.removeFrom(binding.rvProgramming)
    }
}
