/*
 * Gives the bullet point part of a dialog access to its LinearLayout and keeps an
 * MBBulletPointDialogViewModel as a bindable variable. A caller inflates or binds the layout and
 * then calls setModel. The subclass stores the model and fills the list from it on the next
 * binding pass. getModel returns whatever was last stored, and null before that.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

/**
 * Binding of the bullet points of MBBulletPointDialogFragment.
 */
public abstract class ViewPartBulletPointsDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llBulletPoints;

  /**
   * Written by setModel in the subclass, and read there by executeBindings.
   */
  @Bindable
  protected com.ixtatia.mycar.shared.popup.bulletpoint.MBBulletPointDialogViewModel mModel;

  protected ViewPartBulletPointsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llBulletPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBulletPoints = llBulletPoints;
  }

  public abstract void setModel(@Nullable com.ixtatia.mycar.shared.popup.bulletpoint.MBBulletPointDialogViewModel model);

  @Nullable
  public com.ixtatia.mycar.shared.popup.bulletpoint.MBBulletPointDialogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewPartBulletPointsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the part to root at once. The overload below inflates it with no
    // parent.
    return ViewDataBinding.<ViewPartBulletPointsDialogBinding>inflateInternal(inflater, R.layout.view_part_bullet_points_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPartBulletPointsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewPartBulletPointsDialogBinding>inflateInternal(inflater, R.layout.view_part_bullet_points_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPartBulletPointsDialogBinding bind(@NonNull View view) {
    return (ViewPartBulletPointsDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_part_bullet_points_dialog);
  }
}
