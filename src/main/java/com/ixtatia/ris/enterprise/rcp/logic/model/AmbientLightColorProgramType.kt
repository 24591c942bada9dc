/*
 * Names the ambient-light color programs, each with a mixed-case key string supplied through
 * KeyAwareEnum.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class AmbientLightColorProgramType (override val key: String) : KeyAwareEnum {
    OCEAN_BLUE ("OceanBlue"),
    /**
     * Several programs exist twice, plain and with an _ntg7 key suffix, as separate constants with
     * distinct keys.
     */
    OCEAN_BLUE_NTG7 ("OceanBlue_ntg7"),
    PURPLE_SKY ("PurpleSky"),
    ROYAL_PURPLE ("RoyalPurple"),
    RED_MOON ("RedMoon"),
    RED_MOON_NTG7 ("RedMoon_ntg7"),
    FIRE_RED ("FireRed"),
    DAWN_BLUE ("DawnBlue"),
    SUN_YELLOW ("SunYellow"),
    SUNSET_YELLOW ("SunsetYellow"),
    JUNGLE_GREEN ("JungleGreen"),
    JUNGLE_GREEN_NTG_7 ("JungleGreen_ntg7"),
    GLACIER_BLUE ("GlacierBlue"),
    COLOR_FLASH ("ColorFlash"),
    /**
     * Key capitalization differs from the name here: Colormix, not ColorMix.
     */
    COLOR_MIX ("Colormix"),
    MULTI_COLOR ("MultiColor"),
    /**
     * From here on constants carry the _ntg7 key suffix without NTG7 in their names.
     */
    MIAMI_ROSE ("MiamiRose_ntg7"),
    MALIBU_SUNSET ("MalibuSunset_ntg7"),
    BURNING_BLUE ("BurningBlue_ntg7"),
    VENICE_PINK ("VenicePink_ntg7"),
    CHROME_SHINE ("ChromeShine_ntg7"),
    ULTRAMARIN ("Ultramarin_ntg7"),
    FRESH_CYAN ("FreshCyan_ntg7"),
    RACING_YELLOW ("RacingYellow_ntg7"),
    RACING_ORANGE ("RacingOrange_ntg7"),
    AMETHYST_GLOW ("AmethystGlow_ntg7"),
    ROSE_GOLD_WHITE ("RoseGoldWhite_ntg7");

}
