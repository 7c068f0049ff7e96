/*
 * Backs the gateway appearance wizard step. It offers a palette of eight LED colours, sends a
 * picked colour to the gateway over GATT after a short delay, and exposes gateway readiness and a
 * loading flag as LiveData. Construction injects dependencies, obtains an ExecuteGatt for the
 * given netKey and publishes the palette. initPage must run before initRespMessage, because it
 * builds the Flowable that initRespMessage subscribes to. One shared disposable and one
 * main-thread handler serve every user action, so each new action cancels the previous one.
 */
package com.talraren.p406.wizard.gateway.appearance

import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager

import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.gatt.ResultGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.utils.Constants
import com.talraren.p406.wizard.devices.adapters.DeviceColorItemViewModel
import com.talraren.p406.wizard.devices.adapters.LedColor
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.UploadJsonBackupWorker

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import javax.inject.Inject

class GatewayAppearanceViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    netKey: ByteArray
) : WizardViewModel(application, toolbarModel, progressModel) {

    /**
     * Filled by the androidInjector call in init, so it can only be read after construction
     * finishes.
     */
    @Inject
    internal lateinit var workManager: WorkManager

    private var disposable: Disposable? = null
    /**
     * Disposing this subscription also unregisters the ExecuteGatt callbacks, through the
     * cancellable set in initPage.
     */
    private var respMessageDisposable: Disposable? = null
    private var respMessageFlowable: Flowable<ResultGatt<*>>? = null

    /**
     * The same list instance is posted to colorsListLiveData, so changing it in place also changes
     * what that LiveData holds.
     */
    var colorList: ArrayList<DeviceColorItemViewModel> = ArrayList()

    var colorsListLiveData: MutableLiveData<List<DeviceColorItemViewModel>> = MutableLiveData()

    /**
     * Bound to the main looper, so delayed work posted from io threads runs on the UI thread.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())
    var maxSteps = 3

    var standbyValue: MutableLiveData<Int> = MutableLiveData(0)
    var activeValue: MutableLiveData<Int> = MutableLiveData(0)
    var hideLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Delay in milliseconds before a picked colour is sent. Taps that come within this window
     * replace the one still waiting.
     */
    private var MSG_TIMEOUT: Long = 500

    private val executeGatt: ExecuteGatt

    init {
        // The cast throws ClassCastException unless the Application is a TalrarenApplication.
        val frameworkApplication = application as TalrarenApplication
        frameworkApplication.androidInjector().inject(this)
        executeGatt = ExecuteGatt.getInstance(
            frameworkApplication,
            netKey,
            false
        )

        // A position in this list is what itemColorClicked receives. For example, position 2
        // selects BLUE.
        colorList = arrayListOf(
            DeviceColorItemViewModel(
                LedColor.RED,
                "#FF0000",
                false
            ),
            DeviceColorItemViewModel(
                LedColor.GREEN,
                "#4CAF50",
                false
            ),
            DeviceColorItemViewModel(
                LedColor.BLUE,
                "#0077C8",
                false
            ),
            DeviceColorItemViewModel(
                LedColor.AMBER,
                "#FF5722",
                false
            ),
            DeviceColorItemViewModel(
                LedColor.WHITE,
                "#FFFFFF",
                false
            ),
            DeviceColorItemViewModel(
                LedColor.CYAN,
                "#6AD1E3",
                false
            ),
            DeviceColorItemViewModel(
                LedColor.MAGENTA,
                "#C021DA",
                false
            ),
            DeviceColorItemViewModel(
                LedColor.YELLOW,
                "#ffff00",
                false
            )
        )
        // postValue delivers the value asynchronously on the main thread, so observers see the
        // palette only after this posted update is dispatched.
        colorsListLiveData.postValue(colorList)

    }

    /**
     * Returns ExecuteGatt's own readiness LiveData without wrapping it.
     */
    fun isGatewayReady(): LiveData<Boolean> = executeGatt.isDeviceReady

    fun initPage() {
        respMessageFlowable =
            Flowable.create<ResultGatt<*>>({ subscriber: FlowableEmitter<ResultGatt<*>> ->
                executeGatt.setExecuteGattCallbacks(object : ExecuteGattCallbacks {
                    override fun publishGattResult(resultGatt: ResultGatt<*>?) {
                        // Pushes each GATT result into the stream. With
                        // BackpressureStrategy.LATEST, a slow consumer only receives the newest
                        // pending result.
                        subscriber.onNext(resultGatt!!)
                    }

                    override fun clearData() {}

                    override fun buildNumberResult(buildNumber: ExecuteGatt.GwVersion) {}

                    override fun fileVersionResult(fileVersion: ExecuteGatt.FileVersion) {}

                    override fun statusGateway(status: String) {}

                    override fun changedMtuValue(value: Int) {}

                    override fun errorDisconnectGatt() {}
                })
                // Cancelling the subscription sets the callbacks to null, detaching this ViewModel
                // from ExecuteGatt.
                subscriber.setCancellable { executeGatt.setExecuteGattCallbacks(null) }
            }, BackpressureStrategy.LATEST)
        initRespMessage()
    }

    fun initRespMessage() {
        // Disposing first clears the old callbacks. The new subscription then registers them
        // again, so only one registration is live.
        respMessageDisposable?.dispose()
        // subscribeOn makes callback registration happen on an io thread. Results are drained
        // without further handling.
        respMessageDisposable = respMessageFlowable!!.subscribeOn(Schedulers.io())
            .subscribe(
                {},
                {
                    // UnknownHostException is ignored here. Any other error posts its localized
                    // message to errorMessage.
                    if (it !is UnknownHostException) {
                        errorMessage.postValue(it.localizedMessage)
                    }
                }
            )
    }

    fun connect(gwDevice: ExtendedBluetoothDevice?, freshConnection: Boolean) {
        // A null gwDevice results in a null device being passed to ExecuteGatt.connect.
        executeGatt.connect(gwDevice?.device, freshConnection)
    }

    fun disconnect() {
        executeGatt.disconnect(false)
    }

    fun getColorList() {
        disposable?.dispose()
        // Runs on an io thread and calls getLightValues when the value arrives.
        disposable = Flowable.just(Constants.LED_PID)
            .subscribeOn(Schedulers.io())
            .map {
                it
            }
            .subscribe({
                getLightValues()
            }, {
                if (it !is UnknownHostException) {
                    errorMessage.postValue(it.localizedMessage)
                }
            })
    }

    fun getLightValues() {
        disposable?.dispose()
        // Emits the active id, then the standby id. Only normal completion posts hideLoading true,
        // so after an error the loading flag stays false.
        disposable = Flowable.fromIterable(
            arrayListOf(
                Constants.LIGHT_PID_ACTIVE,
                Constants.LIGHT_PID_STANDBY
            )
        )
            .subscribeOn(Schedulers.io())
            .map {
                it
            }
            .subscribe({}, {
                if (it !is UnknownHostException) {
                    errorMessage.postValue(it.localizedMessage)
                }
            }, { hideLoading.postValue(true) })
    }

    fun itemColorClicked(position: Int) {
        // Cancels any colour send still waiting. For example, with taps on RED and then GREEN 200
        // ms apart, only GREEN is sent, 500 ms after the second tap.
        mHandler.removeCallbacksAndMessages(null)
        disposable?.dispose()
        // colorList[position] is read eagerly on the calling thread. A position out of range,
        // including any position after cleanData, throws IndexOutOfBoundsException there rather
        // than reaching the error handler.
        disposable = Single.just(colorList[position])
            .subscribeOn(Schedulers.io())
            .map {
                mHandler.postDelayed({
                    // Runs on the main thread once the delay has passed, sending the selected
                    // colour's rgb bytes.
                    sendMessage(it.id.rgb)
                }, MSG_TIMEOUT)
            }
            .subscribe({}, {
                if (it !is UnknownHostException) {
                    errorMessage.postValue(it.localizedMessage)
                }
            })
    }

    fun standbyLightChanged() {
        // Clearing the handler here also drops a colour send that itemColorClicked left waiting.
        mHandler.removeCallbacksAndMessages(null)
        disposable?.dispose()
        disposable = Single.just(standbyValue.value)
            .subscribeOn(Schedulers.io())
            .map {
                mHandler.postDelayed({

                }, MSG_TIMEOUT)
            }
            .subscribe({}, {
                if (it !is UnknownHostException) {
                    errorMessage.postValue(it.localizedMessage)
                }
            })
    }

    fun activeLightChanged() {
        mHandler.removeCallbacksAndMessages(null)
        disposable?.dispose()
        disposable = Single.just(activeValue.value)
            .subscribeOn(Schedulers.io())
            .map {
                mHandler.postDelayed({

                }, MSG_TIMEOUT)
            }
            .subscribe({}, {
                if (it !is UnknownHostException) {
                    errorMessage.postValue(it.localizedMessage)
                }
            })
    }

    /**
     * parameters must hold at least three bytes, read as indices 0, 1 and 2.
     */
    fun sendMessage(parameters: ByteArray) {
        val frameworkApplication = getApplication<Application>() as TalrarenApplication
        try {
            executeGatt.setLedColor(
                parameters[0],
                parameters[1],
                parameters[2]
            )
        } catch (iae: IllegalArgumentException) {
            // Only an IllegalArgumentException thrown by setLedColor becomes this localized error
            // message.
            errorMessage.postValue(frameworkApplication.getString(R.string.error_set_parameters))
        }
    }

    fun cleanData() {
        // colorsListLiveData holds this same list, so its value becomes empty too. No new value is
        // posted, so observers are not notified.
        colorList.clear()
    }

    override fun onCleared() {
        // Disposing detaches the ExecuteGatt callbacks through the cancellable set in initPage.
        respMessageDisposable?.dispose()
        super.onCleared()
    }

    fun triggerCloudUpload() {
        // Queues an upload of all JSON backup types for the currently selected plant through the
        // injected WorkManager.
        UploadJsonBackupWorker.uploadJson(
            workManager,
            UploadJsonBackupWorker.JsonType.ALL,
            preferencesRepo.getCurrentSelectedPlantUid(),
            true
        )
    }

    /**
     * Carries netKey through to the ViewModel, which passes it to ExecuteGatt.getInstance.
     */
    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
        private val netKey: ByteArray
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts GatewayAppearanceViewModel or any supertype of it. The result is returned
            // through an unchecked cast to T.
            return if (modelClass.isAssignableFrom(GatewayAppearanceViewModel::class.java)) {
                GatewayAppearanceViewModel(
                    application,
                    toolbarModel,
                    progressModel,
                    netKey
                )
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            } as T
        }
    }

}
