/*
 * Builds the result screen of a radio command test. It turns the BlacklistGreen results passed in
 * at construction into a sorted list of device rows, and it marks the current plant as radio
 * verified or not. Callers create it through Factory and then call getMeshDevices, which reads
 * devices, mesh devices and ambients from the repositories on a computation thread. Output reaches
 * the view only through the devices and hasError LiveData, posted from that thread. The plant
 * record is saved before the device list is posted, and the configuration step update comes after.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.gatt.model.BlacklistGreen
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.DeviceGreen
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.wizard.devices.adapters.DevicesListGreenItemViewModel
import com.talraren.p406.wizard.generic.DeviceSignalLevel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * resultGreen is read only inside getMeshDevices, both to find each device's RSSI and to decide
 * whether the plant passes.
 */
class VerifyRadioCommandResultViewModel(
    application: Application, toolbarModel: ToolbarModel, progressModel: ProgressModel,
    private val resultGreen: Array<BlacklistGreen>
)
    : WizardViewModel(application, toolbarModel, progressModel)
{

    @Inject lateinit var workManager: WorkManager

    private lateinit var deviceRepo : DeviceRepository
    private lateinit var ambientRepo: AmbientRepository
    private var adapterList: ArrayList<DevicesListGreenItemViewModel> = ArrayList()
    val message : SpannableString
    /**
     * Starts false. It becomes true when any result has a missing or weak RSSI, or when the load
     * chain fails.
     */
    lateinit var hasError: MutableLiveData<Boolean>
    lateinit var devices : MutableLiveData<List<DevicesListGreenItemViewModel>>

    init
    {
        // iniziamo a caricare i dati, recuperando tramite la repo le informazioni necessarie
        deviceRepo = DeviceRepository(application)
        ambientRepo = AmbientRepository(application)

        // The full sentence and the what_is_happening phrase are passed separately, so the helper
        // can style that phrase within the sentence.
        message = makeTextUnderlineBase(
            application.getString(R.string.verify_plant_verify_commandi_radio_completed) +
                    " " + application.getString(R.string.what_is_happening),
            application.getString(R.string.what_is_happening),
            ContextCompat.getColor(application, R.color.white),
            ContextCompat.getColor(application, R.color.white)
        )

        // hasError is set to false before any load runs, so observers never see it empty.
        hasError = MutableLiveData()
        hasError.value = false

        // The lateinit declaration has no initializer, so nothing resets it after init.
        devices = MutableLiveData()
        (application as TalrarenApplication).androidInjector().inject(this)
    }

    /**
     * Copies the items into this view model's own list, so later changes to the caller's list are
     * not seen here.
     */
    fun setAdapterList(adapterList: List<DevicesListGreenItemViewModel>)
    {
        this.adapterList.clear()
        this.adapterList.addAll(adapterList)
    }

    private var disposable: Disposable? = null

    fun getMeshDevices()
    {
        // A second call cancels the load still running from the first, so two loads never post to
        // the same LiveData.
        if(disposable!=null)
            disposable!!.dispose()

        // Single.just(1) only starts the chain, and map ignores its value. There is subscribeOn
        // but no observeOn, so map and both subscribe callbacks run on a computation thread, which
        // is why every LiveData write uses postValue.
        disposable =
            Single.just(1)
            .subscribeOn(Schedulers.computation())
            .map {
                // The cast throws if the repository returns another List type, and the error
                // callback then reports it.
                val responseDevices = deviceRepo.getGreenDevicesSync() as ArrayList<DeviceGreen>
                val resultList: ArrayList<DevicesListGreenItemViewModel> = arrayListOf()

                // a questo punto possiamo iniziare a fare o specifiche operazioni per popolare il listbox desiderato
                responseDevices.forEach {
                    // troviamo la corrispondente
                    val green = resultGreen.firstOrNull { resp ->
                        resp.id == it.id_device_green.toString()
                    }
                    // Each device takes the first result whose string id equals its
                    // id_device_green. With no match, fromRssi gets null. getAmbientNameForDevice
                    // can throw here, which stops the whole list.
                    val ambientName = getAmbientNameForDevice(it.id_device_mesh)
                    resultList.add(
                        DevicesListGreenItemViewModel(
                            it.name ?: "",
                            it.id, ItemType.DEVICE_MESH, ApplicationType.Light_Switch, ambientName,
                            DeviceSignalLevel.fromRssi(green?.rssi), ambientName
                        )
                    )
                }

                // Sorting by ambient name makes rows of one room adjacent. For example, Kitchen,
                // Bath, Kitchen becomes Bath, Kitchen, Kitchen, and each row's header is its own
                // ambient name.
                val sorted = resultList.sortedBy { dev -> dev.ambientName }
                // ora ad ogni elemento assegnamo l'header
                sorted.forEach { dev ->
                    dev.header = dev.ambientName
                }

                // possiamo modificare anche il flag di radio verificato del plant
                // in base ai dati che risultano
                val plantCurrent = plantRepository.getPlantFromIdSync(preferencesRepo.currentSelectedPlantUid)

                // controlliamo se c'è qualche dispositivo con problemi sul segnale radio
                val alertRadio = resultGreen.any {
                    // One device with a null rssi, or at or below the LOW level, marks the whole
                    // plant as not radio verified.
                    it.rssi == null || DeviceSignalLevel.fromRssi(it.rssi).dbm <= DeviceSignalLevel.LOW.dbm
                }

                // With an empty resultGreen, any returns false, so the plant is marked verified
                // and hasError is false.
                plantCurrent.radioVerified = !alertRadio
                hasError.postValue(plantCurrent.radioVerified != true)

                // The plant is saved inside map, before the list is posted, so a failure here
                // sends the error path and no list is posted.
                plantRepository.update(plantCurrent)

                return@map sorted
            }.subscribe( {
                // Both callbacks below are empty, so the outcome of the step update changes
                // neither devices nor hasError.
                this.devices.postValue(it)

                // aggiorniamo lo step del test radio eseguito
                upgradeConfigurationStep(Step.TEST_RADIO_ESEGUITO, true, false, false, object: ConfigStepUpdated {
                    override fun onUpdateFinished() { }
                    override fun onUpdateError() { }
                })
            }, { error ->
                Timber.e(error)
                // Any exception from the repositories or the casts ends here, and the devices list
                // is not posted.
                hasError.postValue(true)
            })
    }

    /** Ritorna il nome della stanza del dispositivo mesh indicato */
    private fun getAmbientNameForDevice(idMesh : Long): String {
        val source = deviceRepo.getMeshDeviceByIdSync(idMesh)
        val ambient = ambientRepo.getAmbientSync(source?.id_ambient)
        Timber.d("*------ ambient name: ${ambient.name}")
        // The double-bang throws when the ambient has no name, which fails the whole load.
        return ambient.name!!
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a load still running when the view model is destroyed.
        disposable?.dispose()
    }

    // FACTORY
    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel,
        private val progressModel: ProgressModel,
        private val resultGreen: Array<BlacklistGreen>
    )
        : ViewModelProvider.Factory
    {
        // Returns a new view model carrying the constructor values for any requested class this
        // one can be assigned to. Any other class throws.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(VerifyRadioCommandResultViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return VerifyRadioCommandResultViewModel(application, toolbarModel, progressModel, resultGreen) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
