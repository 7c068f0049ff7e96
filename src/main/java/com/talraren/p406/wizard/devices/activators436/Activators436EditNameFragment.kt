/*
 * A wizard dialog that edits one activator's name. onCreateView must run first, because
 * onViewCreated uses the binding it inflates. onViewCreated builds the view model from the
 * activatorId argument, binds it and starts observers. Confirm stays visible only while the name
 * is non-empty. Confirming asks the view model to save the name. A true activatorSaved, or closing
 * the dialog, leads to the enabling screen, which receives isModify and deviceMesh unchanged.
 */
package com.talraren.p406.wizard.devices.activators436

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.Activators436EditNameFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class Activators436EditNameFragment : WizardDialogBaseFragment() {

    private val args: Activators436EditNameFragmentArgs by navArgs()
    private lateinit var mBinding: Activators436EditNameFragmentBinding
    private lateinit var mViewModel: Activators436EditNameViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = Activators436EditNameFragmentBinding.inflate(inflater).apply {
            // Giving the binding a lifecycle owner lets LiveData used in the layout refresh the
            // views.
            lifecycleOwner = this@Activators436EditNameFragment
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val application = requireActivity().application
        val model = ToolbarModel(getString(R.string.activator_name))
        mViewModel = Activators436EditNameViewModel(
            application,
            model,
            args.activatorId
        )

        mViewModel.hintColor =
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple_transparent)

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // An empty name hides the confirm action, so an empty name cannot be submitted.
        mViewModel.activatorName.observe(this) { name ->
            mViewModel.visConfirm.postValue(name.isNotEmpty())
        }
        mViewModel.activatorSaved.observe(this) {
            // A false value is ignored, so only a completed save leaves the screen through this
            // path.
            if (!it) return@observe
            navigateToEnablingActivators436()
        }
    }

    override fun onConfirmPressed() = mViewModel.updateActivator436Name()
    override fun onClosePressed() = navigateToEnablingActivators436()

    private fun navigateToEnablingActivators436() {
        navigate(
            Activators436EditNameFragmentDirections
                .actionActivators436EditNameToEnablingActivators436Fragment(args.isModify, args.deviceMesh)
        )
    }
}
