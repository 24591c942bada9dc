package com.ixtatia.mycar.screen.shared.featurevisibility.persistance

import com.ixtatia.mycar.screen.shared.widget.WidgetType

/**
 * Interface describing operations on the widget store.
 */

interface WidgetRepository {
    /**
     * Gets service widget order saved for a specific [vin].
     */
    fun getServiceWidgetOrder(vin: String): List<WidgetType>?

    /**
     * Saves the order of service widgets for a specific [vin].
     */
    fun saveServiceWidgetOrder(vin: String, widgetList: List<WidgetType>)

    /**
     * Tracked per leaf page name; false if never set.
     */
    fun wasLegalDisplayed(leafPageName: String): Boolean

    /**
     * Overwrites any earlier value for this leaf page name.
     */
    fun setLegalDisplayed(leafPageName: String, displayed: Boolean)
}
