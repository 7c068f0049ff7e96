/*
 * Backs a product-registration form: it builds the form's rows as item view models and sends the
 * entered address to the registration API. A screen calls one of the two load methods first. Each
 * runs on the IO dispatcher, fetches the nation list (and, for an already registered plant, the
 * stored registration), then adds thirteen rows to items on the main thread and posts them through
 * fields. The loads share countryName, registration and visBlur, which loadNations and
 * initializeRegistration write and the row builders read. saveProduct and registerProduct both
 * send registerDto as JSON for the currently selected plant, report through registrationSent or
 * errorMessage, and post false to visBlur when done unless registerDto is null.
 */
package com.talraren.p406.wizard.registrationproduct.registrationForm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.JSON
import com.talraren.p406.cloud.api.NationsApi
import com.talraren.p406.cloud.api.RegistrationApi
import com.talraren.p406.cloud.model.RegisterDto
import com.talraren.p406.data.model.entities.Nation
import com.talraren.p406.data.model.entities.NationResponse
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.utils.SingleLiveEvent
import com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * plantName appears only in the header row, and langCode, uppercased, selects the nation list's
 * language. registerDto holds the form's values; it is preferred over the fetched registration
 * when filling rows and is the only payload either send method sends. isRegistered picks the
 * bottom button's label.
 */
class RegisterProductFieldsViewModel(
    application: Application,
    progressModel: ProgressModel,
    val plantName: String,
    private val langCode: String,
    val registerDto: RegisterDto?,
    val isRegistered: Boolean
) : WizardViewModel(application, progressModel) {
    /**
     * This and the three injected fields below are lateinit and are set only by the inject call in
     * init; gson from this one serializes registerDto for both send methods.
     */
    @Inject
    internal lateinit var json: JSON

    /**
     * Source of the country list that loadNations turns into nationLiveData and countryName.
     */
    @Inject
    internal lateinit var nationApi: NationsApi

    /**
     * Supplies the selected plant uid that keys every registration request and the plant update in
     * registerProduct.
     */
    @Inject
    internal lateinit var preferencesRepository: PreferencesRepository

    @Inject
    internal lateinit var registrationApi: RegistrationApi

    /**
     * Copy of the server's stored registration with nulls as empty strings. Only
     * initializeRegistration sets it, so it stays null in loadFieldsFromRegister unless
     * loadFieldsAlreadyRegistered ran earlier on this instance.
     */
    var registration: RegisterDto? = null
    var fieldsList: List<RegisterProductFieldsItemViewModel> = mutableListOf()

    /**
     * Receives items after a load; loadFieldsAlreadyRegistered posts it even after an unsuccessful
     * fetch, then carrying whatever items already holds.
     */
    var fields: MutableLiveData<List<RegisterProductFieldsItemViewModel>> = MutableLiveData()

    /**
     * Rows are only appended, and none of these methods clears the list, so each completed load
     * adds thirteen more rows to the same list that fields publishes.
     */
    val items = ArrayList<RegisterProductFieldsItemViewModel>()

    /**
     * Starts true; loadNations or the load error branches post false, and each send method posts
     * false once its call ends.
     */
    var visBlur = MutableLiveData(true)

    /**
     * Nation list posted by loadNations, with null codes and names stored as empty strings.
     */
    var nationLiveData: SingleLiveEvent<Nation> =
        SingleLiveEvent()
    /**
     * Posted true only after a save or register call returned a successful response.
     */
    val registrationSent = SingleLiveEvent<Boolean>()

    /**
     * Display name of the matched nation, or null when no nation has the chosen code; the load
     * methods read it for the country row.
     */
    var countryName: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Carries failures while loading the form, kept apart from errorMessage, which the send
     * methods use.
     */
    val errorMessageFields = MutableLiveData<String>()

    /**
     * The cast throws if the application is not a TalrarenApplication, and the injection in init
     * depends on it.
     */
    val app: TalrarenApplication = application as TalrarenApplication

    init {
        // Runs during construction, so the lateinit fields are set before any load or send method
        // can use them.
        app.androidInjector().inject(this)
    }

    /**
     * Builds the form from the registration the server stores for the selected plant. The body is
     * copied into registration before loadNations runs, so the country lookup can fall back to it.
     * Each later row takes its value straight from the response body, with null shown as the
     * undefined text. Any exception, including one thrown by loadNations, posts the load error and
     * leaves fields unposted.
     */
    fun loadFieldsAlreadyRegistered() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val registrationResponse = registrationApi.fetchRegistration(
                    preferencesRepository.getCurrentSelectedPlantUid()
                )
                // An unsuccessful status ends the blur and posts the error, yet fields is still
                // posted after this branch.
                if (!registrationResponse.isSuccessful) {
                    visBlur.postValue(false)
                    errorMessageFields.postValue(app.getString(R.string.error_descr_err_0121))
                } else {
                    initializeRegistration(registrationResponse)
                    loadNations()
                    // Rows are built on the main thread, where items is appended and
                    // countryName.value is read.
                    withContext(Dispatchers.Main) {
                        items.add(itemHeader())
                        items.add(itemCountry(countryName.value ?: ""))
                        items.add(itemCity(registrationResponse.body()?.city ?: ""))
                        items.add(itemZipCode(registrationResponse.body()?.zipcode ?: ""))
                        items.add(itemProvince(registrationResponse.body()?.province ?: ""))
                        items.add(itemState(registrationResponse.body()?.state ?: ""))
                        items.add(itemStreetAddress(registrationResponse.body()?.streetaddress ?: ""))
                        items.add(itemAddressNumber(registrationResponse.body()?.addressnumber ?: ""))
                        items.add(itemFloor(registrationResponse.body()?.floor ?: ""))
                        items.add(itemBuilding(registrationResponse.body()?.building ?: ""))
                        items.add(itemDescription(registrationResponse.body()?.description ?: ""))
                        items.add(itemNote(registrationResponse.body()?.note ?: ""))
                        items.add(itemBottom())
                    }
                }
                fields.postValue(items)
            } catch (ex: Exception) {
                visBlur.postValue(false)
                errorMessageFields.postValue(app.getString(R.string.error_descr_err_0121))
            }
        }
    }

    /**
     * Builds the form from registerDto, falling back field by field to registration and then to an
     * empty string. Example: registerDto.city null and registration.city "Rome" gives a city row
     * showing Rome, and both null gives the undefined text. A failure in loadNations only posts
     * the error: the rows are still built, with the country row undefined unless countryName
     * already had a value.
     */
    fun loadFieldsFromRegister() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loadNations()
            } catch (ex: Exception) {
                visBlur.postValue(false)
                errorMessageFields.postValue(app.getString(R.string.error_descr_err_0121))
            }
            withContext(Dispatchers.Main) {
                items.add(itemHeader())
                items.add(itemCountry(countryName.value ?: ""))
                items.add(itemCity(registerDto?.city ?: registration?.city ?: ""))
                items.add(itemZipCode(registerDto?.zipcode ?: registration?.zipcode ?: ""))
                items.add(itemProvince(registerDto?.province ?: registration?.province ?: ""))
                items.add(itemState(registerDto?.state ?: registration?.state ?: ""))
                items.add(itemStreetAddress(registerDto?.streetaddress ?: registration?.streetaddress ?: ""))
                items.add(itemAddressNumber(registerDto?.addressnumber ?: registration?.addressnumber ?: ""))
                items.add(itemFloor(registerDto?.floor ?: registration?.floor ?: ""))
                items.add(itemBuilding(registerDto?.building ?: registration?.building ?: ""))
                items.add(itemDescription(registerDto?.description ?: registration?.description ?: ""))
                items.add(itemNote(registerDto?.note ?: registration?.note ?: ""))
                items.add(itemBottom())
                fields.postValue(items)
            }
        }
    }

    /**
     * Fetches nations for the uppercased language code and publishes the list and the matched
     * country name. Example: langCode "en" requests "EN"; uppercasing follows the device's default
     * locale. Both outcomes post false to visBlur. A non-successful response posts the load error
     * and leaves countryName and nationLiveData unchanged. Exceptions from the call are not caught
     * here and reach the caller's catch.
     */
    private suspend fun loadNations() {
        val responseNation = nationApi.fetchNations(langCode.uppercase(Locale.getDefault()))
        if (responseNation.isSuccessful) {
            val nation = Nation()
            // A null body yields an empty nation, so countryName is then posted null.
            for (item in responseNation.body() ?: ArrayList()) {
                nation.add(NationResponse(code = item.code ?: "", name = item.name ?: ""))
            }
            // The form's country wins; otherwise the one of the fetched registration is used
            countryName.postValue(nation.firstOrNull {
                // An empty registerDto country counts as unset, so it also falls through to
                // registration.
                if (!registerDto?.country.isNullOrEmpty()) {
                    it.code == registerDto?.country
                } else {
                    // With neither country set the code is an empty string, which matches any
                    // nation whose code came back null and was stored as empty.
                    it.code == (registration?.country ?: "")
                }
            }?.name)
            visBlur.postValue(false)
            nationLiveData.postValue(nation)
        } else {
            visBlur.postValue(false)
            errorMessageFields.postValue(app.getString(R.string.error_descr_err_0121))
        }
    }

    /**
     * Sends registerDto as JSON through registrationApi.saveProduct. A null registerDto returns
     * before anything is posted, so visBlur keeps its current value. Success posts
     * registrationSent; an error status or an exception posts errorMessage. In every case after
     * the null check, visBlur is posted false at the end.
     */
    fun saveProduct() {
        viewModelScope.launch(Dispatchers.IO) {
            if (registerDto == null) return@launch
            try {
                val response = registrationApi.saveProduct(
                    preferencesRepository.getCurrentSelectedPlantUid(), json.gson.toJson(registerDto)
                )
                if (response.isSuccessful) {
                    Timber.d("SAVE PRODUCT COMPLETED")
                    registrationSent.postValue(true)
                } else {
                    errorMessage.postValue(app.getString(R.string.error_descr_err_0121))
                }

            } catch (ex: Exception) {
                Timber.d("ERROR SAVE PRODUCT ${ex.message}")
                errorMessage.postValue(app.getString(R.string.error_descr_err_0121))
            }
            visBlur.postValue(false)
        }
    }

    /**
     * Same request as saveProduct, but through registrationApi.registerProduct. On success it also
     * reads the selected plant, sets isRegistered and stores it with updateAndRunCloud before
     * posting registrationSent. These plant steps share the try, so an exception from them posts
     * errorMessage and skips registrationSent even though the server accepted the registration.
     */
    fun registerProduct() {
        viewModelScope.launch(Dispatchers.IO) {
            if (registerDto == null) return@launch
            try {
                val response = registrationApi.registerProduct(
                    preferencesRepository.getCurrentSelectedPlantUid(), json.gson.toJson(registerDto)
                )
                if (response.isSuccessful) {
                    val plant = plantRepository.getPlantFromIdSync(preferencesRepository.getCurrentSelectedPlantUid())
                    plant.isRegistered = true
                    plantRepository.updateAndRunCloud(plant)
                    Timber.d("REGISTER PRODUCT COMPLETED")
                    registrationSent.postValue(true)
                } else {
                    errorMessage.postValue(app.getString(R.string.error_descr_err_0121))
                }
                visBlur.postValue(false)
            } catch (ex: Exception) {
                Timber.d("ERROR REGISTER PRODUCT ${ex.message}")
                errorMessage.postValue(app.getString(R.string.error_descr_err_0121))
            }
            visBlur.postValue(false)
        }
    }

    /**
     * Copies the response body into registration, turning each null field into an empty string; a
     * null body gives a registration whose fields are all empty strings. The arguments are
     * positional in alphabetical field order, so they must follow RegisterDto's constructor order.
     */
    private fun initializeRegistration(registrationResponse: Response<RegisterDto>) {
        this.registration = RegisterDto(
            registrationResponse.body()?.addressnumber ?: "", registrationResponse.body()?.building ?: "",
            registrationResponse.body()?.city ?: "", registrationResponse.body()?.country ?: "",
            registrationResponse.body()?.description ?: "", registrationResponse.body()?.floor ?: "",
            registrationResponse.body()?.note ?: "", registrationResponse.body()?.province ?: "",
            registrationResponse.body()?.state ?: "", registrationResponse.body()?.streetaddress ?: "",
            registrationResponse.body()?.zipcode ?: ""
        )
    }

    /**
     * Top row, id -1 with RegisterField.NONE, and the only row that carries plantName and a header
     * label.
     */
    fun itemHeader(): RegisterProductFieldsItemViewModel {
        return RegisterProductFieldsItemViewModel(
            header = app.getString(R.string.registration_form_field_plantName),
            bottom = false,
            plantName = plantName,
            id = -1,
            name = app.getString(R.string.registration_form_field_country),
            value = app.getString(R.string.registration_form_field_value_undefined),
            field = RegisterField.NONE,
            required = true
        )
    }

    /**
     * Row builders share one shape: ids 0 to 10 follow their order in items after the header, and
     * a null or empty value becomes the undefined text. Example: itemCountry("") shows the
     * undefined text. Country, city and zip code are the only rows marked required.
     */
    fun itemCountry(country: String?): RegisterProductFieldsItemViewModel {
        return RegisterProductFieldsItemViewModel(
            header = null,
            bottom = false,
            plantName = null,
            id = 0,
            name = app.getString(R.string.registration_form_field_country),
            value = if (country.isNullOrEmpty()) app.getString(R.string.registration_form_field_value_undefined) else country,
            field = RegisterField.COUNTRY,
            required = true
        )
    }

    fun itemCity(city: String?): RegisterProductFieldsItemViewModel {
        return RegisterProductFieldsItemViewModel(
            header = null,
            bottom = false,
            plantName = null,
            id = 1,
            name = app.getString(R.string.registration_form_field_city),
            value = if (city.isNullOrEmpty()) app.getString(R.string.registration_form_field_value_undefined) else city,
            field = RegisterField.CITY,
            required = true
        )
    }

    fun itemZipCode(zipCode: String?): RegisterProductFieldsItemViewModel {
        return RegisterProductFieldsItemViewModel(
            header = null,
            bottom = false,
            plantName = null,
            id = 2,
            name = app.getString(R.string.registration_form_field_zipcode),
            value = if (zipCode.isNullOrEmpty()) app.getString(R.string.registration_form_field_value_undefined) else zipCode,
            field = RegisterField.ZIP_CODE,
            required = true
        )
    }

    /**
     * First optional row; from here through the note every row has required set to false.
     */
    fun itemProvince(province: String?): RegisterProductFieldsItemViewModel {
        return RegisterProductFieldsItemViewModel(
            header = null,
            bottom = false,
            plantName = null,
            id = 3,
            name = app.getString(R.string.registration_form_field_province),
            value = if (province.isNullOrEmpty()) app.getString(R.string.registration_form_field_value_undefined) else province,
            field = RegisterField.PROVINCE,
            required = false
        )
    }

    fun itemState(state: String?): RegisterProductFieldsItemViewModel {
        return RegisterProductFieldsItemViewModel(
            header = null,
            bottom = false,
            plantName = null,
            id = 4,
            name = app.getString(R.string.registration_form_field_state),
            value = if (state.isNullOrEmpty()) app.getString(R.string.registration_form_field_value_undefined) else state,
            field = RegisterField.STATE,
            required = false
        )
    }

    fun itemStreetAddress(streetAddress: String?): RegisterProductFieldsItemViewModel {
        return RegisterProductFieldsItemViewModel(
            header = null,
            bottom = false,
            plantName = null,
            id = 5,
            name = app.getString(R.string.registration_form_field_streetaddress),
            value = if (streetAddress.isNullOrEmpty()) app.getString(R.string.registration_form_field_value_undefined) else streetAddress,
            field = RegisterField.STREET_ADDRESS,
            required = false
        )
    }

    fun itemAddressNumber(addressNumber: String?): RegisterProductFieldsItemViewModel {
        return RegisterProductFieldsItemViewModel(
            header = null,
            bottom = false,
            plantName = null,
            id = 6,
            name = app.getString(R.string.registration_form_field_addressnumber),
            value = if (addressNumber.isNullOrEmpty()) app.getString(R.string.registration_form_field_value_undefined) else addressNumber,
            field = RegisterField.ADDRESS_NUMBER,
            required = false
        )
    }

    fun itemFloor(floor: String?): RegisterProductFieldsItemViewModel {
        return RegisterProductFieldsItemViewModel(
            header = null,
            bottom = false,
            plantName = null,
            id = 7,
            name = app.getString(R.string.registration_form_field_floor),
            value = if (floor.isNullOrEmpty()) app.getString(R.string.registration_form_field_value_undefined) else floor,
            field = RegisterField.FLOOR,
            required = false
        )
    }

    fun itemBuilding(building: String?): RegisterProductFieldsItemViewModel {
        return RegisterProductFieldsItemViewModel(
            header = null,
            bottom = false,
            plantName = null,
            id = 8,
            name = app.getString(R.string.registration_form_field_building),
            value = if (building.isNullOrEmpty()) app.getString(R.string.registration_form_field_value_undefined) else building,
            field = RegisterField.BUILDING,
            required = false
        )
    }

    fun itemDescription(description: String?): RegisterProductFieldsItemViewModel {
        return RegisterProductFieldsItemViewModel(
            header = null,
            bottom = false,
            plantName = null,
            id = 9,
            name = app.getString(R.string.registration_form_field_description),
            value = if (description.isNullOrEmpty()) app.getString(R.string.registration_form_field_value_undefined) else description,
            field = RegisterField.DESCRIPTION,
            required = false
        )
    }

    fun itemNote(note: String?): RegisterProductFieldsItemViewModel {
        return RegisterProductFieldsItemViewModel(
            header = null,
            bottom = false,
            plantName = null,
            id = 10,
            name = app.getString(R.string.registration_form_field_note),
            value = if (note.isNullOrEmpty()) app.getString(R.string.registration_form_field_value_undefined) else note,
            field = RegisterField.NOTE,
            required = false
        )
    }

    /**
     * Closing row with no value or field and id 11. Its label is the save text when isRegistered
     * and the register text otherwise, and its required flag comes from isRequired.
     */
    fun itemBottom(): RegisterProductFieldsItemViewModel {
        return RegisterProductFieldsItemViewModel(
            header = null,
            bottom = true,
            plantName = null,
            id = 11,
            name = app.getString(
                if (isRegistered) {
                    R.string.registration_form_button_save
                } else {
                    R.string.registration_form_button_register
                }
            ),
            value = null,
            field = null,
            required = isRequired()
        )
    }

    /**
     * True when registerDto is null or any of its country, city or zip code, the three rows marked
     * required, is null or empty. Example: city "Rome" with zipcode "" gives true.
     */
    private fun isRequired(): Boolean {
        return registerDto?.country.isNullOrEmpty() || registerDto?.city.isNullOrEmpty() || registerDto?.zipcode.isNullOrEmpty()
    }
}
