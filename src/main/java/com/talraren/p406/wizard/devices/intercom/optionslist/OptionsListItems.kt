/*
 * Compose pieces of the intercom options list: the list itself, its header, click handlers and a
 * bottom spacer, all tied to IntercomOptionsListFragment. items places a LazyColumn whose content
 * OptionsLazyColumnBuilder builds from the current level, the fragment and the list state, and
 * passes it the two ConstraintLayout references created here.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

/** The options list of the current level, laid out in the fragment's ConstraintLayout. */
@Composable
internal fun ConstraintLayoutScope.items(
    fragment: IntercomOptionsListFragment,
    groupTypeLevel: OptionLevel,
    listState: OptionsListState,
    modifier: Modifier
) {
    val (optionsList, bottomSpacer) = createRefs()
    // rememberUpdatedState points this State at the newest listState on each recomposition, so
    // click handlers built from it read current data when clicked.
    val uiState = rememberUpdatedState(listState)
    LazyColumn(
        modifier = modifier,
        content = OptionsLazyColumnBuilder(groupTypeLevel, fragment, uiState, this, bottomSpacer, optionsList)
    )
}

@Composable
internal fun OptionsLazyColumnBuilder.intercomOptionsListHeader() {
    // A level without a header draws nothing.
    val header = currentOptionLevel.header ?: return
    Text(
        text = stringResource(header),
        modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
        fontSize = 17.sp,
        color = Color.White
    )
}

internal fun optionButtonClick(
    fragment: IntercomOptionsListFragment,
    option: OptionType.OptionButton,
    level: OptionLevel
): () -> Unit = { fragment.onOptionSubLevelSelected(option, level) }

/**
 * uiState.value is read when the click happens, not when the handler is built.
 */
internal fun optionActionClick(
    fragment: IntercomOptionsListFragment,
    option: OptionType.OptionAction,
    uiState: State<OptionsListState>
): () -> Unit = { fragment.onActionSelected(uiState.value, option.action) }

@Composable
internal fun optionsListBottomSpacer(
    constraintScope: ConstraintLayoutScope,
    bottomSpacer: ConstrainedLayoutReference,
    optionsList: ConstrainedLayoutReference
) = with(constraintScope) {
    // Puts 30dp of space under the list by linking the spacer's top to the list's bottom.
    Spacer(Modifier.height(30.dp).constrainAs(bottomSpacer) { top.linkTo(optionsList.bottom) })
}
