/*
 * Declares the typed holder for the picture gallery leaf page layout. It exposes the carousel, the
 * title text view and the page indicator, plus a bindable picture gallery view model, and leaves
 * the binding logic to a concrete subclass. Callers get an instance through the static inflate or
 * bind factories. All of these resolve the same layout resource and use the process-wide default
 * binding component when none is given.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView;
import com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel;
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView;

public abstract class LeafpagePictureGalleryBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalCarouselRecyclerView carousel;

  @NonNull
  public final MBSubtitle1TextView title;

  @NonNull
  public final PageIndicatorView vpIndicator;

  /**
   * Holds the last model passed to setViewModel, which may be null; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected PictureGalleryViewModel mViewModel;

  /**
   * Receives the child views already located by the subclass; _localFieldCount tells the base
   * class how many observable fields the subclass may register observers for.
   */
  protected LeafpagePictureGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalCarouselRecyclerView carousel, MBSubtitle1TextView title,
      PageIndicatorView vpIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.title = title;
    this.vpIndicator = vpIndicator;
  }

  /**
   * The subclass implements this so that storing the model also sets a dirty bit and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable PictureGalleryViewModel viewModel);

  @Nullable
  public PictureGalleryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeafpagePictureGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpagePictureGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated tree is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<LeafpagePictureGalleryBinding>inflateInternal(inflater, R.layout.leafpage_picture_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static LeafpagePictureGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafpagePictureGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so the root view gets no layout parameters from one.
    return ViewDataBinding.<LeafpagePictureGalleryBinding>inflateInternal(inflater, R.layout.leafpage_picture_gallery, null, false, component);
  }

  public static LeafpagePictureGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeafpagePictureGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout; the cast relies on the mapper
    // returning the binding class registered for leafpage_picture_gallery.
    return (LeafpagePictureGalleryBinding)bind(component, view, R.layout.leafpage_picture_gallery);
  }
}
