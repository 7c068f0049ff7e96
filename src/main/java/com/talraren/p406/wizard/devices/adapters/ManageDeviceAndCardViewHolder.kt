/*
 * Internal view holder that reuses BaseDeviceAndCardViewHolder unchanged, taking only the row
 * view.
 */
package com.talraren.p406.wizard.devices.adapters

import android.view.View

internal class ManageDeviceAndCardViewHolder (itemView: View) : BaseDeviceAndCardViewHolder(itemView)
