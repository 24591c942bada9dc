/*
 * Returns the string as a SpannableString indented by marginFirstLine on each paragraph's first
 * line and by marginNextLine on the lines after it.
 */
package com.ixtatia.mycar.shared.extension

import android.text.SpannableString
import android.text.style.LeadingMarginSpan

fun String.indentText(marginFirstLine: Int, marginNextLine: Int): SpannableString {
    val ss = SpannableString(this)
    ss.setSpan(
        LeadingMarginSpan.Standard(marginFirstLine, marginNextLine),
        0,
        ss.length,
        0
    )
    return ss
}
