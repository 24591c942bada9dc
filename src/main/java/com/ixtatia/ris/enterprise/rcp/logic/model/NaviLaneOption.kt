/*
 * Navigation lane options whose keys repeat the constant names exactly, from OFF and AVOID to
 * occupant counts and ON_REQUEST.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class NaviLaneOption (override val key: String) : KeyAwareEnum {
    OFF ("OFF"),
    AVOID ("AVOID"),
    ONE_OCCUPANT ("ONE_OCCUPANT"),
    TWO_OCCUPANTS ("TWO_OCCUPANTS"),
    THREE_OR_MORE ("THREE_OR_MORE"),
    ON_REQUEST ("ON_REQUEST");

}
