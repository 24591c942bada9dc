/*
 * A callback that reports whether a profile ended up connected or not.
 */
package com.ixtatia.mycar.screen.leafpage.paw

interface PawActionListener {
    fun onProfileNotConnected()
    fun onProfileConnected()
}
