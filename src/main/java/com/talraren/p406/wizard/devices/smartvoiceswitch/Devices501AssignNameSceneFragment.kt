/*
 * A wizard step where the user names a device. The view model is built from the navigation
 * arguments, and Confirm is shown only while the typed name is non-empty. Confirming either
 * inserts a new device or edits an existing one. The view model's deviceSavedId result then either
 * opens an error dialog when it is null, or shows a blur and plays an animation whose end
 * navigates to the parameters step with the saved id. Error messages show an inline notice, plus a
 * dialog for any message other than the name-exists one.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.Devices501AssignNameSceneFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class Devices501AssignNameSceneFragment: WizardDialogBaseFragment() {

    private val args : Devices501AssignNameSceneFragmentArgs by navArgs()

    private lateinit var binding : Devices501AssignNameSceneFragmentBinding
    /**
     * Assigned in onViewCreated, so the error callback and onConfirmPressed depend on that having
     * run first.
     */
    private lateinit var viewModel: Devices501AssignNameSceneViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Devices501AssignNameSceneFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Close leaves the step, while Retry only clears the blur so the user can edit the name and
     * confirm again.
     */
    private val errorCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            onBackPressed()
        }

        override fun onRetryButton() {
            viewModel.visBlur.postValue(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarModel = ToolbarModel(getString(R.string.key_name_title), false)
        viewModel = Devices501AssignNameSceneViewModel(
            requireActivity().application,
            toolbarModel, args.dmId, args.dwId)

        binding.viewModel = viewModel

        viewModel.setToolbarInteractions(this)

        // Posting defers the keyboard request until the edit text has been processed by its
        // message queue.
        binding.etScenarioDeviceName.post {
            showKeyboard(binding.etScenarioDeviceName)
        }

        viewModel.sceneName.observe(this) {
            // For example, an empty name "" posts false and hides Confirm.
            viewModel.visConfirm.postValue(it.isNotEmpty())
        }

        viewModel.deviceSavedId.observe(this) {
            // A null id means the save failed.
            if (it==null) {
                showErrorDialog(getString(R.string.error_generic_create_modify_wired), errorCallback)
            } else {
                hideKeyboard()
                checkAnimation()
            }
        }

        viewModel.errorMessage.observe(this,{
            // The inline text is always the name-exists message, and a dialog is added only when
            // the message differs from it.
            binding.etError.visibility = View.VISIBLE
            binding.etError.setText(R.string.error_generic_key_name_existed)
            hideKeyboard()
            if (it != getString(R.string.error_generic_key_name_existed))
                showErrorDialog(it, null)
            binding.etScenarioDeviceName.clearFocus()
        })
    }

    override fun onConfirmPressed() {
        binding.etScenarioDeviceName.post {
            hideErrorDialog()
        }
        binding.etError.visibility = View.INVISIBLE
        // A dwId of -1 means no existing device is being edited
        if (args.dwId == -1L) {
            viewModel.insertNewWiredDevice501()
        } else {
            viewModel.editWiredDevice501()
        }
    }

    override fun onBackPressed() {
        popBackStack()
    }

    /**
     * Only reached when deviceSavedId is non-null, which the non-null assertion at animation end
     * relies on.
     */
    private fun checkAnimation() {
        viewModel.visBlur.postValue(true)
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // Removing the listener keeps a later run of the animation from navigating a
                // second time.
                binding.animationView.removeAllAnimatorListeners()
                navigate(Devices501AssignNameSceneFragmentDirections.actionDevices501AssignNameSceneFragmentToDevicesSetParametersFragment(
                    args.dmId,
                    viewModel.deviceSavedId.value!!,
                    deviceType = args.deviceType,
                    isModify = args.isModify)
                )
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
    }
}
