/*
 * Supplies the category value stored in each FavoriteItem, with an explicit key string passed in
 * through each constant's constructor.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * Keys are the upper-case constant names.
 */
enum class FavoritesCategoryType (override val key: String) : KeyAwareEnum {
    CAR ("CAR"),
    SETTINGS ("SETTINGS"),
    NAVIGATION ("NAVIGATION"),
    ENTERTAINMENT ("ENTERTAINMENT"),
    PHONE ("PHONE"),
    CONNECT ("CONNECT");

}
