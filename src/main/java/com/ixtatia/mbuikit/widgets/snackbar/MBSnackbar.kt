package com.ixtatia.mbuikit.widgets.snackbar

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toolbar
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.ixtatia.mbuikit.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * MBSnackbar - messages shown at the bottom or at the top of the screen.
 *
 * MBSnackbar can be used to make:
 * - [MBSnackbarLayoutType.SingleLines]
 * - [MBSnackbarLayoutType.MultipleLines] which displays a multiline short message of one or two lines of
 * text.
 * - [MBSnackbarLayoutType.IconOneLine] which displays one line of text and an optional icon.
 * - [MBSnackbarLayoutType.CenterMessage]  which displays a short message of one line and center text
 * - [MBSnackbar.Companion.LENGTH_SHORT] shows for a short period of time
 * - [MBSnackbar.Companion.LENGTH_LONG] shows for a longer period of time
 * - [MBSnackbar.Companion.LENGTH_INDEFINITE] shows to allow the user to confirm it's content. Automatic
 * hiding is not done, so hiding it is your responsibility.
 *
 * Important components of an MBSnackbar:
 * - A message which is a concise statement providing brief information about the action that has
 * taken place or is about to take place, and the app's current state or mode.
 * - A single action
 * - Autodismiss if there is no user action for the pre-selected time (not for LENGTH_INDEFINITE)
 * or user action. This is done by BaseTransientBottomBar.
 */
class MBSnackbar private constructor(
    private val parent: ViewGroup,
    private val content: MBSnackbarView
) :
    BaseTransientBottomBar<MBSnackbar>(parent, content, content) {

    /**
     * A positive duration is treated by BaseTransientBottomBar as milliseconds, so new snackbars
     * start at 3000 ms unless a duration is set later.
     */
    init {
        // Transparent background and no padding, so only the content view is visible
        view.setBackgroundColor(
            ContextCompat.getColor(view.context, android.R.color.transparent)
        )
        view.setPadding(0, 0, 0, 0)
        setUseDefaultDuration()
    }

    /**
     * Resets the duration of the snackbar to the default duration.
     */
    fun setUseDefaultDuration(): MBSnackbar {
        return setDuration(LENGTH_DEFAULT)
    }

    /**
     * Sets the desired [MBSnackbarStyle].
     *
     * @param style The given [MBSnackbarStyle] to set
     */
    fun setStyle(style: MBSnackbarStyle): MBSnackbar {
        content.setStyle(style)
        return this
    }

    /**
     * Sets the desired icon from the app's resources.
     *
     * @param resId The ID of the desired icon resource
     */
    fun setIcon(@DrawableRes resId: Int): MBSnackbar {
        content.setIcon(resId)
        return this
    }

    /**
     * Sets the desired icon from the given bitmap. Set to null to clear the icon.
     *
     * @param bitmap [Bitmap] The desired [Bitmap]
     */
    fun setIcon(bitmap: Bitmap?): MBSnackbar {
        content.setIcon(bitmap)
        return this
    }

    /**
     * Sets the desired icon from the given drawable. Set to null to clear the icon.
     *
     * @param drawable [Drawable] The desired [Drawable]
     */
    fun setIcon(drawable: Drawable?): MBSnackbar {
        content.setIcon(drawable)
        return this
    }

    /**
     * Sets the message of the snackbar from the given string resource.
     *
     * @param textRes The ID of the desired string resource
     */
    fun setText(@StringRes textRes: Int): MBSnackbar {
        content.setText(textRes)
        return this
    }

    /**
     * Sets the message of the snackbar.
     *
     * @param text [CharSequence] The desired text message
     */
    fun setText(text: CharSequence?): MBSnackbar {
        content.setText(text)
        return this
    }

    /**
     * Sets the layout type of the snackbar.
     *
     * @param layoutType [MBSnackbarLayoutType] The desired layout type
     */
    fun setLayoutType(layoutType: MBSnackbarLayoutType): MBSnackbar {
        content.setLayoutType(layoutType)
        return this
    }

    /**
     * Sets the action of the Snackbar. Clicking the action dismisses the Snackbar and then
     * invokes [click].
     *
     * @param textRes The ID of the string resource with the label of the action
     * @param click The desired action to execute when this action is clicked
     */
    fun setAction(@StringRes textRes: Int, click: (View) -> Unit): MBSnackbar {
        return setAction(content.resources.getString(textRes), click)
    }

    /**
     * Sets the action of the Snackbar. Clicking the action dismisses the Snackbar and then
     * invokes [click].
     *
     * @param text [CharSequence] The desired label of the action
     * @param click The desired action to execute when this action is clicked
     */
    fun setAction(text: CharSequence?, click: (View) -> Unit): MBSnackbar {
        content.setAction(text) {
            // The snackbar is dismissed first, then the callback runs with the clicked view while
            // the dismissal may still be animating.
            dismiss()
            click(it)
        }
        return this
    }

    /**
     * Sets whether the enter/exit animations will be run when the snackbars get shown and hidden.
     *
     * @param enabled The desired animation
     */
    fun setAnimationEnabled(enabled: Boolean): MBSnackbar {
        content.setAnimationEnabled(enabled)
        return this
    }

    /**
     * Sets the desired top margin that shall be added to the Snackbar's view.
     *
     * @param topMargin The desired additional top margin
     */
    fun setAdditionalTopMargin(topMargin: Int): MBSnackbar {
        content.setAdditionalTopMargin(topMargin)
        return this
    }

    /**
     * Sets the desired bottom margin that shall be added to the Snackbar's view.
     *
     * @param bottomMargin The desired additional bottom margin
     */
    fun setAdditionalBottomMargin(bottomMargin: Int): MBSnackbar {
        content.setAdditionalBottomMargin(bottomMargin)
        return this
    }

    /**
     * Will prevent the snackbar from auto-dismissing itself, so if set to true, you will need to
     * hide it from your code by calling [dismiss].
     *
     * @param wait Whether to wait for a confirmation of the user before hiding
     */
    fun setWaitForConfirmation(wait: Boolean): MBSnackbar {
        // LENGTH_INDEFINITE turns off auto-dismissal. Passing false goes back to the 3000 ms
        // default, not to any duration set earlier.
        return if (wait) {
            setDuration(LENGTH_INDEFINITE)
        } else {
            setUseDefaultDuration()
        }
    }

    /**
     * Sets the position of the Snackbar relative to its parent. Please notice that when
     * switching to the top position, you may need to increase the margin using
     * [setAdditionalTopMargin].
     *
     * @param position The desired [MBSnackbarPosition] to use
     */
    fun setPosition(position: MBSnackbarPosition): MBSnackbar {
        content.setPosition(position)

        val isPositionTop = position == MBSnackbarPosition.Top

        val gravity = if (isPositionTop) {
            Gravity.TOP
        } else {
            Gravity.BOTTOM
        }

        // These are the snackbar view's layout params inside its parent, so their type depends on
        // the parent's class.
        val parentLayoutParams = view.layoutParams
        // Params of any other type are left unchanged. For RelativeLayout, -1 is
        // RelativeLayout.TRUE. For ConstraintLayout, only one side is constrained, to the parent.
        when (parentLayoutParams) {
            is FrameLayout.LayoutParams -> parentLayoutParams.gravity = gravity
            is CoordinatorLayout.LayoutParams -> parentLayoutParams.gravity = gravity
            is LinearLayout.LayoutParams -> parentLayoutParams.gravity = gravity
            is RelativeLayout.LayoutParams -> {
                parentLayoutParams.addRule(
                    if (isPositionTop) RelativeLayout.ALIGN_PARENT_BOTTOM else RelativeLayout.ALIGN_PARENT_TOP,
                    0
                )
                parentLayoutParams.addRule(
                    if (isPositionTop) RelativeLayout.ALIGN_PARENT_TOP else RelativeLayout.ALIGN_PARENT_BOTTOM
                ,
                    -1
                )
            }
            is ConstraintLayout.LayoutParams -> if (isPositionTop) {
                parentLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                parentLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                parentLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                parentLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }

        // The bottom position does not set an animation mode and keeps whatever mode is already in
        // effect.
        if (isPositionTop) {
            // Use the fade animation mode for the top position
            animationMode = ANIMATION_MODE_FADE
        }

        return this
    }

    /**
     * Actually shows the existing, constructed snackbar.
     */
    override fun show() {
        // The content is prepared before the base class starts showing and animating it.
        content.onShow()
        super.show()
    }

    /**
     * This pairs the chosen parent with the toolbar height to use as the top margin, where 0 means
     * none was found.
     */
    private data class ParentParams(
        val parent: ViewGroup,
        val topMargin: Int = 0
    )

    companion object {
        /**
         * Show the MBSnackbar for a short period of time
         */
        const val LENGTH_SHORT = BaseTransientBottomBar.LENGTH_SHORT

        /**
         * Show the MBSnackbar for a long period of time
         */
        const val LENGTH_LONG = BaseTransientBottomBar.LENGTH_LONG

        /**
         * MBSnackbar should stay forever, until someone hides it. Allows the user to completely
         * control how long the it is displayed.
         */
        const val LENGTH_INDEFINITE = BaseTransientBottomBar.LENGTH_INDEFINITE

        /**
         * The default duration for the MBSnackbar.
         */
        const val LENGTH_DEFAULT = 3000

        /**
         * Makes a new MBSnackbar which can be displayed in the desired [parent].
         *
         * Please notice that the Snackbar is not automatically shown and hence must be manually called
         * [show] method.
         *
         * @param parent The desired parent for the Snackbar
         */
        fun make(parent: ViewGroup): MBSnackbar {
            // The inflated view is not attached; the parent only supplies layout params. The
            // layout root must be an MBSnackbarView, otherwise the cast throws ClassCastException.
            val content = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.mb_snackbar_layout,
                    parent,
                    false
                ) as MBSnackbarView
            return MBSnackbar(parent, content)
        }

        /**
         * Makes a new MBSnackbar that will be displayed in a suitable parent of the desired [view]:
         * the nearest [CoordinatorLayout], the content view or else the outermost [FrameLayout].
         * If a toolbar is found on the way, its height is used as additional top margin.
         *
         * Please notice that the Snackbar is not automatically shown and hence must be manually called
         * [show] method.
         *
         * @param view The desired [View] on which the MBSnackbar should be displayed
         */
        fun make(view: View): MBSnackbar {
            val (parent, topMargin) = findSuitableParent(view)
            val snackbar = make(parent)
            // A zero margin means no toolbar was found, so the content keeps its own top margin.
            if (topMargin != 0) {
                snackbar.setAdditionalTopMargin(topMargin)
            }
            return snackbar
        }

        /**
         * Makes a new MBSnackbar with the given [text] that will be displayed over the desired
         * [view]. See [make] for how the parent is chosen.
         *
         * Please notice that the Snackbar is not automatically shown and hence must be manually called
         * [show] method.
         *
         * @param view The desired [View] on which the MBSnackbar should be displayed
         * @param text The text message of the MBSnackbar
         */
        fun make(view: View, text: CharSequence?): MBSnackbar {
            return make(view).setText(text)
        }

        /**
         * Makes a new MBSnackbar with the given [textRes] that will be displayed over the desired
         * [view]. See [make] for how the parent is chosen.
         *
         * Please notice that the Snackbar is not automatically shown and hence must be manually called
         * [show] method.
         *
         * @param view    The desired [View] on which the MBSnackbar should be displayed
         * @param textRes The ID of the resource with desired string message of the MBSnackbar
         */
        fun make(view: View, @StringRes textRes: Int): MBSnackbar {
            return make(view).setText(textRes)
        }

        /**
         * Makes a new MBSnackbar with the given [text] that will be displayed in the desired
         * [parent].
         *
         * Please notice that the Snackbar is not automatically shown and hence must be manually called
         * [show] method.
         *
         * @param parent The desired [ViewGroup] on which the MBSnackbar should be displayed
         * @param text The text message of the MBSnackbar
         */
        fun make(parent: ViewGroup, text: CharSequence?): MBSnackbar {
            return make(parent).setText(text)
        }

        /**
         * Makes a new MBSnackbar with the given [textRes] that will be displayed in the desired
         * [parent].
         *
         * Please notice that the Snackbar is not automatically shown and hence must be manually called
         * [show] method.
         *
         * @param parent  The desired [ViewGroup] on which the MBSnackbar should be displayed
         * @param textRes The ID of the resource with desired string message of the MBSnackbar
         */
        fun make(parent: ViewGroup, @StringRes textRes: Int): MBSnackbar {
            return make(parent).setText(textRes)
        }

        /**
         * Makes a new MBSnackbar with the given [text] and [duration] that will be displayed over
         * the desired [view]. See [make] for how the parent is chosen.
         *
         * Please notice that the Snackbar is not automatically shown and hence must be manually called
         * [show] method.
         *
         * @param view The desired [View] on which the MBSnackbar should be displayed
         * @param text The text message of the MBSnackbar
         * @param duration How long to display the message. Either LENGTH_SHORT, LENGTH_LONG or
         * LENGTH_INDEFINITE
         */
        fun make(view: View, text: CharSequence?, duration: Int): MBSnackbar {
            // This duration replaces the 3000 ms default set during construction.
            return make(view)
                .setText(text)
                .setDuration(duration)
        }

        /**
         * Makes a new MBSnackbar with the given [textRes] and [duration] that will be displayed
         * over the desired [view]. See [make] for how the parent is chosen.
         *
         * Please notice that the Snackbar is not automatically shown and hence must be manually called
         * [show] method.
         *
         * @param view The desired [View] on which the MBSnackbar should be displayed
         * @param textRes The ID of the resource with desired string message of the MBSnackbar
         * @param duration How long to display the message. Either LENGTH_SHORT, LENGTH_LONG or
         * LENGTH_INDEFINITE
         */
        fun make(view: View, @StringRes textRes: Int, duration: Int): MBSnackbar {
            return make(view)
                .setText(textRes)
                .setDuration(duration)
        }

        /**
         * Makes a new MBSnackbar with the given [text] and [duration] that will be displayed in
         * the desired [parent].
         *
         * Please notice that the Snackbar is not automatically shown and hence must be manually called
         * [show] method.
         *
         * @param parent The desired [ViewGroup] on which the MBSnackbar should be displayed
         * @param text The text message of the MBSnackbar
         * @param duration How long to display the message. Either LENGTH_SHORT, LENGTH_LONG or
         * LENGTH_INDEFINITE
         */
        fun make(parent: ViewGroup, text: CharSequence?, duration: Int): MBSnackbar {
            return make(parent)
                .setText(text)
                .setDuration(duration)
        }

        /**
         * Makes a new MBSnackbar with the given [textRes] and [duration] that will be displayed in
         * the desired [parent].
         *
         * Please notice that the Snackbar is not automatically shown and hence must be manually called
         * [show] method.
         *
         * @param parent The desired [ViewGroup] on which the MBSnackbar should be displayed
         * @param textRes The ID of the resource with desired string message of the MBSnackbar
         * @param duration How long to display the message. Either LENGTH_SHORT, LENGTH_LONG or
         * LENGTH_INDEFINITE
         */
        fun make(parent: ViewGroup, @StringRes textRes: Int, duration: Int): MBSnackbar {
            return make(parent)
                .setText(textRes)
                .setDuration(duration)
        }

        /**
         * This walks up from the view. A CoordinatorLayout is used as soon as it is found. The
         * decor content FrameLayout also ends the walk. Otherwise the last FrameLayout seen, which
         * is the outermost one, is used. IllegalArgumentException is thrown if the chain holds no
         * FrameLayout.
         */
        private fun findSuitableParent(view: View): ParentParams {
            var toolbarHeight = 0
            var target: View? = view
            var fallback: ViewGroup? = null
            do {
                if (target is ViewGroup) {
                    // If we've found a CoordinatorLayout, use it
                    if (target is CoordinatorLayout) {
                        return ParentParams(target, toolbarHeight)
                    } else if (target is FrameLayout) {
                        if (target.id == android.R.id.content) {
                            // If we've hit the decor content view, then we didn't find a
                            // CoordinatorLayout in the hierarchy
                            return ParentParams(target, toolbarHeight)
                        } else {
                            // If this is not the contentView but a FrameLayout, we set our fallback
                            fallback = target
                        }
                    }
                    // If we find the toolbar inside, use its height to set the top margin by default
                    if (toolbarHeight == 0) {
                        // The first ancestor that has a toolbar child with a nonzero height sets
                        // the margin. A toolbar with height 0, such as one not yet laid out, lets
                        // the search continue upward.
                        toolbarHeight = findToolbar(target)
                    }
                }
                target?.let {
                    // The root's parent is a ViewParent that is not a View, so the walk stops
                    // there.
                    target = if (target?.parent is View) target?.parent as View else null
                }
            } while (target != null)
            return fallback?.let { ParentParams(it, toolbarHeight) }
                ?: throw IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view."
                )
        }

        /**
         * Returns the height of the first direct child of [viewGroup] that is a toolbar, an app bar
         * or a collapsing toolbar, or 0 if there is none.
         */
        private fun findToolbar(viewGroup: ViewGroup): Int {
            // Only direct children are checked. The height is 0 before layout, which callers read
            // as "no toolbar".
            return viewGroup
                .children
                .firstOrNull { childView ->
                    childView is Toolbar ||
                        childView is androidx.appcompat.widget.Toolbar ||
                        childView is AppBarLayout ||
                        childView is CollapsingToolbarLayout
                }?.height
                ?: 0
        }
    }
}
