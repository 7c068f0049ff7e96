/*
 * Shows the opening screen of the radio command check in the wizard and sends the toolbar's next
 * and close presses to the following screens. Dagger injects the fragment in onAttach.
 * onCreateView inflates the binding, and onViewCreated then builds the view model and sets it on
 * that binding, so that order must hold. Both navigation actions pass on the isModify argument
 * read through navArgs.
 */
package com.talraren.p406.wizard.verifyplant

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.VerifyRadioCommandUserInteractionBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * As HasAndroidInjector, it gives the injector from onAttach to anything that asks this fragment
 * for injection.
 */
class VerifyRadioCommandUserInteractionFragment : WizardBaseFragment(), HasAndroidInjector {

    // Injected when this fragment is attached to its activity
    @Inject internal lateinit var androidInjector: DispatchingAndroidInjector<Any>
    private lateinit var viewModel: VerifyRadioCommandUserInteractionViewModel
    private lateinit var binding: VerifyRadioCommandUserInteractionBinding
    private val args: VerifyRadioCommandUserInteractionFragmentArgs by navArgs()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment's own activity is cast to MainActivity, and a different host activity
        // throws ClassCastException.
        val application = (requireActivity() as MainActivity).application
        val toolbarModel = ToolbarModel(
            toolbarTitle = getString(R.string.verify_plant_verify_commandi_radio),
            isVisClose = true, isVisNext = true)

        // creiamo il viewModel corrispondente
        val progressModel = ProgressModel(40, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_brown))
        val expl1 = getString(R.string.verify_plant_verify_commandi_radio_init)
        // The provider is scoped to this fragment, so the factory and the values above are used
        // only the first time. Later calls return the same instance.
        viewModel =
            ViewModelProvider(this, VerifyRadioCommandUserInteractionViewModel.Factory(application, toolbarModel, progressModel, expl1))
                .get(VerifyRadioCommandUserInteractionViewModel::class.java)
        // The drawable is set on each call, even when an existing view model is returned.
        viewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_brown)

        // The binding must already exist, which holds because onCreateView runs before
        // onViewCreated.
        binding.viewModel = viewModel
        viewModel.toolbarInteractions = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        binding = VerifyRadioCommandUserInteractionBinding.inflate(inflater)
        // Tying the binding to the view lifecycle stops LiveData updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before the base
        // class's attach code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /** Click sul next button */
    override fun onNextStepPressed() {
        // passiamo alla schermata del test dei comandi radio
        navigate(VerifyRadioCommandUserInteractionFragmentDirections.actionVerifyRadioUserInteractionFragmentToVerifyRadioCommandFragment(args.isModify))
    }

    /** Click sul close button */
    override fun onClosePressed() {
        // torniamo alla schermata di verifica impianto
        navigate(VerifyRadioCommandUserInteractionFragmentDirections.actionVerifyRadioUserInteractionFragmentToVerifyPlantFragment(args.isModify))
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
