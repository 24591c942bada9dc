/*
 * Builds on MBGenericDialogFragment. onInflateBelowMessage adds a numeric password field, and
 * onButtonClicked hands the field's text to the positive action and Unit to any other action. The
 * Builder types the positive action as taking a String and the negative one as taking Unit, so the
 * casts in onButtonClicked match the actions it builds.
 */
package com.ixtatia.mbuikit.components.dialogfragments

import android.text.InputType
import android.view.ViewGroup
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText

/**
 * Dialog that asks for a PIN below its message: the confirm button's action gets the PIN entered,
 * the cancel button's action gets Unit.
 */
class MBPinDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /**
     * Set for each new view. While it is null, the PIN read is an empty string.
     */
    private var pinInput: MBEditText? = null

    override fun onInflateBelowMessage(root: ViewGroup) {
        val input = MBEditText(root.context).apply {
            // Digits only, and the input is masked.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        root.addView(input, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        pinInput = input
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // With "1234" typed, the confirm action gets "1234", while cancel gets Unit.
        val value: Any = if (button.purpose == ClickablePurpose.POSITIVE) pinInput?.text?.toString().orEmpty() else Unit
        button.clickAction?.invoke(value as T)
    }

    class Builder : BaseDialogBuilder<String, Unit>() {

        fun withTitle(title: String?): Builder = apply { setTitle(title) }

        fun withMessage(message: CharSequence?): Builder = apply { setMessage(message) }

        /**
         * Unlike the cancel action, the confirm action is required.
         */
        fun withConfirmPinButton(title: String, clickAction: (String) -> Unit): Builder = apply {
            setPositiveButton(
                TypedDialogButton(title, ClickablePurpose.POSITIVE, DialogButtonStyle.PRIMARY, true, clickAction)
            )
        }

        fun withCancelButton(title: String, clickAction: ((Unit) -> Unit)? = null): Builder = apply {
            setNegativeButton(
                TypedDialogButton(title, ClickablePurpose.NEGATIVE, DialogButtonStyle.SECONDARY, true, clickAction)
            )
        }

        fun build(): MBPinDialogFragment = MBPinDialogFragment().also {
            applyBundleToFragment(it)
            applyButtonsToFragment(it)
        }
    }
}
