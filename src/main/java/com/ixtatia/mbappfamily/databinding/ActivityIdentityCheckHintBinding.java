/*
 * Exposes two buttons and one text view of the activity_identity_check_hint layout as typed
 * fields. The binding is created by inflating that layout or by wrapping an existing view of it.
 * The constructor assigns each field once, in the order the subclass passes the views it looked
 * up.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_identity_check_hint: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityIdentityCheckHintBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.Button btnIdentityCheckLater;

    @NonNull
    public final android.widget.Button btnIdentityCheckStart;

    @NonNull
    public final android.widget.TextView tvIdentityCheckHint;

    /**
     * The parameter order (later button, start button, hint text) must line up with the subclass's
     * slot order. Swapping the two Buttons would still compile but would wire the wrong view to
     * each field.
     */
    protected ActivityIdentityCheckHintBinding(Object bindingComponent, View root, android.widget.Button btnIdentityCheckLater, android.widget.Button btnIdentityCheckStart, android.widget.TextView tvIdentityCheckHint) {
        super(bindingComponent, root);
        this.btnIdentityCheckLater = btnIdentityCheckLater;
        this.btnIdentityCheckStart = btnIdentityCheckStart;
        this.tvIdentityCheckHint = tvIdentityCheckHint;
    }

    @NonNull
    public static ActivityIdentityCheckHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates the layout and returns its binding. root, when given, supplies layout params
        // even if attachToParent is false.
        return androidx.databinding.ViewDataBinding.<ActivityIdentityCheckHintBinding>inflateInternal(inflater, R.layout.activity_identity_check_hint, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdentityCheckHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, so the returned root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIdentityCheckHintBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout. The cast assumes the view came from
        // activity_identity_check_hint.
        return (ActivityIdentityCheckHintBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_identity_check_hint);
    }
}
