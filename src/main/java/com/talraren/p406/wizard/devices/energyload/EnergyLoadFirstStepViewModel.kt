/*
 * Loads, on an IO thread, the mesh devices of the currently selected plant filtered by energy
 * application type, and posts the result to LiveData for this wizard step. Each query method runs
 * a one-shot Single that calls the repository synchronously and posts either a count or a presence
 * flag, and failures other than UnknownHostException go to errorMessage. Both methods share one
 * disposable, so starting either one cancels whatever the other still has in flight. onCleared
 * releases that disposable.
 */
package com.talraren.p406.wizard.devices.energyload

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException

class EnergyLoadFirstStepViewModel(
	application: Application,
	toolbarModel: ToolbarModel
) : WizardViewModel(application, toolbarModel) {
	private val deviceRepo: DeviceRepository
	val numEnergyLoad: MutableLiveData<Int> = MutableLiveData()
	val numConsumMeter: MutableLiveData<Boolean> = MutableLiveData()
	val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
	val isFirmwareToUpdate: MutableLiveData<Boolean> = MutableLiveData()

	private val idPlant: String

	private var disposable: Disposable? = null

	init {
		deviceRepo = DeviceRepository(application)
		val pref = PreferencesRepository(application)
		// The plant id is read once at construction, so a plant selected later is not picked up by
		// this instance.
		idPlant = pref.currentSelectedPlantUid
	}

	/**
	 * Posts the number of controlled-load energy devices of the current plant.
	 */
	fun getNumEnergyLoadDevices() {
		// Disposing first keeps only the latest request alive, so a result from an earlier call is
		// never posted.
		disposable?.dispose()

		disposable = Single.just(idPlant)
			.subscribeOn(Schedulers.io())
			.map {
				val listtypes = arrayListOf(
					ApplicationType.Energy_ControlledLoad
				)
				deviceRepo.getMeshDevicesByTypeSync(idPlant, listtypes)
			}
			.subscribe({ data ->
				numEnergyLoad.postValue(data.size)
			}, { throwable ->
				if (throwable !is UnknownHostException) {
					// UnknownHostException is dropped silently, so an unreachable host posts
					// nothing at all, not even to errorMessage.
					errorMessage.postValue(throwable.localizedMessage)
				}
			})
	}

	/***
	 * Posts whether a consumption meter is present: a load meter, or both a
	 * production and an exchange meter.
	 */
	fun geConsumptiontMeterDevices(){
		disposable?.dispose()

		disposable = Single.just(idPlant)
			.subscribeOn(Schedulers.io())
			.map {
				val listtypes = arrayListOf(
					ApplicationType.Energy_Load,
					ApplicationType.Energy_Production,
					ApplicationType.Energy_Exchange
				)
				deviceRepo.getMeshDevicesByTypeSync(idPlant, listtypes)
			}
			.subscribe({ data ->
				val loadList = data.filter { it.apptype==(ApplicationType.Energy_Load) }
				var isPresent = loadList.isNotEmpty()

				// Example: devices of types Production and Exchange with no Load give true, while
				// Production alone gives false.
				if(!isPresent){
					val prodList = data.filter { it.apptype==(ApplicationType.Energy_Production) }
					val exchList = data.filter { it.apptype==(ApplicationType.Energy_Exchange) }
					isPresent = prodList.isNotEmpty()&&exchList.isNotEmpty()
				}
				numConsumMeter.postValue(isPresent)

			}, { throwable ->
				if (throwable !is UnknownHostException) {
					errorMessage.postValue(throwable.localizedMessage)
				}
			})
	}

	override fun onCleared() {
		// Disposing here stops a still-running query once the view model is cleared.
		disposable?.dispose()
		super.onCleared()
	}

	class Factory(
		private var application: Application,
		private var toolbarModel: ToolbarModel
	) : ViewModelProvider.Factory {

		@Suppress("UNCHECKED_CAST")
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			// isAssignableFrom accepts a request for this class or any of its supertypes, and any
			// other class throws.
			if (modelClass.isAssignableFrom(EnergyLoadFirstStepViewModel::class.java)) {
				return EnergyLoadFirstStepViewModel(application, toolbarModel) as T
			}
			throw IllegalArgumentException("Unknown ViewModel class")
		}

	}
}
