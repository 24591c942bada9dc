package com.ixtatia.mbuikit.components.dialogfragments.buttons

/**
 * A dialog button as the dialog hands it to onButtonClicked: what it is for and what it runs.
 */
interface DialogClickable<T> {
    val purpose: ClickablePurpose
    val clickAction: ((T) -> Unit)?
}
