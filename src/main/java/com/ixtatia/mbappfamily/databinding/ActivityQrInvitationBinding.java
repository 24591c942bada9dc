/*
 * Wraps the activity_qr_invitation layout without naming any of its views, so only the root is
 * reachable through the binding. inflate builds the tree and bind wraps an existing tree of this
 * layout, each through the library's default component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_qr_invitation: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityQrInvitationBinding extends PlainViewDataBinding {
    protected ActivityQrInvitationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityQrInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityQrInvitationBinding>inflateInternal(inflater, R.layout.activity_qr_invitation, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so attaching the returned root is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrInvitationBinding bind(@NonNull View view) {
        return (ActivityQrInvitationBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_qr_invitation);
    }
}
