/*
 * Declares the views with ids of activity_stage_selector (two radio buttons, a RecyclerView and an
 * authentication text) and a model variable of type StageSelectorViewModel. It extends
 * ViewDataBinding directly with a count of observed local fields. setModel stays abstract for a
 * subclass, and getModel returns mModel. inflate and bind produce instances through the default
 * binding component.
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
 * Base of the binding made for layout/activity_stage_selector: the views that have ids and the layout's variables.
 */
public abstract class ActivityStageSelectorBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The two radio buttons arrive as separate constructor parameters of one type, so their order
     * in the call decides which field gets which view.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton rbCiam;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton rbKeycloak;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView regionStageList;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvAuthentication;

    /**
     * Bindable lets the model have a property id, so changes to it can be announced to observers.
     */
    @Bindable
    protected com.ixtatia.mbappfamily.stageselector.StageSelectorViewModel mModel;

    protected ActivityStageSelectorBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton rbCiam
        , com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton rbKeycloak
        , androidx.recyclerview.widget.RecyclerView regionStageList
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvAuthentication
        ) {
        // localFieldCount sizes the base class's storage for observed fields.
        super(bindingComponent, root, localFieldCount);
        this.rbCiam = rbCiam;
        this.rbKeycloak = rbKeycloak;
        this.regionStageList = regionStageList;
        this.tvAuthentication = tvAuthentication;
    }

    /**
     * The annotation allows a null model; the subclass decides what setting one does.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.stageselector.StageSelectorViewModel Model);

    @Nullable
    public com.ixtatia.mbappfamily.stageselector.StageSelectorViewModel getModel() {
        // Null until a subclass assigns mModel.
        return mModel;
    }

    @NonNull
    public static ActivityStageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityStageSelectorBinding>inflateInternal(inflater, R.layout.activity_stage_selector, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStageSelectorBinding bind(@NonNull View view) {
        // For a tree already inflated from this layout; the id tells the library which binding to
        // build.
        return (ActivityStageSelectorBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_stage_selector);
    }
}
