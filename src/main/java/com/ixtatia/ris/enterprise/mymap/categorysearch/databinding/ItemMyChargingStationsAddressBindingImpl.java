/*
 * Keeps a six-field address form in two-way sync with an AddressItem whose properties are
 * NonNullableLiveData values. Setting the item, or a whole-object change in any of its observed
 * LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and pushes only the affected texts, enabled states and
 * error markers into the views. In the other direction, text watchers write typed text back into
 * the matching LiveData, and focus listeners on the first five fields report gained focus to the
 * item. The constructor ends with invalidateAll, so the first pass rebinds everything and wires
 * the listeners once.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem;
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData;

public class ItemMyChargingStationsAddressBindingImpl extends ItemMyChargingStationsAddressBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener.Listener {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots of the bindings array that mapBindings fills; slots 0 to 6 hold the
     * root and the six edit texts, and this table adds the six TextInputLayouts at slots 7 to 12,
     * which is why the public constructor asks for 13 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the bindings[7] to bindings[12] casts in the private
        // constructor, or the wrong layout object would be cast and handed to the base class.
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.street, 8);
        sViewsWithIds.put(R.id.house_no, 9);
        sViewsWithIds.put(R.id.zip, 10);
        sViewsWithIds.put(R.id.city, 11);
        sViewsWithIds.put(R.id.speed, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 to mboundView6 are, in order, the edit texts for name, street, house number,
     * postal code, city and charging speed; executeBindings, the inverse listeners and the focus
     * callbacks all rely on this numbering.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView1;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView2;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView3;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView4;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView5;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.edittexts.MBEditText mboundView6;
    // listeners
    private final android.view.View.OnFocusChangeListener mCallback27;
    private final android.view.View.OnFocusChangeListener mCallback28;
    /**
     * mCallback24 to mCallback28 carry source ids 1 to 5 and are attached to mboundView1 to
     * mboundView5 in executeBindings; the charging speed field gets no focus listener.
     */
    private final android.view.View.OnFocusChangeListener mCallback24;
    private final android.view.View.OnFocusChangeListener mCallback25;
    private final android.view.View.OnFocusChangeListener mCallback26;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fired by the text watcher on mboundView1: it reads the view's current text and writes it
        // into item.name, so the LiveData follows every edit; when the item or its name LiveData
        // is null the typed text is simply not stored.
        @Override
        public void onChange() {
            // Inverse of item.name.value
            //         is item.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // item.name
            NonNullableLiveData<java.lang.String> itemName = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.name != null
            boolean itemNameJavaLangObjectNull = false;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;
            // item.name.value = callbackArg_0
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemName = item.getName();
                itemNameJavaLangObjectNull = (itemName) != (null);
                if (itemNameJavaLangObjectNull) {
                    // Setting the LiveData makes onChangeItemName mark 0x100 and schedule a rebind
                    // that pushes the same text back through setText; the library's setText
                    // adapter returns early when the text has not changed, so this round trip does
                    // not disturb typing.
                    itemName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for mboundView2 and item.street; a write here comes back as dirty bit
        // 0x8.
        @Override
        public void onChange() {
            // Inverse of item.street.value
            //         is item.street.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // item.street
            NonNullableLiveData<java.lang.String> itemStreet = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.street != null
            boolean itemStreetJavaLangObjectNull = false;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;
            // item.street.value = callbackArg_0
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemStreet = item.getStreet();
                itemStreetJavaLangObjectNull = (itemStreet) != (null);
                if (itemStreetJavaLangObjectNull) {
                    // If street is null the edit is lost while the view keeps showing it, so view
                    // and item can differ until the next rebind.
                    itemStreet.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for mboundView3 and item.houseNumber; a write here comes back as dirty
        // bit 0x80.
        @Override
        public void onChange() {
            // Inverse of item.houseNumber.value
            //         is item.houseNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // item.houseNumber
            NonNullableLiveData<java.lang.String> itemHouseNumber = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.houseNumber != null
            boolean itemHouseNumberJavaLangObjectNull = false;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;
            // item.houseNumber.value = callbackArg_0
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemHouseNumber = item.getHouseNumber();
                itemHouseNumberJavaLangObjectNull = (itemHouseNumber) != (null);
                if (itemHouseNumberJavaLangObjectNull) {
                    // The null checks on the item and then on its LiveData follow the same order
                    // as in the other inverse listeners.
                    itemHouseNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for mboundView4 and item.postalCode; a write here comes back as dirty
        // bit 0x10.
        @Override
        public void onChange() {
            // Inverse of item.postalCode.value
            //         is item.postalCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // item.postalCode != null
            boolean itemPostalCodeJavaLangObjectNull = false;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;
            // item.postalCode
            NonNullableLiveData<java.lang.String> itemPostalCode = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.postalCode.value = callbackArg_0
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemPostalCode = item.getPostalCode();
                itemPostalCodeJavaLangObjectNull = (itemPostalCode) != (null);
                if (itemPostalCodeJavaLangObjectNull) {
                    // The cast only widens the type; getTextString has already turned the view's
                    // text into a String.
                    itemPostalCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for mboundView5 and item.city; a write here comes back as dirty bit
        // 0x20.
        @Override
        public void onChange() {
            // Inverse of item.city.value
            //         is item.city.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // item.city
            NonNullableLiveData<java.lang.String> itemCity = null;
            // item.city != null
            boolean itemCityJavaLangObjectNull = false;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.city.value = callbackArg_0
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemCity = item.getCity();
                itemCityJavaLangObjectNull = (itemCity) != (null);
                if (itemCityJavaLangObjectNull) {
                    // Because showErrors is also re-read whenever city changes, an error marker on
                    // the city field clears as soon as the user types into it while errors are
                    // shown.
                    itemCity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for mboundView6 and item.chargingSpeed; a write here comes back as dirty
        // bit 0x1, which sets only this view's text and feeds no error marker.
        @Override
        public void onChange() {
            // Inverse of item.chargingSpeed.value
            //         is item.chargingSpeed.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // item.chargingSpeed
            NonNullableLiveData<java.lang.String> itemChargingSpeed = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.chargingSpeed != null
            boolean itemChargingSpeedJavaLangObjectNull = false;
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem item = mItem;
            // item.chargingSpeed.value = callbackArg_0
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemChargingSpeed = item.getChargingSpeed();
                itemChargingSpeedJavaLangObjectNull = (itemChargingSpeed) != (null);
                if (itemChargingSpeedJavaLangObjectNull) {
                    // Charging speed text is stored as typed, as a String, with no conversion.
                    itemChargingSpeed.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Inflation entry point: mapBindings walks the root and collects the tagged views and the
     * views listed in sViewsWithIds into a 13-slot array used by the private constructor.
     */
    public ItemMyChargingStationsAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationsAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local field ids (0 to 8) that onFieldChange dispatches on; the
        // layouts are passed in the order city, house number, name, speed, street and zip slots,
        // not in slot order.
        super(bindingComponent, root, 9
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each captured view's tag is cleared once it has been taken from the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // listeners
        mCallback27 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 4);
        mCallback28 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 5);
        // Each source id given here must match a case in _internalCallbackOnFocusChange; an id
        // with no case would make focus on that field do nothing.
        mCallback24 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 1);
        mCallback25 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 2);
        mCallback26 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnFocusChangeListener(this, 3);
        // Must come last, after every view and callback field is assigned, because the rebind it
        // requests reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit: it appears in every mask in executeBindings, so
                // one pass rebinds all views and also runs the listener wiring block. The flags
                // are assigned rather than ORed because this bit already implies every other one.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including one set but not yet consumed by executeBindings, counts as
        // pending.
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
        // Only BR.item is handled; any other id leaves the binding untouched and returns false, so
        // callers can tell the variable was not accepted.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem Item) {
        // Moves observation from the old item to the new one under local field id 1, so
        // whole-object notifications from the item reach onChangeItem; with a null item nothing is
        // observed.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is part of every mask in executeBindings, so a new item refreshes every view
            // and re-registers every LiveData of that item.
            mDirtyFlags |= 0x2L;
        }
        // Lets anything observing this binding's item property react to the new value.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id matches the id passed to updateRegistration or
        // updateLiveDataRegistration: 0 chargingSpeed, 1 item, 2 isBlocking, 3 street, 4
        // postalCode, 5 city, 6 showErrors, 7 houseNumber, 8 name. Returning true tells the base
        // class a rebind is needed; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemChargingSpeed((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem) object, fieldId);
            case 2 :
                return onChangeItemIsBlocking((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemStreet((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemPostalCode((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemCity((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemShowErrors((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemHouseNumber((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemName((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemChargingSpeed(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemChargingSpeed, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 0x1; a notification naming a specific
        // property returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem Item, int fieldId) {
        // Sets the same 0x2 bit as setItem, so a whole-object notification from the item refreshes
        // every view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsBlocking(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsBlocking, int fieldId) {
        // Bit 0x4 drives only the enabled state of the six edit texts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStreet(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemStreet, int fieldId) {
        // Bit 0x8 refreshes the street text and, through showErrors, its error marker.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPostalCode(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemPostalCode, int fieldId) {
        // Bit 0x10 refreshes the postal code text and its error marker.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCity(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemCity, int fieldId) {
        // Bit 0x20 refreshes the city text and its error marker.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowErrors(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowErrors, int fieldId) {
        // Bit 0x40 re-evaluates all five error markers but sets no text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHouseNumber(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemHouseNumber, int fieldId) {
        // Bit 0x80 refreshes the house number text and its error marker.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemName, int fieldId) {
        // Bit 0x100 refreshes the name text and its error marker.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x1 to 0x200 come from mDirtyFlags; bits 0x400 and up exist only in this local copy
        // and are added below to pick which emptiness checks to run.
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so a change arriving during this
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        AddressItem Item = mItem;
        NonNullableLiveData<java.lang.String> itemChargingSpeed = null;
        java.lang.String itemChargingSpeedValue = null;
        NonNullableLiveData<java.lang.Boolean> itemIsBlocking = null;
        boolean itemIsBlockingBooleanFalse = false;
        NonNullableLiveData<java.lang.String> itemStreet = null;
        java.lang.String itemStreetValue = null;
        NonNullableLiveData<java.lang.String> itemPostalCode = null;
        java.lang.String itemPostalCodeValue = null;
        NonNullableLiveData<java.lang.String> itemCity = null;
        java.lang.String itemCityValue = null;
        NonNullableLiveData<java.lang.Boolean> itemShowErrors = null;
        boolean itemShowErrorsValue = false;
        NonNullableLiveData<java.lang.String> itemHouseNumber = null;
        java.lang.String itemHouseNumberValue = null;
        NonNullableLiveData<java.lang.String> itemName = null;
        java.lang.String itemNameValue = null;
        boolean itemStreetValueEmpty = false;
        boolean itemPostalCodeValueEmpty = false;
        boolean itemCityValueEmpty = false;
        boolean itemHouseNumberValueEmpty = false;
        boolean itemNameValueEmpty = false;
        boolean itemNameError = false;
        boolean itemStreetError = false;
        boolean itemHouseNumberError = false;
        boolean itemPostalCodeError = false;
        boolean itemCityError = false;

        // 0x3ff covers all ten source bits; if none is set, no LiveData is read in the first pass.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x203 is full refresh, new item or chargingSpeed changed.
            if ((dirtyFlags & 0x203L) != 0) {
                if (Item != null) {
                    // read item.chargingSpeed
                    itemChargingSpeed = Item.getChargingSpeed();
                }
                // Re-points the observation for field id 0 at the current LiveData; with a null
                // item it is given null and nothing is observed. LiveData changes only arrive if a
                // lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, itemChargingSpeed);
                if (itemChargingSpeed != null) {
                    // read item.chargingSpeed.getValue()
                    itemChargingSpeedValue = itemChargingSpeed.getValue();
                }
            }
            if ((dirtyFlags & 0x206L) != 0) {
                if (Item != null) {
                    // read item.isBlocking
                    itemIsBlocking = Item.isBlocking();
                }
                // A null LiveData or a null value unboxes to false, so the fields are enabled
                // unless isBlocking holds true.
                updateLiveDataRegistration(2, itemIsBlocking);
                // read !item.isBlocking.getValue()
                itemIsBlockingBooleanFalse = !ViewDataBinding.safeUnbox(itemIsBlocking != null ? itemIsBlocking.getValue() : null);
            }
            // 0x20a is full refresh, new item or street changed; 0x212, 0x222, 0x282 and 0x302
            // below follow the same pattern for postal code, city, house number and name.
            if ((dirtyFlags & 0x20aL) != 0) {
                if (Item != null) {
                    // read item.street
                    itemStreet = Item.getStreet();
                }
                updateLiveDataRegistration(3, itemStreet);
                if (itemStreet != null) {
                    // read item.street.getValue()
                    itemStreetValue = itemStreet.getValue();
                }
            }
            if ((dirtyFlags & 0x212L) != 0) {
                if (Item != null) {
                    // read item.postalCode
                    itemPostalCode = Item.getPostalCode();
                }
                updateLiveDataRegistration(4, itemPostalCode);
                if (itemPostalCode != null) {
                    // read item.postalCode.getValue()
                    itemPostalCodeValue = itemPostalCode.getValue();
                }
            }
            if ((dirtyFlags & 0x222L) != 0) {
                if (Item != null) {
                    // read item.city
                    itemCity = Item.getCity();
                }
                updateLiveDataRegistration(5, itemCity);
                if (itemCity != null) {
                    // read item.city.getValue()
                    itemCityValue = itemCity.getValue();
                }
            }
            // 0x3fa is every source bit except chargingSpeed (0x1) and isBlocking (0x4), the two
            // that feed no error marker, so showErrors is re-read whenever any of the five error
            // markers could change.
            if ((dirtyFlags & 0x3faL) != 0) {
                if (Item != null) {
                    // read item.showErrors
                    itemShowErrors = Item.getShowErrors();
                }
                updateLiveDataRegistration(6, itemShowErrors);
                // read item.showErrors.getValue()
                itemShowErrorsValue = ViewDataBinding.safeUnbox(itemShowErrors != null ? itemShowErrors.getValue() : null);
                // the empty checks below are only needed while errors are shown
                if ((dirtyFlags & 0x342L) != 0) {
                    // Each error mask combines full refresh, item, showErrors and one field bit;
                    // for name that is 0x342. While errors are shown, 0x800 requests the name
                    // emptiness check further down.
                    if (itemShowErrorsValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x262L) != 0) {
                    if (itemShowErrorsValue) {
                        // 0x2000 requests the city emptiness check.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x2c2L) != 0) {
                    if (itemShowErrorsValue) {
                        // 0x8000 requests the house number emptiness check.
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x24aL) != 0) {
                    if (itemShowErrorsValue) {
                        // 0x20000 requests the street emptiness check.
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x252L) != 0) {
                    if (itemShowErrorsValue) {
                        // 0x80000 requests the postal code emptiness check.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                if (Item != null) {
                    // read item.houseNumber
                    itemHouseNumber = Item.getHouseNumber();
                }
                updateLiveDataRegistration(7, itemHouseNumber);
                if (itemHouseNumber != null) {
                    // read item.houseNumber.getValue()
                    itemHouseNumberValue = itemHouseNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (Item != null) {
                    // read item.name
                    itemName = Item.getName();
                }
                updateLiveDataRegistration(8, itemName);
                if (itemName != null) {
                    // read item.name.getValue()
                    itemNameValue = itemName.getValue();
                }
            }
        }

        // The street value is read again here because the first pass reads it only when 0x20a
        // matches. Example: only showErrors changes, so the flags are 0x40; the first pass skips
        // street, but 0x24a matches, showErrors is true, 0x20000 is added, and this block reads
        // street so its error can be computed.
        if ((dirtyFlags & 0x20000L) != 0) {
                if (Item != null) {
                    // read item.street
                    itemStreet = Item.getStreet();
                }
            updateLiveDataRegistration(3, itemStreet);
                // A null LiveData or a null value counts as empty, the same as a zero-length
                // string.
                if (itemStreet != null) {
                    // read item.street.getValue()
                    itemStreetValue = itemStreet.getValue();
                }
                // read item.street.getValue().isEmpty()
                itemStreetValueEmpty = (itemStreetValue != null ? itemStreetValue.length() : 0) == 0;
        }
        // Same late read for the postal code, needed when showErrors or the item changed without
        // the postal code bit itself.
        if ((dirtyFlags & 0x80000L) != 0) {
                if (Item != null) {
                    // read item.postalCode
                    itemPostalCode = Item.getPostalCode();
                }
            updateLiveDataRegistration(4, itemPostalCode);
                if (itemPostalCode != null) {
                    // read item.postalCode.getValue()
                    itemPostalCodeValue = itemPostalCode.getValue();
                }
                // read item.postalCode.getValue().isEmpty()
                itemPostalCodeValueEmpty = (itemPostalCodeValue != null ? itemPostalCodeValue.length() : 0) == 0;
        }
        // Same late read for the city.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (Item != null) {
                    // read item.city
                    itemCity = Item.getCity();
                }
            updateLiveDataRegistration(5, itemCity);
                if (itemCity != null) {
                    // read item.city.getValue()
                    itemCityValue = itemCity.getValue();
                }
                // read item.city.getValue().isEmpty()
                itemCityValueEmpty = (itemCityValue != null ? itemCityValue.length() : 0) == 0;
        }
        // Same late read for the house number.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (Item != null) {
                    // read item.houseNumber
                    itemHouseNumber = Item.getHouseNumber();
                }
            updateLiveDataRegistration(7, itemHouseNumber);
                if (itemHouseNumber != null) {
                    // read item.houseNumber.getValue()
                    itemHouseNumberValue = itemHouseNumber.getValue();
                }
                // read item.houseNumber.getValue().isEmpty()
                itemHouseNumberValueEmpty = (itemHouseNumberValue != null ? itemHouseNumberValue.length() : 0) == 0;
        }
        // Same late read for the name. Example: the name is set to "" while showErrors is true;
        // the flags are 0x100, 0x342 matches, 0x800 is added, and this block finds length 0.
        if ((dirtyFlags & 0x800L) != 0) {
                if (Item != null) {
                    // read item.name
                    itemName = Item.getName();
                }
            updateLiveDataRegistration(8, itemName);
                if (itemName != null) {
                    // read item.name.getValue()
                    itemNameValue = itemName.getValue();
                }
                // read item.name.getValue().isEmpty()
                itemNameValueEmpty = (itemNameValue != null ? itemNameValue.length() : 0) == 0;
        }

        // An error is flagged only when errors are shown and the value is empty: with showErrors
        // true, name "" gives true and "A" gives false; with showErrors false it is false whatever
        // the name holds, which clears a marker shown earlier.
        if ((dirtyFlags & 0x342L) != 0) {
            // read (item.showErrors.getValue()) ? (item.name.getValue().isEmpty()) : (false)
            itemNameError = itemShowErrorsValue ? itemNameValueEmpty : false;
        }
        if ((dirtyFlags & 0x262L) != 0) {
            // read (item.showErrors.getValue()) ? (item.city.getValue().isEmpty()) : (false)
            itemCityError = itemShowErrorsValue ? itemCityValueEmpty : false;
        }
        if ((dirtyFlags & 0x2c2L) != 0) {
            // read (item.showErrors.getValue()) ? (item.houseNumber.getValue().isEmpty()) : (false)
            itemHouseNumberError = itemShowErrorsValue ? itemHouseNumberValueEmpty : false;
        }
        if ((dirtyFlags & 0x24aL) != 0) {
            // read (item.showErrors.getValue()) ? (item.street.getValue().isEmpty()) : (false)
            itemStreetError = itemShowErrorsValue ? itemStreetValueEmpty : false;
        }
        if ((dirtyFlags & 0x252L) != 0) {
            // read (item.showErrors.getValue()) ? (item.postalCode.getValue().isEmpty()) : (false)
            itemPostalCodeError = itemShowErrorsValue ? itemPostalCodeValueEmpty : false;
        }

        // Runs for full refresh, new item or a name change, but not for a showErrors change alone.
        if ((dirtyFlags & 0x302L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemNameValue);
        }
        if ((dirtyFlags & 0x206L) != 0) {
                // All six edit texts, charging speed included, switch together, so while
                // isBlocking is true none of them accepts input.
                this.mboundView1.setEnabled(itemIsBlockingBooleanFalse);
                this.mboundView2.setEnabled(itemIsBlockingBooleanFalse);
                this.mboundView3.setEnabled(itemIsBlockingBooleanFalse);
                this.mboundView4.setEnabled(itemIsBlockingBooleanFalse);
                this.mboundView5.setEnabled(itemIsBlockingBooleanFalse);
                this.mboundView6.setEnabled(itemIsBlockingBooleanFalse);
        }
        // Only a full refresh wires listeners; setItem and field changes never reach this block,
        // so the text watchers and focus listeners are attached once and stay on the views across
        // item changes.
        if ((dirtyFlags & 0x200L) != 0) {
                this.mboundView1.setOnFocusChangeListener(mCallback24);
                // The before, on and after text hooks are null; only the inverse listener is
                // attached, so every edit goes straight into item.name.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
                this.mboundView2.setOnFocusChangeListener(mCallback25);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
                this.mboundView3.setOnFocusChangeListener(mCallback26);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
                this.mboundView4.setOnFocusChangeListener(mCallback27);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
                this.mboundView5.setOnFocusChangeListener(mCallback28);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
                // The charging speed field gets its text watcher but no focus listener, matching
                // the five source ids created in the constructor.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x342L) != 0) {
                // Passes the computed flag to the shared error-display binding; false is passed as
                // well, so a marker shown earlier is cleared.
                com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.mboundView1, itemNameError);
        }
        // Street text is refreshed under 0x20a, its marker under 0x24a; the same text-then-marker
        // pairing follows for house number, postal code and city.
        if ((dirtyFlags & 0x20aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemStreetValue);
        }
        if ((dirtyFlags & 0x24aL) != 0) {
                com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.mboundView2, itemStreetError);
        }
        if ((dirtyFlags & 0x282L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemHouseNumberValue);
        }
        if ((dirtyFlags & 0x2c2L) != 0) {
                com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.mboundView3, itemHouseNumberError);
        }
        if ((dirtyFlags & 0x212L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemPostalCodeValue);
        }
        if ((dirtyFlags & 0x252L) != 0) {
                com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.mboundView4, itemPostalCodeError);
        }
        if ((dirtyFlags & 0x222L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemCityValue);
        }
        if ((dirtyFlags & 0x262L) != 0) {
                com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.showError(this.mboundView5, itemCityError);
        }
        // Charging speed has a text binding only; no error marker is computed for it.
        if ((dirtyFlags & 0x203L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemChargingSpeedValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        boolean viewItemNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem viewItem = mItem;
        // view.item != null
        boolean viewItemJavaLangObjectNull = false;



        // Source ids 1 to 5 belong to the name, street, house number, postal code and city fields.
        // Every case does the same: onFocusField runs only when the field gains focus
        // (callbackArg_1 is true) and an item is set; losing focus or a null item does nothing.
        switch(sourceId) {
            case 1: {
                viewItemNull = viewItem != null;
                if (callbackArg_1 && viewItemNull) {
                    viewItem.onFocusField();
                }
                break;
            }
            case 2: {
                viewItemJavaLangObjectNull = viewItem != null;
                if (callbackArg_1 && viewItemJavaLangObjectNull) {
                    viewItem.onFocusField();
                }
                break;
            }
            case 3: {
                viewItemJavaLangObjectNull = viewItem != null;
                if (callbackArg_1 && viewItemJavaLangObjectNull) {
                    viewItem.onFocusField();
                }
                break;
            }
            case 4: {
                // mItem was read into a local once at the start, so the null check and the call
                // use the same item even if setItem runs meanwhile.
                viewItemNull = viewItem != null;
                if (callbackArg_1 && viewItemNull) {
                    viewItem.onFocusField();
                }
                break;
            }
            case 5: {
                viewItemNull = viewItem != null;
                if (callbackArg_1 && viewItemNull) {
                    viewItem.onFocusField();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
