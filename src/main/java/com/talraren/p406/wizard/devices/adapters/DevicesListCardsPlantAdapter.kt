/*
 * Lists mesh devices as plain cards, each labelled with its ambient name looked up by ambient id
 * followed by the device name; the list and the map are fixed at construction.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.ItemDevicesListCardsPlantBinding
import java.util.HashMap

class DevicesListCardsPlantAdapter (
    val devices: List<DeviceMesh>,
    private val ambientMap: HashMap<Long, String>) :
    RecyclerView.Adapter<DevicesListCardsPlantAdapter.DevicesListCardsPlantViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DevicesListCardsPlantViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_devices_list_cards_plant, parent, false)
        return DevicesListCardsPlantViewHolder(
            view
        )
    }

    override fun getItemCount() = devices.size

    override fun onBindViewHolder(holder: DevicesListCardsPlantViewHolder, position: Int) {
        // Returns the binding already attached to a recycled view or creates one on first use.
        val bind = DataBindingUtil.bind<ItemDevicesListCardsPlantBinding>(holder.itemView)
        if(bind != null){
            val device = devices[position]
            // For example ambient id 3 mapped to Kitchen and device Lamp gives "Kitchen - Lamp";
            // an unmapped id prints null before the dash.
            bind.deviceNameListCards.text = "${ambientMap[device.id_ambient]} - ${device.name}"
        }
    }

    inner class DevicesListCardsPlantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
