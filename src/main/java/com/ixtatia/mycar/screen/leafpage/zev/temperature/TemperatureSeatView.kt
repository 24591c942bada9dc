/*
 * Renders one heated-seat toggle as a custom ConstraintLayout that inflates either an Ntg7 or a
 * legacy layout on the first setup call. setup picks the layout, then fills the label, seat icon
 * and state from a seat/config pair. A null config hides the view but keeps its space. In the Ntg7
 * layout the icon is clickable: it flips the state kept in its tag and reports the new value to an
 * OnSeatToggledListener, while the legacy layout only shows an on/off text. setUiEnabled may be
 * called before setup, and the request is applied right after inflation.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable

@Suppress("MagicNumber")
class TemperatureSeatView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * ALPHA_DISABLED also marks the disabled state: the Ntg7 click handler compares the icon's
     * alpha against it exactly, so the two alpha values must stay distinct.
     */
    companion object {
        private const val ALPHA_ENABLED = 1f
        private const val ALPHA_DISABLED = 0.4f

        private const val NO_SHADOW = 0f

        /**
         * Horizontal scale of the seat icon: 1 for left seats, while -1 flips the same drawable
         * for the other side.
         */
        private const val SCALE_X_NORMAL = 1f
        private const val SCALE_X_MIRRORED = -1f
    }

    /**
     * Set once the layout is inflated; the view lookups below only resolve after that.
     */
    private var isInflated: Boolean = false
    /**
     * Enabled state asked for by setUiEnabled before inflation, with null meaning none is pending;
     * only the latest call is kept.
     */
    private var shouldEnableAfterInflate: Boolean? = null
    /**
     * Records which layout was inflated, so setUiEnabled and getSeatDrawable pick the matching
     * views and drawables.
     */
    private var isNtg7Ui: Boolean = false

    /**
     * Each getter runs findViewById on every access instead of caching the child view.
     */
    private val ivSeat: ImageView
        get() = findViewById(R.id.iv_seat)
    private val ivSeatNtg7: ImageView
        get() = findViewById(R.id.iv_seat_ntg7)
    private val txtSeatLabel: TextView
        get() = findViewById(R.id.txt_seat_label)
    private val txtSeatLabelNtg7: TextView
        get() = findViewById(R.id.txt_seat_label_ntg7)
    private val txtSeatNoValueLabelNtg7: TextView
        get() = findViewById(R.id.txt_seat_no_value_label_ntg7)
    private val txtPrecond: TextView
        get() = findViewById(R.id.txt_precond)

    /**
     * Inflation happens only on the first call; later calls refill the already inflated layout
     * without changing it.
     */
    fun setup(
        isNtg7: Boolean,
        seatConfig: Pair<TemperatureViewState.Seat, TemperatureSeatConfig?>,
        seatToggledListener: OnSeatToggledListener
    ) {
        inflate(isNtg7)
        if (isNtg7) {
            setupNtg7(seatConfig, seatToggledListener)
        } else {
            setupLegacy(seatConfig)
        }
    }

    /**
     * When disabled, dims the active seat icon to 0.4 alpha and drops its elevation; when enabled,
     * restores full alpha and the dimension-based shadow.
     */
    fun setUiEnabled(enabled: Boolean) {
        if (!isInflated) {
            shouldEnableAfterInflate = enabled
            return
        }

        if (isNtg7Ui) {
            ivSeatNtg7.alpha = if (enabled) ALPHA_ENABLED else ALPHA_DISABLED
            ivSeatNtg7.elevation = if (enabled) shadow else NO_SHADOW
        } else {
            ivSeat.alpha = if (enabled) ALPHA_ENABLED else ALPHA_DISABLED
            ivSeat.elevation = if (enabled) shadow else NO_SHADOW
        }
    }

    private fun setupNtg7(
        seatConfig: Pair<TemperatureViewState.Seat, TemperatureSeatConfig?>,
        seatToggledListener: OnSeatToggledListener?
    ) {
        // A null config hides the seat with INVISIBLE, so it still takes its place in the parent
        // layout.
        seatConfig.second?.let { config ->
            visibility = VISIBLE
            txtSeatLabelNtg7.text = config.label
            // Only FRONT_LEFT and REAR_LEFT count as left; every other seat value gets the
            // mirrored icon.
            val seatLeft = listOf(
                TemperatureViewState.Seat.FRONT_LEFT,
                TemperatureViewState.Seat.REAR_LEFT
            ).contains(seatConfig.first)
            ivSeatNtg7.setSrcImageDrawable(getSeatDrawable(config.onOffState))
            ivSeatNtg7.setBackgroundResource(getSeatDrawableBackgroundNtg7(config.onOffState))
            // The tag holds the current state for the click handler, which flips it locally
            // without waiting for a new config.
            ivSeatNtg7.tag = config.onOffState
            ivSeatNtg7.scaleX = if (seatLeft) SCALE_X_NORMAL else SCALE_X_MIRRORED
            val showNoValueIndicator = config.onOffState == OnOffState.UNKNOWN
            txtSeatNoValueLabelNtg7.visibility = if (showNoValueIndicator) View.VISIBLE else View.GONE
            ivSeatNtg7.setOnClickListener {
                // A seat shown as disabled ignores clicks
                if (it.alpha == ALPHA_DISABLED) {
                    return@setOnClickListener
                }
                // Any tag other than ON, including UNKNOWN, turns the seat on; for example, tag
                // OFF becomes ON and the listener gets (seat, true).
                if (ivSeatNtg7.tag == OnOffState.ON) {
                    ivSeatNtg7.tag = OnOffState.OFF
                    seatToggledListener?.onSeatToggled(seatConfig.first, false)
                } else {
                    ivSeatNtg7.tag = OnOffState.ON
                    seatToggledListener?.onSeatToggled(seatConfig.first, true)
                }
            }
        } ?: run {
            visibility = INVISIBLE
        }
    }

    private fun setupLegacy(
        seatConfig: Pair<TemperatureViewState.Seat, TemperatureSeatConfig?>
    ) {
        seatConfig.second?.let { config ->
            visibility = VISIBLE
            txtSeatLabel.text = config.label
            // The legacy layout has no click handling, so state shows only as text and colour:
            // blue for ON, semi-transparent black otherwise.
            txtPrecond.text = getPrecondText(config.onOffState)
            txtPrecond.setTextColor(
                ContextCompat.getColor(context, getColor(config.onOffState))
            )
            val seatLeft = listOf(
                TemperatureViewState.Seat.FRONT_LEFT,
                TemperatureViewState.Seat.REAR_LEFT
            ).contains(seatConfig.first)
            ivSeat.setSrcImageDrawable(getSeatDrawable(config.onOffState))
            ivSeat.scaleX = if (seatLeft) SCALE_X_NORMAL else SCALE_X_MIRRORED
        } ?: run {
            visibility = INVISIBLE
        }
    }

    private fun getPrecondText(state: OnOffState): String {
        return when (state) {
            OnOffState.OFF -> context.getString(R.string.mystar_leafpage_temperature_settings_seat_off)
            OnOffState.ON -> context.getString(R.string.mystar_leafpage_temperature_settings_seat_on)
            OnOffState.UNKNOWN -> context.getString(R.string.placeholder_value)
        }
    }

    @DrawableRes
    private fun getSeatDrawable(onOffState: OnOffState): Int? {
        return when (onOffState) {
            OnOffState.ON -> R.drawable.ic_temperature_seat_left_on
            OnOffState.OFF -> R.drawable.ic_temperature_seat_left_off
            // In the Ntg7 layout UNKNOWN gives no drawable and setupNtg7 shows the no-value label
            // instead, while the legacy layout shows the off icon.
            OnOffState.UNKNOWN -> when (isNtg7Ui) {
                true -> null
                false -> R.drawable.ic_temperature_seat_left_off
            }
        }
    }

    /**
     * The blue ring is only for ON; OFF, UNKNOWN and null share the grey ring.
     */
    @DrawableRes
    private fun getSeatDrawableBackgroundNtg7(onOffState: OnOffState?): Int {
        return when (onOffState) {
            OnOffState.ON -> R.drawable.bg_circle_white_stroke_blue
            else -> R.drawable.bg_circle_white_stroke_grey
        }
    }

    @ColorRes
    private fun getColor(onOffState: OnOffState?): Int {
        return when (onOffState) {
            OnOffState.ON -> R.color.text_blue
            else -> R.color.text_black_semi_transparent
        }
    }

    /**
     * Read from resources on first use only, then reused by every later setUiEnabled call.
     */
    private val shadow: Float by lazy {
        resources.getDimension(R.dimen.image_temperature_zone_elevation)
    }

    private fun inflate(isNtg7: Boolean) {
        if (!isInflated) {
            inflate(
                context,
                when (isNtg7) {
                    true -> R.layout.view_temperature_seat_ntg7
                    false -> R.layout.view_temperature_seat
                },
                this
            )
            isInflated = true
            isNtg7Ui = isNtg7
            // Applies a setUiEnabled request that came before inflation, now that isNtg7Ui says
            // which icon to style, then clears it.
            shouldEnableAfterInflate?.let {
                setUiEnabled(it)
                shouldEnableAfterInflate = null
            }
        }
    }

    /**
     * Receives the seat and its new requested state after a click; enabled is true when the seat
     * turns on.
     */
    interface OnSeatToggledListener {
        fun onSeatToggled(seat: TemperatureViewState.Seat, enabled: Boolean)
    }
}
