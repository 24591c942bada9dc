/*
 * Gives typed access to the fragment_assign_vehicle_actions layout: eight views with ids, such as
 * the title and explanation texts, an assignment overview, a stage indicator and two buttons, plus
 * one layout variable holding an AssignVehicleActionsViewModel. It extends ViewDataBinding
 * directly, so the subclass the runtime builds receives a count of observed fields and implements
 * setModel. The static factories inflate the layout or bind an existing view, and callers then set
 * the model so the layout's expressions have data.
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
 * Base of the binding made for layout/fragment_assign_vehicle_actions: the views that have ids and the layout's variables.
 */
public abstract class FragmentAssignVehicleActionsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Resolved by the runtime subclass and fixed at construction. Like every view field here, it
     * is never reassigned.
     */
    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView assignInstructionOverviewExplanation;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView assignInstructionOverviewTitle;

    /**
     * An app-defined view; the binding only holds the reference, and any data it shows comes from
     * elsewhere.
     */
    @NonNull
    public final com.ixtatia.mbappfamily.views.AssignmentOverviewView assignmentOverviewContainer;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnLater;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootHelp;

    /**
     * An app-defined layout reached through this reference; the binding neither configures it nor
     * reads from it.
     */
    @NonNull
    public final com.ixtatia.mbappfamily.views.MBStageIndicatorLayout rootStages;

    @NonNull
    public final android.widget.ScrollView scrollRoot;

    /**
     * Backing field of the model variable. The annotation makes the binding library generate a
     * property id for it, used when it reports changes. It stays null until a model is stored.
     */
    @Bindable
    protected com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActionsViewModel mModel;

    /**
     * localFieldCount is handed to ViewDataBinding, which sizes its table of observed local fields
     * from it. The view parameters follow the same order as the fields.
     */
    protected FragmentAssignVehicleActionsBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView assignInstructionOverviewExplanation
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView assignInstructionOverviewTitle
        , com.ixtatia.mbappfamily.views.AssignmentOverviewView assignmentOverviewContainer
        , com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnLater
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton btnLegal
        , androidx.constraintlayout.widget.ConstraintLayout rootHelp
        , com.ixtatia.mbappfamily.views.MBStageIndicatorLayout rootStages
        , android.widget.ScrollView scrollRoot
        ) {
        // Must run first, since the base class sets up the root and field observers before the
        // views are stored.
        super(bindingComponent, root, localFieldCount);
        this.assignInstructionOverviewExplanation = assignInstructionOverviewExplanation;
        this.assignInstructionOverviewTitle = assignInstructionOverviewTitle;
        this.assignmentOverviewContainer = assignmentOverviewContainer;
        this.btnLater = btnLater;
        this.btnLegal = btnLegal;
        this.rootHelp = rootHelp;
        this.rootStages = rootStages;
        this.scrollRoot = scrollRoot;
    }

    /**
     * Abstract, so the runtime subclass decides how the value is stored and when the layout is
     * refreshed.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActionsViewModel Model);

    /**
     * Returns whatever the subclass last stored in mModel, or null before any model has been set.
     */
    @Nullable
    public com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActionsViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentAssignVehicleActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the default binding component. Unless attachToParent is true, root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentAssignVehicleActionsBinding>inflateInternal(inflater, R.layout.fragment_assign_vehicle_actions, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAssignVehicleActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, and no model is set yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAssignVehicleActionsBinding bind(@NonNull View view) {
        // The view must come from this layout, or the cast fails.
        return (FragmentAssignVehicleActionsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_assign_vehicle_actions);
    }
}
