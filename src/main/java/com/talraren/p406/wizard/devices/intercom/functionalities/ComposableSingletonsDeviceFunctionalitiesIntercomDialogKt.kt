/*
 * Holds one shared composable lambda that puts a 100 dp high Spacer into a lazy list item, so the
 * same lambda instance is reused.
 */
package com.talraren.p406.wizard.devices.intercom.functionalities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsDeviceFunctionalitiesIntercomDialogKt {
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(100.dp))
  }
}
