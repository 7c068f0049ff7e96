/*
 * Fills a lazy list for one option level: a header item, then one row per option, then a bottom
 * spacer item placed in the surrounding constraint layout. Titles render as padded white text,
 * while buttons and actions render as colored text buttons. Their click handlers are built by
 * optionButtonClick, which receives the current level, and optionActionClick, which receives the
 * live UI state.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.talraren.p406.wizard.groups.composables.ColoredTextButton

internal class OptionsLazyColumnBuilder(
    val currentOptionLevel: OptionLevel,
    private val fragment: IntercomOptionsListFragment,
    private val uiState: State<OptionsListState>,
    private val constraintScope: ConstraintLayoutScope,
    private val bottomSpacer: ConstrainedLayoutReference,
    private val optionsList: ConstrainedLayoutReference
) :
    (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            intercomOptionsListHeader()
        }
        // A null option list yields no rows, leaving only the header and the spacer.
        val options = currentOptionLevel.options.orEmpty()
        // Rows are built by index into the list taken above. For example, a level with one title
        // and two buttons gives three rows between the header and the spacer. Option types that
        // are neither titles, buttons nor actions render nothing.
        listScope.items(
            options.size,
            itemContent = { index ->
                when (val option = options[index]) {
                    is OptionType.OptionTitle -> Box(
                        modifier = Modifier.padding(
                            start = 20.dp,
                            top = 24.dp,
                            end = 20.dp
                        ), contentAlignment = Alignment.TopStart
                    ) {
                        // The Box pins the text to the top start with 20 dp side padding, and
                        // TextAlign.Center only centres lines within the text's own width.
                        Text(
                            text = stringResource(option.message),
                            fontSize = 17.sp,
                            textAlign = TextAlign.Center,
                            color = Color.White
                        )
                    }
                    is OptionType.OptionButton ->
                        ColoredTextButton(
                            PaddingValues(20.dp, 20.dp),
                            text = stringResource(option.name),
                            isEnable = true,
                            onClick = optionButtonClick(fragment, option, currentOptionLevel),
                        )
                    is OptionType.OptionAction -> ColoredTextButton(
                        PaddingValues(20.dp, 20.dp),
                        text = stringResource(option.action.label),
                        isEnable = true,
                        onClick = optionActionClick(fragment, option, uiState),
                    )
                    else -> {}
                }
            }
        )
        // The spacer item gets the constraint scope and both layout references it is laid out
        // against.
        listScope.item {
            optionsListBottomSpacer(constraintScope, bottomSpacer, optionsList)
        }
    }
}
