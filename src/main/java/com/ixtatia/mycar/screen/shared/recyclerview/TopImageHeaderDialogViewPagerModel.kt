/*
 * Dialog page model that passes its arguments unchanged to MBViewpagerDialogPageModel. It fixes
 * its model id at 10 and its layout to the top-image view-holder layout.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogPageModel

class TopImageHeaderDialogViewPagerModel(
    position: Int,
    title: String,
    content: String,
    negativeButtonText: String? = null,
    positiveButtonText: String,

    icon: Int,
    iconText: String? = null
) : MBViewpagerDialogPageModel(position, title, content, negativeButtonText, positiveButtonText, icon, iconText) {

    override val modelId: Int
        get() = 10
    override val layoutRes: Int
        get() = R.layout.viewholder_viewpager_dialog_top_image
}
