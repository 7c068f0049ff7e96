/*
 * Lists in a lazy grid the devices that a group being built may still take, under one header per
 * room. devicesGridContent wraps its lists in new state holders and runs DevicesGridContent once
 * on the receiving scope. invoke drops devices that already sit in too many other groups, buckets
 * the rest by uppercased room name, then emits rooms and devices in sorted order. A click toggles
 * the device in groupToAdd.tempActuators, copies the addresses into the shared selection state and
 * refreshes visConfirm.
 */
package com.talraren.p406.wizard.groups.actuators

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.Group
import com.talraren.p406.wizard.groups.application_type.GroupType
import java.util.Locale

// --- CLASSE PER LA SCHEDA (GRID) ---
private class DevicesGridContent(
    private val activeDevices: State<List<DeviceMesh>>,
    private val fragment: GroupActuatorsFragment, // Fragment da cui leggere gli argomenti di navigazione
    private val existingGroupsData: State<List<Group>>,
    private val ambientsData: State<List<Ambient>>,
    private val selectedDevicesData: MutableState<List<Int>>
) : Function1<LazyGridScope, Unit> {

    override fun invoke(gridScope: LazyGridScope) {
        val devices = activeDevices.value

        // --- LOGICA FILTRO ---
        // Un radar, o un attuatore on/off in un gruppo radar + relè, può stare in un solo gruppo;
        // gli altri dispositivi in al massimo quattro gruppi

        val devicesToDisplay = devices.filter { device ->
            val maxAllowed = if (DeviceType.isRadar(device.type) ||
                (device.apptype == ApplicationType.Remote_Actuator_OnOff &&
                        fragment.args.groupToAdd.groupType == GroupType.ONE_RADAR_AND_RELE)
            ) {
                // Cap of one: a radar already listed in one other group gets a count of 1, fails 1
                // < 1 and is hidden.
                1
            } else {
                4
            }

            // Conta i gruppi, escluso quello in modifica, che contengono già il dispositivo
            val currentCount = existingGroupsData.value
                .count { group ->
                    fragment.args.groupToAdd.remote_id?.let { remoteId ->
                        if (remoteId == group.remote_id) {
                            // The group being edited is not counted, so its own actuators stay
                            // visible and can be deselected.
                            return@count false
                        }
                    }
                    group.actuators.any { it == device.unicast_address }
                }

            // Example: a relay found in three other groups gives 3 < 4 and is shown; in four it is
            // dropped.
            currentCount < maxAllowed
        }
// --- FINE LOGICA FILTRO ---

        if (devicesToDisplay.isEmpty()) {
            // With nothing left, no room headers are emitted either.
            return
        }

        // Raggruppamento per stanza
        val groupedList = devicesToDisplay.groupBy { it.id_ambient }
        val displayGroups = mutableMapOf<String, List<DeviceMesh>>()

        groupedList.forEach { (ambientId, devices) ->
            val roomName = ambientsData.value
                .find { it.id_ambient == ambientId }?.name?.uppercase(Locale.getDefault()) ?: ""
            // Ambients with no match all fall under the empty name, and ambients sharing an
            // uppercased name merge into one section; the empty name sorts first.
            displayGroups[roomName] = displayGroups[roomName].orEmpty() + devices
        }

        // Ordina le stanze alfabeticamente
        val sortedGroups = displayGroups.toSortedMap()

        sortedGroups.forEach { (roomName, devicesInRoom) ->

            val sortedDevices = devicesInRoom.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) {it.name })

            gridScope.item(span = { GridItemSpan(maxLineSpan) }) { GroupHeader(roomName) }
            // Each cell is keyed by unicast address, the same value the filter and the selection
            // use.
            gridScope.items(sortedDevices, key = { it.unicast_address }) { device ->
                DeviceItemContent(device, fragment, selectedDevicesData)
            }
        }
    }
}

/**
 * The states are created fresh on each call and not kept anywhere else, so they only carry the
 * lists into invoke.
 */
internal fun LazyGridScope.devicesGridContent(
    allowedApptypes: List<DeviceMesh>,
    fragment: GroupActuatorsFragment,
    allGroups: List<Group>,
    ambients: List<Ambient>,
    tempActuatorsSet: MutableState<List<Int>>
) = DevicesGridContent(mutableStateOf(allowedApptypes), fragment, mutableStateOf(allGroups), mutableStateOf(ambients), tempActuatorsSet)
    .invoke(this)

@Composable
internal fun GroupHeader(roomName: String) {
    Text(roomName, color = Color.White, fontSize = 14.sp, modifier = Modifier.padding(top = 20.dp, bottom = 4.dp))
}

// Toggles the device in the group's working actuator set; selected mirrors it for recomposition.
@Composable
private fun DeviceItemContent(device: DeviceMesh, fragment: GroupActuatorsFragment, selected: MutableState<List<Int>>) {
    // Reading selected.value here makes the cell recompose whenever the selection changes.
    // removeAll returns false when the device was absent, so that branch adds it, making each
    // click a toggle.
    fragment.Device(device, selected.value.size, onClick = {
        val temp = fragment.args.groupToAdd.tempActuators
        if (!temp.removeAll { it.unicast_address == device.unicast_address }) temp.add(device)
        selected.value = temp.map { it.unicast_address }
        fragment.viewModel.visConfirm.value = fragment.isDoneBtnClickable()
    }, onDisableClick = {})
}
