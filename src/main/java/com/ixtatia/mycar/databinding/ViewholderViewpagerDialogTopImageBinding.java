/*
 * Declares the typed binding for the top-image page layout. Only the ShapeableImageView header is
 * exposed publicly, and the model is held for the subclass to fill in through setModel. The
 * inflate overloads resolve to inflateInternal with the viewholder_viewpager_dialog_top_image
 * layout, and the bind overloads wrap a view that is already inflated. Overloads without a
 * component argument pass DataBindingUtil's default component.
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
import com.ixtatia.mycar.screen.shared.recyclerview.TopImageHeaderDialogViewPagerModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewholderViewpagerDialogTopImageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivImageHeader;

  /**
   * Assigned only by the subclass's setModel; getModel returns null until then.
   */
  @Bindable
  protected TopImageHeaderDialogViewPagerModel mModel;

  /**
   * Only the header image is passed up; the text views of this layout stay private to the
   * subclass.
   */
  protected ViewholderViewpagerDialogTopImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivImageHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageHeader = ivImageHeader;
  }

  public abstract void setModel(@Nullable TopImageHeaderDialogViewPagerModel model);

  @Nullable
  public TopImageHeaderDialogViewPagerModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderViewpagerDialogTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderViewpagerDialogTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant below, both tied to the
    // top-image layout.
    return ViewDataBinding.<ViewholderViewpagerDialogTopImageBinding>inflateInternal(inflater, R.layout.viewholder_viewpager_dialog_top_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderViewpagerDialogTopImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderViewpagerDialogTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<ViewholderViewpagerDialogTopImageBinding>inflateInternal(inflater, R.layout.viewholder_viewpager_dialog_top_image, null, false, component);
  }

  public static ViewholderViewpagerDialogTopImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderViewpagerDialogTopImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for views inflated from the top-image layout, since the binding type is chosen
    // from that layout id.
    return (ViewholderViewpagerDialogTopImageBinding)bind(component, view, R.layout.viewholder_viewpager_dialog_top_image);
  }
}
