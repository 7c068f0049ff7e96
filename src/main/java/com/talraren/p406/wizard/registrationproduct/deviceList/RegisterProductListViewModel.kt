/*
 * Loads the current plant's mesh devices on an IO coroutine, gives each the uppercased name of its
 * matching ambient, and publishes two results: the raw products and a sorted, grouped list for the
 * adapter. The plant id is read once, when the view model is built. The grouped list puts one
 * ADD_DEVICE header item before the first device of each ambient name, so it depends on the sort
 * placing equal ambient names next to each other. Any exception in the coroutine is caught and its
 * message is posted to errorMessage.
 */
package com.talraren.p406.wizard.registrationproduct.deviceList

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.OutProduct
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.devices.adapters.DevicesItemAmbientNameComparator
import com.talraren.p406.wizard.devices.adapters.DevicesItemDeviceNameComparator
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class RegisterProductListViewModel(application: Application, progressModel: ProgressModel) :
    WizardViewModel(application, progressModel) {

    val deviceRepo = DeviceRepository(application)
    private val ambientRepo = AmbientRepository(application)

    var adapterList: MutableList<DevicesListItemViewModel> = arrayListOf()

    /**
     * Receives the grouped list, header items included, posted from the IO thread once loading
     * finishes.
     */
    var devicesFromRegister =
        SingleLiveEvent<MutableList<DevicesListItemViewModel>>()

    /**
     * Receives the products that passed the udid filter, in repository order, wrapped in an
     * OutProduct.
     */
    var outProductLiveData = SingleLiveEvent<OutProduct>()

    /**
     * Read when the view model is constructed, so a plant selected later does not reach this
     * instance.
     */
    private var idPlant: String =
        PreferencesRepository(application).currentSelectedPlantUid

    fun loadDevicesFromRegister() {

        // The repository calls are synchronous, which is why the work runs on Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> errorMessage.postValue(e.message) }) {

            val products = deviceRepo.getMeshDevicesByIdPlantSync(idPlant).filterNot {
                it.udid?.length == 14 //exclude devices that already have a 14-character udid
            }
            val ambients = ambientRepo.getAllPlantAmbientsSync(idPlant)

            // Holds the ambient name of the last header added, so that a change of name starts a
            // new group.
            var lastDeviceAmbientName: String? = null

            val devices: MutableList<DevicesListItemViewModel> = arrayListOf()

            for (product in products) {
                // A product whose id_ambient matches none of the plant's ambients gets a null
                // ambient name. A null ambient name stays
                // null.
                val ambient = ambients.firstOrNull { ambient ->
                    ambient.id_ambient == product.id_ambient
                }?.name?.uppercase(Locale.getDefault())
                devices.add(
                    DevicesListItemViewModel(
                        getApplication(),
                        product.name,
                        ambient,
                        product.id,
                        ItemType.DEVICE_MESH,
                        product.apptype,
                        product.type,
                        null,
                        false,
                        false,
                        false
                    )
                )
            }

            // Posted before the sort, so observers get the unsorted products, not the adapter
            // items.
            outProductLiveData.postValue(
                OutProduct().apply { addAll(products) }
            ) //Save out product

            // This local list shadows the field of the same name, and only the local list is
            // posted.
            val adapterList = mutableListOf<DevicesListItemViewModel>()

            // Sorts by ambient name, then by device name; AmbientThenComparator compares ambient
            // names again only if both report a tie.
            devices.sortWith(
                AmbientThenComparator(
                    DevicesItemAmbientNameComparator
                        .then(DevicesItemDeviceNameComparator)
                )
            )

            var isTheFirst = true
            devices.forEach { device ->

                if (devices.any {
                        it.ambientName == device.ambientName
                    }) {
                    // Example: sorted ambients A, A, B give header A, device, device, header B,
                    // device. For a first device with a null ambient this test is false, but
                    // isTheFirst starts true, so it still gets a header.
                    if (lastDeviceAmbientName != device.ambientName)
                        isTheFirst = true
                    if (isTheFirst) {
                        // A header item has id -1 and empty name fields, and carries the ambient
                        // name in the slot where device items pass null.
                        adapterList.add(
                            DevicesListItemViewModel(
                                getApplication(),
                                "",
                                "",
                                -1,
                                ItemType.ADD_DEVICE,
                                ApplicationType.None,
                                DeviceType.None,
                                device.ambientName,
                                false,
                                false
                            )
                        )
                        lastDeviceAmbientName = device.ambientName
                        isTheFirst = false
                    }
                    adapterList.add(device)
                }
            }

            this@RegisterProductListViewModel.devicesFromRegister.postValue(adapterList)
        }
    }
}
