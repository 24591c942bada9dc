/*
 * Display styles, each keyed by its capitalized style name through KeyAwareEnum, with SUPER_SPORT
 * keyed SuperSport.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class DisplayStyleSettingType (override val key: String) : KeyAwareEnum {
    CLASSIC("Classic"),
    PROGRESSIVE("Progressive"),
    RESPONSIBLE ("Responsible"),
    SPORT("Sport"),
    SUPER_SPORT("SuperSport");

}
