/*
 * Shows the logout confirmation step of the wizard and starts the logout work when confirmed. The
 * fragment builds a LogoutViewModel with a warning toolbar, binds it to the layout, and observes
 * every work item tagged for logout. On each update the confirm button is enabled, unless the work
 * this view model launched is in the list. Once that work is finished, the fragment goes back to
 * the main fragment. Dagger injects the fragment in onAttach, before the view is built.
 */
package com.talraren.p406.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.databinding.LogoutFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LogoutFragment : WizardBaseFragment(), HasAndroidInjector {
    @Inject // Dagger + Android: fields injection for android members (ie: activities, fragments...)
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: LogoutFragmentBinding
    private lateinit var viewModel: LogoutViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LogoutFragmentBinding.inflate(inflater)
        // with the view's lifecycle owner, the layout's LiveData stops updating when the view is
        // destroyed, even though the fragment lives on
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        val toolbarModel = ToolbarModel(getString(R.string.warning))
        val viewModelFactory = LogoutViewModel.Factory(application, toolbarModel)
        // the view model is kept for this fragment across configuration changes, so the launched
        // work id survives a rotation; the factory is used only on first creation
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(LogoutViewModel::class.java)

        viewModel.setToolbarInteractions(this)

        binding.viewModel = viewModel

        viewModel.outputWorkInfo.observe(viewLifecycleOwner, { listOfWorkInfo ->
            if (listOfWorkInfo.isNullOrEmpty()) return@observe

            binding.btnConfirm.isEnabled = true
            // loop over the list of WorkInfo, if the launched logout work is found, disable the confirm button
            for (workInfo in listOfWorkInfo) {
                // workInfoUUID is null until a click, so before that nothing matches and the
                // button stays enabled
                if (workInfo.id == viewModel.workInfoUUID) {
                    binding.btnConfirm.isEnabled = false
                    // go back to MainFragment once the logout work is finished
                    if (workInfo.state.isFinished)
                        navigate(LogoutFragmentDirections
                            .actionLogoutFragmentToMainFragment()
                        )
                }
            }
        })

        binding.btnConfirm.setOnClickListener {
            // launch logout work on click
            viewModel.onLogoutClick()
        }
    }

    override fun onAttach(context: Context) {
        // injection runs before super.onAttach, so injected fields are set before any other
        // lifecycle code
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
