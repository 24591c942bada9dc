/*
 * Gives typed access to the fragment_assignment_vin_info layout: eight views with ids, including a
 * scan button, a legal button, an image, a loading spinner and the title and subtitle texts, plus
 * one layout variable holding an AssignVehicleVinInfoViewModel. It extends ViewDataBinding
 * directly, so the runtime subclass receives a count of observed fields and implements setModel.
 * Callers inflate or bind through the static factories and then set the model.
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
 * Base of the binding made for layout/fragment_assignment_vin_info: the views that have ids and the layout's variables.
 */
public abstract class FragmentAssignmentVinInfoBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Resolved once by the runtime subclass and final. Every view field below follows the same
     * rule.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnScanQr;

    @NonNull
    public final android.widget.ImageView imagePaper;

    /**
     * A widget from the UI kit; this binding only keeps the reference, and nothing here shows or
     * hides it.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progressBar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootHelp;

    @NonNull
    public final android.widget.ScrollView scrollRoot;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView tvSubtitle;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView tvTitle;

    /**
     * Backing field of the model variable. The annotation lets the binding library generate a
     * property id for change notifications. It stays null until a model is stored.
     */
    @Bindable
    protected com.ixtatia.mbappfamily.vehicleassignment.vin.AssignVehicleVinInfoViewModel mModel;

    /**
     * localFieldCount goes to ViewDataBinding to size its table of observed local fields. The
     * views follow in field order.
     */
    protected FragmentAssignmentVinInfoBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnScanQr
        , android.widget.ImageView imagePaper
        , com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progressBar
        , androidx.constraintlayout.widget.ConstraintLayout rootHelp
        , android.widget.ScrollView scrollRoot
        , com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView tvSubtitle
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView tvTitle
        ) {
        // Runs before the fields are assigned, as the base constructor must.
        super(bindingComponent, root, localFieldCount);
        this.btnLegal = btnLegal;
        this.btnScanQr = btnScanQr;
        this.imagePaper = imagePaper;
        this.progressBar = progressBar;
        this.rootHelp = rootHelp;
        this.scrollRoot = scrollRoot;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract; how the model is stored and when the layout refreshes is decided by the runtime
     * subclass.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.vin.AssignVehicleVinInfoViewModel Model);

    /**
     * Returns mModel as last stored by the subclass, or null before any model has been set.
     */
    @Nullable
    public com.ixtatia.mbappfamily.vehicleassignment.vin.AssignVehicleVinInfoViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentAssignmentVinInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Default component. When attachToParent is false, root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentAssignmentVinInfoBinding>inflateInternal(inflater, R.layout.fragment_assignment_vin_info, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAssignmentVinInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, with no model set.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAssignmentVinInfoBinding bind(@NonNull View view) {
        // Only valid for a view inflated from this layout, because of the cast.
        return (FragmentAssignmentVinInfoBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_assignment_vin_info);
    }
}
