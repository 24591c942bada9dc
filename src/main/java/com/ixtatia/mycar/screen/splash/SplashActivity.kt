/*
 * Picks the screen that follows the splash flow when it calls startActivity, sending the user to
 * LoginActivity whenever the authentication service reports a logged-in user. The launching
 * intent's data, captured in onCreate, decides whether that data is forwarded and whether the task
 * is cleared.
 */
package com.ixtatia.mycar.screen.splash

import android.content.Intent
import android.os.Bundle
import com.ixtatia.mbappfamily.databinding.ActivitySplashBinding
import com.ixtatia.mbappfamily.splash.MBSplashActivity
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

class SplashActivity : MBSplashActivity() {

    /**
     * True only when the intent that started this activity carried a data URI.
     */
    private var hasData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        this.intent?.data?.also { hasData = true }
        super.onCreate(savedInstanceState)
    }

    override fun onBindingCreated(binding: ActivitySplashBinding) {
        viewModel.showOfflineWarningEvent.observeFilterNotNull(this) { offlineEvent ->
            if (offlineEvent == true) {
                window?.decorView?.setBackgroundResource(R.color.white)
            }
        }
        super.onBindingCreated(binding)
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(when {
            MBIngressKit.authenticationService().isLoggedIn -> Intent(
                this,
                LoginActivity::class.java
            ).apply { if (hasData) data = intent?.data }
            else -> intent
        }?.apply {
            // With launch data, the started activity clears and replaces the existing task instead
            // of stacking on top of the splash screen.
            if (hasData) addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }
}
