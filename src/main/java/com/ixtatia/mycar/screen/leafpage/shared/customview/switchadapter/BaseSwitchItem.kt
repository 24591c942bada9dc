package com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter

/**
 * One row of a [SwitchAdapter]: what it switches and whether it is on.
 */
data class BaseSwitchItem<T>(val type: T, var enabled: Boolean)
