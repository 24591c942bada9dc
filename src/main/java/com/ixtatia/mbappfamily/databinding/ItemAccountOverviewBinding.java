/*
 * Typed handle for an account overview row. It holds two images, a hint and a title text view, a
 * bindable AccountOverviewItem model, and static factories for R.layout.item_account_overview. The
 * views are fixed at construction, while the model can be replaced through the subclass's
 * setModel.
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
 * Base of the binding made for layout/item_account_overview: the views that have ids and the layout's variables.
 */
public abstract class ItemAccountOverviewBinding extends androidx.databinding.ViewDataBinding {
    /**
     * ivArrow and ivIcon share the ImageView type. Keep their order in the constructor call,
     * because a swap would still compile.
     */
    @NonNull
    public final android.widget.ImageView ivArrow;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView tvHint;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvTitle;

    @Bindable
    protected com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem mModel;

    /**
     * The arguments after localFieldCount follow the order ivArrow, ivIcon, tvHint, tvTitle. The
     * two text views have different types, so swapping them fails to compile.
     */
    protected ItemAccountOverviewBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivArrow
        , android.widget.ImageView ivIcon
        , com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView tvHint
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract, and the parameter may be null.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem Model);

    /**
     * Returns the stored item, or null when none has been set.
     */
    @Nullable
    public com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem getModel() {
        return mModel;
    }

    @NonNull
    public static ItemAccountOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemAccountOverviewBinding>inflateInternal(inflater, R.layout.item_account_overview, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the default binding component, the same one both inflate methods pass.
     */
    @NonNull
    public static ItemAccountOverviewBinding bind(@NonNull View view) {
        return (ItemAccountOverviewBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_account_overview);
    }
}
