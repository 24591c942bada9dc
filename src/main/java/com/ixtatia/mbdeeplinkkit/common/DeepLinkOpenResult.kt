package com.ixtatia.mbdeeplinkkit.common

/**
 * How an open request ended: the link or app opened, its fallback opened, or nothing could open.
 */
enum class DeepLinkOpenResult {
    OPENED,
    FALLBACK_OPENED,
    NOT_OPENED
}
