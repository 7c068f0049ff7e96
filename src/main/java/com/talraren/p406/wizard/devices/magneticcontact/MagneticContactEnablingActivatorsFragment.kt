/*
 * Shows the activators of one magnetic contact and lets the user toggle which of them are enabled.
 * onViewCreated builds the view model from the navigation args, binds it to the layout and wires
 * the adapter, whose row clicks come back through the EnablingActivatorsListener callbacks.
 * Selection changes go to the view model through updateActivator, and its activatorsList LiveData
 * feeds the adapter. Confirming waits for the animation view to report its end. It then either
 * returns to the caller when the screen was opened from detail, or runs the activator backup and
 * moves on to the friendship step.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.MagneticContactEnablingActivatorsFragmentBinding
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsAdapter
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsListener
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class MagneticContactEnablingActivatorsFragment : WizardDialogBaseFragment(), EnablingActivatorsListener {

    private lateinit var mViewModel: MagneticContactEnablingActivatorsViewModel
    private lateinit var mAdapter: EnablingActivatorsAdapter
    private lateinit var mBinding: MagneticContactEnablingActivatorsFragmentBinding
    private val args: MagneticContactEnablingActivatorsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = MagneticContactEnablingActivatorsFragmentBinding.inflate(inflater)

        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    @SuppressLint("NotifyDataSetChanged", "FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Progress starts at 0 in modify mode and at 100 otherwise. The toolbar's second flag also
        // follows isModify, and both the contact id and isModify are passed on to the view model.
        mViewModel = MagneticContactEnablingActivatorsViewModel(
            requireActivity().application,
            ProgressModel(
                if (args.isModify) 0 else 100, ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_progress_bar_purple
                )
            ),
            getString(R.string.enabling_activators_message),
            ToolbarModel(getString(R.string.activators_abilitation),
                args.isModify,
                false,
                false,
                true,
                false),
            args.magneticContactId,
            args.isModify
        )

        // The hint colour bar is set only outside modify mode, so modify mode keeps whatever the
        // view model defaults to.
        if (!args.isModify)
            mViewModel.setHintColor(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_hint_color_bar_dark_purple_transparent
                )
            )

        mBinding.viewModel = mViewModel

        // Hands this fragment to the view model as the target of toolbar interactions.
        mViewModel.setToolbarInteractions(this)

        mAdapter = EnablingActivatorsAdapter(this)
        mBinding.enablingActivatorsList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }
        // Loads once up front. The observer below reloads again each time the second source emits
        // a non-empty value.
        mViewModel.loadActivators()

        mViewModel.activatorsList.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
            // notifyDataSetChanged forces a full rebind after each submission, so rows also redraw
            // when the same item objects come back with changed fields.
            mAdapter.notifyDataSetChanged()
        }

        mViewModel.getActivatorsLiveDate().observe(viewLifecycleOwner) {
            // Empty emissions are ignored, so an empty source never triggers a reload.
            if (it.isEmpty()) return@observe
            mViewModel.loadActivators()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        popBackStack()
    }

    override fun onClickSelectActivator(activator: EnablingActivatorsItemViewModel) {
        // Flips the item's selection in place and passes it to the view model. Every row is then
        // rebound, because the item object itself was mutated rather than replaced.
        activator.isSelected = !activator.isSelected
        mViewModel.updateActivator(activator)
        mAdapter.notifyDataSetChanged()
    }

    override fun onClickEditActivator(activator: EnablingActivatorsItemViewModel) {
        // Renaming is offered only for selected activators; a click on an unselected one does
        // nothing.
        if (activator.isSelected) navigate(
            MagneticContactEnablingActivatorsFragmentDirections.actionMagneticContactEnablingActivatorsFragmentToMagneticContactEditNameFragment(
                args.deviceMesh,
                activator.id
            )
        )
    }

    override fun onConfirmPressed() {
        checkAnimation()
    }

    override fun onClosePressed() {
        popBackStack()
    }

    private fun checkAnimation() {
        // Turns the blur on and attaches a listener. The confirm flow continues only when the
        // animation view reports its end.
        mViewModel.visBlur.postValue(true)
        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Clearing the listeners stops a later confirm from adding a second listener and
                // repeating the navigation.
                mBinding.animationView.removeAllAnimatorListeners()
                mViewModel.visBlur.postValue(false)
                // When opened from the detail screen the fragment just returns. In the wizard flow
                // it backs up the activators before moving on.
                if (args.isFromDetail) popBackStack()
                else {
                    mViewModel.runActivatorsBackup()
                    navigate(
                        MagneticContactEnablingActivatorsFragmentDirections.actionMagneticContactEnablingActivatorsFragmentToMagneticContactFriendshipFragment(
                            UpdateFirmwareInfo(
                                deviceId = args.magneticContactId,
                                deviceType = args.deviceMesh.type ?: DeviceType.Access_InterfaceContact,
                                applicationType = args.deviceMesh.apptype
                            )
                        )
                    )
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }
}
