/*
 * Dialog for in-app pushes that decides whether a push's deep link can be offered and resolves it
 * when chosen. couldHandleDeepLink maps the resolved link type to a leaf-page tag and accepts the
 * link only if that page is not already stacked in LeafPageNavigator. onPushDeepLink resolves a
 * non-empty link and then closes the dialog.
 */
package com.ixtatia.mycar.shared.push

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri

import com.ixtatia.mbappfamily.push.dialog.PushDialogActivity
import com.ixtatia.mbappfamily.push.model.PushData
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.shared.push.deeplink.DeepLinkResolver

class MercedesMePushDialogActivity : PushDialogActivity() {

    override fun onPushDeepLink(deepLink: String) {
        if (deepLink.isNotEmpty()) {
            DeepLinkResolver.resolveDeepLinkIfPossible(deepLink.toUri())
        }
        // Finish runs even for an empty link, so a push with no target still closes the dialog.
        finish()
    }

    /**
     * An unresolvable link gives a null type and falls to else, as does any type without a listed
     * tag; both are rejected. For example, a WINDOWS link is refused while "leafpage-windows" is
     * on the stack.
     */
    override fun couldHandleDeepLink(deepLink: String) = when (DeepLinkResolver.getResolveDeepLinkIfPossible(deepLink.toUri())?.type) {
        DeepLinkResolver.DeepLink.Type.DOORS -> canHandle("leafpage-vehiclelock")
        DeepLinkResolver.DeepLink.Type.WINDOWS -> canHandle("leafpage-windows")
        DeepLinkResolver.DeepLink.Type.SUNROOF -> canHandle("leafpage-sunroof")
        DeepLinkResolver.DeepLink.Type.VEHICLE_ACCESS -> canHandle("leafpage-vehicleaccess")
        DeepLinkResolver.DeepLink.Type.AUXHEATING -> canHandle("leafpage-auxheating")
        DeepLinkResolver.DeepLink.Type.ENGINE -> canHandle("leafpage-engine")
        DeepLinkResolver.DeepLink.Type.VEHICLE_SERVICE -> canHandle("leafpage-vehicleservice")
        DeepLinkResolver.DeepLink.Type.ALARM -> canHandle("leafpage-caralarm")
        DeepLinkResolver.DeepLink.Type.COLLISION -> canHandle("leafpage-collision")
        DeepLinkResolver.DeepLink.Type.VALET_PROTECT -> canHandle("leafpage-valetprotect")
        DeepLinkResolver.DeepLink.Type.SPEED_ALERT -> canHandle("leafpage-speed-alert")
        DeepLinkResolver.DeepLink.Type.CHARGING -> canHandle("leafpage-zev-vehiclebattery")
        DeepLinkResolver.DeepLink.Type.PRECONDITIONING -> canHandle("leafpage-zev-precond")
        DeepLinkResolver.DeepLink.Type.STOLEN_VEHICLE_HELP -> canHandle("leafpage-stolen-vehicle-help-case-builder")
        else -> false
    }

    // Only handled when the target leaf page is not already on the stack
    private fun canHandle(tag: String): Boolean {
        return LeafPageNavigator.leafPageStackList.firstOrNull { stackedTag -> stackedTag == tag } == null
    }

    companion object {
        private const val ARG_PUSH_DATA = "arg.push.dialog.data"
        /**
         * Attaches the push as an extra; callers starting it from a non-activity context must add
         * FLAG_ACTIVITY_NEW_TASK, as NotificationCreator does.
         */
        fun getStartIntent(context: Context, pushData: PushData): Intent {
            return Intent(context, MercedesMePushDialogActivity::class.java).apply {
                putExtra(ARG_PUSH_DATA, pushData)
            }
        }
    }
}
