/*
 * Asks the user for each missing Android runtime permission in a list, one at a time, and reports
 * the combined outcome to a single callback. requestAll starts a run. request then walks
 * requestedPermissions by index and either settles each entry on the spot or hands it to
 * PermissionPromptService, whose positive action opens the system dialog. The hosting fragment
 * must forward its onRequestPermissionsResult here, which records the answer and resumes the walk.
 * Once the index passes the end, allPermissionsRequested fires the callback.
 */
package com.ixtatia.ris.enterprise.shared.utils.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import org.koin.core.KoinComponent
import java.lang.ref.WeakReference

class PermissionRequestHelper(
    fragment: Fragment,
    private val requestedSystemPermissions: Array<String>,
    private val permissionPromptService: PermissionPromptService
) :
    KoinComponent {

    companion object {
        /**
         * Return codes of getPermissionStatus only, kept separate from PackageManager's constants.
         */
        private const val GRANTED = 0
        private const val DENIED = 1
        private const val BLOCKED_OR_NEVER_ASKED = 2
    }

    /**
     * Indexes requestedPermissions, not requestedSystemPermissions. It is reset when a new run
     * starts in requestAll.
     */
    private var lastPermissionIndex = 0

    /**
     * Resolved from Koin's root scope on first use, which happens during init while the requested
     * permissions are mapped.
     */
    private val appPreferences: AppPreferences by lazy {
        getKoin().rootScope.get<AppPreferences>()
    }

    /**
     * Built with mapNotNull, so names that mapFromSystemPermission cannot map are dropped and this
     * array may be shorter than requestedSystemPermissions.
     */
    private var requestedPermissions: Array<AppPermissionState>? = null
    /**
     * Held weakly so the helper does not keep the fragment alive; every use of it tolerates a
     * cleared reference.
     */
    private val fragment: WeakReference<Fragment>
    /**
     * True from the start of a prompted walk until allPermissionsRequested, so a second requestAll
     * in that time does not restart the walk.
     */
    private var permissionRequestRunning = false

    /**
     * No-op until requestAll stores a callback; it is replaced on every call, even mid-walk, so
     * the latest caller gets the result.
     */
    private var allRequestedCb: (granted: Boolean, permissionsAndState: Array<AppPermissionState>?) -> Unit =
        { _, _ -> }

    init {
        requestedPermissions =
            requestedSystemPermissions.mapNotNull {
                AppPermissionState.mapFromSystemPermission(
                    it, appPreferences
                )
            }.toTypedArray()

        this.fragment = WeakReference(fragment)
    }

    /**
     * Handles the entry at lastPermissionIndex and recurses until it either waits on a prompt or
     * runs past the end. Example with three entries: index 0 already held becomes GRANTED, index 1
     * with its prompt off becomes DENIED, and index 2 shows the prompt, pausing until a result or
     * the negative action resumes the walk.
     */
    private fun request() {
        requestedPermissions?.getOrNull(lastPermissionIndex)
            ?.let { appPermission ->
                if (hasPermission(appPermission.permission.systemPermission)) {
                    appPermission.state = PermissionState.GRANTED
                    lastPermissionIndex++
                    request()
                } else {
                    if (appPermission.shouldShowPrompt) {
                        fragment.get()?.let {
                            if (it.context == null) MBLoggerKit.e("Fragment $it not attached to Activity")
                            else {
                                // The trailing lambda is the prompt's negative action: declining
                                // marks the entry DENIED, turns its prompt off for later runs and
                                // moves on. stdBehavior stays at its default of true, so the
                                // positive action here always opens the system dialog.
                                showPrompt(it, appPermission.permission) {
                                    appPermission.state = PermissionState.DENIED
                                    hidePermissionPromptForFuture(appPermission.permission)

                                    lastPermissionIndex++
                                    request()
                                }
                            }
                        }
                    } else {
                        appPermission.state = PermissionState.DENIED

                        // just request the next permission w/o displaying the prompt
                        lastPermissionIndex++
                        request()
                    }
                }
            } ?: run {
            allPermissionsRequested()
        }
    }

    fun showPrompt(
        fragment: Fragment,
        permission: AppPermission,
        jumpToSettingsIfNeverAskAgain: Boolean = false,
        stdBehavior: Boolean = true,
        negativeAction: (() -> Unit)? = null
    ) {
        permissionPromptService.show(
            fragment.childFragmentManager,
            permission,
            {
                // With stdBehavior off, the system dialog opens only if getPermissionStatus
                // reports something other than BLOCKED_OR_NEVER_ASKED; otherwise the settings
                // screen opens when jumpToSettingsIfNeverAskAgain is set, and nothing happens when
                // it is not.
                when {
                    // if standard behavior is requested -> request the system permission as default
                    stdBehavior -> {
                        fragment.requestPermissions(
                            arrayOf(permission.systemPermission),
                            permission.requestCode
                        )
                    }
                    getPermissionStatus(
                        fragment,
                        permission.systemPermission
                    ) == BLOCKED_OR_NEVER_ASKED -> {
                        // If the permission is denied and the prompt shouldn't be displayed
                        // again then jump directly to the apps settings if set in method call
                        if (jumpToSettingsIfNeverAskAgain) openAppDetailsActivity()
                    }
                    else -> {
                        // Otherwise show the system permission prompt
                        fragment.requestPermissions(
                            arrayOf(permission.systemPermission),
                            permission.requestCode
                        )
                    }
                }
            }, negativeAction
        )
    }

    private fun getPermissionStatus(
        fragment: Fragment,
        androidPermissionName: String
    ): Int {
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                androidPermissionName
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // A missing permission with no rationale to show means the user either chose never ask
            // again or has not been asked yet; the two cases are not told apart.
            if (!fragment.shouldShowRequestPermissionRationale(androidPermissionName)) {
                return BLOCKED_OR_NEVER_ASKED
            }
            return DENIED
        }
        return GRANTED
    }

    fun requestAll(callback: (granted: Boolean, permissionsAndStates: Array<AppPermissionState>?) -> Unit) {
        allRequestedCb = callback
        MBLoggerKit.d("Check ${requestedPermissions?.size} permissions and request from user if necessary")

        // Checked against the raw system names, including any dropped during mapping; a cleared or
        // detached fragment makes hasPermission false, so this shortcut is then skipped.
        if (hasAllPermissions(requestedSystemPermissions)) {
            requestedPermissions?.forEach { it.state = PermissionState.GRANTED }
            MBLoggerKit.d("All permissions already granted.")
            allRequestedCb(true, requestedPermissions)
        } else if (!permissionRequestRunning) {
            permissionRequestRunning = true
            lastPermissionIndex = 0
            // States left by an earlier run or set at construction would count as done before this
            // run has walked them.
            requestedPermissions?.forEach { it.state = PermissionState.INITIAL }
            request()
        }
    }

    private fun allPermissionsRequested() {
        MBLoggerKit.d("All requested permissions have been granted/denied, call callback")
        permissionRequestRunning = false
        // The run counts as granted only when every mapped entry is GRANTED; a null array yields
        // false.
        allRequestedCb(
            requestedPermissions?.all { appPermission -> appPermission.state == PermissionState.GRANTED } == true,
            requestedPermissions
        )
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results are matched by request code to the first entry with that code, and unmatched
        // codes are ignored; the first returned name must also equal that entry's system
        // permission.
        requestedPermissions?.firstOrNull { p -> p.permission.requestCode == requestCode }
            ?.let { appPermission ->
                if (permissions.isNotEmpty() && permissions[0] == appPermission.permission.systemPermission) {
                    val denied = hasUserDeniedPermission(grantResults)
                    handlePermissionRequestResult(denied, appPermission)

                    // The walk ends once every entry reports done; otherwise it moves one index
                    // past where it paused.
                    requestedPermissions?.all { p -> p.isDone() }?.apply {
                        if (this) allPermissionsRequested()
                        else {
                            lastPermissionIndex++
                            request()
                        }
                    }
                } else {
                    MBLoggerKit.e("Permission requested different from actual permission ${appPermission.permission.systemPermission}")
                }
            }
    }

    private fun handlePermissionRequestResult(
        denied: Boolean,
        appPermission: AppPermissionState
    ) {
        if (denied) {
            appPermission.state = PermissionState.DENIED
            MBLoggerKit.d("Permission '${appPermission.permission.systemPermission}' denied")

            // If the user checked never ask again the prompt must not be shown again
            if (hasUserCheckedNeverAskAgain(appPermission.permission.systemPermission)) {
                MBLoggerKit.d("User denied prompt to show up again for '${appPermission.permission.systemPermission}'")
                hidePermissionPromptForFuture(appPermission.permission)
            }
        } else {
            MBLoggerKit.i("Permission '${appPermission.permission.systemPermission}' granted")
            appPermission.state = PermissionState.GRANTED
        }
    }

    private fun hidePermissionPromptForFuture(permission: AppPermission) {
        AppPermissionState.setShouldShowSystemPermissionPrompt(
            false, appPreferences, permission
        )
    }

    private fun getContext(): Context? = fragment.get()?.context
    private fun hasPermission(permission: String) =
        getContext()?.let { context ->
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        } ?: false

    private fun hasAllPermissions(permissions: Array<String>): Boolean {
        permissions.forEach { if (!hasPermission(it)) return false }
        return true
    }

    private fun hasUserCheckedNeverAskAgain(permission: String) =
        fragment.get()?.let { !it.shouldShowRequestPermissionRationale(permission) } ?: false

    fun openAppDetailsActivity() = getContext()?.let { openAppDetailsActivity(it) }

    /**
     * Any result other than PERMISSION_GRANTED marks the request as denied.
     */
    private fun hasUserDeniedPermission(grantResults: IntArray): Boolean {
        var denied = false
        grantResults.forEach {
            if (it != PackageManager.PERMISSION_GRANTED) denied = true
        }
        return denied
    }
}
