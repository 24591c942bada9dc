/*
 * Holds the invitation contact-entry layout's send button, contact text field and more-info text
 * view. Its typed inflate and bind entry points hand this layout's resource id and the default
 * component to the data-binding library.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_invitation_enter_contact: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentInvitationEnterContactBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.Button btnSend;

    /**
     * An editable field: its current text is read through getText() when needed, not held by this
     * binding.
     */
    @NonNull
    public final android.widget.EditText etContact;

    @NonNull
    public final android.widget.TextView tvMoreInfo;

    /**
     * Argument order matches the subclass's slots: send button, contact field, more-info text.
     */
    protected FragmentInvitationEnterContactBinding(Object bindingComponent, View root, android.widget.Button btnSend, android.widget.EditText etContact, android.widget.TextView tvMoreInfo) {
        super(bindingComponent, root);
        this.btnSend = btnSend;
        this.etContact = etContact;
        this.tvMoreInfo = tvMoreInfo;
    }

    @NonNull
    public static FragmentInvitationEnterContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentInvitationEnterContactBinding>inflateInternal(inflater, R.layout.fragment_invitation_enter_contact, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInvitationEnterContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root stays detached and its XML layout params go unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvitationEnterContactBinding bind(@NonNull View view) {
        // Expects the root of a view inflated from fragment_invitation_enter_contact.
        return (FragmentInvitationEnterContactBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invitation_enter_contact);
    }
}
