/*
 * Device-choice screen for the access-log check. Tapping a mesh-device row navigates to the
 * access-log dialog with that device's id, name and ambient name. Taps on rows of any other item
 * type do nothing.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talraren.p406.R
import com.talraren.p406.wizard.generic.ChooseDeviceFragment
import com.talraren.p406.wizard.generic.ItemType

class DeviceAccessLogChooseFragment : ChooseDeviceFragment(R.string.device_accesses_log_check_test_text){
    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        viewModel.adapterList[position].let { item ->
            if (item.itemType == ItemType.DEVICE_MESH) {
                val deviceId = item.deviceId
                val deviceName = item.name
                // The !! throws if a mesh-device row has a null ambientName.
                val ambientName = item.ambientName!!
                navigate(DeviceAccessLogChooseFragmentDirections.actionDeviceAccessLogChooseFragmentToDeviceAccessLogDialogFragment(deviceId, deviceName, ambientName))
            }
        }
    }
}
