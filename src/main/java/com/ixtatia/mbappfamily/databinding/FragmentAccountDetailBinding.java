/*
 * Provides the binding type for the account detail fragment on top of ItemListBinding, fixed to
 * AccountDetailViewModel. The static inflate overloads and bind build or wrap a tree from
 * R.layout.fragment_account_detail, and the subclass supplies how the model's items are read.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_account_detail: the list of the actions of the account (model.items). */
public abstract class FragmentAccountDetailBinding extends ItemListBinding<com.ixtatia.mbappfamily.accountlinkage.detail.AccountDetailViewModel> {
    /**
     * The component here is typed as DataBindingComponent, and both arguments go straight to the
     * generic base.
     */
    protected FragmentAccountDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentAccountDetailBinding>inflateInternal(inflater, R.layout.fragment_account_detail, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountDetailBinding bind(@NonNull View view) {
        return (FragmentAccountDetailBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_account_detail);
    }
}
