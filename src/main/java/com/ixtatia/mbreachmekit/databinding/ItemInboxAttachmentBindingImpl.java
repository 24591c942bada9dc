/*
 * Binds an AttachmentItem to the caption text view that is the root of item_inbox_attachment.
 * setItem stores the item, sets bit 0x4 and requests a rebind. executeBindings reads the item's
 * title and alpha fields and registers them as local fields 0 and 1. Later changes to those fields
 * then come back through onFieldChange. The click listener is attached on a full refresh and reads
 * mItem when clicked.
 */
package com.ixtatia.mbreachmekit.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbreachmekit.BR;

/**
 * Binds item_inbox_attachment to an AttachmentItem: its title, its alpha and the click on it.
 * 0x1 item.title, 0x2 item.alpha, 0x4 item, 0x8 full refresh.
 */
public class ItemInboxAttachmentBindingImpl extends ItemInboxAttachmentBinding  {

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
    private final com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ItemInboxAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemInboxAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two local fields, matching the two updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 2);
        this.mboundView0 = (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View callbackArg_0) {
                com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.AttachmentItem item = mItem;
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
                mDirtyFlags = 0x8L;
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
            setItem((com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.AttachmentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.AttachmentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets the bit of the field that changed: title, local field 0, gives 1L << 0
                    // = 0x1, and alpha, field 1, gives 0x2. Only BR._all is counted, because an
                    // ObservableField reports a new value with that id.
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
        com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.AttachmentItem item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        androidx.databinding.ObservableField<java.lang.Float> itemAlpha = null;

        // Returns early only when no bit is set. Any set bit rewrites both text and alpha.
        if (dirtyFlags == 0) {
            return;
        }
        if (item != null) {
            itemTitle = item.getTitle();
            itemAlpha = item.getAlpha();
        }
        // Registering null when there is no item drops the listener on the previous item's fields,
        // so the row stops reacting to the old item.
        updateRegistration(0, itemTitle);
        updateRegistration(1, itemAlpha);
        // batch finished
        this.mboundView0.setText(itemTitle != null ? itemTitle.get() : null);
        // A missing item or alpha gives 0f, which makes the view fully transparent.
        this.mboundView0.setAlpha(itemAlpha != null ? androidx.databinding.ViewDataBinding.safeUnbox(itemAlpha.get()) : 0f);
        // Bit 0x8 is present on the first pass, from the constructor's invalidateAll, so the
        // listener is attached then. Later it is attached only after another full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item.alpha
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
