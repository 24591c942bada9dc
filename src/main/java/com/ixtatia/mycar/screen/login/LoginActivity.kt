/*
 * Login screen that, after the base class reports authentication, fetches the user, stores the
 * email and speed/distance unit preference, and opens MainActivity. onCreate makes the window
 * background transparent, passes the launching intent's data, which may be null, to
 * DeepLinkResolver, and starts AppCenterUtils with the application. On a change of CIAM id, the
 * stored id is replaced, search history is cleared and switch settings are reset.
 */
package com.ixtatia.mycar.screen.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbappfamily.logic.UserTaskResult
import com.ixtatia.mbappfamily.login.MBLoginActivity
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.shared.AppCenterUtils
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.push.deeplink.DeepLinkResolver
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import org.koin.android.ext.android.inject

class LoginActivity : MBLoginActivity() {

    private val mHelper: MHelper by inject()
    private val appPreferences: AppPreferences by inject()
    private val settingsPreferences: SettingsPreferences by inject()
    private val searchHistoryRepository: SearchHistoryRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        DeepLinkResolver.resolveDeepLinkIfPossible(intent.data)
        AppCenterUtils.start(application)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs on each resume, so the map layer is invalidated every time charge history is
        // available.
        if (mHelper.isChargeHistoryAvailable()) {
            mHelper.invalidateMapLayer(this)
        }
    }

    public override fun onUserAuthenticated() {
        UserTask().fetchUser()
            .onComplete { user ->
                appPreferences.setUserInfo(user.user.email)
                appPreferences.setUnitSelectedPreference(user.user.unitPreferences.speedDistance)
                handleSettingsByCiam(user)
            }.onFailure { e ->
                MBLoggerKit.e("User login failed Exception: $e")
            }

        // Navigation sits outside both callbacks, so MainActivity opens and this screen finishes
        // on success and on failure alike.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    // Resets user-bound local data when a different CIAM account logs in
    private fun handleSettingsByCiam(user: UserTaskResult) {
        // A matching id means the same account logged in again, so history and switch states are
        // kept.
        if (appPreferences.getUserCiamPreference() == user.user.ciamId) {
            return
        }
        appPreferences.setUserCiam(user.user.ciamId)
        searchHistoryRepository.clear()
        settingsPreferences.setDefaultSwitchState()
    }

}
