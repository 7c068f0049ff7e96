/*
 * Shows one device's access log as a paged list in a dialog and can share it as a CSV file.
 * onViewCreated builds the view model from the navigation arguments and a toolbar model, wires the
 * observers and then requests the first page. Scrolling calls loadMoreData, which appends a
 * loading row and asks the view model for more entries. The moreLogListLiveData observer removes
 * that row, re-arms the scroll listener and appends the results. Every coroutine here runs in the
 * view model's scope, which onDestroyView cancels after deleting the CSV file.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.app.R
import com.talraren.p406.databinding.DeviceAccessLogDialogFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.AccessLogToolbarInteractions
import com.talraren.p406.wizard.generic.AccessLogToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.verifyplant.p436.logpaging.AccessLogAdapter
import com.talraren.p406.wizard.verifyplant.p436.logpaging.OnLoadMoreListener
import com.talraren.p406.wizard.verifyplant.p436.logpaging.RecyclerViewLoadMoreScroll
import java.io.IOException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

class DeviceAccessLogDialogFragment : WizardDialogBaseFragment(), AccessLogToolbarInteractions {

    private val args: DeviceAccessLogDialogFragmentArgs by navArgs()
    /**
     * Assigned only in onViewCreated, so reading it earlier, for example from mErrorCallback or
     * onSharePressed, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel : DeviceAccessLogViewModel
    private lateinit var binding: DeviceAccessLogDialogFragmentBinding
    private lateinit var scrollListener: RecyclerViewLoadMoreScroll
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceAccessLogDialogFragmentBinding.inflate(inflater)
        // Lets binding expressions follow the view model's LiveData for only as long as the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new instance is built on every view creation, so no list state carries over from an
        // earlier view, and the toolbar shows only back and share.
        viewModel = DeviceAccessLogViewModel(requireActivity().application,
            AccessLogToolbarModel(title = getString(R.string.device_accesses_log_check_button),
                isVisClose = false, isVisExit = false, isVisNext = false,
                isVisConfirm = false, isVisBack = true,
                shareVis = true),
            getString(R.string.device_log_access_header_text), args.deviceId, args.deviceName,
            args.ambientName)
        viewModel.setToolbarInteractions(this)
        binding.viewModel=viewModel

        // The share button is enabled and fully opaque only while canLogListAppear is true;
        // otherwise it is dimmed to 0.4 alpha.
        viewModel.canLogListAppear.observe(viewLifecycleOwner) {
            binding.toolbar.btnShare.isEnabled = it
            binding.toolbar.btnShare.alpha = if (it) 1f else 0.4f
        }

        binding.logListRecView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // The cast is safe because layoutManager was set to a LinearLayoutManager just above.
            scrollListener =
                RecyclerViewLoadMoreScroll(layoutManager as LinearLayoutManager)
            scrollListener.setOnLoadMoreListener(object :
                OnLoadMoreListener {
                override fun onLoadMore() {
                    loadMoreData()
                }
            })
            addOnScrollListener(scrollListener)
            recyclerView = this
        }

        viewModel.initLogListLiveData.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter and drops any pages already appended, which is
            // what happens after a retry.
            recyclerView.adapter = AccessLogAdapter(it)
        }

        viewModel.moreLogListLiveData.observe(viewLifecycleOwner) { logList ->
            (recyclerView.adapter as AccessLogAdapter).apply {
                removeLoadingView()
                // The listener is re-armed even when the page is empty, so the loading row and the
                // in-progress state are always cleared.
                scrollListener.setLoaded()
                if (logList.isNotEmpty()) {
                    //add load data
                    addData(logList)
                    // This redraws every row, not only the new ones.
                    notifyDataSetChanged()
                }
            }
        }

        viewModel.accessLogErrorMessage.observe(viewLifecycleOwner) {
            // An empty message means no error, so no dialog is shown.
            if (it.isNotEmpty()) {
                showErrorDialog(getString(R.string.access_log_fetch_failed_description),
                    mErrorCallback)
            }
        }

        // load first data of log list
        viewModel.loadInitialLogData()
    }

    private val mErrorCallback = object : ErrorDialogCallback {
        override fun onRetryButton() {
            viewModel.loadInitialLogData()
        }

        override fun onCloseButton() {
            // Passing false keeps the choose fragment itself on the back stack.
            popBackStack(R.id.device_access_log_choose_fragment, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Always check if a CSV file is present in the folder.
        // If yes, delete it
        viewModel.deleteCsvFile()
        // The view model is built per view and never cleared, so its loads and share end here.
        viewModel.viewModelScope.cancel()
    }

    private fun loadMoreData() {
        //add the loading item in the LogAdapter in order to show the loading view
        (recyclerView.adapter as AccessLogAdapter).apply {
            // Loading stops at 100 detail items. With 60 loaded, 40 are requested from offset 60.
            // At 100 or more, nothing is requested and no loading row is added.
            val itemCount = getDetailTypeItemCount()
            if (itemCount < 100) {
                val requestedAmountItems = 100 - itemCount
                addLoadingView()
                // Launched in the view model's scope, which ends with this view.
                viewModel.viewModelScope.launch {
                    viewModel.loadMoreLogData(requestedAmountItems, itemCount, getHeaderLogList())
                }
            }
        }
    }

    override fun onSharePressed() {
        viewModel.viewModelScope.launch {
            try {
                // Writes viewModel.csvFile from the loaded log before it is shared.
                viewModel.prepareCSV()
            } catch (e: IOException) {
                // The file could not be written (already logged), so nothing is shared.
                return@launch
            }
            try {
                // The authority must match a FileProvider declaration, and the file must lie under
                // that provider's configured paths; otherwise IllegalArgumentException is thrown.
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.talraren.p406.fileprovider",
                    viewModel.csvFile
                )
                with(Intent()) {
                    action = Intent.ACTION_SEND
                    // Lets the chosen receiving app read the content URI without a storage
                    // permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "text/csv"
                    Intent.createChooser(this, getString(R.string.access_log_send_to)).apply {

                        startActivity(this)
                    }
                }
            } catch (e: IllegalArgumentException) {
                // Only URI creation fails here; a missing share target would raise a different
                // exception that this block does not catch.
                Timber.e(e, "CSV FILE SHARING PREPARATION ERROR")
            }
        }
    }
}
