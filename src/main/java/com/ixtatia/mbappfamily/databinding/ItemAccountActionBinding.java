/*
 * Typed handle for the account action item layout. It holds one primary button, a bindable
 * AccountActionItem model, and static inflate and bind factories. setModel is left to a subclass,
 * while getModel reads the stored field.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixtatia.mbappfamily.R;

/**
 * Base of the binding made for layout/item_account_action: the views that have ids and the layout's variables.
 */
public abstract class ItemAccountActionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnAction;

    @Bindable
    protected com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem mModel;

    /**
     * localFieldCount is passed straight to the base class. btnAction is the only view with an id,
     * and it is stored once.
     */
    protected ItemAccountActionBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnAction
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAction = btnAction;
    }

    /**
     * Abstract, so each subclass decides how a new item reaches the button. The annotation allows
     * null.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem Model);

    /**
     * Returns the stored item as is, or null before one is set.
     */
    @Nullable
    public com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem getModel() {
        return mModel;
    }

    @NonNull
    public static ItemAccountActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemAccountActionBinding>inflateInternal(inflater, R.layout.item_account_action, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountActionBinding bind(@NonNull View view) {
        return (ItemAccountActionBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_account_action);
    }
}
