/*
 * Gateway association wizard screen that inflates a data-bound layout, builds its toolbar and
 * progress models, and gets its view model through a factory. The view model is then bound to the
 * layout. The on-screen button moves forward to A152, and the close press pops the association
 * graph. Unlike A152 and A153, this screen overrides no next-step handler, so its only forward
 * path is the button.
 */
package com.talraren.p406.gwassociation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.NavGatewayAssociationDirections
import com.talraren.p406.R
import com.talraren.p406.databinding.GatewayAssociationA151FragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayAssociationA151Fragment : WizardBaseFragment() {

    private lateinit var viewModel: GatewayAssociationA151ViewModel
    private lateinit var binding: GatewayAssociationA151FragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root's layout params do not come from the parent.
        binding = GatewayAssociationA151FragmentBinding.inflate(inflater)
        // With the view's lifecycle as owner, LiveData-backed binding expressions update only
        // while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarModel =
            ToolbarModel(
                toolbarTitle = getString(R.string.gateway_associate_toolbar_title)
            )

        val progressModel =
            ProgressModel(
                100,
                ContextCompat.getDrawable(

                    requireContext(), R.drawable.custom_progress_bar_green
                )
            )

        val viewModelFactory =
            GatewayAssociationA151ViewModel.Factory(
                application = requireActivity().application,
                toolbarModel = toolbarModel,
                progressModel = progressModel
            )
        // The provider is scoped to this fragment, so after a configuration change it returns the
        // stored view model and does not call the factory. The models built above then take effect
        // only on first creation.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[GatewayAssociationA151ViewModel::class.java]

        viewModel.setHintColor(
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green)
        )

        // This must follow creation of the view model, because the layout's expressions read it.
        binding.viewModel = viewModel

        // The view model keeps this fragment as its toolbar callback target, which is how
        // onClosePressed below can be reached.
        viewModel.toolbarInteractions = this
        binding.btnGwAvailable.setOnClickListener {
            navigate(GatewayAssociationA151FragmentDirections.actionGatewayAssociationA151FragmentToGatewayAssociationA152Fragment())
        }
    }

    override fun onClosePressed() {
        // Closing uses the graph-wide pop action rather than a screen-specific one.
        navigate(NavGatewayAssociationDirections.actionGatewayAssociationPop())
    }

    companion object {
        fun newInstance() = GatewayAssociationA151Fragment()
    }

}
