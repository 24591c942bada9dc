/*
 * Shows a generic dialog with a title, a message and a list of bullet points placed below the
 * message. The Builder stores the title and message through the base builder, and build() then
 * adds the bullet list to the fragment's arguments under ARG_BULLET_POINTS. When the dialog is
 * created, createViewModel() reads that list back and passes it, with title and msg, to the
 * factory. onInflateBelowMessage() inflates the bullet layout and binds it to that view model, and
 * button clicks come back through onButtonClicked().
 */
package com.ixtatia.mycar.shared.popup.bulletpoint

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.databinding.FragmentMbDialogBinding
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewPartBulletPointsDialogBinding

/**
 * This is a generic Bullet point dialog fragment which shows a title, a message and a list of bullet points.
 */
class MBBulletPointDialogFragment : MBGenericDialogFragment<MBBulletPointDialogViewModel>() {

    companion object {
        /**
         * Key shared by build(), which writes the list, and createViewModel(), which reads it.
         */
        const val ARG_BULLET_POINTS = "arg.bulletpoint.dialog.bulletpoint.list"
    }

    override fun createViewModel(): MBBulletPointDialogViewModel {
        // This is null when there are no arguments or no list under the key, and the view model
        // then holds null.
        val bulletPointList = arguments?.getStringArrayList(ARG_BULLET_POINTS)
        val factory = MBBulletPointDialogViewModelFactory(title, msg, bulletPointList)
        // The factory is used only when no view model exists yet for this fragment; otherwise the
        // stored instance is returned.
        return ViewModelProvider(this, factory).get(MBBulletPointDialogViewModel::class.java)
    }

    override fun onBindingCreated(binding: FragmentMbDialogBinding) {
        super.onBindingCreated(binding)
        // Adds extra line spacing to the message text.
        binding.tvMessage.setLineSpacing(
            resources.getDimensionPixelSize(R.dimen.mb_unit_x1).toFloat(),
            1F
        )
    }

    override fun onInflateBelowMessage(root: ViewGroup) {
        super.onInflateBelowMessage(root)
        DataBindingUtil.inflate<ViewPartBulletPointsDialogBinding>(
            layoutInflater,
            R.layout.view_part_bullet_points_dialog,
            root,
            true
        ).apply {
            lifecycleOwner = this@MBBulletPointDialogFragment
            // Binds the view model to the layout's data binding variable.
            setVariable(10, viewModel)
        }
    }

    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // Positive passes true to clickAction, negative and neutral pass Unit; other purposes do nothing.
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> {
                button.clickAction?.invoke(true as T)
            }
            ClickablePurpose.NEGATIVE -> {
                button.clickAction?.invoke(Unit as T)
            }
            ClickablePurpose.NEUTRAL -> {
                button.clickAction?.invoke(Unit as T)
            }
            else -> {
            }
        }
    }

    class Builder : MBGenericDialogFragment.BaseDialogBuilder<Boolean, Boolean>() {
        /**
         * Starts empty, so build() stores an empty list, which gives no bullet views, when
         * withBulletPoints() is never called.
         */
        private var bulletPoints = mutableListOf<String>() as ArrayList<String>

        fun withTitle(title: String?): Builder {
            super.setTitle(title)
            return this
        }

        fun withMessage(message: String?): Builder {
            super.setMessage(message)
            return this
        }

        /**
         * If bullet points are defined then center alignment wont be considered.
         */
        fun withBulletPoints(bulletPoints: ArrayList<String>): Builder {
            super.setMessageCentered(false)
            // Keeps the caller's list itself rather than a copy.
            this.bulletPoints = bulletPoints
            return this
        }

        fun withPositiveButton(
            title: String,
            id: Int? = null,
            clickAction: ((Boolean) -> Unit)? = null
        ): Builder {
            val positiveButton = TypedDialogButton(
                title, ClickablePurpose.POSITIVE, DialogButtonStyle.PRIMARY,
                true, clickAction, false, id
            )
            super.setPositiveButton(positiveButton)
            return this
        }

        fun build(): MBBulletPointDialogFragment {
            val fragment = MBBulletPointDialogFragment()
            applyBundleToFragment(fragment)
            // This runs only if applyBundleToFragment() left a non-null arguments bundle, and the
            // list is added to that same bundle.
            fragment.arguments?.apply {
                putStringArrayList(ARG_BULLET_POINTS, bulletPoints)
            }
            // Buttons are applied only after the arguments bundle is complete.
            applyButtonsToFragment(fragment)
            return fragment
        }
    }
}
