/*
 * Shows the group name hint as centered 20sp text spanning the full width, in the primary hint
 * color taken from resources.
 */
package com.talraren.p406.wizard.groups.name

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talraren.p406.R

@Composable
fun GroupNameHint() {
  // Because the size is in sp, the text scales with the user's font size setting.
  Text(
    text = stringResource(R.string.group_name_hint),
    modifier = Modifier.fillMaxWidth(),
    color = colorResource(R.color.textHintColorPrimary),
    fontSize = 20.sp,
    textAlign = TextAlign.Center
  )
}
