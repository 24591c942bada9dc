/*
 * Declares the views and the view-model field for the fragment_my_charging_stations layout, and
 * supplies inflate and bind factories that return a binding for it. Applying a
 * MyChargingStationsViewModel to the views is left to the subclass's setViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsViewModel;

public abstract class FragmentMyChargingStationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Exposed even though no expression binds it, because the layout gives this view an id.
   */
  @NonNull
  public final View scrollShadow;

  @NonNull
  public final MBSubtitle1TextView title;

  /**
   * Holds the model last passed to setViewModel; getViewModel returns it, and it is null until one
   * is set.
   */
  @Bindable
  protected MyChargingStationsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views are
   * handed in by the subclass after it maps the layout.
   */
  protected FragmentMyChargingStationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnClose, ConstraintLayout fragmentContainer,
      RecyclerView itemList, View scrollShadow, MBSubtitle1TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.fragmentContainer = fragmentContainer;
    this.itemList = itemList;
    this.scrollShadow = scrollShadow;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable MyChargingStationsViewModel viewModel);

  @Nullable
  public MyChargingStationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyChargingStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component; when attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyChargingStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyChargingStationsBinding>inflateInternal(inflater, R.layout.fragment_my_charging_stations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyChargingStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyChargingStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root view is not added to any view group.
    return ViewDataBinding.<FragmentMyChargingStationsBinding>inflateInternal(inflater, R.layout.fragment_my_charging_stations, null, false, component);
  }

  public static FragmentMyChargingStationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyChargingStationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes it came from
    // fragment_my_charging_stations.
    return (FragmentMyChargingStationsBinding)bind(component, view, R.layout.fragment_my_charging_stations);
  }
}
