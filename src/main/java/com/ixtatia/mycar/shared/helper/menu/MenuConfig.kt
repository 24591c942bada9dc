/*
 * Contract for any source that supplies a MenuProvider through get().
 */
package com.ixtatia.mycar.shared.helper.menu

import com.ixtatia.mbuikit.menu.MenuProvider

interface MenuConfig {
    fun get(): MenuProvider
}
