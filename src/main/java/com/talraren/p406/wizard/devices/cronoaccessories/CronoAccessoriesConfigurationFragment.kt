/*
 * Runs one Bluetooth configuration step for a crono accessory and then leaves the screen.
 * onViewCreated builds the view model from the navigation arguments and observes its finish and
 * error LiveData. It then checks Bluetooth, and only when Bluetooth is available does
 * prepareMessages ask the view model to build and send its messages. Bluetooth state changes and
 * the error Retry button go back through prepareMessages. A finished configuration, the error
 * Close button and onErrorCloseButton all end in onClosePressed, which pops or navigates based on
 * the arguments.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.CronoAccessoriesConfigurationFragmentBinding
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class CronoAccessoriesConfigurationFragment : WizardBaseFragment(),
    MainActivity.BluetoothStateInterface {

    /**
     * Assigned only in onViewCreated, so any access before the view exists throws.
     */
    private lateinit var mViewModel: CronoAccessoriesConfigurationViewModel
    private lateinit var mBinding: CronoAccessoriesConfigurationFragmentBinding
    private val args: CronoAccessoriesConfigurationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = CronoAccessoriesConfigurationFragmentBinding.inflate(inflater)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is constructed directly, so each onViewCreated makes a new instance, and
        // progress is fixed at 80.
        mViewModel = CronoAccessoriesConfigurationViewModel(
            requireActivity().application,
            getString(R.string.devices_configuration_hint_text),
            ToolbarModel(getString(R.string.config)),
            ProgressModel(
                80,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_progress_bar_purple
                )
            ),
            args.interfaceContactId,
            args.cronoId,
            args.isDelete,
            args.accessoryType
        )
        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_dark_purple_transparent
            )
        )
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // The animation always uses the Clima_Zone device type, whatever accessory type the
        // arguments carry.
        mBinding.circularProgressbar.setAnimation(Utils.getAnimationFromDeviceType(DeviceType.Clima_Zone))

        // Only true matters: it shows the blur and leaves the screen when animationView's
        // animation ends, not at once.
        mViewModel.isConfigFinished.observe(viewLifecycleOwner) {
            if (it) {
                mViewModel.visBlur.postValue(true)
                mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        onClosePressed()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationStart(animator: Animator) {
                    }
                })
            }
        }

        // This dialog's Retry does nothing here, while Close leaves the screen.
        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorDialog(it, object: ErrorDialogCallback {
                override fun onRetryButton() {
                }

                override fun onCloseButton() {
                    onClosePressed()
                }
            }, true)
        }

        // If Bluetooth is off, the error uses the base-class callback mErrorDialogCB rather than
        // the inline one above.
        BleConnection.checkBluetooth(requireContext()) {
            it.onEnabled {
                prepareMessages()
            }
            it.onDisabled {
                showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
            }
        }
    }

    fun prepareMessages() {
        // Messages are sent only when this check returns true. Otherwise nothing is sent until
        // prepareMessages runs again, from a state change or a retry.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            mViewModel.prepareMessagesAndSend()
        }
    }

    /**
     * This re-enters the same path as startup, so turning Bluetooth back on resumes sending.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            prepareMessages()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    override fun onErrorRetryButton() {
        prepareMessages()
    }

    override fun onErrorCloseButton() {
        onClosePressed()
    }

    override fun onClosePressed() {
        // When isFromDetail is set, the detail screen is popped back to and kept because inclusive
        // is false. Otherwise the flow moves forward with an empty string, cronoId, Clima_Zone and
        // false.
        args.run {
            if (isFromDetail)
                popBackStack(
                    com.talraren.p406.R.id.devices_detail_fragment,
                    false
                )
            else
                navigate(
                    CronoAccessoriesConfigurationFragmentDirections.actionCronoAccessoriesConfigurationFragmentToDevicesOtherToAdd(
                        "",
                        cronoId,
                        DeviceType.Clima_Zone,
                        false
                    )
                )
        }
    }

}
