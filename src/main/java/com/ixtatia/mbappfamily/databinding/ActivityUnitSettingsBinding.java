/*
 * Exposes the unit settings screen as a typed binding whose only child field is the ll_units
 * LinearLayout. The static inflate overloads create the tree and bind wraps an existing one. In
 * both cases the returned object comes from a subclass constructor that passes the LinearLayout
 * in.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_unit_settings: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityUnitSettingsBinding extends PlainViewDataBinding {
    /**
     * Set once from the constructor argument; ActivityUnitSettingsBindingImpl takes it from slot 1
     * of the mapped views.
     */
    @NonNull
    public final android.widget.LinearLayout llUnits;

    protected ActivityUnitSettingsBinding(Object bindingComponent, View root, android.widget.LinearLayout llUnits) {
        super(bindingComponent, root);
        this.llUnits = llUnits;
    }

    @NonNull
    public static ActivityUnitSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates with the default component. When root is null, attachToParent has nothing to
        // attach to.
        return androidx.databinding.ViewDataBinding.<ActivityUnitSettingsBinding>inflateInternal(inflater, R.layout.activity_unit_settings, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnitSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnitSettingsBinding bind(@NonNull View view) {
        return (ActivityUnitSettingsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_unit_settings);
    }
}
