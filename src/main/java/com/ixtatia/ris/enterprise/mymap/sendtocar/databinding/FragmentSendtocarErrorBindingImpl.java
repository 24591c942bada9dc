/*
 * Keeps the error message text in step with the view model's errorText LiveData and sends taps on
 * the screen's button to the view model's close(). Each change is recorded as a bit in
 * mDirtyFlags: errorText sets 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings later reads and clears those bits and updates only the views they affect. The
 * constructor has to wire the views and the click callback before it calls invalidateAll, because
 * that first pass is what attaches the callback to the button.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbrs.sendtocar.error.FullErrorViewModel;
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

public class FragmentSendtocarErrorBindingImpl extends FragmentSendtocarErrorBinding implements com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // These views have ids but no expressions. Their numbers are their slots in the bindings
    // array, so the ImageView lands at 3 and the divider at 4, after the root (0), the message (1)
    // and the button (2).
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_error, 3);
    sViewsWithIds.put(R.id.view_divider_bottom, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.Button mboundView2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  public FragmentSendtocarErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are mapped, one for each of indexes 0 to 4 used in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentSendtocarErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field, the errorText LiveData, which is observed as field 0 and is the
    // localFieldId that onFieldChange switches on.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.Button) bindings[2];
    this.mboundView2.setTag(null);
    this.tvErrorMessage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x4 alone is enough: every check in executeBindings masks with 0x7 or 0x4, so
        // this one bit forces both the text and the button listener to be set.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // A value of the wrong type fails this cast with a ClassCastException instead of making the
      // method return false.
      setViewModel((FullErrorViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FullErrorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is part of mask 0x7, so a new view model makes the next pass re-read errorText and
      // re-register its observer.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorText, int fieldId) {
    // Only a whole-value change (BR._all) marks errorText dirty. The true return tells the base
    // class the field changed, so it schedules a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared in one locked step. A change that arrives during this pass
      // therefore sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelErrorTextGetValue = null;
    // Read once into a local, so the whole pass works against a single view model.
    com.ixtatia.mbrs.sendtocar.error.FullErrorViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorText = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorText
                    viewModelErrorText = viewModel.getErrorText();
                }
                // Re-registering on every pass moves the observer to the new LiveData when the
                // view model is swapped. It drops the observer when the view model or its
                // errorText is null.
                updateLiveDataRegistration(0, viewModelErrorText);


                // With no view model or no LiveData, the value stays null, and the message text is
                // set to null.
                if (viewModelErrorText != null) {
                    // read viewModel.errorText.getValue()
                    viewModelErrorTextGetValue = viewModelErrorText.getValue();
                }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // The listener is attached only on a full refresh (0x4), because the callback object never
        // changes after construction.
        this.mboundView2.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Mask 0x7 is 0x1 | 0x2 | 0x4, so errorText changes, a new view model and full refreshes
        // all reach this line.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMessage, viewModelErrorTextGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.ixtatia.mbrs.sendtocar.error.FullErrorViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A tap that arrives while no view model is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.close();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.errorText
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): all
    flag mapping end*/
}
