/*
 * Builds the country list for a registration step and carries the address being registered. The
 * supplied nations become item models, sorted by name, and the one whose code matches the incoming
 * country is flagged. getRegisterDto later copies the incoming address with whatever countryCode
 * now holds, so a new choice must be stored in countryCode before that call.
 */
package com.talraren.p406.wizard.registrationproduct.nationList

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.api.NationsApi
import com.talraren.p406.cloud.model.RegisterDto
import com.talraren.p406.data.model.entities.Nation
import com.talraren.p406.wizard.devices.adapters.NationItemViewModel
import java.util.Locale
import javax.inject.Inject

class NationListViewModel(
    application: Application,
    private val registerDtoArg: RegisterDto?,
    private val nations: Nation?
) : AndroidViewModel(application) {

    @Inject
    internal lateinit var nationApi: NationsApi

    var nationList: List<NationItemViewModel> = ArrayList()

    var nationItems = MutableLiveData<List<NationItemViewModel>>()

    var countryName: String? = ""

    /**
     * Both sides of the match in loadNations are uppercased with the default locale, so an
     * incoming "it" matches a nation code "IT".
     */
    var countryCode: String? = registerDtoArg?.country?.uppercase(Locale.getDefault()) ?: ""

    var visBlur = MutableLiveData(true)

    init {
        (application.applicationContext as TalrarenApplication).androidInjector().inject(this)
    }

    fun loadNations() {
        val list = ArrayList<NationItemViewModel>()
        // A null nations yields an empty list, and observers still receive a value.
        nations.orEmpty().onEach {
            list.add(NationItemViewModel(
                0L,
                it.code ?: "",
                it.name ?: "",
                countryCode == it.code?.uppercase(Locale.getDefault())))
        }
        // postValue lets this run off the main thread.
        nationItems.postValue(list.sortedBy { it.name })
    }

    /**
     * A missing argument or field becomes "". country is taken from countryCode as it stands,
     * which may be null.
     */
    fun getRegisterDto() = RegisterDto(
        addressnumber = registerDtoArg?.addressnumber ?: "",
        building = registerDtoArg?.building ?: "",
        city = registerDtoArg?.city ?: "",
        country = countryCode,
        description = registerDtoArg?.description ?: "",
        floor = registerDtoArg?.floor ?: "",
        note = registerDtoArg?.note ?: "",
        province = registerDtoArg?.province ?: "",
        state = registerDtoArg?.state ?: "",
        streetaddress = registerDtoArg?.streetaddress ?: "",
        zipcode = registerDtoArg?.zipcode ?: ""
    )
}
