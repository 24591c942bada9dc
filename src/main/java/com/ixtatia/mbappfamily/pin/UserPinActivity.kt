package com.ixtatia.mbappfamily.pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityUserPinBinding
import com.ixtatia.mbuikit.components.activities.MBToolbarActivity
import com.ixtatia.mbuikit.utils.extensions.replaceFragment

/**
 * A single Activity that is used to display the [UserPinFragment].
 *
 * In addition to that, this Activity will export an extended API that is dealing with specific UI
 * events related to the [UserPinFragment].
 *
 * You need to specify an [PinCategory] in order to decide on the PIN specifics.
 * Also, you need to decide whether this Activity should show up with or without a close button.
 *
 */
class UserPinActivity :
    MBToolbarActivity<ActivityUserPinBinding, UserPinActivityViewModel>(), UserPinCallback {

    companion object {
        private const val ARG_PIN_CATEGORY = "arg.pin.category"
        private const val ARG_CLOSEABLE = "arg.pin.closeable"

        /**
         * Returns the start [Intent] for this [Activity]
         *
         * @param context is used to create the [Intent]
         * @param pinCategory is the [PinCategory] to use
         * @param isCloseable is used to determine whether the CLOSE or BACK button should show in
         * the ActionBar
         * @param singleTop should be set to true to prevent multiple instances of the [Activity]
         * to be instantiated.
         */
        fun getStartIntent(
            context: Context,
            pinCategory: PinCategory,
            isCloseable: Boolean? = false,
            singleTop: Boolean = false
        ): Intent {
            return Intent(context, UserPinActivity::class.java).apply {
                putExtra(ARG_PIN_CATEGORY, pinCategory)
                // isCloseable is a nullable Boolean, so it is stored through the Serializable
                // overload of putExtra. That is why it is read back with getSerializableExtra, and
                // a null value leaves the BACK button in place.
                putExtra(ARG_CLOSEABLE, isCloseable)
                if (singleTop) {
                    // CLEAR_TOP finishes any activities above an existing instance in the task
                    // instead of stacking another instance on top.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
        }
    }

    override fun getInitialStartButtonType(): ButtonType {
        // This starting button type is replaced with CLOSE in onContentBindingCreated when the
        // closeable extra is true.
        return ButtonType.BACK
    }

    override fun getToolbarTitle(): String {
        // The toolbar title will be determined by the fragment in order to allow a dynamic title.
        return ""
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_user_pin

    override fun getContentModelId(): Int = BR.model

    override fun createViewModel(): UserPinActivityViewModel {
        // The ViewModel is scoped to this activity, so it survives configuration changes.
        return ViewModelProvider(this).get(UserPinActivityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, the fragment manager restores UserPinFragment itself. Replacing it
        // again would discard the restored fragment and its state.
        if (savedInstanceState == null) {
            // In this case we do have a fresh started activity
            intent.getSerializableExtra(ARG_PIN_CATEGORY).let { category ->
                // The category is mandatory, because it is the only way to determine the pin specific
                // details. If SERIALIZABLE is not available, we need to crash the Activity to notify
                // any developer about this issue.
                val pinCategory = category as? PinCategory
                    ?: throw IllegalArgumentException("You need to provide a PinCategory!")
                replaceFragment(
                    R.id.content_container,
                    UserPinFragment.newInstance(pinCategory)
                )
            }
        }
    }

    override fun onContentBindingCreated(binding: ActivityUserPinBinding) {
        super.onContentBindingCreated(binding)
        // Only an explicit true switches to CLOSE. A missing, null or false extra keeps the BACK
        // type from getInitialStartButtonType.
        if (intent?.getSerializableExtra(ARG_CLOSEABLE) as? Boolean == true) {
            adjustButtonType(ButtonType.CLOSE)
        }
    }

    override fun onSetUserPinTitle(title: String) {
        // As soon as we get informed about an update, which is simply happening as soon as the
        // fragment is refreshing its texts, we need to adjust the toolbar title.
        adjustToolbarTitle(title)
    }

    override fun onPinSet() {
        onUserPinChanged()
    }

    override fun onPinChanged() {
        onUserPinChanged()
    }

    override fun onUserPinCancelled() {
        // There is no need for an special handling in this case, because we simply
        // can finish this Activity as soon as the fragment got cancelled.
        // This is happening as soon as the user taps on some kind of close or cancel
        // button in the ActionBar or via hardware back button (if the
        // MBToolbarActivity.ButtonType.BACK is used).
        finish()
    }

    /**
     * This is just a small helper method, which is needed only in some specific cases where
     * the connected [UserPinFragment] is either changing or setting the current pin.
     *
     * We want to finish this activity immediately once the pin got changed or set.
     */
    private fun onUserPinChanged() {
        // Only setting or changing the PIN reports RESULT_OK. Cancelling finishes without
        // setResult, so the caller receives the default RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
