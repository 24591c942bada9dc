/*
 * Declares the six views with ids of activity_service_detail and its model variable of type
 * ServiceDetailViewModel. Unlike the plain bindings, it extends ViewDataBinding directly and
 * passes it a count of observed local fields. setModel is left abstract for a subclass, while
 * getModel just returns mModel. Instances come from inflate or bind through the default binding
 * component.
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
 * Base of the binding made for layout/activity_service_detail: the views that have ids and the layout's variables.
 */
public abstract class ActivityServiceDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivArrow;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout rootHeader;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView tvHeaderDescription;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView tvSubtitle;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvTitle;

    /**
     * Bindable registers the model as a bindable property, giving it an id that can be used to
     * notify observers when it changes.
     */
    @Bindable
    protected com.ixtatia.mbappfamily.serviceactivation.detail.ServiceDetailViewModel mModel;

    protected ActivityServiceDetailBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivArrow
        , android.widget.ImageView ivIcon
        , com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout rootHeader
        , com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView tvHeaderDescription
        , com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView tvSubtitle
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvTitle
        ) {
        // localFieldCount is the number of observable fields the subclass tracks; the base class
        // sizes its field listener storage from it.
        super(bindingComponent, root, localFieldCount);
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.rootHeader = rootHeader;
        this.tvHeaderDescription = tvHeaderDescription;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Nullable, so null is an allowed model; what storing it does is left to the subclass.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.serviceactivation.detail.ServiceDetailViewModel Model);

    /**
     * Null until a subclass writes mModel, since the field has no initializer.
     */
    @Nullable
    public com.ixtatia.mbappfamily.serviceactivation.detail.ServiceDetailViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityServiceDetailBinding>inflateInternal(inflater, R.layout.activity_service_detail, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceDetailBinding bind(@NonNull View view) {
        return (ActivityServiceDetailBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_service_detail);
    }
}
