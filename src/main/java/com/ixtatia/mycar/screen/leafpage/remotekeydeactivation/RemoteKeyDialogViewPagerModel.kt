/*
 * A dialog view-pager page model that passes every constructor value unchanged to
 * MBViewpagerDialogPageModel and overrides only the layout and id.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogPageModel

class RemoteKeyDialogViewPagerModel(
    position: Int,
    title: String,
    content: String,
    negativeButtonText: String? = null,
    positiveButtonText: String,
    icon: Int,
    iconText: String? = null
) : MBViewpagerDialogPageModel(position, title, content, negativeButtonText, positiveButtonText, icon, iconText) {
    override val layoutRes: Int
        get() = R.layout.viewholder_viewpager_dialog_remote_key

    /**
     * Returns the same constant for every instance of this class.
     */
    override val modelId: Int
        get() = 10

}
