/*
 * Shows the options menu. Each button navigates through OptionsFragmentDirections, and the privacy
 * entry opens a web page chosen by the device language in an external viewer. Dagger injects the
 * preferences repository in onAttach, before the view exists, and onViewCreated then builds
 * OptionsViewModel and wires the buttons. Back and close have two outcomes. If no plant is stored
 * as selected, the screen pops to the plant list. Otherwise the view model is asked to switch
 * plant, and the work-info observer navigates home when that work succeeds or pops back when it
 * ends any other way.
 */
package com.talraren.p406.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import com.talraren.p406.R
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.databinding.OptionsFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class OptionsFragment : WizardBaseFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @Inject
    lateinit var prefRepo: PreferencesRepository

    private lateinit var viewModel: OptionsViewModel

    private lateinit var binding: OptionsFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OptionsFragmentBinding.inflate(inflater)
        // Tying the binding to the view lifecycle stops LiveData bound in the layout from updating
        // after the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarModel = ToolbarModel(getString(R.string.options))
        // The provider is scoped to this fragment, so the same view model and its pending switch
        // survive a configuration change. The factory receives the application and the toolbar
        // title.
        viewModel =
            ViewModelProvider(
                this,
                OptionsViewModel.Factory(requireActivity().application, toolbarModel)
            ).get(
                OptionsViewModel::class.java
            )

        viewModel.setToolbarInteractions(this)

        binding.viewModel = viewModel

        binding.btnNewPlant.setOnClickListener {
            navigate(OptionsFragmentDirections.actionOptionsFragmentToNavPlantNavigation(true))
        }
        binding.btnAssociatePlant.setOnClickListener {
            navigate(OptionsFragmentDirections.actionWelcomeFragmentToNavGatewayAssociation())
        }
        binding.btnManagePlant.setOnClickListener {
            navigate(OptionsFragmentDirections.actionOptionsFragmentToNavPlantsManagement())
        }
        binding.btnUpdateDevice.setOnClickListener {
            navigate(OptionsFragmentDirections.actionOptionsFragmentToNavDevicesDfu())
        }
        binding.btnLogout.setOnClickListener {
            navigate(OptionsFragmentDirections.actionOptionsFragmentToLogoutFragment())
        }

        binding.privacyPolicy.setOnClickListener {
            val url = getLocalizedLink()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The viewer is started only when some activity can handle the link. Without this
            // check, a device with no matching app would throw ActivityNotFoundException.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                requireActivity().startActivity(intent)
            }
        }

        // Only the work whose id equals the switch request made by the view model is handled, and
        // other entries in the list are ignored. Nothing happens until that work is finished,
        // which covers succeeded, failed and cancelled.
        viewModel.mSwitchPlantWorkInfo.observe(viewLifecycleOwner) { workInfos ->
            if (workInfos.isEmpty())
                return@observe

            for (workInfo in workInfos) {
                val workerUuid = workInfo.id
                if (workerUuid == viewModel.switchPlantWorkerUuid) {
                    val isFinished = workInfo.state.isFinished
                    val isSucceeded = workInfo.state == WorkInfo.State.SUCCEEDED
                    if (isFinished) {
                        // The progress flag is cleared for both outcomes before the screen
                        // navigates away.
                        viewModel.isSwitching.postValue(false)
                        if (isSucceeded) {
                            navigate(R.id.action_global_home)
                        } else {
                            popBackStack()
                        }
                    }
                }
            }
        }
    }

    private fun getLocalizedLink(): String {
        // The language code is upper-cased so that a device set to "it" matches "IT". "IW" is the
        // older code Java's Locale reports for Hebrew. Any language not listed falls through to
        // the else page.
        val lang = Locale.getDefault().language.uppercase(Locale.getDefault())
        Timber.e("Lang is: %s", lang)
        return when (lang) {
            "IT" -> {
                "https://www.company.example/it/it/legal-13020122.html"
            }
            "FR" -> {
                "https://www.company.example/fr/int/legal-13148122.html"
            }
            "DE" -> {
                "https://www.company.example/de/int/legal-13147122.html"
            }
            "ES" -> {
                "https://www.company.example/es/int/legal-13146122.html"
            }
            "EL" -> {
                "https://www.company.example/el/gr/legal-13149122.html"
            }
            "HE", "IW" -> {
                "https://www.company.example/en/int/legal-13145122.html"
            }
            else -> {
                "https://www.company.example/en/int/legal-13145122.html"            }
        }
    }

    /**
     * Close behaves exactly like back.
     */
    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // A null or empty selected plant means there is nothing to switch to, so the screen pops
        // up to and including the plant list. Otherwise switchPlant starts the work, and the
        // actual navigation waits for the observer in onViewCreated.
        val plantUid = prefRepo.getCurrentSelectedPlantUid()
        plantUid.let {
            if (it.isNullOrEmpty()) {
                popBackStack(R.id.plant_list_fragment, true)
            } else {
                viewModel.switchPlant(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so prefRepo and androidInjector are set before any
        // lifecycle callback or restored child fragment uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
