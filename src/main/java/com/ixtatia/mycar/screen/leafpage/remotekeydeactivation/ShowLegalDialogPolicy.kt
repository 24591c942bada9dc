/*
 * Carries two flags deciding whether a legal dialog and its show-again checkbox appear.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

data class ShowLegalDialogPolicy(val shouldDisplayLegalDialog: Boolean, val shouldDisplayShowAgainCheckBox: Boolean)
