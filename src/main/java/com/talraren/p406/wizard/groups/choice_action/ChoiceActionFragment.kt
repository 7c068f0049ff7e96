/*
 * Shows a full-screen dialog with a message, an optional title, an optional three-column grid of
 * items and a column of buttons, all driven by the ChoiceActionData passed to newInstance. The
 * data travels through the fragment arguments, is read lazily into args, and the Compose tree
 * built by Body reads it on each composition. The host assigns the callback fields, and Body reads
 * them during composition rather than as Compose state, so they should be set before the dialog is
 * shown. A confirm, retry or ignore button is drawn only when its callback is non-null, and
 * clicking it dismisses the dialog before calling the callback.
 */
package com.talraren.p406.wizard.groups.choice_action

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.talraren.p406.R
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.getIconResource
import com.talraren.p406.databinding.DevicesDetailVisibilityViewBinding
import com.talraren.p406.wizard.groups.composables.CircleButton

class ChoiceActionFragment : DialogFragment() {
    /**
     * Set in onCreateView and read in onViewCreated. Because it is lateinit, reading it before
     * onCreateView throws.
     */
    private lateinit var binding: DevicesDetailVisibilityViewBinding

    /**
     * The close button uses this field only through OnCancelAction. The other callbacks each
     * decide whether their own button or buttons are drawn.
     */
    internal var onCancel: (() -> Unit)? = null
    /**
     * Receives the checkbox state when confirm is clicked. That state is false unless a checkbox
     * was shown and toggled.
     */
    internal var onConfirm: ((checkBoxIsChecked: Boolean) -> Unit)? = null
    internal var onRetry: (() -> Unit)? = null
    internal var onIgnore: (() -> Unit)? = null
    /**
     * When non-null, each entry of args.customButtonList is drawn as a button. When null, none of
     * them are, even if the list is set.
     */
    internal var onCustomPressed: ((Int) -> Unit)? = null

    companion object {
        internal val TAG = ChoiceActionFragment::class.java.simpleName
        private const val ARGS_CHOICE_ACTION_FRAGMENT_DATA = "args_choice_action_fragment_data"

        /**
         * Passing no data stores a null value under the key. args then resolves to null, every
         * optional part is hidden, and the message falls back to R.string.error_generic.
         */
        internal fun newInstance(data: ChoiceActionData? = null) = ChoiceActionFragment().apply {
            arguments = bundleOf(Pair(ARGS_CHOICE_ACTION_FRAGMENT_DATA, data))
        }
        /**
         * This key is looked up in args.bundle, not in the fragment arguments, to find the list of
         * grid elements.
         */
        const val ARGS_CHOICE_ACTION_DATA_BUNDLE_ELEMENTS_LIST = "args_choice_action_data_bundle_elements_list"
    }

    /**
     * The arguments are read only on first access. requireArguments throws if the fragment was
     * built without arguments, so instances should come from newInstance.
     */
    private val args: ChoiceActionData? by lazy {
        requireArguments().getParcelable(ARGS_CHOICE_ACTION_FRAGMENT_DATA)
    }

    override fun onStart() {
        super.onStart()
        // The layout is set here, after super.onStart, because the dialog window exists by then.
        // Setting both sizes to MATCH_PARENT makes the dialog cover the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects dialogs created after it runs, so it must be called in onCreate,
        // before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        ComposeView(requireContext()).apply {

            // attachToRoot is false because the fragment manager attaches the returned root view
            // itself.
            binding = DevicesDetailVisibilityViewBinding.inflate(inflater,container,false)

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The blur view is shown only when blurBackground is exactly true. Null args or a false
        // value hide it with GONE, so it takes no space.
        binding.realtimeBlurView3.visibility = if (args?.blurBackground == true) View.VISIBLE else View.GONE
        binding.composeView.setContent {
            Body()
        }
    }

    @Composable
    private fun Body() {
        // The checkbox callback and the confirm click handler both close over this plain local.
        // Confirm therefore passes whatever value the checkbox last wrote within this composition.
        var boxIsChecked = false
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {

            // This is null when args, its bundle or the key is missing. That null decides both the
            // column's scrolling and whether the grid is drawn.
            val itemsList = args?.bundle?.getParcelableArrayList<Parcelable?>(ARGS_CHOICE_ACTION_DATA_BUNDLE_ELEMENTS_LIST)

            // The column scrolls only when there is no grid. With a grid, the LazyVerticalGrid
            // scrolls itself, and nesting it in a vertical scroll of the same direction would give
            // it unbounded height, which Compose rejects at runtime.
            Column(
                modifier = if (itemsList == null) Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .verticalScroll(rememberScrollState())
                    .padding(top = 20.dp, bottom = 20.dp)
                else Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .padding(top = 20.dp)
                ,
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {

                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    ConstraintContent()
                }

                // The order of precedence is the literal message, then messageRes, then the
                // generic error string. So the message is never null.
                val message = args?.message
                    ?: args?.messageRes?.let { stringResource(id = it) }
                    ?: stringResource(id = R.string.error_generic)

                // Without a coloured chunk, the message is wrapped as an AnnotatedString with no
                // styles, so Text receives one type in both cases.
                val coloredMessage = message.let {
                    if(args?.coloredMessageChunk != null){
                        val yellowColor = colorResource(id = R.color.yellow)
                        // The chunk is coloured only if it occurs in message, because indexOf returns
                        // -1 when it does not. Only the first occurrence is coloured. For example, message "Press
                        // OK now" with chunk "OK" gives at = 6 and end = 8.
                        val at = message.indexOf(args?.coloredMessageChunk!!)
                        buildAnnotatedString {
                            append(message)
                            if (at >= 0) addStyle(style = SpanStyle(
                                color = yellowColor,
                            ), start = at,end=at+ args?.coloredMessageChunk!!.length)
                        }
                    }else AnnotatedString(message)
                }

                Text(
                    modifier = Modifier.padding(
                        horizontal = 20.dp,
                        vertical = 40.dp,
                    ),
                    text = coloredMessage,
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )

                // The items are laid out three per row. For example, seven elements fill rows of
                // 3, 3 and 1.
                if(itemsList != null){
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 35.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        ChoiceActionGridItems(elements = itemsList, choiceActionFragment = this@ChoiceActionFragment)
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.SpaceBetween
                ){

                    // The callback is copied to a local val so it stays non-null inside the click
                    // lambda. Without args or customButtonList, no custom buttons are drawn.
                    val customButtonData = onCustomPressed
                    if (customButtonData != null) {
                        args?.customButtonList?.forEach {
                            OutlinedButton(
                                modifier = Modifier
                                    .width(300.dp)
                                    .height(100.dp)
                                    .padding(bottom = 40.dp),
                                elevation = null,
                                shape = RoundedCornerShape(50.dp),
                                border = BorderStroke(width = 1.dp, color = Color.White),
                                onClick = { CustomButtonClick(customButtonData, it, choiceActionFragment = this@ChoiceActionFragment) },
                                colors = ButtonDefaults.outlinedButtonColors(
                                    backgroundColor = Color.Transparent,
                                    contentColor = Color.White
                                ),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                // Each button's label and click both receive the same list entry,
                                // so a click reports the entry that the button displays.
                                CustomButtonLabel(it)
                            }
                        }
                    }

                    // dismissAllowingStateLoss runs first and does not throw if the fragment state
                    // is already saved. The callback then runs with the checkbox value captured in
                    // Body.
                    onConfirm?.let { confirmCallback ->
                        OutlinedButton(
                            modifier = Modifier
                                .width(args?.buttonWidth?.dp ?: 300.dp)
                                .height(100.dp)
                                .padding(bottom = 40.dp),
                            elevation = null,
                            shape = RoundedCornerShape(50.dp),
                            border = BorderStroke(width = 1.dp, color = Color.White),
                            onClick = {
                                dismissAllowingStateLoss()
                                confirmCallback(boxIsChecked)
                            },
                            colors = ButtonDefaults.outlinedButtonColors(
                                backgroundColor = Color.Transparent,
                                contentColor = Color.White
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            // The label is confirmButtonLabelRes when it is given, otherwise
                            // R.string.confirm.
                            val button: Int = args?.confirmButtonLabelRes ?: R.string.confirm
                            Text(
                                text = stringResource(id = button),
                                color = Color.White,
                                fontSize = 23.sp,
                                letterSpacing = 0.sp
                            )
                        }
                    }

                    // This button behaves like confirm: it dismisses first, then calls the
                    // callback. It passes no checkbox state.
                    onRetry?.let { retryCallback ->
                        OutlinedButton(
                            modifier = Modifier
                                .width(args?.buttonWidth?.dp ?: 300.dp)
                                .height(100.dp)
                                .padding(bottom = 40.dp),
                            elevation = null,
                            shape = RoundedCornerShape(50.dp),
                            border = BorderStroke(width = 1.dp, color = Color.White),
                            onClick = {
                                dismissAllowingStateLoss()
                                retryCallback()
                            },
                            colors = ButtonDefaults.outlinedButtonColors(
                                backgroundColor = Color.Transparent,
                                contentColor = Color.White
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            RetryLabel()
                        }
                    }

                    // This button is 60 dp tall with no bottom padding. A corner radius of 30 dp
                    // is half that height, which rounds the ends fully.
                    onIgnore?.let { ignoreCallback ->
                        OutlinedButton(
                            modifier = Modifier
                                .width(args?.buttonWidth?.dp ?: 300.dp)
                                .height(60.dp),
                            elevation = null,
                            shape = RoundedCornerShape(30.dp),
                            border = BorderStroke(width = 1.dp, color = Color.White),
                            onClick = {
                                dismissAllowingStateLoss()
                                ignoreCallback()
                            },
                            colors = ButtonDefaults.outlinedButtonColors(
                                backgroundColor = Color.Transparent,
                                contentColor = Color.White
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            IgnoreLabel()
                        }
                    }

                    // The checkbox appears only when a label resource is set. Each toggle writes
                    // the new value into boxIsChecked for the confirm click.
                    args?.checkBoxLabelRes?.let { CheckBox(it) {
                        boxIsChecked = it
                    } }

                    // The footer is drawn last, below every button and the checkbox, with the same
                    // style as the main message.
                    args?.footerMessageRes?.let {
                        Text(
                            modifier = Modifier.padding(
                                horizontal = 20.dp,
                                vertical = 40.dp,
                            ),
                            text = stringResource(id = it),
                            color = Color.White,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun CheckBox(checkBoxMessage:Int, onCheckedChange: (Boolean) -> Unit) {
        // The state is remembered so the toggle survives recomposition. It always starts unchecked
        // and is not restored from args.
        val checked = remember { mutableStateOf(false) }
        Row(modifier = Modifier.padding(vertical = 40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {

            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 20.dp),
                text = checkBoxMessage.let { stringResource(id = it) },
                color = Color.White,
                fontSize = 16.sp
            )

            Card(
                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(0.5.dp, Color.White),
                elevation = 0.dp


            ) {
                // setValue updates the local state, which redraws the box, and then passes the
                // same value to onCheckedChange. The caller's copy therefore follows every toggle.
                CheckBoxContent(
                    checked = checked.value,
                    setValue = { checked.value = it
                        onCheckedChange(it)}
                )
            }
        }
    }

    @Composable
    internal fun Device(device: DeviceMesh) {
        // The icon comes from the device's apptype through getIconResource, and the text is the
        // device name. An empty lambda is passed as the last argument.
        CircleButton(
            PaddingValues(horizontal = 0.dp, vertical = 20.dp),
            device.apptype.getIconResource(),
            device.name, null, false, 0,
            {}
        )
    }


    /** Close button at the top start and the title centred on its row. */
    @Composable
    private fun ConstraintLayoutScope.ConstraintContent() {
        // Two refs are created: one for the close button and one for the title, whose position is
        // taken from the close button's ref.
        val (closeRef, titleRef) = createRefs()
        androidx.compose.material.IconButton(
            onClick = OnCancelAction(this@ChoiceActionFragment),
            modifier = Modifier.constrainAs(closeRef, ParentTopStartConstraint)
        ) {
            androidx.compose.material.Icon(
                painter = androidx.compose.ui.res.painterResource(R.drawable.ic_close),
                contentDescription = "close", tint = Color.White
            )
        }
        (args?.title ?: args?.titleRes?.let { stringResource(id = it) })?.let {
            Text(
                text = it, color = Color.White, fontSize = 22.sp, textAlign = TextAlign.Center,
                modifier = Modifier.constrainAs(titleRef, ButtonConstraint(closeRef))
            )
        }
    }
}
