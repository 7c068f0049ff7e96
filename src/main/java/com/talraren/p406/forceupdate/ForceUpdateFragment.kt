/*
 * Runs the wizard's update-check screen. It builds its view model, starts the check, and turns
 * each response into a status and toolbar title that the bound layout shows. An error shows either
 * a retry dialog or a formatted error message. A successful reply that offers an update shows the
 * update buttons, while one with no update available moves on. Leaving by "not now" or because no
 * update is available both go through nextStep, which stores the check time before navigating to a
 * target chosen by the isFromHome argument.
 */
package com.talraren.p406.forceupdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.ForceUpdateFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import timber.log.Timber

class ForceUpdateFragment : WizardBaseFragment() {

    private lateinit var mBinding: ForceUpdateFragmentBinding
    lateinit var mViewModel: ForceUpdateViewModel

    private val args: ForceUpdateFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ForceUpdateFragmentBinding.inflate(inflater)
        // Lets the bound layout observe the view model's LiveData for as long as the view exists.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarModel = ToolbarModel("", false)
        val viewModelFactory = ForceUpdateViewModel.Factory(requireActivity().application, toolbarModel)
        // Created straight from the factory instead of through a ViewModelProvider, then handed to
        // the binding so the layout can read its status.
        mViewModel = viewModelFactory.create(ForceUpdateViewModel::class.java)
        mBinding.viewModel = mViewModel

        mBinding.btnRetry.setOnClickListener {
            mViewModel.checkForceUpdate()
        }

        mBinding.btnCheckUpdates.setOnClickListener {
        }

        mBinding.btnUpdate.setOnClickListener {
            try {
                // Opens the URL the view model supplies; a null or empty one falls back to the
                // fixed store listing, and any failure to start the activity is only printed.
                val storeUrl = mViewModel.getStoreUrl()
                if (storeUrl.isNullOrEmpty()) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                        )
                    )
                } else {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(storeUrl)
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mBinding.btnNotNow.setOnClickListener {
            nextStep()
        }

        // Each response drives the screen through statusLiveData and toolbarTitle; LOADING clears
        // both.
        mViewModel.responseLiveData.observe(viewLifecycleOwner, { response ->
            when (response.status) {
                Status.ERROR -> {
                    // For code 408 a dialog opens, and both its retry and close buttons rerun the
                    // check.
                    if (response.code == 408) {
                        showErrorDialog(getString(R.string.error_descr_err_0032), object : ErrorDialogCallback {
                            override fun onRetryButton() {
                                mViewModel.checkForceUpdate()
                            }

                            override fun onCloseButton() {
                                mViewModel.checkForceUpdate()
                            }

                        })
                    } else {
                        val errDescrA013 = getString(R.string.error_descr_b013)
                        // Any other code is put into the error template, e.g. code 500 fills the
                        // format argument with 500, and the toolbar shows the generic error title.
                        val finalDescr = String.format(errDescrA013, response.code)
                        mViewModel.statusLiveData.postValue(ForceUpdateStatus(true, false, false, false, message = finalDescr))
                        mViewModel.toolbarTitle.postValue(getString(R.string.generic_error))
                    }
                }
                Status.LOADING -> {
                    mViewModel.statusLiveData.postValue(null)
                    mViewModel.toolbarTitle.postValue("")
                }
                Status.SUCCESS -> {
                    if (response.data != null) {
                        // A reply whose retcode is not OK is shown the same way, with the retcode
                        // string formatted into the template. A null body or a null update_info
                        // posts nothing, which leaves the state that LOADING set.
                        if (response.data.retcode != "OK") {
                            val errDescrA013 = getString(R.string.error_descr_b013)
                            val finalDescr = String.format(errDescrA013, response.data.retcode)
                            mViewModel.statusLiveData.postValue(ForceUpdateStatus(true, false, false, false, message = finalDescr))
                            mViewModel.toolbarTitle.postValue(getString(R.string.generic_error))
                        } else {
                            // non nascondo tutto in caso di aggiornamento consigliato, ma, se non mandatory, mostro il btn "non adesso"
                            response.data.update_info?.let {
                                Timber.e("FORCE UPDATE FLOW %s", response.data.update_info)
                                if (it.available) {
                                    val message = if (!it.msg.isNullOrEmpty()) it.msg
                                    else getString(R.string.forceUpdate_info_version)
                                    // Error flag off and two display flags on; the last flag is
                                    // true only when the update is not mandatory. The server
                                    // message is used when it is not empty, otherwise the default
                                    // text.
                                    mViewModel.statusLiveData.postValue(ForceUpdateStatus(false, true, true, !it.mandatory, message))
                                    mViewModel.toolbarTitle.postValue(getString(R.string.warning))
                                } else {
                                    // With no update available the wizard continues, just as after
                                    // "not now".
                                    nextStep()
                                }
                            }
                        }
                    }
                }
            }
        })

        // Starts the first check once the observer is in place; later checks come from the retry
        // button or the dialog.
        mViewModel.checkForceUpdate()
    }

    private fun nextStep() {
        mViewModel.setLastUpdateCheck()
        // Both branches store the check time first. When opened from home the screen is popped;
        // otherwise navigation moves forward to the plant destination.
        if (args.isFromHome) {
            navigate(ForceUpdateFragmentDirections.forceUpdateFragmentPop())
        } else {
            navigate(ForceUpdateFragmentDirections.actionForceUpdateFragmentToNavPlant())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the observers tied to the view's lifecycle owner on both LiveData; a rebuilt view
        // registers new ones in onViewCreated.
        mViewModel.responseLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.statusLiveData.removeObservers(viewLifecycleOwner)
    }

    companion object {
        fun newInstance() = ForceUpdateFragment()
    }
}
