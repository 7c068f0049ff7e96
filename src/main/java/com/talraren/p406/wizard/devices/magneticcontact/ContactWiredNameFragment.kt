/*
 * Asks for the name of a wired magnetic contact in a wizard dialog. Navigation arguments build the
 * toolbar and view model, and an observer enables confirm when opened from the edit menu, or next
 * otherwise, whenever the typed name is non-empty. Next renames the matching activator when
 * activators were passed, then navigates to the functionalities screen. Confirm saves the name for
 * accessoryId and returns to the device detail screen.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.ContactWiredNameFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class ContactWiredNameFragment : WizardDialogBaseFragment()
{
    private val args: ContactWiredNameFragmentArgs by navArgs()
    private lateinit var mViewModel: ContactWiredNameViewModel
    private lateinit var mBinding: ContactWiredNameFragmentBinding
    /**
     * Set only when activatorFunction is non-empty, yet read in onNextStepPressed whenever
     * activators are present, so that path needs the assignment first.
     */
    private lateinit var startNameWired: String
    /**
     * Overwritten from args in onViewCreated; it decides whether the toolbar shows confirm or
     * next.
     */
    private var isFromEditMenu: Boolean = true
    private var accessoryId: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        mBinding = ContactWiredNameFragmentBinding.inflate(inflater).apply {
            // Lets LiveData bound in the layout refresh the views while this fragment is alive.
            this.lifecycleOwner = this@ContactWiredNameFragment
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        isFromEditMenu = args.isFromEditMenu
        accessoryId = args.accessoryId

        val application = requireActivity().application
        // Exactly one of confirm and next can become visible, depending on isFromEditMenu.
        val toolbarModel = ToolbarModel(
                toolbarTitle = application.getString(R.string.choose_magnetic_contact_accessory_name_title),
                isVisConfirm = isFromEditMenu,
                isVisNext = !isFromEditMenu)

        // Keeps the incoming wired name, which is sent on as wiredName when activators are passed.
        if (args.activatorFunction.length > 0)
            startNameWired = args.wiredName

        // With no activators the field starts from wiredName; otherwise it starts from
        // nameAccesoryEdit.
        mViewModel = ContactWiredNameViewModel(
                application,
                toolbarModel,
                args.dmId,
                args.magneticContactType,
                if (args.activators.isNullOrEmpty()) args.wiredName else args.nameAccesoryEdit,
                args.activatorFunction)

        // post defers the keyboard request until the view has been attached and processed.
        mBinding.etDeviceName.post {
            showKeyboard(mBinding.etDeviceName)
        }

        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this

        // Typing "A" shows the active button, and clearing the text hides it again.
        mViewModel.contactWiredName.observe(this, Observer { contactWiredName ->
            if (isFromEditMenu)
                mViewModel.visConfirm.postValue(contactWiredName.isNotEmpty())
            else
                mViewModel.visNext.postValue(contactWiredName.isNotEmpty())
        })
    }

    override fun onNextStepPressed()
    {
        if (!args.activators.isNullOrEmpty())
        {
            // Renames the activator whose function name equals the current activator function; the
            // !! throws if none matches.
            args.activators!!.firstOrNull { activator -> activator.activatorFunction.name == mViewModel.mActivatorFunction.value!! }!!.name = mViewModel.contactWiredName.value!!
        }

        navigate(ContactWiredNameFragmentDirections
                .actionAssignContactWiredDialogToNavDevicesFunctionalities(
                        meshId = mViewModel.dmId.value!!,
                        isThermoRegulationFuncs = false,
                        isAddContactWired = true,
                        wiredName = if (args.activators.isNullOrEmpty()) mViewModel.contactWiredName.value!! else startNameWired,
                        magneticContactType = mViewModel.mMagneticContactType.value!!,
                        activators = if (args.activators.isNullOrEmpty()) null else args.activators,
                        activatorFunction = mViewModel.mActivatorFunction.value!!
                ))
    }

    override fun onBackPressed()
    {
        navigate(ContactWiredNameFragmentDirections
                .actionAssignContactWiredNameToMenuMagneticContact(dmId = args.dmId))
    }

    override fun onConfirmPressed()
    {
        // A null name skips the update, but the back stack is still popped.
        mViewModel.contactWiredName.value?.let {
            mViewModel.updateFunction(accessoryId, it)
        }
        // false keeps devices_detail_fragment itself on the back stack.
        popBackStack(R.id.devices_detail_fragment, false)
    }
}
