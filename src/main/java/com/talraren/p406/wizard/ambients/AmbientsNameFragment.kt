/*
 * A wizard dialog step where the user types a name for an ambient and saves it. onViewCreated
 * builds the view model through its factory from the navigation arguments, a toolbar title and a
 * progress icon. It then observes three LiveData values: the name toggles visConfirm, errorMessage
 * shows an inline label or an error dialog, and ambientCreated hides the keyboard and arms the
 * completion animation. Confirm hands the arguments to saveAmbient, and onDestroyView drops the
 * observers.
 */
package com.talraren.p406.wizard.ambients

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.AmbientsNameFragmentBinding
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class AmbientsNameFragment : WizardDialogBaseFragment() {
    companion object {
        fun newInstance() = AmbientsNameFragment()
    }

    /**
     * Read lazily from the fragment arguments, so it is first used in onViewCreated, after the
     * arguments are set.
     */
    private val args: AmbientsNameFragmentArgs by navArgs()
    private lateinit var viewModel: AmbientsNameViewModel
    lateinit var binding: AmbientsNameFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AmbientsNameFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarModel = ToolbarModel(getString(R.string.ambients_name_toolbar_title))
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_blue)
        val progressModel = ProgressModel(50, icon)
        val viewModelFactory = AmbientsNameViewModel.AmbientsNameViewModelFactory(requireActivity().application, args.ambientName, toolbarModel, progressModel)
        viewModel = ViewModelProvider(this, viewModelFactory)[AmbientsNameViewModel::class.java]
        binding.viewModel = viewModel
        viewModel.setToolbarInteractions(this)

        viewModel.setInitialName(args.ambientName)

        // The trim predicate strips spaces and control characters, so "  " becomes empty and hides
        // confirm while " a " keeps it shown.
        viewModel.ambientName.observe(viewLifecycleOwner) { ambientName ->
            viewModel.visConfirm.postValue(ambientName.trim { it <= ' ' }.isNotEmpty())
        }

        val errorDialogCallback = object : ErrorDialogCallback {
            override fun onRetryButton() {

            }

            override fun onCloseButton() {
                onBackPressed()
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
                binding.etError.visibility = if (error == getString(R.string.error_generic_ambient_name_existed)) View.VISIBLE else View.GONE
                // The label text is always the name-exists message; it is only seen while the
                // visibility above is VISIBLE.
                binding.etError.setText(R.string.error_generic_ambient_name_existed)
            hideKeyboard()
            // The inline label shows the name-exists text only for a duplicate name; the dialog opens
            // for any other error message, so a duplicate name stays inline.
            if (error != getString(R.string.error_generic_ambient_name_existed)) {
                showErrorDialog(error, errorDialogCallback)
            }
            binding.etEnvironmentName.clearFocus()
        }

        viewModel.ambientCreated.observe(viewLifecycleOwner) {
            if (it) {
                Utils.hideKeyboard(view)
                binding.etError.visibility = View.GONE
                checkedAnimation()
            }
        }

        // Posting queues the call until the edit text is attached, so the keyboard request reaches
        // a view that can take focus.
        binding.etEnvironmentName.post {
            showKeyboard(binding.etEnvironmentName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.ambientCreated.removeObservers(viewLifecycleOwner)
        viewModel.ambientName.removeObservers(viewLifecycleOwner)
        // The safe call here differs from the two lines above, which call errorMessage's siblings
        // directly.
        viewModel.errorMessage?.removeObservers(viewLifecycleOwner)
    }

    override fun onConfirmPressed() {
        super.onConfirmPressed()
        // Only ItemType.ADD_AMBIENT passes true; every other item type passes false to
        // saveAmbient.
        viewModel.saveAmbient(args.idParentEnv, args.idPlant, args.itemType == ItemType.ADD_AMBIENT, args.ambientName)
    }

    override fun onClosePressed() {
        // The keyboard is hidden before the base class handles the close, so it does not stay open
        // over the next screen.
        hideKeyboard()
        super.onClosePressed()
    }

    internal fun checkedAnimation() {
        // visBlur is set before the listener is added, and the listener does not start the
        // animation itself.
        viewModel.visBlur.postValue(true)
        binding.animationView.addAnimatorListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Clearing every listener first means a later run of this animation cannot pop the
                // back stack a second time.
                binding.animationView.removeAllAnimatorListeners()
                popBackStack()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }
}
