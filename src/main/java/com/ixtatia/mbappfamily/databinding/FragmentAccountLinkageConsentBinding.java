/*
 * Declares the binding type for the account linkage consent fragment: the cancel and confirm
 * buttons, the ConstraintLayout holding the content, the consent text view, and the model
 * variable. It extends ViewDataBinding directly. setModel is abstract, so how a new
 * AccountLinkageConsentViewModel reaches the views is up to a concrete subclass, while getModel
 * only returns mModel. The static inflate and bind methods create or wrap a tree from
 * R.layout.fragment_account_linkage_consent.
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
 * Base of the binding made for layout/fragment_account_linkage_consent: the views that have ids and the layout's variables.
 */
public abstract class FragmentAccountLinkageConsentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnCancel;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnConfirm;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContent;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvConsent;

    /**
     * Bindable, so the model property has a BR id for change notices. Nothing in this class
     * assigns it, so it stays null until a subclass does.
     */
    @Bindable
    protected com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel mModel;

    /**
     * localFieldCount goes to ViewDataBinding as the count of observed fields; the four views are
     * stored in the order given.
     */
    protected FragmentAccountLinkageConsentBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnCancel
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnConfirm
        , androidx.constraintlayout.widget.ConstraintLayout rootContent
        , com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView tvConsent
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.rootContent = rootContent;
        this.tvConsent = tvConsent;
    }

    /**
     * Abstract here; a subclass decides whether to store mModel and request a rebind.
     */
    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel Model);

    @Nullable
    public com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentAccountLinkageConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentAccountLinkageConsentBinding>inflateInternal(inflater, R.layout.fragment_account_linkage_consent, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountLinkageConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountLinkageConsentBinding bind(@NonNull View view) {
        return (FragmentAccountLinkageConsentBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_account_linkage_consent);
    }
}
