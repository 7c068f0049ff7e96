/*
 * Shows a full-screen dialog that offers a choice between two firmware versions, drawn with
 * Jetpack Compose inside a ComposeView. Callers build it through newInstance, which stores a
 * ChoiceFwVersionData in the fragment arguments, and the composables read that data lazily when
 * they first draw. The top button shows the compatible version; tapping it closes the dialog and
 * then runs the data's callback. The critical version is shown on a disabled button, and the close
 * icon only dismisses the dialog.
 */
package com.talraren.p406.wizard.devices.choice_fw_version

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.talraren.p406.R
import com.talraren.p406.wizard.groups.composables.ColoredTextButton

internal class ChoiceFwVersionFragment : DialogFragment() {

    /**
     * Read lazily, so the arguments bundle is touched only on first use, after newInstance has
     * attached it. It is null when newInstance got no data; then both labels print null and the
     * top button only dismisses.
     */
    private val choiceFwData: ChoiceFwVersionData? by lazy {
        requireArguments().getParcelable<ChoiceFwVersionData>(
            ARGS_CHOICE_FW_VERSION_FRAGMENT_DATA
        )
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so this is where it is stretched to match the
        // parent in both directions, together with the style set in onCreate.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in a later callback.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns an empty ComposeView that fills its parent; its content is set only once the
        // view exists, in onViewCreated.
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setContent {
            Body()
        }
    }

    /**
     * The whole view in composable form
     */
    @Composable
    private fun Body() {
        // Stacks the toolbar, top section, divider and bottom section in one centered column; the
        // fixed-height Boxes between them act only as vertical spacers.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Toolbar()
            Box(modifier = Modifier.height(30.dp))
            TopSection()
            Box(modifier = Modifier.height(20.dp))
            // The divider's color comes from the background modifier, inset 10dp on each side.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .height(1.dp)
                    .background(colorResource(R.color.groups_divider_color))
            )
            Box(modifier = Modifier.height(20.dp))
            BottomSection()
        }
    }//Body

    @Composable
    private fun Toolbar() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // ConstraintLayout pins the single close button to the top-end corner of the
            // full-width row.
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth(),
            ) {
                val closeButton = createRef()
                // dismissAllowingStateLoss does not throw if the tap arrives after the fragment
                // state has been saved; no callback from the data runs on this path.
                IconButton(
                    onClick = { dismissAllowingStateLoss() },
                    modifier = Modifier.constrainAs(closeButton) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }//Column
    }//Toolbar

    @Composable
    private fun TopSection() {
        Text(
            text = stringResource(R.string.fw_top_description),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Box(modifier = Modifier.height(45.dp))
        Text(
            text = stringResource(R.string.fw_not_critical_version),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        // The dialog is dismissed first and the caller's callback runs afterwards, so any
        // follow-up screen the callback opens is not stacked under this dialog.
        ColoredTextButton(
            text = "Firmware ${choiceFwData?.fwCompatibleVersion}",
            onClick = {
                dismissAllowingStateLoss()
                choiceFwData?.onClickNotCriticalVersionFwButton?.invoke()
            }
        )
    }//TopSection

    @Composable
    private fun BottomSection() {
        Text(
            text = stringResource(R.string.fw_critical_version),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        // The critical version is only displayed; the button is disabled and its click handler
        // does nothing.
        ColoredTextButton(
            text = "Firmware ${choiceFwData?.fwCriticalVersion}",
            isEnable = false,
            onClick = {}
        )
        Text(
            text = stringResource(R.string.fw_bottom_description),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }//BottomSection

    @Composable
    private fun Preview() {
        Body()
    }//Preview

    companion object {

        /** FIELDS **/
        private const val ARGS_CHOICE_FW_VERSION_FRAGMENT_DATA = "args_choice_fw_version_fragment_data"

        /**
         * @return the tag that identifies the Fragment
         */
        internal val TAG = "ChoiceFwVersionFragment"

        /** METHODS **/

        /**
         * To create an instance of ChoiceFwVersionFragment
         *
         * @param choiceFwVersionData needed to assign data to the view
         */
        internal fun newInstance(choiceFwVersionData: ChoiceFwVersionData? = null) = ChoiceFwVersionFragment().apply {
            // The data is stored under the private key read by choiceFwData; with the default
            // argument the key maps to null.
            arguments = bundleOf(
                ARGS_CHOICE_FW_VERSION_FRAGMENT_DATA to choiceFwVersionData
            )
        }//newInstance
    }//Companion
}//ChoiceFwVersionFragment
