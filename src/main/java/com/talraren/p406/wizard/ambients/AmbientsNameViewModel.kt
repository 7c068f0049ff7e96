/*
 * Holds the ambient name being edited in the wizard and saves it on an io-thread Rx chain, either
 * inserting a new ambient or renaming an existing one. saveAmbient trims the name and collapses
 * its whitespace, rejects a name another ambient already has unless it equals initialName, writes
 * through AmbientRepository and, for a new child ambient, marks its parent as having children. The
 * isSaving flag and the kept Disposable stop overlapping saves, while visConfirm hides the confirm
 * control until the chain ends. Results reach the UI through ambientCreated and errorMessage;
 * instances come only from the nested factory because the constructor is private.
 */
package com.talraren.p406.wizard.ambients

import android.app.Application
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

class AmbientsNameViewModel private constructor(
  application: Application,
  ambientName: String,
  toolbarModel: ToolbarModel,
  progressModel: ProgressModel
) : WizardViewModel(application, toolbarModel, progressModel) {
  @JvmField
  var ambientName = MutableLiveData<String>()

  @JvmField
  val ambientRepo: AmbientRepository

  /**
   * Set when a save starts and cleared in the error callback, so a failed save can be tried again.
   */
  private var isSaving = false
  private var disposable: Disposable? = null
  @JvmField
  var visBlur = MutableLiveData<Boolean>()
  /**
   * Starts false; set to true after the whole chain succeeds and to false after any error.
   */
  var ambientCreated = MutableLiveData(false)

  @Inject
  lateinit var workManager: WorkManager
  /**
   * Name the ambient had when editing started; a name equal to it passes the duplicate check, so
   * keeping an unchanged name is not an error.
   */
  private var initialName: String? = null

  init {
    (application as TalrarenApplication).androidInjector().inject(this)
    visBlur.value = false
    this.ambientName.postValue(ambientName)
    ambientRepo = AmbientRepository(application)
  }

  override fun onCleared() {
    super.onCleared()
    // Disposing stops result delivery for a save still running when the ViewModel is cleared.
    disposable?.dispose()
  }

  fun saveAmbient(parentId: Long?, plantId: String, isCreateNewAmbient: Boolean, orgAmbientName: String?) {
    if (isSaving) {
      // save operation is already running don't bother starting another.
      return
    }
    isSaving = true
    visConfirm.postValue(false)
    // Drops any earlier subscription before it is replaced below.
    disposable?.dispose()
    // trim leading and trailing whitespace characters
    val saveSingle = Single.just(ambientName.value!!.trim { c -> c.code <= ' '.code })
        .subscribeOn(Schedulers.io())

        // collapse duplicate whitespace chars
        .map { it.replace("\\s+".toRegex(), " ") }

        // validate new ambient name
        .map {
          val application = getApplication<Application>()
          // Example: with initialName "Kitchen", saving "Kitchen" passes even though it exists,
          // while "Hall" fails when another ambient is already named "Hall"; the thrown message
          // becomes the error text.
          if (ambientRepo.getExistingAmbientByNameCaseSensitive(it) != null && initialName != it) {
            throw Exception(application.getString(R.string.error_generic_ambient_name_existed))
          }
          // Only the name travels on; the next step replaces plantId with ambientRepo.maxId.
          Pair(plantId, it)
        }
        .map { Pair(ambientRepo.maxId, it.second) }

        // insert a new ambient and return its parent id for updating the parent ambient,
        // or rename the existing ambient and return -1.
        .map {
          if (isCreateNewAmbient) {
            // The new ambient takes the current maximum id plus one, so with maxId 7 it is
            // inserted with id 8.
            val newAmbient = Ambient(it.first + 1L, plantId, it.second, parentId, false)

            ambientRepo.insert(newAmbient)

            // parentId may be null here. Null is returned as -1 so the next step skips the
            // parent update.
            parentId ?: -1L

          } else {
            // Renaming finds the ambient by its original name under parentId; parentId must be
            // non-null here or the !! throws and the error callback runs.
            val ambient = ambientRepo.getAmbientByName(orgAmbientName, parentId!!)
            ambient.name = it.second

            // update ambient to database
            ambientRepo.updateAndRunBackup(ambient)
            -1L
          }
        }

        .map {
          // Example: creating a child under parent 3 sends 3 here, so ambient 3 gets hasChildren =
          // true; a top-level create or a rename sends -1 and skips the update. The 1 or 0 result
          // is not read by the subscriber.
          if (it != null && it != -1L) {
            val parentAmbient = ambientRepo.getAmbientSync(it)
            parentAmbient.hasChildren = true
            ambientRepo.updateAndRunBackup(parentAmbient)
            1
          } else {
            0
          }
        }
        .doFinally { visConfirm.postValue(true) }

    // Subscribing starts the chain; doFinally shows the confirm control again after both success
    // and error.
    disposable = saveSingle
        .subscribe({
          ambientCreated.postValue(true)
        }, {
          Timber.e(it)
          // Unknown-host failures are only logged; every other error shows its localized message.
          if (it !is UnknownHostException) {
            errorMessage.postValue(it.localizedMessage)
          }
          ambientCreated.postValue(false)
          isSaving = false
        })
  }

  fun getInitialName(): String? {
    return initialName
  }

  fun setInitialName(initialName: String?) {
    this.initialName = initialName
  }

  /**
   * Required because the ViewModel constructor is private; every instance it creates gets the same
   * stored values, and the result is cast to T without checking modelClass.
   */
  class AmbientsNameViewModelFactory(
    private val application: Application,
    private val ambientName: String,
    private val toolbarModel: ToolbarModel,
    private val progressModel: ProgressModel
  ) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return AmbientsNameViewModel(
        application = application,
        ambientName = ambientName,
        toolbarModel = toolbarModel,
        progressModel = progressModel
      ) as T
    }
  }
}
