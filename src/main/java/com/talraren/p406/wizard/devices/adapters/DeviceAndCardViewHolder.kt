/*
 * Private view holder that adds nothing to its base and is visible only in this file.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.View

private class DeviceAndCardViewHolder(itemView: View) : BaseDeviceAndCardViewHolder(itemView)
