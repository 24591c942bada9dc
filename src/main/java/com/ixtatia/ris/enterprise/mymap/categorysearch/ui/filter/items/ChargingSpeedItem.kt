/*
 * Holds one charging-speed choice for the charging filter list. It converts between that choice,
 * the applied ChargingSpeed criterion and the button ids of its layout. The choice starts from the
 * first ChargingSpeed criterion in the filter manager, or ALL when there is none. onSelectSpeed
 * changes it from a clicked id and reports through onStateChanged, while getPreSelectedId turns it
 * back into an id for data binding.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.Bindable
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingSpeedFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class ChargingSpeedItem(
    filerManager: ChargingStationFilterManager,
    onStateChanged: () -> Unit = {}
) : ChargingFilterDefiner(onStateChanged) {

    // Preselect the speed from the currently applied filter, otherwise show all
    private var currentSelection: ChargingSpeedId = filerManager.filterCriteria
        .filterIsInstance<ChargingFilter.ChargingSpeed>()
        .firstOrNull()
        ?.let {
            // Each applied speed maps to one tier, so an applied NORMAL filter preselects LOW when
            // the list is rebuilt; getFilterCriteriaByConfig reverses this mapping.
            when (it.chargingSpeed) {
                ChargingSpeedFilter.NORMAL -> ChargingSpeedId.LOW
                ChargingSpeedFilter.FAST -> ChargingSpeedId.MIDDLE
                ChargingSpeedFilter.ULTRA_FAST -> ChargingSpeedId.HIGH
            }
        } ?: ChargingSpeedId.ALL

    companion object {
        /**
         * Speed tiers for the selection; ALL means no speed restriction.
         */
        enum class ChargingSpeedId(
            @IdRes layoutId: Int
        ) {
            ALL(R.id.filter_charging_speed_all),
            LOW(R.id.filter_charging_speed_low),
            MIDDLE(R.id.filter_charging_speed_middle),
            HIGH(R.id.filter_charging_speed_high)
        }
    }

    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> {
        val list = mutableListOf<CategorySearchConfig.FilterCriteria>()
        // Example: MIDDLE yields a list holding ChargingSpeed(FAST), while ALL falls to else and
        // returns an empty list, so at most one speed criterion is ever produced.
        when (currentSelection) {
            ChargingSpeedId.LOW -> {
                list.add(ChargingFilter.ChargingSpeed(ChargingSpeedFilter.NORMAL))
            }
            ChargingSpeedId.MIDDLE -> {
                list.add(ChargingFilter.ChargingSpeed(ChargingSpeedFilter.FAST))
            }
            ChargingSpeedId.HIGH -> {
                list.add(ChargingFilter.ChargingSpeed(ChargingSpeedFilter.ULTRA_FAST))
            }
            else -> Unit
        }
        return list
    }

    fun onSelectSpeed(@IdRes id: Int) {
        // Any id other than the three speed buttons, including the ALL button, selects ALL.
        currentSelection = when (id) {
            R.id.filter_charging_speed_low -> ChargingSpeedId.LOW
            R.id.filter_charging_speed_middle -> ChargingSpeedId.MIDDLE
            R.id.filter_charging_speed_high -> ChargingSpeedId.HIGH
            else -> ChargingSpeedId.ALL
        }

        onStateChanged()
    }

    // Exposed to the layout as preSelectedId, which resetDefault refreshes through
    // notifyPropertyChanged.
    @Bindable
    fun getPreSelectedId(): Int {
        return when (currentSelection) {
            ChargingSpeedId.LOW -> R.id.filter_charging_speed_low
            ChargingSpeedId.MIDDLE -> R.id.filter_charging_speed_middle
            ChargingSpeedId.HIGH -> R.id.filter_charging_speed_high
            else -> R.id.filter_charging_speed_all
        }
    }

    override fun isDefault(): Boolean {
        return currentSelection == ChargingSpeedId.ALL
    }

    // Notifies the binding so the ALL button shows as checked again; onStateChanged is not invoked
    // here.
    override fun resetDefault() {
        currentSelection = ChargingSpeedId.ALL
        notifyPropertyChanged(BR.preSelectedId)
    }

    // The hash depends only on the current selection.
    override fun getInternalStateHash() = initHash().addHash(currentSelection)

    @LayoutRes
    override fun getLayoutRes() = R.layout.item_filter_charging_speed

    override fun getModelId() = BR.item
}
