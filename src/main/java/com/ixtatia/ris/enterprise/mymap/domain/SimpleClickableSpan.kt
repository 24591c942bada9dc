/*
 * Adapts a lambda into a ClickableSpan, passing each clicked widget to it.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import android.text.style.ClickableSpan
import android.view.View

internal class SimpleClickableSpan(private val click: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = click(widget)
}
