package com.ixtatia.mycar.shared.popup.bulletpoint

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

/**
 * The ViewModel that hold the data model for the Bullet point view dialog.
 */
class MBBulletPointDialogViewModel(
  title: String?,
  msg: CharSequence?,
  val bulletPointList: ArrayList<String>?
) : MBGenericDialogViewModel(title, msg)
