/*
 * Binding adapters for charging-station screens: they turn availability, plug type, nearby-place
 * type and power values into colours, icons and strings, and set the state of the charge button
 * from several flags. They also build the opening-time rows, animate the tariff card height, set
 * up the availability bar chart and format review dates. The object keeps no mutable state, and
 * generated binding code calls each adapter whenever its bound attributes change. The adapters
 * that build child views clear the container first, so that binding again replaces rows rather
 * than adding more. Each inflated row goes through addBindableLayout, which attaches a lifecycle
 * owner when the context provides one.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingOpeningTime24hBinding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingOpeningTimeEntryBinding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingOpeningTimeUnknownBinding
import com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationNearByType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationOpeningTimeData
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability
import com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTime24hItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimeEntryItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimeUnknownItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosisChartHelper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData

import java.util.Date

import org.koin.core.KoinComponent

object ChargingBinding : KoinComponent {

    /**
     * Duration in milliseconds of the tariff card height animation in setTariffStyleType.
     */
    private const val TARIFF_CARD_ANIMATION_DURATION = 300L
    /**
     * Number of opening-time rows built when a station has explicit opening times; each row comes
     * from one of the first seven Day values.
     */
    private const val DAYS_PER_WEEK = 7
    /**
     * Factor applied to the power value before it is compared with the icon thresholds in
     * setChargingPowerIcon.
     */
    private const val KILO = 1000

    @JvmStatic
    @BindingAdapter("useColor")
    fun getAvailabilityColor(view: View, state: EvseAvailability) {
        // Text views take the availability colour as their text colour; every other view takes it
        // as its background.
        if (view is TextView) {
            view.setTextColor(getColorByEvseAvailability(view.context, state))
        } else {
            view.setBackgroundColor(getColorByEvseAvailability(view.context, state))
        }
    }

    /**
     * This is an expression when over the enum, so a new EvseAvailability constant will not
     * compile until it gets a colour here.
     */
    private fun getColorByEvseAvailability(context: Context, state: EvseAvailability): Int = when (state) {
        EvseAvailability.AVAILABLE -> ContextCompat.getColor(context, R.color.charging_station_available)
        EvseAvailability.NOT_AVAILABLE -> ContextCompat.getColor(context, R.color.charging_station_unavailable)
        EvseAvailability.UNKNOWN -> ContextCompat.getColor(context, R.color.charging_station_unknown)
    }

    @JvmStatic
    @BindingAdapter("bindPlugs")
    fun bindPlugs(layout: LinearLayout, types: List<Pair<EvsePlugType, ChargingMode>>) {
        // Clears the icons from the previous binding so that a changed plug list does not append
        // to the old one.
        layout.removeAllViews()

        types.forEach { type ->
            val plugView = ImageView(layout.context)
            // Each icon is a fixed square of mb_unit_x6 with an mb_unit_x2 gap on its right, so
            // the icons sit in one left-to-right row.
            plugView.layoutParams = LinearLayout.LayoutParams(
                plugView.resources.getDimensionPixelSize(R.dimen.mb_unit_x6),
                plugView.resources.getDimensionPixelSize(R.dimen.mb_unit_x6)
            )
                .apply { setMargins(0, 0, plugView.resources.getDimensionPixelSize(R.dimen.mb_unit_x2), 0) }
            plugView.adjustViewBounds = true

            // Only the plug type (the pair's first value) decides the drawable.
            val resource = when (type.first) {
                EvsePlugType.CHADEMO -> R.drawable.ic_plug_type_chademo
                EvsePlugType.DOMESTIC_A -> R.drawable.ic_plug_type_domestic_a
                EvsePlugType.DOMESTIC_B -> R.drawable.ic_plug_type_domestic_b
                EvsePlugType.DOMESTIC_C -> R.drawable.ic_plug_type_domestic_c
                EvsePlugType.DOMESTIC_D -> R.drawable.ic_plug_type_domestic_d
                EvsePlugType.DOMESTIC_E -> R.drawable.ic_plug_type_domestic_e
                EvsePlugType.DOMESTIC_F -> R.drawable.ic_plug_type_domestic_f
                EvsePlugType.DOMESTIC_G -> R.drawable.ic_plug_type_domestic_g
                EvsePlugType.DOMESTIC_H -> R.drawable.ic_plug_type_domestic_h
                EvsePlugType.DOMESTIC_I -> R.drawable.ic_plug_type_domestic_i
                EvsePlugType.DOMESTIC_J -> R.drawable.ic_plug_type_domestic_j
                EvsePlugType.DOMESTIC_K -> R.drawable.ic_plug_type_domestic_k
                EvsePlugType.DOMESTIC_L -> R.drawable.ic_plug_type_domestic_l
                EvsePlugType.AC_1_PHASE -> R.drawable.ic_plug_type_gbt_20234_2
                EvsePlugType.DC -> R.drawable.ic_plug_type_gbt_20234_3
                EvsePlugType.TYPE_1 -> R.drawable.ic_plug_type_iec_62196_type_1
                EvsePlugType.TYPE_1_COMBO -> R.drawable.ic_plug_type_iec_62196_type_1_combo
                EvsePlugType.TYPE_2 -> R.drawable.ic_plug_type_iec_62196_type_2
                EvsePlugType.TYPE_2_COMBO -> R.drawable.ic_plug_type_iec_62196_type_2_combo
                EvsePlugType.TYPE_3 -> R.drawable.ic_plug_type_iec_62196_type_3
                EvsePlugType.UNKNOWN -> R.drawable.plug_type_unknown
            }

            plugView.setImageResource(resource)
            // MULTIPLY with black tints the opaque parts of each plug drawable black whatever
            // their own colour.
            plugView.setColorFilter(ContextCompat.getColor(layout.context, R.color.mb_black), PorterDuff.Mode.MULTIPLY)
            layout.addView(plugView)
        }
    }

    @JvmStatic
    @BindingAdapter("setChargingPowerIcon")
    fun setChargingPowerIcon(view: ImageView, watts: Int?) {
        // Example: 50 becomes 50000 after KILO, which reaches the >= 50000 step and gives icon 2;
        // 151 becomes 151000, which passes the > 150000 test and gives icon 3; exactly 150 gives
        // icon 2. A null value gets icon 0.
        val drawable = when {
            watts == null -> R.drawable.ic_chargingstation_0
            watts * KILO > 150000 -> R.drawable.ic_chargingstation_3
            watts * KILO >= 50000 -> R.drawable.ic_chargingstation_2
            else -> R.drawable.ic_chargingstation_1
        }
        view.setImageResource(drawable)
    }

    @JvmStatic
    @BindingAdapter(
        "buttonState",
        "featureToggle",
        "selectedEvseActive",
        "isBlockedByAuthentication",
        "isVehicleCharging"
    )
    fun setChargingButtonState(
        button: MBPrimaryButton,
        chargeButtonState: CurrentChargingState,
        featureToggle: Boolean,
        selectedEvseActive: Boolean,
        isBlockedByAuthentication: Boolean,
        isVehicleCharging: Boolean,
    ) {
        // The checks run in order, so a disabled feature toggle hides the button even when
        // blocked, and an authentication block overrides every charging state.
        when {
            !featureToggle -> button.visibility = View.GONE
            isBlockedByAuthentication -> {
                button.isEnabled = false
                button.visibility = View.VISIBLE
                button.setText(R.string.mystar_charging_no_remote_activation)
            }
            else -> {
                when (chargeButtonState) {
                    CurrentChargingState.READY_TO_START -> {
                        // Starting is allowed only when the selected EVSE is active and the
                        // vehicle is not already charging; otherwise the button shows the start
                        // label but is disabled.
                        button.isEnabled = selectedEvseActive && !isVehicleCharging
                        button.visibility = View.VISIBLE
                        button.setText(R.string.mystar_charging_start_charging)
                    }
                    CurrentChargingState.STARTED -> {
                        button.isEnabled = true
                        button.visibility = View.VISIBLE
                        button.setText(R.string.mystar_charging_jump_to_batterie)
                    }
                    CurrentChargingState.PENDING -> {
                        button.isEnabled = false
                        button.visibility = View.VISIBLE
                        // While the state is pending the label is cleared but the button stays
                        // visible and disabled.
                        button.setText("")
                    }
                    CurrentChargingState.NOT_AVAILABLE -> {
                        button.isEnabled = false
                        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
                        button.visibility = View.INVISIBLE
                    }
                    else -> {
                        // Nothing to do
                    }
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun setTextSpan(textView: TextView, span: SpannableString?) {
        textView.text = span
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    @BindingAdapter("addOpeningTimes")
    fun addOpeningTimes(layout: LinearLayout, chargingStation: ChargingStationData?) {
        layout.removeAllViews()
        val context = layout.context
        val openingTimes = chargingStation?.openingTimes
        // The 24-hour flag wins even when explicit opening times are present. A null station or an
        // empty list falls through to the single unknown row.
        when {
            chargingStation?.is24HOpen == true -> {
                val binding = ItemChargingOpeningTime24hBinding.inflate(LayoutInflater.from(context))
                binding.item = OpeningTime24hItem()
                addBindableLayout(context, binding, layout)
            }
            !openingTimes.isNullOrEmpty() -> {
                for (i in 0 until DAYS_PER_WEEK) {
                    // This index assumes Day declares at least seven values; rows appear in the
                    // order those values are declared.
                    val day = Day.values()[i]

                    val binding = ItemChargingOpeningTimeEntryBinding.inflate(LayoutInflater.from(context))
                    // If a day has more than one entry, only the first one found is shown.
                    val openingTime = openingTimes.find { it.dayOfWeek == day }
                    if (openingTime != null) {
                        binding.item = OpeningTimeEntryItem(openingTime, context)
                    } else {
                        // A day with no entry is shown as closed, with from and to set to 0.
                        binding.item = OpeningTimeEntryItem(
                            ChargingStationOpeningTimeData(
                                from = 0L,
                                to = 0L,
                                dayOfWeek = day,
                                closed = true
                            ),
                            context
                        )
                    }
                    addBindableLayout(context, binding, layout)
                }
            }
            else -> {
                val binding = ItemChargingOpeningTimeUnknownBinding.inflate(LayoutInflater.from(context))
                binding.item = OpeningTimeUnknownItem()
                addBindableLayout(context, binding, layout)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setTariffStyleType")
    fun setTariffStyleType(view: ViewGroup, numberOfPricesInType: Int) {
        // The target height is the collapsed card height plus one multiplier step per price.
        // Example: 100px collapsed, 20px per price and 3 prices give 160px.
        val collapsedHeight = view.resources.getDimensionPixelSize(R.dimen.height_card_evse_type_1)
        val additionalHeight =
            view.resources.getDimensionPixelSize(R.dimen.height_card_evse_type_multiplier) * numberOfPricesInType
        val endHeight = collapsedHeight + additionalHeight
        // The animation starts from the current height, or from the collapsed height if the view
        // is smaller, such as when it has not been laid out yet and reports 0.
        val heightAnimator = ValueAnimator.ofInt(Math.max(collapsedHeight, view.height), endHeight)
        heightAnimator.addUpdateListener {
            val height = it.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = height
            // The params are set again on each frame because changing the height field alone does
            // not make the view request a new layout.
            view.layoutParams = layoutParams
        }
        heightAnimator.duration = TARIFF_CARD_ANIMATION_DURATION
        heightAnimator.start()
    }

    @BindingAdapter("nearbyIconByType")
    @JvmStatic
    fun nearbyIconByType(view: ImageView, type: ChargingStationNearByType?) {
        // A null type leaves the ImageView untouched. A type without its own icon passes 0 to
        // setImageResource.
        type?.let {
            val iconRes = when (it) {
                ChargingStationNearByType.HOTEL -> R.drawable.ic_hotel
                ChargingStationNearByType.RESTAURANT -> R.drawable.ic_restaurant
                ChargingStationNearByType.MALL -> R.drawable.ic_mall
                ChargingStationNearByType.PARK -> R.drawable.ic_park
                ChargingStationNearByType.SUPERMARKET -> R.drawable.ic_supermarket
                ChargingStationNearByType.CONVENIENCESTORE -> R.drawable.ic_store
                ChargingStationNearByType.CINEMA -> R.drawable.ic_cinema
                ChargingStationNearByType.TOILET -> R.drawable.ic_toliet
                else -> 0
            }
            view.setImageResource(iconRes)
        }
    }

    @BindingAdapter("nearbyTextByType")
    @JvmStatic
    fun nearbyTextByType(view: TextView, type: ChargingStationNearByType?) {
        type?.let {
            val textRes = when (it) {
                ChargingStationNearByType.HOTEL -> R.string.mystar_charging_point_near_by_type_hotel
                ChargingStationNearByType.RESTAURANT -> R.string.mystar_charging_point_near_by_type_restaurant
                ChargingStationNearByType.MALL -> R.string.mystar_charging_point_near_by_type_mall
                ChargingStationNearByType.PARK -> R.string.mystar_charging_point_near_by_type_park
                ChargingStationNearByType.SUPERMARKET -> R.string.mystar_charging_point_near_by_type_supermarket
                ChargingStationNearByType.CONVENIENCESTORE -> R.string.mystar_charging_point_near_by_type_store
                ChargingStationNearByType.CINEMA -> R.string.mystar_charging_point_near_by_type_cinema
                ChargingStationNearByType.TOILET -> R.string.mystar_charging_point_near_by_type_toilet
                else -> 0
            }
            // Types without a text of their own (0) leave the view empty.
            if (textRes != 0) view.setText(textRes)
        }
    }

    private fun addBindableLayout(context: Context, binding: ViewDataBinding, layout: LinearLayout) {
        // Only a context that is a LifecycleOwner can serve as the binding's lifecycle owner;
        // without one, LiveData used in the row layout is not observed.
        if (context is LifecycleOwner) {
            binding.lifecycleOwner = context
        }
        layout.addView(binding.root)
    }

    @JvmStatic
    @BindingAdapter("layout_constraintHorizontal_weight")
    fun layoutConstraintHorizontalWeight(view: View, weight: Float) {
        // The weight is set only when the view's params are ConstraintLayout.LayoutParams; null
        // params or params of any other layout type leave the view as it is.
        view.layoutParams?.takeIf { it is ConstraintLayout.LayoutParams }?.let {
            (it as ConstraintLayout.LayoutParams).horizontalWeight = weight
        }
    }

    @JvmStatic
    @BindingAdapter("chartData")
    fun setChartData(barChart: BarChart, chartData: MutableLiveData<BarData>) {
        // with brings the helper's extension functions into scope; both axes are configured before
        // the chart receives its LiveData.
        with(AvailabilityPrognosisChartHelper) {
            barChart.setupXAxis()
            barChart.setupYAxis()
            barChart.setup(chartData)
        }
    }

    @JvmStatic
    @BindingAdapter("setCreatedAtForReviewDate")
    fun setCreatedAtForReviewDate(textView: TextView, date: Date?) {
        // A null date is passed on as null milliseconds, and the formatter decides what text that
        // produces.
        textView.text = TimeUtils.LatestUpdate.formatForComment(textView.context, date?.time)
    }
}
