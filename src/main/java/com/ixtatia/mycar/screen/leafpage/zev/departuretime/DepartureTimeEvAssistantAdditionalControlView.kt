/*
 * Adds an EV Assistant layout inside the shared AdditionalControlView and exposes two setters, one
 * for the status error text and one for the switch. DepartureTimeDialog calls the error-text
 * setter while it updates the row. The view model receives the view to set its switch.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView

class DepartureTimeEvAssistantAdditionalControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdditionalControlView(context, attrs, defStyleAttr) {

    init {
        // The setters below look up their views on every call: txt_ev_assistant_status in this
        // layout, switch_toggle in the row's own.
        inflate(context, R.layout.view_departure_time_ev_assistant_additional_control, this)
    }

    fun setEvAssistantErrorText(errorText: String) {
        findViewById<TextView>(R.id.txt_ev_assistant_status).text = errorText
    }

    fun setSwitchStatus(isChecked: Boolean) {
        findViewById<MBSwitch>(R.id.switch_toggle).isChecked = isChecked
    }
}
