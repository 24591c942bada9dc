/*
 * Base type for home info cards; every subclass must define its own equals and hashCode.
 */
package com.ixtatia.mycar.screen.home.shared.infocard

abstract class InfoCardItem {
    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int
}
