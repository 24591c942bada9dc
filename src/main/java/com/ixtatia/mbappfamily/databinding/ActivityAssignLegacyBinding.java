/*
 * Binds layout/activity_assign_legacy. The static inflate and bind methods create the binding
 * through the data binding library's default component, and legacyContainer exposes the layout's
 * container view.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_assign_legacy: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityAssignLegacyBinding extends PlainViewDataBinding {
    /**
     * The FrameLayout with id legacy_container. It is final and assigned only in the constructor.
     */
    @NonNull
    public final android.widget.FrameLayout legacyContainer;

    protected ActivityAssignLegacyBinding(Object bindingComponent, View root, android.widget.FrameLayout legacyContainer) {
        super(bindingComponent, root);
        this.legacyContainer = legacyContainer;
    }

    @NonNull
    public static ActivityAssignLegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the library's inflateInternal, which attaches to root only when attachToParent is
        // true.
        return androidx.databinding.ViewDataBinding.<ActivityAssignLegacyBinding>inflateInternal(inflater, R.layout.activity_assign_legacy, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssignLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that passes no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssignLegacyBinding bind(@NonNull View view) {
        // Expects view to be the root of an activity_assign_legacy layout for the cast to succeed.
        return (ActivityAssignLegacyBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_assign_legacy);
    }
}
