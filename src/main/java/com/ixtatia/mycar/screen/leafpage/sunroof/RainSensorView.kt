/*
 * Frame layout that inflates the rain sensor layout into itself and is refreshed by calling bind
 * with a nullable status. Bind hides the view for a null or invalid status. Otherwise it shows the
 * status text, and unless the status has no value, a tap opens a dialog with the alert text.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager

class RainSensorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_rain_sensor, this)
    }

    fun bind(rainSensorStatus: RainSensorStatus?) {
        if (rainSensorStatus != null) {
            visibility = if (rainSensorStatus.isInvalid()) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.view_rain_sensor_text_value).text = resources.getString(rainSensorStatus.statusTextRes)
            // Bind may run again on the same view, so every branch either sets or clears the click
            // listener; otherwise a listener from an earlier status would remain.
            if (!rainSensorStatus.isNoValue()) {
                setOnClickListener {
                    // If the context yields no fragment manager, the tap does nothing.
                    context.getSupportFragmentManager()?.let {
                        with(MBDialogFragment.Builder()) {
                            withTitle(resources.getString(R.string.mystar_rainsensor_alert_title))
                            withMessage(resources.getString(rainSensorStatus.alertStatusTextRes))
                            withPositiveButton(resources.getString(R.string.mystar_rainsensor_alert_close_button))
                            build()
                                .show(it, null)
                        }
                    }
                }
            } else {
                setOnClickListener(null)
            }
        } else {
            visibility = View.GONE
            setOnClickListener(null)
        }
    }
}
