/*
 * Collects stateless Bluetooth helpers: GATT UUID strings, checks that a Bluetooth adapter exists
 * and is enabled, and reading service data from scan results. It also copies asset files to disk,
 * detects a running DfuService, broadcasts an abort to the Nordic DFU library and reads the system
 * location mode. The check functions report through a Boolean return or a one-shot ResultBT
 * callback. When the adapter is off they either only report it or also start the system enable
 * request. The constants at the end are setting keys and asset-relative paths of firmware zip
 * files.
 */
package com.talraren.p406.ble.provisioning.utils

import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.ParcelUuid
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.orhanobut.logger.Logger
import com.talraren.p406.R
import com.talraren.p406.ble.dfu.DfuService
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.support.v18.scanner.ScanResult

object BleConnection {

    /**
     * Kept as string constants, so a caller must turn them into UUID objects before passing them
     * to getServiceData.
     */
    const val TALRAREN_BLE_SERVICE = "ba5c8621-2e1c-4458-bc19-2875fa941efc"
    // Caratteristiche per la scrittura nel service UUID
    const val TALRAREN_BLE_WRITE = "79b4561f-9c75-4c1a-b07f-f6cbb35c0c25"
    const val TALRAREN_BLE_READ = "15c4b92f-e539-452f-8f71-4de6fb309362"

    const val TALRAREN_BLE_DESCRIPTOR_READ = "00002902-0000-1000-8000-00805f9b34fb"

    /**
     * Returns true only when an adapter exists and is already enabled. A null fragment, or one
     * whose context is null, gets false with no UI. With no adapter it shows a toast. With the
     * adapter off it asks the system to enable it and still returns false, so the caller must wait
     * for the activity result rather than trust the return value.
     */
    @JvmStatic
    fun checkAndActivateBluetooth(fragment: Fragment?): Boolean {
        if(fragment != null && fragment.context != null) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            return when {
                bluetoothAdapter == null -> {
                    Utils.showToast(fragment.context!!, fragment.context!!.getString(R.string.no_bluetooth_available))
                    false
                }
                !bluetoothAdapter.isEnabled -> {
                    // The outcome arrives in the fragment's onActivityResult under request code
                    // REQ_ENABLE_BT, so that handler must use the same number.
                    fragment.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Constants.REQ_ENABLE_BT)
                    false
                }
                else -> true
            }
        }
        return false
    }

    /**
     * Same decision as checkAndActivateBluetooth, but the enable request goes through the
     * fragment's ActivityResult launcher instead of startActivityForResult.
     */
    @JvmStatic
    fun checkAndActivateBluetoothWithLauncher(fragment: Fragment?): Boolean {
        if(fragment != null && fragment.context != null) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            return when {
                bluetoothAdapter == null -> {
                    Utils.showToast(fragment.context!!,fragment.context!!.getString(R.string.no_bluetooth_available))
                    false
                }
                !bluetoothAdapter.isEnabled -> {

                    // Only these two fragment types have a launcher. For any other fragment with
                    // Bluetooth off, nothing is shown and the result is just false.
                    if (fragment is WizardBaseFragment) {
                        fragment.bluetoothActivationLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    }else if( fragment is WizardDialogBaseFragment ) {
                        fragment.bluetoothActivationLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    }

                    false
                }
                else -> true
            }
        }
        return false
    }

    /**
     * Wraps the enabled state so callers can chain handlers. For example, result.onEnabled { a()
     * }.onDisabled { b() } runs exactly one of a or b, because each method tests the value and
     * returns the same instance.
     */
    class ResultBT(internal val value: Boolean) {

        val isDisabled: Boolean
            get() = !value

        val isEnabled: Boolean
            get() = value

        fun onEnabled(action: () -> Unit): ResultBT {
            if (isEnabled) action.invoke()
            return this
        }

        fun onDisabled(action: () -> Unit): ResultBT {
            if (isDisabled) action.invoke()
            return this
        }

        companion object {

            fun enabled(): ResultBT = ResultBT(true)

            fun disabled(): ResultBT = ResultBT(false)
        }
    }

    /**
     * Calls the callback exactly once, synchronously, and never asks the user to enable Bluetooth.
     * A missing adapter shows a toast and is reported as disabled, so the callback cannot tell it
     * apart from an adapter that is switched off.
     */
    @JvmStatic
    fun checkBluetooth(context: Context, callback: (ResultBT) -> Unit) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        when {
            bluetoothAdapter == null -> {
                Utils.showToast(context,context.getString(R.string.no_bluetooth_available))
                callback(ResultBT.disabled())
            }
            !bluetoothAdapter.isEnabled -> callback(ResultBT.disabled())
            else -> callback(ResultBT.enabled())
        }
    }


    /**
     * Returns null when the scan result has no scan record, or when the record carries no data for
     * that service UUID.
     */
    @JvmStatic
    fun getServiceData(result: ScanResult, serviceUuid: UUID): ByteArray? {
        return result.scanRecord?.getServiceData(ParcelUuid(serviceUuid))
    }


    /**
     * The asset name is reused as a path under directory. For example,
     * "firmware_talraren/FW_Dimmer.zip" with directory "/data/x" is written to
     * "/data/x/firmware_talraren/FW_Dimmer.zip", so that subfolder must already exist.
     */
    @JvmStatic
    fun copyFileFromAssetToDirectory(context: Context, fileName: String, directory: String) {
        try {
            val ins = context.assets.open(fileName)
            val outFile = File("$directory/$fileName")

            var fos: FileOutputStream? = null

            try {
                fos = FileOutputStream(outFile)
                // Copies in 1 KB chunks. read returns -1 at the end of the asset, which fails the
                // len > 0 test and ends the loop.
                val buf = ByteArray(1024)
                var len: Int

                while (true) {
                    len = ins.read(buf)
                    if ( len > 0 ) fos.write(buf, 0, len) else break
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                    ins.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            val errorMessage = String.format("ECCEZIONE GENERATA: %s", e.localizedMessage)
            Logger.e(errorMessage)
            Utils.showShortToast(context, "Errore durante la copia del file")
        }
    }


    /**
     * Scans every running service, with no limit on the list length, and returns true as soon as
     * one has DfuService's fully qualified class name.
     */
    @JvmStatic
    fun isDfuServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        manager.getRunningServices(Integer.MAX_VALUE).forEach {
            if (DfuService::class.java.name.equals(it.service.className)) {
                return true
            }
        }

        return false
    }

    /**
     * Shows nothing itself. It sends a local broadcast carrying DfuBaseService.ACTION_ABORT, which
     * a running DFU service can act on. A null context throws at the !! dereference.
     */
    @JvmStatic
    fun showUploadCancelDialog(context: Context?) {

        val broadcastManager = LocalBroadcastManager.getInstance(context!!)
        // Action and extra key are literal strings, so they must stay identical to what the DFU
        // service's receiver matches on.
        val abortAction = Intent("no.nordicsemi.android.dfu.broadcast.BROADCAST_ACTION")
        abortAction.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_ACTION", DfuBaseService.ACTION_ABORT)
        broadcastManager.sendBroadcast(abortAction)

    }

    /**
     * If the setting cannot be read, locationMode stays 0, which is LOCATION_MODE_OFF, so the
     * result is false. Any other mode, such as 3 (high accuracy), gives true.
     */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        var locationMode = 0
        try {
            locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }

    /**
     * Key strings. Code that reads or writes these settings elsewhere must use exactly these
     * values, not the constant names.
     */
    const val SETTINGS_NUMBER_OF_PACKETS = "settings_number_of_packets"
    const val SETTINGS_ASSUME_DFU_NODE = "settings_assume_dfu_mode"
    const val SETTINGS_PACKET_RECEIPT_NOTIFICATION_ENABLED = "settings_packet_receipt_notification_enabled"
    const val SETTINGS_KEEP_BOND = "settings_keep_bond"

    /**
     * Paths relative to the app's assets, suited as the fileName argument of
     * copyFileFromAssetToDirectory, which keeps the firmware_talraren folder in the destination
     * path.
     */
    const val PATH_ZIP_FW_CLIMA = "firmware_talraren/FW_Clima_Zone.zip"
    const val PATH_ZIP_FW_COMANDO_CONNESSO = "firmware_talraren/FW_Comando_Connesso.zip"
    const val PATH_ZIP_FW_RADAR_CEILING = "firmware_talraren/FW_Radar_Ceiling.zip"
    const val PATH_ZIP_FW_RELE = "firmware_talraren/FW_Relay.zip"
    const val PATH_ZIP_FW_RELE_ZIGBEE = "firmware_talraren/FW_Relay_ZigBee.zip"
    const val PATH_ZIP_FW_RAGNETTO_RELAY = "firmware_talraren/FW_Ragnetto_Relay.zip"
    const val PATH_ZIP_FW_RAGNETTO_RELAY_ZIGBEE = "firmware_talraren/FW_Ragnetto_Relay_ZigBee.zip"
    const val PATH_ZIP_FW_RAGNETTO_TAPPARELLA = "firmware_talraren/FW_Ragnetto_Tapparella.zip"
    const val PATH_ZIP_FW_RAGNETTO_TAPPARELLA_ZIGBEE = "firmware_talraren/FW_Ragnetto_Tapparella_ZigBee.zip"
    const val PATH_ZIP_FW_TAPPARELLA = "firmware_talraren/FW_Tapparella.zip"
    const val PATH_ZIP_FW_TAPPARELLA_ZIGBEE = "firmware_talraren/FW_Tapparella_ZigBee.zip"
    const val PATH_ZIP_FW_READER_LFP = "firmware_talraren/FW_CardReader_LFP.zip"
    const val PATH_ZIP_FW_READER_LFP_ZIGBEE = "firmware_talraren/FW_CardReader_ZigBee.zip"
    const val PATH_ZIP_FW_HOLDER_TASCA = "firmware_talraren/FW_PocketSwitch_Tasca.zip"
    const val PATH_ZIP_FW_HOLDER_TASCA_ZIGBEE = "firmware_talraren/FW_PocketSwitch_ZigBee.zip"
    const val PATH_ZIP_FW_DIMMER = "firmware_talraren/FW_Dimmer.zip"
    const val PATH_ZIP_FW_DIMMER_ZIGBEE = "firmware_talraren/FW_Dimmer_ZigBee.zip"
    const val PATH_ZIP_FW_CLIMA_ZIGBEE = "firmware_talraren/FW_Clima_Zone_ZigBee.zip"
    const val PATH_ZIP_FW_CONTATTO = "firmware_talraren/FW_Contatto_magnetico.zip"
    const val PATH_ZIP_FW_DEVIATORE = "firmware_talraren/FW_Deviatore.zip"
    const val PATH_ZIP_FW_DEVIATORE_ZIGBEE = "firmware_talraren/FW_Deviatore_ZigBee.zip"
    const val PATH_ZIP_FW_RADAR_WALL = "firmware_talraren/FW_Radar_Wall.zip"
    const val PATH_ZIP_FW_MISURATORE = "firmware_talraren/FW_Misuratore.zip"
    const val PATH_ZIP_FW_MISURATORE_ZIGBEE = "firmware_talraren/FW_Misuratore_ZigBee.zip"
    /**
     * Any firmware added to the assets needs its own path constant here in the same folder format.
     */
    const val PATH_ZIP_FW_INTERCOM = "firmware_talraren/FW_Intercom.zip"

}
