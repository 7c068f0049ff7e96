/*
 * Runs the wired-device save step of the 501 wizard off the main thread and reports the outcome
 * through LiveData. Each call first disposes the subscription kept in disposable, so only the
 * latest insert or edit can deliver a result. On success, the new or updated wired id is posted on
 * deviceSaved. Failures are logged with Timber and, unless they are UnknownHostException, posted
 * as a localized errorMessage.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.talraren.p406.R
import com.talraren.p406.data.model.ButtonFunctionType
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import timber.log.Timber

class Devices501ChooseAccessoriesViewModel(application: Application, toolbarModel: ToolbarModel) : WizardViewModel(application, toolbarModel) {
    private val deviceRepo = DeviceRepository(application)
    @JvmField val visBlur = MutableLiveData<Boolean>()
    val deviceSaved = SingleLiveEvent<Long>()
    private var disposable: Disposable? = null
    private var deviceName: String? = null

    fun insertNewWiredDevice501(dmId: Long) {
        val context = getApplication<Application>()
        // Cancelling the earlier chain keeps an older save from posting its id after this one
        // starts.
        disposable?.dispose()
        disposable = Single.just(dmId).subscribeOn(Schedulers.computation())
            .map {
                val device = deviceRepo.getWiredDeviceByMeshIdAndPlantIdSync(it)
                // An existing wired record for this mesh id aborts the insert with the
                // duplicate-name message. The error handler later recognises that message by its
                // text.
                if (device != null) {
                    throw Exception(context.getString(R.string.error_generic_device_name_existed))
                }
                return@map it
            }
            .map { dm_id ->
                deviceRepo.insertWiredByMeshId(dm_id)
            }
            .subscribe({ id: Long ->
                deviceName = deviceRepo.getMeshDeviceByIdSync(dmId)?.name
                // No observeOn is applied, so this callback runs on a computation thread.
                // postValue is needed to hand the id to the main thread.
                deviceSaved.postValue(id)
            },{ t ->
                Timber.e(t)
                // The duplicate case is detected by comparing localizedMessage with the resource
                // string thrown above. Any other error gets the generic create/modify message
                // instead.
                if(t.localizedMessage == context.getString(R.string.error_generic_device_name_existed)){
                    if(t !is UnknownHostException) {
                        errorMessage.postValue(context.getString(R.string.error_generic_device_name_existed))
                    }
                }else{
                    if(t !is UnknownHostException) {
                        errorMessage.postValue(context.getString(R.string.error_generic_create_modify_green))
                    }
                }
            })
    }

    fun editWiredDevice501(dwId: Long, dmId: Long) {
        val context = getApplication<Application>()
        disposable?.dispose()
        disposable = Single.just(dmId).subscribeOn(Schedulers.computation())
            .map {
                // A missing record for the dwId/dmId pair fails the chain with the wired
                // create/modify message, which the error handler posts as-is.
                val device = deviceRepo.getWiredDeviceByIdsAndPlantIdSync(dwId, dmId) ?: throw Exception(
                    context.getString(R.string.error_generic_create_modify_wired)
                )
                // The edited record is reset to a toggle command with the standard wired name
                // before it is saved.
                device.func = ButtonFunctionType.Cmd_Toggle
                device.name = context.getString(R.string.command_wired)
                deviceRepo.updateWired(device)
                device.id_device_wired
            }
            .subscribe({ id ->
                deviceName = deviceRepo.getMeshDeviceByIdSync(dmId)?.name
                deviceSaved.postValue(id)
            },{ t->
                Timber.e(t)
                if(t !is UnknownHostException) {
                    errorMessage.postValue(t.localizedMessage)
                }
                // -1 is posted for every failure, so deviceSaved still emits even when
                // errorMessage stays silent for UnknownHostException.
                deviceSaved.postValue(-1)
            })
    }
}
