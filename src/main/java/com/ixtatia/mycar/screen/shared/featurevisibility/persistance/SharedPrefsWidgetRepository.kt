package com.ixtatia.mycar.screen.shared.featurevisibility.persistance

import android.content.SharedPreferences
import com.ixtatia.mycar.screen.shared.widget.WidgetType

/**
 * Class responsible to hold of widget preferences saved on mobile app.
 */

class SharedPrefsWidgetRepository(private val prefs: SharedPreferences) : WidgetRepository {

    private val serviceWidgetOrderPrefix = "SERVICE_WIDGET_ORDER"
    private val leafPageLegalPrefix = "LEAFPAGE_LEGAL_"

    /**
     * Gets widget order saved for a specific [vin].
     */
    override fun getServiceWidgetOrder(vin: String): List<WidgetType>? {
        // The vin is appended directly, e.g. vin "X1" gives "SERVICE_WIDGET_ORDERX1".
        val key = serviceWidgetOrderPrefix + vin
        prefs.getString(key, null)?.run {
            // Unknown widget names are skipped; an empty stored string gives an empty list, while
            // a missing key gives null.
            return this.split(SEPARATOR)
                    .mapNotNull { str ->
                        WidgetType.values().firstOrNull { it.name == str }
                    }
        }
        return null
    }

    /**
     * Saves the order of service widgets for a specific [vin].
     */
    override fun saveServiceWidgetOrder(vin: String, widgetList: List<WidgetType>) {
        prefs.edit()
                .putString(serviceWidgetOrderPrefix + vin, widgetList.joinToString(separator = SEPARATOR))
                .apply()
    }


    /**
     * Stays false until setLegalDisplayed stores a value for this leaf page name.
     */
    override fun wasLegalDisplayed(leafPageName: String): Boolean {
        return prefs.getBoolean(leafPageLegalPrefix + leafPageName, false)
    }


    override fun setLegalDisplayed(leafPageName: String, displayed: Boolean) {
        prefs.edit()
                .putBoolean(leafPageLegalPrefix + leafPageName, displayed)
                .apply()
    }

    companion object {
        //separator to separate widgets within shared prefs when saving changes on mobile app
        const val SEPARATOR = ";"
    }
}
