/*
 * Pairs each of four runtime permissions with the title and description string resources for its
 * custom prompt, a request code and the Android manifest permission string. The companion maps a
 * system permission string back to its entry. The request codes and string resources are what a
 * caller needs to show the prompt and then match the system's result to the right entry.
 */
package com.ixtatia.ris.enterprise.shared.utils.permissions

import android.Manifest
import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.shared.R

/**
 * The four request codes are all distinct, so a permission result's request code identifies
 * exactly one entry.
 */
const val REQUEST_CODE_LOCATION = 110
const val REQUEST_CODE_CAMERA = 101
const val REQUEST_CODE_READ_CALENDAR = 102
const val REQUEST_CODE_WRITE_STORAGE = 104

/**
 * Enum class which is used to manage [AppPermissionState]s in order to handle internal logic
 * of custom permission prompts and to translate between BC types and system types.
 */
enum class AppPermission(
    @StringRes val headlineRes: Int,
    @StringRes val descriptionRes: Int,
    val requestCode: Int,
    val systemPermission: String
) {

    LOCATION(
        R.string.mystar_android_permission_prompt_location_title,
        R.string.mystar_android_permission_prompt_location_description,
        REQUEST_CODE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    ),

    CAMERA(
        R.string.mystar_android_permission_prompt_camera_title,
        R.string.mystar_android_permission_prompt_camera_description,
        REQUEST_CODE_CAMERA,
        Manifest.permission.CAMERA
    ),

    READ_CALENDAR(
        R.string.mystar_android_permission_prompt_calendar_title,
        R.string.mystar_android_permission_prompt_calendar_description,
        REQUEST_CODE_READ_CALENDAR,
        Manifest.permission.READ_CALENDAR
    ),

    WRITE_STORAGE(
        R.string.mystar_android_permission_prompt_storage_title,
        R.string.mystar_android_permission_prompt_storage_description,
        REQUEST_CODE_WRITE_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    );

    companion object {

        /**
         * Scans the entries in declaration order and stops at the first match. No two entries
         * share a system permission, so at most one can match. For example,
         * Manifest.permission.CAMERA returns CAMERA, and any string not listed returns null.
         */
        fun fromSystemPermission(systemPermission: String): AppPermission? {
            var result: AppPermission? = null
            for (permission in values()) {
                if (permission.systemPermission == systemPermission) {
                    result = permission
                    break
                }
            }
            return result
        }
    }
}
