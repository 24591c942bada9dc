package com.ixtatia.mbuikit.components.dialogfragments.buttons

/**
 * A dialog button: its text, purpose and style, whether a click closes the dialog, the action it
 * runs, whether the text is shown in capitals and an optional view id.
 */
class TypedDialogButton<T>(
    val text: String,
    override val purpose: ClickablePurpose,
    val style: DialogButtonStyle,
    val dismissOnClick: Boolean = true,
    override val clickAction: ((T) -> Unit)? = null,
    val allCaps: Boolean = false,
    val id: Int? = null
) : DialogClickable<T>
