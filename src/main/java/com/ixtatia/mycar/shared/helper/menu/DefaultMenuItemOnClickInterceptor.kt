/*
 * Interceptor that never intercepts a menu item click, whatever the item, selection state or
 * activity.
 */
package com.ixtatia.mycar.shared.helper.menu

import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbuikit.menu.MBMenuItem

class DefaultMenuItemOnClickInterceptor : MenuItemOnClickInterceptor {

    override fun isIntercepted(
        item: MBMenuItem,
        alreadySelected: Boolean,
        activity: MBAppFamilyActivity
    ): Boolean = false
}
