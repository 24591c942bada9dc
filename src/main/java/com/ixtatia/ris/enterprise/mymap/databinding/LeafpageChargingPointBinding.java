/*
 * Holds typed references to the views of the charging point leaf page layout and to its bound
 * ChargingPointViewModel. Its static factories either inflate that layout or wrap a view that was
 * already inflated. Each factory hands off to the data binding library, which creates the concrete
 * subclass that fills these fields and writes view model state into them. Callers create the
 * binding first and then pass a view model to setViewModel; until then getViewModel returns null.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel;

public abstract class LeafpageChargingPointBinding extends ViewDataBinding {
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final MBPrimaryButton chargeButton;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView infotxt;

  @NonNull
  public final View scrollShadow;

  @NonNull
  public final Space spacer;

  @NonNull
  public final RecyclerView stationList;

  @NonNull
  public final MBSubtitle1TextView title;

  @Bindable
  protected ChargingPointViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable sources the subclass will
   * register. The view arguments arrive already resolved from the layout and are stored unchanged.
   */
  protected LeafpageChargingPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomShadow, MBPrimaryButton chargeButton, TextView errorMsg, TextView infotxt,
      View scrollShadow, Space spacer, RecyclerView stationList, MBSubtitle1TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.chargeButton = chargeButton;
    this.errorMsg = errorMsg;
    this.infotxt = infotxt;
    this.scrollShadow = scrollShadow;
    this.spacer = spacer;
    this.stationList = stationList;
    this.title = title;
  }

  /**
   * Abstract so that the concrete subclass can mark its dirty state and schedule a rebind as well
   * as storing the value.
   */
  public abstract void setViewModel(@Nullable ChargingPointViewModel viewModel);

  @Nullable
  public ChargingPointViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeafpageChargingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageChargingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeafpageChargingPointBinding>inflateInternal(inflater, R.layout.leafpage_charging_point, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpageChargingPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpageChargingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root belongs to no view group.
    return ViewDataBinding.<LeafpageChargingPointBinding>inflateInternal(inflater, R.layout.leafpage_charging_point, null, false, component);
  }

  public static LeafpageChargingPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeafpageChargingPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the charging point layout; the cast relies on that layout id
    // resolving to this binding class.
    return (LeafpageChargingPointBinding)bind(component, view, R.layout.leafpage_charging_point);
  }
}
