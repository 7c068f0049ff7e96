/*
 * Renames an existing device. manageArguments fills the original name, ids and types from the
 * navigation bundle. onViewCreated uses them to pick the header icon and seed the shared view
 * model. The confirm button appears only while the typed name is non-empty and differs from the
 * original. Confirming sends an update through one of three view model calls. deviceSaved then
 * either shows an error dialog or plays a checkmark animation whose end opens the device detail
 * screen. The lateinit fields must be filled by manageArguments before onViewCreated reads them,
 * or access throws.
 */
package com.talraren.p406.wizard.devices

import android.animation.Animator
import android.os.Bundle
import android.view.View
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.getIcon
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.generic.ItemType
import timber.log.Timber

class DeviceUpdateNameFragment : DevicesNameFragment() {
    /**
     * Original name, used as the baseline for the confirm check: with "Lamp" stored, typing "Lamp"
     * keeps confirm hidden while "Lamp 2" shows it.
     */
    private var deviceName: String = ""
    private lateinit var itemType: ItemType
    private lateinit var appType: ApplicationType

    private var deviceId: Long = 0
    private lateinit var deviceType: DeviceType
    private var accessoryId: Long = 0
    private var ambientId: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Green devices get their image from the item type alone; every other type uses the
        // application type's icon for the given device type.
        if (itemType == ItemType.DEVICE_GREEN) {
            mBinding?.imageView?.setImageDrawable(Utils.getItemTypeImage(context, itemType))
        } else {
            mBinding?.imageView?.setImageDrawable(
                appType.getIcon(
                    requireContext(),
                    false,
                    deviceType
                )
            )
        }
        mBinding?.viewModel?.visBack?.postValue(false)
        mBinding?.viewModel?.visClose?.postValue(true)
        mViewModel?.isEdit?.postValue(true)
        mViewModel?.setHintColor(null)
        mViewModel?.progressValue?.postValue(50)
        // Seeds the editable name with the current one so the field starts filled and the
        // comparison in observeNameText starts from equality.
        mViewModel?.deviceName?.value = deviceName
    }

    override fun observeNameText() {
        // Null, empty and unchanged names all hide confirm, so onConfirmPressed runs only with a
        // changed, non-empty name.
        mViewModel?.deviceName?.observe(this, { name ->
            mViewModel?.visConfirm?.postValue(
                name != null && name.isNotEmpty() && name != deviceName
            )
        })
    }

    override fun observeDeviceSavedResponse() {
        mViewModel?.deviceSaved?.observe(viewLifecycleOwner, { saved ->
            if (!saved) {
                // A false result keeps the user on this screen with the error dialog instead of
                // navigating away.
                showErrorDialog(getString(R.string.error_generic_create_modify_mesh), mErrorCallback)
            } else {
                mBinding?.etDeviceName?.clearFocus()
                hideKeyboard()
                checkedAnimation()
            }
        })
    }

    override fun manageArguments() {
        val args = DeviceUpdateNameFragmentArgs.fromBundle(requireArguments())
        deviceName = args.name
        deviceId = args.deviceId
        accessoryId = args.accessoryId
        itemType = args.itemType
        ambientId = args.ambientId
        appType = args.applicationType
        deviceType = args.deviceType
    }


    override fun onConfirmPressed() {
        hideKeyboard()
        mBinding?.etDeviceName?.clearFocus()
        if (mBinding?.lifecycleOwner != null) {
            // Green and wired devices are looked up by accessoryId; every other item type uses
            // deviceId.
            when (itemType) {
                ItemType.DEVICE_GREEN -> {
                    mViewModel?.getGreenDeviceAndUpdate(accessoryId, mViewModel?.deviceName?.value!!)
                }
                ItemType.DEVICE_WIRED -> {
                    mViewModel?.getWiredDeviceAndUpdate(accessoryId, mViewModel?.deviceName?.value!!)
                }
                else -> {
                    mViewModel?.getMeshDeviceAndUpdate(deviceId, mViewModel?.deviceName?.value!!)
                }
            }
        } else {
            // Without a lifecycle owner no update is sent, and the user sees the generic error
            // instead.
            Timber.e("LIFECYCLE OWNER OF THIS FRAGMENT IS NULL!")
            showErrorDialog(getString(R.string.error_generic), mErrorCallback)
        }
    }

    override fun checkedAnimation() {
        mViewModel?.visBlur?.postValue(true)
        mBinding?.animationView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Listeners are cleared before navigating so a later end event from the same view
                // does not navigate again.
                mBinding?.animationView?.removeAllAnimatorListeners()
                navigate(
                    DeviceUpdateNameFragmentDirections.actionDevicesUpdateNameFragmentToDevicesDetailFragment(
                        deviceId,
                        mViewModel?.deviceName?.value!!,
                        appType,
                        ItemType.DEVICE_MESH,
                        deviceType,
                        false
                    )
                )
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }

        })
    }
}
