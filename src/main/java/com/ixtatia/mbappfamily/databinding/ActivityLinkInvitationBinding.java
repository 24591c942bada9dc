/*
 * Exposes the invitation_container FrameLayout of activity_link_invitation as a typed field. The
 * binding is created by inflating that layout or by wrapping a view already inflated from it. Each
 * factory goes through the library's default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_link_invitation: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityLinkInvitationBinding extends PlainViewDataBinding {
    /**
     * Assigned once in the constructor from the view whose id is invitation_container.
     */
    @NonNull
    public final android.widget.FrameLayout invitationContainer;

    protected ActivityLinkInvitationBinding(Object bindingComponent, View root, android.widget.FrameLayout invitationContainer) {
        super(bindingComponent, root);
        this.invitationContainer = invitationContainer;
    }

    @NonNull
    public static ActivityLinkInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates activity_link_invitation and returns its binding. root gives layout params, and
        // the view is attached to it only when attachToParent is true.
        return androidx.databinding.ViewDataBinding.<ActivityLinkInvitationBinding>inflateInternal(inflater, R.layout.activity_link_invitation, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLinkInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLinkInvitationBinding bind(@NonNull View view) {
        // Wraps an existing view. The cast assumes it was inflated from activity_link_invitation.
        return (ActivityLinkInvitationBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_link_invitation);
    }
}
