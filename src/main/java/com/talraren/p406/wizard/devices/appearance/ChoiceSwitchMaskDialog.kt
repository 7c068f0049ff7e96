/*
 * Shows a full-screen dialog whose content is drawn with Compose inside an inflated view binding:
 * a title, a message and a row of image buttons, all taken from a ChoiceActionData passed through
 * the fragment arguments. Callers build the dialog through newInstance, which stores the data in
 * the arguments bundle, and set onCustomPressed before the content is drawn. args reads the data
 * back lazily from the arguments. Tapping an image reports that entry's id through onCustomPressed
 * and then dismisses the dialog, while the close icon only dismisses it. When the data has no
 * title or message, the text falls back to string resources.
 */
package com.talraren.p406.wizard.devices.appearance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.talraren.p406.R
import com.talraren.p406.databinding.DevicesDetailVisibilityViewBinding
import com.talraren.p406.wizard.groups.choice_action.BaseButton
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData

class ChoiceSwitchMaskDialog : DialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated; because it is lateinit, touching it
     * before onCreateView runs throws.
     */
    private lateinit var binding: DevicesDetailVisibilityViewBinding

    /**
     * Resolved on first read, which happens inside the Compose content. requireArguments throws if
     * no bundle was set, but newInstance always sets one; the value is null when newInstance
     * received null data.
     */
    private val args: ChoiceActionData? by lazy { requireArguments().getParcelable(ARGS_CHOICE_ACTION_FRAGMENT_DATA) }

    /**
     * Kept only as a field on this instance and never written to the arguments bundle. While it is
     * null, the button row below renders nothing.
     */
    internal var onCustomPressed: ((Int) -> Unit)? = null

    companion object {
        internal val TAG = "ChoiceSwitchMaskDialog"
        private const val ARGS_CHOICE_ACTION_FRAGMENT_DATA = "args_choice_action_fragment_data"

        /**
         * Passing no data still stores a bundle with a null entry, so args resolves to null
         * instead of throwing.
         */
        internal fun newInstance(
            choiceActionData: ChoiceActionData? = null,
        ) = ChoiceSwitchMaskDialog().apply {
            arguments = bundleOf(
                ARGS_CHOICE_ACTION_FRAGMENT_DATA to choiceActionData
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the dialog window exists, and stretches that window to
        // the full width and height to go with the style set in onCreate.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // Inflated with attachToParent false, because the fragment attaches the returned root view
        // itself.
        binding = DevicesDetailVisibilityViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Inside with(binding), composeView refers to the binding's view.
            composeView.setContent {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                            .padding(top = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        ConstraintLayout(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // These references let the title be positioned relative to the close
                            // button.
                            val (closeBtn, headerTitleText) = createRefs()

                            IconButton(
                                onClick = { dismiss() },
                                modifier = Modifier.constrainAs(closeBtn) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                },
                                content = {
                                    Icon(
                                        imageVector = Icons.Rounded.Close,
                                        contentDescription = "Close dialog"
                                    )
                                },
                            )

                            // The title falls back in order: a title string, then the titleRes
                            // resource, then generic_error.
                            Text(
                                text = args?.title ?: stringResource(args?.titleRes ?: R.string.generic_error),
                                modifier = Modifier.constrainAs(headerTitleText) {
                                    // Both the top and bottom are linked to the close button, so
                                    // the title is centred vertically on it. The 20dp margins at
                                    // each side keep the text clear of the edges.
                                    top.linkTo(closeBtn.top)
                                    bottom.linkTo(closeBtn.bottom)
                                    start.linkTo(parent.start, margin = 20.dp)
                                    end.linkTo(parent.end, margin = 20.dp)
                                },
                                color = Color.White,
                                fontSize = 22.sp,
                            )
                        }

                        // The message falls back in order: a message string, then the messageRes
                        // resource, then error_generic. Note that error_generic is not the same
                        // resource as the title's generic_error.
                        Text(
                            text = args?.message ?: args?.messageRes?.let { stringResource(it) } ?: stringResource(R.string.error_generic),
                            modifier = Modifier
                                .padding(horizontal = 20.dp, vertical = 40.dp),
                            color = Color.White,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                        )

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 20.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {

                            // The row is filled only when both the callback and args are non-null;
                            // otherwise it keeps its padding but holds no children.
                            onCustomPressed?.let { event ->
                                args?.apply {
                                    // Each entry gets a column weighted 10 divided by the list
                                    // size, so all entries get equal shares. For example, with 4
                                    // entries each weight is 2.5, which sums to 10 and gives each
                                    // column a quarter of the row.
                                    customImageButtonList?.forEach { scene ->
                                        Column(
                                            modifier = Modifier.weight(10f / (customImageButtonList?.size ?: 3)),
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                            verticalArrangement = Arrangement.Top,
                                        ) {
                                            // The padding modifier comes before clickable, so the
                                            // 40dp bottom padding sits outside the tappable area.
                                            // That leaves a 100 by 260dp touch region above the
                                            // label.
                                            Image(
                                                painter = painterResource(scene.image),
                                                contentDescription = "Click on ${stringResource(scene.label)}",
                                                modifier = Modifier
                                                    .width(100.dp)
                                                    .height(300.dp)
                                                    .padding(bottom = 40.dp)
                                                    .clickable {
                                                        // The entry's id goes to the caller first, and only
                                                        // then does the dialog close.
                                                        event.invoke(scene.id)
                                                        dismiss()
                                                    }
                                            )

                                            // The same label resource is also used to build the
                                            // image's content description.
                                            Text(
                                                text = stringResource(scene.label),
                                                color = Color.White,
                                                fontSize = 16.sp,
                                                textAlign = TextAlign.Center,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
