/*
 * Entry point for fragment_provider_overview, typed on ProviderOverviewViewModel. List handling
 * comes from the generic ItemListBinding base, and this class adds only the static inflate and
 * bind factories, which defer to the data binding library and its default component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_provider_overview: the list of the accounts of the group (model.items). */
public abstract class FragmentProviderOverviewBinding extends ItemListBinding<com.ixtatia.mbappfamily.accountlinkage.overview.ProviderOverviewViewModel> {
    /**
     * Takes the component as a DataBindingComponent, unlike the Object parameter of the plain
     * bindings, and passes it straight to ItemListBinding.
     */
    protected FragmentProviderOverviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static FragmentProviderOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentProviderOverviewBinding>inflateInternal(inflater, R.layout.fragment_provider_overview, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProviderOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProviderOverviewBinding bind(@NonNull View view) {
        return (FragmentProviderOverviewBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_provider_overview);
    }
}
