/*
 * Holds the family-apps layout's list and empty-state text view, and offers typed inflate and bind
 * entry points. Each hands this layout's resource id and the default component to the data-binding
 * library.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_family_apps: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentFamilyAppsBinding extends PlainViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerApps;

    @NonNull
    public final android.widget.TextView tvAppsEmpty;

    /**
     * Stores the views the subclass takes from its slot array; being final, they stay the same for
     * the binding's life.
     */
    protected FragmentFamilyAppsBinding(Object bindingComponent, View root, androidx.recyclerview.widget.RecyclerView recyclerApps, android.widget.TextView tvAppsEmpty) {
        super(bindingComponent, root);
        this.recyclerApps = recyclerApps;
        this.tvAppsEmpty = tvAppsEmpty;
    }

    @NonNull
    public static FragmentFamilyAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentFamilyAppsBinding>inflateInternal(inflater, R.layout.fragment_family_apps, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFamilyAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root stays detached and its XML layout params go unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyAppsBinding bind(@NonNull View view) {
        // Expects the root of a view inflated from fragment_family_apps; the result is cast to
        // this type.
        return (FragmentFamilyAppsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_family_apps);
    }
}
