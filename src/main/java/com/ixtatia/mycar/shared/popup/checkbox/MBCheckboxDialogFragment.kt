/*
 * Builds and runs a confirmation dialog whose view model is made from the title, message,
 * check-box text and formatted content, with the check box bound to that view model and its ticked
 * state passed to the positive button's action. The Builder collects these values, applies the
 * base bundle, writes the check-box text and content into the fragment's arguments under the
 * companion keys, and then attaches the buttons. createViewModel later reads the same keys back
 * from the arguments.
 */
package com.ixtatia.mycar.shared.popup.checkbox

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewPartCheckboxDialogBinding

/**
 * A dialog with a title, a message or formatted content and a check box (e.g. "don't show again"):
 * the positive button's action gets whether the box is ticked.
 */
class MBCheckboxDialogFragment : MBGenericDialogFragment<MBCheckBoxDialogViewModel>() {

    companion object {
        const val ARG_CHECKBOX_TEXT = "arg.checkbox.dialog.checkbox.text"
        const val ARG_SPANNABLE_CONTENT = "arg.checkbox.dialog.spannable.content"
    }

    /**
     * Going through ViewModelProvider keeps one view model across recreation of the fragment, so
     * the factory's values are used only when no model exists yet.
     */
    override fun createViewModel(): MBCheckBoxDialogViewModel {
        val factory = MBCheckBoxDialogViewModelFactory(
            title,
            msg,
            arguments?.getString(ARG_CHECKBOX_TEXT),
            arguments?.getCharSequence(ARG_SPANNABLE_CONTENT)
        )
        return ViewModelProvider(this, factory).get(MBCheckBoxDialogViewModel::class.java)
    }

    override fun onInflateBelowMessage(root: ViewGroup) {
        super.onInflateBelowMessage(root)
        // Attaching to root (true) adds the check-box part below the message; setting the
        // lifecycle owner lets the binding follow LiveData such as checked.
        DataBindingUtil.inflate<ViewPartCheckboxDialogBinding>(layoutInflater, R.layout.view_part_checkbox_dialog, root, true).apply {
            lifecycleOwner = this@MBCheckboxDialogFragment
            setVariable(com.ixtatia.mycar.BR.model, viewModel)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        when (button.purpose) {
            // A check box never touched (checked still null) is reported as false; other buttons
            // get Unit, matching the Builder's Boolean and Unit type arguments.
            ClickablePurpose.POSITIVE -> button.clickAction?.invoke((viewModel.checked.value ?: false) as T)
            else -> button.clickAction?.invoke(Unit as T)
        }
    }

    class Builder : MBGenericDialogFragment.BaseDialogBuilder<Boolean, Unit>() {

        private var checkboxText: String? = null
        private var spannableContent: CharSequence? = null

        fun withTitle(title: String?): Builder {
            setTitle(title)
            return this
        }

        fun withMessage(message: String?): Builder {
            setMessage(message)
            return this
        }

        /** Formatted content shown below the message, left-aligned. */
        fun withSpannableContent(content: CharSequence): Builder {
            setMessageCentered(false)
            spannableContent = content
            return this
        }

        fun withCheckboxText(text: String): Builder {
            checkboxText = text
            return this
        }

        fun withPositiveButton(title: String, id: Int? = null, clickAction: ((Boolean) -> Unit)? = null): Builder {
            setPositiveButton(TypedDialogButton(title, ClickablePurpose.POSITIVE, DialogButtonStyle.PRIMARY, true, clickAction, false, id))
            return this
        }

        fun build(): MBCheckboxDialogFragment {
            val fragment = MBCheckboxDialogFragment()
            // The base bundle must be applied first, because the extra keys go into
            // fragment.arguments, and the null-safe call skips them when no bundle exists.
            applyBundleToFragment(fragment)
            fragment.arguments?.apply {
                putString(ARG_CHECKBOX_TEXT, checkboxText)
                putCharSequence(ARG_SPANNABLE_CONTENT, spannableContent)
            }
            applyButtonsToFragment(fragment)
            return fragment
        }
    }
}
