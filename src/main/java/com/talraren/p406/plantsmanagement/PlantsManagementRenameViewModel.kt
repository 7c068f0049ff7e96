/*
 * Holds the rename screen's state and performs the rename. renamePlant first validates the edited
 * name. Then, on an io thread, it loads the plant, rejects a name already used by a stored plant
 * and sends a PlantDto to the backup API. Once the server accepts, it saves the new name locally
 * and calls onRenameSuccess. Failures go to errorMessage, except unresolved hosts, which are only
 * logged. The API and the profile repository are injected in init.
 */
package com.talraren.p406.plantsmanagement

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.cloud.model.PlantDto
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.data.repository.ProfileRepository
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

class PlantsManagementRenameViewModel(val app: Application, toolbarModel: ToolbarModel, private val plantId: String, private val plantName: String) : WizardViewModel(app, toolbarModel) {
    @Inject lateinit var backupApi: BackupManagementApi
    @Inject internal lateinit var profileRepository: ProfileRepository
    private var interactions: PlantsManagementRenameInteractions? = null
    private var disposable: Disposable? = null
    private val plantRepo = PlantRepository(app)
    /**
     * Starts with the current name; renamePlant reads whatever it holds when confirm is pressed.
     */
    val plantNameLabel = MutableLiveData<String>().apply { value = plantName }
    val isLoading = MutableLiveData<Boolean>()
    val visBlur = MutableLiveData<Boolean>()

    init { (app as TalrarenApplication).androidInjector().inject(this) }

    fun setInteractions(interactions: PlantsManagementRenameInteractions) {
        this.interactions = interactions
    }

    fun renamePlant() {
        val plantNameString = plantNameLabel.value
        // A null or empty name shows the hint string and sends nothing.
        if (plantNameString.isNullOrEmpty()) {
            errorMessage.postValue(app.getString(R.string.plant_name_hint))
            return
        }else {
            errorMessage.postValue(null)
        }
        isLoading.value = true
        // Drops the callbacks of any earlier attempt, so only the latest attempt reports a result.
        disposable?.dispose()
        // subscribeOn moves the database reads and the blocking API call onto an io thread. There
        // is no observeOn, so the callbacks run there too, which is why postValue is used below.
        disposable = Single.just(this)
            .subscribeOn(Schedulers.io())
            .map { plantRepo.getPlantFromIdSync(plantId) }
            .map {
                val newName = plantNameLabel.value

                //Se il nome esiste già fornisco un messaggio specifico altrimenti genero un'eccezione con messaggio generico
                val listIdDisplayNames = plantRepo.getPlantsSync()
                    .map { it.display_name }
                // This is an exact string match against every stored plant, this one included, so
                // renaming a plant called Basil to Basil fails with the name-exists error.
                if(listIdDisplayNames.contains(newName)){
                    throw Exception(app.getString(R.string.error_name_existed))
                }

                val plantDto = PlantDto().apply {
                    plantuid = it.id
                    plantdisplayname = newName
                    plantSecret = it.secret
                }
                val profile = profileRepository.profile
                // execute blocks until the server answers; a non-success code such as 404 becomes
                // the exception "Plant rename returned 404".
                val response = (if (Profile.isJustAdmin(profile)) backupApi.renamePlantAdmin(it.id, true, plantDto) else backupApi.renamePlant(it.id, true, plantDto)).execute()
                if (!response.isSuccessful) {
                    throw Exception("Plant rename returned ${response.code()}")
                }
                // The local entity changes only after the server has accepted, and it is saved in
                // the success callback.
                it.display_name = newName
                it
            }.subscribe({ plant ->
                plantRepo.update(plant)
                isLoading.postValue(false)
                errorMessage.postValue("")
                interactions?.onRenameSuccess()
            }, { e ->
                Timber.e(e)
                isLoading.postValue(false)
                if (e !is UnknownHostException) {
                    errorMessage.postValue(e.localizedMessage)
                }
            })
    }

    override fun onCleared() {
        disposable?.dispose()
        interactions = null
        super.onCleared()
    }

    class Factory(private val application: Application, private val toolbarModel: ToolbarModel, private val plantId: String, private val plantName: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(PlantsManagementRenameViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return PlantsManagementRenameViewModel(application, toolbarModel, plantId, plantName) as T
        }
    }
}
