package com.talraren.p406.wizard.devices.functionalities

import android.app.Application
import android.os.Handler
import android.text.SpannableString
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.TalrarenMeasureUnit
import com.talraren.p406.utils.canShowRelayBehaviour
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE
import com.talraren.p406.wizard.devices.adapters.DeviceBtnFunctionalityItemViewModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.mesh.transport.MeshMessage

/**
 * For the selected mesh device, this builds the button and value items that fit its type and
 * application. It posts them for display, then reads each current value with one vendor GET per
 * queued item, one request at a time.
 */
class DevicesFunctionalityViewModel(application: Application): WizardViewModel(application) {

    /**
     * These LiveData properties are lateinit. A branch that posts to one not yet assigned throws
     * UninitializedPropertyAccessException inside the chain, and that lands in the error handler.
     */
    lateinit var message: MutableLiveData<SpannableString>
    lateinit var isEnergyMeter: MutableLiveData<Boolean>
    lateinit var isRadarCeiling: MutableLiveData<Boolean>
    lateinit var isThermoRegulationFuncs: MutableLiveData<Boolean>
    lateinit var isSmartVoiceSwitch: MutableLiveData<Boolean>

    private lateinit var devicesRepo : DeviceRepository
    lateinit var isMagneticContact: MutableLiveData<Boolean>

    /**
     * The -1 default is kept until an id is assigned. getParameters always looks up whatever value
     * is stored here.
     */
    private var meshId: Long = -1
    private var applicationType: ApplicationType? = null
    /**
     * It is readable from outside but only assigned inside this class. It decides both the
     * magnetic contact flag and whether the external contact item is offered.
     */
    var isAddContactWired: Boolean = false
        private set

    /**
     * This holds the running parameter chain so that the next call can dispose it before starting
     * over.
     */
    private var dispsable: Disposable? = null

    /**
     * getParameters uses the handler and runnable directly on the calling thread. If they are not
     * assigned first, the call throws at once instead of reaching the error handler.
     */
    private lateinit var mTimeoutHandler: Handler
    private lateinit var mTimeoutRunnable: Runnable

    /**
     * Call this again to reload: it replaces any running read and re-arms the timeout.
     * isThermoRegulationFuncs only matters for Clima_Zone, where it picks the PID screen or the
     * compensation screen.
     */
    fun getParameters(isThermoRegulationFuncs: Boolean) {
        // All pending callbacks and messages on this handler are removed first, so repeated calls
        // keep a single timeout. Without this, a timeout armed by an earlier call could fire in
        // the middle of the new sequence. The timeout is armed once here for the whole sequence
        // and is not re-armed per request in this method.
        mTimeoutHandler.removeCallbacksAndMessages(null)
        mTimeoutHandler.postDelayed(mTimeoutRunnable, Constants.DEVICE_RESPONSE_TIMEOUT)

        // Disposing the previous chain stops it from sending more GETs and from installing its own
        // status callbacks while the new chain runs. Both chains would otherwise replace each
        // other's processor on the shared mesh manager.
        dispsable?.dispose()
        dispsable = Flowable.just(meshId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { hideLoading.postValue(false) }
            .map {
                // The lookup runs synchronously inside the chain. A missing device makes `!!`
                // throw, which ends the chain in the error handler before any request is sent.
                // meshDevice and applicationType are stored on the instance because later stages
                // read them instead of the value passed down. These are the Remote_Controller
                // check and the send step, which uses the unicast address.
                meshDevice = devicesRepo.getMeshDeviceByIdSync(meshId)!!
                applicationType = meshDevice.apptype
                meshDevice
            }
            .map {
                // The enhanced range flag depends on firmware version and device type. It is
                // passed only to the items that take it. The Voice_Switch and Dimmer lists pass
                // true literally instead of this value.
                val canUseEnhancedRange = Utils.canUseEnhancedRange(meshDevice.software_version, meshDevice.type)
                val msgToSendAndReceive = ArrayList<AndroidViewModel>()
                val app = getApplication<Application>() as TalrarenApplication

                // A null type is mapped to DeviceType.None. None falls to the else branch and
                // queues nothing.
                when (meshDevice.type ?: DeviceType.None) {

                    DeviceType.Deviatore -> {
                        val btnGetListFun = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_OFF,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_ON,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                        )

                        // Only the first button of the pair is queued for a GET. The second is
                        // shown from the same posted list but gets no request of its own, so the
                        // pair adds exactly one entry to the request count and order.
                        msgToSendAndReceive.add(btnGetListFun.first())
                        firstBtnListLiveData.postValue(btnGetListFun)

                        val funcGetListFun = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time,
                                false,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            )
                        )

                        msgToSendAndReceive.addAll(funcGetListFun)
                        // Lists are posted before any request is sent, so items are shown first
                        // and filled in as replies arrive. postValue is used because this stage
                        // runs off the main thread.
                        firstFuncListLiveData.postValue(funcGetListFun)
                    }

                    DeviceType.RagnettoRelay -> {

                        val btnList = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_OFF,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_ON,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                        )

                        msgToSendAndReceive.add(btnList.first())
                        // The same Timed OFF and Timed ON pair as Deviatore, again with only the
                        // first queued.
                        firstBtnListLiveData.postValue(btnList)

                        val funcGetList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time,
                                false,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            ),
                        )

                        // The relay behaviour item is appended after the three fixed items. It is
                        // therefore the last request of this branch, which sends 4 items without
                        // it and 5 with it.
                        if (canShowRelayBehaviour(meshDevice))
                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                    true,
                                    TalrarenMeasureUnit.BEHAVIOR
                                )
                            )

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }

                    DeviceType.Relay -> {

                        val btnList = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_OFF,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_ON,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                        )

                        msgToSendAndReceive.add(btnList.first())
                        // Only Timed OFF is queued from this pair. The second button list below
                        // adds its own request.
                        firstBtnListLiveData.postValue(btnList)

                        val secondBtnList = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm,
                                false,
                                meshDevice.type ?: DeviceType.None
                            )
                        )

                        msgToSendAndReceive.addAll(secondBtnList)
                        // The overload alarm button is kept in the second button list. It is
                        // queued right after the first pair's single request.
                        secondBtnListLiveData.postValue(secondBtnList)

                        val funcGetList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time,
                                false,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            ),
                        )

                        // The relay behaviour item is appended after PowerOnBehavior and before
                        // the overload threshold. The request order is Timed OFF, overload alarm,
                        // on time, scene delay, power-on behaviour, optional relay behaviour, then
                        // the overload threshold.
                        if (canShowRelayBehaviour(meshDevice))
                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                    true,
                                    TalrarenMeasureUnit.BEHAVIOR
                                )
                            )

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)


                        val secondFuncList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm_Thr.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm_Thr,
                                false,
                                TalrarenMeasureUnit.KILOWATT
                            )
                        )

                        msgToSendAndReceive.addAll(secondFuncList)
                        // The overload threshold has its own second function list, in kilowatts,
                        // and is the last request for a Relay.
                        secondFuncListLiveData.postValue(secondFuncList)
                    }

                    DeviceType.Tapparella, DeviceType.RagnettoTapparella -> {

                        // The explicit element type lets the `else` branch build an empty list of
                        // the same type. For a shutter with any other apptype, no item is shown
                        // and nothing is sent.
                        val funcGetList: ArrayList<DeviceFunctionalityItemViewModel> =
                            when (meshDevice.apptype) {
                                // The slat variant adds slat time in milliseconds and the
                                // favourite slat position, so it sends 6 requests.
                                ApplicationType.Shutter_SlatPosition -> arrayListOf(
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Up_Time.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Up_Time,
                                        true,
                                        TalrarenMeasureUnit.SECONDS
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Down_Time.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Down_Time,
                                        true,
                                        TalrarenMeasureUnit.SECONDS
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Slat_Time.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Slat_Time,
                                        true,
                                        TalrarenMeasureUnit.MILLISECONDS
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shut_Scene_Delay.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shut_Scene_Delay,
                                        true,
                                        TalrarenMeasureUnit.SECONDS,
                                        canUseEnhancedRange
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos,
                                        true,
                                        TalrarenMeasureUnit.PERCENTAGE
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Fav_Slat_Pos.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Fav_Slat_Pos,
                                        true,
                                        TalrarenMeasureUnit.PERCENTAGE
                                    )
                                )

                                // Position and curtain apptypes have no slats, so the two slat
                                // items are left out and 4 requests are sent.
                                ApplicationType.Shutter_Position, ApplicationType.Curtain_Position -> arrayListOf(
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Up_Time.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Up_Time,
                                        true,
                                        TalrarenMeasureUnit.SECONDS
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Down_Time.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shutter_Down_Time,
                                        true,
                                        TalrarenMeasureUnit.SECONDS
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shut_Scene_Delay.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Shut_Scene_Delay,
                                        true,
                                        TalrarenMeasureUnit.SECONDS,
                                        canUseEnhancedRange
                                    ),
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos,
                                        true,
                                        TalrarenMeasureUnit.PERCENTAGE
                                    ),
                                )

                                else -> ArrayList()
                            }

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }

                    DeviceType.MisuratoreCorrente -> {

                        // This method only ever posts true to this flag. It is not reset to false
                        // here when a different device type is loaded later.
                        isEnergyMeter.postValue(true)

                        val btnList = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy3,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy2,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),

                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy4,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),

                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy1,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                        )

                        // first() here picks SFE_Prop_Transmission_Policy3 because it is listed
                        // first. Reordering this list changes which property is read from the
                        // device, while all four buttons are still shown.
                        msgToSendAndReceive.add(btnList.first())
                        firstBtnListLiveData.postValue(btnList)

                        val funcGetList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Transmission_Threshold.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Transmission_Threshold,
                                true,
                                TalrarenMeasureUnit.WATT
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Transmission_Time_Interval.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Transmission_Time_Interval,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                canUseEnhancedRange
                            ),
                        )

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }

                    DeviceType.Access_PocketSwitch_Tasca -> {

                        // Four requests, in the order listed. Scene on delay and scene off delay
                        // are read separately.
                        val funcGetList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Relay_Off_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Relay_Off_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Reverse_Relay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Reverse_Relay,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_On_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_On_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),

                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Off_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Off_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),
                        )

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }

                    // This is the same four-item layout as the pocket switch, except that the
                    // first item is the switch-on time instead of the relay off delay.
                    DeviceType.Access_NFCCardReader_LFP -> {

                        val funcList = arrayListOf(

                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Reverse_Relay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Reverse_Relay,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_On_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_On_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),

                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Off_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Off_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),
                        )

                        msgToSendAndReceive.addAll(funcList)

                        firstFuncListLiveData.postValue(funcList)
                    }

                    DeviceType.Clima_Zone -> {

                        // The parameter has the same name as the LiveData property. `this.`
                        // selects the property; without it the call would resolve against the
                        // Boolean parameter.
                        this.isThermoRegulationFuncs.postValue(isThermoRegulationFuncs)

                        // The flag passed in chooses between two separate screens for the same
                        // zone. The thermoregulation screen sends 2 buttons and 5 PID values,
                        // which is 7 requests. The other screen sends 6 requests, or 7 with
                        // enhanced range.
                        val funcGetList = ArrayList<DeviceFunctionalityItemViewModel>()

                        if (isThermoRegulationFuncs) {

                            val btnGetList = arrayListOf(
                                DeviceBtnFunctionalityItemViewModel(
                                    app,
                                    BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_ON_OFF,
                                    false,
                                    meshDevice.type ?: DeviceType.None
                                ),
                                DeviceBtnFunctionalityItemViewModel(
                                    app,
                                    BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_PID,
                                    false,
                                    meshDevice.type ?: DeviceType.None
                                ),
                            )

                            // Both algorithm buttons are queued here, each with its own GET. This
                            // differs from the other device types, where only the first button of
                            // a list is read.
                            msgToSendAndReceive.addAll(btnGetList)
                            firstBtnListLiveData.postValue(btnGetList)

                            val funcGetListPID = arrayListOf(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Histeresis.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Histeresis,
                                    true,
                                    TalrarenMeasureUnit.TEMPERATURE
                                ),
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Proportional_Band.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Proportional_Band,
                                    true,
                                    TalrarenMeasureUnit.TEMPERATURE
                                ),
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Integral_Time.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Integral_Time,
                                    true,
                                    TalrarenMeasureUnit.INTEGRATIVE_MINUTES
                                ),

                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Derivative_Time.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Derivative_Time,
                                    true,
                                    TalrarenMeasureUnit.DERIVATIVE_SECONDS
                                ),
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_PWM_Period.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_PWM_Period,
                                    true,
                                    TalrarenMeasureUnit.CYCLE_MINUTES
                                )
                            )

                            funcGetList.addAll(funcGetListPID)

                        } else {

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Cool_Temperature_Compensation.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Cool_Temperature_Compensation,
                                    true,
                                    TalrarenMeasureUnit.TEMPERATURE
                                )
                            )

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Heat_Temperature_Compensation.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Heat_Temperature_Compensation,
                                    true,
                                    TalrarenMeasureUnit.TEMPERATURE
                                )
                            )

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Config.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Config,
                                    true,
                                    TalrarenMeasureUnit.EXCLUSIVE_ON_OFF,
                                    canUseEnhancedRange
                                )
                            )

                            // The external probe threshold is offered only when enhanced range is
                            // available. The same flag is also passed to the probe configuration
                            // item above.
                            if (canUseEnhancedRange) {

                                funcGetList.add(
                                    DeviceFunctionalityItemViewModel(
                                        app,
                                        FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Threshold.minThreshold,
                                        FUNCTIONALITY_MODE.SFE_Prop_Th_Ext_Probe_Threshold,
                                        true,
                                        TalrarenMeasureUnit.TEMPERATURE
                                    )
                                )
                            }

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Relay_Behavior.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Relay_Behavior,
                                    true,
                                    TalrarenMeasureUnit.BEHAVIOR
                                )
                            )

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Activation_Time_Min.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Activation_Time_Min,
                                    true,
                                    TalrarenMeasureUnit.MINUTES
                                )
                            )

                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Release_Time_Min.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Th_Window_Alarm_Release_Time_Min,
                                    true,
                                    TalrarenMeasureUnit.WINDOW_MINUTES
                                )
                            )
                        }

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }

                    DeviceType.Access_InterfaceContact -> {

                        // The magnetic contact flag is always the inverse of isAddContactWired.
                        isMagneticContact.postValue(!isAddContactWired)
                        // This is a second synchronous repository read on the worker thread. It is
                        // used only to decide whether the external contact item is offered.
                        val device = devicesRepo.getDeviceWithInterfaceContactFunctionsSyncr(meshId)

                        val funcGetList = ArrayList<DeviceFunctionalityItemViewModel>()

                        funcGetList.add(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Reed_Contact_Notify_Enabling.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Reed_Contact_Notify_Enabling,
                                true,
                                TalrarenMeasureUnit.ON_OFF
                            )
                        )

                        // A null functions list counts as having no functions. The external
                        // contact item then appears only when isAddContactWired is set, so this
                        // branch sends 2 or 3 requests.
                        if (device.functions?.any() == true || isAddContactWired) {
                            funcGetList.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Ext_Contact_Notify_Enabling.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Ext_Contact_Notify_Enabling,
                                    true,
                                    TalrarenMeasureUnit.ON_OFF
                                )
                            )
                        }

                        funcGetList.add(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Low_Battery_Notify.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Low_Battery_Notify,
                                true,
                                TalrarenMeasureUnit.ON_OFF
                            )
                        )

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }
                    DeviceType.Voice_Switch, DeviceType.Esp_Voice_Switch -> {

                        // This method only ever posts true to this flag. The Voice_Switch and
                        // Esp_Voice_Switch types share this branch and the same list.
                        isSmartVoiceSwitch.postValue(true)

                        val btnList = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_OFF,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_ON,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                        )

                        msgToSendAndReceive.add(btnList.first())
                        firstBtnListLiveData.postValue(btnList)

                        // Enhanced range is passed as true here regardless of firmware, unlike the
                        // same items for Deviatore and the relays.
                        val funcGetVoiceSwitchList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_On_Time,
                                false,
                                TalrarenMeasureUnit.SECONDS,
                                true
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                true
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_PowerOnBehavior,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            ),
                        )

                        msgToSendAndReceive.addAll(funcGetVoiceSwitchList)
                        firstFuncListLiveData.postValue(funcGetVoiceSwitchList)
                    }

                    DeviceType.Dimmer -> {

                        val btnList = arrayListOf(
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_ON,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                            DeviceBtnFunctionalityItemViewModel(
                                app,
                                BTN_FUNCTIONALITY_MODE.SFE_Prop_Dimmerable_OFF,
                                false,
                                meshDevice.type ?: DeviceType.None
                            ),
                        )

                        msgToSendAndReceive.add(btnList.first())
                        firstBtnListLiveData.postValue(btnList)

                        // Ten value items follow the single dimmer button request, which gives 11
                        // requests in total.
                        val funcGetList = arrayListOf(
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Le_Dimmer.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Le_Dimmer,
                                true,
                                TalrarenMeasureUnit.LE_DIMMER
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Minimum_Value.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Minimum_Value,
                                true,
                                TalrarenMeasureUnit.PERCENTAGE
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Soft_Start.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Soft_Start,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),

                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Soft_Stop.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Soft_Stop,
                                true,
                                TalrarenMeasureUnit.SECONDS
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Dimming_Speed.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Dimming_Speed,
                                true,
                                TalrarenMeasureUnit.SPEED_STEP
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Switch_Timed.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Switch_Timed,
                                true,
                                TalrarenMeasureUnit.ON_OFF
                            ),

                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Switch_On_Time,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                true
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Power_On_Behav.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Power_On_Behav,
                                true,
                                TalrarenMeasureUnit.PREC_ON_OFF
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Default_Value.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Default_Value,
                                true,
                                TalrarenMeasureUnit.PERCENTAGE
                            ),
                            DeviceFunctionalityItemViewModel(
                                app,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay.minThreshold,
                                FUNCTIONALITY_MODE.SFE_Prop_Scene_Delay,
                                true,
                                TalrarenMeasureUnit.SECONDS,
                                true
                            ),
                        )

                        msgToSendAndReceive.addAll(funcGetList)
                        firstFuncListLiveData.postValue(funcGetList)
                    }

                    DeviceType.Radar_Ceiling, DeviceType.Radar_Wall -> {
                        // Radar_Wall shares this branch and also posts true to the isRadarCeiling
                        // flag.
                        isRadarCeiling.postValue(true)
                        // The functionality message is posted for both radar types before the
                        // branch splits on radarSensitivityFuncs.
                        message.postValue(
                            SpannableString(
                                app.getString(R.string.devices_functionally_message)
                            )
                        )

                        val funcGetList_Part1 = ArrayList<DeviceFunctionalityItemViewModel>()
                        // Comparing with true makes a null radarSensitivityFuncs take the normal
                        // parameter branch.
                        if (radarSensitivityFuncs == true) {

                            // The defaults are parsed from the asset again each time this screen
                            // is built. They replace mDefaultValues before the lists are posted.
                            val jsonFileString = Utils.loadJSONFromAsset(app, "radar_sensitivity_defaults")
                            val gson = Gson()
                            val dfltValues = gson.fromJson(jsonFileString, Array<PidDefaults>::class.java)
                            mDefaultValues = dfltValues.toList()

                            val btnGetList = arrayListOf(
                                DeviceBtnFunctionalityItemViewModel(
                                    app,
                                    BTN_FUNCTIONALITY_MODE.SFE_Prop_Radar_Reset_Values,
                                    false,
                                    meshDevice.type ?: DeviceType.None
                                )
                            )

                            // The reset button is only posted for display. It is never added to
                            // msgToSendAndReceive, so this branch sends exactly the four value
                            // items below and getMsgNumber is 4.
                            firstBtnListLiveData.postValue(btnGetList)

                            funcGetList_Part1.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Min_Range.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Radar_Min_Range,
                                    true,
                                    TalrarenMeasureUnit.RADAR_HEIGHT_1
                                )
                            )

                            funcGetList_Part1.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Fast_Slow_Gain.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Fast_Slow_Gain,
                                    true,
                                    TalrarenMeasureUnit.LEVEL
                                )
                            )

                            funcGetList_Part1.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Declutter_Gain.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Declutter_Gain,
                                    true,
                                    TalrarenMeasureUnit.LEVEL
                                )
                            )

                            funcGetList_Part1.add(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile,
                                    true,
                                   TalrarenMeasureUnit.PROFILE_SENSITIVITY
                                )
                            )
                        }
                        else {

                            // Ceiling radars start each apptype list with the ceiling height. Wall
                            // radars use a maximum range item instead.
                            if (meshDevice.type == DeviceType.Radar_Ceiling) {

                                when (meshDevice.apptype) {

                                    //Rilevatore di presenza
                                    ApplicationType.Access_RadarDetector, ApplicationType.Access_RadarDetector_Fall -> {

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Relay_Use.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Relay_Use,
                                                true,
                                                TalrarenMeasureUnit.RADAR_RELAY_USE
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF,
                                                excludeFromMessages = true
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )
                                    }

                                    // Rilevatore di accesso
                                    ApplicationType.Access_RadarDetector_Access, ApplicationType.Access_RadarDetector_Access_Fall -> {

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF,
                                                excludeFromMessages = true
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )


                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )
                                    }

                                    // Rilevatore di assenza
                                    ApplicationType.Access_RadarDetector_Absence, ApplicationType.Access_RadarDetector_Absence_Fall -> {

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Absence_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Absence_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )
                                    }

                                    // Light apptypes add the lux threshold right after the ceiling
                                    // height.
                                    ApplicationType.Access_RadarDetector_Light, ApplicationType.Access_RadarDetector_Light_Fall -> {

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Environment_Lux_Treshold.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Environment_Lux_Treshold,
                                                true,
                                                TalrarenMeasureUnit.ENVIRONMENT_LUX
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Fall_Detection,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Fall,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Fall_Height,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF,
                                                excludeFromMessages = true
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                    }

                                    // The crowding apptype has no fall detection items. It reads
                                    // the assemblage threshold and the two minimum times around
                                    // it.
                                    ApplicationType.Access_RadarDetector_Crowding -> {

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Ceiling_Height,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Thd.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Thd,
                                                true,
                                                TalrarenMeasureUnit.ASSEMBLAGE_THD
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Assemblage_Thd.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Under_Assemblage_Thd,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Over_Assemblage_Thd.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Tmin_Over_Assemblage_Thd,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Crowding.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Crowding,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                    }

                                    else -> Unit
                                }

                                // The sensitivity profile is appended after the apptype items only
                                // when the firmware allows it. For an apptype not listed above, it
                                // is the only item of this branch.
                                if (Utils.canShowProfileRadarSensitivity(meshDevice.software_version))
                                    funcGetList_Part1.add(
                                        DeviceFunctionalityItemViewModel(
                                            app,
                                            FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile.minThreshold,
                                            FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile,
                                            true,
                                            TalrarenMeasureUnit.PROFILE_SENSITIVITY
                                        )
                                    )
                            }
                            else if (meshDevice.type == DeviceType.Radar_Wall) {

                                when (meshDevice.apptype) {

                                    //Rilevatore di presenza
                                    ApplicationType.Access_RadarDetector, ApplicationType.Access_RadarDetector_Fall -> {

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Presence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Presence,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Relay_Use.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Relay_Use,
                                                true,
                                                TalrarenMeasureUnit.RADAR_RELAY_USE.apply { setThreshold(2.0) },
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.GESTURE_BEHAVIOUR
                                            )
                                        )
                                    }

                                    // Rilevatore di accesso
                                    ApplicationType.Access_RadarDetector_Access, ApplicationType.Access_RadarDetector_Access_Fall -> {

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Presence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Presence,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.GESTURE_BEHAVIOUR
                                            )
                                        )
                                    }

                                    // Rilevatore di assenza
                                    ApplicationType.Access_RadarDetector_Absence, ApplicationType.Access_RadarDetector_Absence_Fall -> {

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Absence_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Absence_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.GESTURE_BEHAVIOUR
                                            )
                                        )
                                    }

                                    // For the light apptype on a wall radar, the lux threshold
                                    // follows the maximum presence range.
                                    ApplicationType.Access_RadarDetector_Light, ApplicationType.Access_RadarDetector_Light_Fall -> {

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Presence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Presence,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Environment_Lux_Treshold.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Environment_Lux_Treshold,
                                                true,
                                                TalrarenMeasureUnit.ENVIRONMENT_LUX
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Switch_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Permanence,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Permanence_On_Time,
                                                true,
                                                TalrarenMeasureUnit.SECONDS
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.GESTURE_BEHAVIOUR,
                                                isOnByRR = true
                                            )
                                        )
                                    }

                                    // The wall crowding list sends six requests. The anomaly
                                    // notification is shown but excluded from the requests.
                                    ApplicationType.Access_RadarDetector_Crowding -> {

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Crowding_Wall.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Max_Range_Crowding_Wall,
                                                true,
                                                TalrarenMeasureUnit.RADAR_HEIGHT_10
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Thd.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Thd,
                                                true,
                                                TalrarenMeasureUnit.ASSEMBLAGE_THD
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Reactivity.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Assemblage_Reactivity,
                                                true,
                                                TalrarenMeasureUnit.ASSEMBLAGE_REACTIVITY
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Relay_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.BEHAVIOR
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Crowding.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Crowding,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Anomaly.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Radar_Push_Notify_Anomaly,
                                                true,
                                                TalrarenMeasureUnit.ON_OFF,
                                                excludeFromMessages = true
                                            )
                                        )

                                        funcGetList_Part1.add(
                                            DeviceFunctionalityItemViewModel(
                                                app,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour.minThreshold,
                                                FUNCTIONALITY_MODE.SFE_Prop_Gesture_Behaviour,
                                                true,
                                                TalrarenMeasureUnit.GESTURE_BEHAVIOUR
                                            )
                                        )
                                    }

                                    else -> Unit
                                }

                                // This uses the same firmware gate as the ceiling branch. The
                                // profile is always the last radar request when present.
                                if (Utils.canShowProfileRadarSensitivity(meshDevice.software_version))
                                    funcGetList_Part1.add(
                                        DeviceFunctionalityItemViewModel(
                                            app,
                                            FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile.minThreshold,
                                            FUNCTIONALITY_MODE.SFE_Prop_Sensivity_Profile,
                                            true,
                                            TalrarenMeasureUnit.PROFILE_SENSITIVITY
                                        )
                                    )
                            }
                        }

                        // Items flagged as excluded are shown but not queried from the device
                        msgToSendAndReceive.addAll(funcGetList_Part1.filter { !it.excludeFromMessages })

                        // The full list, including excluded items, is shown. Only the filtered
                        // list above drives the requests and the count.
                        firstFuncListLiveData.postValue(funcGetList_Part1)
                    }

                    DeviceType.Remote_Controller -> {

                        // The title message is posted for every remote controller, even one that
                        // ends up with nothing to read.
                        message.postValue(SpannableString(app.getString(R.string.remote_control_function_title)))

                        // This reads the applicationType stored by the lookup stage, which equals
                        // meshDevice.apptype. Controllers that are not shutter commands only get
                        // the title message, with no list and no request.
                        if (ApplicationType.isCommandShutter(applicationType)) {

                            val funcGetShutParamsList = arrayListOf(
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Fav_Shutter_Pos,
                                    true,
                                    TalrarenMeasureUnit.PERCENTAGE
                                ),
                                DeviceFunctionalityItemViewModel(
                                    app,
                                    FUNCTIONALITY_MODE.SFE_Prop_Fav_Slat_Pos.minThreshold,
                                    FUNCTIONALITY_MODE.SFE_Prop_Fav_Slat_Pos,
                                    true,
                                    TalrarenMeasureUnit.PERCENTAGE
                                )
                            )

                            msgToSendAndReceive.addAll(funcGetShutParamsList)
                            firstFuncListLiveData.postValue(funcGetShutParamsList)
                        }
                    }

                    else -> Unit
                }

                // The order of this list is the order in which requests go out and replies come
                // back. An empty list is also possible: an unhandled or null type, a shutter with
                // another apptype, or a non-shutter remote controller. In that case no request is
                // sent, getMsgNumber becomes 0 and only the timeout posted at the start stays
                // pending.
                msgToSendAndReceive
            }
            .flatMapIterable {

                // getMsgNumber is set to the number of GET requests before the first one is sent,
                // so handleReceivedMessage can know how many replies to expect. Examples:
                // Deviatore queues 1 button and 3 values, so 4. Dimmer queues 1 + 10 = 11. Relay
                // queues 1 + 1 + 3 + 1 = 6, or 7 when the relay behaviour item is added. Buttons
                // after the first of a pair and items flagged excludeFromMessages are not part of
                // the count.
                getMsgNumber = it.size
                it
            }
            .concatMap {

                // Each queued item becomes its own Flowable that sends one GET and is fed only by
                // the MeshStatusProcessor created for it. concatMap subscribes to these one at a
                // time, so the next request goes out only after the current inner Flowable has
                // completed. The delay of 500 ms shifts each reply and the completion of each
                // inner Flowable. This spaces consecutive requests by at least that much: eleven
                // Dimmer requests spend at least 5.5 s in delay alone.
                Flowable.create<MeshMessage>({ subscribe ->

                    val meshStatusProcessor = MeshStatusProcessor(this, subscribe)
                    // Setting the processor replaces the status callbacks of the whole mesh
                    // manager, so only the request subscribed last receives status messages. This
                    // is why requests must stay sequential: merging them with flatMap would let
                    // later items take over the callback before earlier replies arrive, and
                    // replies would reach the wrong subscriber.
                    meshManagerApi.setMeshStatusCallbacks(meshStatusProcessor)
                    // Only the two item kinds built above are handled. The list is typed as
                    // AndroidViewModel only so that buttons and value items can share one request
                    // queue.
                    when (it) {
                        is DeviceBtnFunctionalityItemViewModel -> {
                            // A GET with the button's pid asks the device at its unicast address
                            // for the current value of that property. The answer is delivered
                            // through the processor installed just above, not through this call.
                            sendVendorModelMessage(
                                meshDevice.unicast_address,
                                Constants.GET_OP_CODE,
                                it.mode.pid
                            )
                            Log.e("Test", "FUNC FLOW Sending ${it.mode.name}")
                        }
                        is DeviceFunctionalityItemViewModel -> {
                            Log.e("Test", "FUNC FLOW Sending ${(it.func.value as FUNCTIONALITY_MODE?)?.name}")
                            // Both the `!!` and the cast throw when func holds no
                            // FUNCTIONALITY_MODE. The exception ends the whole chain in the error
                            // handler, and the items not yet sent are dropped. The log line above
                            // uses a safe cast, so logging cannot throw for the same item.
                            sendVendorModelMessage(
                                meshDevice.unicast_address,
                                Constants.GET_OP_CODE,
                                (it.func.value!! as FUNCTIONALITY_MODE).pid
                            )
                        }

                    }

                }, BackpressureStrategy.LATEST).delay(500, TimeUnit.MILLISECONDS)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This runs on the main thread because of observeOn. Replies arrive one by one, in
                // the same order as msgToSendAndReceive.
                handleReceivedMessage(it)

            }, {
                // An UnknownHostException is dropped without a message, and any other error posts
                // its localized message, which may be null. In both cases the chain has
                // terminated, and remaining requests are only sent by a new call to getParameters.
                if (it is UnknownHostException == false)
                    errorMessage.postValue(it.localizedMessage)
            })
    }
}
