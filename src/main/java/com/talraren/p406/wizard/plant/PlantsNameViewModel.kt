/*
 * Backs a wizard step that checks whether a new plant name is free. checkPlantByName hides the
 * confirm control, shows loading, then queries the repository on an IO coroutine. A free name is
 * posted to isValidName, while a taken one goes through showErrorMessage, which restores the
 * controls on the main thread. The private constructor means instances come from Factory, which
 * carries the initial name and loading flag.
 */
package com.talraren.p406.wizard.plant

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.GatewayNrfMeshRepository
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.cloud.JSON
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.MeshManagerApi
import timber.log.Timber

class PlantsNameViewModel private constructor(application: Application, plantName:String, visBlur: Boolean, toolbarModel: ToolbarModel): WizardViewModel(application,toolbarModel) {
    class Factory(private val application: Application, private val plantName: String, private val visBlur: Boolean, private val toolbarModel: ToolbarModel)
        : ViewModelProvider.Factory {
        /**
         * Any class this ViewModel cannot be assigned to ends in IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PlantsNameViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PlantsNameViewModel(application,plantName,visBlur,toolbarModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    @Inject lateinit var backupApi: BackupManagementApi
    @Inject lateinit var meshManagerApi: MeshManagerApi
    @Inject lateinit var nrfMeshRepository: NrfMeshRepository
    @Inject lateinit var gwNrfMeshRepository: GatewayNrfMeshRepository
    @Inject lateinit var workManager: WorkManager
    @Inject internal lateinit var json: JSON

    private var plantId: String? = null
    private var disposable: Disposable? = null
    private val isValidName = MutableLiveData<String>()

    @JvmField var plantName = MutableLiveData<String>()
    @JvmField var isLoading = MutableLiveData<Boolean>()
    @JvmField var visBlur = MutableLiveData<Boolean>()

    @JvmField var savedPlant = MutableLiveData<Pair<Plant,Long>>()

    fun isValidName(): MutableLiveData<String> {
        return isValidName
    }

    /**
     * The synchronous value setters mean this must be called on the main thread.
     */
    fun checkPlantByName(plantName:String){
        visConfirm.value = false
        isLoading.value = true
        val application = getApplication<Application>()
        viewModelScope.launch(Dispatchers.IO) {
            Timber.d("CHECK PLANT BY NAME INIT")
            // The blocking lookup runs on Dispatchers.IO, keeping the database work off the main
            // thread.
            val plant = plantRepo.getPlantFromNameSync(plantName)
            // A name that already exists stops the coroutine here, so isValidName only ever
            // receives names free at check time.
            if (plant != null) {
                showErrorMessage(application.getString(R.string.error_name_existed))
                return@launch
            }
            // postValue is needed because this runs off the main thread; isLoading is left true on
            // this path.
            isValidName().postValue(plantName)
            Timber.d("CHECK PLANT BY NAME DONE")
        }
    }

    fun showErrorMessage(errMessage:String){
        // The IO coroutine calls this, so it hops to Main before using the value setters.
        viewModelScope.launch(Dispatchers.Main) {
            isLoading.value = false
            errorMessage.value = errMessage
            visConfirm.value = true
        }
    }

    init {
        (application as TalrarenApplication).androidInjector().inject(this)
        this.plantName.postValue(plantName)
        // The initial loading state comes from the visBlur argument.
        this.isLoading.postValue(visBlur)
    }

    private val plantRepo: PlantRepository = PlantRepository(application.applicationContext)

    override fun onCleared() {
        super.onCleared()
        // Coroutines in viewModelScope are cancelled by the framework; only the Rx subscription
        // needs releasing here.
        disposable?.dispose()
    }
}
