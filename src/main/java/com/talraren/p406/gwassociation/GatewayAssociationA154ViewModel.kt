/*
 * Drives the gateway association progress step: it opens with the in-progress message, asks the
 * device link for an unauthenticated configuration document, and uploads a received document to
 * the cloud backup service. The UI learns of the outcome only through LiveData. Success sets
 * associationFinished and visConfirm, and failure sets errorMessage. At most one upload
 * subscription is held at a time.
 */
package com.talraren.p406.gwassociation

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.jsonmodel.BackupConfDoc
import com.talraren.p406.data.model.entities.Gateway
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.verifyplant.VerifyPlantProgressViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import javax.inject.Inject

class GatewayAssociationA154ViewModel(application: Application, toolbarModel: ToolbarModel, progressModel: ProgressModel) : VerifyPlantProgressViewModel(application, toolbarModel, progressModel, startAnimation = true, message = application.getString(R.string.gateway_association_inprogress_message)){

    private val gatewayRepository : GatewayRepository = GatewayRepository(application)

    @Inject
    internal lateinit var backupApi: BackupManagementApi

    val associationFinished: MutableLiveData<Boolean> = MutableLiveData(false)

    private var disposable: Disposable? = null

    /**
     * Fills the lateinit backupApi from the application's injector, so it must run before
     * sendConfDoc; any earlier access would throw.
     */
    init {
        ((application.applicationContext) as TalrarenApplication).androidInjector().inject(this)
    }

    fun getGateway(): LiveData<Gateway?> {

        return gatewayRepository.gatewayFromId
    }

    fun requestUnauthConfDoc(){
        visClose.postValue(true)
        executeGatt!!.confdocUnauthenticatedRequest()
    }

    fun sendConfDoc(confDoc: BackupConfDoc){
        // Dropping the previous subscription means only the latest document's upload can post
        // results.
        disposable?.dispose()
        val application = getApplication<Application>()
        disposable = Single.just(confDoc).subscribeOn(Schedulers.io())
            .map{
                // This is a blocking call, run on the io scheduler by subscribeOn. A null dUid
                // throws here and reaches the error handler just like an unsuccessful response.
                val response = backupApi.setAssociations(confDoc.dUid!!, confDoc).execute()
                if(!response.isSuccessful) {
                    throw Exception(application.getString(R.string.error_generic_cloud))
                }
            }
            .subscribe({
                associationFinished.postValue(true)
                visConfirm.postValue(true)
            },{
                // An UnknownHostException, as raised when the host cannot be resolved, posts no
                // error message.
                if(it !is UnknownHostException){
                    errorMessage.postValue(it.localizedMessage)
                }
            })
    }

    override fun onCleared() {
        // Disposing here stops a pending upload from posting to LiveData after the model is gone.
        disposable?.dispose()
        super.onCleared()
    }

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This check passes only for this class or one of its supertypes; any other requested
            // class throws.
            if (modelClass.isAssignableFrom(GatewayAssociationA154ViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return GatewayAssociationA154ViewModel(application, toolbarModel, progressModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
