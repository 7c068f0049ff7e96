/*
 * Shows a paged access log in a RecyclerView and lets the user share it as a CSV file. The
 * fragment builds its own view model on each view creation, wires a scroll listener that asks for
 * more rows, and renders whatever the view model's LiveData emits. An initial list replaces the
 * adapter, later pages are appended to it, and a non-blank error opens a retry/close dialog.
 * Sharing writes the CSV first, then sends it through a FileProvider URI. When the view is
 * destroyed, the CSV is deleted and the view model's scope is cancelled.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.databinding.GlobalAccessLogDialogFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.AccessLogToolbarInteractions
import com.talraren.p406.wizard.generic.AccessLogToolbarModel
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.verifyplant.p436.logpaging.AccessLogAdapter
import com.talraren.p406.wizard.verifyplant.p436.logpaging.OnLoadMoreListener
import com.talraren.p406.wizard.verifyplant.p436.logpaging.RecyclerViewLoadMoreScroll
import java.io.IOException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

class GlobalAccessLogDialogFragment : WizardDialogBaseFragment(), AccessLogToolbarInteractions {

  lateinit var viewModel: GlobalAccessLogViewModel

  /**
   * Retry repeats the first load; close pops back to verify_plant_fragment and keeps that
   * destination on the stack.
   */
  private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {

    override fun onRetryButton() {
      viewModel.loadInitialLogData()
    }

    override fun onCloseButton() {
      popBackStack(R.id.verify_plant_fragment, false)
    }
  }

  private lateinit var binding: GlobalAccessLogDialogFragmentBinding
  private lateinit var recyclerView: RecyclerView

  private lateinit var scrollListener: RecyclerViewLoadMoreScroll


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = GlobalAccessLogDialogFragmentBinding.inflate(inflater)
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The view model is built with a constructor, not a provider, so a new one exists for every
    // view; the toolbar model carries the check-button label and seven flags.
    viewModel =
      AccessLogToolbarModel(getString(R.string.global_accesses_log_check_button), true, false, false, false, false, true)
      .run {
        GlobalAccessLogViewModel(requireActivity().application, this)
      }


    viewModel.setToolbarInteractions(this)

    binding.viewModel = viewModel


    viewModel.canLogListAppear.observe(viewLifecycleOwner, {
      binding.toolbar.btnShare.run {

        isEnabled = it
        // A disabled share button is dimmed to 40% opacity.
        alpha = if (it) 1.0f else 0.4f
      }
    })


    binding.logListRecView.run {

      layoutManager = LinearLayoutManager(context)

      setHasFixedSize(true)

      // The cast holds because the layout manager was assigned just above.
      scrollListener = RecyclerViewLoadMoreScroll(layoutManager as LinearLayoutManager)

      scrollListener.setOnLoadMoreListener(object : OnLoadMoreListener {

        override fun onLoadMore() {
          loadMoreData()
        }
      })

      addOnScrollListener(scrollListener)

      // Kept in a field so the observers and loadMoreData can reach the list.
      recyclerView = this
    }


    // Each initial emission replaces the adapter and drops any pages appended before.
    viewModel.initLogListLiveData.observe(viewLifecycleOwner, { logList ->

      recyclerView.adapter = AccessLogAdapter(logList)

    })

    // Relies on initLogListLiveData having already installed an AccessLogAdapter, or the cast
    // fails.
    viewModel.moreLogListLiveData.observe(viewLifecycleOwner, { logList ->

      (recyclerView.adapter as AccessLogAdapter).run {

        removeLoadingView()

        // Runs even for an empty page, so the pending load always ends.
        scrollListener.setLoaded()

        if (logList.isNotEmpty()) {

          addData(logList)
          notifyDataSetChanged()
        }
      }
    })

    viewModel.accessLogErrorMessage.observe(viewLifecycleOwner, {
      // A blank message means no error.
      if (it.isNotBlank()) showErrorDialog(
        getString(R.string.access_log_fetch_failed_description),
        mErrorCallback
      )
    })

    // Starts only after every observer is registered.
    viewModel.loadInitialLogData()

  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewModel.deleteCsvFile()
    // The view model is built per view and never cleared, so its loads and share end here.
    viewModel.viewModelScope.cancel()
  }

  private fun loadMoreData() {

    (recyclerView.adapter as AccessLogAdapter).run {

      // With 40 detail rows loaded, 60 more are requested from offset 40; at 100 or more, nothing
      // is requested.
      val currentItemCount = getDetailTypeItemCount()

      val countLimit = 100

      if (currentItemCount < countLimit) {

        val numItemsToAdd = countLimit - currentItemCount

        addLoadingView()

        viewModel.viewModelScope.launch {

          viewModel.loadMoreLogData(numItemsToAdd, currentItemCount, getHeaderLogList())
        }
      }
    }
  }


  override fun onSharePressed() {

    viewModel.viewModelScope.launch {

      try {
        // Writes viewModel.csvFile, which is shared below.
        viewModel.prepareCSV()
      } catch (e: IOException) {
        // The file could not be written (already logged), so nothing is shared.
        return@launch
      }

      try {

        // The authority must match the FileProvider declared for the app.
        val uri = FileProvider.getUriForFile(
          requireContext(),
          "com.talraren.p406.fileprovider",
          viewModel.csvFile
        )

        with(Intent()) {

          action = Intent.ACTION_SEND
          // Lets the receiving app read the content URI.
          addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
          putExtra(Intent.EXTRA_STREAM, uri)
          type = "text/csv"

          startActivity(Intent.createChooser(this, getString(R.string.access_log_send_to)))
        }
      } catch (iae: IllegalArgumentException) {
        Timber.e(iae, "CSV FILE SHARING PREPARATION ERROR")
      }
    }

  }
}
