package com.talraren.p406.wizard.devices.functionalities.functionalityComponents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import com.talraren.p406.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Base for each configurable function. Its value lives both in currentValue (state) and in
 * byteValue (raw bytes), and every change is reported to parentContainer through updateValues().
 */
sealed class BaseFunctionality(
    open var functionNameRes: Int = R.string.empty_string,
    val parentContainer: FunctionalityContainer,
    var byteValue: ByteArray = byteArrayOf(),
    var isEnabled: MutableState<Boolean> = mutableStateOf(true),
    var isVisible: MutableState<Boolean> = mutableStateOf(true),
    private var minValue: Int = 0,
    private var maxValue: Int = 1,
    var ignoreValues: List<Int> = mutableListOf()
) {
    var currentValue: MutableState<Int> = mutableStateOf(0)
    /**
     * Seeded once from the constructor. Later changes to min or max do not change minValue.
     */
    var min: MutableState<Int> = mutableStateOf(minValue)
    var max: MutableState<Int> = mutableStateOf(maxValue)

    init {
        // Each instance starts its own collector on the main thread. snapshotFlow emits the value
        // present when collection starts and then each later distinct value, so byteValue[0] is
        // overwritten with currentValue right after construction, before any preset byte is read
        // back.
        CoroutineScope(Dispatchers.Main).launch {
            snapshotFlow { currentValue.value }
                .collect { newVal ->
                    when {
                        byteValue.isNotEmpty() -> {
                            // Writes in place, so other bytes and any other holder of the same
                            // array keep in step. toByte keeps only the low 8 bits, so 204 is
                            // stored as 0xCC and 256 as 0x00.
                            byteValue[0] = newVal.toByte()
                        }
                        else -> {
                            // An empty array is replaced by a new one-byte array rather than
                            // grown, so a reference taken to the old empty array never sees the
                            // value.
                            this@BaseFunctionality.byteValue = byteArrayOf(newVal.toByte())
                        }
                    }
                    // Runs after the byte is written, so the container always reads the new value.
                    parentContainer.updateValues()
                }
        }
    }

    /**
     * Sets the byte synchronously, then the state. The collector later writes the same byte again
     * and calls updateValues() on the main thread.
     */
    fun initValue(value: Int) {
        when {
            byteValue.isNotEmpty() -> {
                byteValue[0] = value.toByte()
            }
            else -> {
                byteValue = byteArrayOf(value.toByte())
            }
        }
        currentValue.value = value
    }

    /**
     * A null array is ignored. A non-null one must hold at least one byte, because it[0] is read.
     */
    fun initValues(values: ByteArray?) {
        values?.let {
            // The given array becomes byteValue itself, so later writes by the collector and the
            // accessors land in the caller's array.
            byteValue = it
            // Masking reads the first byte as unsigned, so 0xCC gives 204, not -52.
            currentValue.value = (it[0].toInt() and 255)
            // Called directly as well. The collector adds a second call only when currentValue
            // actually changed.
            parentContainer.updateValues()
        }
    }

    data class FunctionalityTrigger(
        val destinationFunction: Class<*>,
        var isEnabled: Boolean? = null,
        val valueToSet: Int? = null,
        val range: Pair<Int, Int>? = null
    )

    open class CheckBoxFunctionality(
        val checkBoxList: List<ItemContainer>,
        parentContainer: FunctionalityContainer
    ) : BaseFunctionality(parentContainer = parentContainer)

    // ************************************** Functionalityes **************************************

    class IntercomFunctionIdExternalCalledByButtonOne(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_keysMappingTwo_label,
            maxValue = 204,
            parentContainer = parentContainer
        )

    class IntercomFunctionIdExternalCalledByButtonTwo(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_keysMappingThree_label,
            maxValue = 204,
            parentContainer = parentContainer
        )

    class IntercomFunctionIdExternalCalledByButtonThree(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_keysMappingFour_label,
            maxValue = 204,
            parentContainer = parentContainer
        )

    class IntercomFunctionIdExternalCalledByButtonFour(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_keysMappingFive_label,
            maxValue = 204,
            parentContainer = parentContainer
        )

    class IntercomDoorLockFunction(
        index: Int,
        parentContainer: FunctionalityContainer
    ) : EditableTypeFunctionality(
        value = byteArrayOf(0x00, 0x00),
        functionName = R.string.feature_common_lock_edit_title,
        index = index,
        parentContainer = parentContainer
    ) {
        // Same state object as currentValue, so changing behaviourValue updates byteValue[0]
        // through the base collector.
        var behaviourValue: MutableState<Int> = currentValue
        // Separate state with no collector, so changes here do not touch byteValue or call
        // updateValues().
        var idValue: MutableState<Int> = mutableStateOf(0)
        val unavailableIDs: MutableMap<Int, MutableList<Int>> =
            mutableMapOf() // chiave: primo ID del dispositivo, valore: lista dei secondi ID non disponibili

        // Rebuilds the map from scratch. A null array leaves it empty.
        fun setUnavailableIDs(value: ByteArray?) {
            unavailableIDs.clear()
            // The array is read as (first ID, second ID) pairs. With an odd length the last chunk
            // has one byte and is skipped by the size check below.
            val chunks = value?.asList()?.chunked(2)
            chunks?.forEachIndexed { ind, valueList ->
                if (chunks[ind].size >= 2 && ind != index - 1) {
                    Timber.e("***** Values: %s", valueList)
                    val deviceID: Byte = valueList.first()
                    // A first ID of 0 marks an empty slot and adds nothing.
                    if (deviceID != 0x00.toByte()) {
                        // Keys and values come from signed bytes, so 0xCC becomes -52 here, unlike
                        // the masked reads elsewhere in this file.
                        val dev2ID: Byte = valueList.last()
                        val list =
                            unavailableIDs[deviceID.toInt()]
                        list?.let {
                            // Appends in place. Repeated pairs add the second ID again, so lists
                            // can hold duplicates.
                            unavailableIDs[deviceID.toInt()] = it.apply { add(dev2ID.toInt()) }
                        } ?: run {
                            unavailableIDs[deviceID.toInt()] = mutableListOf(dev2ID.toInt())
                        }
                    }
                }
            }
        }
    }

    class IntercomDoorLockIdFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.intercom_function_id,
            minValue = 1,
            maxValue = 16,
            parentContainer = parentContainer
        )

    class IntercomLockActivationTimingFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.activation_time_doorlock,
            minValue = 1,
            maxValue = 2,
            parentContainer = parentContainer
        )

    class IntercomReleActivationTimingFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.activation_time_rele,
            minValue = 1,
            maxValue = 10,
            parentContainer = parentContainer
        )

    class IntercomTimingCallFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_callTimings_info_two,
            minValue = 1,
            maxValue = 10,
            parentContainer = parentContainer
        )

    /**
     * The only plain function given a one-byte array up front, so the collector writes into it
     * instead of replacing it.
     */
    class IntercomTimingAnswerFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_callTimings_info_one,
            byteValue = byteArrayOf(0x00),
            minValue = 1,
            maxValue = 10,
            parentContainer = parentContainer
        )

    class IntercomTimingAutoOnFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_callTimings_info_three,
            minValue = 0,
            maxValue = 10,
            parentContainer = parentContainer
        )

    class IntercomToneVolumeFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_callTuning_info_four,
            minValue = 1,
            maxValue = 4,
            parentContainer = parentContainer
        )

    class IntercomToneMelodyFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_callTuning_info_three,
            minValue = 1,
            maxValue = 6,
            parentContainer = parentContainer
        )

    class IntercomToneCyclesFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_callTuning_info_two,
            minValue = 1,
            maxValue = 15,
            parentContainer = parentContainer
        )

    class IntercomToneOnOffFunction(parentContainer: FunctionalityContainer) :
        BooleanCheckBoxFunctionality(
            functionName = R.string.feature_callTuning_info_one,
            booleanCheckBox = ImageItemContainer(iconId = R.drawable.ic_temporizzato_1),
            parentContainer = parentContainer
        )

    class IntercomAudioVolumeFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_audioSet_info_one,
            minValue = 1,
            maxValue = 10,
            parentContainer = parentContainer
        )

    class IntercomMicrophoneVolumeFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_audioSet_info_two,
            minValue = 1,
            maxValue = 10,
            parentContainer = parentContainer
        )

    class IntercomAudioBalanceFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_audioSet_info_three,
            isVisible = mutableStateOf(false),
            minValue = 1,
            maxValue = 127,
            parentContainer = parentContainer
        )

    class IntercomDoorLockBehaviorFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.function,
            minValue = 1,
            maxValue = 2,
            parentContainer = parentContainer
        )

    class IntercomVoiceMessageVolumeFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_voiceMessages_info_two,
            minValue = 1,
            maxValue = 4,
            parentContainer = parentContainer
        )

    class IntercomVoiceMessageLanguageFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_voiceMessages_info_three,
            minValue = 1,
            maxValue = 12,
            parentContainer = parentContainer
        )

    class IntercomVoiceMessageOnOffFunction(parentContainer: FunctionalityContainer) :
        BooleanCheckBoxFunctionality(
            functionName = R.string.feature_callTuning_info_one,
            booleanCheckBox = ImageItemContainer(iconId = R.drawable.ic_temporizzato_1),
            parentContainer = parentContainer
        )

    class IntercomBacklightDayNightFunction(parentContainer: FunctionalityContainer) :
        CheckBoxFunctionality(
            checkBoxList = listOf(
                ItemContainer(
                    iconId = R.drawable.ic_24h,
                    label = R.string.feature_retroBacklight_info_one_fullDay
                ),
                ItemContainer(
                    iconId = R.drawable.ic_day_night,
                    label = R.string.feature_retroBacklight_info_one_dayNight
                )
            ),
            parentContainer = parentContainer
        )

    class IntercomButtonsBacklightFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_retroBacklight_info_two,
            minValue = 0,
            maxValue = 10,
            parentContainer = parentContainer
        )

    class IntercomCamLightIntensityFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_retroBacklight_info_three,
            minValue = 0,
            maxValue = 10,
            parentContainer = parentContainer
        )

    class IntercomRemoteActuationFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_accessControlTwo_label,
            minValue = 1,
            maxValue = 3,
            ignoreValues = listOf(2),
            parentContainer = parentContainer
        )

    class IntercomButtonsFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.intercom_function_call_buttons,
            minValue = 1,
            maxValue = 3,
            parentContainer = parentContainer
        )

    class IntercomActuationFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.actuation,
            minValue = 1,
            maxValue = 3,
            parentContainer = parentContainer
        )

    class IntercomDoorLockOnOffFunction(parentContainer: FunctionalityContainer) :
        BooleanCheckBoxFunctionality(
            functionName = R.string.feature_callTuning_info_one,
            booleanCheckBox = ImageItemContainer(iconId = R.drawable.ic_temporizzato_1),
            parentContainer = parentContainer
        )

    class IntercomRemoteActuationIDFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.intercom_function_id,
            minValue = 1,
            maxValue = 200,
            parentContainer = parentContainer
        )

    class IntercomAccessControlFunction(parentContainer: FunctionalityContainer) :
        VerticalCheckBoxFunctionality(
            functionName = R.string.feature_accessControlTwo_label,
            checkBoxList = listOf(
                ItemContainer(
                    R.drawable.ic_baseline_done_white_24px,
                    R.string.feature_commonDoorLocks_title, // titolo
                    R.string.accessControl_enabled // descrizione
                ),
                ItemContainer(
                    R.drawable.ic_baseline_done_white_24px,
                    R.string.intercom_function_access_control_rele_label,
                    R.string.accessControl_enabled
                ),
                ItemContainer(
                    R.drawable.ic_baseline_done_white_24px,
                    R.string.intercom_function_access_control_lock_rele_label,
                    R.string.accessControl_enabled
                ),
                ItemContainer(
                    R.drawable.ic_baseline_done_white_24px,
                    R.string.feature_accessControlTwo_label,
                    R.string.accessControl_enabled,
                    isEditable = true
                )
            ),
            parentContainer = parentContainer
        ) {
        // byteValue must hold at least four bytes, for example after initValues with four or more
        // bytes. With the default empty array every getter and setter here throws.
        var checkboxValue: Int
            get() = (byteValue[0].toInt() and 0xff)
            set(value) {
                // Byte 0 is also written by the currentValue collector, so a later currentValue
                // change overwrites what this setter stored.
                byteValue[0] = value.toByte()
                // These setters bypass currentValue, so they report to the container themselves.
                parentContainer.updateValues()
            }
        var remoteActuatorValue: Int
            get() = (byteValue[1].toInt() and 0xff)
            set(value) {
                byteValue[1] = value.toByte()
                parentContainer.updateValues()
            }
        var idValue: Int
            get() = (byteValue[2].toInt() and 0xff)
            set(value) {
                byteValue[2] = value.toByte()
                parentContainer.updateValues()
            }

        var actuatorValue: Int
            get() = (byteValue[3].toInt() and 0xff)
            set(value) {
                byteValue[3] = value.toByte()
                parentContainer.updateValues()
            }
    }

    class IntercomDoorLockInternalFunction(parentContainer: FunctionalityContainer) :
        CrossLinkFunctionality(
            topItem = ItemContainer(
                iconId = R.drawable.ic_videophone,
                label = R.string.feature_actuators_indooropener
            ),
            bottomItem = ItemContainer(
                iconId = R.drawable.ic_door_lock_rele,
                label = R.string.intercom_rele_actuation_description
            ),
            parentContainer = parentContainer
        )

    class IntercomDoorLockCAFunction(parentContainer: FunctionalityContainer) :
        CrossLinkFunctionality(
            topItem = ItemContainer(
                iconId = R.drawable.ic_door_lock_gate,
                label = R.string.feature_actuators_dooropener
            ),
            bottomItem = ItemContainer(
                iconId = R.drawable.ic_door_lock_rele,
                label = R.string.intercom_rele_actuation_description,
            ),
            parentContainer = parentContainer
        )

    class IntercomIdConfigurationExternalFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_external_position_id,
            minValue = 0,
            maxValue = 15,
            parentContainer = parentContainer
        )

    // DoorOpener
    class ValidCardTimeFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            R.string.device_generic_card_reader_valid_card_pid_description,
            minValue = 0,
            maxValue = 3,
            parentContainer = parentContainer
        )

    class OfflineAccessFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            R.string.device_generic_card_reader_virtualkey_sync_pid_description,
            minValue = 0,
            maxValue = 1,
            parentContainer = parentContainer
        )

    class AppViewKeyFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            R.string.device_generic_card_reader_virtualkey_pid_description,
            minValue = 0,
            maxValue = 1,
            parentContainer = parentContainer
        )

    //
    // Other closed functionalities
    //
    data class ItemContainer(
        @DrawableRes val iconId: Int,
        @StringRes val label: Int,
        @StringRes val description: Int? = null,
        val isEditable: Boolean = false
    )

    data class ImageItemContainer(
        @DrawableRes val iconId: Int
    )

    // NON TOCCARE QUESTA CLASSE
    open class BooleanCheckBoxFunctionality(
        functionName: Int,
        val booleanCheckBox: ImageItemContainer,
        parentContainer: FunctionalityContainer
    ) : BaseFunctionality(
        functionNameRes = functionName,
        parentContainer = parentContainer
    )

    open class VerticalCheckBoxFunctionality(
        functionName: Int,
        open val checkBoxList: List<ItemContainer>,
        parentContainer: FunctionalityContainer
    ) : BaseFunctionality(
        functionNameRes = functionName,
        parentContainer = parentContainer
    )

    /**
     * No name resource is passed, so functionNameRes stays R.string.empty_string.
     */
    open class CrossLinkFunctionality(
        val topItem: ItemContainer,
        val bottomItem: ItemContainer,
        parentContainer: FunctionalityContainer
    ) : BaseFunctionality(
        parentContainer = parentContainer
    )

    // NON TOCCARE QUESTA CLASSE
    open class EditableTypeFunctionality(
        /* byteValue = */ value: ByteArray,
        functionName: Int,
        val index: Int,
        parentContainer: FunctionalityContainer
    ) : BaseFunctionality(
        functionNameRes = functionName,
        byteValue = value,
        parentContainer = parentContainer
    )
}
