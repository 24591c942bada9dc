/*
 * Holds the views of the fragment_my_charging_station_form layout and the
 * MyChargingStationFormViewModel bound to it. The static inflate and bind methods turn a
 * LayoutInflater or an existing view into an instance of this type. A concrete subclass supplies
 * setViewModel and the actual binding work.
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
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormViewModel;

public abstract class FragmentMyChargingStationFormBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View scrollShadow;

  @NonNull
  public final MBSubtitle1TextView title;

  @Bindable
  protected MyChargingStationFormViewModel mViewModel;

  /**
   * The superclass stores the root and the number of observed fields. Each view argument is kept
   * in a public final field, so the references never change after construction.
   */
  protected FragmentMyChargingStationFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnClose,
      ConstraintLayout fragmentContainer, RecyclerView itemList, View scrollShadow,
      MBSubtitle1TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.fragmentContainer = fragmentContainer;
    this.itemList = itemList;
    this.scrollShadow = scrollShadow;
    this.title = title;
  }

  /**
   * A subclass must store the model and schedule a rebind; null is allowed and clears the model.
   */
  public abstract void setViewModel(@Nullable MyChargingStationFormViewModel viewModel);

  @Nullable
  public MyChargingStationFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyChargingStationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyChargingStationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it. attachToRoot decides whether the
    // new view is added to root or only sized against it.
    return ViewDataBinding.<FragmentMyChargingStationFormBinding>inflateInternal(inflater, R.layout.fragment_my_charging_station_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyChargingStationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyChargingStationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<FragmentMyChargingStationFormBinding>inflateInternal(inflater, R.layout.fragment_my_charging_station_form, null, false, component);
  }

  public static FragmentMyChargingStationFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyChargingStationFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view belongs to this layout.
    return (FragmentMyChargingStationFormBinding)bind(component, view, R.layout.fragment_my_charging_station_form);
  }
}
