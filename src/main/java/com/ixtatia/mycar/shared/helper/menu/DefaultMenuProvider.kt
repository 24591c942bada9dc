/*
 * Menu configuration whose get() always returns LoginMenuProvider as the menu provider.
 */
package com.ixtatia.mycar.shared.helper.menu

import com.ixtatia.mbappfamily.menu.LoginMenuProvider
import com.ixtatia.mbuikit.menu.MenuProvider

object DefaultMenuProvider : MenuConfig {
    override fun get(): MenuProvider = LoginMenuProvider
}
