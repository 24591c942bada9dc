/*
 * Declares the typed view handles and the view model slot for fragment_titled_list, plus static
 * factories that inflate or bind that layout through ViewDataBinding.
 * FragmentTitledListBindingImpl fills the final view fields from its mapped view array and
 * implements setViewModel. Callers use inflate to create a new view tree, or bind for a tree that
 * was already inflated.
 */
package com.ixtatia.ris.enterprise.mymap.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.settings.R;
import com.ixtatia.ris.enterprise.mymap.ui.TitledListViewModel;

public abstract class FragmentTitledListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnArrowNext;

  @NonNull
  public final LinearLayout mapSettingsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final TextView txtTitle;

  /**
   * Written by setViewModel in the subclass, then read back by getViewModel and by
   * executeBindings; null is allowed.
   */
  @Bindable
  protected TitledListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * FragmentTitledListBindingImpl passes 3.
   */
  protected FragmentTitledListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnArrowNext, LinearLayout mapSettingsLayout, RecyclerView recyclerView,
      MBSubtitle1TextView title, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArrowNext = btnArrowNext;
    this.mapSettingsLayout = mapSettingsLayout;
    this.recyclerView = recyclerView;
    this.title = title;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewModel(@Nullable TitledListViewModel viewModel);

  @Nullable
  public TitledListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTitledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTitledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTitledListBinding>inflateInternal(inflater, R.layout.fragment_titled_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTitledListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTitledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTitledListBinding>inflateInternal(inflater, R.layout.fragment_titled_list, null, false, component);
  }

  public static FragmentTitledListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTitledListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the layout/fragment_titled_list_0 tag that DataBinderMapperImpl checks;
    // with any other tag the mapper throws IllegalArgumentException.
    return (FragmentTitledListBinding)bind(component, view, R.layout.fragment_titled_list);
  }
}
