/*
 * Contract that decides from the item, its prior selection and the activity whether a click is
 * intercepted.
 */
package com.ixtatia.mycar.shared.helper.menu

import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbuikit.menu.MBMenuItem

interface MenuItemOnClickInterceptor {
    fun isIntercepted(
        item: MBMenuItem,
        alreadySelected: Boolean,
        activity: MBAppFamilyActivity
    ): Boolean
}
