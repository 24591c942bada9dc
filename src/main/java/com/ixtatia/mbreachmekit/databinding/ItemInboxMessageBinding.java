/*
 * Declares the typed views of item_inbox_message: the attachment container, the count of further
 * attachments, content, sender, time, title and the unread marker, plus the item variable. The
 * constructor takes the views in that order from ItemInboxMessageBindingImpl. The Impl picks each
 * view from its slot in the bindings array and implements setItem.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Holds the views of item_inbox_message: one message of the inbox with its first attachments.
 */
public abstract class ItemInboxMessageBinding extends androidx.databinding.ViewDataBinding {
    /**
     * On each binding pass the Impl passes this container and the item's attachment list to
     * setAttachments.
     */
    @NonNull
    public final android.widget.LinearLayout llInboxAttachments;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView tvInboxAttachmentsCount;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView tvInboxContent;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView tvInboxSender;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView tvInboxTime;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView tvInboxTitle;

    /**
     * Visible while the item is unread and INVISIBLE once it is read, so it keeps its space in the
     * row.
     */
    @NonNull
    public final android.view.View vInboxUnread;

    /**
     * Written by setItem. The row's click listener reads it at click time.
     */
    @Bindable
    protected com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.InboxMessageItem mItem;

    protected ItemInboxMessageBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llInboxAttachments
        , com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView tvInboxAttachmentsCount
        , com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView tvInboxContent
        , com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView tvInboxSender
        , com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView tvInboxTime
        , com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView tvInboxTitle
        , android.view.View vInboxUnread
        ) {
            super(bindingComponent, root, localFieldCount);
        this.llInboxAttachments = llInboxAttachments;
        this.tvInboxAttachmentsCount = tvInboxAttachmentsCount;
        this.tvInboxContent = tvInboxContent;
        this.tvInboxSender = tvInboxSender;
        this.tvInboxTime = tvInboxTime;
        this.tvInboxTitle = tvInboxTitle;
        this.vInboxUnread = vInboxUnread;
    }

    public abstract void setItem(@Nullable com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.InboxMessageItem Item);

    @Nullable
    public com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.InboxMessageItem getItem() {
        return mItem;
    }
}
