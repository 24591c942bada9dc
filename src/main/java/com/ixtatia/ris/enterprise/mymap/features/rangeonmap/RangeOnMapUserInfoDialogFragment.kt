/*
 * Shows an information dialog about the range rings drawn on the map, filling two message lines
 * with the 100 and 80 percent labels from RangePolygonConfig. A nested Builder creates the
 * fragment with a title and a positive button. Any button click saves the do-not-show checkbox
 * under the never-show-again setting, then dismisses the dialog.
 */
package com.ixtatia.ris.enterprise.mymap.features.rangeonmap

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mbuikit.widgets.checkboxes.MBCheckBox
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.shared.R
import org.koin.android.ext.android.inject

class RangeOnMapUserInfoDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /**
     * Koin resolves this lazily, on first use in onButtonClicked.
     */
    private val settingsPreferences: SettingsPreferences by inject()

    class Builder : BaseDialogBuilder<Unit, Unit>() {
        // Applies the builder's collected bundle and buttons to a fresh instance before returning
        // it.
        fun build(): RangeOnMapUserInfoDialogFragment {
            val dialogFragment = RangeOnMapUserInfoDialogFragment()
            applyBundleToFragment(dialogFragment)
            applyButtonsToFragment(dialogFragment)
            return dialogFragment
        }

        fun withTitle(title: String) = apply { setTitle(title) }

        fun withPositiveButton(
            title: String,
            clickAction: (Unit.() -> Unit)? = null
        ) = apply {
            setPositiveButton(
                TypedDialogButton(
                    text = title,
                    purpose = ClickablePurpose.POSITIVE,
                    style = DialogButtonStyle.PRIMARY,
                    dismissOnClick = true,
                    clickAction = clickAction,
                )
            )
        }
    }

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        // Inflated with a null parent and added to root only at the end of this method.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_range_on_map_user_info, null)
        // Both lines share one format string and differ only in the percentage passed in, 100 or
        // 80; a missing TextView leaves its text unset.
        view.findViewById<TextView>(R.id.full_range_message)?.text =
            getString(
                R.string.mystar_map_electricrange_info_details,
                RangePolygonConfig.HUNDRED_PERCENTAGE.getDisplayValue(view.context)
            )
        view.findViewById<TextView>(R.id.eighty_range_message)?.text =
            getString(
                R.string.mystar_map_electricrange_info_details,
                RangePolygonConfig.EIGHTY_PERCENTAGE.getDisplayValue(view.context)
            )
        root.addView(view)
    }

    /**
     * The button argument is ignored, so every click stores the checkbox state.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // A missing checkbox saves false.
        val doNotShowCheckBox = view!!.findViewById<MBCheckBox>(R.id.donot_show_check_box)
        val key = SettingsBooleanKey.KEY_ELECTRIC_RANGE_NEVER_SHOW_AGAIN
        settingsPreferences.saveBoolean(key, doNotShowCheckBox?.isChecked ?: false)
        dismiss()
    }
}
