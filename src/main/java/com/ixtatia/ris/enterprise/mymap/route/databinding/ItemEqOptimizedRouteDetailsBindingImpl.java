/*
 * Binds an EqOptimizedRouteDetailsItem to one route stop row: a location icon, the address, travel
 * details, departure and arrival charge texts, the charge time, a gradient status view and
 * connector bars. The item and six of its LiveData fields are each observed under their own local
 * field id, and each change sets one bit in mDirtyFlags and schedules a rebind. executeBindings
 * snapshots and clears the bits, re-reads only the values whose masks contain a set bit, and
 * writes them to the views. The origin, destination and stopover flags choose visibility, icon
 * tint and whether the row can be clicked. A click on the row calls item.onClicked.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items.EqOptimizedRouteDetailsItem;

public class ItemEqOptimizedRouteDetailsBindingImpl extends ItemEqOptimizedRouteDetailsBinding implements com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the barrier has no binding expression, so it is mapped by id into the last of the
        // twelve slots.
        sViewsWithIds.put(R.id.detail_barrier, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemEqOptimizedRouteDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the ten bound views at 1 to 10 and the barrier at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemEqOptimizedRouteDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields: the item at id 1, and its departureSoc, travelDetails, address,
        // arrivalSoc, chargeTime and image LiveData at ids 0, 2, 3, 4, 5 and 6, matching the cases
        // in onFieldChange. Views are passed in the order the base constructor declares them, not
        // by slot number.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.arrivalSoc.setTag(null);
        this.bar.setTag(null);
        this.chargeStatus.setTag(null);
        this.chargeTime.setTag(null);
        this.departureSoc.setTag(null);
        this.endBar.setTag(null);
        this.locationDetails.setTag(null);
        this.locationTypeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startBar.setTag(null);
        this.timeDistance.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 1);
        // Leaves only the invalidateAll bit 0x80 set; every mask in executeBindings includes it,
        // so the first pass fills every view and sets the row's click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched under this lock, so bits raised during executeBindings
        // survive for the next pass.
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // Only the item variable is accepted; any other variableId returns false so the caller can
        // tell it was not applied.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items.EqOptimizedRouteDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable EqOptimizedRouteDetailsItem Item) {
        // Observes the new item under local field id 1 and stops observing the old one. Bit 0x2 is
        // in every mask in executeBindings, so a new item refreshes every view and re-registers
        // all six LiveData fields from it.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts follow the ids used with updateLiveDataRegistration and setItem; each handler
        // reacts only to BR._all and ignores any other field id.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDepartureSoc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((EqOptimizedRouteDetailsItem) object, fieldId);
            case 2 :
                return onChangeItemTravelDetails((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemArrivalSoc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemChargeTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is only in mask 0x83, so a new departureSoc value rewrites just the departureSoc
     * text.
     */
    private boolean onChangeItemDepartureSoc(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDepartureSoc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in every mask, so a whole-item notification reruns every part of executeBindings.
     */
    private boolean onChangeItem(EqOptimizedRouteDetailsItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is only in mask 0x86, which rewrites just the timeDistance text.
     */
    private boolean onChangeItemTravelDetails(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTravelDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is only in mask 0x8a, which rewrites just the locationDetails text.
     */
    private boolean onChangeItemAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is only in mask 0x92, which rewrites just the arrivalSoc text.
     */
    private boolean onChangeItemArrivalSoc(androidx.lifecycle.MutableLiveData<java.lang.String> ItemArrivalSoc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is only in mask 0xa2, which rewrites just the chargeTime text.
     */
    private boolean onChangeItemChargeTime(androidx.lifecycle.MutableLiveData<java.lang.String> ItemChargeTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is only in mask 0xc2, which resets just the icon resource.
     */
    private boolean onChangeItemImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Snapshot and clear in one locked step; bits raised while the rest of this method
            // runs belong to the next pass.
            mDirtyFlags = 0;
        }
        // field values
        java.lang.String itemDepartureSocValue = null;
        // These defaults apply when no item is bound: all flags false, text colors 0 (fully
        // transparent), gradient and texts null, image 0.
        int itemDepartureTextColor = 0;
        java.lang.String itemTravelDetailsValue = null;
        boolean itemIsStopOver = false;
        java.lang.String itemAddressValue = null;
        int itemArrivalTextColor = 0;
        boolean itemIsOrigin = false;
        java.lang.String itemArrivalSocValue = null;
        boolean itemIsDestination = false;
        java.lang.Integer itemImageValue = null;
        int itemImageValueSafeUnboxItemImageValue = 0;
        java.lang.String itemChargeTimeValue = null;
        android.graphics.drawable.GradientDrawable itemGradient = null;
        EqOptimizedRouteDetailsItem item = mItem;
        // item.isOrigin ? R.color.blue : R.color.black
        int itemIsOriginColorBlueColorBlack = 0;
        // item.isStopOver ? View.VISIBLE : View.GONE
        int itemIsStopOverViewvisibleViewgone = 0;
        // item.isOrigin ? View.VISIBLE : View.GONE
        int itemIsOriginViewvisibleViewgone = 0;
        // item.isOrigin ? View.GONE : View.VISIBLE
        int itemIsOriginViewgoneViewvisible = 0;
        // item.isDestination ? View.GONE : View.VISIBLE
        int itemIsDestinationViewgoneViewvisible = 0;
        // item.isDestination ? View.VISIBLE : View.GONE
        int itemIsDestinationViewvisibleViewgone = 0;
        // item == null ? null : item.departureSoc
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDepartureSoc = null;
        // item == null ? null : item.travelDetails
        androidx.lifecycle.MutableLiveData<java.lang.String> itemTravelDetails = null;
        // item == null ? null : item.address
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAddress = null;
        // item == null ? null : item.arrivalSoc
        androidx.lifecycle.MutableLiveData<java.lang.String> itemArrivalSoc = null;
        // item == null ? null : item.chargeTime
        androidx.lifecycle.MutableLiveData<java.lang.String> itemChargeTime = null;
        // item == null ? null : item.image
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemImage = null;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Computed once and reused by every branch; with a null item each LiveData local stays
        // null, its registration is dropped and its view gets null text.
        itemJavaLangObjectNull = (item) != (null);
        // Example: the address LiveData gets a new value, onChangeItemAddress sets 0x8, and of the
        // masks below only 0x8a contains it, so only locationDetails is rewritten.
        if ((dirtyFlags & 0xffL) != 0) {


            // The plain item properties are not observed on their own. They are re-read only when
            // the item is replaced, notifies for all of its properties, or the binding is
            // invalidated.
            if ((dirtyFlags & 0x82L) != 0) {


                    if (itemJavaLangObjectNull) {
                        // read item.arrivalTextColor
                        itemArrivalTextColor = item.getArrivalTextColor();
                        // read item.departureTextColor
                        itemDepartureTextColor = item.getDepartureTextColor();
                        // read item.isStopOver
                        itemIsStopOver = item.isStopOver();
                        // read item.isOrigin
                        itemIsOrigin = item.isOrigin();
                        // read item.gradient
                        itemGradient = item.getGradient();
                        // read item.isDestination
                        itemIsDestination = item.isDestination();
                    }
                // Records the branch taken for each flag in bits 0x100 to 0x80000, following the
                // flag mapping.
                if((dirtyFlags & 0x82L) != 0) {
                    if(itemIsStopOver) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x82L) != 0) {
                    if(itemIsOrigin) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x82L) != 0) {
                    if(itemIsDestination) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                // Example: a stopover that is neither origin nor destination gets chargeTime
                // VISIBLE, startBar GONE, timeDistance VISIBLE, endBar GONE, the four departure
                // and arrival views VISIBLE, and a black icon tint.
                itemIsStopOverViewvisibleViewgone = ((itemIsStopOver) ? (View.VISIBLE) : (View.GONE));
                // Resolves the color resource through the icon view's context, so the tint carries
                // a color value rather than a resource id.
                itemIsOriginColorBlueColorBlack = getColorFromResource(this.locationTypeImage, ((itemIsOrigin) ? (R.color.blue) : (R.color.black)));
                itemIsOriginViewvisibleViewgone = ((itemIsOrigin) ? (View.VISIBLE) : (View.GONE));
                itemIsOriginViewgoneViewvisible = ((itemIsOrigin) ? (View.GONE) : (View.VISIBLE));
                itemIsDestinationViewgoneViewvisible = ((itemIsDestination) ? (View.GONE) : (View.VISIBLE));
                itemIsDestinationViewvisibleViewgone = ((itemIsDestination) ? (View.VISIBLE) : (View.GONE));
            }
                if ((dirtyFlags & 0x83L) != 0) {


                        if (itemJavaLangObjectNull) {
                            // read item.departureSoc
                            itemDepartureSoc = item.getDepartureSoc();
                        }

                    // Observes the current departureSoc LiveData under local field id 0 and drops
                    // any previous one; data binding observes LiveData only while a lifecycle
                    // owner is set on the binding.
                    updateLiveDataRegistration(0, itemDepartureSoc);


                    // A LiveData that has no value yet yields null, and the view then gets null
                    // text.
                    if (itemDepartureSoc != null) {
                        // read item.departureSoc.getValue()
                        itemDepartureSocValue = itemDepartureSoc.getValue();
                    }
                }
            if ((dirtyFlags & 0x86L) != 0) {


                    if (itemJavaLangObjectNull) {
                        // read item.travelDetails
                        itemTravelDetails = item.getTravelDetails();
                    }

                updateLiveDataRegistration(2, itemTravelDetails);


                if (itemTravelDetails != null) {
                    // read item.travelDetails.getValue()
                    itemTravelDetailsValue = itemTravelDetails.getValue();
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {


                    if (itemJavaLangObjectNull) {
                        // read item.address
                        itemAddress = item.getAddress();
                    }

                updateLiveDataRegistration(3, itemAddress);


                if (itemAddress != null) {
                    // read item.address.getValue()
                    itemAddressValue = itemAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {


                    if (itemJavaLangObjectNull) {
                        // read item.arrivalSoc
                        itemArrivalSoc = item.getArrivalSoc();
                    }

                updateLiveDataRegistration(4, itemArrivalSoc);


                if (itemArrivalSoc != null) {
                    // read item.arrivalSoc.getValue()
                    itemArrivalSocValue = itemArrivalSoc.getValue();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {


                    if (itemJavaLangObjectNull) {
                        // read item.chargeTime
                        itemChargeTime = item.getChargeTime();
                    }

                updateLiveDataRegistration(5, itemChargeTime);


                if (itemChargeTime != null) {
                    // read item.chargeTime.getValue()
                    itemChargeTimeValue = itemChargeTime.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (itemJavaLangObjectNull) {
                        // read item.image
                        itemImage = item.getImage();
                    }

                updateLiveDataRegistration(6, itemImage);


                // With no item, no LiveData or no value, itemImageValue stays null and safeUnbox
                // turns it into 0.
                if (itemImage != null) {
                    // read item.image.getValue()
                    itemImageValue = itemImage.getValue();
                }


                // read safeUnbox(item.image.getValue())
                itemImageValueSafeUnboxItemImageValue = androidx.databinding.ViewDataBinding.safeUnbox(itemImageValue);
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeTime, itemChargeTimeValue);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureSoc, itemDepartureSocValue);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationDetails, itemAddressValue);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalSoc, itemArrivalSocValue);
        }
        // Example for a destination: arrivalSoc, bar, chargeStatus and departureSoc become GONE
        // and endBar VISIBLE; for an origin, startBar becomes VISIBLE and timeDistance GONE.
        if ((dirtyFlags & 0x82L) != 0) {

            this.arrivalSoc.setTextColor(itemArrivalTextColor);
            this.arrivalSoc.setVisibility(itemIsDestinationViewgoneViewvisible);
            this.bar.setVisibility(itemIsDestinationViewgoneViewvisible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.chargeStatus, itemGradient);
            this.chargeStatus.setVisibility(itemIsDestinationViewgoneViewvisible);
            this.chargeTime.setVisibility(itemIsStopOverViewvisibleViewgone);
            this.departureSoc.setTextColor(itemDepartureTextColor);
            this.departureSoc.setVisibility(itemIsDestinationViewgoneViewvisible);
            this.endBar.setVisibility(itemIsDestinationViewvisibleViewgone);
            // The row always receives the click callback, but setOnClick then makes it clickable
            // only when the stop is a stopover.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback8, itemIsStopOver);
            this.startBar.setVisibility(itemIsOriginViewvisibleViewgone);
            this.timeDistance.setVisibility(itemIsOriginViewgoneViewvisible);
            // image tint lists need API 21
            if (getBuildSdkInt() >= 21) {

                // Below API 21 no tint is applied to the icon.
                this.locationTypeImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemIsOriginColorBlueColorBlack));
            }
        }
        if ((dirtyFlags & 0x86L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeDistance, itemTravelDetailsValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Runs only for mask 0xc2, and the tint above only for mask 0x82, so an image change
            // alone leaves the current tint in place.
            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.locationTypeImage, itemImageValueSafeUnboxItemImageValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        EqOptimizedRouteDetailsItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates a single callback, with id 1.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.departureSoc
        flag 1 (0x2L): item
        flag 2 (0x4L): item.travelDetails
        flag 3 (0x8L): item.address
        flag 4 (0x10L): item.arrivalSoc
        flag 5 (0x20L): item.chargeTime
        flag 6 (0x40L): item.image
        flag 7 (0x80L): null (invalidateAll)
        flags 8-19 (0x100L-0x80000L): branches on item.isStopOver, item.isOrigin and item.isDestination
    flag mapping end*/
}
