/*
 * Holds the string keys that name ambient light color programs; each const val is inlined wherever
 * it is used, so the string value, not the constant name, is what callers compare or send.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

/**
 * Turns off only the IDE spell check, which would otherwise flag joined color names such as
 * "Colormix" and "Ultramarin_ntg7".
 */
@Suppress("SpellCheckingInspection")
object AmbientLightColorProgramKeys {
    const val COLOR_MIX = "Colormix"
    const val COLOR_FLASH = "ColorFlash"
    const val JUNGLE_GREEN = "JungleGreen"
    const val SUN_YELLOW = "SunYellow"
    const val DAWN_BLUE = "DawnBlue"
    const val PURPLE_SKY = "PurpleSky"
    const val ROYAL_PURPLE = "RoyalPurple"
    const val FIRE_RED = "FireRed"
    const val RED_MOON = "RedMoon"
    const val GLACIER_BLUE = "GlacierBlue"
    const val OCEAN_BLUE = "OceanBlue"
    /**
     * The NTG55 suffix appears only in these two constant names; their values "MultiColor" and
     * "SunsetYellow" carry no suffix.
     */
    const val MULTI_COLOR_NTG55 = "MultiColor"
    const val SUNSET_YELLOW_NTG55 = "SunsetYellow"
    const val VENICE_PINK = "VenicePink_ntg7"
    const val FRESH_CYAN = "FreshCyan_ntg7"
    const val ULTRAMARIN = "Ultramarin_ntg7"
    const val AMETHYST_GLOW = "AmethystGlow_ntg7"
    const val BURNING_BLUE = "BurningBlue_ntg7"
    const val CHROME_SHINE = "ChromeShine_ntg7"
    const val ROSE_GOLD_WHITE = "RoseGoldWhite_ntg7"
    /**
     * JUNGLE_GREEN_NTG7, OCEAN_BLUE_NTG7 and RED_MOON_NTG7 differ from JUNGLE_GREEN, OCEAN_BLUE
     * and RED_MOON only by the "_ntg7" suffix in the value, so the two sets stay distinct keys.
     */
    const val JUNGLE_GREEN_NTG7 = "JungleGreen_ntg7"
    const val RACING_YELLOW = "RacingYellow_ntg7"
    const val MIAMI_ROSE = "MiamiRose_ntg7"
    const val RACING_ORANGE = "RacingOrange_ntg7"
    const val OCEAN_BLUE_NTG7 = "OceanBlue_ntg7"
    const val MALIBU_SUNSET = "MalibuSunset_ntg7"
    const val RED_MOON_NTG7 = "RedMoon_ntg7"
}
