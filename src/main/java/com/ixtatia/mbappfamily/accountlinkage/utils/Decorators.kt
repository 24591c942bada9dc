/*
 * Adds a LineDividerDecorator factory for the account linkage screens that uses the mb_grey3
 * colour.
 */
package com.ixtatia.mbappfamily.accountlinkage.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.utils.LineDividerDecorator

fun LineDividerDecorator.Companion.createForAccountLinkage(context: Context) =
    LineDividerDecorator(ContextCompat.getColor(context, R.color.mb_grey3))
