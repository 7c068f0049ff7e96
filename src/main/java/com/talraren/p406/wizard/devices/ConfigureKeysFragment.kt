/*
 * Drives the screen that shows the four keys of a green device and lets the user open a separate
 * flow for each key. onViewCreated builds the toolbar and progress models, creates
 * ConfigureKeysViewModel through its Factory, then observes the device's functionalities; once
 * indexes 0 to 3 are all present it stores them in four slot fields and wires one click listener
 * per key. Icons are drawn by setupUI, which runs from the hasTapparellaParent observer so that
 * the dimmer, energy-load and tapparella flags copied from the view model are current first.
 * Confirming asks the view model for a mesh id, and the isSuccess observer either shows an error
 * or plays a check animation whose end navigates on to the parameters step. In CREATE mode,
 * backing out or retrying after an error deletes the green device before leaving.
 */
package com.talraren.p406.wizard.devices

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.NavDevicesDirections
import com.talraren.p406.R
import com.talraren.p406.data.model.ButtonFunctionType
import com.talraren.p406.data.model.entities.DeviceGreenAndFunctionalities
import com.talraren.p406.data.model.entities.DeviceGreenFunctionalities
import com.talraren.p406.databinding.ConfigureKeysDeviceFragmentBinding
import com.talraren.p406.utils.OnSingleClickListener
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.DeviceNavArgs.ChildDeviceType
import com.talraren.p406.wizard.devices.DeviceNavArgs.OperationType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import java.net.UnknownHostException

/**
 * Every branch on args.operationType separates CREATE from everything else or EDIT from everything
 * else, and CREATE is the only mode in which leaving the screen deletes the green device.
 */
class ConfigureKeysFragment: WizardDialogBaseFragment() {
    /**
     * The binding is stored in mBinding before its root is returned, so onViewCreated and every
     * later callback can reach the views through it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ConfigureKeysDeviceFragmentBinding.inflate(inflater).run {
            mBinding = this
            // Setting the fragment as lifecycle owner lets the layout's data-binding expressions
            // observe the view model's LiveData, such as the visibility flags posted below.
            lifecycleOwner = this@ConfigureKeysFragment
            mBinding.root
        }

    /**
     * Assigned only in onViewCreated; being lateinit, any read before then throws
     * UninitializedPropertyAccessException, which includes the error callback and toolbar handlers
     * if they fired earlier.
     */
    lateinit var mViewModel: ConfigureKeysViewModel
    /**
     * Source of operationType, dmId, dgId, dfKey and isModified; dgId picks which device's
     * functionalities are loaded and is passed to every navigation from this screen.
     */
    private val args by navArgs<ConfigureKeysFragmentArgs>()
    private lateinit var mBinding: ConfigureKeysDeviceFragmentBinding
    /**
     * Slots for keys 0 to 3, filled from list indexes 0 to 3 of the observed functionalities;
     * setupUI, the click handlers and the free/control tests all read these slots rather than the
     * list.
     */
    private var firstFunctionality: DeviceGreenFunctionalities? = null
    private var secondFunctionality: DeviceGreenFunctionalities? = null
    private var thirdFunctionality: DeviceGreenFunctionalities? = null
    private var fourthFunctionality: DeviceGreenFunctionalities? = null
    /**
     * Kept in a field so onDestroyView can detach the observer registered on it; it stays null if
     * obtaining it throws.
     */
    private var dgfLiveData: LiveData<DeviceGreenAndFunctionalities>? = null
    /**
     * Enum name of each slot's func, or an empty string when func is null; all four are set only
     * after every slot has been found non-null, so they are already assigned when the click
     * listeners are first installed and the !! in those listeners relies on that order.
     */
    private var func1: String? = null
    private var func2: String? = null
    private var func3: String? = null
    private var func4: String? = null
    /**
     * These three flags are overwritten from the view model inside the hasTapparellaParent
     * observer right before setupUI, and they only choose the icon variant for Cmd_Up and Cmd_Down
     * keys.
     */
    var isDimmer: Boolean = false
    var isEnergyLoadControlled: Boolean = false
    var isTapparella: Boolean = false


    /**
     * Order matters here: the view model must exist before it is bound to the layout, before it
     * receives the toolbar interactions and before any of its LiveData is observed; the
     * functionalities observer then installs the key listeners and a nested observer that renders
     * the icons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // EDIT gets the update title; CREATE and any other operation type fall into the else
        // branch and get the key-configuration title.
        val toolbarTitle = getString(
            when (args.operationType) {
                OperationType.EDIT -> R.string.title_update_enocean_configuration
                else -> R.string.configure_keys_title
            }
        )

        val toolbarModel = ToolbarModel(
            toolbarTitle,
            isVisBack = false
        )

        // CREATE shows the progress bar filled to 75; every other mode passes 0.
        val progress =
            if (args.operationType == OperationType.CREATE) 75 else 0
        val drawable = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.custom_progress_bar_purple
        )
        val progressModel = ProgressModel(progress, drawable)

        // ViewModelProvider scoped to this fragment returns the existing instance when one is
        // already stored, and in that case the factory is not invoked again, so the message,
        // toolbar and progress models built above only apply the first time.
        mViewModel =
            ViewModelProvider(
                this, ConfigureKeysViewModel.Factory(
                    requireActivity().application,
                    getString(
                        when (args.operationType) {
                            // Same EDIT-versus-else split as the title: EDIT gets the update
                            // message, everything else the key-configuration message.
                            OperationType.EDIT -> R.string.message_update_enocean_configuration
                            else -> R.string.configure_keys_message
                        }
                    ),
                    toolbarModel,
                    progressModel
                )
            )[ConfigureKeysViewModel::class.java]

        // Only CREATE changes the hint bar drawable and hides the blur view from the start.
        if (args.operationType == OperationType.CREATE) {
            mViewModel.setHintColor(ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_dark_purple
            ))
            mBinding.blurview.visibility = View.GONE
        }

        // Reads whatever value is already there; if the LiveData has not been set yet this is
        // null, isTapparella keeps false, and the nested observer further down corrects it when a
        // value arrives.
        mViewModel.hasTapparellaParent.value?.let { isTapparella = it }

        // In EDIT the toolbar swaps back for close and confirm; posting the values means they
        // reach observers on the main thread rather than immediately.
        if (args.operationType == OperationType.EDIT) {
            mViewModel.apply {
                visClose.postValue(true)
                visBack.postValue(false)
                visConfirm.postValue(true)
            }
            // The confirm button is usable only when args.isModified; for example isModified=false
            // gives isEnabled=false and alpha=0.5, while true gives an enabled button at full
            // opacity.
            mBinding.toolbar.btnConfirm.isEnabled = args.isModified
            mBinding.toolbar.btnConfirm.alpha = if (args.isModified) 1f else 0.5f
        }

        // Binds the view model to the layout, then hands this fragment to the view model through
        // setToolbarInteractions for the toolbar.
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // Check whether the dm is a tapparella or not
        mViewModel.checkIfParentIsTapparella(args.dmId)

        // Only exceptions thrown while obtaining the LiveData or registering the observer reach
        // the catch below; anything thrown later inside the observer callback is outside this try.
        try {
            dgfLiveData = mViewModel.getDeviceGreenAndFunctionalities(args.dgId)

            // This callback can run more than once; each emission reassigns the slots and calls
            // setOnClickListener again, which replaces the earlier listener on each key instead of
            // adding another.
            dgfLiveData?.observe(viewLifecycleOwner) {
                // let returns the value of the last listener call, which is Unit and never null,
                // so the trailing elvis error dialog fires only when the entity or its
                // functionalities list is null.
                it?.functionalities?.let { functionalities ->
                    firstFunctionality = functionalities.getOrNull(0)
                    // All four indexes must exist; the first missing one shows the generic error
                    // and ends this emission. A list of three entries, for example, fills slots 0
                    // to 2 and then returns at index 3 before any listener is installed in this
                    // emission, while the fourth slot keeps whatever it held before.
                    if (firstFunctionality == null) {
                        showErrorDialog(
                            getString(R.string.error_generic_create_modify_green),
                            mErrorCallback
                        )
                        // Returns from the observe lambda only, so the observer stays registered
                        // and a later emission with a complete list is processed normally.
                        return@observe
                    }
                    secondFunctionality = functionalities.getOrNull(1)
                    if (secondFunctionality == null) {
                        showErrorDialog(
                            getString(R.string.error_generic_create_modify_green),
                            mErrorCallback
                        )
                        return@observe
                    }
                    thirdFunctionality = functionalities.getOrNull(2)
                    if (thirdFunctionality == null) {
                        showErrorDialog(
                            getString(R.string.error_generic_create_modify_green),
                            mErrorCallback
                        )
                        return@observe
                    }
                    fourthFunctionality = functionalities.getOrNull(3)
                    if (fourthFunctionality == null) {
                        showErrorDialog(
                            getString(R.string.error_generic_create_modify_green),
                            mErrorCallback
                        )
                        return@observe
                    }
                    // Reached only when all four slots are non-null; a slot whose func is null
                    // yields an empty name rather than null.
                    func1 = firstFunctionality?.func?.name ?: ""
                    func2 = secondFunctionality?.func?.name ?: ""
                    func3 = thirdFunctionality?.func?.name ?: ""
                    func4 = fourthFunctionality?.func?.name ?: ""

                    // Icons are drawn only from this nested observer, so setupUI waits until
                    // hasTapparellaParent holds a value; isDimmer and isEnergyLoadControlled are
                    // copied from the view model at that same moment, so they reflect its state
                    // then, not at view creation.
                    mViewModel.hasTapparellaParent.observe(viewLifecycleOwner) {
                        isDimmer = mViewModel.isDimmer
                        isTapparella = it
                        isEnergyLoadControlled = mViewModel.isEnergyLoadControlled

                        setupUI()
                    }

                    // An args.dfKey of -1 means no key was passed in; any other value makes the
                    // confirm button visible.
                    if (args.dfKey != -1) mViewModel.visConfirm.postValue(true)
                    // Computed once per emission over the whole functionalities list, which may be
                    // longer than the four slots, and captured by all four click handlers below.
                    val controlDeviceKey = hasControlDeviceKey(functionalities)

                    // Key 0 handler. A free key has func None and so can never be a control key,
                    // which reduces the inner test to controlDeviceKey: if another key is
                    // Cmd_Toggle it goes to the rename-scenario step, otherwise to assign-function
                    // with func1. A key already in use goes to the used-key step with the last
                    // flag false for Cmd_Up, Cmd_Down or Cmd_Toggle and true for anything else,
                    // such as Scene.
                    mBinding.configureKeyBoxUniqueLayout.clFirstKey.setOnClickListener(
                        OnSingleClickListener({
                            try {
                                // The selection flag is set before navigating and is cleared again
                                // for all four keys in onDestroyView.
                                mViewModel.isFirstButtonSelected = true
                                if (isDeviceFree(firstFunctionality)) {
                                    if (controlDeviceKey && !isDeviceControl(firstFunctionality))
                                        // The two numbers after the ids are the key index, 0 for
                                        // this key, and -1.
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysToRenameScenarioFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                0,
                                                -1
                                            )
                                        )
                                    else
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysToAssignFunctionFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                0,
                                                -1,
                                                func1!!
                                            )
                                        )
                                } else {
                                    // A used control key passes false as the final argument.
                                    if (isDeviceControl(firstFunctionality)) {
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysFragmentToConfigureUsedKeyFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                0,
                                                -1,
                                                func1!!,
                                                false
                                            )
                                        )
                                    } else {
                                        // A used key whose func is not a control function, such as
                                        // Scene, passes true as the final argument.
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysFragmentToConfigureUsedKeyFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                0,
                                                -1,
                                                func1!!,
                                                true
                                            )
                                        )
                                    }
                                }
                            } catch (exception: Exception) {
                                // Any exception raised while routing is only printed, so the tap
                                // has no visible effect; the 1000L below is the interval argument
                                // given to OnSingleClickListener.
                                exception.printStackTrace()
                            }
                        }, 1000L)
                    )

                    // Key 1 handler: the same routing as key 0, using index 1, secondFunctionality
                    // and func2.
                    mBinding.configureKeyBoxUniqueLayout.clSecondKey.setOnClickListener(
                        OnSingleClickListener({
                            try {
                                mViewModel.isSecondButtonSelected = true
                                if (isDeviceFree(secondFunctionality)) {
                                    if (controlDeviceKey && !isDeviceControl(secondFunctionality))
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysToRenameScenarioFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                1,
                                                -1
                                            )
                                        )
                                    else
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysToAssignFunctionFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                1,
                                                -1,
                                                func2!!
                                            )
                                        )
                                } else {
                                    // A used control key passes false as the final argument, and
                                    // any other used key passes true.
                                    if (isDeviceControl(secondFunctionality)) {
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysFragmentToConfigureUsedKeyFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                1,
                                                -1,
                                                func2!!,
                                                false
                                            )
                                        )
                                    } else {
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysFragmentToConfigureUsedKeyFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                1,
                                                -1,
                                                func2!!,
                                                true
                                            )
                                        )
                                    }
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }, 1000L)
                    )

                    // Key 2 handler: the same routing as key 0, using index 2, thirdFunctionality
                    // and func3.
                    mBinding.configureKeyBoxUniqueLayout.clThirdKey.setOnClickListener(
                        OnSingleClickListener({
                            try {
                                mViewModel.isThirdButtonSelected = true
                                if (isDeviceFree(thirdFunctionality)) {
                                    if (controlDeviceKey && !isDeviceControl(thirdFunctionality))
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysToRenameScenarioFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                2,
                                                -1
                                            )
                                        )
                                    else
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysToAssignFunctionFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                2,
                                                -1,
                                                func3!!
                                            )
                                        )
                                } else {
                                    // A used control key passes false as the final argument, and
                                    // any other used key passes true.
                                    if (isDeviceControl(thirdFunctionality)) {
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysFragmentToConfigureUsedKeyFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                2,
                                                -1,
                                                func3!!,
                                                false
                                            )
                                        )
                                    } else {
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysFragmentToConfigureUsedKeyFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                2,
                                                -1,
                                                func3!!,
                                                true
                                            )
                                        )
                                    }
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }, 1000L)
                    )

                    // Key 3 handler: the same routing as key 0, using index 3, fourthFunctionality
                    // and func4.
                    mBinding.configureKeyBoxUniqueLayout.clFourthKey.setOnClickListener(
                        OnSingleClickListener({
                            try {
                                mViewModel.isFourthButtonSelected = true
                                if (isDeviceFree(fourthFunctionality)) {
                                    if (controlDeviceKey && !isDeviceControl(fourthFunctionality)) {
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysToRenameScenarioFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                3,
                                                -1
                                            )
                                        )
                                    } else {
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysToAssignFunctionFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                3,
                                                -1,
                                                func4!!
                                            )
                                        )
                                    }
                                } else {
                                    // A used control key passes false as the final argument, and
                                    // any other used key passes true.
                                    if (isDeviceControl(fourthFunctionality)) {
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysFragmentToConfigureUsedKeyFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                3,
                                                -1,
                                                func4!!,
                                                false
                                            )
                                        )
                                    } else {
                                        navigate(
                                            ConfigureKeysFragmentDirections.actionConfigureKeysFragmentToConfigureUsedKeyFragment(
                                                args.operationType,
                                                ChildDeviceType.GREEN,
                                                args.dmId,
                                                args.dgId,
                                                3,
                                                -1,
                                                func4!!,
                                                true
                                            )
                                        )
                                    }
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }, 1000L)
                    )
                } ?: showErrorDialog(
                    getString(R.string.error_generic_create_modify_green),
                    mErrorCallback
                )
            }
        } catch (exception: Exception) {
            // An UnknownHostException is swallowed without a dialog; every other exception shows
            // the generic green-device error with mErrorCallback.
            if (exception !is UnknownHostException)
                showErrorDialog(
                    getString(R.string.error_generic_create_modify_green),
                    mErrorCallback
                )
        }

        // false shows the wired-device error text; true starts the success animation, and it is
        // that animation's end which navigates onward.
        mViewModel.isSuccess.observe(viewLifecycleOwner, {
            if (!it) showErrorDialog(
                getString(R.string.error_generic_create_modify_wired),
                mErrorCallback
            )
            else checkedAnimation()
        })
    }

    /**
     * Renders each of the four key boxes from its slot. A key whose func is None keeps its layout
     * default; any other key gets the box2 background and an icon chosen by func: Scene gives the
     * scenario icon and Cmd_Toggle the light icon, while Cmd_Up and Cmd_Down try tapparella, then
     * dimmer, then plain light on or off. A func outside these four only changes the background.
     * Can run again on each hasTapparellaParent change.
     */
    fun setupUI() {
        // For CREATE and EDIT this is the same text the factory was given, but the branches are
        // flipped: here CREATE is the named case and any other type gets the update message.
        mBinding.message.text = getString(
            when (args.operationType) {
                OperationType.CREATE -> R.string.configure_keys_message
                else -> R.string.message_update_enocean_configuration
            }
        )

        // A null slot also passes this test, because null is not equal to None.
        if (firstFunctionality?.func != ButtonFunctionType.None) {
            mBinding.configureKeyBoxUniqueLayout.clFirstKey.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.box2)
            if (firstFunctionality?.func == ButtonFunctionType.Scene)
                mBinding.configureKeyBoxUniqueLayout.ivFirstKey.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_l_scenario
                    )
                )
            else if (firstFunctionality?.func == ButtonFunctionType.Cmd_Toggle)
                mBinding.configureKeyBoxUniqueLayout.ivFirstKey.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_l_luce
                    )
                )
            else if (firstFunctionality?.func == ButtonFunctionType.Cmd_Up) {
                // On the first key energy-load control outranks tapparella and dimmer for Cmd_Up
                // only; for example energy-load and tapparella both true on a Cmd_Up first key
                // gives ic_on_white.
                if (isEnergyLoadControlled) {
                    mBinding.configureKeyBoxUniqueLayout.ivFirstKey.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_on_white
                        )
                    )
                } else if (isTapparella) {
                    mBinding.configureKeyBoxUniqueLayout.ivFirstKey.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_tapparella_up
                        )
                    )
                } else {
                    if (isDimmer)
                        mBinding.configureKeyBoxUniqueLayout.ivFirstKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_dimmer_up
                            )
                        )
                    else
                        mBinding.configureKeyBoxUniqueLayout.ivFirstKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_l_luce
                            )
                        )
                }
            } else if (firstFunctionality?.func == ButtonFunctionType.Cmd_Down) {
                // Cmd_Down on the first key has no energy-load branch, so an
                // energy-load-controlled device that is neither tapparella nor dimmer shows
                // ic_l_luce_off here.
                if (isTapparella) {
                    mBinding.configureKeyBoxUniqueLayout.ivFirstKey.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_tapparella_down
                        )
                    )
                } else {
                    if (isDimmer)
                        mBinding.configureKeyBoxUniqueLayout.ivFirstKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_dimmer_down
                            )
                        )
                    else
                        mBinding.configureKeyBoxUniqueLayout.ivFirstKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_l_luce_off
                            )
                        )
                }
            }
        }

        // The second key mirrors the first, except that the energy-load check sits on Cmd_Down
        // instead of Cmd_Up.
        if (secondFunctionality?.func != ButtonFunctionType.None) {
            mBinding.configureKeyBoxUniqueLayout.clSecondKey.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.box2)
            if (secondFunctionality?.func == ButtonFunctionType.Scene)
                mBinding.configureKeyBoxUniqueLayout.ivSecondKey.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_l_scenario
                    )
                )
            else if (secondFunctionality?.func == ButtonFunctionType.Cmd_Toggle)
                mBinding.configureKeyBoxUniqueLayout.ivSecondKey.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_l_luce
                    )
                )
            else if (secondFunctionality?.func == ButtonFunctionType.Cmd_Up) {
                // No energy-load branch for Cmd_Up on the second key: tapparella wins, then
                // dimmer, then the plain light icon.
                if (isTapparella) {
                    mBinding.configureKeyBoxUniqueLayout.ivSecondKey.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_tapparella_up
                        )
                    )
                } else {
                    if (isDimmer)
                        mBinding.configureKeyBoxUniqueLayout.ivSecondKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_dimmer_up
                            )
                        )
                    else
                        mBinding.configureKeyBoxUniqueLayout.ivSecondKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_l_luce
                            )
                        )
                }
            } else if (secondFunctionality?.func == ButtonFunctionType.Cmd_Down) {
                // Energy-load control outranks tapparella and dimmer here, giving ic_off_white for
                // a Cmd_Down second key.
                if (isEnergyLoadControlled) {
                    mBinding.configureKeyBoxUniqueLayout.ivSecondKey.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_off_white
                        )
                    )
                } else if (isTapparella) {
                    mBinding.configureKeyBoxUniqueLayout.ivSecondKey.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_tapparella_down
                        )
                    )
                } else {
                    if (isDimmer)
                        mBinding.configureKeyBoxUniqueLayout.ivSecondKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_dimmer_down
                            )
                        )
                    else
                        mBinding.configureKeyBoxUniqueLayout.ivSecondKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_l_luce_off
                            )
                        )
                }
            }
        }

        // The third key follows the first key's rules: energy-load is checked on Cmd_Up only.
        if (thirdFunctionality?.func != ButtonFunctionType.None) {
            mBinding.configureKeyBoxUniqueLayout.clThirdKey.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.box2)
            if (thirdFunctionality?.func == ButtonFunctionType.Scene)
                mBinding.configureKeyBoxUniqueLayout.ivThirdKey.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_l_scenario
                    )
                )
            else if (thirdFunctionality?.func == ButtonFunctionType.Cmd_Toggle)
                mBinding.configureKeyBoxUniqueLayout.ivThirdKey.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_l_luce
                    )
                )
            else if (thirdFunctionality?.func == ButtonFunctionType.Cmd_Up) {
                // Energy-load wins on Cmd_Up for the third key, giving ic_on_white.
                if (isEnergyLoadControlled) {
                    mBinding.configureKeyBoxUniqueLayout.ivThirdKey.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_on_white
                        )
                    )
                } else if (isTapparella) {
                    mBinding.configureKeyBoxUniqueLayout.ivThirdKey.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_tapparella_up
                        )
                    )
                } else {
                    if (isDimmer)
                        mBinding.configureKeyBoxUniqueLayout.ivThirdKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_dimmer_up
                            )
                        )
                    else
                        mBinding.configureKeyBoxUniqueLayout.ivThirdKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_l_luce
                            )
                        )
                }
            } else if (thirdFunctionality?.func == ButtonFunctionType.Cmd_Down) {
                // Cmd_Down on the third key has no energy-load branch.
                if (isTapparella) {
                    mBinding.configureKeyBoxUniqueLayout.ivThirdKey.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_tapparella_down
                        )
                    )
                } else {
                    if (isDimmer)
                        mBinding.configureKeyBoxUniqueLayout.ivThirdKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_dimmer_down
                            )
                        )
                    else
                        mBinding.configureKeyBoxUniqueLayout.ivThirdKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_l_luce_off
                            )
                        )
                }
            }
        }

        // The fourth key follows the second key's rules: energy-load is checked on Cmd_Down only.
        if (fourthFunctionality?.func != ButtonFunctionType.None) {
            mBinding.configureKeyBoxUniqueLayout.clFourthKey.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.box2)
            if (fourthFunctionality?.func == ButtonFunctionType.Scene)
                mBinding.configureKeyBoxUniqueLayout.ivFourthKey.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_l_scenario
                    )
                )
            else if (fourthFunctionality?.func == ButtonFunctionType.Cmd_Toggle)
                mBinding.configureKeyBoxUniqueLayout.ivFourthKey.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_l_luce
                    )
                )
            else if (fourthFunctionality?.func == ButtonFunctionType.Cmd_Up) {
                // No energy-load branch for Cmd_Up on the fourth key.
                if (isTapparella) {
                    mBinding.configureKeyBoxUniqueLayout.ivFourthKey.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_tapparella_up
                        )
                    )
                } else {
                    if (isDimmer)
                        mBinding.configureKeyBoxUniqueLayout.ivFourthKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_dimmer_up
                            )
                        )
                    else
                        mBinding.configureKeyBoxUniqueLayout.ivFourthKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_l_luce
                            )
                        )
                }
            } else if (fourthFunctionality?.func == ButtonFunctionType.Cmd_Down) {
                // Energy-load wins on Cmd_Down for the fourth key, giving ic_off_white.
                if (isEnergyLoadControlled) {
                    mBinding.configureKeyBoxUniqueLayout.ivFourthKey.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_off_white
                        )
                    )
                } else if (isTapparella) {
                    mBinding.configureKeyBoxUniqueLayout.ivFourthKey.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_tapparella_down
                        )
                    )
                } else {
                    if (isDimmer)
                        mBinding.configureKeyBoxUniqueLayout.ivFourthKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_dimmer_down
                            )
                        )
                    else
                        mBinding.configureKeyBoxUniqueLayout.ivFourthKey.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_l_luce_off
                            )
                        )
                }
            }
        }
    }

    /**
     * Only asks the view model for the mesh id of args.dgId; nothing here navigates or shows a
     * result.
     */
    override fun onConfirmPressed() {
        mViewModel.getMeshId(args.dgId)
    }

    /**
     * Close behaves exactly like back, including deleting the device in CREATE.
     */
    override fun onClosePressed() = onBackPressed()

    /**
     * In CREATE the green device args.dgId under args.dmId is deleted before popping back out of
     * device association; every other mode only pops the devices detail flow.
     */
    override fun onBackPressed() {
        if (args.operationType == OperationType.CREATE) {
            mViewModel.deleteGreenDevice(args.dgId, args.dmId)
            navigate(NavDevicesDirections.actionDevicesAssociationPop())
        } else
            navigate(NavDevicesDirections.actionNavDevicesDetailPop())
    }

    /**
     * The view model outlives the view, so the four per-key selection flags set by the click
     * handlers are reset and the blur flag is posted false before this view's observers are
     * dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.isFirstButtonSelected = false
        mViewModel.isSecondButtonSelected = false
        mViewModel.isThirdButtonSelected = false
        mViewModel.isFourthButtonSelected = false
        mViewModel.visBlur.postValue(false)
        dgfLiveData?.removeObservers(viewLifecycleOwner)
        mViewModel.isSuccess.removeObservers(viewLifecycleOwner)
        mViewModel.hasTapparellaParent.removeObservers(viewLifecycleOwner)
        if (args.dgId != -1L) dgfLiveData?.removeObservers(viewLifecycleOwner)
    }

    /**
     * Shared by every error dialog on this screen. Retry in CREATE deletes the device and
     * navigates to device association for args.dmId; in other modes it simply goes back.
     */
    private val mErrorCallback = object : ErrorDialogCallback {
        override fun onRetryButton() {
            if (args.operationType == OperationType.CREATE) {
                mViewModel.deleteGreenDevice(args.dgId, args.dmId)
                navigate(
                    ConfigureKeysFragmentDirections.actionConfigureKeysToDeviceAssociationFragment(
                        args.dmId
                    )
                )
            } else onBackPressed()
        }

        // In CREATE the close button does nothing more here; every other mode goes back.
        override fun onCloseButton() {
            if (args.operationType != OperationType.CREATE) onBackPressed()
        }
    }

    /**
     * Posts the blur flag and waits for the animation view to finish; it does not start the
     * animation itself. Because each call adds a new listener, removing all listeners at the end
     * means no listener added by an earlier call can navigate a second time.
     */
    private fun checkedAnimation() {
        mViewModel.visBlur.postValue(true)
        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) = Unit

            override fun onAnimationEnd(animator: Animator) {
                mBinding.animationView.removeAllAnimatorListeners()
                // Passes the view model's dmId rather than args.dmId, together with args.dgId and
                // false.
                navigate(
                    ConfigureKeysFragmentDirections.actionConfigureKeysToDevicesSetParametersFragment(
                        mViewModel.dmId, args.dgId, false)
                )
            }

            override fun onAnimationCancel(animator: Animator) = Unit

            override fun onAnimationRepeat(animator: Animator) = Unit

        })
    }

    /**
     * Scans the full list rather than only the four slots, returns true at the first Cmd_Up,
     * Cmd_Down or Cmd_Toggle it finds, and returns false for an empty list.
     */
    private fun hasControlDeviceKey(list: List<DeviceGreenFunctionalities>): Boolean {
        list.forEach {
            if (
                it.func == ButtonFunctionType.Cmd_Up ||
                it.func == ButtonFunctionType.Cmd_Down ||
                it.func == ButtonFunctionType.Cmd_Toggle
            )
                return true
        }
        return false
    }

    /**
     * A null device or a null func yields false, because neither compares equal to any of the
     * three control types.
     */
    private fun isDeviceControl(dev: DeviceGreenFunctionalities?): Boolean =
        dev?.func == ButtonFunctionType.Cmd_Up ||
        dev?.func == ButtonFunctionType.Cmd_Down ||
        dev?.func == ButtonFunctionType.Cmd_Toggle

    /**
     * A key is free only when its func is exactly None; a null slot therefore counts as not free
     * and would take the used-key path in the click handlers.
     */
    private fun isDeviceFree(dev: DeviceGreenFunctionalities?): Boolean =
        dev?.func == ButtonFunctionType.None

    /**
     * Creates the fragment with no arguments bundle of its own; args is read lazily, the first
     * time it is accessed.
     */
    companion object {
        fun newInstance() = ConfigureKeysFragment()
    }
}
