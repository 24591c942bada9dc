package com.ixtatia.mycar.screen.leafpage.zev.temperature

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixtatia.mbcarkit.business.model.vehicle.TemperatureZone
import com.ixtatia.mbcarkit.business.model.vehicle.unit.TemperatureUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig

/**
 * Represents a temperature zone.
 * Shows the temperature value of the zone
 * and an outline color based on this temperature value.
 */
class TemperatureZoneView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * Lazy, so the dimension is read only when setEnabled first needs it.
     */
    private val shadow by lazy { resources.getDimension(R.dimen.image_temperature_zone_elevation) }
    private lateinit var zone: TemperatureZone
    private lateinit var zoneConfig: TemperatureZoneConfig
    private lateinit var temperatureValues: List<Double>
    /**
     * Array's [indexFirst] and [indexLast] reference the spinner's index of its range values (displayed values).
     * They are used for the color of this temperature zone.
     * Those values which are >= 24°C or <= 20°C are shown with colour red/blue.
     * Between 20°C and 24°C (exclusive: 20°C < value < 24°C) the zone is represented in grey.
     */
    private var indexFirst: Int = 0
    private var indexLast: Int = 0

    init {
        // Inflates into this view, so the later findViewById calls can find the child views.
        View.inflate(context, R.layout.view_temperature_zone, this)
    }

    /**
     * Initial set all necessary properties.
     * @param zone the actual zone that shows the temperature (represents a cell of the heat map).
     * @param zoneConfig the configuration of this zone.
     * @param temperatureValues all temperature values of the spinner of a zone.
     */
    fun setup(zone: TemperatureZone, zoneConfig: TemperatureZoneConfig?, temperatureValues: List<Double>) {

        // When a null value is passed, the temperature zone will be invisible
        this.visibility = if (zoneConfig == null) View.GONE else View.VISIBLE

        // With a null config the lateinit fields stay unset, so getValueIndex, getDialogConfig and
        // onSave need an earlier setup with a non-null config.
        zoneConfig?.let { config ->

            this.zone = zone
            this.zoneConfig = config
            this.temperatureValues = temperatureValues

            // Zero-based, so 5 displayed values give indexLast 4. indexFirst stays 0.
            this.indexLast = config.dialogConfig.displayedValues.size - 1

            // Must run after temperatureValues and indexLast are assigned, since the color lookup
            // reads both.
            val color = getColorFromTemperatureIndex(config.valueIndex)

            findViewById<TextView>(R.id.txt_label).text = config.label
            findViewById<TextView>(R.id.txt_temperature).background =
                ContextCompat.getDrawable(context, getOutlineCircle(color))
            findViewById<TextView>(R.id.txt_temperature).setTextColor(getTextColor(color))
            // Resolves to the Int? overload, so a null valueIndex shows the placeholder. No unit
            // suffix is added here.
            findViewById<TextView>(R.id.txt_temperature).text = getFormattedValue(config.valueIndex)
        }
    }

    /**
     * @return the current selected index of the spinner of this zone.
     */
    fun getValueIndex(): Int {
        // Without a selection this falls back to the position of 20.0, which is -1 if that value
        // is missing.
        return zoneConfig.valueIndex ?: temperatureValues.indexOf(20.0)
    }

    /**
     * @return the [PickerDialogConfig] of this zone.
     */
    fun getDialogConfig(): PickerDialogConfig {
        return zoneConfig.dialogConfig
    }

    /**
     * Passes the [zone] and the given [valueIndex] to [TemperatureZoneConfig.dialogOnSaveCallback]
     */
    fun onSave(valueIndex: Int) {
        zoneConfig.dialogOnSaveCallback.invoke(zone, valueIndex)
    }

    /**
     * Disabling removes the elevation and dims only the temperature text, and it also stops
     * clicks.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<TextView>(R.id.txt_temperature).elevation =
            if (enabled) shadow else NO_SHADOW
        findViewById<TextView>(R.id.txt_temperature).alpha =
            if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
        isClickable = enabled
    }

    /**
     * Selection dims the whole view with the disabled alpha, unlike setEnabled, which dims only
     * the text.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        this.alpha = if (selected) {
            DISABLED_ALPHA
        } else {
            ENABLED_ALPHA
        }
    }

    /**
     * Order matters: the first and last spinner indices win before the thresholds, so the ends are
     * always blue or red. The index must also be valid for temperatureValues, so both lists must
     * line up. With values 18.0..26.0, 20.0 gives blue, 22.0 gives grey and 24.0 gives red.
     */
    private fun getColorFromTemperatureIndex(valueIndex: Int?): Color =
        when {
            valueIndex == null -> Color.GREY
            valueIndex == indexFirst -> Color.BLUE
            temperatureValues[valueIndex] <= TEMPERATURE_THRESHOLD_COLD -> Color.BLUE
            valueIndex == indexLast -> Color.RED
            temperatureValues[valueIndex] >= TEMPERATURE_THRESHOLD_HOT -> Color.RED
            else -> Color.GREY
        }

    private fun getTextColor(color: Color): Int {
        val resId = when (color) {
            Color.BLUE -> R.color.text_blue
            Color.RED -> R.color.red
            Color.GREY -> R.color.text_black
        }
        return ContextCompat.getColor(context, resId)
    }


    private fun getOutlineCircle(color: Color) =
        when (color) {
            Color.BLUE -> R.drawable.bg_circle_white_stroke_blue
            Color.RED -> R.drawable.bg_circle_white_stroke_red
            Color.GREY -> R.drawable.bg_circle_white_stroke_grey
        }

    private fun getTemperatureText(valueIndex: Int?, unit: TemperatureUnit): String =
        when {
            // No Value Set
            valueIndex == null -> context.getString(R.string.placeholder_value)

            // First or last value
            valueIndex == indexFirst || valueIndex == indexLast -> getFormattedValue(valueIndex)

            // Value Set
            unit == TemperatureUnit.CELSIUS -> context.getString(
                R.string.mycar_common_value_unit_temperature_celsius,
                getFormattedValue(valueIndex)
            )
            unit == TemperatureUnit.FAHRENHEIT -> context.getString(
                R.string.mycar_common_value_unit_temperature_fahrenheit,
                getFormattedValue(valueIndex)
            )
            else -> getFormattedValue(valueIndex)
        }

    /**
     * Non-null overload. Kotlin picks it for Int arguments, and the index must be within
     * displayedValues.
     */
    private fun getFormattedValue(valueIndex: Int) =
        zoneConfig.dialogConfig.displayedValues[valueIndex]

    private fun getFormattedValue(valueIndex: Int?): String {
        return valueIndex?.let {
            zoneConfig.dialogConfig.displayedValues[it]
        } ?: context.getString(R.string.placeholder_value)

    }

    private enum class Color {
        BLUE, RED, GREY
    }

    companion object {
        const val TEMPERATURE_THRESHOLD_HOT = 24.0
        const val TEMPERATURE_THRESHOLD_COLD = 20.0
        const val DISABLED_ALPHA = 0.4f
        const val ENABLED_ALPHA = 1f
        const val NO_SHADOW = 0f
    }
}
