package com.ixtatia.mbappfamily.biometric.pincache

/** Keeps the PIN that biometrics unlock. */
interface PinCache {
    fun storePin(pin: String)
    fun loadPin(): String?
    fun clear()
}
