/*
 * Shows the closing summary screen of product registration. It inflates a data-bound layout and
 * builds a RegisterProductViewModel from the navigation's registered flag and the device language.
 * On close it navigates home with that view model's plant id. The view model is created in
 * onViewCreated, so onClosePressed relies on the view already being created.
 */
package com.talraren.p406.wizard.registrationproduct.endSummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.RegistrationSummaryFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.registrationproduct.startingPage.RegisterProductViewModel
import java.util.Locale

class RegistrationSummaryFragment : WizardDialogBaseFragment() {

    private val mArgs: RegistrationSummaryFragmentArgs by navArgs()

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: RegisterProductViewModel
    private lateinit var mBinding: RegistrationSummaryFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = RegistrationSummaryFragmentBinding.inflate(inflater).apply {
            // Without a lifecycle owner, LiveData used in the layout's bindings would not update
            // the views.
            lifecycleOwner = this@RegistrationSummaryFragment
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = ProgressModel(
            0,
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_progress_bar_white
            )
        )

        // Built directly, not through a ViewModelProvider, so every view creation makes a new
        // instance that does not survive configuration changes.
        mViewModel = RegisterProductViewModel(
            requireActivity().application,
            model,
            Locale.getDefault().language,
            mArgs.registered
        )

        mBinding.apply {
            viewModel = mViewModel
        }

        setupToolbar(mBinding.toolbar, getString(R.string.registration_summary_title), LeftButton.CLOSE)

    }


    override fun onClosePressed() {

        navigate(
            RegistrationSummaryFragmentDirections
                .actionRegistrationSummaryFragmentToHomeFragment(mViewModel.idPlant)
        )
    }
}
