/*
 * Page model for the driving mode popup pager: it forwards all page content to
 * MBViewpagerDialogPageModel unchanged and only swaps in the driving mode page layout and a fixed
 * model id of 10.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogPageModel

class DrivingModeDialogViewPagerModel(
    position : Int,
    title: String,
    content: String,
    negativeButtonText: String? = null,
    positiveButtonText: String,
    @DrawableRes icon : Int,
    iconText : String? = null
) : MBViewpagerDialogPageModel(
    position,
    title,
    content,
    negativeButtonText,
    positiveButtonText,
    icon,
    iconText) {

    override val layoutRes: Int get() = R.layout.viewholder_viewpager_dialog_driving_mode

    override val modelId: Int get() = 10
}
