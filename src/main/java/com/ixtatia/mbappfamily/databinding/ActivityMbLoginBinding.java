/*
 * Exposes the login_container FrameLayout of activity_mb_login as a typed field. The binding can
 * be created by inflating the layout or by wrapping a view already inflated from it, always with
 * the library's default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_mb_login: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityMbLoginBinding extends PlainViewDataBinding {
    /**
     * Set once from the view whose id is login_container.
     */
    @NonNull
    public final android.widget.FrameLayout loginContainer;

    protected ActivityMbLoginBinding(Object bindingComponent, View root, android.widget.FrameLayout loginContainer) {
        super(bindingComponent, root);
        this.loginContainer = loginContainer;
    }

    @NonNull
    public static ActivityMbLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates activity_mb_login and returns its binding, attaching to root only when
        // attachToParent is true.
        return androidx.databinding.ViewDataBinding.<ActivityMbLoginBinding>inflateInternal(inflater, R.layout.activity_mb_login, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMbLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMbLoginBinding bind(@NonNull View view) {
        // The cast relies on view being the root of activity_mb_login.
        return (ActivityMbLoginBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mb_login);
    }
}
