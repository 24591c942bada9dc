/*
 * Shows a welcome screen that plays a video on a TextureView and then sends the user on to
 * onboarding or login. onCreate first asks the view model whether onboarding can be skipped, and
 * if so it goes straight to login. Otherwise it builds the player and observes the view model's
 * dismiss and skip events, each of which opens the next screen. The player follows the activity
 * lifecycle: it is resumed in onResume, paused in onPause and released in onDestroy.
 */
package com.ixtatia.mycar.screen.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.TextureView

import com.ixtatia.mbappfamily.login.LoginMediaPlayer
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ActivityWelcomeBinding
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.onboarding.OnBoardingActivity

import org.koin.android.viewmodel.ext.android.getViewModel

class WelcomeActivity : MBBaseViewModelActivity<ActivityWelcomeBinding, WelcomeViewModel>() {
    private var player: LoginMediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.isSkipOnBoarding()){
            openActivity(LoginActivity::class.java)
            // Returning here leaves player null, so the later lifecycle calls use safe calls and
            // do nothing.
            return
        }

        val textureView = findViewById<TextureView>(R.id.video_welcome)
        player = LoginMediaPlayer(this@WelcomeActivity, textureView)
        viewModel.onDismissClickedEvent.observe(this@WelcomeActivity, LiveEventObserver {
            openActivity(OnBoardingActivity::class.java)
        })
        viewModel.onSkipClickedEvent.observe(this@WelcomeActivity, LiveEventObserver {
            openActivity(LoginActivity::class.java)
        })
    }

    private fun openActivity(activity: Class<out Activity>) {
        startActivity(Intent(this@WelcomeActivity, activity))
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        // Finishing removes this screen, so pressing back on the next screen does not return here.
        finish()
    }

    override fun onResume() {
        super.onResume()
        player?.resume()
    }

    override fun onPause() {
        player?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        player?.releasePlayer()
        player = null
        super.onDestroy()
    }

    override fun createViewModel(): WelcomeViewModel = getViewModel()

    override fun getModelId(): Int = 17

    override fun getLayoutRes(): Int = R.layout.activity_welcome
}
