/*
 * Lists the ambient-light effects, each carrying a lower-case run-together key through
 * KeyAwareEnum, for example CHARGING with charging and HAF_TAKE_OVER with haftakeover.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class AmbientLightEffectsType (override val key: String) : KeyAwareEnum {
    WELCOME ("welcome"),
    CLIMATE ("climate"),
    VOICE_INPUT ("voiceinput"),
    CHARGING ("charging"),
    GET_OF_WARNING ("getoffwarning"),
    BLIND_SPOT_ASSIST ("blindspotassist"),
    LAN_KEEPING_ASSIST ("lanekeepingassist"),
    BRAKE_ASSIST ("brakeassist"),
    HAF_TAKE_OVER ("haftakeover");

}
