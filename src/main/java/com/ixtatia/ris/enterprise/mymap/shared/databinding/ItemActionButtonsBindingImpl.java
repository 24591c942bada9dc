/*
 * Binds one row of action buttons to an ActionButtonsItem. Five NonNullableLiveData<Boolean> on
 * the item set the visibility of the walking, share, send2car and route buttons and of a loading
 * spinner, and also the alpha of send2car. The item itself is registered as observable at slot 1,
 * and its change sets bit 0x2, which is part of every read mask, so all five values are re-read.
 * Clicks on the four buttons go to one callback method that dispatches on a source id to the
 * item's handlers. Setters and callbacks only set dirty bits; executeBindings takes and clears
 * them and then applies the values.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem;

public class ItemActionButtonsBindingImpl extends ItemActionButtonsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings finds the six bound views by their
        // tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;

    public ItemActionButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemActionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the base constructor's order, route is bindings[3], send2car [2], share [1]
        // and walking [4]; the spinner is bindings[5].
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[5];
        this.mboundView5.setTag(null);
        this.route.setTag(null);
        this.send2car.setTag(null);
        this.share.setTag(null);
        this.walking.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 4);
        mCallback11 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings (0x43, 0x46, 0x4a, 0x52, 0x62,
                // 0x40), so every value is re-read and the click listeners are attached.
                mDirtyFlags = 0x40L;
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
        // Only BR.item is accepted; any other variable id returns false.
        if (com.ixtatia.ris.enterprise.mymap.shared.BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem Item) {
        // Registering at slot 1 replaces any earlier item's registration, so only the current
        // item's notifications reach onChangeItem.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in every read mask, so a new item re-reads all five LiveData and
            // re-registers them at their slots.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixtatia.ris.enterprise.mymap.shared.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the ids passed to updateLiveDataRegistration and updateRegistration: 0
        // walking, 1 the item, 2 share, 3 send2car loading, 4 send2car visible, 5 route.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsWalkingVisible((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem) object, fieldId);
            case 2 :
                return onChangeItemIsShareVisible((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsSend2CarLoading((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemIsSend2CarVisible((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemIsRouteVisible((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsWalkingVisible(NonNullableLiveData<java.lang.Boolean> ItemIsWalkingVisible, int fieldId) {
        if (fieldId == com.ixtatia.ris.enterprise.mymap.shared.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all notification from the item sets 0x2 and so re-reads every LiveData; notifications
     * for single properties return false and are ignored.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem Item, int fieldId) {
        if (fieldId == com.ixtatia.ris.enterprise.mymap.shared.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsShareVisible(NonNullableLiveData<java.lang.Boolean> ItemIsShareVisible, int fieldId) {
        if (fieldId == com.ixtatia.ris.enterprise.mymap.shared.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSend2CarLoading(NonNullableLiveData<java.lang.Boolean> ItemIsSend2CarLoading, int fieldId) {
        if (fieldId == com.ixtatia.ris.enterprise.mymap.shared.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSend2CarVisible(NonNullableLiveData<java.lang.Boolean> ItemIsSend2CarVisible, int fieldId) {
        if (fieldId == com.ixtatia.ris.enterprise.mymap.shared.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsRouteVisible(NonNullableLiveData<java.lang.Boolean> ItemIsRouteVisible, int fieldId) {
        if (fieldId == com.ixtatia.ris.enterprise.mymap.shared.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        java.lang.Boolean itemIsWalkingVisibleGetValue = null;
        NonNullableLiveData<java.lang.Boolean> itemIsWalkingVisible = null;
        ActionButtonsItem item = mItem;
        java.lang.Boolean itemIsShareVisibleGetValue = null;
        boolean itemIsShareVisible = false;
        boolean itemIsSend2CarLoadingGetValueSafeUnbox = false;
        java.lang.Boolean itemIsSend2CarVisibleGetValue = null;
        java.lang.Boolean itemIsRouteVisibleGetValue = null;
        java.lang.Boolean itemIsSend2CarLoading = null;
        float isSend2CarLoadingGetValueSafeUnboxIsSend2CarVisibleViewAlpha = 0f;
        NonNullableLiveData<java.lang.Boolean> itemIsSend2CarVisible = null;
        boolean itemIsWalkingVisible1 = false;
        boolean itemIsSend2CarVisible1 = false;
        NonNullableLiveData<java.lang.Boolean> itemIsShareVisible1 = null;
        boolean itemIsRouteVisible = false;
        NonNullableLiveData<java.lang.Boolean> itemIsRouteVisible1 = null;
        NonNullableLiveData<java.lang.Boolean> itemIsSend2CarLoading1 = null;

        // 0x7f covers bits 0 to 6, which are all the bits that lead to a read from the item.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Walking needs re-reading when its own LiveData (0x1), the item (0x2) or
                // everything (0x40) changed; the other blocks follow the same pattern with their
                // own bit.
                if ((dirtyFlags & 0x43L) != 0) {

                        if (item != null) {
                            // read item.isWalkingVisible()
                            itemIsWalkingVisible = item.isWalkingVisible();
                        }
                        updateLiveDataRegistration(0, itemIsWalkingVisible);


                        if (itemIsWalkingVisible != null) {
                            // read item.isWalkingVisible().getValue()
                            itemIsWalkingVisibleGetValue = itemIsWalkingVisible.getValue();
                        }


                        // safeUnbox maps a missing item, a missing LiveData or a null value to
                        // false, so the button is hidden.
                        itemIsWalkingVisible1 = ViewDataBinding.safeUnbox(itemIsWalkingVisibleGetValue);
                }
                if ((dirtyFlags & 0x46L) != 0) {

                        if (item != null) {
                            // read item.isShareVisible()
                            itemIsShareVisible1 = item.isShareVisible();
                        }
                        updateLiveDataRegistration(2, itemIsShareVisible1);


                        if (itemIsShareVisible1 != null) {
                            // read item.isShareVisible().getValue()
                            itemIsShareVisibleGetValue = itemIsShareVisible1.getValue();
                        }


                        itemIsShareVisible = ViewDataBinding.safeUnbox(itemIsShareVisibleGetValue);
                }
                if ((dirtyFlags & 0x4aL) != 0) {

                        if (item != null) {
                            // read item.isSend2CarLoading()
                            itemIsSend2CarLoading1 = item.isSend2CarLoading();
                        }
                        updateLiveDataRegistration(3, itemIsSend2CarLoading1);


                        if (itemIsSend2CarLoading1 != null) {
                            // read item.isSend2CarLoading().getValue()
                            itemIsSend2CarLoading = itemIsSend2CarLoading1.getValue();
                        }


                        itemIsSend2CarLoadingGetValueSafeUnbox = ViewDataBinding.safeUnbox(itemIsSend2CarLoading);
                    // The chosen branch is recorded only in the local flags (0x100 for true, 0x80
                    // for false).
                    if((dirtyFlags & 0x4aL) != 0) {
                        if(itemIsSend2CarLoadingGetValueSafeUnbox) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // dim the send2car button while sending
                        isSend2CarLoadingGetValueSafeUnboxIsSend2CarVisibleViewAlpha = ((itemIsSend2CarLoadingGetValueSafeUnbox) ? (0.25f) : (1.0f));
                }
                // 0x52 means the send2car visibility LiveData, the item, or everything changed.
                if ((dirtyFlags & 0x52L) != 0) {

                        if (item != null) {
                            // read item.isSend2CarVisible()
                            itemIsSend2CarVisible = item.isSend2CarVisible();
                        }
                        updateLiveDataRegistration(4, itemIsSend2CarVisible);


                        if (itemIsSend2CarVisible != null) {
                            // read item.isSend2CarVisible().getValue()
                            itemIsSend2CarVisibleGetValue = itemIsSend2CarVisible.getValue();
                        }


                        itemIsSend2CarVisible1 = ViewDataBinding.safeUnbox(itemIsSend2CarVisibleGetValue);
                }
                // 0x62 means the route visibility LiveData, the item, or everything changed.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (item != null) {
                            // read item.isRouteVisible()
                            itemIsRouteVisible1 = item.isRouteVisible();
                        }
                        updateLiveDataRegistration(5, itemIsRouteVisible1);


                        if (itemIsRouteVisible1 != null) {
                            // read item.isRouteVisible().getValue()
                            itemIsRouteVisibleGetValue = itemIsRouteVisible1.getValue();
                        }


                        itemIsRouteVisible = ViewDataBinding.safeUnbox(itemIsRouteVisibleGetValue);
                }
        }
        // Example: while loading is true the spinner is visible and send2car is drawn at alpha
        // 0.25; when it is false or null the spinner is hidden and the alpha is 1.0. The
        // visibility of send2car itself comes separately from the 0x52 block.
        if ((dirtyFlags & 0x4aL) != 0) {

            this.mboundView5.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsSend2CarLoadingGetValueSafeUnbox));
            // setAlpha is applied only when the build SDK level is 11 or higher.
            if(getBuildSdkInt() >= 11) {

                this.send2car.setAlpha(isSend2CarLoadingGetValueSafeUnboxIsSend2CarVisibleViewAlpha);
            }
        }
        // Listeners are attached only on full invalidation; they read mItem when clicked, so
        // replacing the item needs no re-attachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.route.setOnClickListener(mCallback12);
            this.send2car.setOnClickListener(mCallback11);
            this.share.setOnClickListener(mCallback10);
            this.walking.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.route.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsRouteVisible));
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.send2car.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsSend2CarVisible1));
        }
        if ((dirtyFlags & 0x46L) != 0) {

            this.share.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsShareVisible));
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.walking.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsWalkingVisible1));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; if no item is
        // bound, the click does nothing.
        switch(sourceId) {
            case 1: {
                // local copy of the item for thread safety
                ActionButtonsItem item = mItem;
                if (item != null) {
                    // Source id 1 belongs to mCallback10, which is attached to the share button.
                    item.onSharedClicked();
                }
                break;
            }
            case 2: {
                ActionButtonsItem item = mItem;
                if (item != null) {
                    // Source id 2 belongs to mCallback11, which is attached to send2car; the click
                    // still fires while the button is dimmed during loading.
                    item.onSend2CarClicked();
                }
                break;
            }
            case 3: {
                ActionButtonsItem item = mItem;
                if (item != null) {
                    // Source id 3 belongs to mCallback12, which is attached to route.
                    item.onRouteClicked();
                }
                break;
            }
            case 4: {
                ActionButtonsItem item = mItem;
                if (item != null) {
                    // Source id 4 belongs to mCallback13, which is attached to walking.
                    item.onWalkingClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isWalkingVisible()
        flag 1 (0x2L): item
        flag 2 (0x4L): item.isShareVisible()
        flag 3 (0x8L): item.isSend2CarLoading()
        flag 4 (0x10L): item.isSend2CarVisible()
        flag 5 (0x20L): item.isRouteVisible()
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): item.isSend2CarLoading() is false
        flag 8 (0x100L): item.isSend2CarLoading() is true
    flag mapping end*/
}
