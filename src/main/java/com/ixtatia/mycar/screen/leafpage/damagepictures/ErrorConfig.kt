/*
 * Texts and button action for the damage pictures error view.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

data class ErrorConfig(
    val title: String,
    val description: String,
    val buttonLabel: String,
    val buttonCallback: () -> Unit
)
