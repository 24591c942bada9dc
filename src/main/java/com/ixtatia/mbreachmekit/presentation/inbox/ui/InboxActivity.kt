package com.ixtatia.mbreachmekit.presentation.inbox.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.presentation.notification.ui.NotificationsFragment
import com.ixtatia.mbuikit.widgets.toolbar.MBToolbar

/**
 * The inbox screen: the notifications under a toolbar that closes it, and a button to the legal
 * texts, which the app opens in [showLegalScreen].
 */
open class InboxActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox)
        findViewById<MBToolbar>(R.id.inbox_toolbar).apply {
            setToolbarTitle(getString(R.string.inbox__title))
            setHasCloseButton(true)
            setButtonListener(object : MBToolbar.OnButtonClickedListener {
                override fun onButtonClicked() = finish()
            })
        }
        findViewById<View>(R.id.inbox_legal).setOnClickListener { showLegalScreen() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.inbox_container, NotificationsFragment.newInstance())
                .commit()
        }
    }

    /**
     * Shows the legal texts of the inbox; the app's subclass opens its own screen.
     */
    open fun showLegalScreen() {
    }
}
