/*
 * Runs a wizard step where the user sets a gateway's active and standby light levels with two
 * SeekBars and picks a color from a grid. onViewCreated builds a GatewayAppearanceViewModel from
 * the mesh network's first net key and keeps the SeekBars and the view model's LiveData in step in
 * both directions. It then connects to the scanned gateway and loads the color list once the view
 * model reports it ready. Pressing next cleans the data and navigates home, while back or close
 * uploads to the cloud, disconnects and pops to the device detail screen.
 */
package com.talraren.p406.wizard.gateway.appearance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.databinding.GatewayAppearanceFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.wizard.devices.adapters.DeviceColorItemViewModel
import com.talraren.p406.wizard.devices.adapters.DeviceColorsAdapter
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class GatewayAppearanceFragment : WizardBaseFragment(), HasAndroidInjector {

    private lateinit var mBinding: GatewayAppearanceFragmentBinding
    private lateinit var mViewModel: GatewayAppearanceViewModel
    private lateinit var mAdapter: DeviceColorsAdapter

    @Suppress("unused")
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var scannerViewModel: ScannerViewModel

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * The view model learns of the chosen position first, then the adapter is told so its list
     * reflects the new selection.
     */
    private val colorItemClickSupport = ItemClickSupport.OnItemClickListener { _, position, _ ->
        mViewModel.itemColorClicked(position)
        //Update color codes list
        mAdapter.itemClicked(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: GatewayAppearanceFragmentBinding = GatewayAppearanceFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        val toolbarModel = ToolbarModel(
            getString(R.string.devices_appearance_title),
            isVisClose = true

        )
        val progressBarModel = ProgressModel(
            75,
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green)
        )
        // Only the first net key is used; the `!!` throws if there is no mesh network, and an
        // empty key list fails at index 0.
        val gatewayNetKey =
            scannerViewModel.meshManagerApi.meshNetwork!!.netKeys[0].key

        val factory = GatewayAppearanceViewModel.Factory(
            application,
            toolbarModel,
            progressBarModel,
            gatewayNetKey
        )
        mViewModel =
            ViewModelProvider(this, factory).get(GatewayAppearanceViewModel::class.java)
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green)
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
        mViewModel.initPage()

        mBinding.animationView.setAnimation("animation_loading_gateway.json")

        // The equality check breaks the feedback loop with the SeekBar listener. If the view model
        // emits 40 while the bar shows 0, the bar moves to 40 and the light is updated. Moving the
        // bar runs onProgressChanged, which writes 40 back, and that second emission now matches
        // the progress, so nothing more happens.
        mViewModel.standbyValue.observe(viewLifecycleOwner) {
            if (it != mBinding.sbStandby.progress) {
                mBinding.sbStandby.progress = it!!
                mViewModel.standbyLightChanged()
            }
        }
        mViewModel.activeValue.observe(viewLifecycleOwner) {
            if (it != mBinding.sbActive.progress) {
                mBinding.sbActive.progress = it!!
                mViewModel.activeLightChanged()
            }
        }

        // fromUser is ignored, so drags and programmatic progress changes alike are pushed into
        // the view model and applied to the light.
        mBinding.sbActive.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mViewModel.activeValue.setValue(progress)
                mViewModel.activeLightChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        mBinding.sbStandby.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mViewModel.standbyValue.setValue(progress)
                mViewModel.standbyLightChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        mAdapter = DeviceColorsAdapter()
        val recyclerView = mBinding.rvColor
        recyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            TalrarenApplication.numColorColumns(
                requireContext()
            )
        )
        recyclerView.adapter = mAdapter
        // notifyDataSetChanged after each submission rebinds every item, so a changed selection is
        // redrawn after every new list.
        mViewModel.colorsListLiveData.observe(viewLifecycleOwner) { colorsList: List<DeviceColorItemViewModel> ->
            mAdapter.submitList(colorsList)
            mAdapter.notifyDataSetChanged()
        }
        val itemClickSupport = ItemClickSupport.addTo(mBinding.rvColor)
        itemClickSupport?.setOnItemClickListener(colorItemClickSupport)
        // With no scanned gateway, the screen keeps its initial page, and no connection or color
        // loading happens.
        if (scannerViewModel.scannerRepository.gateway == null) {
            return
        }

        // If isGatewayReady returns null, nothing is observed and colors are never fetched. False
        // emissions are skipped, and each true emission requests the list again. The observer is
        // registered before connect.
        mViewModel.isGatewayReady()?.observe(viewLifecycleOwner) { isReady ->
            if (!isReady) {
                return@observe
            }
            mViewModel.getColorList()
        }
        mViewModel.connect(scannerViewModel.scannerRepository.gateway, false)
    }

    override fun onNextStepPressed() {
        super.onNextStepPressed()
        mViewModel.cleanData()
        navigate(R.id.action_global_home)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // During a configuration change the ViewModel survives, so its data is kept for the
        // recreated view. `!= true` also cleans the data when the activity is already detached
        // (null).
        if (activity?.isChangingConfigurations != true) {
            mViewModel.cleanData()
        }
        // Observers are removed and the gateway is disconnected on every view teardown, rotation
        // included; the new view connects again in onViewCreated.
        mViewModel.colorsListLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.activeValue.removeObservers(viewLifecycleOwner)
        mViewModel.standbyValue.removeObservers(viewLifecycleOwner)
        mViewModel.disconnect()
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // The upload is triggered before disconnecting and leaving the screen.
        mViewModel.triggerCloudUpload()
        mViewModel.disconnect()
        popBackStack(R.id.devices_detail_fragment, false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so androidInjector and scannerViewModel are set
        // before the fragment's views are created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
