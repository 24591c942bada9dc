/*
 * Binds an InboxMessageItem to one inbox row. setItem stores the item and sets bit 0x100.
 * executeBindings reads the item's eight observable fields and registers each one as a local
 * field, so a change in any of them triggers another pass. Each pass rewrites every view,
 * whichever bit was set. A null item clears the texts, shows the unread marker, hides the count
 * and passes null to setAttachments.
 */
package com.ixtatia.mbreachmekit.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbreachmekit.BR;

/**
 * Binds item_inbox_message to an InboxMessageItem: sender, time, title, content, the unread dot,
 * the attachment rows, the count of further attachments and the click on the row. Flags 0x1 to 0x80
 * are the item's observable fields (local fields 0 to 7), 0x100 item, 0x200 full refresh.
 */
public class ItemInboxMessageBindingImpl extends ItemInboxMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ItemInboxMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills 8 slots: the root LinearLayout at 0, then the seven typed views at the
        // indices used in the super call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemInboxMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 8 here is the number of local fields, one for each updateRegistration slot 0 to 7 in
        // executeBindings. Each bindings index must match the slot that mapBindings filled for
        // that view.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Clears the tags that mapBindings used to find the views, including the root's layout tag
        // string. setRootTag then links the root back to this binding through a keyed tag.
        this.llInboxAttachments.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInboxAttachmentsCount.setTag(null);
        this.tvInboxContent.setTag(null);
        this.tvInboxSender.setTag(null);
        this.tvInboxTime.setTag(null);
        this.tvInboxTitle.setTag(null);
        this.vInboxUnread.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View callbackArg_0) {
                // Reads mItem when clicked, not when the listener is built, so the click follows
                // the current item. With no item bound, a click does nothing.
                com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.InboxMessageItem item = mItem;
                if ((item) != (null)) {
                    item.onSelect();
                }
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Every view is written on any bit, and this bit
                // also attaches the click listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.InboxMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.InboxMessageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: a change to item.read, local field 4, sets 1L << 4 = 0x10. Every
                    // registered field, the attachment list included, reports its changes with
                    // BR._all, so other ids are ignored.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.InboxMessageItem item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        androidx.databinding.ObservableField<java.lang.String> itemSender = null;
        androidx.databinding.ObservableField<java.lang.String> itemTime = null;
        androidx.databinding.ObservableField<java.lang.String> itemContent = null;
        androidx.databinding.ObservableBoolean itemRead = null;
        androidx.databinding.ObservableArrayList<com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.AttachmentItem> itemAttachments = null;
        androidx.databinding.ObservableInt itemExtraAttachmentsSize = null;
        androidx.databinding.ObservableField<java.lang.String> itemAttachmentsCount = null;

        // Once any bit is set, every view below is rewritten, not only the view whose field
        // changed.
        if (dirtyFlags == 0) {
            return;
        }
        if (item != null) {
            itemTitle = item.getTitle();
            itemSender = item.getSender();
            itemTime = item.getTime();
            itemContent = item.getContent();
            itemRead = item.getRead();
            itemAttachments = item.getAttachments();
            itemExtraAttachmentsSize = item.getExtraAttachmentsSize();
            itemAttachmentsCount = item.getAttachmentsCount();
        }
        // Passing null when there is no item unregisters the old item's fields, so the row no
        // longer updates from them.
        updateRegistration(0, itemTitle);
        updateRegistration(1, itemSender);
        updateRegistration(2, itemTime);
        updateRegistration(3, itemContent);
        updateRegistration(4, itemRead);
        updateRegistration(5, itemAttachments);
        updateRegistration(6, itemExtraAttachmentsSize);
        updateRegistration(7, itemAttachmentsCount);
        // A missing read flag counts as unread, and a missing extra-attachment size counts as 0.
        boolean itemReadGet = itemRead != null && itemRead.get();
        int itemExtraAttachmentsSizeGet = itemExtraAttachmentsSize != null ? itemExtraAttachmentsSize.get() : 0;
        // batch finished
        this.tvInboxTitle.setText(itemTitle != null ? itemTitle.get() : null);
        this.tvInboxSender.setText(itemSender != null ? itemSender.get() : null);
        this.tvInboxTime.setText(itemTime != null ? itemTime.get() : null);
        this.tvInboxContent.setText(itemContent != null ? itemContent.get() : null);
        // INVISIBLE rather than GONE keeps the marker's space, so the row does not shift when a
        // message is read.
        this.vInboxUnread.setVisibility(itemReadGet ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        // Called on every pass, with null when there is no item.
        com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.AttachmentBindingsKt.setAttachments(this.llInboxAttachments, itemAttachments);
        this.tvInboxAttachmentsCount.setText(itemAttachmentsCount != null ? itemAttachmentsCount.get() : null);
        // The count is shown only while extraAttachmentsSize is above zero: 2 gives VISIBLE and 0
        // gives GONE. The text itself comes from attachmentsCount, a separate field.
        this.tvInboxAttachmentsCount.setVisibility(itemExtraAttachmentsSizeGet > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        // Bit 0x200 comes from the all-ones start value or from invalidateAll. So the listener is
        // attached on the first pass and after each full refresh.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item.sender
        flag 2 (0x4L): item.time
        flag 3 (0x8L): item.content
        flag 4 (0x10L): item.read
        flag 5 (0x20L): item.attachments
        flag 6 (0x40L): item.extraAttachmentsSize
        flag 7 (0x80L): item.attachmentsCount
        flag 8 (0x100L): item
        flag 9 (0x200L): null
    flag mapping end*/
}
