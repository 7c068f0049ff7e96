/*
 * Dialog step where the user names a wired magnetic contact or one of its activators. It builds a
 * ContactWiredNameViewModel from the navigation arguments and binds it to the layout. An observer
 * on the name keeps the input length limit and the Next button in sync. On Next it either forwards
 * the typed name or writes it into the matching activator item, then navigates to the activator
 * enabling step.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.ContactWiredUpdateNameFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class ContactWiredUpdateNameFragment : WizardDialogBaseFragment() {

    private val args: ContactWiredUpdateNameFragmentArgs by navArgs()
    private lateinit var mBinding: ContactWiredUpdateNameFragmentBinding
    private lateinit var mViewModel: ContactWiredNameViewModel
    private lateinit var startNameWired: String

    /**
     * Valid name length; the Next button is shown only up to this many characters.
     */
    private val maxLength = 35
    /**
     * Limit applied to the text field; it starts at maxLength and is raised only when the initial
     * name is longer.
     */
    private var currentLength = maxLength

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ContactWiredUpdateNameFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        val title = application.getString(R.string.choose_magnetic_contact_accessory_name_title)
        val toolbarModel = ToolbarModel(title, false, false, false, false, true)

        // Kept as the name passed onward in onNextStepPressed when activators are present.
        if (args.activatorFunction.isNotEmpty())
            startNameWired = args.wiredName

        // With activators the wired name is edited, otherwise the accessory name from the
        // arguments.
        var currentName = if (!args.activators.isNullOrEmpty())
            args.wiredName else args.nameAccesoryEdit

        // A 40 character name gives a limit of 40, so the existing text is not cut by the filter.
        if (currentName.length > maxLength) currentLength = currentName.length

        setMaxLength()

        mViewModel = ContactWiredNameViewModel(
            application,
            toolbarModel,
            args.dmId,
            args.magneticContactType,
            currentName,
            args.activatorFunction
        )

        // Posted so the keyboard request runs after the current view setup finishes.
        mBinding.etDeviceName.post { showKeyboard(mBinding.etDeviceName) }

        mBinding.viewModel = mViewModel

        mViewModel.setToolbarInteractions(this)

        mViewModel.contactWiredName.observe(
            viewLifecycleOwner,
            {
                // Shrink an over-long initial limit as the user shortens the name
                if (it.length in maxLength until currentLength) {
                    // With a limit of 40, deleting to 38 lowers it to 38, and deleting to 35
                    // lowers it to 35, so it can never grow back.
                    currentLength = it.length
                    setMaxLength()
                }
                // Empty or over-long names hide Next, forcing an inherited long name to be
                // shortened.
                mViewModel.visNext.value = it.isNotEmpty() && it.length <= maxLength
            }
        )
    }

    private fun setMaxLength() {
        mBinding.etDeviceName.filters = arrayOf(InputFilter.LengthFilter(currentLength))
    }

    override fun onNextStepPressed() {
        val hasActivators = !args.activators.isNullOrEmpty()

        if (hasActivators) {
            // Matches on the activator function name; the !! throws if no item matches.
            val activatorItem = args.activators!!.firstOrNull {
                it.activatorFunction.name == mViewModel.mActivatorFunction.value!!
            }!!

            // Changes the item inside the argument list, which is then passed to the next screen.
            activatorItem.name = mViewModel.contactWiredName.value!!
        }

        // Without activators the typed name goes forward with a null list; with them, the starting
        // name and the updated list.
        navigate(
            ContactWiredUpdateNameFragmentDirections
                .actionAssignContactWiredDialogToContactWiredEnablingActivatorsFragment(
                    args.dmId,
                    if (!hasActivators)
                        mViewModel.contactWiredName.value!!
                    else
                        startNameWired,
                    args.magneticContactType,
                    if (!hasActivators) null else args.activators,
                    mViewModel.mActivatorFunction.value!!
                )
        )
    }

    /**
     * Back simply leaves this step; the edited name is not saved anywhere.
     */
    override fun onBackPressed() {
        popBackStack()
    }
}
