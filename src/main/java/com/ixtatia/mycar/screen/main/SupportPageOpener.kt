/*
 * Opens the support page for whichever screen implements this.
 */
package com.ixtatia.mycar.screen.main

interface SupportPageOpener {

	fun openSupportPage()
}
