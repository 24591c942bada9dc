package com.ixtatia.mbappfamily.ixrerex.identitycheckhint

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.preferences.ixrerex.IdentityVerificationSettings

/**
 * Explains why some services need the user's identity checked. The identity check itself (the
 * document scanner) is not part of this build: confirming the hint records the check as started
 * and returns RESULT_OK, cancelling returns RESULT_CANCELED.
 */
class IdentityCheckHintActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identity_check_hint)
        findViewById<TextView>(R.id.tv_identity_check_hint).setText(R.string.identity_check_hint_text)
        findViewById<Button>(R.id.btn_identity_check_start).setOnClickListener {
            IdentityVerificationSettings(this).pendingApproval.set(true)
            setResult(Activity.RESULT_OK)
            finish()
        }
        findViewById<Button>(R.id.btn_identity_check_later).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        fun getIdentityCheckIntent(context: Context): Intent = Intent(context, IdentityCheckHintActivity::class.java)
    }
}
