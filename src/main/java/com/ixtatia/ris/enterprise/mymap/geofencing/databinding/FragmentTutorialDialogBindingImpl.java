/*
 * Keeps the tutorial dialog's two buttons in step with a TutorialDialogViewModel, routing their
 * clicks to onNextClicked and onSkipClicked and their labels to its nextButtonText and
 * skipButtonText LiveData. Every change sets a bit in mDirtyFlags under the object's lock and asks
 * for a rebind: 0x1 for the next text, 0x2 for the skip text, 0x4 for a new model and 0x8 for a
 * full refresh. executeBindings then takes and clears the bits, re-reads and re-observes only the
 * affected LiveData, and pushes the text to the buttons.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.ris.enterprise.mymap.geofencing.BR;
import com.ixtatia.ris.enterprise.mymap.geofencing.R;
import com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialDialogViewModel;
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView;

public class FragmentTutorialDialogBindingImpl extends FragmentTutorialDialogBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps two view ids to the slots the constructor reads: the pager at 3 and the indicator at 4,
    // while slots 0 to 2 hold the root and the two buttons.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp_container, 3);
    sViewsWithIds.put(R.id.vp_indicator, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final MBPrimaryTextButton mboundView1;

  @NonNull
  private final MBSecondaryTextButton mboundView2;

  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  private long mDirtyFlags = -1L;

  public FragmentTutorialDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots cover indices 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentTutorialDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Two local fields are the two LiveData observed as ids 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
        , (ViewPager2) bindings[3]
        , (PageIndicatorView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that was on the view when it was mapped, leaving it free.
    this.mboundView0.setTag(null);
    this.mboundView1 = (MBPrimaryTextButton) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (MBSecondaryTextButton) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // The first pass sees 0x8, so it attaches the listeners and sets both labels.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x8 alone already passes every mask tested in
        // executeBindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any unprocessed bit, from a model swap or a LiveData change, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((TutorialDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable TutorialDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is part of both 0xd and 0xe, so a new model makes both labels re-read their LiveData.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, 0 for the next text and 1 for
    // the skip text; returning true requests a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNextButtonText((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelSkipButtonText((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNextButtonText(MutableLiveData<String> ViewModelNextButtonText,
      int fieldId) {
    // LiveData reports its changes with BR._all, and any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSkipButtonText(MutableLiveData<String> ViewModelSkipButtonText,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the bits and resets them in one locked step, so a change made during this pass sets
      // fresh bits and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ViewModelNextButtonTextGetValue = null;
    java.lang.String viewModelSkipButtonTextGetValue = null;
    com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialDialogViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNextButtonText = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSkipButtonText = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd is 0x8, 0x4 and 0x1 together; if only the skip text changed (0x2), this block and
        // the next button are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextButtonText
                    viewModelNextButtonText = viewModel.getNextButtonText();
                }
                // Points slot 0 at the current LiveData, so its later changes reach onFieldChange;
                // with no model, no LiveData is observed.
                updateLiveDataRegistration(0, viewModelNextButtonText);


                // A null model or LiveData leaves the label value null, and the button gets null
                // text.
                if (viewModelNextButtonText != null) {
                    // read viewModel.nextButtonText.getValue()
                    ViewModelNextButtonTextGetValue = viewModelNextButtonText.getValue();
                }
        }
        // 0xe is 0x8, 0x4 and 0x2, mirroring the next-button block for the skip text.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.skipButtonText
                    viewModelSkipButtonText = viewModel.getSkipButtonText();
                }
                updateLiveDataRegistration(1, viewModelSkipButtonText);


                if (viewModelSkipButtonText != null) {
                    // read viewModel.skipButtonText.getValue()
                    viewModelSkipButtonTextGetValue = viewModelSkipButtonText.getValue();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x8L) != 0) {

        // The listeners never change, so they are attached only on a full refresh.
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView2.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, ViewModelNextButtonTextGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.mboundView2, viewModelSkipButtonTextGetValue);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialDialogViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Reads mViewModel into a local once, so the null check and the call use the same model; a
    // click made while no model is set does nothing.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onNextClicked();
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSkipClicked();
        }
        break;
      }
    }
  }
}
