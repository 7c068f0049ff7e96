/*
 * Stateless helpers shared across the app, grouped by the kind of value they produce. Firmware
 * version strings are stripped of dots, turned into integers and compared with thresholds from
 * Constants or from the EnhancedRange table, which valueOfName searches. The many when-based
 * getters turn ItemType, Step, DeviceType, ApplicationType, BTN_FUNCTIONALITY_MODE and
 * DeviceSignalLevel values into drawables, strings or animation asset names, each with a fallback
 * branch. The span builders locate substrings with indexOf and lay color, underline or bold spans
 * over them. The rest are one-shot platform calls, and only getDUIDAndroid finishes
 * asynchronously, reporting through its callback.
 */
package com.talraren.p406.utils

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.talraren.p406.R
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE
import com.talraren.p406.wizard.generic.DeviceSignalLevel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ItemType.*
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import timber.log.Timber
import no.nordicsemi.android.mesh.utils.MeshParserUtils

object Utils {

    /**
     * Uses the simple class name, so nested classes lose their outer prefix, unlike the canonical
     * name returned by the tag extension property below.
     */
    fun getTag(obj: Any): String = obj.javaClass.simpleName

    /**
     * Normalises a raw firmware string for display. A null input gives "---", while any parse
     * failure leaves the "0.0.0" default, because the catch block swallows the exception. For
     * example, " 1.2.3none" loses "none", is trimmed, splits into [1, 2, 3] and becomes "1.2.3".
     */
    @JvmStatic
    fun fixFwVersion(strVersion: String?, deviceType: DeviceType): String {
        if (strVersion == null) return "---"
        // Fallback returned when any step below throws, for example when "none" alone reduces to
        // an empty string and "".toInt() fails.
        var version = "0.0.0"
        try {
            // Every dot-separated part must be a plain integer. A letter anywhere raises
            // NumberFormatException and the default above is kept.
            version = strVersion.replace("none", "").trim().split(".").map { it.toInt() }.map {
                if (it < 0) {
                    // A negative part is cast to a byte, placed after a zero byte and passed to
                    // MeshParserUtils.bytesToInt, and that call's integer is printed instead of
                    // the signed value.
                    MeshParserUtils.bytesToInt(byteArrayOf(0, it.toByte())).toString()
                } else {
                    it.toString()
                }
            }.let {
                // DeviceType.is501 devices show only the first part with an "r" prefix, so [4, 2]
                // becomes "r4". Other devices join every part back with dots.
                if (DeviceType.is501(deviceType)) "r" + it.first() else it.joinToString(".")
            }
        } catch (e: Exception) {
        }
        return version
    }

    /**
     * Linear scan of EnhancedRange that returns the first entry whose deviceType equals the
     * argument. A null or unlisted type yields null, which canUseEnhancedRange treats as
     * unsupported.
     */
    @JvmStatic
    fun valueOfName(type: DeviceType?): EnhancedRange? {
        for (r in EnhancedRange.values()) {
            if (r.deviceType == type) return r
        }
        return null
    }

    /**
     * A null version counts as not critical. Otherwise the version is compared with
     * Constants.CRITICAL_FW_VERSION, with dots removed from both sides, and equality counts as
     * critical.
     */
    @JvmStatic
    fun isCriticalFWVersion(currentVersion: String?): Boolean {
        return if (currentVersion == null) {
            false
        } else {
            // Removing the dots concatenates the digits, so "1.2.3" becomes 123. Any non-digit
            // character makes toInt throw, and nothing here catches it.
            val currentFirmwareVersion = currentVersion.replace(".", "").toInt()
            val criticalFWVersion = Constants.CRITICAL_FW_VERSION.replace(".", "").toInt()

            currentFirmwareVersion >= criticalFWVersion
        }
    }

    /**
     * A null or empty version always demands an update. Otherwise the stripped version must reach
     * the minimum for the application type. Types without their own constant use 100, so "0.9.9"
     * (99) must update and "1.0.0" (100) need not.
     */
    @JvmStatic
    fun mustUpdateFirmware(currentVersion: String?, applicationType: ApplicationType): Boolean {
        return if (currentVersion.isNullOrEmpty()) {
            true
        } else {
            val currentFirmwareVersion = currentVersion.replace(".", "").toInt()

            val firmwareVersion = when (applicationType) {
                ApplicationType.Energy_ControlledLoad -> Constants.MIN_VERSION_ENERGY_CONTROLLED_LOAD
                ApplicationType.Remote_Actuator_OnOff -> Constants.MIN_VERSION_REMOTE_ACTUATOR_ONOFF
                else -> 100
            }

            // Strictly lower means an update is needed; a version equal to the minimum is
            // accepted.
            currentFirmwareVersion < firmwareVersion
        }
    }

    /**
     * Same rule as mustUpdateFirmware, with one fixed threshold,
     * Constants.MIN_VERSION_THERMOREGULATION, and no dependence on the application type.
     */
    @JvmStatic
    fun mustUpdateFirmwareThermo(currentVersion: String?): Boolean {
        return if (currentVersion.isNullOrEmpty()) {
            true
        } else {

            val currentFirmwareVersion = currentVersion.replace(".", "").toInt()

            val firmwareVersion =  Constants.MIN_VERSION_THERMOREGULATION

            currentFirmwareVersion < firmwareVersion
        }
    }

    /**
     * Unlike the update checks, a missing version hides the feature rather than requiring an
     * action, and a version equal to the threshold does not qualify because the comparison below
     * is strict.
     */
    @JvmStatic
    fun canShowProfileRadarSensitivity(currentVersion: String?): Boolean {
        return if (currentVersion.isNullOrEmpty()) {
            false
        } else {
            val currentFirmwareVersion = currentVersion.replace(".", "").toInt()
            val firmwareVersion =
                Constants.RADAR_SENSITIVITY_PROFILE_MIN_FW_VERSION //le FW superiori a questa supportano il cambio Sensitivity sui profili dei radar
            currentFirmwareVersion > firmwareVersion
        }
    }

    /**
     * Combines the stripped firmware number with the per-device minimum from EnhancedRange. For
     * example, Relay at "1.8.3" gives 183, which meets its 183 entry and returns true. Device
     * types with no entry always return false.
     */
    @JvmStatic
    fun canUseEnhancedRange(currentVersion: String?, deviceType: DeviceType?): Boolean {
        // "-" is handled as a placeholder for an unknown version, so it returns false before toInt
        // could throw on it.
        return if (currentVersion == null || currentVersion.isEmpty() || currentVersion == "-") {
            false
        } else {
            val currentFirmwareVersion = currentVersion.replace(".", "").toInt()
            valueOfName(deviceType)?.let {
                currentFirmwareVersion >= it.version
            } ?: false
        }
    }

    /**
     * Lookup table pairing a device type with the lowest stripped firmware number that enables the
     * feature. Adding a device here is enough to make canUseEnhancedRange recognise it.
     */
    enum class EnhancedRange(val deviceType: DeviceType, val version: Int) {
        THERMOSTAT_ENHANCED_RANGE(DeviceType.Clima_Zone, 113),
        SHUTTER_VERSION_ENHANCED_RANGE(DeviceType.Tapparella, 171),
        SPIDER_SHUTTER_VERSION_ENHANCED_RANGE(DeviceType.RagnettoTapparella, 171),
        ENERGY_ETER_ENHANCED_RANGE(DeviceType.MisuratoreCorrente, 171),
        DIVERTER_ENHANCED_RANGE(DeviceType.Deviatore, 171),
        SPIDER_RELE_VERSION_ENHANCED_RANGE(DeviceType.RagnettoRelay, 183),
        RELE_VERSION_ENHANCED_RANGE(DeviceType.Relay, 183)
    }

    /**
     * Plain-argument form of the extension below, given its own JVM name so that callers in Java
     * can pass the Context explicitly.
     */
    @JvmName("loadJSONFromAssetOf") fun loadJSONFromAsset(receiver: Context, fileName: String) = receiver.loadJSONFromAsset(fileName)
    /**
     * Reads the asset at values/<fileName>.json and decodes it as UTF-8. The buffer is sized from
     * available() and filled by a single read call. An IOException, including a missing asset, is
     * printed and turned into a null result.
     */
    @JvmStatic
    fun Context.loadJSONFromAsset(fileName: String): String? {
        return try {
            val inputStream = this.assets.open("values/$fileName.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Java's canonicalName is null for anonymous and local classes, which is why the result type
     * is nullable.
     */
    val Any.tag: String? //nome della classe
        @JvmName("getTagOfAny") get() = this::class.java.canonicalName

    /**
     * The toast is built on the application context rather than the passed context, and it uses
     * the long duration.
     */
    @JvmStatic
    fun showToast(context: Context, message: String?) {
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Short-duration counterpart of showToast that silently does nothing when no context is
     * available.
     */
    @JvmStatic
    fun showShortToast(context: Context?, message: String?) {
        if (context == null) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Hides the soft keyboard owned by the window the view belongs to. With a null view, the cast
     * of the null service result to a non-null InputMethodManager throws before the !! is reached.
     */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        val inputMethod =
            view?.context?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethod.hideSoftInputFromWindow(
            view!!.windowToken,
            0
        )
    }

    /**
     * Focus is requested first, since showSoftInput acts on the focused view. SHOW_IMPLICIT leaves
     * the system free to decline an implicit request.
     */
    @JvmStatic
    fun showKeyboard(view: View?) {
        val imm =
            view?.context?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view!!.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * A null activity makes this a no-op.
     */
    @JvmStatic
    fun changeStatusBarColor(activity: Activity?, color: Int) {
        activity?.let {
            it.window.apply {
                // The window must be allowed to draw its system bar backgrounds, or the color
                // assigned on the next line is not shown.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = color
            }
        }
    }

    /**
     * Warning-like states (updates pending, card not synchronized, product not registered) get one
     * icon, a disabled plant check gets the alert icon, and every other type, null included, gets
     * the forward arrow. A null context throws.
     */
    @JvmStatic
    fun getItemTypeArrowIcon(context: Context?, type: ItemType?): Drawable? {
        return when (type) {
            GATEWAY_TO_UPDATE,
            CARD_NOT_SYNCHRONIZED,
            PRODUCT_TO_UPDATE,
            PRODUCT_NOT_REGISTERED -> {
                ContextCompat.getDrawable(context!!, R.drawable.component_250)
            }
            VERIFY_PLANT_NOT_ENABLED -> {
                ContextCompat.getDrawable(context!!, R.drawable.ic_alert)
            }
            else -> {
                ContextCompat.getDrawable(context!!, R.drawable.ic_navigate_next_24px)
            }
        }
    }

    /**
     * Error variants share the icon of their normal counterpart, for example GATEWAY_TO_UPDATE and
     * GATEWAY. Types not listed, and null, fall back to the ambient selector. Both a null context
     * and a null drawable raise an exception through !!.
     */
    @JvmStatic
    fun getItemTypeImage(context: Context?, type: ItemType?): Drawable {
        return when (type) {
            GATEWAY_TO_UPDATE, GATEWAY -> {
                ContextCompat.getDrawable(context!!, R.drawable.ic_gateway)!!
            }
            CARD_NOT_SYNCHRONIZED, CARD_MANAGEMENT -> {
                ContextCompat.getDrawable(context!!, R.drawable.ic_nfc_card_management)!!
            }
            PRODUCT_TO_UPDATE, PRODUCT_NOT_REGISTERED, PRODUCT_REGISTERED -> {
                ContextCompat.getDrawable(context!!, R.drawable.ic_registration_product)!!
            }
            VERIFY_PLANT_NOT_ENABLED, VERIFY_PLANT -> {
                ContextCompat.getDrawable(context!!, R.drawable.ic_verify_plant)!!
            }
            ADD_AMBIENT, ADD_DEVICE -> {
                ContextCompat.getDrawable(context!!, R.drawable.ic_item_type_add)!!
            }
            NO_DEVICE_ASSOCIATE, NOTHING_ASSOCIATION -> {
                ContextCompat.getDrawable(context!!, R.drawable.ic_nfc_nothing_associate)!!
            }
            UPDATE -> ContextCompat.getDrawable(context!!, R.drawable.ic_edit_white_24dp)!!
            DELETE -> ContextCompat.getDrawable(context!!, R.drawable.ic_delete_white)!!
            PLANT -> ContextCompat.getDrawable(context!!, R.drawable.ic_home)!!
            DEVICE_GREEN -> {
                ContextCompat.getDrawable(context!!, R.drawable.ic_item_type_device_green)!!
            }
            DEVICE_MESH -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_device_name_bluetooth
            )!!
            FIRMWARE_OPTIONS -> ContextCompat.getDrawable(context!!, R.drawable.ic_device_info)!!
            DEVICE_WIRED -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_item_type_device_wired
            )!!
            USER_MANAGEMENT -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_item_type_user_managment
            )!!
            // This selector drawable and ic_item_type_ambient_with_child, used by getAmbientImage,
            // are separate resources.
            AMBIENT_WITH_CHILDREN -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_item_type_ambient_with_child_selector
            )!!
            CRONO_ACCESSORIES,
            MAGNETIC_CONTACT_SYSTEM_FUNCTION -> {
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_magnetic_contact
                )!!
            }

            CRONO_ACCESSORIES_WIRED,
            MAGNETIC_CONTACT_SYSTEM_FUNCTION_WIRED,
            -> {
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_crono_accessories_wired
                )!!
            }
            THERMOREGULATION -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_thermoregulation
            )!!
            PI_INTEGRATION -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_videophone
            )!!
            AMBIENT -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_item_type_ambient_selector
            )!!
            GROUPS -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_groups
            )!!
            else -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_item_type_ambient_selector
            )!!
        }
    }

    @JvmStatic
    fun getBtnFunctionalityItemTypeImage(context: Context?, type: BTN_FUNCTIONALITY_MODE?): Drawable {
        return when (type) {
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_OFF -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_temporizzato_1
            )!!
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Is_Timed_ON,
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_ON_OFF,
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy3-> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_temporizzato_2
            )!!
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy1 -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_variazione_0
            )!!
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy2 -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_variazione_1
            )!!
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Transmission_Policy4 -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_variazione_t
            )!!
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Th_Regulation_Alorithm_PID -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_termostato_pid_unselected
            )!!
            BTN_FUNCTIONALITY_MODE.SFE_Prop_Ovl_Alarm -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_disconnect_functionality
            )!!
            else -> ContextCompat.getDrawable(
                context!!,
                R.drawable.ic_item_type_device_green
            )!!
        }
    }

    /**
     * Restituisce il background del bottone in funzione del suo stato di selezione
     * @param context: la activity di riferimento
     * @param isSelected: lo stato di selezione
     * @return l'immagine di background del bottone
     */
    @JvmStatic
    fun getBtnFunctionalityBackground(context: Context?, isSelected: Boolean): Drawable? {
        // A selected button gets the colored circle and an unselected one gets the base circle.
        // The context must not be null.
        return ContextCompat.getDrawable(
            context!!,
            if (isSelected) R.drawable.circle_container_color_talraren else R.drawable.circle_container_base
        )
    }

    /**
     * Children take precedence over the item type. The type's icon is still resolved first, so an
     * unmapped context fails here even when hasChildren is true.
     */
    @JvmStatic
    fun getAmbientImage(context: Context?, type: ItemType?, hasChildren: Boolean): Drawable? {
        val objectImage = getItemTypeImage(context, type)
        if (hasChildren) {
            return ContextCompat.getDrawable(context!!, R.drawable.ic_item_type_ambient_with_child)
        }
        return objectImage
    }

    /**
     * Maps item types to container shapes. Product states and AMBIENT use the plain container,
     * device-like and accessory types share the round selector, and unlisted types get
     * icon_container_selector.
     */
    @JvmStatic
    fun getItemTypeImageBackground(context: Context, type: ItemType): Drawable? {
        val id = when (type) {
            PRODUCT_TO_UPDATE,
            PRODUCT_NOT_REGISTERED,
            PRODUCT_REGISTERED,
            AMBIENT -> {
                R.drawable.icon_container_base
            }

            ADD_AMBIENT -> {
                R.drawable.circle_container_add_ambient_selector
            }

            ADD_DEVICE -> {
                R.drawable.circle_container_add_device_selector
            }

            NO_DEVICE_ASSOCIATE,
            NOTHING_ASSOCIATION,
            UPDATE,
            DEVICE_GREEN,
            DEVICE_MESH,
            FIRMWARE_OPTIONS,
            DEVICE_WIRED,
            CRONO_ACCESSORIES,
            MAGNETIC_CONTACT_SYSTEM_FUNCTION,
            CRONO_ACCESSORIES_WIRED,
            MAGNETIC_CONTACT_SYSTEM_FUNCTION_WIRED,
            ADD_PLANT -> {
                R.drawable.circle_container_selector
            }

            DELETE -> {
                R.drawable.circle_container_delete_selector
            }

            ADD_GROUP -> {
                R.drawable.circle_container_add_group_selector
            }

            else -> R.drawable.icon_container_selector
        }
        return ContextCompat.getDrawable(context, id)
    }

    /**
     * Binary status ring: the error circle when hasError is true, otherwise the completed circle.
     */
    @JvmStatic
    fun getItemTypeImageCircleBackground(context: Context?, hasError: Boolean): Drawable? {
        return if (hasError) {
            ContextCompat.getDrawable(context!!, R.drawable.circle_container_error)
        } else {
            ContextCompat.getDrawable(context!!, R.drawable.circle_container_completed)
        }
    }

    @JvmStatic
    fun getSignalTypeImageCircleBackground(
        context: Context?,
        level: DeviceSignalLevel?
    ): Drawable? {
        // Only the three known levels are accepted; null or any other value throws
        // IllegalArgumentException rather than returning a default.
        return when (level) {
            DeviceSignalLevel.LOW -> ContextCompat.getDrawable(
                context!!,
                R.drawable.circle_container_signal_low
            )
            DeviceSignalLevel.MEDIUM -> ContextCompat.getDrawable(
                context!!,
                R.drawable.circle_container_signal_medium
            )
            DeviceSignalLevel.HIGH -> ContextCompat.getDrawable(
                context!!,
                R.drawable.circle_container_signal_high
            )
            else -> throw IllegalArgumentException("UNKNOWN SIGNAL LEVEL")
        }
    }

    /**
     * Home-screen containers. Gateways, plant checks, device-like entries and ambients each get
     * their own container, and everything else, null included, gets the generic selector.
     */
    @JvmStatic
    fun getItemTypeBackgroundHome(context: Context?, type: ItemType?): Drawable? {
        return when (type) {
            GATEWAY_TO_UPDATE, GATEWAY -> {
                ContextCompat.getDrawable(context!!, R.drawable.icon_gateway_container)
            }
            VERIFY_PLANT_NOT_ENABLED, VERIFY_PLANT -> {
                ContextCompat.getDrawable(context!!, R.drawable.icon_verify_plant_container)
            }
            NO_DEVICE_ASSOCIATE, NOTHING_ASSOCIATION, DEVICE_GREEN, DEVICE_MESH, DEVICE_WIRED, GROUPS -> {
                ContextCompat.getDrawable(context!!, R.drawable.icon_device_container)
            }
            AMBIENT -> {
                ContextCompat.getDrawable(context!!, R.drawable.icon_ambient_container)
            }
            else -> {
                ContextCompat.getDrawable(context!!, R.drawable.icon_container_selector)
            }
        }
    }

    /**
     * Tri-state result: null means the check has not run, true means it passed and false means it
     * failed. The two functions that follow use the same three drawables with the same mapping.
     */
    @JvmStatic
    fun getVerifyPlantBackground(context: Context?, verified: Boolean?): Drawable? {
        return ContextCompat.getDrawable(
            context!!, when {
                verified == null -> R.drawable.circle_container_plant_not_ready_base
                verified -> R.drawable.circle_container_plant_ready_base
                else -> R.drawable.circle_container_plant_failed_base
            }
        )
    }

    /**
     * Shares the not-ready, ready and failed circles of getVerifyPlantBackground, keyed on the
     * same nullable Boolean.
     */
    @JvmStatic
    fun getVerifyCoherenceCardBackground(context: Context?, verified: Boolean?): Drawable? {
        return ContextCompat.getDrawable(
            context!!, when {
                verified == null -> R.drawable.circle_container_plant_not_ready_base
                verified -> R.drawable.circle_container_plant_ready_base
                else -> R.drawable.circle_container_plant_failed_base
            }
        )
    }

    /**
     * Same nullable Boolean mapping as the two verification backgrounds above.
     */
    @JvmStatic
    fun getIdentifyCardBackground(context: Context?, verified: Boolean?): Drawable? {
        return ContextCompat.getDrawable(
            context!!, when {
                verified == null -> R.drawable.circle_container_plant_not_ready_base
                verified -> R.drawable.circle_container_plant_ready_base
                else -> R.drawable.circle_container_plant_failed_base
            }
        )
    }

    /**
     * Overload keyed on the cloud test Step instead of a Boolean. It must stay aligned with
     * getVerifyCloudText, which gives the text for the same steps.
     */
    @JvmStatic
    fun getVerifyPlantBackground(context: Context, verified: Step?): Drawable? {
        return when (verified) {
            null -> {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.circle_container_plant_not_ready_base
                )
            }
            // These four connection test outcomes count as failures and share the failed circle,
            // while steps not listed fall through to not ready.
            Step.TEST_CONN_NO_DATA_SENT,
            Step.TEST_CONN_CLOUD_UNREACHABLE,
            Step.TEST_CONN_WIFI_NOT_CONFIGURED,
            Step.TEST_CONN_WIFI_NOT_CONNECTED ->
                ContextCompat.getDrawable(
                    context,
                    R.drawable.circle_container_plant_failed_base
                )
            Step.TEST_CONN_ESEGUITO -> {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.circle_container_plant_ready_base
                )
            }
            else -> ContextCompat.getDrawable(
                context,
                R.drawable.circle_container_plant_not_ready_base
            )
        }
    }

    /**
     * Message matching getVerifyPlantBackground(Context, Step). A null step and any unlisted step
     * both read as not executed.
     */
    @JvmStatic
    fun getVerifyCloudText(context: Context, verified: Step?): String {
        return when (verified) {
            null -> {
                context.getString(R.string.verification_not_executed)
            }
            Step.TEST_CONN_NO_DATA_SENT -> {
                context.getString(R.string.test_conn_no_data_sent)
            }
            Step.TEST_CONN_CLOUD_UNREACHABLE -> {
                context.getString(R.string.test_conn_cloud_unreachable)
            }
            Step.TEST_CONN_WIFI_NOT_CONFIGURED -> {
                context.getString(R.string.test_conn_wifi_not_configured)
            }
            Step.TEST_CONN_WIFI_NOT_CONNECTED -> {
                context.getString(R.string.test_conn_wifi_not_connected)
            }
            Step.TEST_CONN_ESEGUITO -> {
                context.getString(R.string.verification_executed_successfully)
            }
            else -> context.getString(R.string.verification_not_executed)
        }
    }

    @JvmStatic
    fun getNameFromApplicationType(context: Context, type: ApplicationType?): String {
        // A null type, or a type with no string resource, yields an empty string rather than null.
        return type?.let { getResNameFromApplicationType(it) }?.let { context.getString(it) } ?: ""
    }

    /**
     * Several application types share one label, for example Light_Switch and Command_Light.
     * Unmapped types return null, which getNameFromApplicationType turns into an empty string.
     */
    fun getResNameFromApplicationType(type: ApplicationType): Int? {
        return when (type) {
            ApplicationType.Energy_ControlledLoad ->
                R.string.energy_controlled_load

            ApplicationType.Remote_Actuator_OnOff ->
                R.string.remote_actuator_onOff_name

            ApplicationType.Light_Switch,
            ApplicationType.Command_Light ->
                R.string.light_switch

            ApplicationType.Access_RadarDetector_Light ->
                R.string.radar_app_type_lights

            ApplicationType.Access_Gate,
            ApplicationType.Access_RadarDetector_Access,
            ApplicationType.Access_DoorWindow ->
                R.string.choose_magnetic_contact_accessory_access

            ApplicationType.Shutter_Position ->
                R.string.shutter_position

            ApplicationType.Automation_OnOff,
            ApplicationType.Command_Automation,
            ApplicationType.Access_RadarDetector ->
                R.string.automation_onoff

            ApplicationType.Shutter_SlatPosition ->
                R.string.shutter_slatposition

            ApplicationType.Curtain_Position ->
                R.string.curtain_position

            ApplicationType.Shutter_SlatWithoutPosition ->
                R.string.quid_slatposition

            ApplicationType.Command_Shutter ->
                R.string.remote_control_shutter

            ApplicationType.Access_RadarDetector_Absence ->
                R.string.mode_off_absence

            ApplicationType.Access_RadarDetector_Crowding ->
                R.string.crowding

            else -> null
        }
    }

    /**
     * Colors the first occurrence of coloredString. If it is absent, indexOf gives -1 and null is
     * returned. Example: "Hello World" with "World" gives start 6, end 11.
     */
    @JvmStatic
    fun makeTextDoubleColored(
        fullString: String,
        coloredString: String,
        color: Int
    ): SpannableString? {
        val startSub = fullString.indexOf(coloredString)
        val endSub = startSub + coloredString.length
        // Inclusive-inclusive flags make text inserted later at either edge of the span take the
        // color as well.
        if (startSub != -1 && endSub != -1) {
            val spannable = SpannableString(fullString)
            spannable.setSpan(
                ForegroundColorSpan(color),
                startSub,
                endSub,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return spannable
        }
        return null
    }

    /**
     * Same span as the nullable variant, but the substring is not checked. If it is absent, the -1
     * start makes setSpan throw IndexOutOfBoundsException.
     */
    @JvmStatic
    fun makeTextDoubleColoredLiveData(
        fullString: String,
        coloredString: String,
        color: Int
    ): MutableLiveData<SpannableString> {
        val startSub = fullString.indexOf(coloredString)
        val endSub = startSub + coloredString.length
        val spannable = SpannableString(fullString)
        spannable.setSpan(
            ForegroundColorSpan(color),
            startSub,
            endSub,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Assigning value directly requires the main thread, because LiveData.setValue is only
        // allowed there.
        val liveData = MutableLiveData<SpannableString>()
        liveData.value = spannable
        return liveData
    }

    /**
     * Colors the first occurrence of each of the two substrings. Exclusive flags keep text
     * inserted later at the edges uncolored.
     */
    @JvmStatic
    fun makeTextTripleColored(
        fullString: String,
        coloredFirstString: String,
        coloredSecondString: String,
        color: Int
    ): SpannableString {
        val startSubFirst = fullString.indexOf(coloredFirstString)
        val startSubSecond = fullString.indexOf(coloredSecondString)
        val endSubFirst = startSubFirst + coloredFirstString.length
        val endSubSecond = startSubSecond + coloredSecondString.length
        val spannable = SpannableString(fullString)

        spannable.setSpan(
            ForegroundColorSpan(color),
            startSubFirst,
            endSubFirst,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(color),
            startSubSecond,
            endSubSecond,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * List overload: each string colors only its first occurrence, and a string that appears twice
     * in the list simply adds a second span over the same range.
     */
    @JvmStatic
    fun makeTextDoubleColored(
        fullString: String,
        listColoredStrings: List<String>,
        color: Int
    ): SpannableString {
        val spannable = SpannableString(fullString)
        for (str in listColoredStrings) {
            val startSub = fullString.indexOf(str)
            val endSub = startSub + str.length
            spannable.setSpan(
                ForegroundColorSpan(color),
                startSub,
                endSub,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Builds a base-colored string with one underlined, bold and differently colored substring
     * located by its first occurrence.
     */
    @JvmStatic
    fun makeTextUnderline(
        fullString: String,
        underlinedString: String,
        textColor: Int,
        underlinedColor: Int
    ): SpannableString {
        val startSub = fullString.indexOf(underlinedString)
        val endSub = startSub + underlinedString.length
        val spannable = SpannableString(fullString)
        // The base color goes on first, so the substring color added below is the one applied last
        // over the substring.
        spannable.setSpan(
            ForegroundColorSpan(textColor),
            0,
            fullString.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // A flags value of 0 gives no inclusive or exclusive mode, so the span flags' default
        // behavior applies.
        spannable.setSpan(UnderlineSpan(), startSub, endSub, 0)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startSub,
            endSub,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Overrides the base color inside the substring range; bold and underline are independent
        // of color.
        spannable.setSpan(
            ForegroundColorSpan(underlinedColor),
            startSub,
            endSub,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    /**
     * Same construction as makeTextUnderline without the bold style span.
     */
    @JvmStatic
    fun makeTextUnderlineBase(
        fullString: String,
        underlinedString: String,
        textColor: Int,
        underlinedColor: Int
    ): SpannableString {
        val startSub = fullString.indexOf(underlinedString)
        val endSub = startSub + underlinedString.length
        val spannable = SpannableString(fullString)
        spannable.setSpan(
            ForegroundColorSpan(textColor),
            0,
            fullString.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(UnderlineSpan(), startSub, endSub, 0)
        spannable.setSpan(
            ForegroundColorSpan(underlinedColor),
            startSub,
            endSub,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    /**
     * Underlines and colors the whole text, from 0 to its full length, so it reads as a link.
     */
    @JvmStatic
    fun makeTextUnderlineLink(
        fullString: String?,
        underlinedColor: Int
    ): SpannableString {
        val spannable = SpannableString(fullString)
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
        spannable.setSpan(
            ForegroundColorSpan(underlinedColor),
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    /**
     * Java-callable form of the extension below.
     */
    @JvmName("getVerifyCardAnimationOf") fun getVerifyCardAnimation(receiver: DeviceType) = receiver.getVerifyCardAnimation()
    /**
     * Returns an animation asset name for the card verification step. Device types other than the
     * two listed share the default file.
     */
    fun DeviceType.getVerifyCardAnimation(): String {
        return when (this) {
            DeviceType.Access_PocketSwitch_Tasca -> "animation_tasca_card_smartphone_verify.json"
            DeviceType.Access_Intercom_LFP -> "animation_targa_card_smartphone_verify.json"
            else -> "animation_lfp_card_smartphone_verify.json"
        }
    }

    /**
     * A null device type, or a type without its own entry, gets the generic loading animation.
     * Paired device variants, such as Relay and ZigBee_Relay, share a file.
     */
    @JvmStatic
    fun getAnimationFromDeviceType(deviceType: DeviceType?): String {
        var deviceAnimation = "animation_loading_device.json"
        if (deviceType != null) {
            deviceAnimation = when (deviceType) {
                DeviceType.Voice_Switch,
                DeviceType.Esp_Voice_Switch -> "animation_smart_voice_switch_configuration.json"

                DeviceType.Relay,
                DeviceType.ZigBee_Relay -> "animation_loading_rele.json"

                DeviceType.Tapparella,
                DeviceType.ZigBee_Tapparella -> "animation_loading_tapparella.json"

                DeviceType.RagnettoRelay -> "animation_loading_ragnetto_rele.json"

                DeviceType.RagnettoTapparella -> "animation_loading_ragnetto_tapparella.json"

                DeviceType.MisuratoreCorrente -> "animation_loading_misuratore.json"

                DeviceType.Remote_Controller -> "animation_iot_configuration.json"

                DeviceType.Access_NFCCardReader_LFP -> "animation_nfc_reader_configuration.json"

                DeviceType.Access_PocketSwitch_Tasca -> "animation_nfc_holder_configuration.json"

                DeviceType.Access_Intercom_LFP -> "animation_targa_configuration.json"

                DeviceType.Clima_Zone,
                DeviceType.ZigBee_Clima_Zone-> "animation_termostato.json"

                DeviceType.Access_InterfaceContact -> "animation_configuration_magnetic_contact.json"

                DeviceType.Radar_Ceiling -> "animation_loading_radar_ceiling.json"

                DeviceType.Radar_Wall -> "animation_loading_radar_wall.json"

                DeviceType.Dimmer -> "animation_dimmer_configuration.json"

                else -> "animation_loading_device.json"
            }
        }
        return deviceAnimation
    }

    /**
     * Writes the text to the public Documents directory, replacing any existing file of that name,
     * because FileOutputStream truncates by default. IOException reaches the caller. A null name
     * is formatted as the text "null".
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveFile(fileName: String?,fileContent:String): File {

        val path =String.format("%s/%s",
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),fileName
        )
        val logFile = File(path)

        // use closes the stream even when write throws. toByteArray encodes with UTF-8.
        val stream = FileOutputStream(logFile)
        stream.use { it.write(fileContent.toByteArray()) }

        return logFile
    }

    /**
     * Picks the camera preview size closest in height to h whose width-to-height ratio is within
     * 0.1 of h/w. Example: w=1080, h=1920 gives about 1.78. 1920x1080 passes with a height gap of
     * 840 and beats 1280x720 with a gap of 1200.
     */
    @JvmStatic
    fun getOptimalPreviewSize(sizes: List<Camera.Size>?, w: Int, h: Int): Camera.Size? {
        val ASPECT_TOLERANCE = 0.1
        // The target divides h by w while sizes divide width by height, so the caller's w and h
        // are compared with the camera sizes in swapped orientation.
        val targetRatio = h.toDouble() / w
        if (sizes == null) return null

        var optimalSize: Camera.Size? = null
        var minDiff = Double.MAX_VALUE

        var targetHeight = h
        for (size in sizes) {
            val ratio = size.width.toDouble() / size.height
            // Sizes outside the ratio tolerance are skipped in this first pass.
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue
            // The strict comparison keeps the earliest size when two sizes tie on height gap.
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size
                minDiff = Math.abs(size.height - targetHeight).toDouble()
            }
        }

        // When no size fits the ratio, a second pass ignores the ratio and takes the height
        // closest to h. An empty list still returns null.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE
            targetHeight = h
            for (size in sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size
                    minDiff = Math.abs(size.height - targetHeight).toDouble()
                }
            }
        }
        return optimalSize
    }

    /**
     * Asynchronously fetches the Firebase Messaging token and stores it through prefRepo.setDUID
     * on success. The callback runs once, on completion, with the success flag.
     */
    fun getDUIDAndroid(prefRepo: PreferencesRepository, callback: (Boolean) -> Unit) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (task.isComplete) {
                    Timber.e("FM Cloud Succesfull ? ${task.isSuccessful}")
                    // The result is read only on success, since Task.getResult throws for a failed
                    // task.
                    if (task.isSuccessful) {
                        prefRepo.setDUID(task.result)
                        Timber.e("FM Cloud: token received")
                    }
                }

                // Called outside the success branch, so callers are notified even when the token
                // request fails.
                callback.invoke(task.isSuccessful)
            })
    }


    /**
     * These three loggers use error level with fixed prefixes, so each flow can be filtered in the
     * log output.
     */
    fun logFlow(message: String) {
        Timber.e("FLOW CONFIG GROUPS : $message")
    }

    fun dfuLogFlow(message: String) {
        Timber.e("DFU FLOW : $message")
    }

    fun cardsFlow(message: String) {
        Timber.e("FLOW CARDS V2 : $message")
    }
}
