/*
 * Inflates the tutorial layout, then in onViewCreated sets up the toolbar and reads the tutorial
 * preference into the check box. onNextStepPressed writes it back and onClosePressed skips that
 * step; both then navigate with the same pop action.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.databinding.DevicesTutorialFragmentBinding
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment.LeftButton
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment.RightButton

/**
 * Devices tutorial at the end of the firmware update flow. The check box is "do not show
 * anymore": next stores its inverse as the devices tutorial preference, then leaves the flow;
 * close leaves it without storing.
 */
class DevicesTutorialFragment : WizardBaseFragment() {

    private lateinit var mBinding: DevicesTutorialFragmentBinding
    private lateinit var preferencesRepo: PreferencesRepository

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so no parent layout parameters apply.
        mBinding = DevicesTutorialFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)
        setupToolbar(mBinding.toolbar, getString(R.string.devices_tutorial_toolbar_title),
            LeftButton.CLOSE, RightButton.NEXT)

        // Created here, so onNextStepPressed must not run before the view exists, or this lateinit
        // is still unset.
        preferencesRepo = PreferencesRepository(requireActivity().application)
        mBinding.tutorialLottie.setAnimation("animation_aiuto_programmazione.json")
        mBinding.tutorialMessage.text = getString(R.string.devices_tutorial_message)
        // If showDevicesTutorial() returns true, the box starts unchecked; if the user checks it,
        // next stores false.
        mBinding.checkDoNotShowAnymore.isChecked = !preferencesRepo.showDevicesTutorial()
    }

    override fun onNextStepPressed() {
        // The base handling runs before the preference is written.
        super.onNextStepPressed()
        preferencesRepo.setShowDevicesTutorial(!mBinding.checkDoNotShowAnymore.isChecked)
        navigate(DevicesTutorialFragmentDirections.actionDevicesDfuPop())
    }

    override fun onClosePressed() {
        // Unlike next, this neither calls the base method nor writes the preference.
        navigate(DevicesTutorialFragmentDirections.actionDevicesDfuPop())
    }
}
