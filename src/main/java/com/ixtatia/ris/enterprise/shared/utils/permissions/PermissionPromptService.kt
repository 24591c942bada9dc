package com.ixtatia.ris.enterprise.shared.utils.permissions

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.shared.R

/**
 * Service class for showing a custom runtime permission prompt dialog to the user.
 *
 * For showing a prompt you need to provide a [FragmentManager], an [AppPermission]
 * and two action handlers for accepting or declining the prompt. [negativeAction] is optional.
 */
class PermissionPromptService(val context: Context) {

    /**
     * Texts are resolved with this service's context. Without negativeAction, the decline button
     * runs no handler.
     */
    fun show(
        fragmentManager: FragmentManager,
        permission: AppPermission,
        positiveAction: () -> Unit,
        negativeAction: (() -> Unit)? = null
    ) {
        // The dialog is shown without a tag, so findFragmentByTag cannot find it later.
        MBDialogFragment.Builder()
            .withTitle(context.getString(permission.headlineRes))
            .withMessage(context.getString(permission.descriptionRes))
            .withNegativeButton(context.getString(R.string.mystar_android_permission_prompt_decline)) {
                negativeAction?.invoke()
            }
            .withPositiveButton(context.getString(R.string.mystar_android_permission_prompt_accept)) {
                positiveAction()
            }
            .build()
            .show(fragmentManager, null)
    }
}
