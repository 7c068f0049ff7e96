/*
 * Shows a dialog for renaming the card whose id arrives as a navigation argument, and registers
 * itself as the handler for the view model's toolbar actions. The binding is inflated in
 * onCreateView; the view model is built and bound in onViewCreated. The confirm control's
 * visibility follows whether the typed name is empty, and confirming passes that name to
 * updateCard. Once visBlur turns true, the fragment waits for the animation to end, then navigates
 * to the gates list.
 */
package com.talraren.p406.wizard.devices.cards

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.EditCardNameFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class EditCardNameFragment : WizardDialogBaseFragment() {

    private val args : EditCardNameFragmentArgs by navArgs()
    private lateinit var mViewModel: EditCardNameViewModel
    lateinit var mBinding : EditCardNameFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = EditCardNameFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built directly rather than through a provider, so each new view gets a fresh view model;
        // this happens here because it needs the attached activity and the parsed cardId.
        mViewModel = EditCardNameViewModel(requireActivity().application, ToolbarModel(getString(R.string.rename_card_from_edit_option)), args.cardId)

        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray))
        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this

        // Posting waits until the field is attached to the window before the keyboard is requested
        // for it.
        mBinding.etDeviceName.post {
            showKeyboard(mBinding.etDeviceName)
        }

        mViewModel.newCardName.observe(viewLifecycleOwner) {
            // An empty name hides confirm and any other text shows it, e.g. "" gives false and "A"
            // gives true.
            mViewModel.visConfirm.postValue(it.isNotEmpty())
        }

        // Once the blur is shown, leave for the gates list when the animation ends
        mViewModel.visBlur.observe(viewLifecycleOwner) {
            if(it) {
                mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener{
                    override fun onAnimationEnd(animator: Animator) {
                        // Each true value of visBlur adds another listener, so removing all of
                        // them here makes the end of the animation navigate only once.
                        mBinding.animationView.removeAllAnimatorListeners()
                        navigate(EditCardNameFragmentDirections.actionEditCardNameFragmentToGatesListFragment())
                    }
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                })
            }
        }
    }

    override fun onConfirmPressed() {
        // Confirm is made visible only once newCardName holds a non-empty value, so the value is
        // expected to be set when this runs.
        mViewModel.updateCard(mViewModel.newCardName.value!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.newCardName.removeObservers(viewLifecycleOwner)
        mViewModel.visBlur.removeObservers(viewLifecycleOwner)
    }
}
