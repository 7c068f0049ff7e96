/*
 * Shows a help dialog in the thermoregulation programming wizard, with a toolbar close button, a
 * message and an animation. onCreateView must run first so mBinding exists. onViewCreated then
 * copies the fromDetail navigation argument into isFromDetail. That flag picks the message string
 * and decides whether the animation is swapped and enlarged.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.programming.helppage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.ThermoregulationHelperFragmentBinding
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class ThermoregulationHelperFragment : WizardDialogBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ThermoregulationHelperFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isFromDetail = args.fromDetail

        mBinding.apply {
            setupToolbar(toolbar, getString(R.string.how_to), WizardDialogBaseFragment.LeftButton.CLOSE)
            message.text = getMessage()

            // When opened from the detail screen, the animation view grows by 20% on both axes and
            // gets a different asset; otherwise the layout's own animation stays.
            if (isFromDetail) {
                animationView.scaleX = 1.2f
                animationView.scaleY = 1.2f
                animationView.setAnimation("animation_aiuto_programmazione.json")
            }
        }
    }

    /**
     * Reads isFromDetail, so before onViewCreated has set it this returns thermostat_help_copy.
     */
    fun getMessage(): String {
        return getString(
            if (isFromDetail) R.string.thermostat_help_schedule else R.string.thermostat_help_copy
        )
    }

    private var isFromDetail: Boolean = false
    private val args: ThermoregulationHelperFragmentArgs by navArgs()
    private lateinit var mBinding: ThermoregulationHelperFragmentBinding
}
