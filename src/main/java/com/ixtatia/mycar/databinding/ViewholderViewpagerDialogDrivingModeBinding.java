/*
 * Declares the typed binding for the driving-mode page layout. It exposes the image view and two
 * text views as final fields and holds the bindable model that a subclass fills in through
 * setModel. Every inflate overload funnels into inflateInternal with the
 * viewholder_viewpager_dialog_driving_mode layout. The bind overloads attach to a view that is
 * already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeDialogViewPagerModel;

public abstract class ViewholderViewpagerDialogDrivingModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MBBody1TextView tvContent;

  @NonNull
  public final MBBody1TextView tvTitle;

  /**
   * Written only by the subclass's setModel; getModel returns it as is, so it stays null until a
   * model is set.
   */
  @Bindable
  protected DrivingModeDialogViewPagerModel mModel;

  /**
   * The views arrive already resolved from the inflated layout, so each field is assigned once
   * here and never reassigned.
   */
  protected ViewholderViewpagerDialogDrivingModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, MBBody1TextView tvContent, MBBody1TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable DrivingModeDialogViewPagerModel model);

  @Nullable
  public DrivingModeDialogViewPagerModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderViewpagerDialogDrivingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderViewpagerDialogDrivingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderViewpagerDialogDrivingModeBinding>inflateInternal(inflater, R.layout.viewholder_viewpager_dialog_driving_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderViewpagerDialogDrivingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderViewpagerDialogDrivingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and has
    // no parent-supplied layout params.
    return ViewDataBinding.<ViewholderViewpagerDialogDrivingModeBinding>inflateInternal(inflater, R.layout.viewholder_viewpager_dialog_driving_mode, null, false, component);
  }

  public static ViewholderViewpagerDialogDrivingModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderViewpagerDialogDrivingModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the driving-mode layout, since the
    // binding type is chosen from that layout id.
    return (ViewholderViewpagerDialogDrivingModeBinding)bind(component, view, R.layout.viewholder_viewpager_dialog_driving_mode);
  }
}
