/*
 * Wraps an AppPermission with a mutable prompt flag and a PermissionState, and its companion
 * builds that state from a system permission string. mapFromSystemPermission reads the stored
 * per-permission flag from AppPreferences through the private lookup.
 * setShouldShowSystemPermissionPrompt is the matching writer, so storing false makes the next
 * mapping of that permission start as DENIED.
 */
package com.ixtatia.ris.enterprise.shared.utils.permissions

import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

/**
 * Data class which is used to manage [PermissionState]s in order to handle internal logic
 * of custom permission prompts and to translate between BC types and system types.
 */
data class AppPermissionState(
    val permission: AppPermission,
    var shouldShowPrompt: Boolean = false,
    var state: PermissionState = PermissionState.INITIAL
) {

    /**
     * Only GRANTED or DENIED finish the flow. INITIAL, or any other state, still counts as
     * pending.
     */
    fun isDone(): Boolean {
        return state == PermissionState.GRANTED || state == PermissionState.DENIED
    }

    fun isGranted(): Boolean {
        return state == PermissionState.GRANTED
    }

    companion object {

        fun mapFromSystemPermission(
            systemPermission: String,
            appPrefs: AppPreferences
        ): AppPermissionState? {
            // An unknown system string gives a null AppPermission, so the let block is skipped and
            // the method returns null.
            val appPermission = AppPermission.fromSystemPermission(systemPermission)
            var appPermissionState: AppPermissionState? = null
            appPermission?.let {
                val shouldShow = shouldShowSystemPermissionPrompt(appPrefs, it)
                // A stored flag of false skips the prompt and starts the permission as DENIED, so
                // isDone() is true at once. For example, a CAMERA flag of false yields
                // AppPermissionState(CAMERA, false, DENIED), while true yields (CAMERA, true,
                // INITIAL).
                val state = if (!shouldShow) {
                    PermissionState.DENIED
                } else {
                    PermissionState.INITIAL
                }

                appPermissionState = AppPermissionState(it, shouldShow, state)
            }

            return appPermissionState
        }

        fun setShouldShowSystemPermissionPrompt(status: Boolean, appPrefs: AppPreferences, appPermission: AppPermission) {
            // The when covers every enum entry with no else branch. Adding an AppPermission entry
            // therefore needs a new branch here and in shouldShowSystemPermissionPrompt, or the
            // code will not compile.
            return when (appPermission) {
                AppPermission.LOCATION -> appPrefs.setShouldShowSystemLocationPermissionPrompt(status)
                AppPermission.CAMERA -> appPrefs.setShouldShowSystemCameraPermissionPrompt(status)
                AppPermission.READ_CALENDAR -> appPrefs.setShouldShowSystemCalendarReadPermissionPrompt(status)
                AppPermission.WRITE_STORAGE -> appPrefs.setShouldShowSystemWriteStoragePermissionPrompt(status)
            }
        }

        private fun shouldShowSystemPermissionPrompt(
            appPrefs: AppPreferences,
            appPermission: AppPermission
        ): Boolean {
            return when (appPermission) {
                AppPermission.LOCATION -> appPrefs.shouldShowSystemLocationPermissionPrompt()
                AppPermission.CAMERA -> appPrefs.shouldShowSystemCameraPermissionPrompt()
                AppPermission.READ_CALENDAR -> appPrefs.shouldShowSystemCalendarReadPermissionPrompt()
                AppPermission.WRITE_STORAGE -> appPrefs.shouldShowSystemWriteStoragePermissionPrompt()
            }
        }
    }
}
