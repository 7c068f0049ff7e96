/*
 * Shows and edits the configurable functions of a mesh device as four lists: primary buttons,
 * primary functions, secondary buttons and secondary functions, each fed by a LiveData in
 * DevicesFunctionalityViewModel. When the device reports ready, the view model reads parameters.
 * Button and function clicks are passed to the view model, and observers wired once per view
 * enable or disable dependent fields as values change. Confirm or next sends the parameters, and a
 * true allMessagesSent triggers a cloud upload and navigation. Connection and scan errors open an
 * error dialog whose retry restarts a BLE scan, and a found device is reconnected through
 * meshViewModel.
 */
package com.talraren.p406.wizard.devices.functionalities

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.DevicesFunctionalityFragmentBinding
import com.talraren.p406.databinding.ItemListBtnFunctionalitiesBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE
import com.talraren.p406.wizard.devices.adapters.DeviceBtnFunctionalityAdapter
import com.talraren.p406.wizard.devices.adapters.DeviceFunctionalityAdapter
import com.talraren.p406.wizard.devices.functionalities.FuncExt.Companion.getBtn
import com.talraren.p406.wizard.devices.functionalities.FuncExt.Companion.getFunc
import com.talraren.p406.wizard.generic.DataBoundViewHolder
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

/**
 * Dialog step of the device wizard, injected through Dagger and told of Bluetooth on/off changes
 * through MainActivity.BluetoothStateInterface.
 */
class DevicesFunctionalityDialogFragment : WizardDialogBaseFragment(),
    HasAndroidInjector, MainActivity.BluetoothStateInterface {

    /**
     * Set in onCreateView and used by every later callback, so nothing may touch it before the
     * view exists.
     */
    private lateinit var mBinding: DevicesFunctionalityFragmentBinding

    /**
     * Scoped to this fragment by the ViewModelProvider call in onViewCreated, so it survives
     * rotation while the views and observers are rebuilt.
     */
    private lateinit var mViewModel: DevicesFunctionalityViewModel
    /**
     * Guard that makes setValueListeners wire its observers only once per view; it is cleared in
     * onViewCreated and onDestroyView so a new view gets fresh observers.
     */
    private var valueListenerSet = false

    private lateinit var mBtnAdapter: DeviceBtnFunctionalityAdapter
    /**
     * Function list adapter for the primary list; setValueListeners and the regulation observer
     * change its items in place and then call notifyDataSetChanged.
     */
    internal lateinit var mFuncAdapter: DeviceFunctionalityAdapter

    private lateinit var mSecondaryBtnAdapter: DeviceBtnFunctionalityAdapter
    private lateinit var mSecondaryFuncAdapter: DeviceFunctionalityAdapter

    /**
     * Main-thread handler; onDestroyView drops its pending callbacks.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Second main-thread handler, also cleared in onDestroyView.
     */
    private val mGetHandler = Handler(Looper.getMainLooper())

    /**
     * Navigation arguments of this dialog; the local args in onViewCreated shadows it, which is
     * why that method reaches this one through this.args.
     */
    private val args by navArgs<DevicesFunctionalityDialogFragmentArgs>()

    @Inject
    public lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var meshViewModel: MeshProvisionerViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DevicesFunctionalityFragmentBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        return mBinding.root
    }

    /**
     * Holds the last coroutine launched by a threshold observer; the radar and dimmer branches
     * share it, so each new value cancels whichever job was launched last.
     */
    var listenerJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application: Application = requireActivity().application

        valueListenerSet = false

        Timber.e("FUNC FLOW type is %s. Is Radar Sensitivity: %s", args.deviceType, args.isRadarSensitivityFuncs)

        // Thermoregulation takes precedence over radar sensitivity; when neither flag is set, the
        // generic functionality title is used.
        val title =
                if (args.isThermoRegulationFuncs) getString(R.string.device_thermoregulation_title)
                else if (args.isRadarSensitivityFuncs) getString(R.string.devices_sensitivity_title)
                else getString(R.string.devices_functionality_title)

        val toolbarModel =
            ToolbarModel(
                title,
            )

        // Progress starts at 0 with the purple progress drawable.
        val progressModel =
            ProgressModel(
                0,
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple),
            )

        // Local args built from a different generated Args class; only meshId is taken from it,
        // and every other flag comes from this.args.
        val args =
            DevicesFunctionalityFragmentArgs.fromBundle(requireArguments())
        val meshId = args.meshId

        mViewModel =
            ViewModelProvider(
                this,
                DevicesFunctionalityViewModel.Factory(
                    application,
                    toolbarModel,
                    progressModel,
                    meshId,
                    this.args.isAddContactWired,
                    this.args.isRadarSensitivityFuncs
                )
            )[DevicesFunctionalityViewModel::class.java]

        mBinding.viewModel = mViewModel
        // The fragment gets the toolbar callbacks, so onConfirmPressed, onNextStepPressed,
        // onBackPressed and onClosePressed below are reached from the toolbar.
        mViewModel.setToolbarInteractions(this)

        if(mViewModel.isAddContactWired){
            mBinding.message.text = application.getString(R.string.devices_functionally_message)
        }

        mBtnAdapter = DeviceBtnFunctionalityAdapter()
        // The message becomes a link to the find-out-more screen only when DeviceType.is501
        // accepts the device type.
        if(DeviceType.is501(this.args.deviceType))
            mBinding.message.setOnClickListener{
                navigate(DevicesFunctionalityDialogFragmentDirections.actionDevicesFunctionalityDialogFragmentToDevices501FindOutMoreFragment())
            }

        // Button lists use a grid whose column count comes from TalrarenApplication.numColumns,
        // while function lists use a single-column vertical staggered grid.
        mBinding.rvBtnList.layoutManager = GridLayoutManager(
            requireActivity(),
            TalrarenApplication.numColumns(requireContext())
        )
        mBinding.rvBtnList.adapter = mBtnAdapter

        mFuncAdapter = DeviceFunctionalityAdapter()
        mBinding.rvFunctionalityList.layoutManager = StaggeredGridLayoutManager(
            1,
            StaggeredGridLayoutManager.VERTICAL
        )
        mBinding.rvFunctionalityList.adapter = mFuncAdapter
        // Asks parent views not to intercept touches on the function list.
        mBinding.rvFunctionalityList.requestDisallowInterceptTouchEvent(true)

        mSecondaryBtnAdapter = DeviceBtnFunctionalityAdapter()
        mBinding.rvSecondaryBtnList.layoutManager = GridLayoutManager(
            requireActivity(),
            TalrarenApplication.numColumns(requireContext())
        )
        mBinding.rvSecondaryBtnList.adapter = mSecondaryBtnAdapter

        mSecondaryFuncAdapter = DeviceFunctionalityAdapter()
        mBinding.rvSecondaryFunctionalityList.layoutManager = StaggeredGridLayoutManager(
            1,
            StaggeredGridLayoutManager.VERTICAL
        )
        mBinding.rvSecondaryFunctionalityList.adapter = mSecondaryFuncAdapter

        // Each list observer submits the new list and then forces a full redraw with
        // notifyDataSetChanged, because items are also edited in place through their own LiveData.
        mViewModel.firstBtnListLiveData.observe(viewLifecycleOwner) { models ->
            mBtnAdapter.submitList(models)
            mBtnAdapter.notifyDataSetChanged()  // TODO testare con ed rapida una rimozione di blocchi di pulsanti e vedere se funziona
            mBinding.executePendingBindings()
        }

        // Only this observer calls setValueListeners, so dependency observers are wired on the
        // first emission of the primary function list and skipped afterwards by the
        // valueListenerSet guard.
        mViewModel.firstFuncListLiveData.observe(viewLifecycleOwner) { models ->
            mFuncAdapter.submitList(models)
            mFuncAdapter.notifyDataSetChanged()
            mBinding.executePendingBindings()

            setValueListeners()
        }

        mViewModel.secondBtnListLiveData.observe(viewLifecycleOwner) { models ->
            mSecondaryBtnAdapter.submitList(models)
            mSecondaryBtnAdapter.notifyDataSetChanged()
            mBinding.executePendingBindings()
        }

        mViewModel.secondFuncListLiveData.observe(viewLifecycleOwner) { models ->
            mSecondaryFuncAdapter.submitList(models)
            mSecondaryFuncAdapter.notifyDataSetChanged()
            mBinding.executePendingBindings()
        }

        // Switches between two regulation modes. Both adapters must be non-empty; the first two
        // button items act as a pair, with the first selected in normal mode and the second in
        // advanced mode.
        mViewModel.isActiveAlorithmRegulation.observe(viewLifecycleOwner){ isAdvanced ->

            if(mFuncAdapter.itemCount == 0) return@observe

            val count = mFuncAdapter.itemCount

            if(mBtnAdapter.itemCount == 0) return@observe

            mBtnAdapter.getItem(0).isSelected.value = !isAdvanced
            mBtnAdapter.getItem(1).isSelected.value = isAdvanced

            mBtnAdapter.notifyDataSetChanged()

            // Advanced mode enables every function item except the first, which is dimmed to alpha
            // 0.4. Normal mode does the reverse: with 4 items, items 1 to 3 become disabled at 0.4
            // and only item 0 stays enabled at 1.
            if(isAdvanced) {
                for (i in 0..< count) {
                    mFuncAdapter.getItem(i)?.minAlphaVisibility?.value = 1f
                    mFuncAdapter.getItem(i)?.isEnabled?.value = true
                }

                mFuncAdapter.getItem(0)?.minAlphaVisibility?.value = 0.4f
                mFuncAdapter.getItem(0)?.isEnabled?.value = false

            } else{
                for (i in 0..<count) {
                    mFuncAdapter.getItem(i)?.minAlphaVisibility?.value = 0.4f
                    mFuncAdapter.getItem(i)?.isEnabled?.value = false
                }
                mFuncAdapter.getItem(0)?.minAlphaVisibility?.value = 1f
                mFuncAdapter.getItem(0)?.isEnabled?.value = true

            }

        }

        // Parameters are read only once the BLE mesh manager of mViewModel's mesh view model
        // reports the device ready; any other emission is ignored.
        meshViewModel.isDeviceReady?.observe(viewLifecycleOwner) {
            if (mViewModel.meshViewModel.bleMeshManager?.isDeviceReady != true) {
                return@observe
            }

            mViewModel.getParameters(this.args.isThermoRegulationFuncs)
        }

        mViewModel.meshViewModel.connectionState?.observe(viewLifecycleOwner) {

            Timber.i("CONNECTION STATE - %s", it.message)

            // Only error states open a dialog. Retry starts a new scan that leads back here
            // through deviceFound and connect, and close leaves through onBackPressed.
            if (!it.hasError()) return@observe

            showErrorDialog(
                    getString(R.string.error_descr_ERR_0048),
                    object : ErrorDialogCallback {
                        override fun onRetryButton() {
                            initStartScan()
                        }

                        override fun onCloseButton() {
                            onClosePressed()
                        }
                    },
                    true
            )

        }

        // Pending timeout callbacks in the view model are removed before the error is shown, so a
        // timeout cannot fire on top of this dialog.
        mViewModel.errorMessage
            .observe(viewLifecycleOwner) {
                mViewModel.mTimeoutHandler.removeCallbacksAndMessages(null)
                showErrorDialog(
                    it,
                    mErrorDialogCB
                )
            }

        // Becomes true once every parameter message sent by setParameters has gone out; false
        // values are ignored.
        mViewModel.allMessagesSent
            .observe(viewLifecycleOwner) {
                if (!it) return@observe
                finishConfiguration()
            }

        // Positions below 0 (no adapter position) are ignored. The boolean passed to
        // itemBtnClicked tells the view model which of the two button lists was clicked.
        ItemClickSupport
            .addTo(mBinding.rvBtnList)
            .setOnItemClickListener { _, position, _ ->
                if (position >= 0) {
                    mViewModel.itemBtnClicked(true, position, requireActivity())
                    mBtnAdapter.notifyDataSetChanged()
                    mFuncAdapter.notifyDataSetChanged()
                    mBinding.executePendingBindings()
                }
            }

        ItemClickSupport
            .addTo(mBinding.rvSecondaryBtnList)
            .setOnItemClickListener { _, position, _ ->
                if (position >= 0) {
                    mViewModel.itemBtnClicked(false, position, requireActivity())
                    mSecondaryBtnAdapter.notifyDataSetChanged()
                    mSecondaryFuncAdapter.notifyDataSetChanged()
                    mBinding.executePendingBindings()
                }
            }

        // The tapped view is passed along with the item, and the click handlers assume the
        // listener always supplies it.
        ItemClickSupport
            .addTo(mBinding.rvFunctionalityList)
            .setOnItemClickListener { _, position, v ->
                if (position >= 0) {
                    val item = mFuncAdapter.getItem(position)
                    mViewModel.itemFuncClicked(item,v!!)
                    mFuncAdapter.notifyDataSetChanged()
                    mBinding.executePendingBindings()
                }
            }

        ItemClickSupport
            .addTo(mBinding.rvSecondaryFunctionalityList)
            .setOnItemClickListener { _, position, v ->
                if (position >= 0) {
                    val item = mSecondaryFuncAdapter.getItem(position)
                    mViewModel.itemFuncClicked(item,v!!)
                    mSecondaryFuncAdapter.notifyDataSetChanged()
                    mBinding.executePendingBindings()
                }
            }

        // Gives the reset-values button a pressed look: the pressed background on down, and the
        // normal one on up or cancel. Disabled items and every other mode return false, so the
        // touch is not consumed and the normal click handling still runs.
        ItemClickSupport.addTo(mBinding.rvBtnList)
            .setOnItemTouchListener { recyclerView, position, holder, view, event ->

                if(mBtnAdapter.itemCount >= position && position >= 0) {
                    val item = mBtnAdapter.getItem(position)

                    if(item.isEnabled.value == false)
                        return@setOnItemTouchListener false

                    when(item.mode){

                        BTN_FUNCTIONALITY_MODE.SFE_Prop_Radar_Reset_Values -> {
                            val binding = (holder as DataBoundViewHolder<ViewDataBinding>).binding

                            when (event.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    (binding as ItemListBtnFunctionalitiesBinding).rlBtn.background = Utils.getBtnFunctionalityBackground(view.context, true)
                                }

                                MotionEvent.ACTION_UP -> {
                                    (binding as ItemListBtnFunctionalitiesBinding).rlBtn.background = Utils.getBtnFunctionalityBackground(view.context, false)

                                }

                                MotionEvent.ACTION_CANCEL -> {
                                    (binding as ItemListBtnFunctionalitiesBinding).rlBtn.background = Utils.getBtnFunctionalityBackground(view.context, false)
                                    // Only a cancel consumes the event; down and up fall through
                                    // to the false return below.
                                    return@setOnItemTouchListener true
                                }
                            }
                        }

                        else -> {}
                    }
                }

                return@setOnItemTouchListener false
            }

        // Connection observers are added last, after every view-model observer is in place.
        initConnectionListeners()
    }

    /**
     * Wires observers that link dependent fields for radar ceiling, radar sensitivity and dimmer
     * devices. Every observer uses viewLifecycleOwner, so they end with the view and are wired
     * again by the next view.
     */
    private fun setValueListeners(){

        if(valueListenerSet) return

        valueListenerSet = true

        val funcList = mViewModel.firstFuncListLiveData

        // Ceiling-radar rules apply only to the normal function set and not to the sensitivity
        // set.
        if(DeviceType.isRadarCeiling(mViewModel.meshDevice.type)){

            if(mViewModel.radarSensitivityFuncs == false){

                val fallDetection = funcList.getFunc( FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection)

                val relayUse = funcList.getFunc( FUNCTIONALITY_MODE.SFE_Prop_Relay_Use)

                val permanenceRelayOnTime = funcList.getFunc( FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time)

                val pushNotifyFall = funcList.getFunc( FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall)
                val pushNotifyPermanence = funcList.getFunc( FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence)

                val permanenceOnTime = funcList.getFunc( FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time)

                val tminOverCeilingHeight = funcList.getFunc( FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height)
                val tminUnderCeilingHeight = funcList.getFunc( FUNCTIONALITY_MODE.SFE_Prop_Fall_Height)
                val tminUnderFallHeight = funcList.getFunc( FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height)


                // Relay use threshold and value depend on whether fall detection is active
                fun setRelayUseFunc(){
                    val isFallDetectionOn = fallDetection?.value?.value != 0.0

                    relayUse?.measureUnit?.threshold = if(isFallDetectionOn) 1.0 else 2.0
                    if(!isFallDetectionOn) {
                        if(relayUse?.value?.value == 1.0) {
                            relayUse?.value?.value = 0.0
                        }
                    }


                }

                fallDetection?.value?.value

                // Restores the fall-height item's maximum from its defaultMaxThreshold before any
                // ceiling-height value is applied.
                val item = tminUnderCeilingHeight?.func?.value
                item?.defaultMaxThreshold?.let{ t->
                    tminUnderCeilingHeight?.func?.value?.maxThreshold = t.toDouble()
                }

                // Observers here use the view as lifecycle owner. Each change of fall
                // detection updates the plant-in-synch flag against its initial value and enables
                // or disables the fall-related fields. When fall detection is off, the fall push
                // notification is forced to 0.0.
                fallDetection?.value?.observe(viewLifecycleOwner){ it ->

                    mViewModel.plantInSynch = fallDetection.initialValue.value == it
                    val isEnabled = it != 0.0

                    pushNotifyFall?.isEnabled?.value = isEnabled
                    tminUnderCeilingHeight?.isEnabled?.value = isEnabled

                    tminUnderFallHeight?.isEnabled?.value = isEnabled
                    mViewModel.setRadarApplicationType(isEnabled)

                    setRelayUseFunc()

                    if(!isEnabled) {
                        pushNotifyFall?.value?.value = 0.0
                    }

                    mFuncAdapter.notifyDataSetChanged()
                }

                relayUse?.value?.observe(viewLifecycleOwner){
                    // The relay on-time field is enabled only while relay use equals exactly 1.0.
                    permanenceRelayOnTime?.isEnabled?.value = (it == 1.0)

                    mFuncAdapter.notifyDataSetChanged()
                }

                // Ceiling height sets the maximum of the fall-height field. Example: a value of
                // 2.5 gives 10.0 * (2.5 * 100.0) = 2500.0.
                tminOverCeilingHeight?.value?.observe(viewLifecycleOwner){ value ->

                    listenerJob?.cancel()
                    listenerJob = lifecycleScope.launch {
                        tminUnderCeilingHeight?.func?.value?.maxThreshold = 10.0 * (value * 100.0)
                    }

                }
            }

        }

        // For the radar sensitivity set, the reset button starts disabled and is rechecked on
        // every function value change. LiveData delivers the current value to a new observer, so
        // the check also runs right away for values already set.
        if(DeviceType.isRadar(mViewModel.meshDevice.type)){
            if(mViewModel.radarSensitivityFuncs == true){

                val funClist = mViewModel.firstFuncListLiveData.value
                val resetBtn = mViewModel.firstBtnListLiveData.value?.firstOrNull {
                    it.mode == BTN_FUNCTIONALITY_MODE.SFE_Prop_Radar_Reset_Values
                }

                resetBtn?.isEnabled?.value = false

                if(funClist != null) for(func in funClist) {
                    func.value.observe(viewLifecycleOwner) { value ->
                        checkResetButton()
                    }
                }
            }
        }

        if(DeviceType.isDimmer(mViewModel.meshDevice.type)){
            // The ON and OFF button states are read each time an observer runs. Changing only the
            // button selection does not re-run these observers.
            val DimmerOn = mViewModel.firstBtnListLiveData.getBtn( BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_ON)
            val DimmerOff= mViewModel.firstBtnListLiveData.getBtn( BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_OFF)

            val dimmerTimedOnTime = funcList.getFunc(FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time)

            val dimmerTimed = funcList.getFunc(FUNCTIONALITY_MODE.SFE_Prop_Switch_Timed)
            val dimmerPowerOnBehaviour = funcList.getFunc(FUNCTIONALITY_MODE.SFE_Prop_Power_On_Behav)
            val dimmerDefaultValue = funcList.getFunc(FUNCTIONALITY_MODE.SFE_Prop_Default_Value)
            val dimmerMinimumValue = funcList.getFunc(FUNCTIONALITY_MODE.SFE_Prop_Minimum_Value)

            // The minimum value becomes the lower bound of the default-value field.
            dimmerMinimumValue?.value?.observe(viewLifecycleOwner) { value ->

                listenerJob?.cancel()
                listenerJob = lifecycleScope.launch {
                    dimmerDefaultValue?.func?.value?.minThreshold = value
                }

            }

            // The timed on-time field is enabled only when the timed switch is 1.0 and the OFF
            // button is selected.
            dimmerTimed?.value?.observe(viewLifecycleOwner){
                if(it == 1.0){
                    dimmerTimedOnTime?.isEnabled?.value = (DimmerOff?.isSelected?.value == true)
                } else {
                    dimmerTimedOnTime?.isEnabled?.value = false
                }

                mFuncAdapter.notifyDataSetChanged()

            }

            // The default value field is enabled only when power-on behaviour is 1.0 and the ON
            // button is selected.
            dimmerPowerOnBehaviour?.value?.observe(viewLifecycleOwner){
                if(it == 1.0)
                    dimmerDefaultValue?.isEnabled?.value = (DimmerOn?.isSelected?.value == true)
                else
                    dimmerDefaultValue?.isEnabled?.value = false

                mFuncAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Enables the reset button when any primary function differs from its default. Defaults are
     * matched by reversing the function's pid bytes and converting them to an int. A function with
     * no matching default counts as changed. Values are truncated with toInt, so 3.7 equals a
     * default of 3.
     */
    private fun checkResetButton() {
        var resetBtnNeeded: Boolean = false

        val funClist = mViewModel.firstFuncListLiveData.value

        if(funClist != null) for(func in funClist){

            val defaults = mViewModel.mDefaultValues.firstOrNull {
                MeshParserUtils.bytesToIntOrNull(func.func.value?.pid?.reversedArray()) == it.pid
            }

            if(func.value.value?.toInt() != defaults?.value){
                resetBtnNeeded = true
            }
        }

        val resetBtn = mViewModel.firstBtnListLiveData.getBtn(BTN_FUNCTIONALITY_MODE.SFE_Prop_Radar_Reset_Values)

        resetBtn?.isEnabled?.value = resetBtnNeeded
        mBtnAdapter.notifyDataSetChanged()
    }

    /**
     * Completes the retry path: scan errors show the error dialog, and a found device is connected
     * through the injected meshViewModel, whose isDeviceReady observer then reads the parameters.
     */
    private fun initConnectionListeners() {
        connectionViewModel.errorLiveData
                .observe(viewLifecycleOwner) {
                    mViewModel.mTimeoutHandler.removeCallbacksAndMessages(null)

                    showErrorDialog(
                            getString(R.string.error_descr_ERR_0048),
                            mErrorDialogCB
                    )
                }
        connectionViewModel.deviceFound
                .observe(viewLifecycleOwner) {
                    val device = it.device

                    meshViewModel.connect(activity, device, false)
                }
    }

    override fun onErrorRetryButton() {
        initStartScan()
    }

    override fun onErrorCloseButton() { onClosePressed() }

    /**
     * Both confirm and next send the parameters; completion is reported through allMessagesSent,
     * which calls finishConfiguration.
     */
    override fun onConfirmPressed() {
        super.onConfirmPressed()

        mViewModel.setParameters()
    }

    override fun onNextStepPressed() {
        super.onNextStepPressed()

        // The next action is hidden while parameters are sent, so it cannot be pressed twice.
        mViewModel.visNext.value = false

        mViewModel.setParameters()
    }

    /**
     * With a wired name, the user goes back to the wired-name step with meshId and name; otherwise
     * the back stack is popped to the device detail screen, keeping that screen.
     */
    override fun onBackPressed() {
    if(args.wiredName.isNotEmpty()) {
        navigate(DevicesFunctionalityDialogFragmentDirections.actionDevicesFunctionalityDialogFragmentToAssignContactWiredNameFragment(
            args.meshId, wiredName = args.wiredName))


    }else
        popBackStack(R.id.devices_detail_fragment, false)
    }

    override fun onClosePressed() { onBackPressed() }

    /**
     * Removes handler callbacks, click and touch support, and view-bound observers, and clears
     * valueListenerSet so the next view wires its dependency observers again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        valueListenerSet = false

        mHandler.removeCallbacksAndMessages(null)
        mGetHandler.removeCallbacksAndMessages(null)

        ItemClickSupport.removeFrom(mBinding.rvBtnList)
        ItemClickSupport.removeFrom(mBinding.rvSecondaryBtnList)
        ItemClickSupport.removeFrom(mBinding.rvFunctionalityList)
        ItemClickSupport.removeFrom(mBinding.rvSecondaryFunctionalityList)

        mViewModel.meshViewModel.connectionState.removeObservers(viewLifecycleOwner)
        mViewModel.meshViewModel.isDeviceReady.removeObservers(viewLifecycleOwner)
        mViewModel.meshViewModel.isConnected.removeObservers(viewLifecycleOwner)

        mViewModel.firstBtnListLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.firstFuncListLiveData.removeObservers(viewLifecycleOwner)

        mViewModel.secondBtnListLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.secondFuncListLiveData.removeObservers(viewLifecycleOwner)

        mViewModel.allMessagesSent.removeObservers(viewLifecycleOwner)

        mViewModel.errorMessage.removeObservers(viewLifecycleOwner)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Starts the cloud upload before leaving. The wired-contact flow continues to activator
     * enabling with meshId, wiredName, magneticContactType and activators; any other flow returns
     * to the device detail screen.
     */
    private fun finishConfiguration() {
        mViewModel.triggerCloudUpload()

        if (this.args.isAddContactWired) {
            navigate(
                DevicesFunctionalityDialogFragmentDirections.actionDevicesFunctionalityDialogFragmentToContactWiredEnablingActivatorsFragment(
                    this.args.meshId,this.args.wiredName,this.args.magneticContactType,this.args.activators
                )
            )
        } else {
            popBackStack(R.id.devices_detail_fragment, false)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    //region ============== BLUETOOTH CONNECTIVITY LISTENING STATES
    private val connectionViewModel: ConnectionViewModel by lazy {
        val application = requireActivity().application
        ViewModelProvider(
                this,
                ConnectionViewModel.Factory(
                        application
                )
        )[ConnectionViewModel::class.java]
    }

    /**
     * Scans for mesh proxy devices only when the Bluetooth check returns true.
     */
    fun initStartScan() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)){
            connectionViewModel.scan(this, null, BleMeshManager.MESH_PROXY_UUID)
        }
    }

    fun stopSearch(){
        connectionViewModel.stopScan(this)
    }

    /**
     * Pending view-model timeouts are dropped first; Bluetooth turning on restarts the scan, and
     * turning off shows an error dialog.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {

        mViewModel.mTimeoutHandler.removeCallbacksAndMessages(null)

        if(bluetoothEnabled)
            initStartScan()
        else
            showErrorDialog(
                getString(R.string.error_descr_err_0111),
                mErrorDialogCB
            )
    }
    //endregion
}
