package com.talraren.p406.wizard.groups.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.R
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality

@Composable
fun VerticalCheckBoxFunction(
  function: BaseFunctionality.VerticalCheckBoxFunctionality,
  onClick: (() -> Unit)
) {
  // Delegates to the state object held in function.currentValue, so a new selection is written
  // back to it. The value is 1-based: row index 0 is selection 1, and any value outside 1..size
  // leaves every row unchecked.
  var selectedIndex by remember { function.currentValue }
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 8.dp)
      .padding(start = 26.dp, end = 6.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start

  ) {
    // Each row's selection is index+1, so the first row matches 1, not 0.
    function.checkBoxList.forEachIndexed { index, it -> // it is a BaseFunctionality.ItemContainer
      Row(
        modifier = Modifier
          .padding(bottom = 22.dp)
          .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          /* 1st column shows the label */
          Text(
            text=stringResource(it.label),
            modifier = Modifier.padding(vertical = 0.dp),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Start
          )
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){ // 2nd column shows the edit and check buttons
          if (it.isEditable) {
            // The edit tap calls onClick only when this row is the selected one, so editing a row
            // requires checking it first.
            ColoredCircleButton(
              PaddingValues(horizontal = 16.dp),
              R.drawable.ic_edit_white_24dp,
              null,
              true,
              30,
              false,
              { if (selectedIndex==(index+1)) onClick() },
              selectedIndex==(index+1)
            )
          }
          // Tapping checks this row and clears the others, since all rows read one shared value.
          CircularCheckButton(
            PaddingValues(start = 0.dp),
            it.iconId,
            null,
            true,
            30,
            selectedIndex==(index+1),
            false,
            { selectedIndex = index+1 },
            null
          )
        }
      }
    }
  }
}
