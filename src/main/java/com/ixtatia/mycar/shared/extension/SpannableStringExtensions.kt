/*
 * Appends text to a SpannableStringBuilder, with an optional bullet, bold or colour style, and
 * then adds a chosen number of newline characters. Each style span is set on a separate
 * SpannableString that covers the whole text, so appending it styles only that range.
 */
package com.ixtatia.mycar.shared.extension

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

/**
 * Two newlines by default leave one blank line between entries appended one after another.
 */
const val DEFAULT_NEW_LINES = 2
const val NEW_LINE_DELIMITER = "\n"
/**
 * Gap in pixels between the bullet and the text, passed to BulletSpan.
 */
const val DEFAULT_BULLET_GAP_WIDTH = 15

fun SpannableStringBuilder.appendStringWithBullet(
    text: String,
    newLines: Int = DEFAULT_NEW_LINES,
    isBold: Boolean = true,
    bulletGapWidth: Int = DEFAULT_BULLET_GAP_WIDTH
) {
    val spannableString = SpannableString(text)
    val bulletSpan = BulletSpan(bulletGapWidth)
    // The spans are exclusive at both ends, so the newlines appended afterwards get no bullet or
    // style.
    spannableString.setSpan(
        bulletSpan,
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    if (isBold) {
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.append(spannableString)
    // A zero or negative newLines appends nothing. For example, appendStringWithBullet("Doors")
    // gives "Doors\n\n", with the bullet and bold covering only "Doors".
    repeat(newLines) {
        this.append(NEW_LINE_DELIMITER)
    }
}

fun SpannableStringBuilder.appendStringWithBold(
    text: String,
    newLines: Int = DEFAULT_NEW_LINES
) {
    val spannableString = SpannableString(text)
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.append(spannableString)
    repeat(newLines) {
        this.append(NEW_LINE_DELIMITER)
    }
}

fun SpannableStringBuilder.appendStringWithColor(
    text: String,
    @ColorInt color: Int,
    newLines: Int = DEFAULT_NEW_LINES
) {
    val spannableString = SpannableString(text)
    spannableString.setSpan(
        ForegroundColorSpan(color),
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.append(spannableString)
    repeat(newLines) {
        this.append(NEW_LINE_DELIMITER)
    }
}

fun SpannableStringBuilder.appendStringWithNewLines(
    text: String,
    newLines: Int = DEFAULT_NEW_LINES
) {
    this.append(text)
    repeat(newLines) {
        this.append(NEW_LINE_DELIMITER)
    }
}
