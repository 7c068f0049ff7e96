/*
 * Shows the activators of a magnetic contact in a wizard dialog, lets the user select or edit each
 * one, and saves the selection before the wizard moves on. onViewCreated builds the view model
 * from the navigation arguments, wires the list and starts loading. From then on the view model
 * drives the screen through two LiveData values: activatorsList fills the adapter, and
 * isSavedActivators moves to the next step. Row clicks come back through the listener methods and
 * the toolbar through onNextStepPressed and onBackPressed, which all rely on onViewCreated having
 * set the lateinit fields.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.talraren.p406.R
import com.talraren.p406.databinding.EnablingActivators406FragmentBinding
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsAdapter
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsListener
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class EnablingActivators406Fragment: WizardDialogBaseFragment(),
    EnablingActivatorsListener {

    private lateinit var mBinding: EnablingActivators406FragmentBinding
    private lateinit var mViewModel: EnablingActivators406ViewModel
    private lateinit var mAdapter: EnablingActivatorsAdapter
    private val args: EnablingActivators406FragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = EnablingActivators406FragmentBinding.inflate(inflater).apply {
            // Setting the lifecycle owner lets LiveData bound in the layout update the views.
            lifecycleOwner = this@EnablingActivators406Fragment
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = EnablingActivators406ViewModel(
            requireActivity().application,
            getString(R.string.enabling_activators_message),
            ToolbarModel(getString(R.string.activators_abilitation),
                isVisBack = true,
                isVisNext = true),
            args.dmId,
            args.wiredName,
            args.magneticContactType,
            args.activators?.toMutableList()
                ?.let { when {
                    // A null or empty activators argument both become null, so only a list with at
                    // least one entry reaches the view model; an empty array gives an empty
                    // mutable list, which maps to null.
                    it.isNotEmpty() -> args.activators!!
                    else -> null
                } },
            args.activatorFunction
        )
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        mAdapter = EnablingActivatorsAdapter(this)

        mBinding.enablingActivatorsList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }

        // Loading can start before the observer below is attached, because observing LiveData
        // delivers its latest value on attach.
        mViewModel.getActivators406()

        mViewModel.activatorsList.observe(viewLifecycleOwner) { at ->
            mAdapter.submitList(at)
            // Forces every row to rebind, whatever submitList would detect on its own.
            mAdapter.notifyDataSetChanged()
        }

        mViewModel.isSavedActivators.observe(viewLifecycleOwner) {
            // Only a true value navigates, passing dmId on to the next step; false keeps the user
            // here.
            if (it) {
                navigate(EnablingActivators406FragmentDirections.actionContactWiredEnablingActivatorsDialogToNavMagneticContactEnablingPid(args.dmId))
            }
        }
    }

    override fun onClickSelectActivator(activator: EnablingActivatorsItemViewModel) {
        // The item is changed in place, so the whole list is redrawn before the view model is told
        // of the new state.
        activator.isSelected = !activator.isSelected
        mAdapter.notifyDataSetChanged()
        mViewModel.setStatusActivators(activator)
    }

    override fun onClickEditActivator(activator: EnablingActivatorsItemViewModel) {
        // Editing is allowed only on a selected activator; other taps do nothing.
        if (activator.isSelected != true) return
        val dmId = args.dmId
        val activatorName = activator.name
        val activatorFunction = activator.activatorFunction.name
        // Uses the same rule as construction: the argument list if it has entries, otherwise the
        // view model's own list.
        val activators =  if (args.activators?.isNotEmpty() == true)
            args.activators else mViewModel.activators

        navigate(EnablingActivators406FragmentDirections.actionContactWiredEnablingActivatorsDialogToAssignUpdateNameContactWiredDialog(dmId, args.magneticContactType, activatorName, activatorFunction, activators))
    }

    override fun onNextStepPressed() {
        // Navigation happens only once the view model reports the save through isSavedActivators.
        mViewModel.saveActivators406()
    }

    override fun onBackPressed() {
        // Goes back to the assign dialog, carrying dmId and wiredName so it can be rebuilt.
        navigate(EnablingActivators406FragmentDirections.actionContactWiredEnablingActivatorsDialogToAssignContactWiredDialog(args.dmId, wiredName = args.wiredName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches both observers from the view lifecycle that is ending.
        mViewModel.activatorsList.removeObservers(viewLifecycleOwner)
        mViewModel.isSavedActivators.removeObservers(viewLifecycleOwner)
    }

    // Shows the blur, then on animation end restores it, backs up the activators and moves on
    private fun checkAnimation(){
        mViewModel.apply {
            // postValue can be called from any thread, and the value reaches observers later on
            // the main thread.
            visBlur.postValue(true)
        }

        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {

                // Removing the listener first means a later call to checkAnimation adds a single
                // listener, instead of stacking handlers that would each back up and navigate.
                mBinding.animationView.removeAllAnimatorListeners()
                mViewModel.visBlur.postValue(false)
                mViewModel.runActivatorsBackup()

                navigate(R.id.action_contact_wired_enabling_activators_dialog_to_nav_magnetic_contact_enabling_pid)
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }
}
