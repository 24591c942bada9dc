package com.ixtatia.mbappfamily.tou.newversion

/** The host of the screen that shows agreements changed in a new version of the app. */
interface NewVersionAgreementsCallback {
    fun onNewVersionAgreementsShown()
    fun onNewVersionFinished()
    fun onLegalShown()
}
