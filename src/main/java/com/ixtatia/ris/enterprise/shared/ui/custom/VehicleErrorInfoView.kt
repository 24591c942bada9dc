/*
 * A dismissible error banner that shows one message resource with a fade-in. bind first resets the
 * view, then chooses the primary button label and shows the message. The OK listener set in reset
 * and the close listener set in init both fade the view out, reset it and pass currentMessageRes
 * to the callback given to dismissCallback. A callback registered after a tap is not called for
 * that tap.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

class VehicleErrorInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Message from the last bind; it is updated even when bind leaves the banner hidden, so a
     * later dismiss reports it.
     */
    private var currentMessageRes: Int? = null

    private var callback: ((messageId: Int?) -> Unit)? = null

    init {
        View.inflate(context, R.layout.view_vehicle_error_info_view, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The close listener is attached from the UI thread queue after construction rather than
        // inside init.
        post {
            findViewById<MBSecondaryTextButton>(R.id.btn_close).setOnClickListener {
                // The fade-out ends in reset, which hides the view, restores alpha and puts back
                // the default OK listener.
                AnimationUtils.fadeOutView(this, alpha = MAX_ALPHA) { reset() }
                callback?.invoke(currentMessageRes)
            }
        }
    }

    fun bind(
        @StringRes messageRes: Int?,
        serviceActivationPossible: Boolean?,
        openServiceActivationScreen: () -> Unit
    ) {
        // Reset first so a previous activation listener or a visible close button does not carry
        // over; the view stays GONE until the fade-in below.
        reset()

        findViewById<MBPrimaryTextButton>(R.id.btn_ok).text =
            resources.getString(
                if (messageRes == R.string.mystar_vehicle_position_error_1) {
                    findViewById<MBSecondaryTextButton>(R.id.btn_close).visibility = View.VISIBLE
                    R.string.mystar_vehicle_position_error_activate_services_button
                } else {
                    R.string.general_ok
                }
            )

        this.currentMessageRes = messageRes
        // The lambda takes both values as non-null, so with a null message or flag the banner
        // stays GONE from reset.
        ifNotNull(messageRes, serviceActivationPossible) { messageId, servicesActivated ->
            AnimationUtils.fadeInView(this, alpha = MAX_ALPHA)
            findViewById<TextView>(R.id.txt_content).setText(messageId)
            // OK then opens the activation screen instead of dismissing, so it neither fades out
            // nor calls the callback.
            if (servicesActivated)
                findViewById<MBPrimaryTextButton>(R.id.btn_ok).setOnClickListener { openServiceActivationScreen() }
        }
    }

    /**
     * Holds a single callback; each call replaces the previous one.
     */
    fun dismissCallback(callback: (messageId: Int?) -> Unit) {
        this.callback = callback
    }

    internal fun reset() {
        visibility = View.GONE
        alpha = MAX_ALPHA
        findViewById<MBPrimaryTextButton>(R.id.btn_ok).setOnClickListener {
            AnimationUtils.fadeOutView(this, alpha = MAX_ALPHA) { reset() }
            callback?.invoke(currentMessageRes)
        }
        // A clickable view consumes touches, so taps on the banner do not reach views behind it.
        isClickable = true
        findViewById<MBSecondaryTextButton>(R.id.btn_close).visibility = View.GONE
    }

    companion object {
        /**
         * Full-opacity target for both fades, kept slightly translucent.
         */
        private const val MAX_ALPHA = 0.96f
    }
}
