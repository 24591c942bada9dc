/*
 * A generic dialog fragment that can add an image above and below its message. Builder collects
 * the title, message, positive button and each image with an optional margin. build creates the
 * fragment, applies the base bundle and buttons, then copies the image fields onto it. The inflate
 * hooks add an ImageView to the given root only when a drawable id is set. Any button click runs
 * that button's action and then dismisses.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import android.view.ViewGroup
import android.widget.ImageView
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

class DrawableDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {
    /**
     * Drawable ids set only by Builder.build; null means no image for that slot.
     */
    private var imageAboveMessageRes: Int? = null
    private var imageBelowMessageRes: Int? = null

    /**
     * Null leaves the ImageView with whatever layout params addView assigns.
     */
    private var marginAbove: Margin? = null
    private var marginBelow: Margin? = null

    override fun onInflateAboveMessage(root: ViewGroup) {
        imageAboveMessageRes?.let {
            ImageView(root.context).apply {
                setImageResource(it)
                setMarginIfPossible(marginAbove)
            }.let {
                root.addView(it)
            }
        }
    }

    override fun onInflateBelowMessage(root: ViewGroup) {
        imageBelowMessageRes?.let {
            ImageView(root.context).apply {
                setImageResource(it)
                setMarginIfPossible(marginBelow)
            }.let {
                root.addView(it)
            }
        }
    }

    /**
     * Runs only for a non-null margin: width MATCH_PARENT, height WRAP_CONTENT, with margins in
     * pixels. For example, Margin(top = 16) gives a 16 px top margin and 0 on the other sides.
     */
    private fun ImageView.setMarginIfPossible(margin: Margin?) {
        margin?.let {
            val defaultLp = ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT)

            defaultLp.setMargins(
                    it.left,
                    it.top,
                    it.right,
                    it.bottom)
            layoutParams = defaultLp
        }
    }

    /**
     * Builder creates only Unit buttons, so the action is invoked with Unit. A null action skips
     * straight to dismiss, which follows every click.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        (button.clickAction as ((Unit) -> Unit)?)?.invoke(Unit)
        dismiss()
    }

    /**
     * Pixel margins; each side defaults to 0.
     */
    data class Margin(
            val left: Int = 0,
            val top: Int = 0,
            val right: Int = 0,
            val bottom: Int = 0
    )

    class Builder : MBGenericDialogFragment.BaseDialogBuilder<Unit, Unit>() {
        private var imageAboveMessage: Int? = null
        private var imageAboveMessageMargin: Margin? = null

        private var imageBelowMessage: Int? = null
        private var imageBelowMessageMargin: Margin? = null

        fun withTitle(title: String?): Builder = this.apply { setTitle(title) }

        fun withMessage(msg: CharSequence?): Builder = this.apply { setMessage(msg) }

        fun withPositiveButton(title: String, clickAction: ((Unit) -> Unit)? = null): Builder =
                this.apply {
                    setPositiveButton(TypedDialogButton(
                            title,
                            ClickablePurpose.POSITIVE,
                            DialogButtonStyle.PRIMARY,
                            true,
                            clickAction
                    ))
                }

        /**
         * Each call overwrites the earlier image and margin for that slot.
         */
        @Suppress("unused")
        fun withImageAboveMessage(drawableRes: Int, margin: Margin?): Builder = this.apply {imageAboveMessage = drawableRes;imageAboveMessageMargin = margin }
        @Suppress("unused")
        fun withImageBelowMessage(drawableRes: Int, margin: Margin?): Builder = this.apply {imageBelowMessage = drawableRes;imageBelowMessageMargin = margin }

        /**
         * This function builds the [MBGenericDialogFragment].
         */
        fun build(): DrawableDialogFragment {
            val dialog = DrawableDialogFragment()
            // The bundle and buttons go through the base builder, while the image fields below are
            // set directly on the instance.
            applyBundleToFragment(dialog)
            applyButtonsToFragment(dialog)

            dialog.imageAboveMessageRes = imageAboveMessage
            dialog.imageBelowMessageRes = imageBelowMessage

            dialog.marginAbove = imageAboveMessageMargin
            dialog.marginBelow = imageBelowMessageMargin

            return dialog
        }
    }
}
