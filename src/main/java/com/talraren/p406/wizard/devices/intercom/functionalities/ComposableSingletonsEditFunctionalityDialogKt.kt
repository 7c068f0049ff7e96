/*
 * Holds two shared composable icon lambdas: a white close icon and a white done icon, each with
 * its own fixed content description string.
 */
package com.talraren.p406.wizard.devices.intercom.functionalities

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talraren.p406.R

object ComposableSingletonsEditFunctionalityDialogKt {
  internal val lambda_1: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_close),
        contentDescription = "close_choice_action_fragment", tint = Color.White)
  }
  internal val lambda_2: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_baseline_done_white_24px),
        contentDescription = "confirm_door_lock", tint = Color.White)
  }
}
