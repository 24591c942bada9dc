/*
 * Typed access to fragment_search_merchant: eight final view fields set once in the constructor
 * and a SearchMerchantViewModel kept in mModel. It extends ViewDataBinding directly and forwards a
 * local field count. setModel belongs to a concrete subclass, and getModel reads the field. The
 * static factories hand this layout id and the default component to the data binding library.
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
 * Base of the binding made for layout/fragment_search_merchant: the views that have ids and the layout's variables.
 */
public abstract class FragmentSearchMerchantBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal;

    /**
     * A plain EditText. The fields here add no text listener, so whoever uses the search text must
     * attach one.
     */
    @NonNull
    public final android.widget.EditText editMerchantSearch;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progress;

    /**
     * This class gives it no adapter, so one must be set before rows appear.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerMerchants;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootHelp;

    @NonNull
    public final android.widget.FrameLayout searchFrame;

    /**
     * Typed only as View, so widget-specific methods need a cast.
     */
    @NonNull
    public final android.view.View stickyTopShadow;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.empty.MBEmptyScreenView viewNoListings;

    @Bindable
    protected com.ixtatia.mbappfamily.vehicleassignment.merchant.SearchMerchantViewModel mModel;

    /**
     * The view arguments follow the field order, and localFieldCount is passed on untouched to
     * ViewDataBinding.
     */
    protected FragmentSearchMerchantBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal
        , android.widget.EditText editMerchantSearch
        , com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progress
        , androidx.recyclerview.widget.RecyclerView recyclerMerchants
        , androidx.constraintlayout.widget.ConstraintLayout rootHelp
        , android.widget.FrameLayout searchFrame
        , android.view.View stickyTopShadow
        , com.ixtatia.mbuikit.widgets.empty.MBEmptyScreenView viewNoListings
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnLegal = btnLegal;
        this.editMerchantSearch = editMerchantSearch;
        this.progress = progress;
        this.recyclerMerchants = recyclerMerchants;
        this.rootHelp = rootHelp;
        this.searchFrame = searchFrame;
        this.stickyTopShadow = stickyTopShadow;
        this.viewNoListings = viewNoListings;
    }

    /**
     * getModel only returns mModel, so the implementing subclass has to store the argument there.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.merchant.SearchMerchantViewModel Model);

    @Nullable
    public com.ixtatia.mbappfamily.vehicleassignment.merchant.SearchMerchantViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentSearchMerchantBinding>inflateInternal(inflater, R.layout.fragment_search_merchant, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchMerchantBinding bind(@NonNull View view) {
        // Only for a view inflated from fragment_search_merchant, matched by its layout id.
        return (FragmentSearchMerchantBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_merchant);
    }
}
