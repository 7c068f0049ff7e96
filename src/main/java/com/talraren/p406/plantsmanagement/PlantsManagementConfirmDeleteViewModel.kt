/*
 * Deletes one plant first through the backup API and then from the local repository, adjusts the
 * stored selected-plant id, and reports the outcome to a listener. A fragment builds it through
 * Factory, registers via setInteractions, then calls deletePlant; isLoading is true while the
 * chain runs. Work runs on the io scheduler and the result, whether any plants remain, is
 * delivered back on the main thread. onCleared disposes the pending chain and drops the listener
 * so no callback reaches a destroyed screen.
 */
package com.talraren.p406.plantsmanagement

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.api.BackupManagementApi
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import javax.inject.Inject

/**
 * View model for deleting a plant.
 *
 * @param application the android [Application] instance
 * @param toolbarModel  the model for the fragment toolbar
 * @param message the message text
 * @param plantId the id of the plant to delete
 */
class PlantsManagementConfirmDeleteViewModel(
        application: Application,
        toolbarModel: ToolbarModel,
        val message: String,
        val plantId: String
) : WizardViewModel(application, toolbarModel) {

    /**
     * Filled by the application's injector in init, so it is set before any other method can run.
     */
    @Inject
    lateinit var backupApi : BackupManagementApi

    private val plantRepo = PlantRepository(application)

    /**
     * Nullable so onCleared can release the listener; callbacks are skipped while it is unset.
     */
    private var interactions: PlantsManagementConfirmDeleteInteractions? = null
    private var disposable: Disposable? = null

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    init {
            (application as TalrarenApplication).androidInjector().inject(this)
    }

    /** Sets the reference to the interactions listener */
    fun setInteractions(interactions: PlantsManagementConfirmDeleteInteractions) {
        this.interactions = interactions
    }

    /**
     * Deletes the plant on the backend, then locally, and updates the selected plant.
     */
    fun deletePlant() {
        isLoading.value = true

        // Cancels any earlier request so a repeated tap leaves only one chain reporting back.
        disposable?.dispose()

        disposable = Single.just(this)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map {
                    // Synchronous request; it runs on the io thread chosen by the preceding
                    // observeOn.
                    backupApi.deletePlant(plantId).execute()
                }
                .map { response ->
                    if (response.isSuccessful) {
                        plantRepo.getPlantFromIdSync(plantId)
                    } else {
                        // Throwing sends the chain to the error callback, so an unsuccessful
                        // status such as 404 leaves the local plant untouched.
                        throw Exception("Delete request returned ${response.code()}")
                    }
                }
                .map {
                    plantRepo.delete(it)
                    val currentPlants = plantRepo.getPlantsSync()

                    // Compared before any selection change, since the stored id is updated below.
                    val isCurrentSelectedPlant = (it.id == currentSelectedPlantUid)

                    // Emits true when no plants remain, which later routes the completed screen to
                    // the main screen instead of plant management.
                    if (currentPlants == null || currentPlants.isEmpty()) {
                        preferencesRepo.removeCurrentSelectedPlantUid()
                        true
                    } else {
                        if (isCurrentSelectedPlant) {
                            // select the first remaining plant that is not the deleted one
                            preferencesRepo.currentSelectedPlantUid = currentPlants.firstOrNull { it.id != currentSelectedPlantUid }?.id
                        }
                        false
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                               // Both branches clear isLoading before notifying, so loading stops
                               // whichever way the chain ends.
                               isLoading.postValue(false)
                               interactions?.onDeleteSuccess(it)
                           }, {
                               isLoading.postValue(false)
                               // A failed host lookup only clears the loading flag; the listener
                               // hears nothing.
                               if (it !is UnknownHostException) {
                                   interactions?.onDeleteError()
                               }
                           })
    }

    override fun onCleared() {
        disposable?.dispose()
        interactions = null
        super.onCleared()
    }

    /** Factory for constructing [PlantsManagementConfirmDeleteViewModel] with parameters */
    class Factory(
            private val application: Application,
            private val toolbarModel: ToolbarModel,
            private val message: String,
            private val plantId: String
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model class can be built; any other request throws.
            if (modelClass.isAssignableFrom(PlantsManagementConfirmDeleteViewModel::class.java)) {
                return PlantsManagementConfirmDeleteViewModel(application, toolbarModel, message, plantId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
