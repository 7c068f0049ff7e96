/*
 * Holds the LiveData that a firmware-update progress screen binds to, seeded from constructor
 * values. The init block posts the initial progress, percent text, maximum, subtitle and subtitle
 * visibility. It then wires MediatorLiveData sources so that later progress changes rewrite the
 * percent text and subtitle changes recompute the subtitle's visibility.
 */
package com.talraren.p406.wizard.devices.energyload

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class EnergyLoadUpdateFwViewModel(
	application: Application,
	toolbarModel: ToolbarModel,
	progressModel: ProgressModel,
	progress: Int,
	maxProgress: Int,
	message: String,
	subTxt: String
)
	: WizardViewModel(application, toolbarModel, progressModel) {

	val isLoading = MutableLiveData(true)

	@JvmField
	var txtProgress = MediatorLiveData<String>()
	@JvmField
	var progress = MutableLiveData<Int>()
	@JvmField
	var maxProgress = MutableLiveData<Int>()
	var subTxt = MutableLiveData<String>()
	var visSubtxt = MediatorLiveData<Boolean>()
	var visBlur = MediatorLiveData<Boolean>()

	init {
		this.progress.postValue(progress)
		this.txtProgress.postValue("$progress%")
		this.maxProgress.postValue(maxProgress)
		this.subTxt.postValue(subTxt)
		// A null or empty subtitle sets visibility to false.
		this.visSubtxt.postValue(!TextUtils.isEmpty(subTxt))

		// Example: posting 40 to progress makes txtProgress post "40%".
		txtProgress.addSource(this.progress) { p -> txtProgress.postValue("$p%") }
		visSubtxt.addSource(this.subTxt) { s -> visSubtxt.postValue(!TextUtils.isEmpty(s)) }
	}
}
