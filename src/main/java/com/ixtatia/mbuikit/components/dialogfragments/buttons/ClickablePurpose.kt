/*
 * Button role; MBPinDialogFragment hands the PIN only to POSITIVE clicks.
 */
package com.ixtatia.mbuikit.components.dialogfragments.buttons

enum class ClickablePurpose {
    POSITIVE, NEGATIVE, NEUTRAL
}
