/*
 * Base type for the item_inbox_attachment binding, exposing only the item variable.
 * ItemInboxAttachmentBindingImpl supplies setItem and writes the view.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Holds item_inbox_attachment: the title of one attachment of a message.
 */
public abstract class ItemInboxAttachmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The Impl's click listener reads this field at click time, so the call goes to whatever item
     * is bound at that moment.
     */
    @Bindable
    protected com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.AttachmentItem mItem;

    protected ItemInboxAttachmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.AttachmentItem Item);

    @Nullable
    public com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.AttachmentItem getItem() {
        return mItem;
    }
}
