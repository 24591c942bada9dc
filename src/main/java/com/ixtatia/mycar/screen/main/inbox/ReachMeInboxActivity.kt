/*
 * Extends the shared inbox screen so its legal link opens this app's legal screen. A static helper
 * starts it with a deep link.
 */
package com.ixtatia.mycar.screen.main.inbox

import android.content.Context
import android.content.Intent
import com.ixtatia.mbreachmekit.presentation.inbox.ui.InboxActivity

class ReachMeInboxActivity : InboxActivity() {

    override fun showLegalScreen() {
        startActivity(Intent(this, ReachMeLegalActivity::class.java))
    }

    companion object {
        private const val INBOX_DEEP_LINK_URI = "inbox_deep_link_uri"
        /**
         * A null deepLink still starts the inbox, with a null value stored under the extra key.
         */
        fun openFromDeepLink(context: Context, deepLink: String?) {
            val intent = Intent(context, ReachMeInboxActivity::class.java)
            intent.putExtra(INBOX_DEEP_LINK_URI, deepLink)
            context.startActivity(intent)
        }
    }
}
