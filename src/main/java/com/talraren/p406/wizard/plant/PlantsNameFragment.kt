/*
 * A wizard step where the user types a plant name; each text change posts whether the text is
 * non-empty to visConfirm. Confirming sets a pending flag and sends the trimmed name to the view
 * model for checking. When the valid-name stream emits while that flag is set, the fragment moves
 * to the time zone step with the emitted name. The flag is kept in the saved instance state across
 * recreation. A savedPlant observer shows the blur overlay and detaches itself once the animation
 * finishes.
 */
package com.talraren.p406.wizard.plant

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.PlantsNameFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import timber.log.Timber

class PlantsNameFragment : WizardBaseFragment() {

    lateinit var mBinding: PlantsNameFragmentBinding

    companion object {
        fun newInstance() = PlantsNameFragment()
    }

    lateinit var mViewModel: PlantsNameViewModel

    // set when a name is confirmed, so only the result of that check moves on
    private var mAwaitingResult = false

    /**
     * Close on the error dialog acts like the back button, while retry does nothing.
     */
    private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            this@PlantsNameFragment.onBackPressed()
        }

        override fun onRetryButton() {
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PlantsNameFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring the flag lets a check started before recreation still navigate when its result
        // arrives.
        savedInstanceState?.let { mAwaitingResult = it.getBoolean("awaiting_result", false) }
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)

        val toolbarModel = ToolbarModel(getString(R.string.plant_toolbar_title))
        val factory = PlantsNameViewModel.Factory(
            requireActivity().application, "",
            false, toolbarModel
        )
        // The view model is scoped to this fragment, so the factory and its arguments only apply
        // when no instance exists yet.
        mViewModel =
            ViewModelProvider(this, factory).get(PlantsNameViewModel::class.java)

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // observe changes to enable/disable confirm button
        mViewModel.plantName.observe(viewLifecycleOwner) { name ->
            mViewModel.visConfirm.postValue(name.isNotEmpty())
        }

        // valid name: go on to the time zone step
        mViewModel.isValidName().observe(viewLifecycleOwner) { newName ->
            mViewModel.isLoading.postValue(false)
            // LiveData redelivers its last value to a new observer, so without this guard a
            // recreated view would navigate again without any confirm.
            if (!mAwaitingResult) return@observe
            // Cleared before navigating, so a second emission of the same check cannot navigate
            // twice.
            mAwaitingResult = false
            navigate(
                PlantsNameFragmentDirections.actionPlantsNameFragmentToTimeZoneFragment(newName)
            )
        }



        mViewModel.savedPlant.observe(viewLifecycleOwner) { res ->
            res?.let {
                Timber.w("PLANT CREATED: plantid=%s, ambientId=%s", res.first.id, res.second)
                mViewModel.isLoading.postValue(false)
                mViewModel.visBlur.postValue(true)
                mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        // Removing the listener and the observer here stops later savedPlant
                        // values from stacking further listeners on the animation view.
                        mBinding.animationView.removeAllAnimatorListeners()
                        mViewModel.savedPlant.removeObservers(viewLifecycleOwner)
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }
        }


        // show keyboard
        mBinding.etPlantName.post {
            // Posting defers the call until the field is attached, so the keyboard can take focus.
            showKeyboard(mBinding.etPlantName)
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is the same key that onViewCreated reads back.
        outState.putBoolean("awaiting_result", mAwaitingResult)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.plantName.removeObservers(viewLifecycleOwner)
        if (mViewModel.errorMessage != null) {
            mViewModel.errorMessage.removeObservers(viewLifecycleOwner)
        }
    }

    override fun onConfirmPressed() {
        super.onConfirmPressed()
        // trimmed name text
        mAwaitingResult = true
        // The flag is set before the call, so a result that arrives at once is still accepted. The
        // trim drops every character up to a space, so "  Fern\t" becomes "Fern".
        mViewModel.checkPlantByName(mViewModel.plantName.value!!.trim { it <= ' ' })

    }

    override fun onClosePressed() {
        // Close leaves the wizard for the plant list through the pop action.
        navigate(PlantsNameFragmentDirections.actionPlantsNameFragmentToPlantListFragmentPop())
    }
}
