/*
 * Hosts the support screen by supplying SupportHolderFragment.newInstance() as its content;
 * pressing back just finishes the activity rather than using default back handling.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview

import androidx.fragment.app.Fragment
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbappfamily.support.fragments.SupportHolderFragment

class SdkSupportPageActivity : MBAppFamilyActivity() {

    override fun getContentFragment(): Fragment {
        return SupportHolderFragment.newInstance()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onLogout(success: Boolean) {

    }
}
