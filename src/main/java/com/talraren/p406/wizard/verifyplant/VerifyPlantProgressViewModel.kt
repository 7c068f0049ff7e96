/*
 * Tracks a progress percentage and a gateway-response timeout around a GATT connection held in
 * executeGatt. A main-looper Handler posts a runnable that publishes a lost-signal error string to
 * gwTimeoutMessage once GW_TIMEOUT milliseconds pass without being rearmed. connect,
 * refreshGwResponseTimeout and advanceProgress rearm that timer, while clearGwTimeout, disconnect
 * and onCleared cancel it. initExecuteGatt has to run before connect, which dereferences
 * executeGatt with !!, and the readiness and connection LiveData stay null until then.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talraren.p406.R
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

open class VerifyPlantProgressViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    val startAnimation: Boolean,
    val message: String
) : WizardViewModel(application, toolbarModel, progressModel) {

    var probeResult: Array<String>? = null
    val gwTimeoutMessage: MutableLiveData<String> = MutableLiveData()
    var progress: MutableLiveData<Int> = MutableLiveData(0)
    var isCompleted: Boolean = false
    var messageStatus = ""

    /**
     * In milliseconds, so 40 seconds by default; it is read again on every rearm, so a changed
     * value applies from the next post.
     */
    var GW_TIMEOUT = 40000L
    private val mGwHandler: Handler = Handler(Looper.getMainLooper())
    private val mGwTimeoutRunnable = Runnable {
        gwTimeoutMessage.postValue(application.getString(R.string.err_gateway_signal_lost))
    }

    protected var executeGatt: ExecuteGatt? = null

    val isGatewayReady: LiveData<Boolean>?
        get() {
            return executeGatt?.isDeviceReady
        }

    fun refreshGwResponseTimeout() {
        // Removing every pending post before posting again keeps at most one timeout queued, so
        // repeated calls push the deadline forward instead of stacking runnables.
        mGwHandler.removeCallbacksAndMessages(null)
        mGwHandler.postDelayed(mGwTimeoutRunnable, GW_TIMEOUT)
    }

    fun clearGwTimeout() {
        mGwHandler.removeCallbacksAndMessages(null)
    }

    override fun onCleared() {
        mGwHandler.removeCallbacksAndMessages(null)
        executeGatt?.disconnect(false)
        super.onCleared()
    }

    /**
     * Each call also restarts the timeout unless considerTimeout is false, in which case the timer
     * stays cancelled.
     */
    fun advanceProgress(isCompleted: Boolean, considerTimeout: Boolean = true) {
        mGwHandler.removeCallbacksAndMessages(null)
        if (considerTimeout) {
            mGwHandler.postDelayed(mGwTimeoutRunnable, GW_TIMEOUT)
        }
        if (isCompleted) {
            this.isCompleted = true
            progress.postValue(100)
        }
        else {
            // Steps add 3 but stop at 99, so only completion shows 100, e.g. 96 gives 99 and 99
            // stays 99; a null value also yields 99.
            progress.postValue(
                if (progress.value != null && (progress.value!! + 3 <= 99))
                    (progress.value!! + 3)
                else
                    99
            )
        }
    }

    val isConnected: LiveData<Boolean>?
        get() {
            return executeGatt?.isConnected
        }

    /**
     * The callbacks are attached to the instance returned by getInstance.
     */
    internal fun initExecuteGatt(netKey: ByteArray, callback: ExecuteGattCallbacks) {
        executeGatt = ExecuteGatt.getInstance(getApplication<Application>(), netKey, false)
        executeGatt!!.setExecuteGattCallbacks(callback)
    }

    fun connect(gwDevice: BluetoothDevice, freshConnection: Boolean) {
        executeGatt!!.connect(gwDevice, freshConnection)
        refreshGwResponseTimeout()
    }

    fun disconnect() {
        mGwHandler.removeCallbacksAndMessages(null)
        executeGatt?.disconnect(false)
    }
}
