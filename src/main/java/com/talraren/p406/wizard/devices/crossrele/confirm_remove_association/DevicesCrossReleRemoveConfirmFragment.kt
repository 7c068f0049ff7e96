/*
 * Shows a warning dialog that asks the user to confirm removing a cross-relay association, then
 * moves to the cross-relay configuration step with a DISASSOCIATE operation. onCreateView inflates
 * the binding, and onViewCreated builds the view model from the dmId navigation argument, binds it
 * and wires the confirm button. mBinding must be assigned in onCreateView before onViewCreated
 * reads it.
 */
package com.talraren.p406.wizard.devices.crossrele.confirm_remove_association

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.databinding.DevicesCrossReleRemoveConfigmFragmentBinding
import com.talraren.p406.wizard.devices.crossrele.OptionCrossReleType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class DevicesCrossReleRemoveConfirmFragment : WizardDialogBaseFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = DevicesCrossReleRemoveConfigmFragmentBinding.inflate(inflater)
    // Binding to the view's lifecycle lets the layout's LiveData expressions update only while the
    // view exists.
    mBinding.lifecycleOwner = viewLifecycleOwner
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val toolbarModel = ToolbarModel(getString(R.string.warning))
    // args.dmId is resolved from the fragment arguments on first access; a missing key throws
    // IllegalArgumentException here.
    mViewModel = DevicesCrossReleRemoveConfirmViewModel(
      app = requireActivity().application as TalrarenApplication,
      toolbarModel = toolbarModel,
      args.dmId
    )
    mViewModel.setToolbarInteractions(this)
    mBinding.viewModel = mViewModel
    mBinding.btnConfirm.setOnClickListener {
      // If destDeviceMesh is null, the fallbacks are ApplicationType.None and -1L, so the
      // configuration step receives dmIdAlreadyProvisioned = -1.
      val appType = mViewModel.destDeviceMesh?.apptype ?: ApplicationType.None
      val dmId = mViewModel.destDeviceMesh?.id ?: -1L
      navigate(
        DevicesCrossReleRemoveConfirmFragmentDirections
          .actionCrossConfirmDeleteToCrossConfiguration(
            applicationType = appType,
            dmIdAlreadyProvisioned = dmId,
            dmIdJustProvisioned = mViewModel.sourceDeviceMesh.id,
            operationCrossReleType = OptionCrossReleType.DISASSOCIATE
          )
      )
    }
  }

  private lateinit var mViewModel: DevicesCrossReleRemoveConfirmViewModel
  private lateinit var mBinding: DevicesCrossReleRemoveConfigmFragmentBinding
  private val args: DevicesCrossReleRemoveConfirmFragmentArgs by navArgs()

}
