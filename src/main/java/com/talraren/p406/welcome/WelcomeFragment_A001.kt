/*
 * Serves as the wizard's starting screen: four buttons each navigate to another destination, and
 * back closes the activity. onCreate registers the back handler for the fragment's lifecycle, and
 * onCreateView inflates the binding. onViewCreated then builds the view model with the toolbar
 * title, binds it, passes the fragment to it for toolbar interactions and wires the buttons. The
 * view model and the listeners need the binding, so they are set up in onViewCreated, after
 * onCreateView.
 */
package com.talraren.p406.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.databinding.WelcomeFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class WelcomeFragment_A001 : WizardBaseFragment() {

    companion object {

        fun newInstance() = WelcomeFragment_A001()
    }

    private lateinit var binding: WelcomeFragmentBinding
    private lateinit var viewModel: WelcomeFragmentViewModel_A001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled from the start, so back finishes the activity instead of popping
        // the navigation stack.
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WelcomeFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory receives the application and a ToolbarModel with the welcome title and
        // false. Because the provider is scoped to this fragment, the same view model is returned
        // after a configuration change.
        viewModel = ViewModelProvider(
            this,
            WelcomeFragmentViewModel_A001.Factory(
                requireActivity().application,
                ToolbarModel(
                    this.getString(R.string.welcome_fragment_appbar_text), false
                )
            )
        )[WelcomeFragmentViewModel_A001::class.java]

        binding.viewModel = viewModel
        viewModel.setToolbarInteractions(this)

        binding.btnCreate.setOnClickListener {
            // true is passed as createPlant to the plant navigation.
            navigate(
                WelcomeFragment_A001Directions.actionWelcomeFragmentToNavPlantNavigation(true)
            )
        }

        binding.btnAssociate.setOnClickListener {
            navigate(
                WelcomeFragment_A001Directions.actionWelcomeFragmentToNavGatewayAssociation()
            )
        }

        binding.btnUpdateDevice.setOnClickListener {
            navigate(
                WelcomeFragment_A001Directions.actionWelcomeFragmentToNavDevicesDfu()
            )
        }

        binding.btnLogout.setOnClickListener {
            navigate(WelcomeFragment_A001Directions.actionWelcomeFragmentToLogoutFragment())
        }
    }
}
