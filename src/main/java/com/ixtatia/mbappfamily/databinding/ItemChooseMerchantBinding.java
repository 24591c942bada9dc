/*
 * Typed handle for the choose-merchant item. It holds three text views for the address, name and
 * opening hours, and static factories for R.layout.item_choose_merchant.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_choose_merchant: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemChooseMerchantBinding extends PlainViewDataBinding {
    /**
     * All three fields are TextViews, each set once in the constructor.
     */
    @NonNull
    public final android.widget.TextView tvMerchantAddress;

    @NonNull
    public final android.widget.TextView tvMerchantName;

    @NonNull
    public final android.widget.TextView tvMerchantOpeningHours;

    /**
     * The parameters run address, name, opening hours. Because they share a type, a misordered
     * call still compiles, so the subclass must pass them in exactly this order.
     */
    protected ItemChooseMerchantBinding(Object bindingComponent, View root, android.widget.TextView tvMerchantAddress, android.widget.TextView tvMerchantName, android.widget.TextView tvMerchantOpeningHours) {
        super(bindingComponent, root);
        this.tvMerchantAddress = tvMerchantAddress;
        this.tvMerchantName = tvMerchantName;
        this.tvMerchantOpeningHours = tvMerchantOpeningHours;
    }

    @NonNull
    public static ItemChooseMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemChooseMerchantBinding>inflateInternal(inflater, R.layout.item_choose_merchant, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Short form that inflates the layout detached, with no parent.
     */
    @NonNull
    public static ItemChooseMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is expected to be a root inflated from item_choose_merchant.
     */
    @NonNull
    public static ItemChooseMerchantBinding bind(@NonNull View view) {
        return (ItemChooseMerchantBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_choose_merchant);
    }
}
