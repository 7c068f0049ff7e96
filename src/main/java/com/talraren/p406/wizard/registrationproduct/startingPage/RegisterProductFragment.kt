package com.talraren.p406.wizard.registrationproduct.startingPage

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.RegisterProductFragmentBinding
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import java.util.Locale

/**
 * Starting fragment of the product registration wizard
 */
class RegisterProductFragment : WizardBaseFragment() {

    // Android object
    private lateinit var mBinding: RegisterProductFragmentBinding
    /**
     * Assigned only in onViewCreated, so toolbar callbacks and click listeners must not run before
     * that point.
     */
    private lateinit var mViewModel: RegisterProductViewModel

    // navigation arguments
    private val mArgs: RegisterProductFragmentArgs by navArgs()

    /**
     * Create the view using the fragment layout with data binding
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = RegisterProductFragmentBinding.inflate(inflater)
        // Lets the layout's data-binding expressions observe LiveData and refresh while this
        // fragment is alive.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application: Application = requireActivity().application
        // Init toolbar and notify now to the base class that the toolbar is available
        val progressBackground = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white)
        val progressModel = ProgressModel(100, progressBackground)
        // Two-letter ISO 639 code such as "en" or "it", not a full locale tag.
        val language = Locale.getDefault().language
        mViewModel = RegisterProductViewModel(application, progressModel, language, false)
        // init data binding
        mBinding.viewModel = mViewModel
        // Set up after mViewModel is assigned, because NEXT calls mViewModel and would otherwise
        // hit an uninitialized lateinit.
        setupToolbar(mBinding.toolbar, getString(R.string.home_fragment_registration), WizardDialogBaseFragment.LeftButton.CLOSE, WizardDialogBaseFragment.RightButton.NEXT)
        mBinding.registrationLinkInfo.text = Utils.makeTextUnderlineLink(getString(R.string.registration_onboarding_link),
            ContextCompat.getColor(application, R.color.white)
        )
        // control the link
        mBinding.registrationLinkInfo.setOnClickListener {
            val openUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mViewModel.registerInfoUrl.value))
            startActivity(openUrlIntent)
        }
        // create an observer in order to control the number of element in remote Server.
        val devicesFromRegister = mViewModel.devicesFromRegister
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed. A
        // count above zero opens the product list; zero or negative opens the empty fields form.
        devicesFromRegister.observe(viewLifecycleOwner) { totNumber ->
            if(totNumber>0){
                // go to the listproduct fragment
                navigate(
                    RegisterProductFragmentDirections.actionRegisterProductFragmentToRegisterProductListFragment(
                        mArgs.plantId,
                        mArgs.plantName,
                        mArgs.countryName
                    )
                )
            }else{
                // go to the nav_registerproductfields
                navigate(
                    RegisterProductFragmentDirections.actionRegisterProductFragmentToNavRegisterProductFields(
                        mArgs.plantId,
                        mArgs.plantName,
                        "",
                        null,
                        null,
                        false
                    )
                )
            }
        }
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // WizardBase Fragment override
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    /**
     * Called when user press on CLOSE button on toolbar.
     *
     * ATTENTION: we go back to the home page
     */
    override fun onClosePressed() {
        // go back to the home page
        navigate(R.id.action_global_home)
    }

    /**
     * Called when user press on NEXT button on toolbar.
     *
     * ATTENTION: is time to check the remote server in order to know the number of stored product
     */
    override fun onNextStepPressed() {
        // Only starts the remote count request; navigation happens later in the
        // devicesFromRegister observer.
        mViewModel.getDevicesFromRegister()
    }
}
