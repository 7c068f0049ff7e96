/*
 * Loads a plant's access log from the cloud API, turns it into list rows tagged 0 for a day header
 * and 1 for a log cell, loads further pages on request, and exports up to 100 entries to a CSV
 * file in the cache directory. loadInitialLogData must run first: it sets gwDuid and gwTimezone,
 * and loadMoreLogData and prepareCSV read gwTimezone to format every timestamp. All work runs on
 * Dispatchers.IO, and results go to the UI through LiveData via postValue. The initial page is
 * kept in initLogList, and later pages are built separately and posted on their own.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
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

/**
 * View model for the plant-wide access log screen; its repositories and API are injected by the
 * Android injector in init, so they are usable once construction finishes.
 */
class GlobalAccessLogViewModel(application: Application, accessLogToolbarModel: AccessLogToolbarModel) :
    AccessLogWizardViewModel(application, accessLogToolbarModel) {


    @Inject
    internal lateinit var preferencesRepository: PreferencesRepository

    @Inject
    internal lateinit var gatewayRepository: GatewayRepository

    @Inject
    internal lateinit var deviceRepository: DeviceRepository

    @Inject
    internal lateinit var ambientRepository: AmbientRepository

    @Inject
    internal lateinit var cardRepository: CardRepository

    @Inject
    internal lateinit var accessLogApi: AccessLogApi

    /**
     * Duid of the plant's gateway, or an empty string when none is found; used for the timezone
     * request and in log messages.
     */
    private lateinit var gwDuid: String
    /**
     * Timezone id used to format every timestamp; it is the gateway's zone when that request
     * succeeds with a body, otherwise the phone's default.
     */
    private lateinit var gwTimezone: String

    /**
     * Set only by the private prepareCSV; deleteCsvFile checks whether it has been set before
     * using it.
     */
    lateinit var csvFile: File

    /**
     * Rows of the first page only; this same mutable instance is posted to initLogListLiveData.
     */
    private val initLogList = mutableListOf<Pair<Int, String>>()
    val initLogListLiveData = MutableLiveData<MutableList<Pair<Int, String>>>()
    val moreLogListLiveData = MutableLiveData<List<Pair<Int, String>>>()

    val isInitLogListLoadComplete = MutableLiveData(false)

    /**
     * Recomputed only when isInitLogListLoadComplete changes, since initLogList itself is not
     * observed; it reads the list's size at that moment.
     */
    val canLogListAppear = isInitLogListLoadComplete.map {
        it && initLogList.isNotEmpty()
    }
    val canNoDataMessageAppear = isInitLogListLoadComplete.map {
        it && initLogList.isEmpty()
    }

    /**
     * Holds either an HTTP status code as text or an exception message; it starts empty.
     */
    val accessLogErrorMessage = MutableLiveData("")

    /**
     * The three formatters are shared by all loading methods, so each method sets timeZone just
     * before each format call; XXX prints the offset such as +02:00.
     */
    private var sdfFull = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
    private var sdfEdmy = SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault())
    private var sdfTime = SimpleDateFormat("HH:mm", Locale.getDefault())

    init {
        // Injection with Dagger
        (application.applicationContext as TalrarenApplication).androidInjector().inject(this)
    }

    /**
     * Fetches the gateway timezone and then the first INIT_TOP entries, builds header and cell
     * rows, and posts them followed by the completion flag.
     */
    fun loadInitialLogData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Becomes "" when the plant has no gateway, and the log is then shown in the phone's
            // own zone.
            gwDuid =
                gatewayRepository.gatewayFromPlantIdSync?.duid ?: ""


            // Waits two seconds before the first API call; the completion flag stays false
            // meanwhile.
            delay(2000)


            try {
                val responseGwTimezone = accessLogApi.getGwTimezone(gwDuid)

                // A failed response or a null body falls back to TimeZone.getDefault().id rather
                // than failing the load.
                gwTimezone = if (responseGwTimezone.isSuccessful && responseGwTimezone.body() != null)
                    responseGwTimezone.body()!!.timezone
                else
                    TimeZone.getDefault().id


                val response = accessLogApi.fetchGlobalAccessLog(
                    plantUid = preferencesRepo.getCurrentSelectedPlantUid(),
                    INIT_TOP,
                    INIT_SKIP
                )

                if (response.isSuccessful) {
                    Timber.d("LOG_DATA_RETRIEVE_SUCCESSFUL FROM GW $gwDuid WITH TIMEZONE \"$gwTimezone\"")
                    val logItems = response.body() ?: listOf()

                    if (logItems.isNotEmpty()) {
                        Timber.d("\n\nTimestamp,Date,AmbientName,DeviceName,CardID,CardName,CardType\n")
                        logItems.forEach { logItem ->
                            // Obtain data
                            val epochMillis = (logItem.timestamp.toLong() * 1000)
                            sdfFull.timeZone = TimeZone.getTimeZone(gwTimezone)
                            val fullDate = sdfFull.format(Date(epochMillis))
                            sdfEdmy.timeZone = TimeZone.getTimeZone(gwTimezone)
                            val dateAsHeader = sdfEdmy.format(Date(epochMillis))
                            // Resolves the room name through the mesh unicast address, then the
                            // device's ambient id, then the ambient; it is empty if either lookup
                            // yields null.
                            val ambientName = deviceRepository.getDeviceMeshByUnicastAddress(logItem.meshAddress.toInt())?.id_ambient?.let {
                                ambientRepository.getAmbientById(it).name
                            }?: ""
                            val deviceName = logItem.deviceName
                            // A missing card type is treated as type 0.
                            val cardType = NfcType.valueOf(logItem.cardType?.toInt() ?: 0)
                            // The UID is uppercased and passed through formatCardUid before it is
                            // used for the card lookup, the cell text and the log line.
                            val cardUid = (logItem.cardUid.uppercase(Locale.getDefault())).formatCardUid()
                            val cardIdByValueAndType = cardRepository.getCardIdByValueAndType(cardUid, cardType)
                            // An empty name here makes the cell show the card UID instead.
                            val cardName = cardIdByValueAndType?.let { cardRepository.getCardById(it).name } ?: ""

                            Timber.d("${logItem.timestamp},$fullDate,$ambientName,$deviceName,$cardUid,$cardName,$cardType\n")

                            // Build the list entries (0 = date header, 1 = log cell)
                            sdfTime.timeZone = TimeZone.getTimeZone(gwTimezone)
                            val time = sdfTime.format(Date(epochMillis))
                            // A cell reads time, card name or UID, device, room, for example
                            // "09:30 - 04AB12 - Lock - Hall".
                            val logItemAsCell = "$time - ${cardName.ifEmpty { cardUid }} - $deviceName - $ambientName"

                            // A header is added only the first time a day string appears anywhere
                            // in the list; items dated Mon, Mon, Tue yield H(Mon), C, C, H(Tue),
                            // C.
                            if (initLogList.none { it.second == dateAsHeader }) {
                                initLogList.addAll(
                                    listOf(
                                        Pair(0, dateAsHeader),
                                        Pair(1, logItemAsCell)
                                    )
                                )

                            } else {
                                initLogList.add(Pair(1, logItemAsCell))

                            }
                        }
                    }
                    // Posting happens even when the response body is empty, so the completion flag
                    // then makes canNoDataMessageAppear true.
                    initLogListLiveData.postValue(initLogList)
                    isInitLogListLoadComplete.postValue(true)

                } else {
                    Timber.d("GLOBAL_ACCESS_LOG_DATA_RETRIEVE_ERROR FROM GW: $gwDuid")
                    // On an HTTP error the completion flag is never set, so neither the list nor
                    // the no-data message is shown.
                    accessLogErrorMessage.postValue(response.code().toString())

                }
            } catch (e: Exception) {
                // Also catches failures from the repository lookups and from a timezone that was
                // never set; the message posted may be null.
                accessLogErrorMessage.postValue(e.message)
            }
        }
    }

    /**
     * Deletes only a file that has been created; the result of delete is ignored.
     */
    fun deleteCsvFile() {
        if (::csvFile.isInitialized)
            csvFile.delete()
    }

    /**
     * Fetches one more page with the caller's top and skip, and posts only the new rows;
     * headerAdapterList is the list already shown, so a day that already has a header gets no
     * second one.
     */
    suspend fun loadMoreLogData(top: Int, skip: Int, headerAdapterList: List<Pair<Int, String>>) {
        withContext(Dispatchers.IO) {
            val moreLogList = mutableListOf<Pair<Int, String>>()


            try {
                val response = accessLogApi.fetchGlobalAccessLog(
                    plantUid = preferencesRepo.getCurrentSelectedPlantUid(),
                    top,
                    skip
                )

                if (response.isSuccessful) {
                    Timber.d("LOG_MORE_DATA_RETRIEVE_SUCCESSFUL")

                    val moreLogItems = response.body() ?: listOf()

                    if (moreLogItems.isNotEmpty()) {
                        Timber.d("\n\nTimestamp,Date,AmbientName,DeviceName,CardID,CardName,CardType\n")

                        moreLogItems.forEach { logItem ->
                            // Obtain data
                            val epochMillis = (logItem.timestamp.toLong() * 1000)
                            sdfFull.timeZone = TimeZone.getTimeZone(gwTimezone)
                            val fullDate = sdfFull.format(Date(epochMillis))
                            sdfEdmy.timeZone = TimeZone.getTimeZone(gwTimezone)
                            val dateAsHeader = sdfEdmy.format(Date(epochMillis))
                            val ambientName = deviceRepository.getDeviceMeshByUnicastAddress(logItem.meshAddress.toInt())?.id_ambient?.let {
                                ambientRepository.getAmbientById(it).name
                            }?: ""
                            val deviceName = logItem.deviceName
                            val cardType = NfcType.valueOf(logItem.cardType?.toInt() ?: 0)
                            val cardUid = (logItem.cardUid.uppercase(Locale.getDefault())).formatCardUid()
                            val cardIdByValueAndType = cardRepository.getCardIdByValueAndType(cardUid, cardType)
                            val cardName = cardIdByValueAndType?.let { cardRepository.getCardById(it).name } ?: ""

                            Timber.d("${logItem.timestamp},$fullDate,$ambientName,$deviceName,$cardUid,$cardName,$cardType\n")

                            // Build the list entries (0 = date header, 1 = log cell)
                            sdfTime.timeZone = TimeZone.getTimeZone(gwTimezone)
                            val time = sdfTime.format(Date(epochMillis))

                            val logItemAsCell = "$time - ${cardName.ifEmpty { cardUid }} - $deviceName - $ambientName"

                            // The day header is skipped if the day is already on screen or was
                            // already added in this page.
                            if (!headerAdapterList.contains(Pair(0, dateAsHeader)) && !moreLogList.contains(
                                    Pair(0, dateAsHeader)
                                )
                            ) {
                                moreLogList.addAll(
                                    listOf(
                                        Pair(0, dateAsHeader),
                                        Pair(1, logItemAsCell)
                                    )
                                )

                            } else {
                                moreLogList.add(Pair(1, logItemAsCell))
                            }
                        }

                    }

                    // Posted even when empty, so observers learn that the page returned nothing.
                    moreLogListLiveData.postValue(moreLogList)

                } else {
                    Timber.d("GLOBAL_ACCESS_LOG_MORE_DATA_RETRIEVE_ERROR FROM GW: $gwDuid")
                    accessLogErrorMessage.postValue(response.code().toString())
                }
            } catch (e: Exception) {
                accessLogErrorMessage.postValue(e.message)
            }
        }
    }

    /**
     * Fetches the first 100 entries and writes them to a new CSV file; it has no try block, so
     * network errors and the IOException rethrown below reach the caller.
     */
    suspend fun prepareCSV() {
        withContext(Dispatchers.IO) {
            val response = accessLogApi.fetchGlobalAccessLog(
                plantUid = preferencesRepo.getCurrentSelectedPlantUid(),
                100,
                0
            )
            if (response.isSuccessful) {
                Timber.d("CSV_LOG_DATA_RETRIEVE_SUCCESSFUL")
                val localCsvList = mutableListOf<String>()
                val moreLogItems = response.body() ?: listOf()
                if (moreLogItems.isNotEmpty()) {
                    Timber.d("\n\nTimestamp,Date,AmbientName,DeviceName,CardID,CardName,CardType\n")
                    moreLogItems.forEach { logItem ->

                        val epochMillis = (logItem.timestamp.toLong() * 1000)
                        sdfFull.timeZone = TimeZone.getTimeZone(gwTimezone)
                        val fullDate = sdfFull.format(Date(epochMillis))

                        val ambientName = deviceRepository.getDeviceMeshByUnicastAddress(logItem.meshAddress.toInt())?.id_ambient?.let {
                            ambientRepository.getAmbientById(it).name
                        }?: ""

                        val deviceName = logItem.deviceName

                        val cardType = NfcType.valueOf(logItem.cardType?.toInt() ?: 0)
                        val cardUid = (logItem.cardUid.uppercase(Locale.getDefault())).formatCardUid()
                        val cardIdByValueAndType = cardRepository.getCardIdByValueAndType(cardUid, cardType)
                        val cardName = cardIdByValueAndType?.let { cardRepository.getCardById(it).name } ?: ""

                        Timber.d("${logItem.timestamp},$fullDate,$ambientName,$deviceName,$cardUid,$cardName,$cardType\n")

                        // The free-text columns pass through csvField, while the timestamp, the
                        // formatted date and the card type are written as they are.
                        localCsvList.add("${logItem.timestamp},$fullDate,${csvField(ambientName)},${csvField(deviceName)},${csvField(cardUid)},${csvField(cardName)},$cardType")

                    }
                }
                // Called even for an empty result, which produces a file holding only the header
                // row.
                prepareCSV(localCsvList)

            } else {
                // On failure no file is written, and csvFile keeps any earlier value.
                Timber.d("DEVICE_ACCESS_LOG_MORE_DATA_RETRIEVE_ERROR FROM GW: $gwDuid")
                accessLogErrorMessage.postValue(response.code().toString())
            }

        }
    }

    /**
     * Writes the header and the given rows to a cache file whose name carries the current local
     * time as yyyyMMdd_HHmmss, so each export gets a new file and the previous one stays until
     * deleted.
     */
    private fun prepareCSV(csvList: List<String>) {
        // Prepare the CSV data

        val now = Date()
        val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val formattedDate = formatter.format(now)

        val context = getApplication<Application>().applicationContext
        try {

            csvFile = File(context.cacheDir, "GlobalAccessLog_$formattedDate.csv")
            csvFile.createNewFile()
            // writeText replaces any content, and each appendText call below opens the file again
            // for one line.
            csvFile.writeText("Timestamp,Date,AmbientName,DeviceName,CardID,CardName,CardType\n")

            csvList.forEach { csvLine ->
                csvFile.appendText("$csvLine\n")
            }
        } catch (e: IOException) {
            Timber.e(e, "GLOBAL ACCESS CSV FILE CREATION ERROR")
            // Logged and rethrown so the suspend prepareCSV caller sees the failure.
            throw e
        }
    }

    companion object {
        private const val INIT_SKIP = 0
        /**
         * The first page holds 50 entries starting at offset 0; later offsets come from
         * loadMoreLogData's caller.
         */
        private const val INIT_TOP = 50
    }
}
