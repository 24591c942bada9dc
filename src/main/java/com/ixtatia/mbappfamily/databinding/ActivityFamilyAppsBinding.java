/*
 * Binds layout/activity_family_apps. The static inflate and bind methods build the binding through
 * the data binding library's default component, and familyAppsContainer exposes the layout's
 * container view.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_family_apps: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityFamilyAppsBinding extends PlainViewDataBinding {
    /**
     * The FrameLayout with id family_apps_container, set once in the constructor from the mapped
     * views.
     */
    @NonNull
    public final android.widget.FrameLayout familyAppsContainer;

    protected ActivityFamilyAppsBinding(Object bindingComponent, View root, android.widget.FrameLayout familyAppsContainer) {
        super(bindingComponent, root);
        this.familyAppsContainer = familyAppsContainer;
    }

    @NonNull
    public static ActivityFamilyAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates the layout into root and attaches it only when attachToParent is true.
        return androidx.databinding.ViewDataBinding.<ActivityFamilyAppsBinding>inflateInternal(inflater, R.layout.activity_family_apps, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFamilyAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving placement of the root view to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyAppsBinding bind(@NonNull View view) {
        // Expects view to be the root of an activity_family_apps layout, since the result is cast
        // to this type.
        return (ActivityFamilyAppsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_family_apps);
    }
}
