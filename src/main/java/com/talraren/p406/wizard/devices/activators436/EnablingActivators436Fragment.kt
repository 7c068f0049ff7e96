/*
 * Shows the activators of one device as a selectable list and, on confirm, plays an animation
 * before saving and leaving the screen. onViewCreated builds the view model from the navigation
 * arguments, wires the adapter and fetches the list; the list observer pushes each emission into
 * the adapter. The adapter calls back into this fragment for taps: a tap toggles selection, an
 * edit tap opens the rename screen. isModify decides where close and confirm lead: back to device
 * detail when true, otherwise onward in the new-device flow.
 */
package com.talraren.p406.wizard.devices.activators436

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.talraren.p406.R
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.EnablingActivators436FragmentBinding
import com.talraren.p406.utils.canShowAccessFunction
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsAdapter
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsListener
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class EnablingActivators436Fragment : WizardDialogBaseFragment(),
    EnablingActivatorsListener {

    /**
     * The three lateinit fields are only set in onCreateView and onViewCreated, so any callback
     * reaching them before the view exists throws.
     */
    private lateinit var mBinding: EnablingActivators436FragmentBinding
    private lateinit var mViewModel: EnablingActivators436ViewModel
    private lateinit var mAdapter: EnablingActivatorsAdapter

    /**
     * Read lazily from the fragment arguments; a missing or null argument throws on first access.
     */
    private val args: EnablingActivators436FragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = EnablingActivators436FragmentBinding.inflate(inflater)
        // Lets data-bound LiveData in the layout follow the view lifecycle rather than the
        // fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new view model is built each time the view is created, so its state does not outlive
        // the view.
        mViewModel = EnablingActivators436ViewModel(
            application = requireActivity().application,
            toolbarModel = ToolbarModel(
                toolbarTitle = getString(R.string.activators_abilitation),
                isVisConfirm = true
            ),
            progressModel = ProgressModel(
                if (args.isModify) 0 else 100,
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
            ),
            message = getString(R.string.check_scenario_open_close_relay),
            deviceMesh = args.deviceMesh,
            isModify = args.isModify
        )
        // The hint colour is set only in the setup flow.
        if (!args.isModify) {
            mViewModel.setHintColor(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_hint_color_bar_dark_purple_transparent
                )
            )
        }
        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this

        mAdapter = EnablingActivatorsAdapter(this)

        mBinding.enablingActivatorsList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }

        //get activators
        mViewModel.getActivators436()

        // Observer for update in list
        mViewModel.activators436List.observe(viewLifecycleOwner) {
            // notifyDataSetChanged rebinds every row even when submitList finds the list
            // unchanged, which covers items mutated in place by onClickSelectActivator.
            mAdapter.submitList(it)
            mAdapter.notifyDataSetChanged()
        }

        // Observer for enabled/disabled change in activators
        mViewModel.activatorsLiveDate.observe(viewLifecycleOwner) {
            // An empty emission is ignored, so it does not trigger another fetch.
            if (it.isEmpty()) {
                return@observe
            }
            //retrieve them again
            mViewModel.getActivators436()
        }
    }

    override fun onClickSelectActivator(activator: EnablingActivatorsItemViewModel) {
        // The item is flipped in place, the change is passed to the view model, then every row is
        // redrawn.
        activator.isSelected = !activator.isSelected

        mViewModel.updateActivator436(activator)
        mAdapter.notifyDataSetChanged()
    }

    override fun onClickEditActivator(activator: EnablingActivatorsItemViewModel) {
        // Renaming is only offered for an activator that is selected; taps on unselected ones do
        // nothing.
        if (!activator.isSelected) {
            return
        }
        navigate(
            EnablingActivators436FragmentDirections.actionEnablingActivators436FragmentToActivators436EditNameFragment(
                deviceMesh = args.deviceMesh,
                activatorId = activator.id,
                isModify = args.isModify
            )
        )
    }

    override fun onConfirmPressed() {
        checkAnimation()
    }

    override fun onClosePressed() {
        // false keeps the target destination on the stack, so the user lands on device detail when
        // editing, or the device list otherwise.
        if (args.isModify) {
            popBackStack(R.id.devices_detail_fragment, false)
        } else {
            popBackStack(R.id.devices_list_fragment, false)
        }
    }

    private fun checkAnimation() {
        // The blur stays on until the animation ends; this method only attaches the listener and
        // does not start the animation.
        mViewModel.visBlur.postValue(true)

        mBinding.animationView.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Each confirm adds a new listener, so they are removed here to stop older ones
                // firing again on a later animation.
                mBinding.animationView.removeAllAnimatorListeners()
                mViewModel.visBlur.postValue(false)

                // The backup runs before any navigation, in every branch.
                mViewModel.runActivatorsBackup()
                if (args.isModify) {
                    popBackStack(R.id.devices_detail_fragment, false)
                } else {
                    // Only an NFC card reader in the setup flow that passes canShowAccessFunction
                    // moves on to the access-functionality screen; everything else returns to the
                    // device list.
                    if (args.deviceMesh.type == DeviceType.Access_NFCCardReader_LFP &&
                        args.deviceMesh.canShowAccessFunction()
                    ) {
                        navigate(
                            EnablingActivators436FragmentDirections.actionEnablingActivators436FragmentToNavAccessFunctionality(
                                deviceMesh = args.deviceMesh,
                                isModify = false
                            )
                        )
                    } else {
                        popBackStack(R.id.devices_list_fragment, false)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }
}
