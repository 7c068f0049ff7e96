/*
 * Shows a warning screen that asks the user to confirm deleting an accessory from a device, then
 * moves on to the deletion step. onCreateView inflates the binding, and onViewCreated builds the
 * view model from the navigation arguments. The view model is bound to the layout and gets the
 * toolbar callbacks. The confirm button passes the same ids and type on to the next destination,
 * and the close action pops back without deleting anything.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.CronoAccessoryConfirmDeleteFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class CronoAccessoryConfirmDeleteFragment : WizardBaseFragment() {

    private lateinit var viewModel: CronoAccessoryConfirmDeleteViewModel
    private lateinit var binding: CronoAccessoryConfirmDeleteFragmentBinding
    private val args: CronoAccessoryConfirmDeleteFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = CronoAccessoryConfirmDeleteFragmentBinding.inflate(inflater)
        // The lifecycle owner lets LiveData used in the layout update the views, and only while
        // this fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val application = requireActivity().application
        val title = getString(R.string.warning)
        val toolbarModel = ToolbarModel(title)

        // Only MAGNETIC_CONTACT gets its own text, and every other accessory type shows the shared
        // message.
        val textResId = if (args.accessoryType == AccessoryType.MAGNETIC_CONTACT) {
            R.string.crono_accessory_confirm_delete_message_cont_magnetic
        } else {
            R.string.cross_magnetic_confirm_deletion
        }
        val message = getString(textResId)

        // The view model is constructed directly, so a new instance is made each time the view is
        // created.
        viewModel = CronoAccessoryConfirmDeleteViewModel(application, message, toolbarModel)
        viewModel.setHintColor(
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple_transparent)
        )

        binding.viewModel = viewModel
        viewModel.setToolbarInteractions(this)

        binding.btnConfirmDeleteAccessory.setOnClickListener {
            // The accessory id goes in as the interface contact id, the device id as the crono id
            navigate(
                    CronoAccessoryConfirmDeleteFragmentDirections.actionCronoConfirmDeleteToCrossDelete(
                            interfaceContactId = args.accessoryId,
                            cronoId = args.deviceId,
                            accessoryType = args.accessoryType
                    )
            )
        }
    }

    /**
     * Closing from the toolbar just returns to the previous screen, and the accessory is left in
     * place.
     */
    override fun onClosePressed() {
        popBackStack()
    }
}
