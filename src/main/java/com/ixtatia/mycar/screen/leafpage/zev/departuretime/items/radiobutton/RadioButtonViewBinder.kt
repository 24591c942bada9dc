/*
 * Binds a RadioButtonItem's live values to one row view. Each value is observed with the given
 * owner and pushed into its child view: divider visibility, the radio button's checked state,
 * enabled state and text, and the extra text. A click on the radio button is sent back to
 * item.onSelectEvent through a listener tied to the same owner.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.radiobutton

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner

class RadioButtonViewBinder : DynamicRecyclerViewBinder<RadioButtonItem>() {

    override fun mapView(view: View, item: RadioButtonItem, owner: LifecycleOwner) {
        item.isDividerVisible.observe(owner, Observer {
            // GONE rather than INVISIBLE, so a hidden divider takes up no space in the row.
            view.findViewById<View>(R.id.divider).visibility = if (it) View.VISIBLE else View.GONE
        })
        item.isBottomDividerVisible.observe(owner, Observer {
            view.findViewById<View>(R.id.divider_bottom).visibility = if (it) View.VISIBLE else View.GONE
        })
        item.isSelected.observe(owner, Observer {
            view.findViewById<RadioButton>(R.id.radio_button).isChecked = it
        })
        item.isDisabled.observe(owner, Observer {
            // The flag is inverted: isDisabled true turns the radio button off, false turns it on.
            view.findViewById<RadioButton>(R.id.radio_button).isEnabled = !it
        })
        item.buttonTitle.observe(owner, Observer {
            // buttonTitle holds a string resource id, and it is resolved through the view's
            // resources each time it changes.
            view.findViewById<RadioButton>(R.id.radio_button).text = view.resources.getString(it)
        })
        item.extraText.observe(owner, Observer {
            view.findViewById<TextView>(R.id.extra_text).text = it
        })

        // The click is only forwarded to the item here. The checked state shown on screen is
        // otherwise set by the isSelected observer above.
        view.findViewById<RadioButton>(R.id.radio_button).setOnClickListenerWithLifecycleOwner(owner, item::onSelectEvent)
    }

}
