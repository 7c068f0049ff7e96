/*
 * Holds each device parameter as a raw byte array keyed by a parameter id, and maps those bytes to
 * and from a list of per-setting BaseFunctionality objects. Each subclass fills
 * baseFunctionalities in its init block. initValues stores the received bytes, hands each
 * functionality its slice through initValue, and only then calls initTriggers on every
 * functionality with this container. updateValues rebuilds value from the functionalities, and
 * parameterValue pairs it with pid for VendorMessageViewModel. Subclasses override the byte layout
 * where a parameter has a header byte, byte pairs or fixed positions, and top-level helpers find a
 * functionality or container by class.
 */
package com.talraren.p406.wizard.devices.functionalities.functionalityComponents

import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality.*

/** Container class */
sealed class FunctionalityContainer(
    val pid: ByteArray,
    val auxiliaryPid: ByteArray? = null,
    var value: ByteArray = byteArrayOf(),
) {
    // Each subclass assigns this once in init, and its order is the byte order: in the default
    // layout the functionality at index i reads and writes byte i.
    var baseFunctionalities: List<BaseFunctionality> = listOf()

    //************************************************************
    // Open Functions
    //************************************************************
    open fun setReceivedValues(valueToSet: ByteArray?) {
        // A null input is stored as an empty array, so value itself is never null.
        value = valueToSet ?: byteArrayOf()
    }

    // The default layout is one byte per functionality by position. For example, bytes [5, 7] with
    // three functionalities give 5 to the first and 7 to the second, and the third gets no
    // initValue call.
    open fun initValues(valueToSet: ByteArray?) {
        setReceivedValues(valueToSet)
        baseFunctionalities.forEachIndexed { index, baseFunctionality ->
            if (valueToSet != null && valueToSet.size - 1 >= index) baseFunctionality.initValue(valueToSet[index].toInt())
        }
        // Triggers are set up only after every initValue call has run, and each one receives this
        // container.
        baseFunctionalities.forEach {
            it.initTriggers(this)
        }
    }

    open fun updateValues() {
        // Concatenates each functionality's byteValue in list order and drops null entries, so one
        // functionality may add zero, one or several bytes.
        value = baseFunctionalities.map { it.byteValue }.filterNotNull().flatMap { value -> value.toList() }
            .toByteArray()
    }
    // Does nothing by default. IntercomCallTiming overrides it to react to the parameter named by
    // auxiliaryPid.
    open fun processAuxiliaryPidValue(value: ByteArray?) {}

    // Built on every read from the current pid and value, so it reflects only what
    // setReceivedValues or updateValues last stored.
    val parameterValue get() = VendorMessageViewModel.ParameterValue(
        pid = pid,
        value = value
    )

    //************************************************************
    //Container implementation
    //************************************************************
    // CA VirtualKeyEnable
    class VirtualKeyEnable: FunctionalityContainer(FunctionalityPid.CA_VIRTUALKEY_ENABLE_PID.pid) {
        init {
            baseFunctionalities = listOf(
                AppViewKeyFunction(this),
                OfflineAccessFunction(this),
            )
        }
    }


    // P567-P406 ControlAccess
    class ValidCardTime: FunctionalityContainer(FunctionalityPid.VALID_CARD_TIME_PID.pid) {
        init {
            baseFunctionalities = listOf(
                ValidCardTimeFunction(this),
            )
        }
    }

    // P406 IntercomAccessControl
    class IntercomAccessControl: FunctionalityContainer(FunctionalityPid.P567_ACCESS_CONTROL_PID.pid) {
        init {
            baseFunctionalities = listOf(
                IntercomAccessControlFunction(this),
            )
        }
        /**
         * The whole array goes to the single functionality's initValues, not one byte per
         * functionality. If the lookup finds no single match, no values are set, but triggers
         * still run.
         */
        override fun initValues(valueToSet: ByteArray?) {
            setReceivedValues(valueToSet)
            getBaseFunction(this, BaseFunctionality.IntercomAccessControlFunction::class.java)?.initValues(valueToSet)
            baseFunctionalities.forEach {
                it.initTriggers(this)
            }
        }
    }

    // P406 IntercomConfigurationIDExternal - SINGLE
    class IntercomConfigurationIdExternal : FunctionalityContainer(FunctionalityPid.P567_ID_PID.pid) {
        init {
            baseFunctionalities = listOf(
                IntercomIdConfigurationExternalFunction(this),
            )
        }
    }

    // P406 IntercomConfigurationIDButtonMapping
    class IntercomConfigurationIdButtonMapping : FunctionalityContainer(
        FunctionalityPid.P567_BUTTONS_MAPPING_PID.pid,
    ) {
        init {
            baseFunctionalities = listOf(
                IntercomFunctionIdExternalCalledByButtonOne(this),
                IntercomFunctionIdExternalCalledByButtonTwo(this),
                IntercomFunctionIdExternalCalledByButtonThree(this),
                IntercomFunctionIdExternalCalledByButtonFour(this),
            )
        }
        override fun initValues(valueToSet: ByteArray?) {
            setReceivedValues(valueToSet)
            // The first byte is the button count, masked to 0..255. With an empty value, the index
            // fails and the count falls back to 1.
            val numberOfButtons = try { value[0].toInt() and 0xFF } catch (e: Exception) { e.printStackTrace(); 1 }
            val values = valueToSet?.drop(1)
            baseFunctionalities.forEachIndexed { index, baseFunctionality ->
                baseFunctionality.isVisible.value = index+1<=numberOfButtons
                if (values != null && values.size - 1 >= index)
                    // The bytes after the count byte map one per button, masked so values above
                    // 127 stay positive.
                    baseFunctionality.initValue(values[index].toInt() and 0xFF)
            }
            baseFunctionalities.forEach {
                it.initTriggers(this)
            }
        }
        override fun updateValues() {
            val values = baseFunctionalities.map { baseFunctionality ->
                if (baseFunctionality.isVisible.value && baseFunctionality.byteValue.isNotEmpty()) baseFunctionality.byteValue[0] else 0
            }
            // The received count byte is kept as the header. If nothing was received, value stays
            // empty and edits are not written back.
            if (value.isNotEmpty()) value = byteArrayOf(value[0]) + values.filterNotNull()
        }
    }

    // P406 IntercomCommonDoorLock - MULTI
    data class IntercomCommonDoorLock(
        val id: FunctionalityPid = FunctionalityPid.P567_COMMON_DOOR_LOCK
    ) : FunctionalityContainer(id.pid) {
        init {
            // Eight lock entries, numbered 1 to 8.
            baseFunctionalities = (1..8).map { lockNumber -> IntercomDoorLockFunction(lockNumber, this) }
        }
        override fun initValues(valueToSet: ByteArray?) {
            setReceivedValues(valueToSet)
            // The bytes are read in pairs of behaviour then id. For example, [2, 10, 0, 5, 9]
            // gives lock 1 behaviour 2 and id 10, gives lock 2 behaviour 0 and id 5, and ignores
            // the lone trailing 9.
            val values = valueToSet?.toList()?.chunked(2)
            baseFunctionalities.forEachIndexed { index, baseFunctionality ->
                val baseF = baseFunctionality as BaseFunctionality.IntercomDoorLockFunction
                if (values != null && index < values.size && values[index].size >= 2) {
                    baseF.behaviourValue.value = (values[index].first().toInt() and 0xFF)
                    baseF.idValue.value = (values[index].last().toInt() and 0xFF)
                }
            }
            baseFunctionalities.forEach {
                it.initTriggers(this)
            }
        }
        override fun updateValues() {
            // Always writes eight pairs, sixteen bytes, whatever length was received. toByte keeps
            // only the low 8 bits of each value.
            value = baseFunctionalities.flatMap {
                val bFunction = it as BaseFunctionality.IntercomDoorLockFunction
                byteArrayOf(bFunction.behaviourValue.value.toByte(), bFunction.idValue.value.toByte()).toList()
            }.toByteArray()
        }
    }

    // P406 IntercomSingleDoorLock - SINGLE
    class IntercomSingleDoorLock : FunctionalityContainer(FunctionalityPid.P567_COMMON_DOOR_LOCK.pid) {
        init {
            baseFunctionalities = listOf(
                IntercomDoorLockOnOffFunction(this),
                IntercomDoorLockBehaviorFunction(this),
                IntercomDoorLockIdFunction(this),
            )
        }
        /**
         * Uses fixed positions 0, 1 and 2. An array shorter than three bytes throws before any
         * initValue call, and the catch then skips initTriggers as well. A null array initialises
         * all three to 0.
         */
        override fun initValues(valueToSet: ByteArray?) {
            setReceivedValues(valueToSet)
            try {
                val onOffValue = if (valueToSet != null) valueToSet[0].toInt() else null
                val behaviorValue = if (valueToSet != null) valueToSet[1].toInt() else null
                val idValue = if (valueToSet != null) valueToSet[2].toInt() else null
                getBaseFunction(this, BaseFunctionality.IntercomDoorLockOnOffFunction::class.java)?.initValue(onOffValue ?: 0)
                getBaseFunction(this, BaseFunctionality.IntercomDoorLockBehaviorFunction::class.java)?.initValue(behaviorValue ?: 0)
                getBaseFunction(this, BaseFunctionality.IntercomDoorLockIdFunction::class.java)?.initValue(idValue ?: 0)
                baseFunctionalities.forEach {
                    it.initTriggers(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // P406 IntercomCallTiming
    data class IntercomCallTiming(
        val id: FunctionalityPid = FunctionalityPid.P567_CALL_TIMINGS_PID,
    ) : FunctionalityContainer(id.pid, FunctionalityPid.P567_ID_PID.pid) {
        init {
            baseFunctionalities = listOf(
                IntercomTimingAnswerFunction(this),
                IntercomTimingCallFunction(this),
                IntercomTimingAutoOnFunction(this),
            )
        }
        /**
         * If the first auxiliary byte is 1, the auto-on function's min is set to 0. Any other
         * byte, or a null or empty array, sets min to 1.
         */
        override fun processAuxiliaryPidValue(value: ByteArray?) {
            super.processAuxiliaryPidValue(value)
            val hasEnabledAutoAnswer = if (value != null && value.isNotEmpty()) value[0].toInt() else null
            if (hasEnabledAutoAnswer == 1) {
                getBaseFunction(this, IntercomTimingAutoOnFunction::class.java)?.min?.value = 0
            } else getBaseFunction(this, IntercomTimingAutoOnFunction::class.java)?.min?.value = 1
        }
    }

    // P406 IntercomCallTone
    class IntercomCallTone : FunctionalityContainer(FunctionalityPid.P567_RINGER_PARAM_PID.pid) {
        init {
            baseFunctionalities = listOf(
                IntercomToneOnOffFunction(this),
                IntercomToneCyclesFunction(this),
                IntercomToneMelodyFunction(this),
                IntercomToneVolumeFunction(this),
            )
        }
    }

    // P406 IntercomAudioParam
    class IntercomAudioParam : FunctionalityContainer(FunctionalityPid.P567_AUDIO_PARAM_PID.pid) {
        init {
            baseFunctionalities = listOf(
                IntercomAudioVolumeFunction(this),
                IntercomMicrophoneVolumeFunction(this),
                IntercomAudioBalanceFunction(this),
            )
        }
    }

    // P406 IntercomVoiceMessages
    class IntercomVoiceMessages : FunctionalityContainer(FunctionalityPid.P567_VOICE_MESSAGES_PARAM_PID.pid) {
        init {
            baseFunctionalities = listOf(
                IntercomVoiceMessageOnOffFunction(this),
                IntercomVoiceMessageVolumeFunction(this),
                IntercomVoiceMessageLanguageFunction(this),
            )
        }
    }

    // P406 IntercomBackLight
    class IntercomBackLight : FunctionalityContainer(FunctionalityPid.P567_BUTTONS_BACKLIGHT_PID.pid) {
        init {
            baseFunctionalities = listOf(
                IntercomBacklightDayNightFunction(this),
                IntercomButtonsBacklightFunction(this),
                IntercomCamLightIntensityFunction(this),
            )
        }
    }

    // P406 IntercomButtons
    class IntercomButtons : FunctionalityContainer(FunctionalityPid.P567_BUTTONS_NUMBER_PID.pid) {
        init {
            baseFunctionalities = listOf(
                IntercomButtonsFunction(this),
            )
        }
    }

    // P406 P406-P567 RemoteActuation
    class IntercomRemoteActuation : FunctionalityContainer(FunctionalityPid.P567_ACCESS_CONTROL_PID.pid) {
        init {
            baseFunctionalities = listOf(
                IntercomRemoteActuationFunction(this),
                IntercomRemoteActuationIDFunction(this),
                IntercomActuationFunction(this),
            )
        }
        override fun initValues(valueToSet: ByteArray?) {
            setReceivedValues(valueToSet)
            // The first byte is skipped as a header. A null array skips both initValue and
            // initTriggers.
            valueToSet?.drop(1)?.let { values ->
                baseFunctionalities.forEachIndexed { index, baseFunctionality ->
                    if (values.size - 1 >= index)
                        baseFunctionality.initValue(values[index].toInt() and 0xFF)
                }
                baseFunctionalities.forEach {
                    it.initTriggers(this)
                }
            }
        }
    }

    // P406 IntercomActuators
    class IntercomActuators : FunctionalityContainer(FunctionalityPid.P567_ACTUATORS_PID.pid) {
        init {
            baseFunctionalities = listOf(
                IntercomDoorLockInternalFunction(this),
                IntercomDoorLockCAFunction(this),
                IntercomLockActivationTimingFunction(this),
                IntercomReleActivationTimingFunction(this),
            )
        }

        override fun initValues(valueToSet: ByteArray?) {
            setReceivedValues(valueToSet)
            // The door-lock CA functionality is shown only when the first received byte, masked,
            // equals 1. Infix and binds tighter than ==, so the mask is applied before the
            // comparison.
            val isVisible = value.isNotEmpty() && value[0].toInt() and 0xFF == 1
            val values = valueToSet?.drop(1)
            baseFunctionalities.forEachIndexed { index, baseFunctionality ->
                if (baseFunctionality is BaseFunctionality.IntercomDoorLockCAFunction) baseFunctionality.isVisible.value = isVisible
                if (values != null && values.size - 1 >= index)
                    baseFunctionality.initValue(values[index].toInt() and 0xFF)
            }
            baseFunctionalities.forEach {
                it.initTriggers(this)
            }
        }
        override fun updateValues() {
            val values = baseFunctionalities.map {
                // Each functionality contributes exactly one byte, taken from the low 8 bits of
                // currentValue.
                it.currentValue.value.toByte()
            }.toByteArray()
            // The received header byte is kept in front of the values. An empty value is left
            // unchanged.
            if (value.isNotEmpty()) value = byteArrayOf(value[0]) + values
        }
    }
}

/**
 * The JVM name keeps this function from clashing with the extension below, which compiles to the
 * same signature. The lookup returns a match only when exactly one functionality is of the type,
 * subclasses included; none or several give null.
 */
@JvmName("getBaseFunctionOf")
fun <T : BaseFunctionality> getBaseFunction(obj: FunctionalityContainer, type: Class<T>): T? {
    val baseFunction = obj.baseFunctionalities.filterIsInstance(type)
    return if (baseFunction.size == 1) baseFunction.first() else null
}


/**
 * Gathers all containers' functionalities in list order and returns the first whose runtime class
 * equals the given class exactly. Unlike filterIsInstance above, subclasses do not match.
 */
fun List<FunctionalityContainer>.getBaseFunction(baseFunctionalityClass: Class<*>): BaseFunctionality? {
    for (baseFunctionality in this.fold(ArrayList<BaseFunctionality>()) { acc, container ->
        run {
            acc.addAll(container.baseFunctionalities)
            acc
        }
    }) {
        if (baseFunctionality.javaClass == baseFunctionalityClass)
            return baseFunctionality
    }
    return null
}

/**
 * Uses the same exact-class match within one container. If there are duplicates, the earliest in
 * baseFunctionalities wins.
 */
fun FunctionalityContainer.getBaseFunction(baseFunctionalityClass: Class<*>):BaseFunctionality?{
    for (baseFunctionality in this.baseFunctionalities) {
        if (baseFunctionality.javaClass == baseFunctionalityClass)
            return baseFunctionality
    }
    return null
}

/**
 * Returns the first container whose runtime class is exactly the given class, or null if none
 * matches.
 */
fun List<FunctionalityContainer>.getFunctionality(functionalityClass: Class<*>): FunctionalityContainer? {
    for (container in this) {
        if (container.javaClass == functionalityClass)
            return container
    }
    return null
}
