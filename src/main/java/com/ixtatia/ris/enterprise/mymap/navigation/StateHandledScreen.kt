/*
 * Contract for a screen that reports its MapScreen details and visibility changes.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

interface StateHandledScreen {
    fun getScreenDetails(): MapScreen

    fun onScreenShown()
    fun onScreenHidden()
}
