/*
 * Provides a dialog that lists extra call-style action buttons below the message, in addition to
 * the usual positive and negative buttons. The nested Builder gathers the title, message,
 * orientation, typed buttons and the action-button list, and build() hands them to a new fragment.
 * When the base dialog inflates, onInflateBelowMessage turns the stored CallActionButton list into
 * a vertical stack of rows. Clicks on typed buttons come back through onButtonClicked, which
 * passes this fragment into the button's action.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mycar.R

class CallActionButtonDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /**
     * Set only by Builder.build(), after the bundle and buttons are applied. It is a plain field,
     * not a bundle entry.
     */
    private var callActionButtons: List<CallActionButton>? = null

    override fun onInflateBelowMessage(root: ViewGroup) {
        // A null list adds nothing below the message.
        callActionButtons?.let { actionButtons ->
            val layout = LinearLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.VERTICAL
            }

            // Each row is inflated with root as parent only to resolve its layout params.
            // attachToRoot is false, so the row goes into the vertical layout instead.
            actionButtons.forEach { button ->
                val view = LayoutInflater.from(layoutInflater.context)
                        .inflate(R.layout.view_part_action_button_dialog, root, false)
                val buttonContainer: MBSecondaryButton = view.findViewById(R.id.container_call_action_button_dialog)
                // The listener sits on the MBSecondaryButton container, while the label is written
                // to the inner TextView.
                buttonContainer.setOnClickListener { button.clickListener.invoke() }
                (view.findViewById(R.id.btn_action_button_dialog) as TextView).text = button.text
                layout.addView(view)
            }
            // An empty list leaves the layout childless, so no empty container is added to root.
            if (layout.childCount > 0) {
                root.addView(layout)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // Erasure makes the cast unchecked, so it never fails here. The positive action receives
        // this fragment, and the negative wrapper ignores whatever it is given.
        button.clickAction?.invoke(this as T)
    }

    /**
     * Holds one extra row's label and the callback run when that row is tapped.
     */
    class CallActionButton(val text: String, val clickListener: () -> Unit)

    class Builder : MBGenericDialogFragment.BaseDialogBuilder<CallActionButtonDialogFragment, Unit>() {
        /**
         * Stays null unless withActionButton is called, in which case the dialog shows no extra
         * rows.
         */
        private var actionButtons: List<CallActionButton>? = null

        fun withTitle(title: String?) = this.also {
            it.setTitle(title)
        }

        fun withMessage(msg: CharSequence?) = this.also {
            it.setMessage(msg)
        }

        fun withOrientation(orientation: DialogButtonOrientation?) = this.also {
            it.setOrientation(orientation)
        }

        /**
         * dismissOnClick is false, so the dialog stays open after a positive click and the action
         * receives the fragment to close or update it.
         */
        fun withPositiveButton(
            title: String,
            clickAction: ((CallActionButtonDialogFragment) -> Unit)
        ) = this.also {
            it.setPositiveButton(
                TypedDialogButton(
                    text = title,
                    purpose = ClickablePurpose.POSITIVE,
                    style = DialogButtonStyle.PRIMARY,
                    dismissOnClick = false,
                    clickAction = clickAction
                )
            )
        }

        /**
         * The Unit-typed callback is wrapped in a lambda that discards its argument. The negative
         * button dismisses the dialog on click.
         */
        fun withNegativeButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null
        ) = this.also {
            it.setNegativeButton(
                TypedDialogButton(
                    text = title,
                    purpose = ClickablePurpose.NEGATIVE,
                    style = DialogButtonStyle.SECONDARY,
                    dismissOnClick = true,
                    clickAction = clickAction?.let { action -> { _: Any? -> action(Unit) } }
                )
            )
        }

        /**
         * Each call replaces the earlier list instead of appending to it; calling it with no
         * arguments stores an empty list.
         */
        fun withActionButton(vararg actionButtons: CallActionButton) = this.also {
            it.actionButtons = actionButtons.toList()
        }

        /**
         * The base builder state is applied first, then the action-button list is copied into the
         * new fragment's field.
         */
        fun build() = CallActionButtonDialogFragment().also {
            applyBundleToFragment(it)
            applyButtonsToFragment(it)
            it.callActionButtons = actionButtons
        }
    }
}
