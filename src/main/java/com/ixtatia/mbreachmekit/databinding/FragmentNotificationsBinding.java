/*
 * Declares the typed view fields and the view model slot for fragment_notifications. Static
 * inflate and bind helpers go through the default binding component.
 * FragmentNotificationsBindingImpl fills the view fields from the views it finds by id and
 * implements setViewModel.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixtatia.mbreachmekit.R;

/**
 * Holds the views of fragment_notifications: the list of notifications and its empty state.
 */
public abstract class FragmentNotificationsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNotifications;

    @NonNull
    public final com.ixtatia.mbreachmekit.presentation.view.ErrorStateView vErrorState;

    @Bindable
    protected com.ixtatia.mbreachmekit.presentation.notification.business.NotificationsViewModel mViewModel;

    protected FragmentNotificationsBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvNotifications
        , com.ixtatia.mbreachmekit.presentation.view.ErrorStateView vErrorState
        ) {
            super(bindingComponent, root, localFieldCount);
        this.rvNotifications = rvNotifications;
        this.vErrorState = vErrorState;
    }

    public abstract void setViewModel(@Nullable com.ixtatia.mbreachmekit.presentation.notification.business.NotificationsViewModel ViewModel);

    @Nullable
    public com.ixtatia.mbreachmekit.presentation.notification.business.NotificationsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates the layout and returns its binding. DataBindingUtil.getDefaultComponent
        // supplies the component the app set as default, or null if none was set.
        return (FragmentNotificationsBinding)androidx.databinding.ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_notifications. The mapper throws if the
        // root's tag is not layout/fragment_notifications_0.
        return (FragmentNotificationsBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_notifications);
    }
}
