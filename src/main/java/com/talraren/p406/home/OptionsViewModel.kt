/*
 * Backs an options screen: on creation it injects its WorkManager, publishes the stored email and
 * an app version string, and starts watching WorkManager jobs tagged for plant switching.
 * switchPlant stores the new plant id in preferences at once and enqueues the switch worker with
 * the old and new ids plus auth settings, keeping the returned work id. triggerSwitchPlantError
 * reads the current plant id on an IO thread, looks that plant up and posts a colored warning
 * naming it. In this class isSwitching is only ever set to true.
 */
package com.talraren.p406.home

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.talraren.p406.BuildConfig
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.workers.SwitchPlantWorker
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class OptionsViewModel(application: Application, toolbarModel: ToolbarModel) :
    WizardViewModel(application, toolbarModel) {

    /**
     * Set by the androidInjector call in init; reading it before that call would throw, since it
     * is lateinit.
     */
    @Inject
    lateinit var workManager: WorkManager

    var appVersion: MutableLiveData<String> = MutableLiveData<String>()
    var userName: MutableLiveData<String> = MutableLiveData<String>()
    val isSwitching: MutableLiveData<Boolean> = MutableLiveData(false)
    var plantErrorMessage: MutableLiveData<SpannableString> =
        MutableLiveData<SpannableString>()
    private val plantRepo: PlantRepository

    /**
     * Holds every WorkInfo tagged SWITCH_PLANT_TAG, taken from WorkManager.getInstance rather than
     * from the injected workManager field.
     */
    internal var mSwitchPlantWorkInfo: LiveData<List<WorkInfo>>
    /**
     * Work id returned by the most recent switchPlant call; null until switchPlant has run.
     */
    var switchPlantWorkerUuid: UUID? = null

    /**
     * Kept so a later triggerSwitchPlantError call can cancel the lookup started by the one
     * before.
     */
    private var disposable: Disposable? = null

    init {
        val myApp = application as TalrarenApplication
        myApp.androidInjector().inject(this)

        plantRepo = PlantRepository(application)

        // postValue delivers the email to observers on the main thread later, so the value may not
        // be readable right after construction.
        userName.postValue(preferencesRepo.email)

        // "<app name> <version name> (<version code>)"
        appVersion.value = String.format(
            "%s %s (%s)",
            application.getString(R.string.app_name),
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE)

        mSwitchPlantWorkInfo =
            WorkManager.getInstance(application).getWorkInfosByTagLiveData(SwitchPlantWorker.SWITCH_PLANT_TAG)
    }

    fun switchPlant(newPlantId: String) {
        isSwitching.postValue(true)

        // The old id is read before the preference is overwritten, so the worker receives both the
        // previous plant and the new one.
        val oldPlantId = preferencesRepo.currentSelectedPlantUid
        // The preference changes before the work runs, so triggerSwitchPlantError, which reads
        // this value, names the new plant even if the switch fails.
        preferencesRepo.currentSelectedPlantUid = newPlantId

        switchPlantWorkerUuid = SwitchPlantWorker.switchPlant(
            workManager,
            oldPlantId,
            newPlantId,
            preferencesRepo.email,
            Constants.TOKEN_URL,
            preferencesRepo.authCode,
            preferencesRepo.sessionState,
            Constants.CLIENT_ID,
            Constants.REDIRECT_URI,
            Constants.GRANT_TYPE)
    }

    class Factory(private val application: Application,
                  private val toolbarModel: ToolbarModel) :
        ViewModelProvider.Factory {

        /**
         * Returns an OptionsViewModel whenever that class can be assigned to the requested one;
         * any other class makes it throw IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(OptionsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return OptionsViewModel(application, toolbarModel) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    fun triggerSwitchPlantError() {
        // Disposing first means only the latest lookup can post a message.
        disposable?.dispose()

        disposable = Flowable.just(preferencesRepo.currentSelectedPlantUid)
            .subscribeOn(Schedulers.io())
            .map { plantId -> plantRepo.getPlantFromIdSync(plantId)}
            .subscribe({ plant ->
                val myApp = getApplication<Application>() as TalrarenApplication
                // The error text and the plant's display name are joined with one space, so a
                // display name "North" gives the error text followed by " North".
                val warningMsg = String.format(
                    "%s %s", myApp.getString(R.string.error_switch_plant_message), plant.display_name)
                // This runs on the IO scheduler, so postValue is used instead of setting value on
                // a background thread.
                plantErrorMessage.postValue(
                    makeTextDoubleColored(
                        warningMsg,
                        arrayListOf(
                            myApp.getString(R.string.error_warning_label),
                            plant.display_name!!),
                        ContextCompat.getColor(myApp, R.color.nordicRed))
                )
            }, { e -> Timber.e(e) })
    }
}
