/*
 * Holds the state for a weekly thermostat programming screen. It cuts a flat list of hour frames
 * into one item per day, publishes them through items, and can collapse days with identical
 * temperatures into a single grouped item with a label such as a day range. fullItems is the
 * master list; group rewrites its isGrouped, groupedList and groupedName fields and then
 * republishes a filtered or full view. setValues pushes edited temperatures into the selected item
 * and every day grouped under it, and setTemperatures formats the three set points from a device
 * response.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.utils.customviews.HourFrame
import com.talraren.p406.wizard.devices.thermoregulation.type.ThermoregulationDaysOfWeek
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ProgrammingDetailCircle
import com.talraren.p406.wizard.devices.thermoregulation.ui.programming.utils.ProgrammingItemViewModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardViewModel

class ThermoregulationProgrammingViewModel(
    application: Application,
    toolbarModel: ToolbarModel
) : WizardViewModel(application, toolbarModel) {
    var isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    var visBlur: MutableLiveData<Boolean> = MutableLiveData(false)
    var message: SpannableString? = null
    var messageDetail: SpannableString? = null

    val isGrouped: MutableLiveData<Boolean> = MutableLiveData(false)
    val items: MutableLiveData<ArrayList<ProgrammingItemViewModel>> = MutableLiveData()

    /**
     * Master list of every day, kept even when items shows only the group leaders;
     * getProgrammingItems replaces it, and group and the grouped-day label read it.
     */
    var fullItems: ArrayList<ProgrammingItemViewModel> = arrayListOf()
    var initialWeekly: ArrayList<ProgrammingItemViewModel> = arrayListOf()
    var selectedItem : ProgrammingItemViewModel? = null

    private val deviceRepo: DeviceRepository = DeviceRepository(application)

    var valueT1 = MutableLiveData("18.3°C")
    var valueT2 = MutableLiveData("18.0°C")
    var valueT3 = MutableLiveData("16.2C")
    var dailyProgram : ProgrammingDetailCircle? = null
    var defaultValueTime : String = "-"
    var startTime = MutableLiveData(defaultValueTime)
    var endTime = MutableLiveData(defaultValueTime)
    var isStartSelection = false

    var startConfiguration: ArrayList<HourFrame> = arrayListOf()

    class Factory(
        private val application: Application,
        private val toolbarModel: ToolbarModel
    ) :
        ViewModelProvider.Factory {
        // Only this view model class can be built; any other requested class throws.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ThermoregulationProgrammingViewModel::class.java)) {
                return ThermoregulationProgrammingViewModel(
                    application,
                    toolbarModel
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the daily program reference when the view model goes away.
        dailyProgram = null
    }

    fun setMessage(message: String, application: Application, isDetail: Boolean) {
        // Puts the how-to text on its own line after the message and passes it separately so that
        // part can be styled.
        val howToDoIt = "$message\n${application.getString(R.string.how_to_do_it)}"
        val messageText = makeTextUnderlineBase(
            howToDoIt,
            application.getString(R.string.how_to_do_it),
            ContextCompat.getColor(application, R.color.white),
            ContextCompat.getColor(application, R.color.white),
        )
        // The detail and non-detail messages are kept apart so one call never overwrites the
        // other.
        if (isDetail) {
            messageDetail = messageText
        } else {
            this.message = messageText
        }
    }

    fun getProgrammingItems(frames: ArrayList<HourFrame>) {
        val myApp = getApplication<Application>() as TalrarenApplication
        val weeklyItems = arrayListOf<ProgrammingItemViewModel>()

        // Each day is made of 72 consecutive frames
        frames.indices.step(72).forEach {
            // Maps each block start to a day number: 0, 72, 144 … 432 give 0, 1, 2 … 6, which is
            // matched against weekDay.
            val frame = it % 71
            val list = arrayListOf<HourFrame>()
            for (i in it until it + 72) {
                list.add(frames[i])
            }
            // A day number with no matching enum value falls back to SUNDAY.
            val typeWeek = ThermoregulationDaysOfWeek.values().find { it.weekDay == frame }
                ?: ThermoregulationDaysOfWeek.SUNDAY

            weeklyItems.add(
                ProgrammingItemViewModel(
                    myApp.getString(typeWeek.dayName),
                    list,
                    typeWeek
                )
            )
        }

        fullItems = weeklyItems
        // postValue lets this run off the main thread; observers get the full ungrouped week.
        items.postValue(weeklyItems)
    }

    fun setTemperatures(temperature: ThermoResponse.Temperature) {
        // Device values are in tenths of a degree, so 183 becomes "18.3°C".
        valueT1.value = "${temperature.firstTemp / 10f}°C"
        valueT2.value = "${temperature.secondTemp / 10f}°C"
        valueT3.value = "${temperature.thirdTemp / 10f}°C"
    }

    fun group(isGrouped: Boolean) {
        if (isGrouped) {
            // Each item not yet absorbed collects every later item with the same temperatures, so
            // a day only joins the first earlier match and never leads a group itself.
            for (i in fullItems.indices) {
                var textToAppear: String? = null
                if (!fullItems[i].isGrouped) {
                    for (j in i + 1 until fullItems.size) {
                        if (isSameProgramming(fullItems[i], fullItems[j])) {
                            fullItems[j].isGrouped = true
                            fullItems[i].groupedList.add(fullItems[j])
                            textToAppear = fullItems[j].dayOfWeek
                        }
                    }
                }
                // Only items that absorbed at least one other day get a label; single days keep
                // groupedName unchanged.
                if (textToAppear != null) fullItems[i].groupedName = getGroupedMessage(fullItems[i])
            }
            val groupedItems = arrayListOf<ProgrammingItemViewModel>()
            for (model in fullItems) {
                if (!model.isGrouped) groupedItems.add(model)
            }
            // Publishes only the group leaders, so absorbed days disappear from the list.
            items.postValue(groupedItems)
        } else {
            // Ungrouping resets every grouping field so a later group call starts clean.
            fullItems.forEach {
                it.isGrouped = false
                it.groupedName = null
                it.groupedList.clear()
            }
            items.postValue(fullItems)
        }
    }

    fun isSameProgramming(
        first: ProgrammingItemViewModel,
        second: ProgrammingItemViewModel
    ): Boolean {
        if (first.temperatureList.size == second.temperatureList.size) {
            val elements1 = first.temperatureList.sortedBy { it.hour }
            val elements2 = second.temperatureList.sortedBy { it.hour }
            // Compares temperatures position by position in list order and stops at the first
            // difference.
            for (i in first.temperatureList.indices) {
                val h1 = first.temperatureList[i]
                val h2 = second.temperatureList[i]
                if (h1.temp != h2.temp)
                    return false
            }
        }

        return true
    }

    fun setValues(frames: ArrayList<HourFrame>) {
        // Each edited frame is matched by hour; frames whose hour is absent are ignored, and
        // nothing happens when no item is selected.
        frames.forEach {frame ->
            selectedItem?.groupedList?.forEach {item ->
                val groupedElement = item.temperatureList.firstOrNull { it.hour == frame.hour }
                // Grouped days share one schedule, so they are updated alongside the selected
                // item.
                groupedElement?.temp = frame.temp
            }
            val elementToUpdate = selectedItem?.temperatureList?.firstOrNull { it.hour == frame.hour }
            elementToUpdate?.temp = frame.temp
        }
    }

    fun getDevice(deviceId: Long): LiveData<DeviceMesh> = deviceRepo.getMeshDeviceById(deviceId)

    fun getGroupedMessage(item: ProgrammingItemViewModel, fromDetail: Boolean = false): String {
        val app = getApplication<Application>()
        val sb = StringBuilder()
        if (fromDetail) {
            sb.append(app.getString(R.string.programming_detail_multiple_days_message))
        }
        // The sorted map orders runs by enum declaration order, which fixes the order of the parts
        // in the label.
        getGroupedDaysMap(item).toSortedMap().also { sorted ->
            if (sorted.isNotEmpty()) {
                sorted.keys.forEachIndexed { index, days ->
                    val nextElement = sorted[days]
                    // A single day becomes its short name (or " of <full name>" in detail mode); a
                    // run becomes "<first>-<last>" (or " from <first> to <last>").
                    val text = if (nextElement == null) {
                        if (fromDetail)
                            String.format(" %s %s", app.getString(R.string.of), app.getString(days.dayFullName))
                        else app.getString(days.dayName)
                    } else {
                        if (fromDetail)
                            String.format(" %s %s %s %s",
                                app.getString(R.string.from),
                                app.getString(days.dayFullName),
                                app.getString(R.string.to),
                                app.getString(nextElement.dayFullName),
                            )
                        else
                            String.format("%s-%s", app.getString(days.dayName), app.getString(nextElement.dayName))
                    }
                    sb.append(text)
                    // Parts are joined with commas, e.g. a run from day 0 to day 2 plus a single
                    // day 4 reads as "<day0>-<day2>,<day4>".
                    if (index != sorted.keys.size - 1) sb.append(",")
                }
            }
            return sb.toString()
        }
    }

    // Maps the first day of each run of consecutive days to the last day of that run (null for a single day)
    private fun getGroupedDaysMap(item: ProgrammingItemViewModel): HashMap<ThermoregulationDaysOfWeek, ThermoregulationDaysOfWeek?> {
        // Every grouped item must have a typeWeek, or the !! throws.
        val daysList = ArrayList(item.groupedList.map { it.typeWeek!! }).toMutableList()
        // The leading item's own day goes first; grouped days follow in the order group added
        // them.
        item.typeWeek?.let { typeWeek -> daysList.add(0, typeWeek) }
        var lastElement = daysList[0]
        val map = hashMapOf<ThermoregulationDaysOfWeek, ThermoregulationDaysOfWeek?>()
        var firstElement = lastElement
        map[firstElement] = null

        for (i in 1 until daysList.size ) {
            val currentDay = daysList[i]
            // Only a weekDay exactly one above the previous day extends the run; e.g. days 0, 1,
            // 2, 4 give {0→2, 4→null}.
            if (lastElement.weekDay + 1 == currentDay.weekDay) {
                lastElement = daysList[i]
                map[firstElement] = lastElement
            } else {
                lastElement = daysList[i]
                // A gap starts a new run keyed by this day, with no end yet.
                firstElement = lastElement
                map[firstElement] = null
            }
        }
        return map
    }


}
