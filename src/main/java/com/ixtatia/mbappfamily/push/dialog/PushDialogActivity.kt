package com.ixtatia.mbappfamily.push.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.push.model.PushData

/**
 * Shows a push message while the app is open. When the message carries a deep link the app can
 * open, the dialog offers to open it; apps say what they can open and how.
 */
abstract class PushDialogActivity : AppCompatActivity() {

    protected val pushData: PushData?
        get() = intent.getParcelableExtra(ARG_PUSH_DATA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_dialog)
        val data = pushData
        findViewById<TextView>(R.id.tv_push_title).text = data?.title
        findViewById<TextView>(R.id.tv_push_body).text = data?.body
        val deepLink = data?.deepLinkReference
        findViewById<Button>(R.id.btn_push_open).apply {
            visibility = if (deepLink != null && couldHandleDeepLink(deepLink)) View.VISIBLE else View.GONE
            setOnClickListener { deepLink?.let { onPushDeepLink(it) } }
        }
        findViewById<Button>(R.id.btn_push_close).setOnClickListener { finish() }
    }

    /** Opens the deep link of the message. */
    abstract fun onPushDeepLink(deepLink: String)

    /** Whether the app can open the deep link now. */
    abstract fun couldHandleDeepLink(deepLink: String): Boolean

    companion object {
        const val ARG_PUSH_DATA = "arg.push.dialog.data"
    }
}
