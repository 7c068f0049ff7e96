/*
 * Holds the state for the gauge diverter type wizard screen: a prebuilt message text, and which
 * gauge applications can still be configured. checkGaugeConfiguration reads the mesh devices on an
 * IO thread and derives one GaugeConfigStatus from them. It posts three per-type enabled flags and
 * then the status itself, and marks loading as done on the main thread. canBeConfiguredWith
 * answers later queries from the last delivered status, and onCleared disposes any subscription
 * still running.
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
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.GaugeConfigStatus
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DevicesGaugeDiverterTypeViewModel(
    application: Application,
    toolbarModel: ToolbarModel,
    progressModel: ProgressModel
) : WizardViewModel(application, toolbarModel, progressModel) {

  private var disposable: Disposable? = null
  private val deviceRepository: DeviceRepository = DeviceRepository(application)

  private val gaugeConfigLoaded = MutableLiveData<Boolean>(false)
  val consumptionGaugeEnabled = MutableLiveData<Boolean>(false)
  val productionGaugeEnabled = MutableLiveData<Boolean>(false)
  val exchangeGaugeEnabled = MutableLiveData<Boolean>(false)
  val gaugeConfig = SingleLiveEvent<GaugeConfigStatus>()
  /**
   * Built once in init. The screen message, a space and the what-does-it-mean text are joined, and
   * that last text is also passed on its own to the inherited helper, with two colours that are
   * both white.
   */
  var message: SpannableString

  init {
    message = makeTextUnderlineBase(
        application.getString(R.string.devices_gauge_diverter_type_message)
            + " "
            + application.getString(R.string.what_does_it_mean),
        application.getString(R.string.what_does_it_mean),
        ContextCompat.getColor(application, R.color.white),
        ContextCompat.getColor(application, R.color.white),
    )
  }

  fun checkGaugeConfiguration() {
    // Cancels an earlier read's subscription before a new one is started.
    disposable?.let { it.dispose() }
    disposable = Single.just<Int>(1)
        .subscribeOn(Schedulers.io())
        .map {
          // Runs on the IO scheduler. postValue is required here because setValue may only be
          // called on the main thread.
          val deviceGaugeConfigStatus = DeviceRepository.getGaugeConfigurationStatus(deviceRepository.getMeshDevicesSync())
          consumptionGaugeEnabled.postValue(GaugeConfigStatus.canBeConfiguredWith(deviceGaugeConfigStatus,
              ApplicationType.Energy_Load))
          exchangeGaugeEnabled.postValue(GaugeConfigStatus.canBeConfiguredWith(deviceGaugeConfigStatus,
              ApplicationType.Energy_Exchange))
          productionGaugeEnabled.postValue(GaugeConfigStatus.canBeConfiguredWith(deviceGaugeConfigStatus,
              ApplicationType.Energy_Production))
          // The map's result is Unit, so only its side effects matter. The status is posted after
          // the three flags.
          gaugeConfig.postValue(deviceGaugeConfigStatus)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // Reached only when the map finished without throwing. On error, gaugeConfigLoaded stays
          // false.
          gaugeConfigLoaded.postValue(true)
        }, {
          // The read failed; the enabled flags keep their current values.
        })
  }

  override fun onCleared() {
    disposable?.dispose()
    super.onCleared()
  }

  fun canBeConfiguredWith(applicationType: ApplicationType): Boolean {
    // Reads the value gaugeConfig currently holds. It returns false until the status posted by
    // checkGaugeConfiguration has been delivered.
    gaugeConfig.value ?.let {
      return GaugeConfigStatus.canBeConfiguredWith(it, applicationType)
    }

    return false
  }

  /**
   * Exposes the flag as read-only LiveData, so only this class can change it.
   */
  fun isGaugeConfigLoaded(): LiveData<Boolean> {
    return gaugeConfigLoaded
  }

  class Factory(
      private val application: Application,
      private val toolbarModel: ToolbarModel,
      private val progressModel: ProgressModel
  ) : ViewModelProvider.Factory {
    /**
     * Returns a new instance when the requested class is DevicesGaugeDiverterTypeViewModel or one
     * of its supertypes. Any other class is rejected with IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      if (modelClass.isAssignableFrom(DevicesGaugeDiverterTypeViewModel::class.java)) {
        @Suppress("UNCHECKED_CAST")
        return DevicesGaugeDiverterTypeViewModel(application, toolbarModel, progressModel) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }
}
