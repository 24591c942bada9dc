/*
 * Keeps a plug type element row in step with its PlugTypeElementItem. The item and its element,
 * isBlocking and active LiveData are each observed in their own slot, and each change sets one bit
 * in mDirtyFlags. executeBindings then takes and clears those bits under the lock. It redoes only
 * the view updates whose inputs changed: the icon and label follow the element, the card alpha
 * follows isBlocking, and the frame background and icon tint follow active. A click on the root
 * layout goes through mCallback21 to _internalCallbackOnClick, which forwards it to the item.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType;
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData;

public class ItemMyChargingStationsPlugTypeElementBindingImpl extends ItemMyChargingStationsPlugTypeElementBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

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
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyChargingStationsPlugTypeElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five views of the layout into bindings[0] to bindings[4], with
        // no included layouts and no extra view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationsPlugTypeElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots, ids 0 to 3, matching the cases in onFieldChange;
        // bindings[3] and bindings[4] become the superclass's imageButton and textViewPlaces.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.imageButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.textViewPlaces.setTag(null);
        // Each bound view's tag is cleared once it has been mapped, and setRootTag then marks the
        // root with this binding.
        setRootTag(root);
        // listeners
        mCallback21 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first rebind finds every view and the click callback already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any earlier bits, but 0x10 is part of every mask checked in
                // executeBindings (0x13, 0x16, 0x1a and 0x10), so every view update runs on the
                // next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // whenever a change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.item, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem Item) {
        // Slot 1 observes the item object itself, so its changes arrive in onChangeItem.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is in all three masks 0x13, 0x16 and 0x1a. A new item therefore refreshes the
        // icon, label, alpha, background and tint, but not the click listener, which only 0x10
        // sets.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; true
        // asks for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemElement((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem) object, fieldId);
            case 2 :
                return onChangeItemIsBlocking((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemActive((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemElement(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType> ItemElement, int fieldId) {
        // Only a whole-object change (BR._all) marks the element dirty; a change reported for any
        // other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeItemIsBlocking(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsBlocking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeItemActive(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change arriving during this
            // pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem item = mItem;
        NonNullableLiveData<PlugType> itemElement = null;
        com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType itemElementGetValue = null;
        NonNullableLiveData<Boolean> itemIsBlocking = null;
        NonNullableLiveData<Boolean> itemActive = null;
        Drawable itemActiveBackground = null;
        boolean itemActiveGetValue = false;
        int itemActiveTintColor = 0;
        float itemIsBlockingAlpha = 0f;
        boolean itemIsBlockingGetValue = false;

        // 0x1f covers all five input bits; with none of them set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 combines the element, item and full refresh bits. For example, a change only in
            // active sets 0x8, and 0x8 & 0x13 is 0, so the element is not read again.
            if ((dirtyFlags & 0x13L) != 0) {
                if (item != null) {
                        // read item.element
                        itemElement = item.getElement();
                    }
                // Re-registers slot 0 against the current element LiveData, which is null when
                // there is no item, so the row follows the element of whichever item is bound now.
                updateLiveDataRegistration(0, itemElement);

                if (itemElement != null) {
                        // read item.element.getValue()
                        itemElementGetValue = itemElement.getValue();
                    }
                }
            if ((dirtyFlags & 0x16L) != 0) {


                if (item != null) {
                        // read item.isBlocking
                        itemIsBlocking = item.isBlocking();
                    }
                // Slot 2 is pointed at the isBlocking LiveData of the current item, or null when
                // there is no item.
                updateLiveDataRegistration(2, itemIsBlocking);

                if (itemIsBlocking != null) {
                        // read item.isBlocking.getValue()
                        itemIsBlockingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsBlocking.getValue());
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(itemIsBlockingGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read item.isBlocking.getValue() ? 0.6f : 1f
                    itemIsBlockingAlpha = itemIsBlockingGetValue ? 0.6f : 1f;
                }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (item != null) {
                        // read item.active
                        itemActive = item.getActive();
                    }
                // Slot 3 is pointed at the active LiveData of the current item, or null when there
                // is no item.
                updateLiveDataRegistration(3, itemActive);

                if (itemActive != null) {
                        // read item.active.getValue()
                        itemActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemActive.getValue());
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(itemActiveGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read item.active.getValue() ? @drawable/plug_type_selected : @drawable/plug_type_not_selected
                    itemActiveBackground = itemActiveGetValue ? getDrawableFromResource(mboundView2, R.drawable.plug_type_selected) : getDrawableFromResource(mboundView2, R.drawable.plug_type_not_selected);
                    // read item.active.getValue() ? R.color.mb_accent_primary : R.color.ris_grey0
                    itemActiveTintColor = itemActiveGetValue ? getColorFromResource(imageButton, R.color.mb_accent_primary) : getColorFromResource(imageButton, R.color.ris_grey0);
                }
        }
        // Runs for bits 0x2, 0x8 or 0x10; a change only in isBlocking (0x4) skips this block.
        if ((dirtyFlags & 0x1aL) != 0) {

            // setImageTintList exists only from API level 21, so on older devices the icon keeps
            // its own colors while the background is still set.
            if (getBuildSdkInt() >= 21) {

                this.imageButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemActiveTintColor));
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, itemActiveBackground);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Both helpers get the PlugType read above, which is null when the item or its element
            // is missing.
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.plugTypeIconByType(this.imageButton, itemElementGetValue);
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.plugTypeTextByType(this.textViewPlaces, itemElementGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full refresh because mCallback21 never changes and reads mItem at
            // click time.
            this.mboundView0.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // setAlpha is applied only from API level 11 up.
            if (getBuildSdkInt() >= 11) {

                this.mboundView1.setAlpha(itemIsBlockingAlpha);
            }
            }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem item = mItem;



        // The item is read when the click happens, so a click with no item bound does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onClicked();
        }
    }
}
