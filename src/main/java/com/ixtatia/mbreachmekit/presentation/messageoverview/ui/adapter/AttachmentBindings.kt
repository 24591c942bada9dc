package com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Shows the attachment rows of a message in the container, each bound to its item.
 */
@BindingAdapter("attachments")
fun setAttachments(container: LinearLayout, items: List<AttachmentItem>?) {
    container.removeAllViews()
    items.orEmpty().forEach { item ->
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(container.context), item.getLayoutRes(), container, true).apply {
            setVariable(item.getModelId(), item)
            executePendingBindings()
        }
    }
}
