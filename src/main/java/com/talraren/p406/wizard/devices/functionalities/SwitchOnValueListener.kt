/*
 * Enables the optional item only when the received value truncates to zero, then redraws the
 * fragment's whole function list.
 */
package com.talraren.p406.wizard.devices.functionalities

internal class SwitchOnValueListener(
    val switchOnFunc: DeviceFunctionalityItemViewModel?,
    val fragment: DevicesFunctionalityDialogFragment,
) : (Double) -> Unit {
    //<editor-fold desc="Callback Functions">
    override fun invoke(value: Double) {
        (value.toInt() == 0)
            .apply {
                // For example, 0.9 and -0.5 enable it, while 1.0 disables it.
                switchOnFunc?.isEnabled?.value = this
                fragment.mFuncAdapter.notifyDataSetChanged()
            }
    }
    //</editor-fold>
}
