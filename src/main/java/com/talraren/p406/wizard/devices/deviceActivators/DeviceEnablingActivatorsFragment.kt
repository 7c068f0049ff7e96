/*
 * Runs a wizard step that lists a device's activators, lets the user toggle them or open a rename
 * screen, and then finishes the step with an animation and a navigation choice. onViewCreated
 * builds progress and toolbar models from the navigation arguments, gets the view model through
 * its factory, binds the included progress bar and toolbar layouts, observes configuredMeshDevice
 * and sets the Compose content. Toggles from Compose or from the listener callbacks go to
 * viewModel.updateActivator. Confirm and next both call canBeAssociated, and each non-null pair on
 * configuredMeshDevice runs checkAnimation, whose end callback picks the next screen. mBinding
 * exists only between onCreateView and onDestroyView.
 */
package com.talraren.p406.wizard.devices.deviceActivators

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.DeviceActivatorsFragmentBinding
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsItemViewModel
import com.talraren.p406.wizard.devices.adapters.EnablingActivatorsListener
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.groups.composables.CircularCheckButton
import com.talraren.p406.wizard.groups.composables.ColoredCircleButton
import com.talraren.p406.wizard.groups.composables.Header

/**
 * Toggle and edit logic exists twice: inside the Activator composable and in the
 * EnablingActivatorsListener overrides. A change to one path should be copied to the other.
 */
class DeviceEnablingActivatorsFragment : WizardBaseFragment(), EnablingActivatorsListener {

    private var mBinding: DeviceActivatorsFragmentBinding? = null
    /**
     * Non-null view of mBinding; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = mBinding!!

    /**
     * Lazily reads the fragment arguments; this class uses deviceId, deviceMesh, isFromDetail and
     * isModify.
     */
    private val args by navArgs<DeviceEnablingActivatorsFragmentArgs>()

    /**
     * Assigned in onViewCreated; the composables and the callbacks read it, so any access before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DeviceEnablingActivatorsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the returned root is attached by the fragment machinery.
        mBinding = DeviceActivatorsFragmentBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view; the animation end
        // callback reads mBinding with a null check for this reason.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup ProgressView
        val progressValue = if (args.isFromDetail) 100 else 75
        val progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        // Progress is 100 when the step is opened from a detail screen and 75 otherwise, drawn
        // with the purple bar drawable.
        val progressModel =
            ProgressModel(progressValue, progressDrawable)

        // Setup Toolbar
        val toolbarModel = ToolbarModel(
            toolbarTitle = getString(R.string.scene_activators),
            isVisConfirm = !args.isFromDetail,
            isVisNext = args.isFromDetail,
        )

        // ViewModel
        viewModel = DeviceEnablingActivatorsViewModel.DeviceEnablingActivatorsViewModelFactory(
            requireActivity().application,
            progressModel,
            toolbarModel,
            args.deviceId,
            args.isModify
        ).let {
            // Scoped to this fragment. When the provider already holds an instance, for example
            // after a configuration change, that instance is returned and the factory's new models
            // and deviceId are not applied.
            ViewModelProvider(
                this,
                it
            )[DeviceEnablingActivatorsViewModel::class.java]
        }

        // Registers the fragment as the toolbar handler; onBackPressed, onConfirmPressed,
        // onNextStepPressed and onClosePressed are the overrides it provides.
        viewModel.apply {
            // Setup listeners
            toolbarInteractions = this@DeviceEnablingActivatorsFragment

            // Setup progress bar color
            progressColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)

            // hintColor is set only when not modifying; in modify mode the view model keeps its
            // existing value.
            if (!args.isModify)
                hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple_transparent)
        }

        // DataBinding
        binding.apply {
            // Both included layouts get the view's lifecycle owner so their LiveData bindings stop
            // when the view is destroyed.
            progressBar.apply {
                setLifecycleOwner(this@DeviceEnablingActivatorsFragment.viewLifecycleOwner)
                setViewModel(this@DeviceEnablingActivatorsFragment.viewModel)
            }

            toolbar.apply {
                setLifecycleOwner(this@DeviceEnablingActivatorsFragment.viewLifecycleOwner)
                setViewModel(this@DeviceEnablingActivatorsFragment.viewModel)
            }
        }

        // Null values are ignored; the pair's first element is the device and the second is the
        // association flag that decides the radar branch in checkAnimation.
        viewModel.configuredMeshDevice.observe(viewLifecycleOwner, {
            it?.let { pair -> checkAnimation(pair.first,pair.second) }
        })

        binding.composeView.setContent {
            Body()
        }
    }

    @Composable
    private fun Body() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.colorPrimary))
        ) {

            // Remote controllers get the activators message and radars get the relay scenario
            // message; any other app type passes -1.
            Header(
                text = when {
                    ApplicationType.isRemoteController(args.deviceMesh.apptype) -> R.string.enabling_remote_control_activators_message
                    ApplicationType.isRadar(args.deviceMesh.apptype) -> R.string.check_scenario_open_close_relay
                    else -> -1
                }
            )

            ActivatorsList()
        }
    }

    @Composable
    private fun ActivatorsList() {
        // Each emission of activatorFlow updates this state and recomposes the list.
        val activators by viewModel.activatorFlow.collectAsState()

        LazyColumn(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            items(activators) { activator ->
                Activator(activator)
            }
        }
    }

    @Composable
    fun Activator(
        activatorModel: EnablingActivatorsItemViewModel
    ) {
        // Local copy seeded from the model on first composition. The toggle's onClick updates both
        // the model and this copy so the check button redraws, and the edit button reads this
        // copy.
        var isSelected by remember { mutableStateOf(activatorModel.isSelected) }

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .fillMaxHeight()
        ) {

            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .height(60.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .weight(3f)
                        .padding(end = 20.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    Text(
                        text = activatorModel.name,
                        color = colorResource(R.color.textColorPrimary),
                        fontSize = 14.sp
                    )

                    Text(
                        text = activatorModel.description,
                        color = colorResource(R.color.textHintColorPrimary),
                        fontSize = 12.sp
                    )
                }

                // Only toggleable activators show the check button; for the others isSelected
                // keeps its seeded value.
                if (activatorModel.hasToggle) {
                    CircularCheckButton(
                        paddingValues = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
                        icon = R.drawable.ic_baseline_done_white_24px,
                        text = null,
                        solid = true,
                        size = 40,
                        isSelected = isSelected,
                        enabled = true,
                        onClick = {
                            activatorModel.isSelected = !activatorModel.isSelected
                            isSelected = activatorModel.isSelected

                            viewModel.updateActivator(activatorModel)
                        }
                    )
                }

                // Editing opens the rename screen only while the activator is selected, so a
                // deselected activator's edit button does nothing.
                ColoredCircleButton(
                    paddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                    icon = R.drawable.ic_edit_white_24dp,
                    text = null,
                    solid = true,
                    size = 40,
                    false,
                    onClick = {
                        if (isSelected)
                            navigate(
                                DeviceEnablingActivatorsFragmentDirections.actionRemoteControlEnablingActivatorsFragmentToRemoteControlEditNameFragment(
                                    deviceMesh = args.deviceMesh,
                                    activatorId = activatorModel.id,
                                    activatorFunction = activatorModel.activatorFunction,
                                    isFromDetail = args.isFromDetail
                                )
                            )
                    }
                )
            }

            // The extra info line is drawn only when infos is non-null.
            activatorModel.infos?.let {
                Text(
                    text = it,
                    color = colorResource(R.color.textHintColorPrimary),
                    fontSize = 12.sp
                )
            }
        }
    }

    /**
     * Same toggle as the Compose button, but no Compose state is touched here, so the list shows
     * the change only after the view model emits again.
     */
    override fun onClickSelectActivator(activator: EnablingActivatorsItemViewModel) {
        activator.isSelected = !activator.isSelected
        viewModel.updateActivator(activator)
    }

    override fun onClickEditActivator(activator: EnablingActivatorsItemViewModel) {
        // Same gate as the Compose edit button: unselected activators are not opened for renaming.
        if (activator.isSelected)
            navigate(
                DeviceEnablingActivatorsFragmentDirections.actionRemoteControlEnablingActivatorsFragmentToRemoteControlEditNameFragment(
                    deviceMesh = args.deviceMesh,
                    activatorId = activator.id,
                    activatorFunction = activator.activatorFunction,
                    isFromDetail = args.isFromDetail
                )
            )
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Runs after the base handling, so the base behavior happens before the pop.
        popBackStack()
    }

    /**
     * Shown when not opened from detail; like next, it asks the view model to check association
     * for the argument device.
     */
    override fun onConfirmPressed() {
        viewModel.canBeAssociated(args.deviceMesh)
    }

    /**
     * Shown when opened from detail, per the toolbar model built in onViewCreated.
     */
    override fun onNextStepPressed() {
        viewModel.canBeAssociated(args.deviceMesh)
    }

    /**
     * Leaves the step without running the association check.
     */
    override fun onClosePressed() {
        popBackStack()
    }

    /**
     * Shows the blur overlay, starts the animation and attaches a one-shot end listener that
     * decides where to go. The radar test uses the device passed in, while the navigation
     * arguments come from args.deviceMesh.
     */
    private fun checkAnimation(device: DeviceMesh,canBeAssociated:Boolean) {
        binding.blurView.visibility = View.VISIBLE
        binding.animationView.playAnimation()

        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Clears the listener so it does not fire on a later play; the safe call avoids a
                // crash if the view was destroyed during the animation.
                mBinding?.animationView?.removeAllAnimatorListeners()

                // From detail the step just pops back. Otherwise the activator backup runs first,
                // then navigation. A radar that can be associated goes to the cross relay options
                // with isModify, apptype and the device. A radar that cannot goes to the add-other
                // screen with name, id, false and type, where a null type throws. Every other type
                // goes to the device list with false.
                if (args.isFromDetail)
                    popBackStack()
                else  {

                    viewModel.runActivatorsBackup()

                    if (ApplicationType.isRadar(device.apptype)) {
                        if(canBeAssociated)
                             navigate(
                                 DeviceEnablingActivatorsFragmentDirections.actionDeviceEnablingActivatorsFragmentToDeviceOptionsCrossReleFragment(
                                     args.isModify,
                                     args.deviceMesh.apptype,
                                     args.deviceMesh
                                 )
                             )
                         else
                             navigate(
                                 DeviceEnablingActivatorsFragmentDirections.actionDeviceEnablingActivatorsFragmentToOtherToAdd(
                                     args.deviceMesh.name,
                                     args.deviceMesh.id,
                                     false,
                                     args.deviceMesh.type!!
                                 )
                             )
                    } else {
                        navigate(
                            DeviceEnablingActivatorsFragmentDirections.actionRemoteControlEnablingActivatorsFragmentToDeviceListFragment(
                                false
                            )
                        )
                    }
                }
            }
        })
    }

}
