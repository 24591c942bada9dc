package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * Keys are the upper-case constant names, except ENTERTAINMENT's, which has a leading space.
 */
enum class FavoritesCategoryType (override val key: String) : KeyAwareEnum {
    CAR ("CAR"),
    SETTINGS ("SETTINGS"),
    NAVIGATION ("NAVIGATION"),
    ENTERTAINMENT (" ENTERTAINMENT"), // the leading space is part of the key
    PHONE ("PHONE"),
    CONNECT ("CONNECT");

}
