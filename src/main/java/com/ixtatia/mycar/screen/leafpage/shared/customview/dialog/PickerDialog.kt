/*
 * Shows a dialog whose number picker lists the config's strings and hands the chosen index to a
 * save callback. setup must run first to fill the title icon, the picker range and the listeners;
 * showOnPosition then selects an index and shows the dialog.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialog
import com.shawnlin.numberpicker.NumberPicker

class PickerDialog(context: Context) : InfoDialog(context) {

    private val imgTitleIcon: ImageView = layout.findViewById(R.id.icon_title)
    private val imgTitleIconMirrorPlaceholder: View =
        layout.findViewById(R.id.icon_title_mirror_placeholder)
    private val numberPicker: NumberPicker = layout.findViewById(R.id.number_picker)

    init {
        numberPicker.value = -1
    }

    fun setup(
        config: PickerDialogConfig,
        onSaveClickListener: ((selectedVal: Int) -> Unit)? = null,
        onDismissListener: (() -> Unit)? = null,
    ) {
        super.setup(config)

        config.titleIcon?.let {
            imgTitleIcon.setImageResource(it)
            imgTitleIcon.visibility = View.VISIBLE
            imgTitleIconMirrorPlaceholder.visibility = View.VISIBLE
        } ?: kotlin.run { imgTitleIcon.visibility = View.GONE
            imgTitleIconMirrorPlaceholder.visibility = View.GONE
        }

        // The current selection is read before the labels and range are replaced and written back
        // once they are set, so calling setup again keeps it.
        val value = numberPicker.value
        numberPicker.displayedValues = null
        numberPicker.minValue = 0
        // Indices map one to one onto labels: three strings give the range 0 to 2.
        numberPicker.maxValue = config.displayedValues.size - 1
        numberPicker.displayedValues = config.displayedValues
        numberPicker.wrapSelectorWheel = false
        numberPicker.value = -1
        numberPicker.typeface =
            ResourcesCompat.getFont(numberPicker.context, R.font.mb_font_sans)
        numberPicker.visibility = View.VISIBLE
        numberPicker.value = value
        // The save callback receives the selected index, not the label text.
        btnPositive.setOnClickListener {
            dialog.dismiss()
            onSaveClickListener?.invoke(numberPicker.value)
        }

        // This also fires after a save click, since that path dismisses the dialog too.
        dialog.setOnDismissListener {
            onDismissListener?.invoke()
        }
    }

    fun showOnPosition(position: Int) {
        numberPicker.value = position
        super.show()
    }
}
