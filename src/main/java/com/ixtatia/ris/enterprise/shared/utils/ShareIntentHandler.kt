/*
 * Opens the system share chooser for text, one image or several images. On API 24 and above, text
 * sharing hides this app's own share target from the chooser. Below that, it builds one explicit
 * intent per other app that handles text and hands them to the chooser as initial intents. Images
 * go out as JPEG content URIs from MBAppFamilyFileProvider. Every chooser gets
 * FLAG_ACTIVITY_NEW_TASK so it can start from any context.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import com.ixtatia.mbappfamily.utils.MBAppFamilyFileProvider
import com.ixtatia.mbloggerkit.MBLoggerKit
import java.io.File

object ShareIntentHandler {
    private const val INTENT_TYPE_TEXT = "text/plain"
    private const val INTENT_TYPE_IMAGE = "image/jpeg"

    fun shareAsText(context: Context, text: String) {
        // The chooser only honours EXTRA_EXCLUDE_COMPONENTS from API 24, hence the split.
        if (Build.VERSION.SDK_INT >= 24) {
            // share through the chooser, excluding this app
            val resolveInfo = context.packageManager.queryIntentActivities(createShareTextIntent(text), 0)
                .firstOrNull { it.activityInfo.packageName.equals(context.packageName, true) }
            // Only the first matching activity of this app is hidden; if none matches, the plain
            // chooser opens.
            resolveInfo?.let { resolve ->
                openChooserExclude(createShareTextIntent(text), context, resolve)
            } ?: openChooser(createShareTextIntent(text), context)
        } else {
            // share with explicit intents for every other app
            getTargetedShareIntents(context, text)?.takeIf { it.isNotEmpty() }?.let { intentList ->
                val shareIntent = intentList.removeAt(0)
                // The first targeted intent becomes the chooser's main intent and the rest become
                // initial intents, so each app is listed once. A null or empty list leads to the
                // error log instead.
                openChooser(shareIntent, context, intentList)
            } ?: MBLoggerKit.e("Couldn't get Targeted Share Intents")
        }
    }

    fun shareAsImage(context: Context, imagePath: String) {
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, getImageUri(context, imagePath))
            type = INTENT_TYPE_IMAGE
            openChooser(this, context)
        }
    }

    fun shareAsMultipleImages(context: Context, imagePaths: List<String>) {
        Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            // Paths map in order to content URIs, wrapped in an ArrayList because
            // putParcelableArrayListExtra takes one.
            putParcelableArrayListExtra(
                Intent.EXTRA_STREAM,
                ArrayList(imagePaths.map { getImageUri(context, it) })
            )
            type = INTENT_TYPE_IMAGE
            openChooser(this, context)
        }
    }

    /**
     * Returns null when nothing handles text; otherwise one explicit intent per handler except
     * this app, which can still be an empty list.
     */
    private fun getTargetedShareIntents(context: Context, text: String): ArrayList<Intent>? {
        val packageManager = context.packageManager
        val resolvedInfoList = packageManager.queryIntentActivities(createShareTextIntent(text),0)
        return if (resolvedInfoList.isNotEmpty()) {
            ArrayList(resolvedInfoList.filterNot { it.activityInfo.packageName.equals(context.packageName, true) }
                .map { createShareTextIntent(text, it.activityInfo) })
        } else {
            // if resolvedInfoList is empty return null
            null
        }
    }

    private fun getImageUri(context: Context, path: String): Uri =
        MBAppFamilyFileProvider.getUriForFile(context, File(path))

    /**
     * address is the shared text; with an ActivityInfo the intent is pinned to that package and
     * class, and without one it stays implicit.
     */
    private fun createShareTextIntent(address: String, activityInfo: ActivityInfo? = null): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, address)
            type = INTENT_TYPE_TEXT
            activityInfo?.apply {
                setPackage(packageName)
                setClassName(packageName, name)
            }
        }
    }

    /**
     * Returns null only when createChooser gives null, which makes shareAsText log the error.
     */
    private fun openChooser(
        shareIntent: Intent,
        context: Context,
        targetedShareIntents: ArrayList<Intent>? = null
    ): Unit? {
        return Intent.createChooser(shareIntent, null)?.let { chooser: Intent ->
            // if you are using it from a context other than activity;
            // such as: service, application context;
            // then using a chooser requires the FLAG_ACTIVITY_NEW_TASK flag
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            targetedShareIntents?.apply {
                val extraIntents = toTypedArray<Parcelable>()
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)
            }
            context.startActivity(chooser)
        }
    }

    private fun openChooserExclude(shareIntent: Intent, context: Context, exclude: ResolveInfo) {
        Intent.createChooser(shareIntent, null)?.also { chooser: Intent ->
            // if you are using it from a context other than activity;
            // such as: service, application context;
            // then using a chooser requires the FLAG_ACTIVITY_NEW_TASK flag
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The excluded component is built from the package and class name in the ResolveInfo,
            // so only that activity is hidden.
            chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, arrayOf(ComponentName(exclude.activityInfo.packageName, exclude.activityInfo.name)))
            context.startActivity(chooser)
        }
    }
}
