package com.talraren.p406.wizard.groups.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.R

/**
 * text and underlineText are string resource ids; coloredText is shown as given.
 */
@Composable
public fun Header(
    text: Int,
    background: Int = R.color.darkGray,
    underlineText: Int? = null,
    coloredText: String? = null,
    onClick: (() -> Unit)? = null
) {
    Box(
        Modifier
            .background(colorResource(background))
            .defaultMinSize(minHeight = 80.dp)
            .fillMaxWidth(),
        Alignment.TopStart
    ) {
        val annotatedText = buildAnnotatedString {
            withStyle(SpanStyle(color = Color.White, fontSize = 16.sp)) {
                append(stringResource(text))
            }
            // Without underlineText no annotation exists, so onClick is never invoked even when
            // supplied.
            if (underlineText != null) {
                append(" ")
                // Only the underlined part carries the "ACTION" annotation that triggers onClick
                pushStringAnnotation("ACTION", "")
                withStyle(
                    SpanStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(stringResource(underlineText))
                }
                // Closing the annotation here keeps the separator and the yellow text after it
                // from triggering onClick.
                pop()
            }
            if (coloredText != null) {
                append(" ")
                withStyle(SpanStyle(color = colorResource(R.color.yellow), fontSize = 16.sp)) {
                    append(coloredText)
                }
            }
        }
        // Beyond five lines the end is ellipsized, which can hide the underlined action and the
        // yellow text.
        ClickableText(
            text = annotatedText,
            modifier = Modifier
                .padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 4.dp)
                .wrapContentHeight()
                .align(Alignment.TopCenter),
            style = TextStyle(color = Color.White, fontSize = 16.sp, textAlign = TextAlign.Center),
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            onClick = { offset ->
                if (annotatedText.getStringAnnotations("ACTION", offset, offset).firstOrNull() != null) {
                    onClick?.invoke()
                }
            }
        )
    }
}

@Composable
public fun ColoredCircleButton(
    paddingValues: PaddingValues,
    icon: Int? = null,
    solid: Boolean = false,
    onClick: () -> Unit
) {
    // Same as ColoredRoundedButton with the shape fixed to CircleShape.
    ColoredRoundedButton(
        paddingValues,
        icon,
        shape = CircleShape,
        solid = solid,
        onClick = onClick
    )
}
