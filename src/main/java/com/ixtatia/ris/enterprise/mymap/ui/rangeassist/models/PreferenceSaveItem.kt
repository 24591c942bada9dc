/*
 * Contract for items that can write their own value into preferences when asked.
 */
package com.ixtatia.ris.enterprise.mymap.ui.rangeassist.models

interface PreferenceSaveItem {
    fun saveToPreference()
}
