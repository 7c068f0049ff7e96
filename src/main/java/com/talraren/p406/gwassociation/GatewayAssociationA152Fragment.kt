/*
 * Gateway association step that makes the layout's toolbar the activity's action bar and shows the
 * close and next controls. Next moves on to A153, while close and back both use the association
 * pop. The rest of the setup follows A151: inflate the layout with data binding, build the models,
 * get the view model through its factory, then bind it and register this fragment for toolbar
 * callbacks.
 */
package com.talraren.p406.gwassociation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.NavGatewayAssociationDirections
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.GatewayAssociationA152FragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayAssociationA152Fragment : WizardBaseFragment() {

    private lateinit var viewModel: GatewayAssociationA152ViewModel
    private lateinit var binding: GatewayAssociationA152FragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GatewayAssociationA152FragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the base setup, the layout's toolbar becomes the action bar. This requires
        // MainActivity as the host and a Toolbar as the toolbar binding's root, or one of the
        // casts throws ClassCastException.
        super.onViewCreated(view, savedInstanceState)
            (requireActivity() as MainActivity).setSupportActionBar(binding.toolbar.root as Toolbar)

        // Shows close and next, whereas A151 keeps the ToolbarModel defaults apart from the title.
        val toolbarModel = ToolbarModel(
            toolbarTitle = getString(R.string.gateway_associate_toolbar_title),
            isVisClose = true,
            isVisNext = true
        )

        // The progress value and green drawable are the same as in A151 and A153.
        val progressModel =
            ProgressModel(
                100,
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.custom_progress_bar_green
                )
            )

        // Arguments are positional here, in the Factory's order of application, toolbar model and
        // progress model.
        val viewModelFactory =
            GatewayAssociationA152ViewModel.Factory(
                requireActivity().application,
                toolbarModel,
                progressModel
            )


        // As in A151, a recreated view keeps the stored view model, and the models just built are
        // ignored.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[GatewayAssociationA152ViewModel::class.java]

        viewModel.setHintColor(
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green)
        )

        // The view model is bound only after it exists, because the layout reads it.
        binding.viewModel = viewModel
        // Registering this fragment lets the toolbar's close and next controls reach the overrides
        // below.
        viewModel.toolbarInteractions = this
    }

    override fun onNextStepPressed() {
        // Next moves forward to A153.
        navigate(GatewayAssociationA152FragmentDirections.actionGatewayAssociationA152FragmentToGatewayAssociationA153Fragment())
    }

    override fun onClosePressed() {
        navigate(NavGatewayAssociationDirections.actionGatewayAssociationPop())
    }

    override fun onBackPressed() {
        // Back uses the same pop action as close, so both leave this screen by one route.
        navigate(NavGatewayAssociationDirections.actionGatewayAssociationPop())
    }

    companion object {
        fun newInstance() = GatewayAssociationA152Fragment()
    }
}
