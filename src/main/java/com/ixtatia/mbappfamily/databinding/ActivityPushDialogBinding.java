/*
 * Gives typed access to the push dialog layout's close and open buttons and its title and body
 * texts, each stored once as a final field. A screen builds the binding with inflate, or with bind
 * on an already inflated tree. It then works on these views directly, since no variables are
 * declared here.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_push_dialog: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityPushDialogBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.Button btnPushClose;

    @NonNull
    public final android.widget.Button btnPushOpen;

    @NonNull
    public final android.widget.TextView tvPushBody;

    @NonNull
    public final android.widget.TextView tvPushTitle;

    /**
     * Called only by a subclass. The two buttons come before the two texts, and same-typed
     * parameters swapped by mistake would still compile, so the argument order decides which field
     * holds which view.
     */
    protected ActivityPushDialogBinding(Object bindingComponent, View root, android.widget.Button btnPushClose, android.widget.Button btnPushOpen, android.widget.TextView tvPushBody, android.widget.TextView tvPushTitle) {
        super(bindingComponent, root);
        this.btnPushClose = btnPushClose;
        this.btnPushOpen = btnPushOpen;
        this.tvPushBody = tvPushBody;
        this.tvPushTitle = tvPushTitle;
    }

    @NonNull
    public static ActivityPushDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityPushDialogBinding>inflateInternal(inflater, R.layout.activity_push_dialog, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPushDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPushDialogBinding bind(@NonNull View view) {
        return (ActivityPushDialogBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_push_dialog);
    }
}
