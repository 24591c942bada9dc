/*
 * Gives typed access to the TextView in activity_html_user_agreement. Bindings are created either
 * by inflating that layout or by wrapping an existing view of it. Each factory uses the library's
 * default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_html_user_agreement: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityHtmlUserAgreementBinding extends PlainViewDataBinding {
    /**
     * Holds the view whose id is tv_html_content, fixed at construction.
     */
    @NonNull
    public final android.widget.TextView tvHtmlContent;

    protected ActivityHtmlUserAgreementBinding(Object bindingComponent, View root, android.widget.TextView tvHtmlContent) {
        super(bindingComponent, root);
        this.tvHtmlContent = tvHtmlContent;
    }

    @NonNull
    public static ActivityHtmlUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates activity_html_user_agreement under root and returns its binding. A non-null
        // root with attachToParent false still supplies layout params without attaching.
        return androidx.databinding.ViewDataBinding.<ActivityHtmlUserAgreementBinding>inflateInternal(inflater, R.layout.activity_html_user_agreement, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHtmlUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHtmlUserAgreementBinding bind(@NonNull View view) {
        // The cast holds only when view is the root of this layout.
        return (ActivityHtmlUserAgreementBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_html_user_agreement);
    }
}
