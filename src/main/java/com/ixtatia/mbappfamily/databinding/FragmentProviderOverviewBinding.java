package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_provider_overview: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentProviderOverviewBinding extends PlainViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerItems;

    protected FragmentProviderOverviewBinding(Object bindingComponent, View root, androidx.recyclerview.widget.RecyclerView recyclerItems) {
        super(bindingComponent, root);
        this.recyclerItems = recyclerItems;
    }

    @NonNull
    public static FragmentProviderOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentProviderOverviewBinding>inflateInternal(inflater, R.layout.fragment_provider_overview, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProviderOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProviderOverviewBinding bind(@NonNull View view) {
        return (FragmentProviderOverviewBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_provider_overview);
    }
}
