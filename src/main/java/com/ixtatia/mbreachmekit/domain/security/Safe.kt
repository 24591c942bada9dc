package com.ixtatia.mbreachmekit.domain.security

/**
 * Secure storage of the kit, held by its config.
 */
interface Safe
