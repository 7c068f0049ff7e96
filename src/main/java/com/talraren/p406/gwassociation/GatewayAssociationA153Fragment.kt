/*
 * Gateway association step with the same toolbar as A152, where close and next are shown, but it
 * does not set a support action bar. It overrides only next, which navigates toward A154, so close
 * and back keep whatever WizardBaseFragment does. Its setup also follows A151: inflate the layout,
 * build the models, obtain the view model, then bind it and register this fragment for toolbar
 * callbacks.
 */
package com.talraren.p406.gwassociation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.databinding.GatewayAssociationA153FragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayAssociationA153Fragment : WizardBaseFragment() {

    private lateinit var viewModel: GatewayAssociationA153ViewModel
    private lateinit var binding: GatewayAssociationA153FragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GatewayAssociationA153FragmentBinding.inflate(inflater)
        // Tying the binding to the view's lifecycle stops binding updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Next is visible here, and onNextStepPressed below is the only navigation this fragment
        // defines.
        val toolbarModel =
            ToolbarModel(
                toolbarTitle = getString(R.string.gateway_associate_toolbar_title),
                isVisClose = true,
                isVisNext = true
            )

        val progressModel =
            ProgressModel(
                100,
                ContextCompat.getDrawable(

                    requireContext(), R.drawable.custom_progress_bar_green
                )
            )

        val viewModelFactory =
            GatewayAssociationA153ViewModel.Factory(
                application = requireActivity().application,
                toolbarModel = toolbarModel,
                progressModel = progressModel
            )

        // The provider is scoped to this fragment, so on recreation the stored view model is
        // reused and the factory is skipped.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[GatewayAssociationA153ViewModel::class.java]

        viewModel.setHintColor(
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green)
        )

        // The view model is bound only after it exists, because the layout reads it.
        binding.viewModel = viewModel
        // Registering this fragment lets the toolbar's next control reach the override below.
        viewModel.toolbarInteractions = this
    }

    override fun onNextStepPressed() {
        // This is the only forward step from this screen, and it carries no arguments.
        navigate(GatewayAssociationA153FragmentDirections.actionGatewayAssociationA152FragmentToGatewayAssociationA154Fragment())
    }

    companion object {
        fun newInstance() = GatewayAssociationA153Fragment()
    }
}
