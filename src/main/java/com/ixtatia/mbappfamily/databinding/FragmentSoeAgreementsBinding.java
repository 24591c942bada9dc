/*
 * Holds typed references to the six id-bearing views of the agreements layout and to the model
 * variable its expressions read. A screen gets an instance from a static inflate method or from
 * bind on an already inflated view. Both paths go through the data binding library, which builds
 * the concrete subclass, and that subclass locates the views and passes them to the protected
 * constructor. The model is null until setModel stores one; getModel only reads the stored field.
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
 * Base of the binding made for layout/fragment_soe_agreements: the views that have ids and the layout's variables.
 */
public abstract class FragmentSoeAgreementsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each view field is final and is set once in the constructor, so a reference read from the
     * binding stays the same view for the binding's lifetime.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnLater;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnSave;

    @NonNull
    public final android.view.View dividerRecycler;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progress;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView tvMandatory;

    @Bindable
    protected com.ixtatia.mbappfamily.tou.soe.SoeAgreementsViewModel mModel;

    /**
     * Only a subclass calls this, after it has located the views; localFieldCount goes to
     * ViewDataBinding, which sizes its table of watched observable values from it.
     */
    protected FragmentSoeAgreementsBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnLater
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnSave
        , android.view.View dividerRecycler
        , com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progress
        , androidx.recyclerview.widget.RecyclerView recycler
        , com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView tvMandatory
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnLater = btnLater;
        this.btnSave = btnSave;
        this.dividerRecycler = dividerRecycler;
        this.progress = progress;
        this.recycler = recycler;
        this.tvMandatory = tvMandatory;
    }

    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.tou.soe.SoeAgreementsViewModel Model);

    /**
     * Returns whatever setModel last stored, or null before the first call; it never creates a
     * model.
     */
    @Nullable
    public com.ixtatia.mbappfamily.tou.soe.SoeAgreementsViewModel getModel() {
        return mModel;
    }

    /**
     * Inflates R.layout.fragment_soe_agreements through the library so the result is a binding,
     * not a bare view; with attachToParent false, root only supplies layout parameters and the
     * caller adds getRoot() itself.
     */
    @NonNull
    public static FragmentSoeAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentSoeAgreementsBinding>inflateInternal(inflater, R.layout.fragment_soe_agreements, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSoeAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSoeAgreementsBinding bind(@NonNull View view) {
        return (FragmentSoeAgreementsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_soe_agreements);
    }
}
