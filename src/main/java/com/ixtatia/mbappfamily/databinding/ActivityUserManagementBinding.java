/*
 * Holds the typed view references and the model slot for the vehicle user management screen. Nine
 * views from the layout are stored in final fields by the protected constructor; they include the
 * profile header, the vehicle users RecyclerView, a loading spinner and the add-profile button.
 * setModel is abstract, so a concrete subclass defines how a new VehicleUserManagementViewModel is
 * applied, and getModel reads mModel. The static inflate and bind methods create or wrap a tree
 * from R.layout.activity_user_management.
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
 * Base of the binding made for layout/activity_user_management: the views that have ids and the layout's variables.
 */
public abstract class ActivityUserManagementBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton addNewVehicleProfile;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedFrameLayout buttonContainer;

    /**
     * This image view comes from a third-party circular image library rather than the app's UI
     * kit.
     */
    @NonNull
    public final com.mikhaellopez.circularimageview.CircularImageView profileImage;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView profileName;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView profileType;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progressInitial;

    /**
     * Declared as a plain View, so only View methods are reachable here without a cast.
     */
    @NonNull
    public final android.view.View topLineSeparator;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView vehicleProfileCount;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vehicleUsersList;

    /**
     * Bindable, so the model property has a BR id; this class never writes it, so it stays null
     * until a subclass sets it.
     */
    @Bindable
    protected com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel mModel;

    /**
     * The nine views arrive in the fields' alphabetical order. profileType and vehicleProfileCount
     * share a type, so swapping them at a call site would still compile and store each under the
     * other's name.
     */
    protected ActivityUserManagementBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton addNewVehicleProfile
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedFrameLayout buttonContainer
        , com.mikhaellopez.circularimageview.CircularImageView profileImage
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView profileName
        , com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView profileType
        , com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner progressInitial
        , android.view.View topLineSeparator
        , com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView vehicleProfileCount
        , androidx.recyclerview.widget.RecyclerView vehicleUsersList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addNewVehicleProfile = addNewVehicleProfile;
        this.buttonContainer = buttonContainer;
        this.profileImage = profileImage;
        this.profileName = profileName;
        this.profileType = profileType;
        this.progressInitial = progressInitial;
        this.topLineSeparator = topLineSeparator;
        this.vehicleProfileCount = vehicleProfileCount;
        this.vehicleUsersList = vehicleUsersList;
    }

    /**
     * Abstract: whether it stores mModel and requests a rebind is up to the subclass.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel Model);

    @Nullable
    public com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityUserManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityUserManagementBinding>inflateInternal(inflater, R.layout.activity_user_management, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserManagementBinding bind(@NonNull View view) {
        return (ActivityUserManagementBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_management);
    }
}
