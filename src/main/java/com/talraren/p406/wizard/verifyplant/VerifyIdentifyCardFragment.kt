/*
 * Lets the user scan an NFC card in a dialog step and lists the devices that card is tied to.
 * Dagger injects the NFC repository and adapter on attach. onCreate then hands the adapter, a
 * message string and a pop-back callback to NfcFragmentDelegate. onViewCreated builds the view
 * model around a toolbar model and wires its list and not-identified LiveData to a RecyclerView
 * adapter and a toast. onResume subscribes to scanned-card events and forwards each new one to the
 * view model, which does the lookup.
 */
package com.talraren.p406.wizard.verifyplant

import android.app.Application
import android.content.Context
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talraren.p406.R
import com.talraren.p406.databinding.VerifyIdentifyCardFragmentBinding
import com.talraren.p406.nfc.NfcFragmentDelegate
import com.talraren.p406.nfc.di.NfcRepository
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.verifyplant.IdentifyCardDeviceListAdapter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VerifyIdentifyCardFragment : WizardDialogBaseFragment(), HasAndroidInjector {

    @Inject lateinit var nfcRepository: NfcRepository
    /**
     * Injected through its setter and nullable, so it may stay null; it is passed as-is to
     * NfcFragmentDelegate.
     */
    @set:Inject var nfcAdapter: NfcAdapter? = null
    @Inject internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    private lateinit var application: Application
    private lateinit var binding: VerifyIdentifyCardFragmentBinding
    private lateinit var viewModel: VerifyIdentifyCardViewModel
    private lateinit var listAdapter: IdentifyCardDeviceListAdapter
    private lateinit var toolbarModel: ToolbarModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run here, before onCreate reads nfcAdapter and onResume reads
        // nfcRepository; reading the lateinit fields earlier would throw.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate is created but not kept in a field.
        NfcFragmentDelegate(
            this,
            nfcAdapter,
            getString(R.string.smartphone_nfc_required_dialog)
        ) { popBackStack() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VerifyIdentifyCardFragmentBinding.inflate(inflater)
        // Binds data-binding LiveData expressions to the view's lifecycle so they update only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        application = requireActivity().application
        toolbarModel = ToolbarModel(getString(R.string.identify_card_check_button))
        // The view model is built with its constructor rather than a provider, so each view
        // creation gets a fresh instance.
        viewModel = VerifyIdentifyCardViewModel(application, toolbarModel)
        viewModel.toolbarInteractions = this
        binding.viewModel = viewModel

        listAdapter = IdentifyCardDeviceListAdapter()
        binding.cardAssociationRecView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }

        viewModel.list.observe(viewLifecycleOwner) { value ->
            listAdapter.submitList(value)
            listAdapter.notifyDataSetChanged()
        }

        // Only a true value shows the toast; the initial false does nothing.
        viewModel.isNotIdentify.observe(viewLifecycleOwner) { value ->
            if (value) {
                showToast(application.getString(R.string.verify_card_not_identify_message))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // onResume runs on every return to the foreground while viewLifecycleOwner stays the same,
        // so without this removal each resume would add another observer and a scan would be
        // handled several times.
        nfcRepository.nfcInfo.removeObservers(viewLifecycleOwner)
        nfcRepository.nfcInfo.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                viewModel.handleScannedNfcCard(it)
            }
        }
    }


    override fun onClosePressed() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the view model observers when the view goes away.
        viewModel.list.removeObservers(viewLifecycleOwner)
        viewModel.isNotIdentify.removeObservers(viewLifecycleOwner)
    }
}
