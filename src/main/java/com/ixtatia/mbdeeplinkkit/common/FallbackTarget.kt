package com.ixtatia.mbdeeplinkkit.common

/**
 * What opens when the app of a link or of a family app is not installed: nothing, its store page
 * or its marketing page.
 */
enum class FallbackTarget {
    NONE,
    STORE,
    MARKETING
}
