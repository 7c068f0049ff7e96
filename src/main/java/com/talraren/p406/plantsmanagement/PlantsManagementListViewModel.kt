/*
 * A view model that loads the user's plants and turns them into list rows for a management screen.
 * It exposes a loading flag, the rows and a dialog flag as LiveData. loadPlantList marks loading,
 * runs loadPlants on the IO dispatcher and then calls createItems. createItems reads the
 * repository, keeps plants with names, flags the currently selected one and publishes the rows on
 * the main thread. A failed load clears loading and raises the dialog flag unless the failure is
 * an UnknownHostException.
 */
package com.talraren.p406.plantsmanagement

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.home.PlantsListViewModel
import com.talraren.p406.plantsmanagement.adapters.PlantsManagementListItemModel
import com.talraren.p406.wizard.generic.ToolbarModel
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class PlantsManagementListViewModel(
    application: Application,
    toolbarModel: ToolbarModel
) : PlantsListViewModel(application, toolbarModel, false, false, true) {

    var plantId: MutableLiveData<String?> = MutableLiveData("")
    var plantName: MutableLiveData<String?> = MutableLiveData("")
    /**
     * Set true only by a failed load in loadPlantList and never reset in this class.
     */
    var isDialogRequired: MutableLiveData<Boolean> = MutableLiveData(false)

    private val plantRepo: PlantRepository = PlantRepository(application)

    private val _isLoading = MutableLiveData(false)

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _plantsItems = MutableLiveData<List<PlantsManagementListItemModel>>()

    val plantsItems: LiveData<List<PlantsManagementListItemModel>>
        get() = _plantsItems

    /**
     * Requires the application to be a TalrarenApplication, otherwise the cast throws
     * ClassCastException.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this)
    }

    override fun loadPlantList() {
        // Uses setValue, so loadPlantList must be called on the main thread.
        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // runBlocking makes loadPlants finish before createItems reads the repository.
                runBlocking {
                    loadPlants()
                }
                createItems()
                // LiveData setValue throws off the main thread, so this switches dispatcher.
                withContext(Dispatchers.Main) {
                    _isLoading.value = false
                }
            } catch (e: Exception) {
                // postValue is used because the catch block runs on the IO thread.
                _isLoading.postValue(false)
                if (e !is UnknownHostException) {
                    isDialogRequired.postValue(true)
                }
            }
        }
    }

    private fun createItems() {
        viewModelScope.launch(Dispatchers.IO) {
            val plants = plantRepo.getPlantsSync()
            val items = mutableListOf<PlantsManagementListItemModel>()
            // Null and empty names are dropped, so the let below always runs; for example, names
            // "Home", "" and null give one row.
            plants.filter { it.display_name?.isNotEmpty() == true }.forEach { plant ->
                plant.display_name?.let {
                    items.add(
                        PlantsManagementListItemModel(
                            plant.id,
                            it,
                            plant.id == preferencesRepo.currentSelectedPlantUid
                        )
                    )
                }
            }
            withContext(Dispatchers.Main) {
                // isEmpty and the rows are updated together on the main thread.
                isEmpty.value = items.isEmpty()
                _plantsItems.value = items
            }
        }
    }

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel
    ) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts supertypes such as ViewModel itself.
            if (modelClass.isAssignableFrom(PlantsManagementListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PlantsManagementListViewModel(
                    application,
                    toolbarModel
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }
}
