/*
 * A wizard screen that lets the user step down through nested application type levels and pick one
 * value. The view model holds the state, with the current level and an optional previous level.
 * Group buttons move to a deeper level and record the level they came from. Back press returns to
 * that recorded level. Choosing a value navigates on to device configuration, passing along the
 * device arguments received through navigation. The Compose list sits inside a view binding layout
 * whose toolbar and progress bar observe the same view model.
 */
package com.talraren.p406.wizard.devices.applicationtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.ApplicationTypeLevel
import com.talraren.p406.data.model.ApplicationTypeSubLevel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.ApplicationTypeFragmentBinding
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.wizard.groups.composables.ColoredTextButton
import com.talraren.p406.wizard.groups.composables.Header

class ApplicationTypeFragment : WizardBaseFragment() {

    private var _binding: ApplicationTypeFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * the view lifecycle.
     */
    private val binding get() = _binding!!

    internal val args: ApplicationTypeFragmentArgs by navArgs()

    /**
     * Built lazily on first access, so it needs the fragment attached for args and context. The
     * initial state comes from args.applicationTypeLevels. onViewCreated later replaces the white
     * progress drawable given here with the purple one.
     */
    private val viewModel: ApplicationTypeViewModel by viewModels<ApplicationTypeViewModelImpl> {
        ApplicationTypeViewModelImpl.ApplicationTypeViewModelFactory(
            requireActivity().application,
            ProgressModel(75, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white)),
            ApplicationTypeState(args.applicationTypeLevels)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ApplicationTypeFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar and progress setters belong to WizardViewModel, so the view model is cast to
        // reach them.
        with(viewModel as WizardViewModel) {
            setToolbarInteractions(this@ApplicationTypeFragment)
            setProgressValue(75)
            setProgressColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple))
        }

        with(binding) {
            with(progressBar) {
                // Binding to viewLifecycleOwner ties observation to the view, which is recreated
                // on back stack return, rather than to the fragment.
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@ApplicationTypeFragment.viewModel as WizardViewModel
            }

            with(toolbar) {
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@ApplicationTypeFragment.viewModel as WizardViewModel
            }

            composeView.setContent { Content() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not keep them after they are destroyed.
        _binding = null
    }

    /**
     * Goes back one level while the state records a previous level. Otherwise the base class
     * handles back, leaving the screen.
     */
    override fun onBackPressed() {
        viewModel.state.value.prevApplicationTypeLevel?.let {
            viewModel.updateApplicationTypeState(it)
        } ?: super.onBackPressed()
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun Content() {
        val currentLevel = viewModel.state.value.currentApplicationTypeLevel
        val applicationTypes = currentLevel.appTypeValues
        // The explanation link is shown only when every value is a radar detector type
        val showUnderlinedText = applicationTypes?.all { applicationType ->
            applicationType == ApplicationType.Access_RadarDetector ||
                    applicationType == ApplicationType.Access_RadarDetector_Access
        } ?: false

        (viewModel as WizardViewModel).setToolbarModel(
            ToolbarModel(getString(currentLevel.title), false, false, false, false, true)
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header is only added when the level defines one. As a sticky header it stays
            // pinned while rows scroll. Tapping it opens the helper screen for Radar_Wall.
            currentLevel.header?.let {
                stickyHeader {
                    Header(
                        it,
                        underlineText = if (showUnderlinedText) R.string.what_does_it_mean else null,
                        background = R.color.darkPurple,
                    ) {
                        navigate(ApplicationTypeFragmentDirections.actionDevicesApplicationTypeFragmentToHelperDeviceFunctionsFragment(DeviceType.Radar_Wall))
                    }
                }
            }

            item { ApplicationTypeSpacer() }

            // Sub-level buttons are listed before value buttons when a level has both.
            currentLevel.appTypeSubLevels?.let { subLevels ->
                items(subLevels) { ApplicationTypeGroupItem(it, currentLevel) }
            }

            currentLevel.appTypeValues?.let { values ->
                items(values) { ApplicationTypeValueItem(it) }
            }
        }
    }

    @Composable
    internal fun ApplicationTypeGroupItem(subLevel: ApplicationTypeSubLevel, prevLevel: ApplicationTypeLevel) {
        ColoredTextButton(text = stringResource(subLevel.name)) {
            // The current level is passed as the previous one, so onBackPressed can return here.
            viewModel.updateApplicationTypeState(subLevel.applicationTypeLevel, prevLevel)
        }
    }

    @Composable
    internal fun ApplicationTypeValueItem(applicationType: ApplicationType) {
        ColoredTextButton(text = Utils.getNameFromApplicationType(LocalContext.current, applicationType)) {
            with(args) {
                // Only applicationType comes from this screen. The other five arguments are
                // forwarded unchanged from this fragment's args.
                navigate(
                    ApplicationTypeFragmentDirections.actionApplicationTypeToDevicesConfigurationFragment(
                        applicationType,
                        deviceName,
                        ambientId,
                        deviceType,
                        fwVersion,
                        serialNumber
                    )
                )
            }
        }
    }
}
