/*
 * Holds one composable lambda for the loading dialog's close button as a fixed value, so the same
 * instance is reused across recompositions.
 */
package com.talraren.p406.wizard.devices.functionalities

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talraren.p406.R

/**
 * The lambda draws the same white close drawable and content description as the visibility
 * dialog's close icon, at the size Icon picks.
 */
internal object ComposableSingletonsLoadingDialogKt {
  // Close icon of the loading dialog
  internal val closeIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_close),
      contentDescription = "close_visibility_fragment",
      tint = Color.White
    )
  }
}
