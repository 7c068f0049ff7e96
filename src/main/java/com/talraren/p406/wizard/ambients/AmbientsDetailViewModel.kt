/*
 * Backs the wizard's ambient detail screen: it watches the current ambient, builds a list of
 * action rows followed by sorted sub-ambient rows, decides whether the ambient may be deleted,
 * composes a header message and deletes the ambient. One Rx subscription at a time is kept in
 * disposable, so starting populateAmbientList or deleteAmbient cancels whatever the other started.
 * hasDevicesInside is written by populateAmbientList and read by canBeDeleted, so the device check
 * counts only after a list load has finished. canBeDeleted, updateMessage and deleteAmbient read
 * ldCurrentAmbient.value and so depend on that LiveData already holding an ambient.
 */
package com.talraren.p406.wizard.ambients

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.ambients.adapters.AmbientsDetailItemViewModel
import com.talraren.p406.wizard.generic.IOperationCallback
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The constructor is private, so instances come only from Factory; level decides whether the add
 * row appears in the list.
 */
class AmbientsDetailViewModel private constructor(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    val ambientId: Long?,
    private val level: Int
) : WizardViewModel(application, toolbarModel, progressModel) {
    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
        private val ambientId: Long?,
        private val level: Int
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that this one cannot be assigned to falls through to the
            // exception below.
            if (modelClass.isAssignableFrom(AmbientsDetailViewModel::class.java)) {
                return AmbientsDetailViewModel(
                    application = application,
                    toolbarModel = toolbarModel,
                    progressModel = progressModel,
                    ambientId = ambientId,
                    level = level
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Disposed in onCleared so a pending load or delete stops reporting once the ViewModel is
     * gone.
     */
    private var disposable: Disposable? = null
    /**
     * Set on the io thread while a list loads and stays false until the first load gets that far.
     */
    internal var hasDevicesInside = false
    private var parentAmbient: Ambient? = null
    @JvmField
    var message = MutableLiveData<SpannableString>()
    @JvmField
    var visDeleteDialog = MutableLiveData<Boolean>()
    @JvmField
    var visBlur = MutableLiveData<Boolean>()
    var ambientList = SingleLiveEvent<ArrayList<AmbientsDetailItemViewModel>>() //ambienti visualizzati
    private var ambientRepo: AmbientRepository = AmbientRepository(application)
    private var deviceRepo: DeviceRepository = DeviceRepository(application)
    /**
     * Built once at construction from ambientId, which may be null.
     */
    var ldCurrentAmbient:LiveData<Ambient> = ambientRepo.getAmbient(ambientId)

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun populateAmbientList(parentId: Long) {
        // Cancelling the earlier load keeps a slower, older query from posting over a newer one.
        disposable?.dispose()

        // The value 1 only starts the chain on the io scheduler; every step ignores it.
        val ambientsList = Single.just(1).subscribeOn(Schedulers.io())
            .map<List<Ambient>> {
                ambientRepo.getSubAmbientsSync(
                        preferencesRepo.currentSelectedPlantUid,
                        parentId
                )
            }
            .map<List<Ambient>> { ambs ->
                hasDevicesInside = deviceRepo
                        .getDevicesMeshByAmbient(preferencesRepo.currentSelectedPlantUid, parentId).isNotEmpty()
                // The list passes through unchanged; this step exists only to record whether
                // parentId holds mesh devices.
                ambs
            }
            .map { ambients ->
                val application = getApplication<Application>()
                // Action rows are not ambients, so they carry -1 ids and an empty plant uid.
                val addModel = AmbientsDetailItemViewModel(
                    application.getString(R.string.ambients_add_sub_ambient_button),
                    -1,
                    -1,
                    "",
                    ItemType.ADD_AMBIENT,
                    isEnabled = true,
                    isHasChildren = false
                )

                val editModel = AmbientsDetailItemViewModel(
                    application.getString(R.string.update),
                    -1,
                    -1,
                    "",
                    ItemType.UPDATE,
                    isEnabled = true,
                    isHasChildren = false
                )
                val deleteModel = AmbientsDetailItemViewModel(
                    application.getString(R.string.delete), -1, -1, "", ItemType.DELETE, true, false
                )

                val ambientsViewModels = ArrayList<AmbientsDetailItemViewModel>(ambients.map {
                    // A null name or a null sub-ambient count makes the !! throw, which ends the
                    // Single in the error handler: the error is logged and no list is posted.
                    AmbientsDetailItemViewModel(
                        it.name!!,
                        it.id_ambient,
                        parentId,
                        preferencesRepo.currentSelectedPlantUid,
                        ItemType.AMBIENT,
                        true,
                        ambientRepo.getSubAmbientsCountSync(it.id_ambient)!! > 0
                    )
                })

                val list = arrayListOf(addModel, editModel, deleteModel)
                // Example: at level 1 the list starts add, update, delete; at level 2 removeAt(0)
                // drops the add row, leaving update and delete before the ambients.
                if (level > 1) {
                    list.removeAt(0)
                }
                list.addAll(ambientsViewModels.sortedWith(AmbientsComparator))

                list
            }

        // postValue is used because results arrive on an io thread.
        disposable = ambientsList.subscribe({ t ->
            ambientList.postValue(t)
        }, { Timber.e(it) })
    }

    /**
     * Hands back the repository's LiveData for the given parent in the selected plant, with no
     * extra mapping.
     */
    fun getAmbientListLiveData(idParent: Long): LiveData<List<Ambient>> {
        val ambientsLiveData =  ambientRepo.getAmbientsLiveData(
            idParent,
            preferencesRepo.currentSelectedPlantUid
        )
        return ambientsLiveData
    }

    fun canBeDeleted(function: (Boolean) -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            val ambientsSync = ambientRepo.getAllPlantAmbientsSync(preferencesRepo.currentSelectedPlantUid)
            // An ambient has children when any plant ambient names it as parent; a null result
            // from the repository counts as no children.
            val hasChildren = ambientsSync?.any { it.id_parent == ldCurrentAmbient.value?.id_ambient } ?: false
            // The callback runs on the main thread, so it may touch views.
            withContext(Dispatchers.Main){
                function(!hasChildren && !hasDevicesInside)
            }
        }
    }

    fun updateMessage(ambientName: String?,  isFromHome: Boolean) {
        viewModelScope.launch(Dispatchers.IO){
            // Needs ldCurrentAmbient to already hold a value. Without a stored parent, no
            // first-configuration message is posted.
            parentAmbient = ambientRepo.getAmbientSync(ldCurrentAmbient.value!!.id_parent)
            if (parentAmbient == null && !isFromHome) return@launch
            val app = getApplication<TalrarenApplication>()
            // Not from home: the first-configuration text plus the parent name. From home with a
            // parent: the sub-ambient wording and parent name are added only when id_parent is not
            // 0. From home without a parent: just the detail text and ambientName.
            val msg = if (!isFromHome) {
                "${app.getString(R.string.ambient_detail_first_configuration_message)}${parentAmbient?.name}"
            } else if (parentAmbient != null) {
                if (ldCurrentAmbient.value!!.id_parent != 0L) {
                    app.getString(R.string.ambients_detail_message) +
                            ambientName +
                            " " +
                            app.getString(R.string.ambients_sub_detail_message) +
                            " " +
                            parentAmbient!!.name
                } else {
                    app.getString(R.string.ambients_detail_message) +
                            ambientName
                }
            } else {
                String.format("%s%s", app.getString(R.string.ambients_detail_message), ambientName)
            }

            val text = makeTextDoubleColored(msg, "", ContextCompat.getColor(getApplication(), R.color.white))
            // postValue because this coroutine runs on Dispatchers.IO.
            message.postValue(text)
        }

    }

    fun deleteAmbient(successCallback: IOperationCallback) {
        // With no loaded ambient the call returns without invoking either callback.
        if (ldCurrentAmbient.value == null) return

        disposable?.dispose()

        // Without observeOn, success and failure are called on the computation thread, not on the
        // main thread.
        disposable = Single.just(1)
            .subscribeOn(Schedulers.computation())
            .map {
                ambientRepo.delete(ldCurrentAmbient.value)
                it
            }
            .subscribe(
                { successCallback.success() },
                {
                    Timber.e(it)
                    successCallback.failure()
                }
            )
    }

    fun closeDeleteDialog() {
        // Assigning value directly requires the main thread.
        visDeleteDialog.value = false
    }
}
