/*
 * Holds the expiry label, its details text and a warning flag.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

data class ExpireMessage(
        val label: String? = null,
        val details: String? = null,
        val warning: Boolean = false
)
