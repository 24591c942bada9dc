/*
 * Exposes the main activity_mb_app_family layout's six id-bearing views as typed fields: content
 * container, profile menu header, menu list, toolbar, toolbar icon row and footer text. Bindings
 * come from inflating the layout or from wrapping an existing view of it, each through the
 * library's default binding component. The constructor's view parameters arrive in the subclass's
 * slot order, and each is assigned to its field exactly once.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_mb_app_family: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityMbAppFamilyBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout contentContainer;

    /**
     * Typed as the app's MBProfileMenuHeader view, so the layout's menu_header element must be
     * that class for the subclass cast to succeed.
     */
    @NonNull
    public final com.ixtatia.mbappfamily.views.MBProfileMenuHeader menuHeader;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerMenu;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.LinearLayout toolbarIcons;

    @NonNull
    public final android.widget.TextView tvFooter;

    /**
     * Parameters follow slots 1 to 6 of the subclass's id map. Reordering them means reordering
     * the id map and casts as well.
     */
    protected ActivityMbAppFamilyBinding(Object bindingComponent, View root, android.widget.FrameLayout contentContainer, com.ixtatia.mbappfamily.views.MBProfileMenuHeader menuHeader, androidx.recyclerview.widget.RecyclerView recyclerMenu, androidx.appcompat.widget.Toolbar toolbar, android.widget.LinearLayout toolbarIcons, android.widget.TextView tvFooter) {
        super(bindingComponent, root);
        this.contentContainer = contentContainer;
        this.menuHeader = menuHeader;
        this.recyclerMenu = recyclerMenu;
        this.toolbar = toolbar;
        this.toolbarIcons = toolbarIcons;
        this.tvFooter = tvFooter;
    }

    @NonNull
    public static ActivityMbAppFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates activity_mb_app_family and returns its binding. root supplies layout params,
        // and the view is attached only if attachToParent is true.
        return androidx.databinding.ViewDataBinding.<ActivityMbAppFamilyBinding>inflateInternal(inflater, R.layout.activity_mb_app_family, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMbAppFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMbAppFamilyBinding bind(@NonNull View view) {
        // The cast assumes view is the root of activity_mb_app_family.
        return (ActivityMbAppFamilyBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mb_app_family);
    }
}
