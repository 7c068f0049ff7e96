/*
 * Backs a wizard screen that lists the sub-ambients of a parent ambient for the currently selected
 * plant. At construction it builds an underlined help message; populateAmbientList then loads the
 * sub-ambients on an IO thread, turns them into item view models and publishes them through
 * ambientList. Each load disposes the previous subscription, and onCleared disposes the last one.
 * The constructor is private, so instances come only from Factory via a ViewModelProvider.
 */
package com.talraren.p406.wizard.ambients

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
import com.talraren.p406.wizard.ambients.adapters.AmbientsListItemComparator
import com.talraren.p406.wizard.ambients.adapters.AmbientsListItemViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AmbientsListViewModel private constructor(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel,
    isFromHome: Boolean
) : WizardViewModel(application, toolbarModel, progressModel) {

    private val ambientRepo: AmbientRepository = AmbientRepository(application)
    /**
     * Receives the latest loaded items; if a load fails it receives an empty list instead of an
     * error.
     */
    var ambientList = MutableLiveData<List<AmbientsListItemViewModel>>()
    private var disposable: Disposable? = null
    var message: SpannableString?

    fun showTutorial(): MutableLiveData<Boolean> {
        // A fresh LiveData is built on each call and set synchronously from preferences, so an
        // observer sees the value as soon as it attaches.
        val showTutorial = MutableLiveData<Boolean>()
        showTutorial.value = preferencesRepo.showAmbientsTutorial()
        return showTutorial
    }

    init {
        // Only the leading message differs with isFromHome; in both cases the how-to-do-it text is
        // appended after a space, passed again as the second argument, and both colors are white.
        message = if (isFromHome){
            makeTextUnderlineBase(application.getString(R.string.ambients_edit_message) + " " + application.getString(R.string.how_to_do_it), application.getString(R.string.how_to_do_it),
                ContextCompat.getColor(application, R.color.white), ContextCompat.getColor(application, R.color.white))
        }else {
            makeTextUnderlineBase(application.getString(R.string.ambients_list_message) + " " + application.getString(R.string.how_to_do_it), application.getString(R.string.how_to_do_it),
                ContextCompat.getColor(application, R.color.white), ContextCompat.getColor(application, R.color.white))
        }
    }

    fun populateAmbientList(parentId: Long) {
        val application: Application = getApplication()

        // Disposing first stops an older, slower load from posting its list over the one requested
        // for a newer parent.
        disposable?.dispose()

        // Single.just(1) only starts the chain; because of subscribeOn, both map steps and their
        // synchronous repository queries run on the io scheduler.
        Single.just(1)
            .subscribeOn(Schedulers.io())
            .map { ambientRepo.getSubAmbientsSync(preferencesRepo.currentSelectedPlantUid, parentId) }
            .map { ambients ->
                val newAmbient = if (ambients.isEmpty())
                    // With no sub-ambients the add row reads as create-new; otherwise it gets the
                    // shorter add label.
                    application.getString(R.string.create_new_ambient_label)
                else
                    application.getString(R.string.add_label)
                val items: MutableList<AmbientsListItemViewModel> = ArrayList()
                // The add row goes first with id -1 and stays out of the sort, so three
                // sub-ambients give four items with the add row at index 0.
                items.add(
                    AmbientsListItemViewModel(
                        newAmbient,
                        -1,
                        parentId,
                        preferencesRepo.currentSelectedPlantUid,
                        ItemType.ADD_AMBIENT,
                        false
                    )
                )

                items.addAll(ambients
                    .map {
                        // Each ambient costs one extra count query, and it is flagged when that
                        // count is above zero; a null name or count throws here, which ends in the
                        // error handler's empty list.
                        AmbientsListItemViewModel(
                            it.name!!,
                            it.id_ambient,
                            parentId,
                            preferencesRepo.currentSelectedPlantUid,
                            ItemType.AMBIENT,
                            ambientRepo.getSubAmbientsCountSync(it.id_ambient)!!.toInt() > 0
                        )
                    }
                    .sortedWith(AmbientsListItemComparator)
                )
                items
            }.subscribe(
                { result -> ambientList.postValue(result) },
                { ambientList.postValue(ArrayList()) }
            ).also {
                disposable = it
            }
    }

    fun getAmbientsLiveData(idParent: Long): LiveData<List<Ambient>> {
        // Returns the repository's LiveData directly, with the parent id first and the plant uid
        // second.
        return ambientRepo.getAmbientsLiveData(
            idParent,
            preferencesRepo.getCurrentSelectedPlantUid()
        )
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
        private val isFromHome: Boolean
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts supertypes of AmbientsListViewModel; any other class
            // requested reaches the exception below.
            if (modelClass.isAssignableFrom(AmbientsListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AmbientsListViewModel(
                    application,
                    toolbarModel,
                    progressModel,
                    isFromHome
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
