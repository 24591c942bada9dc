/*
 * Holds the invitation-complete layout's close button and contact text view. Its typed inflate and
 * bind entry points pass this layout's resource id and the default component to the data-binding
 * library.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_invitation_complete: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentInvitationCompleteBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.Button btnClose;

    @NonNull
    public final android.widget.TextView tvContact;

    /**
     * Stores the button and text view as the subclass passes them, in that argument order.
     */
    protected FragmentInvitationCompleteBinding(Object bindingComponent, View root, android.widget.Button btnClose, android.widget.TextView tvContact) {
        super(bindingComponent, root);
        this.btnClose = btnClose;
        this.tvContact = tvContact;
    }

    @NonNull
    public static FragmentInvitationCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentInvitationCompleteBinding>inflateInternal(inflater, R.layout.fragment_invitation_complete, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInvitationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root stays detached and its XML layout params go unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvitationCompleteBinding bind(@NonNull View view) {
        // Expects the root of a view inflated from fragment_invitation_complete.
        return (FragmentInvitationCompleteBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invitation_complete);
    }
}
