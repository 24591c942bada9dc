/*
 * Gives a screen typed access to the agreement checkbox and the read text view of the
 * item_soe_agreement row, and obtains the binding by inflating the layout or from an inflated
 * view. ItemSoeAgreementBindingImpl supplies both views to the protected constructor. Storing the
 * layout variable and rebinding are left to PlainViewDataBinding.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_soe_agreement: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemSoeAgreementBinding extends PlainViewDataBinding {
    /**
     * Final and set only in the constructor, so the screen can read this field and tvSoeRead right
     * after inflate, before any pending rebind runs.
     */
    @NonNull
    public final android.widget.CheckBox checkboxSoeAgreement;

    @NonNull
    public final android.widget.TextView tvSoeRead;

    protected ItemSoeAgreementBinding(Object bindingComponent, View root, android.widget.CheckBox checkboxSoeAgreement, android.widget.TextView tvSoeRead) {
        super(bindingComponent, root);
        this.checkboxSoeAgreement = checkboxSoeAgreement;
        this.tvSoeRead = tvSoeRead;
    }

    @NonNull
    public static ItemSoeAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemSoeAgreementBinding>inflateInternal(inflater, R.layout.item_soe_agreement, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSoeAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSoeAgreementBinding bind(@NonNull View view) {
        return (ItemSoeAgreementBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_soe_agreement);
    }
}
