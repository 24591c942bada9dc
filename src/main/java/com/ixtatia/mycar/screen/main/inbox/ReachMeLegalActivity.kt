/*
 * Shows the shared legal fragment inside the app-family activity frame.
 */
package com.ixtatia.mycar.screen.main.inbox

import androidx.fragment.app.Fragment
import com.ixtatia.mbappfamily.legal.LegalFragment
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity

class ReachMeLegalActivity : MBAppFamilyActivity() {

    override fun getContentFragment(): Fragment = LegalFragment.newInstance()

    /**
     * Logout results are ignored here, whether or not the logout succeeded.
     */
    override fun onLogout(success: Boolean) {
        // do nothing
    }

    /**
     * Back closes this screen directly with finish.
     */
    override fun onBackPressed() {
        this.finish()
    }
}
