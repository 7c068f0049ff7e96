/*
 * Shows the detail screen for one ambient in a navigation-driven wizard and lists its child items
 * in a three-column grid. It reads its navigation arguments, builds a fragment-scoped view model
 * through its factory, and tints the background and status bar by nesting level. View model
 * LiveData drives the toolbar title and the adapter, and the list is rebuilt whenever the
 * ambient-list LiveData for this id emits. Grid taps reach onItemClicked, which either navigates
 * or starts the delete flow. A successful delete ends in checkedAnimation and a pop of the back
 * stack, while a failed delete opens an error dialog wired to mErrorCallback.
 */
package com.talraren.p406.wizard.ambients

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.databinding.AmbientsDetailFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.ambients.adapters.AmbientsDetailAdapter
import com.talraren.p406.wizard.generic.IOperationCallback
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class AmbientsDetailFragment : WizardBaseFragment(), ItemClickSupport.OnItemClickListener {

    /**
     * Read lazily from the fragment's arguments bundle, so it is first touched in onViewCreated,
     * after the arguments exist.
     */
    private val args: AmbientsDetailFragmentArgs by navArgs()

    private lateinit var binding: AmbientsDetailFragmentBinding

    private lateinit var viewModel: AmbientsDetailViewModel

    /**
     * Starts as the navigation argument and is replaced by the loaded ambient's name, so the
     * UPDATE navigation passes the latest name.
     */
    private lateinit var pageTitle : String
    private var canAddSubAmbient : MutableLiveData<Boolean>? = null

    private var mAdapter : AmbientsDetailAdapter?= null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AmbientsDetailFragmentBinding.inflate(inflater)

        // Tying the binding to the view lifecycle makes bound LiveData stop updating the views
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pageTitle = args.pageTitle

        val toolbarModel = ToolbarModel(args.pageTitle)
        val progressModel = ProgressModel(
            100,
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_blue))

        // The provider is keyed to this fragment, so a configuration change reuses the same view
        // model instead of calling the factory again.
        val viewModelFactory = AmbientsDetailViewModel.Factory(requireActivity().application, toolbarModel, progressModel, args.idAmbient, args.level)

        viewModel =
            ViewModelProvider(this, viewModelFactory)[AmbientsDetailViewModel::class.java]

        // Level 0 uses the second-level colours, level 1 the third, and any other value the
        // fourth. For example, tapping twice from level 0 reaches level 2, which falls into the
        // else branch.
        when (args.level) {
            0 -> {
                viewModel.bgrLevelColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_bgr_color_second_level)
                Utils.changeStatusBarColor(activity, ContextCompat.getColor(requireContext(), R.color.bgr_color_second_level))
            }
            1 -> {
                viewModel.bgrLevelColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_bgr_color_third_level)
                Utils.changeStatusBarColor(activity, ContextCompat.getColor(requireContext(), R.color.bgr_color_third_level))
            }
            else -> {
                viewModel.bgrLevelColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_bgr_color_fourth_level)
                Utils.changeStatusBarColor(activity, ContextCompat.getColor(requireContext(), R.color.bgr_color_fourth_level))
            }
        }
        viewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_blue)

        binding.viewModel = viewModel
        viewModel.toolbarInteractions = this

        binding.deleteButton.setOnClickListener( View.OnClickListener {
            viewModel.deleteAmbient(object : IOperationCallback {
                override fun success() {
                    // Do animation and dismiss
                    checkedAnimation()
                }

                override fun failure() {
                    // Show error
                    showErrorDialog(getString(R.string.error_generic_delete_ambient_with_sottoambienti), mErrorCallback)
                }
            })
        })

        // A null emission is ignored, and a null name becomes an empty title, so the toolbar is
        // never set to null.
        viewModel.ldCurrentAmbient.observe(viewLifecycleOwner) { item ->
            if (item == null) return@observe

            pageTitle = item.name ?: ""
            viewModel.toolbarTitle.value = pageTitle
            viewModel.updateMessage(item.name, args.isFromHome)
        }

        mAdapter = AmbientsDetailAdapter()

        // Three columns, so seven items fill three rows.
        binding.ambientDetailRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.ambientDetailRecycler.adapter = mAdapter
        viewModel.ambientList.observe(viewLifecycleOwner) { list ->
            mAdapter?.submitList(list)
            mAdapter?.notifyDataSetChanged()
        }

        // The list is filled once up front and again on every emission. The emitted value is
        // ignored, so any change causes a full repopulation. If the LiveData already holds a
        // value, it fires as soon as it is observed.
        viewModel.populateAmbientList(args.idAmbient)
        viewModel.getAmbientListLiveData(args.idAmbient).observe(viewLifecycleOwner) { item ->
            viewModel.populateAmbientList(args.idAmbient)
        }

        ItemClickSupport.addTo(binding.ambientDetailRecycler)
            .setOnItemClickListener(this)
    }

    /**
     * Observers are removed by the view lifecycle owner, and click support is detached from the
     * recycler that onViewCreated attached it to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.ldCurrentAmbient.removeObservers(viewLifecycleOwner)
        if (canAddSubAmbient != null) {
            canAddSubAmbient?.removeObservers(viewLifecycleOwner)
        }
        viewModel.ambientList.removeObservers(viewLifecycleOwner)
        ItemClickSupport.removeFrom(binding.ambientDetailRecycler)
    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        // A position with no item, or a disabled item, does nothing, and unhandled item types fall
        // into the empty else branch.
        mAdapter?.getItem(position)?.let { item ->
            if (item.isEnabled) {
                when (item.itemType) {
                    ItemType.ADD_AMBIENT -> {
                        // Adding passes the current ambient as parent with an empty name, while
                        // UPDATE passes idParentEnv and the current pageTitle.
                        navigate(AmbientsDetailFragmentDirections.actionDetailFragmentAmbientToNameStepFragmentAmbient(args.idAmbient, "", args.idPlant, ItemType.ADD_AMBIENT, args.isFromHome))
                    }
                    ItemType.UPDATE -> {
                        navigate(AmbientsDetailFragmentDirections.actionDetailFragmentAmbientToNameStepFragmentAmbient(args.idParentEnv, pageTitle, args.idPlant, ItemType.UPDATE, args.isFromHome))
                    }
                    ItemType.AMBIENT -> {
                        // Navigation waits for the shrink animation, then reopens this same screen
                        // one level deeper, with the current ambient as parent and the tapped
                        // item's id and name. For example, level 1 becomes level 2.
                        animateClickOnAmbient(
                            v
                        ) {
                            navigate(AmbientsDetailFragmentDirections.actionDetailFragmentAmbientSelf(
                                args.level + 1,
                                args.idAmbient,
                                args.idPlant,
                                item.id,
                                item.name,
                                args.isFromHome
                            ))
                        }
                    }
                    ItemType.DELETE -> {
                        // The check answers through a callback. If deletion is allowed,
                        // visDeleteDialog opens the confirmation; otherwise the error dialog's
                        // handlers are empty, so closing only dismisses it.
                        viewModel.canBeDeleted { canBeDeleted ->
                            if (canBeDeleted) {
                                viewModel.visDeleteDialog.value = true
                            } else {
                                showErrorDialog(getString(R.string.error_descr_err_0013), object :
                                    ErrorDialogCallback {
                                    override fun onCloseButton() {
                                    }

                                    override fun onRetryButton() {
                                    }
                                })
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * postValue applies the blur on the main thread later. The listener is one-shot: on end it
     * clears all listeners, so a later call cannot stack pops, then leaves the screen.
     */
    protected fun checkedAnimation() {
        viewModel.visBlur.postValue(true)
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.animationView.removeAllAnimatorListeners()
                popBackStack()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    @JvmField
    internal val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            onBackPressed()
        }

        override fun onRetryButton() {
            viewModel.visDeleteDialog.value = true
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        fun newInstance(): AmbientsDetailFragment {
            return AmbientsDetailFragment()
        }

        @JvmStatic
        fun animateClickOnAmbient(view: View, endAction: Runnable) {
            view.animate()
                .scaleX(0.85f)
                .scaleY(0.85f)
                .setDuration(50)
                .withEndAction(endAction)
                .start()
        }
    }
}
