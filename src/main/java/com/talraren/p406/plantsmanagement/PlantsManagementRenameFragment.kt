/*
 * Runs the rename step of plant management. It reads the plant id and current name from its
 * arguments, builds a PlantsManagementRenameViewModel through its Factory with a toolbar titled by
 * the rename string, and binds that view model to the layout. Confirm hands off to renamePlant.
 * The view model calls back onRenameSuccess once the rename is done, and the fragment then waits
 * for the animation view to finish before navigating to plants management. The view model is set
 * in onViewCreated and must exist before confirm is pressed.
 */
package com.talraren.p406.plantsmanagement

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.databinding.PlantsManagementRenameFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class PlantsManagementRenameFragment : WizardBaseFragment(), HasAndroidInjector, PlantsManagementRenameInteractions {
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: PlantsManagementRenameFragmentBinding
    private lateinit var viewModel: PlantsManagementRenameViewModel
    private lateinit var plantId: String
    private lateinit var plantName: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlantsManagementRenameFragmentBinding.inflate(inflater)
        // Lets LiveData in the layout follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        plantId = PlantsManagementRenameFragmentArgs.fromBundle(requireArguments()).plantId
        plantName = PlantsManagementRenameFragmentArgs.fromBundle(requireArguments()).plantName
        val toolbarModel = ToolbarModel(
            toolbarTitle=getString(R.string.rename)
        )
        // The factory supplies the constructor values, but ViewModelProvider reuses an existing
        // instance across configuration changes, so these values only count on first creation.
        viewModel = ViewModelProvider(this, PlantsManagementRenameViewModel.Factory(
            requireActivity().application, toolbarModel, plantId, plantName)
        ).get(PlantsManagementRenameViewModel::class.java)
        viewModel.setToolbarInteractions(this)
        viewModel.setInteractions(this)
        binding.viewModel = viewModel
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onConfirmPressed() {
        super.onConfirmPressed()
        viewModel.renamePlant()
    }

    override fun onRenameSuccess() {
        // This runs inside the rename subscription's success callback, which is on an io thread,
        // so postValue is used.
        viewModel.visBlur.postValue(true)
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Removing the listener stops any later animation end from navigating a second
                // time.
                binding.animationView.removeAllAnimatorListeners()
                navigate(R.id.action_global_plants_management)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }
}
