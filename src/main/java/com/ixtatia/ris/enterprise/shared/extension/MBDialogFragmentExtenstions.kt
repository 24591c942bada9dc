package com.ixtatia.ris.enterprise.shared.extension

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig

/**
 * Builds a dialog from an [InfoDialogConfig] and shows it.
 *
 * @param config The [InfoDialogConfig] object.
 * @param resources The [Resources] instance to get String resources for default labels.
 * @param fragmentManager The fragment manager, which is needed to display dialog.
 */
@Deprecated(message = "Class InfoDialogConfig is intended to use only with InfoDialog, which now is abstract. " +
    "Either remove usage of this extension, or create your own Config class")
fun MBDialogFragment.applyConfigAndShow(
    config: InfoDialogConfig,
    resources: Resources,
    fragmentManager: FragmentManager
) {
    // Buttons are chosen from the config: each configured label adds its button, and a close
    // button is the fallback.
    MBDialogFragment.Builder()
        .withTitle(config.title)
        .withMessage(config.content)
        .apply {
            if (!config.buttonPositiveLabel.isNullOrBlank()) {
                // orEmpty only satisfies the nullable type; the check above already rules out
                // null.
                withPositiveButton(config.buttonPositiveLabel.orEmpty(), config.onPositiveDismiss)
            }
            if (!config.buttonNegativeLabel.isNullOrEmpty()) {
                withNegativeButton(config.buttonNegativeLabel.orEmpty(), config.onNegativeDismiss)
            }
            // Adds a neutral close button when no positive or negative button was added, so a dialog
            // with no configured buttons can still be dismissed.
            if (config.buttonNegativeLabel.isNullOrEmpty() && config.buttonPositiveLabel.isNullOrBlank()) {
                addNeutralButton(
                    resources.getString(R.string.mystar_popup_legal_info_close_button),
                    config.onNeutralDismiss
                )
            }
        }
        .build()
        .show(fragmentManager, null)
}
