package com.ixtatia.mbappfamily.menu

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbuikit.menu.MBMenuItem
import com.ixtatia.mbuikit.menu.MenuProvider

/** An assignment started from a link: the vehicle, the link and the user's country. */
data class UrlAssignmentEvent(
    val finOrVin: String,
    val url: String,
    val isInitialAssignment: Boolean,
    val countryCode: String
)

/** The start fragment an app shows in the [MBAppFamilyActivity]; it brings its own toolbar. */
interface MBAppFamilyHomeFragment {
    fun getToolbar(): Toolbar
}

/** An icon an app adds to the toolbar of the [MBAppFamilyActivity]. */
interface MBAppFamilyToolbarIcon {
    fun getDrawable(): Drawable
    fun getContentDescription(): String
    fun onClick()
}

/** Adds icons to and removes icons from the toolbar of the [MBAppFamilyActivity]. */
interface ToolbarOptionHandler {
    fun addToolbarIcon(icon: MBAppFamilyToolbarIcon, tag: String)
    fun removeToolbarIcon(icon: MBAppFamilyToolbarIcon)
}

/**
 * The drawer items of the app family: the screens of the part and the logout; the transactions
 * only while the menu shows them ([showTransactions]).
 */
object LoginMenuProvider : MenuProvider() {

    @JvmField val HOME = MBMenuItem(R.string.menu_home)
    @JvmField val VEHICLES = MBMenuItem(R.string.menu_vehicles)
    @JvmField val SERVICES = MBMenuItem(R.string.menu_services)
    @JvmField val TRANSACTIONS = MBMenuItem(R.string.menu_transactions)
    @JvmField val ACCOUNTS = MBMenuItem(R.string.menu_accounts)
    @JvmField val FAMILY_APPS = MBMenuItem(R.string.menu_family_apps)
    @JvmField val SETTINGS = MBMenuItem(R.string.menu_settings)
    @JvmField val SUPPORT = MBMenuItem(R.string.menu_support)
    @JvmField val LEGAL = MBMenuItem(R.string.menu_legal)
    @JvmField val LOGOUT = MBMenuItem(R.string.menu_logout)

    private var transactionsShown = false

    override val menuItems: List<MBMenuItem>
        get() = listOfNotNull(HOME, VEHICLES, SERVICES, TRANSACTIONS.takeIf { transactionsShown }, ACCOUNTS, FAMILY_APPS, SETTINGS, SUPPORT, LEGAL, LOGOUT)

    /** Shows or hides the transactions, as the feature toggles say. */
    fun showTransactions(shown: Boolean) {
        if (shown == transactionsShown) return
        transactionsShown = shown
        notifyMenuItemsChanged()
    }
}
