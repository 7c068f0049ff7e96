/*
 * Keeps the device visibility dialog's two icon lambdas as fixed values, so each is built once and
 * the same instance is handed to any slot that takes a composable. Both draw a white drawable
 * through Material Icon.
 */
package com.talraren.p406.wizard.devices.functionalities

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talraren.p406.R

/**
 * Each lambda calls painterResource inside its body, because that call only works during
 * composition. The confirm icon is forced to 32 dp square, while the close icon is left at the
 * size Icon picks.
 */
internal object ComposableSingletonsDeviceVisibilityDialogKt {
  // Close icon of the visibility dialog
  internal val closeIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_close),
      contentDescription = "close_visibility_fragment",
      tint = Color.White
    )
  }

  // Confirm icon of the visibility dialog
  internal val confirmIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_baseline_done_white_24px),
      contentDescription = "confirm_visibility_fragment",
      modifier = Modifier.width(32.dp).height(32.dp),
      tint = Color.White
    )
  }
}
