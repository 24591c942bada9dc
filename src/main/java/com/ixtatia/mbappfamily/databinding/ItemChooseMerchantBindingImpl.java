/*
 * Concrete binding for the choose-merchant item. It maps three id views into an array and passes
 * them on in address, name, opening-hours order.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class ItemChooseMerchantBindingImpl extends ItemChooseMerchantBinding {
    /**
     * Slots 1 to 3 follow the base constructor's order. Slot 0 is the root, so the array has four
     * entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_merchant_address, 1);
        sViewsWithIds.put(R.id.tv_merchant_name, 2);
        sViewsWithIds.put(R.id.tv_merchant_opening_hours, 3);
    }

    public ItemChooseMerchantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemChooseMerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }
}
