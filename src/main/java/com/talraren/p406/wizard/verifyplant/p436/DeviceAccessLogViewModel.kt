/*
 * Loads one device's access log from a cloud API, turns each entry into display rows grouped under
 * day headers, and exports up to 100 entries as a CSV file in the cache directory.
 * loadInitialLogData must run first, because it sets the gateway timezone and the device filter
 * string that loadMoreLogData and the public prepareCSV reuse. Rows are pairs whose first value is
 * 0 for a day header and 1 for an entry, and they reach the UI through LiveData. Failures post an
 * HTTP status code or an exception message to accessLogErrorMessage. The public prepareCSV writes
 * the file through its private overload and keeps it in csvFile, which deleteCsvFile removes.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.cloud.api.AccessLogApi
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.nfc.NfcType
import com.talraren.p406.utils.formatCardUid
import com.talraren.p406.wizard.generic.AccessLogToolbarModel
import com.talraren.p406.wizard.generic.AccessLogWizardViewModel
import com.talraren.p406.wizard.verifyplant.p436.logpaging.model.AccessLogResponseItem
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class DeviceAccessLogViewModel(application: Application, accessLogToolbarModel: AccessLogToolbarModel,
                               baseMessage: String,
                               private val deviceId: Long, private val deviceName: String, private val ambientName: String):
    AccessLogWizardViewModel(application, accessLogToolbarModel) {
    /**
     * Built once in init from the formatted base message, with the device and ambient names
     * coloured.
     */
    val message: SpannableString
    lateinit var csvFile: File
    /**
     * Holds the device udid wrapped in single quotes for the API filter; it stays empty until
     * loadInitialLogData resolves the device, so later queries depend on that call.
     */
    private var deviceidFormatted: String
    private var deviceid: String
    /**
     * Grows across the initial load and is posted by reference; headers are looked up in it to
     * decide whether a day has been seen.
     */
    private val initLogList = mutableListOf<Pair<Int, String>>()
    val initLogListLiveData = MutableLiveData<MutableList<Pair<Int, String>>>()
    val moreLogListLiveData = MutableLiveData<List<Pair<Int, String>>>()

    val isInitLogListLoadComplete = MutableLiveData(false)
    /**
     * Both flags stay false until the initial load posts true, and then exactly one of them is
     * true, depending on whether any row was built.
     */
    val canLogListAppear = isInitLogListLoadComplete.map {
        it && initLogList.isNotEmpty()
    }
    val canNoDataMessageAppear = isInitLogListLoadComplete.map {
        it && initLogList.isEmpty()
    }

    @Inject
    internal lateinit var accessLogApi: AccessLogApi
    @Inject
    internal lateinit var gatewayRepository: GatewayRepository
    @Inject
    internal lateinit var ambientRepository: AmbientRepository
    @Inject
    internal lateinit var cardRepository: CardRepository
    @Inject
    internal lateinit var deviceRepository: DeviceRepository
    @Inject
    internal lateinit var preferencesRepository: PreferencesRepository

    val accessLogErrorMessage = MutableLiveData("")
    /**
     * Both are set only inside loadInitialLogData; reading gwTimezone earlier throws, and the
     * loaders catch that as a generic exception.
     */
    private lateinit var gwDuid: String
    private lateinit var gwTimezone: String

    /**
     * The three formatters are shared by every loader, so each loop resets their timezone to the
     * gateway's before formatting.
     */
    private var sdfFull: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
    private var sdfEdmy: SimpleDateFormat = SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault())
    private var sdfTime: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Declared before init so that it is already assigned when init calls inject on it.
     */
    val app = application.applicationContext as TalrarenApplication

    init {
        // baseMessage is expected to hold two format slots, filled in order with the device name
        // and then the ambient name.
        val message = String.format(baseMessage, deviceName, ambientName)
        this.message = makeTextDoubleColored(message,
            listOf(deviceName, ambientName),
            ContextCompat.getColor(application, R.color.yellow))
        deviceidFormatted = ""
        deviceid = ""
        // Injection runs last, so the injected repositories and API can be used only by the
        // methods called after construction.
        app.androidInjector().inject(this)
    }

    fun loadInitialLogData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Falls back to an empty duid when the plant has no gateway; the timezone request is
            // still sent with it.
            gwDuid = gatewayRepository.gatewayFromPlantIdSync?.duid ?: ""

            delay(2000L)

            try {
                val timeZoneResponse = accessLogApi.getGwTimezone(gwDuid)
                // Falls back to the phone's own timezone when the gateway timezone cannot be read,
                // so timestamps are then shown in local time.
                gwTimezone = if (timeZoneResponse.isSuccessful && timeZoneResponse.body() != null) {
                    timeZoneResponse.body()!!.timezone
                } else {
                    TimeZone.getDefault().id
                }

                deviceid = deviceRepository.getDeviceById(deviceId).udid ?: "00000000000000"
                // Produces a filter such as deviceid eq 'ABC', with single quotes around the udid.
                deviceidFormatted = "'$deviceid'"
                val initialLogDataResponse = accessLogApi.fetchUserInitialDeviceAccessLog(preferencesRepo.getCurrentSelectedPlantUid(), "deviceid eq $deviceidFormatted")

                if (initialLogDataResponse.isSuccessful) {
                    Timber.d("LOG_DATA_RETRIEVE_SUCCESSFUL FROM GW " + gwDuid + " WITH TIMEZONE \"" + gwTimezone + "\"")
                    Timber.d("\n\nTimestamp,Date,AmbientName,DeviceName,CardID,CardName,CardType\n")
                    val csvList: MutableList<String> = ArrayList()
                    val logDataBody: List<AccessLogResponseItem> = initialLogDataResponse.body() ?: ArrayList()

                    if (logDataBody.isNotEmpty()) {
                        // Timestamps arrive as seconds in a string; for example "1700000000"
                        // becomes 1700000000000 ms for Date.
                        logDataBody.forEachIndexed { _, item ->
                            val timestamp = item.timestamp.toLong() * 1000

                            sdfFull.timeZone = TimeZone.getTimeZone(gwTimezone)
                            val formattedDateFull = sdfFull.format(Date(timestamp))

                            sdfEdmy.timeZone = TimeZone.getTimeZone(gwTimezone)
                            val formattedDateEdMy = sdfEdmy.format(Date(timestamp))

                            val deviceName = item.deviceName
                            // A missing card type maps to code 0 before the NfcType lookup.
                            val cardType = NfcType.valueOf(item.cardType?.toInt() ?: 0)
                            val cardUID = (item.cardUid.uppercase(Locale.getDefault())).formatCardUid()
                            val cardId = cardRepository.getCardIdByValueAndType(cardUID, cardType)
                            // The local card name is used when the formatted uid and type match a
                            // stored card; otherwise the row shows the uid itself.
                            val cardName = if (cardId != null) cardRepository.getCardById(cardId).name else ""

                            Timber.d(item.timestamp + "," + formattedDateFull + "," + ambientName + "," + deviceName + "," + cardUID + "," + cardName + "," + cardType + "\n")
                            csvList.add(item.timestamp + "," + formattedDateFull + "," + ambientName + "," + deviceName + "," + cardUID + "," + cardName + "," + cardType)

                            sdfTime.timeZone = TimeZone.getTimeZone(gwTimezone)

                            // Only the presence of a header matters here. An entry is appended
                            // after whatever row came last, so entries sit under the correct
                            // header only when the response lists each day's items together.
                            val key = initLogList.indexOfFirst { it.second == formattedDateEdMy }
                            val cardInfo = if (cardName.isEmpty()) cardUID else cardName
                            // The entry line reads time - card - device - ambient, for example
                            // 09:15 - Front door card - Lock - Hall, and always uses the ambient
                            // name given to the constructor.
                            val finalText = "${sdfTime.format(Date(timestamp))} - $cardInfo - $deviceName - $ambientName"

                            // 0 marks a date header row, 1 a log entry row
                            if (key == -1) {
                                initLogList.addAll(
                                    listOf(Pair(0, formattedDateEdMy),
                                        Pair(1, finalText))
                                )
                            } else {
                                initLogList.add(Pair(1, finalText))
                            }
                        }
                    }
                    
                    // The posted list is the same mutable instance that later calls keep appending
                    // to.
                    initLogListLiveData.postValue(initLogList)
                    isInitLogListLoadComplete.postValue(true)

                } else {
                    Timber.d("DEVICE_ACCESS_LOG_DATA_RETRIEVE_ERROR FROM GW: $gwDuid")
                    // On a non-success response only the HTTP status code text is reported, and
                    // the completion flag stays false.
                    accessLogErrorMessage.postValue(initialLogDataResponse.code().toString())
                }
            } catch (e: Exception) {
                accessLogErrorMessage.postValue(e.message)
            }
        }
    }

    /**
     * top and skip page the query, and headerAdapterList holds the rows already shown. New rows
     * are posted to moreLogListLiveData instead of being returned, even when the page is empty.
     */
    suspend fun loadMoreLogData(top: Int, skip: Int, headerAdapterList: List<Pair<Int, String>>) {
        withContext(Dispatchers.IO) {
            val logList = mutableListOf<Pair<Int, String>>()

            try {
                // Reuses deviceidFormatted from the initial load; before that load it is empty and
                // the filter ends in "deviceid eq ".
                val logDataResponse = accessLogApi.fetchDeviceAccessLog(preferencesRepo.getCurrentSelectedPlantUid(), top, skip, "deviceid eq $deviceidFormatted")

                if (logDataResponse.isSuccessful) {
                    Timber.d("LOG_MORE_DATA_RETRIEVE_SUCCESSFUL")
                    val logDataBody: List<AccessLogResponseItem> = logDataResponse.body() ?: ArrayList()

                    if (logDataBody.isNotEmpty()) {
                        Timber.d("\n\nTimestamp,Date,AmbientName,DeviceName,CardID,CardName,CardType\n")
                        
                        logDataBody.forEachIndexed { _, item ->
                            val timestamp = item.timestamp.toLong() * 1000

                            sdfFull.timeZone = TimeZone.getTimeZone(gwTimezone)
                            val formattedDateFull = sdfFull.format(Date(timestamp))

                            sdfEdmy.timeZone = TimeZone.getTimeZone(gwTimezone)
                            val formattedDateEdMy = sdfEdmy.format(Date(timestamp))
                            
                            // Unlike the initial load, the ambient is resolved for each item from
                            // its mesh unicast address, and it is empty when no mesh device or
                            // ambient id is found.
                            val deviceMesh = deviceRepository.getDeviceMeshByUnicastAddress(item.meshAddress.toInt())
                            val deviceAmbientId = deviceMesh?.id_ambient
                            val deviceAmbientName = if (deviceAmbientId == null) {
                                ""
                            } else {
                                ambientRepository.getAmbientById(deviceAmbientId).name ?: ""
                            }
                            val deviceName = item.deviceName
                            val cardType = NfcType.valueOf(item.cardType?.toInt() ?: 0)
                            val cardUID = (item.cardUid.uppercase(Locale.getDefault())).formatCardUid()
                            val cardId = cardRepository.getCardIdByValueAndType(cardUID, cardType)
                            val cardName = if (cardId != null) cardRepository.getCardById(cardId).name else ""

                            Timber.d(item.timestamp + "," + formattedDateFull + "," + deviceAmbientName + "," + deviceName + "," + cardUID + "," + cardName + "," + cardType + "\n")

                            sdfTime.timeZone = TimeZone.getTimeZone(gwTimezone)
                            val cardInfo = if (cardName.isEmpty()) cardUID else cardName
                            val finalText = "${sdfTime.format(Date(timestamp))} - $cardInfo - $deviceName - $deviceAmbientName"

                            // A header is added only when that day is neither already on screen
                            // nor added earlier in this page, so a day that spans two pages keeps
                            // a single header.
                            if (!headerAdapterList.contains(Pair(0, formattedDateEdMy)) &&
                                !logList.contains(Pair(0, formattedDateEdMy))) {
                                logList.addAll(
                                    listOf(Pair(0, formattedDateEdMy),
                                        Pair(1, finalText))
                                )
                            } else {
                                logList.add(Pair(1, finalText))
                            }
                        }
                    }

                    moreLogListLiveData.postValue(logList)

                } else {
                    Timber.d("DEVICE_ACCESS_LOG_MORE_DATA_RETRIEVE_ERROR FROM GW: $gwDuid")
                    accessLogErrorMessage.postValue(logDataResponse.code().toString())
                }
            } catch (e: Exception) {
                accessLogErrorMessage.postValue(e.message)
            }
        }
    }

    suspend fun prepareCSV() {
        withContext(Dispatchers.IO) {
            // Requests the first 100 entries only, starting at offset 0. This method has no try
            // block, so network and file errors propagate to the caller.
            val csvDataResponse = accessLogApi.fetchDeviceAccessLog(preferencesRepo.getCurrentSelectedPlantUid(), 100, 0, "deviceid eq $deviceidFormatted")

            if (csvDataResponse.isSuccessful) {
                Timber.d("CSV_LOG_DATA_RETRIEVE_SUCCESSFUL")

                val csvList: MutableList<String> = ArrayList()
                val csvBody: List<AccessLogResponseItem> = csvDataResponse.body() ?: ArrayList()

                if (csvBody.isNotEmpty()) {
                    Timber.d("\n\nTimestamp,Date,AmbientName,DeviceName,CardID,CardName,CardType\n")
                    csvBody.forEachIndexed { _, item ->
                        val timestamp = item.timestamp.toLong() * 1000

                        sdfFull.timeZone = TimeZone.getTimeZone(gwTimezone)
                        val formattedDate = sdfFull.format(Date(timestamp))

                        val deviceMesh = deviceRepository.getDeviceMeshByUnicastAddress(item.meshAddress.toInt())
                        val deviceAmbientId = deviceMesh?.id_ambient
                        val deviceAmbientName = if (deviceAmbientId == null) {
                            ""
                        } else {
                            ambientRepository.getAmbientById(deviceAmbientId).name ?: ""
                        }

                        val deviceName = item.deviceName
                        val cardType = NfcType.valueOf(item.cardType?.toInt() ?: 0)
                        val cardUID = (item.cardUid.uppercase(Locale.getDefault())).formatCardUid()
                        val cardId = cardRepository.getCardIdByValueAndType(cardUID, cardType)
                        var cardName = ""

                        if (cardId != null) {
                            cardName = cardRepository.getCardById(cardId).name
                        }

                        Timber.d(item.timestamp + "," + formattedDate + "," + deviceAmbientName + "," + deviceName + "," + cardUID + "," + cardName + "," + cardType + "\n")
                        // Text fields go through csvField so commas or quotes in names keep the
                        // column count. The timestamp, the ISO date and the card type are written
                        // as they are.
                        csvList.add(item.timestamp + "," + formattedDate + "," + csvField(deviceAmbientName) + "," + csvField(deviceName) + "," + csvField(cardUID) + "," + csvField(cardName) + "," + cardType)
                    }
                }

                // Calls the private overload below; an empty csvList still produces a file that
                // holds only the header line.
                prepareCSV(csvList)

            } else {
                Timber.d("DEVICE_ACCESS_LOG_MORE_DATA_RETRIEVE_ERROR FROM GW: $gwDuid")
                accessLogErrorMessage.postValue(csvDataResponse.code().toString())
            }
        }
    }

    private fun prepareCSV(csvList: List<String>) {
        // The file name carries a local time stamp to the second, so two exports made within the
        // same second share one name.
        val nowAsISO = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val context = getApplication<Application>().applicationContext

        try {
            csvFile = File(context.cacheDir, "DeviceAccessLog_$nowAsISO.csv")
            // If the file already exists, the call returns false without an error, and writeText
            // then overwrites the content.
            csvFile.createNewFile()

            csvFile.writeText("Timestamp,Date,AmbientName,DeviceName,CardID,CardName,CardType\n")
            csvList.forEach {
                csvFile.appendText("$it\n")
            }

        } catch (e: IOException) {
            Timber.e(e, "DEVICE ACCESS CSV FILE CREATION ERROR")
            // The error is logged and then rethrown, so the caller of the public prepareCSV sees
            // the failure; csvFile may already point at a partly written file.
            throw e
        }
    }

    fun deleteCsvFile() {
        // The isInitialized check lets this run safely before any export has happened.
        if (this::csvFile.isInitialized) csvFile.delete()
    }

    private companion object {
        private const val INIT_SKIP = 0

        private const val INIT_TOP = 50
    }
}

/** One CSV field: quoted, with inner quotes doubled, when it holds a comma, a quote or a line break. */
internal fun csvField(value: Any?): String {
    // A null value becomes the text "null" and is written like any other word.
    val text = value.toString()
    // For example, a"b,c contains a quote and a comma, so it becomes "a""b,c" with the inner quote
    // doubled.
    return if (text.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) {
        "\"" + text.replace("\"", "\"\"") + "\""
    } else {
        // Plain text without special characters is written unquoted, so it appears in the file
        // exactly as it was given.
        text
    }
}
