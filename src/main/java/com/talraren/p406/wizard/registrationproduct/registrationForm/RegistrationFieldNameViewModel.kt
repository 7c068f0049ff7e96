/*
 * Holds the state for editing one address field of a product registration. On construction it
 * copies every address value from the incoming RegisterDto, turning null into an empty string. It
 * then picks the value that matches the chosen RegisterField and posts it to mFieldName for the
 * screen to observe. Reading registrationProduct writes the current mFieldName value back into the
 * matching property and builds a new RegisterDto from all eleven values. isRequired is true only
 * when the field is ZIP_CODE or CITY.
 */
package com.talraren.p406.wizard.registrationproduct.registrationForm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.model.RegisterDto

class RegistrationFieldNameViewModel(
    application: Application, registerProduct: RegisterDto?,
    registerField: RegisterField
) : AndroidViewModel(application) {
    val app: TalrarenApplication
    private val mFieldName: MutableLiveData<String>

    var isRequired = MutableLiveData(false)
    var registerDto: RegisterDto? = null
    var visBlur = MutableLiveData(false)
    var country: String? = ""
    var city: String? = ""
    var zipCode: String? = ""
    var province: String? = ""
    var state: String? = ""
    var streetAddress: String? = ""
    var addressNumber: String? = ""
    var floor: String? = ""
    var building: String? = ""
    var description: String? = ""
    var note: String? = ""
    val registerField: RegisterField

    init {
        mFieldName = MutableLiveData()
        app = getApplication()
        this.registerField = registerField
        // This compares the enum entry's name as a string. Only ZIP_CODE and CITY are marked as
        // required.
        isRequired.value = registerField.name == "ZIP_CODE" || registerField.name == "CITY"
        // A null registerProduct leaves every address property as an empty string.
        country = registerProduct?.country ?: ""
        city = registerProduct?.city ?: ""
        zipCode = registerProduct?.zipcode ?: ""
        province = registerProduct?.province ?: ""
        state = registerProduct?.state ?: ""
        streetAddress = registerProduct?.streetaddress ?: ""
        addressNumber = registerProduct?.addressnumber ?: ""
        floor = registerProduct?.floor ?: ""
        building = registerProduct?.building ?: ""
        description = registerProduct?.description ?: ""
        note = registerProduct?.note ?: ""
        // postValue applies the value later on the main thread. Until that runs, mFieldName.value
        // stays null.
        mFieldName.postValue(fieldName)
    }

    /**
     * The getter has no backing field, so it can be read in init once registerField is set. Any
     * RegisterField entry not listed, and any null value, gives "".
     */
    private val fieldName: String
        get() = when (registerField) {
            RegisterField.COUNTRY -> country
            RegisterField.CITY -> city
            RegisterField.ZIP_CODE -> zipCode
            RegisterField.PROVINCE -> province
            RegisterField.STATE -> state
            RegisterField.STREET_ADDRESS -> streetAddress
            RegisterField.ADDRESS_NUMBER -> addressNumber
            RegisterField.FLOOR -> floor
            RegisterField.BUILDING -> building
            RegisterField.DESCRIPTION -> description
            RegisterField.NOTE -> note
            else -> null
        } ?: ""

    /**
     * The mutable LiveData itself is returned, so callers can observe it and also set the edited
     * text on it.
     */
    fun getMFieldName(): MutableLiveData<String> {
        return mFieldName
    }

    /**
     * Reading this property has side effects: it overwrites the selected property with
     * mFieldName.value, which may be null, and replaces registerDto with a new object on every
     * read. For example, with CITY selected and the edited value "Rome", city becomes "Rome" and
     * the new DTO carries it.
     */
    val registrationProduct: RegisterDto
        get() {
            when (registerField) {
                RegisterField.COUNTRY -> country = mFieldName.value
                RegisterField.CITY -> city = mFieldName.value
                RegisterField.ZIP_CODE -> zipCode = mFieldName.value
                RegisterField.PROVINCE -> province = mFieldName.value
                RegisterField.STATE -> state = mFieldName.value
                RegisterField.STREET_ADDRESS -> streetAddress = mFieldName.value
                RegisterField.ADDRESS_NUMBER -> addressNumber = mFieldName.value
                RegisterField.FLOOR -> floor = mFieldName.value
                RegisterField.BUILDING -> building = mFieldName.value
                RegisterField.DESCRIPTION -> description = mFieldName.value
                RegisterField.NOTE -> note = mFieldName.value
                else -> {}
            }
            // The arguments are positional, so their order must match RegisterDto's constructor.
            registerDto = RegisterDto(
                addressNumber,
                building,
                city,
                country,
                description,
                floor,
                note,
                province,
                state,
                streetAddress,
                zipCode
            )
            // registerDto was assigned just above, so the non-null assertion holds.
            return registerDto!!
        }
}
