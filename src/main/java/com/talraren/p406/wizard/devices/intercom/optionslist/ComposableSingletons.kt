/*
 * Holds one shared composable lambda, usable as a lazy list item, that emits a blank Spacer 30 dp
 * tall to add vertical space to the list.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons {
  public object IntercomOptionsListFragmentKt {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = { Spacer(modifier  = Modifier.height(30.dp)) }
  }
}
