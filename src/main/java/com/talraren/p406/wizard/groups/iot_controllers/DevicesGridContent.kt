/*
 * Fills a lazy grid with the controllers that no other group already commands, grouped by ambient.
 * Each ambient gets a full-width header, followed by its controllers sorted case-insensitively by
 * name. Selection lives in a shared mutable list of unicast addresses. Each device cell receives
 * the current selection size and callbacks that add or remove its own address, so changes flow
 * back through that state.
 */
package com.talraren.p406.wizard.groups.iot_controllers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.State
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.Group
import java.util.Locale

private class DevicesGridContent(
    private val unfilteredControllers:State<List<DeviceMesh>>,
    private val groups:State<List<Group>>,
    private val fragment:GroupControllersFragment,
    private val ambients: State<List<Ambient>>,
    private val selectedControllersCount: MutableState<List<Int>>
):(LazyGridScope)->Unit{
    override fun invoke(scope: LazyGridScope) {
        // Only controllers that no other group already commands
        val controllers = unfilteredControllers.value.filter { controller ->
            groups.value.count{ group ->
                if(group.remote_id!=null && group.remote_id==fragment.args.groupToAdd.remote_id){
                    return@count false;
                }
                // A group counts against the controller when any of its commands equals the
                // controller's unicast address.
                group.commands.any{groupCommand->
                    groupCommand == controller.unicast_address
                }
            } <1
        }
        // With no controllers left, neither headers nor items are emitted.
        if(controllers.isEmpty()) return
        // Controllers with no matching ambient fall under the empty key, which sorts before every
        // named ambient in the sorted map.
        val controllersByAmbient=controllers.groupBy { controller ->
            ambients.value.find { ambient -> ambient.id_ambient==controller.id_ambient }?.name?.uppercase(Locale.getDefault())  ?: ""
        }.toSortedMap()
        for (controllersInAmbient in controllersByAmbient){

            val sortedControllers=controllersInAmbient.value.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name });
            // Spanning maxLineSpan makes the header take a whole row, whatever the column count.
            scope.item(span = { GridItemSpan(maxLineSpan) }){
                DeviceGroupHeader(group = controllersInAmbient.key)
            }
            // Lazy grid keys must be unique, so each unicast address may appear only once among
            // the shown controllers.
            scope.items(sortedControllers,
                key = { controller -> controller.unicast_address }
            ){controller->
                fragment.Device(
                    controller,
                    selectedControllersCount.value.size,
                    { selectedControllersCount.value = selectedControllersCount.value + controller.unicast_address },
                    { selectedControllersCount.value = selectedControllersCount.value - controller.unicast_address }
                )
            }
        }
    }
}

@Composable
private fun DeviceGroupHeader(group: String) {
    Text(group, color = Color.White, fontSize = 14.sp, modifier = Modifier.padding(top = 20.dp, bottom = 4.dp))
}
