/*
 * Shows a dialog step that offers a firmware update for the device identified by dmId and, when
 * the update button is tapped, navigates to the DFU destination with that dmId. The binding is
 * created in onCreateView and filled in onViewCreated, so mBinding must not be used before
 * onCreateView has run.
 */
package com.talraren.p406.wizard.devices.thermoregulation.ui.updatefw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.ThermoregulationUpdateFirmwareFragmentBinding
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class ThermoregulationUpdateFirmwareFragment : WizardDialogBaseFragment() {
    private val args: ThermoregulationUpdateFirmwareFragmentArgs by navArgs()
    private lateinit var mBinding: ThermoregulationUpdateFirmwareFragmentBinding

    private var dmId: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ThermoregulationUpdateFirmwareFragmentBinding.inflate(inflater)
            .apply {
                // Giving the binding this fragment as lifecycle owner lets LiveData bound in the
                // layout refresh the views.
                lifecycleOwner = this@ThermoregulationUpdateFirmwareFragment
            }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading args throws IllegalArgumentException if the navigation call did not supply dmId.
        dmId = args.dmId
        setupToolbar(mBinding.toolbar, title = getString(R.string.thermo_upd_firmware_title), leftBtn = LeftButton.CLOSE)
        mBinding.toolbar.title.maxEms = 20
        mBinding.message.text = getString(R.string.thermo_upd_firmware_message)
        mBinding.btnUpdtFw.setOnClickListener {
            // The true passed here becomes the fromThermo argument of the DFU action.
            navigate(ThermoregulationUpdateFirmwareFragmentDirections.actionThermoregulationUpdateFirmwareFragmentToNavDevicesDfu(true, dmId))
        }

    }

}
