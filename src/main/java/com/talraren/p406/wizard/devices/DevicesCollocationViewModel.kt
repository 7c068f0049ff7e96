/*
 * Backs the devices collocation step of the wizard: it builds a header message from the device
 * name, loads the ambients below a given parent for the current plant and exposes them as a list
 * of item view models. getAmbientsItems runs the repository reads on an io thread, updates
 * currentAmbient along the way, and posts the sorted list, or an empty list on error, to ambients.
 * Only the most recent load is kept, because each call disposes the previous subscription and
 * onCleared disposes the last one. Instances come only from Factory because the constructor is
 * private.
 */
package com.talraren.p406.wizard.devices

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.wizard.ambients.AmbientsComparator
import com.talraren.p406.wizard.devices.adapters.DevicesCollocationItemViewModel
import com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DevicesCollocationViewModel private constructor(
    application: Application, deviceName: String, toolbarModel: ToolbarModel, progressModel: ProgressModel
) :
    WizardViewModel(application, toolbarModel, progressModel) {
    @JvmField
    var message: SpannableString? = null

    private val ambientRepo = AmbientRepository(application)
    private var disposable: Disposable? = null

    var currentAmbient: DevicesCollocationItemViewModel? = null
    var ambientSelected: DevicesCollocationItemViewModel? = null
    @JvmField
    var ambients: MutableLiveData<List<DevicesCollocationItemViewModel>> = MutableLiveData()
    var adapterList: List<DevicesCollocationItemViewModel> = ArrayList()
    @JvmField
    var dialogViewModel: DeviceChooseSubambientViewModel? = null

    /**
     * Requires setDialogViewModel to have been called first; with a null dialogViewModel the !!
     * throws NullPointerException.
     */
    fun setVisDialog(visDialog: Boolean?) {
        dialogViewModel!!.setVisDialog(visDialog)
    }

    fun setDialogViewModel(dialogViewModel: DeviceChooseSubambientViewModel?) {
        this.dialogViewModel = dialogViewModel
    }

    init {
        // An empty deviceName selects the select-position text; any other value selects the
        // update-position text with the name appended after a space, and the name is passed as the
        // second argument to makeTextDoubleColored.
        if (message == null && deviceName == "") {
            message = makeTextDoubleColored(
                application.getString(R.string.devices_select_position_message),
                "",
                ContextCompat.getColor(application, R.color.white)
            )
        } else {
            message = makeTextDoubleColored(
                application.getString(R.string.devices_update_position_message) + " " + deviceName,
                deviceName,
                ContextCompat.getColor(application, R.color.white)
            )
        }
    }

    /**
     * Get ambients and set current ambient.
     */
    fun getAmbientsItems(idParent: Long?) {
        // Disposing the earlier load keeps a slower previous request from posting its list after a
        // newer one has been started.
        if (disposable != null) {
            disposable!!.dispose()
        }

        val ambientProcess = Single.just(idParent)
            .subscribeOn(Schedulers.io())
            .map { idParent ->
                val listAmbient: MutableList<Ambient> = ArrayList()
                // A missing or non-positive parent means the top level, so the plant's root
                // ambient is placed ahead of the sub-ambients; for a positive id only the children
                // are listed.
                if (idParent == null || idParent <= 0) {
                    listAmbient.add(
                        ambientRepo.getRootAmbientForPlant(preferencesRepo.getCurrentSelectedPlantUid())
                    )
                }

                val subAmbients: List<Ambient> =
                    ambientRepo.getSubAmbientsSync(preferencesRepo.getCurrentSelectedPlantUid(), idParent)
                // AmbientsComparator is applied afterwards; because sortedWith is stable, this
                // name order survives only among items the comparator ranks equal.
                listAmbient.addAll(subAmbients.sortedBy { it.name })

                // Runs on the io thread as a side effect of the map, so currentAmbient is updated
                // before the list is posted.
                setCurrentAmbient(idParent)

                ArrayList<DevicesCollocationItemViewModel>().apply {
                    listAmbient.forEach { ambient ->
                        this.add(
                            DevicesCollocationItemViewModel(
                                ambient.id_ambient,
                                ambient.id_plant,
                                ambient.name,
                                when {
                                    // The type is chosen in order: no parent gives PLANT,
                                    // otherwise hasChildren gives AMBIENT_WITH_CHILDREN, else
                                    // AMBIENT; for example a child ambient with hasChildren true
                                    // becomes AMBIENT_WITH_CHILDREN.
                                    ambient.id_parent == null -> ItemType.PLANT
                                    ambient.hasChildren -> ItemType.AMBIENT_WITH_CHILDREN
                                    else -> ItemType.AMBIENT
                                }
                            )
                        )
                    }
                }.sortedWith(AmbientsComparator)
            }
        // No observeOn is applied, so the callbacks run on the io thread and must use postValue
        // rather than setValue; an error posts an empty list instead of leaving the old value in
        // place.
        disposable = ambientProcess.subscribe(
            { result ->
                ambients.postValue(result)
            },
            { ambients.postValue(ArrayList<DevicesCollocationItemViewModel>()) }
        )
    }

    fun setCurrentAmbient(id_ambient: Long?) {
        val currentAmbient = ambientRepo.getAmbientSync(id_ambient)
        // When the repository finds no ambient for the id, currentAmbient keeps its previous
        // value.
        if (currentAmbient != null) {
            this.currentAmbient = DevicesCollocationItemViewModel(
                currentAmbient.id_ambient,
                currentAmbient.id_plant,
                currentAmbient.name,
                when {
                    currentAmbient.id_parent == null -> ItemType.PLANT
                    currentAmbient.hasChildren -> ItemType.AMBIENT_WITH_CHILDREN
                    else -> ItemType.AMBIENT
                }
            )
        }
    }

    fun getSubAmbientsCount(currentAmbientId: Long): LiveData<Int> {
        return ambientRepo.getSubAmbientsCount(currentAmbientId)
    }

    class Factory(
        private val application: Application,
        private val deviceName: String,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel
    ) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts DevicesCollocationViewModel or any supertype of it that is
            // requested, and the unchecked cast relies on that check.
            if (modelClass.isAssignableFrom(DevicesCollocationViewModel::class.java)) {
                return DevicesCollocationViewModel(application, deviceName, toolbarModel, progressModel) as T
            }
            throw (IllegalArgumentException("Unknown ViewModel class"))
        }
    }

    override fun onCleared() {
        // Stops a pending load so that it does not post to ambients after the view model has been
        // cleared.
        disposable?.dispose()
        super.onCleared()
    }
}
