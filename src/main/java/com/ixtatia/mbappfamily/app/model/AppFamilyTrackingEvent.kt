/*
 * Defines the closed set of tracking events for taps on the SDK menu entries, one singleton object
 * per entry, each handing TrackingEvent a fixed event name and isAction = false. No object passes
 * values, so every event carries the default empty map. Because the class is sealed, code that
 * switches on these events can cover every entry exhaustively.
 */
package com.ixtatia.mbappfamily.app.model

import com.ixtatia.mbcommonkit.tracking.TrackingEvent

/**
 * Contains all AppFamily related tracking events.
 *
 * @param event tracking event best provided as static constant.
 */
sealed class AppFamilyTrackingEvent(event: String, isAction: Boolean = true, values: Map<String, String> = mapOf()) :
    TrackingEvent(values, event, isAction) {

    /**
     * Each object passes false explicitly, replacing the constructor default of true;
     * MenuProfileClicked, for example, becomes TrackingEvent(emptyMap, "sdk_menu_profile_clicked",
     * false).
     */
    object MenuProfileClicked : AppFamilyTrackingEvent(
        TAG_MENU_PROFILE_CLICKED, false
    )

    object MenuGarageClicked : AppFamilyTrackingEvent(
        TAG_MENU_GARAGE_CLICKED, false
    )

    object MenuAppFamilyClicked : AppFamilyTrackingEvent(
        TAG_MENU_APPFAMILY_CLICKED, false
    )

    object MenuAccountLinkageClicked : AppFamilyTrackingEvent(
        TAG_MENU_ACCOUNTLINKAGE_CLICKED, false
    )

    object MenuTransactionsClicked : AppFamilyTrackingEvent(
        TAG_MENU_TRANSACTIONS_CLICKED, false
    )

    object MenuPaymentClicked : AppFamilyTrackingEvent(
        TAG_MENU_PAYMENT_CLICKED, false
    )

    object MenuLegalClicked : AppFamilyTrackingEvent(
        TAG_MENU_LEGAL_CLICKED, false
    )

    object MenuSupportClicked : AppFamilyTrackingEvent(
        TAG_MENU_SUPPORT_CLICKED, false
    )

    object MenuSettingsClicked : AppFamilyTrackingEvent(
        TAG_MENU_SETTINGS_CLICKED, false
    )

    /**
     * The name strings are private, so callers refer to the event objects rather than raw strings,
     * and each object reads exactly one constant.
     */
    private companion object {
        const val TAG_MENU_PROFILE_CLICKED = "sdk_menu_profile_clicked"
        const val TAG_MENU_GARAGE_CLICKED = "sdk_menu_garage_clicked"
        const val TAG_MENU_APPFAMILY_CLICKED = "sdk_menu_appfamily_clicked"
        const val TAG_MENU_ACCOUNTLINKAGE_CLICKED = "sdk_menu_accountlinkage_clicked"
        const val TAG_MENU_TRANSACTIONS_CLICKED = "sdk_menu_transactions_clicked"
        const val TAG_MENU_PAYMENT_CLICKED = "sdk_menu_payment_clicked"
        const val TAG_MENU_LEGAL_CLICKED = "sdk_menu_legal_clicked"
        const val TAG_MENU_SUPPORT_CLICKED = "sdk_menu_support_clicked"
        const val TAG_MENU_SETTINGS_CLICKED = "sdk_menu_settings_clicked"
    }
}
