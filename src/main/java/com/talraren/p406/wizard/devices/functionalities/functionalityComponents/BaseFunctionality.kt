/*
 * Models configurable device settings as subclasses of one sealed class, each holding an integer
 * Compose state, its raw bytes, a min/max range and enabled/visible flags. Every instance starts a
 * coroutine on the main dispatcher that watches currentValue, writes it into the first byte of
 * byteValue and then asks the parent FunctionalityContainer to update its values. UI edits
 * therefore flow from state to bytes to the container, while values read from a device come in
 * through initValues or initValue. The extension functions at the end turn a setting's value into
 * display text or a subtitle colour. They also turn it into FunctionalityTrigger lists, which
 * change the range, enabled state or value of sibling settings looked up by class in the same
 * container.
 */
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
import android.content.Context
import java.util.Locale

/**
 * minValue and maxValue only seed the min and max states; after construction the range lives in
 * those states, which triggers can replace. The defaults give a 0..1 range, an empty byte array
 * and a setting that is enabled and visible.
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
    /**
     * Only the low 8 bits of this Int reach byteValue, because the collector and initValue store
     * it with toByte, so a value of 300 would be stored as 44.
     */
    var currentValue: MutableState<Int> = mutableStateOf(0)
    /**
     * These start from the constructor range; applyTrigger overwrites both when a trigger carries
     * a range.
     */
    var min: MutableState<Int> = mutableStateOf(minValue)
    var max: MutableState<Int> = mutableStateOf(maxValue)

    init {
        // Dispatchers.Main posts the coroutine, so the first collection and every later byte write
        // run on the main thread after the constructor has returned, not during it.
        CoroutineScope(Dispatchers.Main).launch {
            // snapshotFlow emits the current value when collection starts and then each new value
            // that differs from the previous one. Setting currentValue to the value it already
            // holds therefore neither rewrites the byte nor calls updateValues again.
            snapshotFlow { currentValue.value }
                .collect { newVal ->
                    when {
                        // A non-empty array keeps its length and only byte 0 changes, so
                        // multi-byte settings such as the access-control one keep bytes 1 and up
                        // intact.
                        byteValue.isNotEmpty() -> {
                            byteValue[0] = newVal.toByte()
                        }
                        else -> {
                            // An empty array is replaced, so a setting created without bytes ends
                            // up with exactly one.
                            this@BaseFunctionality.byteValue = byteArrayOf(newVal.toByte())
                        }
                    }
                    // This runs after the byte is written, so the container always sees the new
                    // byte.
                    parentContainer.updateValues()
                }
        }
    }

    /**
     * Writes the byte at once, so byteValue is current before the collector runs, and then updates
     * the state. The collector later rewrites the same byte and calls updateValues, unless the
     * state already held this value. For example, initValue(5) on an empty array gives byteValue
     * [5] and currentValue 5.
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
     * The given array itself becomes byteValue with no copy, so later writes to byte 0 also change
     * the caller's array. The first byte is read unsigned, so 0xC8 gives 200 rather than -56. Null
     * changes nothing, and an empty array throws on it[0]. updateValues is called here directly
     * and again by the collector if the value changed.
     */
    fun initValues(values: ByteArray?) {
        values?.let {
            byteValue = it
            currentValue.value = (it[0].toInt() and 255)
            parentContainer.updateValues()
        }
    }

    /**
     * Describes a change to the setting of class destinationFunction in the same container, and
     * each null field leaves that aspect alone. range gives an inclusive new min and max, and
     * valueToSet is applied only by launchTriggers, never by initTriggers.
     */
    data class FunctionalityTrigger(
        val destinationFunction: Class<*>,
        var isEnabled: Boolean? = null,
        val valueToSet: Int? = null,
        val range: Pair<Int, Int>? = null
    )

    /**
     * Keeps the default 0..1 range, and checkBoxList holds the choices offered.
     */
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

    /**
     * The four button mappings share the 0..204 range. Values above 127 are stored as negative
     * bytes and come back unsigned through initValues.
     */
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

    /**
     * Starts with two zero bytes, so the collector rewrites byte 0 and leaves byte 1 alone. index
     * is compared below with pair positions counted from 1.
     */
    class IntercomDoorLockFunction(
        index: Int,
        parentContainer: FunctionalityContainer
    ) : EditableTypeFunctionality(
        value = byteArrayOf(0x00, 0x00),
        functionName = R.string.feature_common_lock_edit_title,
        index = index,
        parentContainer = parentContainer
    ) {
        // This is the same MutableState object as currentValue, not a copy, so setting
        // behaviourValue also drives byte 0 and updateValues through the collector.
        // getSubtitleColor and retrieveFormattedValue read the behaviour from here.
        var behaviourValue: MutableState<Int> = currentValue
        // A separate state that is not tied to byteValue, so changing it does not start the
        // collector or call updateValues.
        var idValue: MutableState<Int> = mutableStateOf(0)
        // Keys and entries come from signed bytes, so a byte 0x80 becomes -128, not 128.
        val unavailableIDs: MutableMap<Int, MutableList<Int>> =
            mutableMapOf() // chiave: primo ID del dispositivo, valore: lista dei secondi ID non disponibili

        // Rebuilds the map from pairs of bytes. For example, with index 1 and bytes [1,3, 0,5,
        // 1,7, 1,7, 2], pair 0 is skipped as this lock's own slot and pair 1 is skipped because
        // its first byte is 0. Pairs 2 and 3 give {1: [7, 7]}, since duplicates are kept, and the
        // lone trailing byte 2 is dropped. Null only clears the map.
        fun setUnavailableIDs(value: ByteArray?) {
            // Clearing first means entries from an earlier call never survive a new one.
            unavailableIDs.clear()
            // chunked(2) leaves a final one-element chunk when the array length is odd.
            val chunks = value?.asList()?.chunked(2)
            // The size check drops that odd trailing chunk, and ind != index - 1 skips the pair at
            // this lock's own 1-based position; chunks[ind] is the same list as valueList.
            chunks?.forEachIndexed { ind, valueList ->
                if (chunks[ind].size >= 2 && ind != index - 1) {
                    // Logs each accepted pair at error level through Timber.
                    Timber.e("***** Values: %s", valueList)
                    val deviceID: Byte = valueList.first()
                    // A first byte of 0 marks an empty pair, which is not recorded.
                    if (deviceID != 0x00.toByte()) {
                        val dev2ID: Byte = valueList.last()
                        val list =
                            unavailableIDs[deviceID.toInt()]
                        // An existing list is extended in place, otherwise a new one-element list
                        // is stored. The let block ends in an assignment and so yields Unit, never
                        // null, which means run executes only when the key was absent.
                        list?.let {
                            unavailableIDs[deviceID.toInt()] = it.apply { add(dev2ID.toInt()) }
                        } ?: run {
                            unavailableIDs[deviceID.toInt()] = mutableListOf(dev2ID.toInt())
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts at 1..16; IntercomDoorLockBehaviorFunction's triggers narrow it to 1..15 for
     * behaviour 1 and set 1..16 for behaviour 2.
     */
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
     * Starts with one byte, so the collector overwrites that byte instead of creating a new array;
     * retrieveFormattedValue gives values 1 to 10 their own labels.
     */
    class IntercomTimingAnswerFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_callTimings_info_one,
            byteValue = byteArrayOf(0x00),
            minValue = 1,
            maxValue = 10,
            parentContainer = parentContainer
        )

    /**
     * Unlike the other call timings this allows 0, which retrieveFormattedValue shows as disabled.
     */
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

    /**
     * A 0/1 switch whose value enables or disables the tone melody and volume settings through
     * getTrigger.
     */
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

    /**
     * Value 1 or 2 chooses the ID range that getTrigger pushes to IntercomDoorLockIdFunction.
     */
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

    /**
     * Any nonzero value enables the voice-message volume and language settings through getTrigger,
     * and 0 disables them.
     */
    class IntercomVoiceMessageOnOffFunction(parentContainer: FunctionalityContainer) :
        BooleanCheckBoxFunctionality(
            functionName = R.string.feature_callTuning_info_one,
            booleanCheckBox = ImageItemContainer(iconId = R.drawable.ic_temporizzato_1),
            parentContainer = parentContainer
        )

    /**
     * retrieveFormattedValue gives value 0 one label and every other value the day/night label.
     */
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

    /**
     * retrieveFormattedValue shows 0 as off, and this setting shares that rule with the camera
     * light intensity.
     */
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

    /**
     * The value 2 listed in ignoreValues still has its own triggers in getTrigger and its own
     * label in retrieveFormattedValue.
     */
    class IntercomRemoteActuationFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.feature_accessControlTwo_label,
            minValue = 1,
            maxValue = 3,
            ignoreValues = listOf(2),
            parentContainer = parentContainer
        )

    /**
     * Values 1 and 2 have their own labels, while 3 and any other value share the four-button
     * label.
     */
    class IntercomButtonsFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.intercom_function_call_buttons,
            minValue = 1,
            maxValue = 3,
            parentContainer = parentContainer
        )

    /**
     * IntercomRemoteActuationFunction's triggers enable this setting and set it to 1 for remote
     * value 1, and disable it for values 2 and 3.
     */
    class IntercomActuationFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.actuation,
            minValue = 1,
            maxValue = 3,
            parentContainer = parentContainer
        )

    /**
     * When switched off, its triggers disable the door-lock behaviour and ID settings and reset
     * both to 1.
     */
    class IntercomDoorLockOnOffFunction(parentContainer: FunctionalityContainer) :
        BooleanCheckBoxFunctionality(
            functionName = R.string.feature_callTuning_info_one,
            booleanCheckBox = ImageItemContainer(iconId = R.drawable.ic_temporizzato_1),
            parentContainer = parentContainer
        )

    /**
     * 1..200 is only the starting range; IntercomRemoteActuationFunction's triggers replace it
     * with 1..15, 1..200 or 1..16.
     */
    class IntercomRemoteActuationIDFunction(parentContainer: FunctionalityContainer) :
        BaseFunctionality(
            functionNameRes = R.string.intercom_function_id,
            minValue = 1,
            maxValue = 200,
            parentContainer = parentContainer
        )

    /**
     * Keeps four independent bytes behind the accessors below, which use fixed positions 0 to 3.
     * byteValue must therefore hold at least four bytes, for example through initValues, before
     * any accessor is used, or an IndexOutOfBoundsException is thrown.
     */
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
        // Byte 0 is also the byte the base collector writes from currentValue, but writing
        // checkboxValue does not change currentValue.
        var checkboxValue: Int
            get() = (byteValue[0].toInt() and 0xff)
            set(value) {
                byteValue[0] = value.toByte()
                parentContainer.updateValues()
            }
        // Each getter masks with 0xff, so a stored 0xC8 reads as 200. Each setter keeps only the
        // low 8 bits and then calls updateValues so the container sees the change.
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

    /**
     * CrossLinkFunctionality passes no name resource, so functionNameRes keeps the empty_string
     * default.
     */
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

    /**
     * retrieveFormattedValue shows 0 with the noOne string and any other value as plain digits.
     */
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

    /**
     * AppViewKeyFunction's triggers disable this setting and force it to 0 when that key is 0, and
     * re-enable it without changing its value when that key is 1.
     */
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

    data class Icon(@DrawableRes val iconId: Int, @StringRes val nameId: Int)

    // NON TOCCARE QUESTA CLASSE
    open class BooleanCheckBoxFunctionality(
        functionName: Int,
        val booleanCheckBox: ImageItemContainer,
        parentContainer: FunctionalityContainer
    ) : BaseFunctionality(
        functionNameRes = functionName,
        parentContainer = parentContainer
    )

    /**
     * checkBoxList is open so subclasses may override it, and the range stays at the default 0..1.
     */
    open class VerticalCheckBoxFunctionality(
        functionName: Int,
        open val checkBoxList: List<ItemContainer>,
        parentContainer: FunctionalityContainer
    ) : BaseFunctionality(
        functionNameRes = functionName,
        parentContainer = parentContainer
    )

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


/**
 * Applies only the range and enabled parts of this setting's current triggers, never valueToSet,
 * so sibling settings are shaped without their values changing. Each destination is looked up by
 * class in the given container.
 */
internal fun BaseFunctionality.initTriggers(functionContainer: FunctionalityContainer) {
    getTrigger().forEach { trigger ->
        val functionToSet = functionContainer.getBaseFunction(trigger.destinationFunction)
        functionToSet.applyTrigger(trigger)
    }
}

/**
 * Works like initTriggers but first writes valueToSet into the destination's currentValue, so the
 * destination's own collector later stores that value in its byte and calls updateValues. The
 * destination's own triggers are not launched from here.
 */
internal fun BaseFunctionality.launchTriggers(functionContainer: FunctionalityContainer) {
    getTrigger().forEach { trigger ->
        val functionToSet = functionContainer.getBaseFunction(trigger.destinationFunction)
        // A null destination is passed over by the safe calls.
        trigger.valueToSet?.let { valueToSet ->
            functionToSet?.currentValue?.value = valueToSet
        }
        // Range and enabled state are applied after the value, in the order getTrigger lists the
        // triggers.
        functionToSet.applyTrigger(trigger)
    }
}

// Applies the trigger's range (clamping the current value into it) and enabled state
private fun BaseFunctionality?.applyTrigger(trigger: BaseFunctionality.FunctionalityTrigger) {
    // min and max are non-null states, so the safe calls here only guard a null receiver.
    trigger.range?.let { range ->
        this?.min?.value = range.first
        this?.max?.value = range.second
        if (this != null) {
            // The clamp reads byteValue's first byte as unsigned rather than currentValue, and an
            // empty array skips clamping. For example, with range 1 to 15, a byte of 16 sets
            // currentValue to 15 and a byte of 0 sets it to 1.
            val byteValue = byteValue
            if (byteValue.isNotEmpty()) {
                val firstByte = byteValue[0].toUByte().toInt()
                if (firstByte < range.first) {
                    this.currentValue.value = range.first
                }
                if (firstByte > range.second) {
                    this.currentValue.value = range.second
                }
            }
        }
    }
    // Enabled state changes only when the trigger sets it, and null leaves it as it was.
    trigger.isEnabled?.let { isEnabled ->
        this?.isEnabled?.value = isEnabled
    }
}

/**
 * Only a door lock with behaviour 0 gets the divider colour; any other behaviour and every other
 * setting type use the secondary text colour.
 */
internal fun BaseFunctionality.getSubtitleColor(): Int {
    return if (this is BaseFunctionality.IntercomDoorLockFunction)
        if ((this.behaviourValue.value).toInt() != 0)
            R.color.textColorSecondary
        else
            R.color.groups_divider_color
    else
        R.color.textColorSecondary
}

/**
 * Picks a label by the setting's concrete type, tested in order, and then by value. Values outside
 * a type's cases fall back to an empty string for some types and to a catch-all label for others,
 * and types not listed show the value as plain digits. IntercomDoorLockFunction alone ignores
 * value and uses its behaviourValue and the idValue argument.
 */
internal fun BaseFunctionality.retrieveFormattedValue(
    value: Int,
    idValue: Int? = null,
    context: Context
): String {
    return if (this is BaseFunctionality.IntercomIdConfigurationExternalFunction)
        if (value == 0)
            context.getString(R.string.noOne)
        else value.toString()
    else if (this is BaseFunctionality.IntercomButtonsBacklightFunction
        || this is BaseFunctionality.IntercomCamLightIntensityFunction
    )
        if (value == 0)
            context.getString(R.string.mode_off_turned_off)
        else value.toString()
    else if (this is BaseFunctionality.IntercomActuationFunction)
        when (value) {
            // 0 and 1 share a label, while 3 and any other value use the last one.
            0, 1 -> context.getString(R.string.feature_commonDoorLocks_title)
            2 -> context.getString(R.string.intercom_rele_actuation_description_f1)
            else -> context.getString(R.string.intercom_rele_actuation_description_f2)
        }
    else if (this is BaseFunctionality.IntercomRemoteActuationFunction)
        when (value) {
             // Value 2 gets its own label, and everything other than 1 and 2 shares the third.
             1  -> context.getString(R.string.feature_common_lock_valueTwo)
             2  -> context.getString(R.string.feature_access_control_valueOne)
             else  -> context.getString(R.string.feature_accessControl_valueThree)
         }
    else if (this is BaseFunctionality.IntercomDoorLockBehaviorFunction)
        when (value) {
            1 -> context.getString(R.string.feature_common_lock_valueTwo)
            2 -> context.getString(R.string.feature_accessControl_valueThree)
            else -> ""
        }
    else if (this is BaseFunctionality.IntercomLockActivationTimingFunction)
        when (value) {
            1 -> context.getString(R.string.intercom_timing_1s)
            2 -> context.getString(R.string.intercom_lock_10s)
            else -> ""
        }
    else if (this is BaseFunctionality.IntercomReleActivationTimingFunction)
        when (value) {
            1 -> context.getString(R.string.intercom_timing_1s)
            2 -> context.getString(R.string.intercom_timing_2s)
            3 -> context.getString(R.string.intercom_timing_5s)
            4 -> context.getString(R.string.intercom_lock_10s)
            5 -> context.getString(R.string.intercom_timing_30s)
            6 -> context.getString(R.string.intercom_timing_1m)
            7 -> context.getString(R.string.intercom_timing_1m_30s)
            8 -> context.getString(R.string.intercom_timing_2m)
            9 -> context.getString(R.string.intercom_timing_2m_30s)
            10 -> context.getString(R.string.intercom_timing_4m_14s)
            else -> ""
        }
    else if (this is BaseFunctionality.IntercomDoorLockFunction) {
        // idValue is appended as text, and Locale.ROOT keeps the upper-casing the same under every
        // device locale. For example, behaviour 1 with idValue 3 gives the intercom name, " - ",
        // the ID label and " 3", all upper case.
        when ((behaviourValue.value).toInt()) {
            0 -> context.getString(R.string.disabled)
            1 -> (context.getString(R.string.intercom_name) + " - " + context.getString(R.string.intercom_function_id) + " " + idValue)
                .uppercase(Locale.ROOT)
            2 -> (context.getString(R.string.feature_accessControl_valueThree) + " - " + context.getString(
                R.string.intercom_function_id
            ) + " " + idValue).uppercase(Locale.ROOT)
            else -> ""
        }
    } else if (this is BaseFunctionality.ValidCardTimeFunction)
        // 3 and any other value share the high label.
        when (value) {
            0 -> context.getString(R.string.func_cardReader_valid_card_last)
            1 -> context.getString(R.string.func_cardReader_valid_card_low)
            2 -> context.getString(R.string.func_cardReader_valid_card_medium)
            else -> context.getString(R.string.func_cardReader_valid_card_high)
        }
    else if (this is BaseFunctionality.AppViewKeyFunction
        || this is BaseFunctionality.OfflineAccessFunction) {
        // Any nonzero value counts as on.
        if (value == 0)
            context.getString(R.string.action_generic_off)
        else
            context.getString(R.string.action_generic_on)
    } else if (this is BaseFunctionality.IntercomButtonsFunction)
        when (value) {
            1 -> context.getString(R.string.intercom_one_button)
            2 -> context.getString(R.string.intercom_two_buttons)
            else -> context.getString(R.string.intercom_four_buttons)
        }
    else if (this is BaseFunctionality.IntercomBacklightDayNightFunction)
        if (value == 0)
            context.getString(R.string.intercom_daynight_24h)
        else
            context.getString(R.string.feature_retroBacklight_info_one_dayNight)
    else if (this is BaseFunctionality.IntercomTimingAnswerFunction)
        when (value) {
            1 -> context.getString(R.string.intercom_timing_10s)
            2 -> context.getString(R.string.intercom_timing_20s)
            3 -> context.getString(R.string.intercom_timing_30s)
            4 -> context.getString(R.string.intercom_timing_60s)
            5 -> context.getString(R.string.intercom_timing_90s)
            6 -> context.getString(R.string.intercom_timing_120s)
            7 -> context.getString(R.string.intercom_timing_150s)
            8 -> context.getString(R.string.intercom_timing_180s)
            9 -> context.getString(R.string.intercom_timing_210s)
            10 -> context.getString(R.string.intercom_timing_254s)
            else -> ""
        }
    else if (this is BaseFunctionality.IntercomTimingCallFunction)
        when (value) {
            1 -> context.getString(R.string.intercom_timing_20s)
            2 -> context.getString(R.string.intercom_timing_30s)
            3 -> context.getString(R.string.intercom_timing_60s)
            4 -> context.getString(R.string.intercom_timing_120s)
            5 -> context.getString(R.string.intercom_timing_200s)
            6 -> context.getString(R.string.intercom_timing_300_s)
            7 -> context.getString(R.string.intercom_timing_600_s)
            8 -> context.getString(R.string.intercom_timing_1200_s)
            9 -> context.getString(R.string.intercom_timing_1800_s)
            10 -> context.getString(R.string.intercom_timing_2540_s)
            else -> ""
        }
    else if (this is BaseFunctionality.IntercomTimingAutoOnFunction)
        when (value) {
            // These labels are fixed text rather than string resources, so they are the same in
            // every language.
            1 -> "5 s"
            2 -> "10 s"
            3 -> "20 s"
            4 -> "30 s"
            5 -> "60 s"
            6 -> "90 s"
            7 -> "120 s"
            8 -> "180 s"
            9 -> "210 s"
            10 -> "254 s"
            else -> if (value == 0) context.getString(R.string.disabled) else ""
        }
    else if (this is BaseFunctionality.IntercomVoiceMessageLanguageFunction)
        // Values 1 to 12 map onto the language labels, and anything else is empty.
        when (value) {
            1 -> context.getString(R.string.feature_voiceMessages_value_three_it)
            2 -> context.getString(R.string.feature_voiceMessages_value_three_en)
            3 -> context.getString(R.string.feature_voiceMessages_value_three_fr)
            4 -> context.getString(R.string.feature_voiceMessages_value_three_de)
            5 -> context.getString(R.string.feature_voiceMessages_value_three_es)
            6 -> context.getString(R.string.feature_voiceMessages_value_three_el)
            7 -> context.getString(R.string.feature_voiceMessages_value_three_pr)
            8 -> context.getString(R.string.feature_voiceMessages_value_three_ru)
            9 -> context.getString(R.string.feature_voiceMessages_value_three_sv)
            10 -> context.getString(R.string.feature_voiceMessages_value_three_du)
            11 -> context.getString(R.string.feature_voiceMessages_value_three_po)
            12 -> context.getString(R.string.feature_voiceMessages_value_three_ar)
            else -> ""
        }
    else value.toString()
}

//UI triggers***************
internal fun BaseFunctionality.getTrigger(): List<BaseFunctionality.FunctionalityTrigger>{
    // Builds the list anew from the setting's current value on each call, so it reflects
    // currentValue at call time. Types and values not listed give an empty list.
    return when {
        this is BaseFunctionality.IntercomDoorLockBehaviorFunction ->
            when (currentValue.value.toInt()) {
                // Behaviour 1 limits the lock ID to 1..15, and behaviour 2 allows 1..16.
                1 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomDoorLockIdFunction::class.java,
                        range = 1 to 15
                    )
                )
                2 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomDoorLockIdFunction::class.java,
                        range = 1 to 16
                    )
                )
                else -> listOf()
            }
        this is BaseFunctionality.IntercomRemoteActuationFunction ->
            when(currentValue.value){
                // Remote value 1 narrows the ID to 1..15 and enables the actuation setting, and
                // launchTriggers also sets that setting to 1. Values 2 and 3 set ranges 1..200 and
                // 1..16 and disable actuation without changing its value.
                1 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomRemoteActuationIDFunction::class.java,
                        range = 1 to 15
                    ),
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomActuationFunction::class.java,
                        isEnabled = true,
                        valueToSet = 1
                    )
                )
                2 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomRemoteActuationIDFunction::class.java,
                        range = 1 to 200
                    ),
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomActuationFunction::class.java,
                        isEnabled = false
                    )
                )
                3 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomRemoteActuationIDFunction::class.java,
                        range = 1 to 16
                    ),
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomActuationFunction::class.java,
                        isEnabled = false
                    )
                )
                else -> listOf()
            }
        this is BaseFunctionality.IntercomToneOnOffFunction ->
            when (currentValue.value) {
                // Only 0 and 1 produce triggers, so any other value leaves melody and volume as
                // they are.
                0 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomToneMelodyFunction::class.java,
                        isEnabled = false
                    ),
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomToneVolumeFunction::class.java,
                        isEnabled = false
                    )
                )
                1 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomToneMelodyFunction::class.java,
                        isEnabled = true
                    ),
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomToneVolumeFunction::class.java,
                        isEnabled = true
                    )
                )
                else -> listOf()
            }
        this is BaseFunctionality.IntercomDoorLockOnOffFunction->{
            // Any nonzero value counts as selected.
            val isSelected = currentValue.value.toInt()!=0
            arrayListOf<BaseFunctionality.FunctionalityTrigger>().apply {
                // The enabled-state triggers come first, so on launch both settings are disabled
                // before they are reset.
                addAll(listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomDoorLockBehaviorFunction::class.java,
                        isEnabled = isSelected
                    ),
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.IntercomDoorLockIdFunction::class.java,
                        isEnabled = isSelected
                    )
                ))
                // Switching off also queues value-only triggers that reset behaviour and ID to 1.
                // They carry no enabled state, so they do not undo the disabling above. Value 0
                // thus yields four triggers and value 1 yields two.
                if (!isSelected)
                    addAll(listOf(
                        BaseFunctionality.FunctionalityTrigger(
                            destinationFunction = BaseFunctionality.IntercomDoorLockBehaviorFunction::class.java,
                            valueToSet = 1
                        ),
                        BaseFunctionality.FunctionalityTrigger(
                            destinationFunction = BaseFunctionality.IntercomDoorLockIdFunction::class.java,
                            valueToSet = 1
                        )
                    ))
            }
        }
        this is BaseFunctionality.AppViewKeyFunction ->
            when (currentValue.value) {
                // Key view off disables offline access and, through launchTriggers, sets it to 0;
                // key view on re-enables it but keeps its value.
                0 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.OfflineAccessFunction::class.java,
                        isEnabled = false,
                        valueToSet = 0
                    )
                )
                1 -> listOf(
                    BaseFunctionality.FunctionalityTrigger(
                        destinationFunction = BaseFunctionality.OfflineAccessFunction::class.java,
                        isEnabled = true
                    )
                )
                else -> listOf()
            }
        this is BaseFunctionality.IntercomVoiceMessageOnOffFunction ->{
            // Unlike the tone switch, every nonzero value enables volume and language here, and 0
            // disables them.
            val enable = currentValue.value.toInt() != 0
            listOf(
                BaseFunctionality.FunctionalityTrigger(
                    destinationFunction = BaseFunctionality.IntercomVoiceMessageVolumeFunction::class.java,
                    isEnabled = enable
                ),
                BaseFunctionality.FunctionalityTrigger(
                    destinationFunction = BaseFunctionality.IntercomVoiceMessageLanguageFunction::class.java,
                    isEnabled = enable
                )
            )
        }

        else -> listOf()
    }
}
