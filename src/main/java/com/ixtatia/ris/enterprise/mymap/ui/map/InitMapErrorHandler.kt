/*
 * Reacts to the map initialization result: on success it runs the fragment's map setup, otherwise
 * it shows a long toast reporting the error.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.Context
import android.widget.Toast

internal class InitMapErrorHandler(private val context: Context, private val fragment: MapFragment) :
    (Boolean) -> Unit {
    override fun invoke(init:Boolean) {
        if (init) {
            fragment.setupMap()
        } else {
            Toast.makeText(context, "Map Init OnError", Toast.LENGTH_LONG).show()
        }
    }
}
