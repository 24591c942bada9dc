/*
 * The plain concrete dialog. Its Builder collects a title, a message, the button orientation and
 * buttons whose actions take Unit. build writes the texts into the fragment's arguments and hands
 * the buttons over. Every button made here closes the dialog after its action runs, and a button
 * without an action only closes it.
 */
package com.ixtatia.mbuikit.components.dialogfragments

import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

/**
 * The plain dialog: title, message and buttons whose actions get Unit; every button closes it.
 */
class MBDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    @Suppress("UNCHECKED_CAST")
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // Every action built here takes Unit, so the unchecked cast holds. A null action is
        // skipped.
        button.clickAction?.invoke(Unit as T)
    }

    class Builder : BaseDialogBuilder<Unit, Unit>() {

        fun withTitle(title: String?): Builder = apply { setTitle(title) }

        fun withMessage(message: CharSequence?): Builder = apply { setMessage(message) }

        fun withOrientation(orientation: DialogButtonOrientation?): Builder = apply { setOrientation(orientation) }

        fun withPositiveButton(title: String, clickAction: ((Unit) -> Unit)? = null): Builder = apply {
            setPositiveButton(
                TypedDialogButton(title, ClickablePurpose.POSITIVE, DialogButtonStyle.PRIMARY, true, clickAction)
            )
        }

        fun withNegativeButton(title: String, clickAction: ((Unit) -> Unit)? = null): Builder = apply {
            setNegativeButton(
                TypedDialogButton(title, ClickablePurpose.NEGATIVE, DialogButtonStyle.SECONDARY, true, clickAction)
            )
        }

        /**
         * Neutral buttons are kept in call order and appear between the negative and positive
         * buttons in both orientations.
         */
        fun addNeutralButton(title: String, clickAction: ((Unit) -> Unit)? = null): Builder = apply {
            neutralButtons.add(TypedDialogButton(title, ClickablePurpose.NEUTRAL, DialogButtonStyle.SECONDARY, true, clickAction))
        }

        /**
         * Both steps are needed: the texts go into the arguments, and the buttons go straight into
         * the fragment's fields.
         */
        fun build(): MBDialogFragment = MBDialogFragment().also {
            applyBundleToFragment(it)
            applyButtonsToFragment(it)
        }
    }
}
