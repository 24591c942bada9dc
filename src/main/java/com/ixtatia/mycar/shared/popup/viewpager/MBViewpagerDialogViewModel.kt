/*
 * Generic dialog view model for the viewpager dialog, with no extra state.
 */
package com.ixtatia.mycar.shared.popup.viewpager

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

class MBViewpagerDialogViewModel(title: String?, msg: CharSequence?) : MBGenericDialogViewModel(title, msg)
