package com.ixtatia.mbappfamily.pin

/** The host of the PIN screen. */
interface UserPinCallback {
    fun onSetUserPinTitle(title: String)
    fun onPinSet()
    fun onPinChanged()
    fun onUserPinCancelled()
}
