/*
 * Shows a warning dialog that asks the user to confirm deleting a wired magnetic-contact
 * accessory. Confirming navigates on to the enabling-PID flow and passes along the device and
 * accessory ids. `onCreateView` must run before `onViewCreated`, because `onViewCreated` reads the
 * lateinit binding that `onCreateView` assigns.
 */
package com.talraren.p406.wizard.devices.magneticcontact.editsystemfunction.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.MagneticContactWiredDeleteFragmentBinding
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import com.talraren.p406.wizard.devices.magneticcontact.editsystemfunction.MenuEditMagneticContactFragmentArgs
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class MagneticContactWiredDeleteFragment : WizardDialogBaseFragment() {
  private lateinit var mViewModel: MagneticContactWiredDeleteViewModel

  private lateinit var mBinding: MagneticContactWiredDeleteFragmentBinding

  private val args: MenuEditMagneticContactFragmentArgs by navArgs()

  /**
   * These keep the placeholder 0 only until `onViewCreated` copies in the navigation arguments.
   * The confirm button is wired up afterwards, so a click always sends the copied values.
   */
  private var dmId: Long = 0L

  private var accessoryId: Long = 0L

  private lateinit var magneticContactType: MagneticContactType

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    mBinding = MagneticContactWiredDeleteFragmentBinding.inflate(inflater).apply {
      // Setting a lifecycle owner lets LiveData bound in the layout update the views while the
      // fragment is alive.
      lifecycleOwner = this@MagneticContactWiredDeleteFragment
    }

    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    val application = requireActivity().application

    val toolbarModel = getString(R.string.warning).run {
      ToolbarModel(this)
    }

    // The `navArgs` delegate reads the fragment's arguments bundle on first access. It throws if a
    // required key is absent.
    args.let {
      dmId = it.dmId
      accessoryId = it.accessoryId
      magneticContactType = it.magneticContactType
    }


    mViewModel = MagneticContactWiredDeleteViewModel(
      application, getString(R.string.magnetic_contact_accessory_delete),
      toolbarModel
    )

    mBinding.viewModel = mViewModel

    // The view model receives the fragment itself to handle toolbar events.
    mViewModel.setToolbarInteractions(this)

    mBinding.btnConfirm.setOnClickListener {

      // The contact type is not forwarded. Only the two ids travel to the next destination.
      navigate(MagneticContactWiredDeleteFragmentDirections
          .actionMagneticContactWiredDeleteFragmentToNavMagneticContactEnablingPid(
              dmId = dmId,
              accessoryId = accessoryId))

    }
  }
}
