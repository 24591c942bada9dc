/*
 * Binds a parking booking screen to a booking view model: fourteen LiveData values fill texts,
 * visibilities, a text colour and the booking button's enabled state, and five click listeners
 * forward taps to the view model. Changes are tracked as bits in mDirtyFlags: setViewModel,
 * invalidateAll and the per-field change handlers set bits under the instance lock and request a
 * rebind, and executeBindings later takes and clears them, re-reads only the affected values,
 * re-registers their observers and writes only the affected views. Bits 0x1 to 0x2000 stand for
 * observed fields 0 to 13, 0x4000 for a new view model and 0x8000 for a full refresh, so every
 * mask containing 0xc000 also runs on either of those. Higher bits are set on a local copy inside
 * executeBindings to record which side of a conditional was taken, so a value needed on one side
 * only, such as the no-price flag, is fetched only then.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Implements the click-listener callback interface so that the single method
 * _internalCallbackOnClick serves all five listeners, told apart by the source id each listener
 * was built with.
 */
public class LeafpageParkingBookingBindingImpl extends LeafpageParkingBookingBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

	/**
	 * Null because the layout pulls in no included layouts.
	 */
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Views that have an ID but no bound expression, located by ID instead of by tag.
	 */
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each such view ID to its slot in the bindings array; these take slots 16 to 31,
		// after the root at slot 0 and the expression-bound views in slots 1 to 15.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put( R.id.title, 16 );
		sViewsWithIds.put( R.id.divider, 17 );
		sViewsWithIds.put( R.id.parking_icon, 18 );
		sViewsWithIds.put( R.id.divider_spot, 19 );
		sViewsWithIds.put( R.id.divider_arrival, 20 );
		sViewsWithIds.put( R.id.divider_departure, 21 );
		sViewsWithIds.put( R.id.duration, 22 );
		sViewsWithIds.put( R.id.divider_duration, 23 );
		sViewsWithIds.put( R.id.price_title, 24 );
		sViewsWithIds.put( R.id.price_inclusive_title, 25 );
		sViewsWithIds.put( R.id.divider_price, 26 );
		sViewsWithIds.put( R.id.avp_divider, 27 );
		sViewsWithIds.put( R.id.avp_text, 28 );
		sViewsWithIds.put( R.id.avp_switch, 29 );
		sViewsWithIds.put( R.id.avp_info, 30 );
		sViewsWithIds.put( R.id.avp_group, 31 );
	}

	// dirty flag bits, one per observed live data plus the view model and invalidate-all bits
	private long mDirtyFlags = -1L;
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	// listeners
	private final android.view.View.OnClickListener mCallback35;
	private final android.view.View.OnClickListener mCallback36;
	private final android.view.View.OnClickListener mCallback37;
	private final android.view.View.OnClickListener mCallback33;
	private final android.view.View.OnClickListener mCallback34;

	public LeafpageParkingBookingBindingImpl( @Nullable androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull View root ) {
		// mapBindings walks the root hierarchy once and fills a 32-slot array, enough for indices
		// 0 to 31 used by both the tag-found views and the ID table above.
		this( bindingComponent, root, mapBindings( bindingComponent, root, 32, sIncludes, sViewsWithIds ) );
	}

	/**
	 * Receives the filled array and hands each slot, cast to its view type, to the superclass
	 * fields; a slot holding a view of another type would fail here with a ClassCastException.
	 */
	private LeafpageParkingBookingBindingImpl( androidx.databinding.DataBindingComponent bindingComponent,
											   View root, Object[] bindings ) {
		// 14 is the number of observable local fields, matching the onFieldChange cases 0 to 13
		// and the ids passed to updateLiveDataRegistration.
		super( bindingComponent, root, 14
				, (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.view.View) bindings[27], (androidx.constraintlayout.widget.Group) bindings[31], (android.widget.ImageView) bindings[30], (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[29], (android.widget.TextView) bindings[28], (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[2], (android.widget.TextView) bindings[14], (android.widget.ImageView) bindings[13], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.view.View) bindings[17], (android.view.View) bindings[20], (android.view.View) bindings[21], (android.view.View) bindings[23], (android.view.View) bindings[26], (android.view.View) bindings[19], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[9], (android.widget.ImageView) bindings[18], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[25], (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[10], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[15], (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[16] );
		// Tags on the bound views were only used to find them during mapBindings, so they are
		// cleared once the views are held in fields.
		this.MBPrimaryButton.setTag( null );
		this.arrival.setTag( null );
		this.arrivalTime.setTag( null );
		this.bookingProgress.setTag( null );
		this.cancellationText.setTag( null );
		this.cancellationTextIcon.setTag( null );
		this.departure.setTag( null );
		this.departureTime.setTag( null );
		this.durationTime.setTag( null );
		// The root ConstraintLayout is kept privately here, as no superclass field receives slot
		// 0.
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag( null );
		this.price.setTag( null );
		this.priceProgress.setTag( null );
		this.restrictionText.setTag( null );
		this.spotAddress.setTag( null );
		this.spotName.setTag( null );
		this.termsText.setTag( null );
		// Attaches this binding to the root view so it can be looked up from that view later.
		setRootTag( root );
		// listeners
		mCallback35 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener( this, 3 );
		// The numeric argument is the source id switched on in _internalCallbackOnClick: 1 for the
		// booking button, 2 arrival, 3 arrival time, 4 departure, 5 departure time, matching the
		// setOnClickListener calls in executeBindings.
		mCallback36 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener( this, 4 );
		mCallback37 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener( this, 5 );
		mCallback33 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener( this, 1 );
		mCallback34 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener( this, 2 );
		// Must come last in the constructor: it replaces the initial -1 flags with 0x8000 and
		// schedules the first pass, which attaches the listeners and reads every value once.
		invalidateAll();
	}

	/**
	 * Forces a complete re-read of every bound value on the next pass.
	 */
	@Override
	public void invalidateAll() {
		synchronized( this ) {
			// Plain assignment rather than OR is enough, because 0x8000 is part of every mask
			// tested in executeBindings, directly or through the branch bits it produces, so any
			// pending bits it overwrites are covered.
			mDirtyFlags = 0x8000L;
		}
		requestRebind();
	}

	/**
	 * Reports whether a rebind is still owed, that is whether any dirty bit has been set since the
	 * last executeBindings took and cleared them.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized( this ) {
			// Read under the same lock used by the writers, so a bit set on another thread is
			// seen.
			if( mDirtyFlags != 0 ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only the viewModel variable is declared by this layout; a matching id with an object of
	 * another type fails with a ClassCastException in the cast.
	 */
	public boolean setVariable( int variableId, @Nullable Object variable ) {
		boolean variableSet = true;
		if( BR.viewModel == variableId ) {
			setViewModel( (com.ixtatia.ris.enterprise.mymap.ui.parking.BookingViewModel) variable );
		} else {
			// Unknown ids return false so the caller can tell the variable is not part of this
			// layout.
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Accepts null; the next pass then leaves every text null, every boolean false, spinners GONE
	 * and the booking button disabled.
	 */
	public void setViewModel( @Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.BookingViewModel ViewModel ) {
		this.mViewModel = ViewModel;
		synchronized( this ) {
			// Bit 0x4000 is in every field mask, so a new view model makes the next pass re-read
			// all fourteen LiveData objects and re-register observers on the new instances.
			mDirtyFlags |= 0x4000L;
		}
		// Tells any observers of this binding that the viewModel property changed before the
		// rebind is scheduled.
		notifyPropertyChanged( BR.viewModel );
		super.requestRebind();
	}

	/**
	 * Called when an observed LiveData reports a change; localFieldId is the slot number it was
	 * registered under in executeBindings, and returning true asks for a rebind.
	 */
	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		// The casts rely on each slot holding the LiveData type registered for it in
		// executeBindings; slots 0 and 10 hold NonNullableLiveData, the rest MutableLiveData.
		switch( localFieldId ) {
			case 0:
				return onChangeViewModelArrivalTimeText( (com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<String>) object, fieldId );
			case 1:
				return onChangeViewModelIsNoPriceValue( (androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId );
			case 2:
				return onChangeViewModelRestrictionText( (androidx.lifecycle.MutableLiveData<String>) object, fieldId );
			case 3:
				return onChangeViewModelPrice( (androidx.lifecycle.MutableLiveData<String>) object, fieldId );
			case 4:
				return onChangeViewModelCancellationText( (androidx.lifecycle.MutableLiveData<String>) object, fieldId );
			case 5:
				return onChangeViewModelTermsText( (androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId );
			case 6:
				return onChangeViewModelSpotName( (androidx.lifecycle.MutableLiveData<String>) object, fieldId );
			case 7:
				return onChangeViewModelIsQuoteLoading( (androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId );
			case 8:
				return onChangeViewModelBookingProgress( (androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId );
			case 9:
				return onChangeViewModelAddress( (androidx.lifecycle.MutableLiveData<String>) object, fieldId );
			case 10:
				return onChangeViewModelDepartureTimeText( (com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<String>) object, fieldId );
			case 11:
				return onChangeViewModelIsQuoteSuccess( (androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId );
			case 12:
				return onChangeViewModelIsBookingNotCancellable( (androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId );
			case 13:
				return onChangeViewModelParkingDuration( (androidx.lifecycle.MutableLiveData<String>) object, fieldId );
		}
		// An id outside 0 to 13 marks nothing dirty and requests no rebind.
		return false;
	}

	/**
	 * Slot 0, arrival time text, owns bit 0x1; each handler below follows the same pattern with
	 * bit 1 shifted left by its slot number, so slot 13 owns 0x2000.
	 */
	private boolean onChangeViewModelArrivalTimeText( com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<String> ViewModelArrivalTimeText, int fieldId ) {
		// LiveData changes are reported with BR._all; any other field id is ignored and returns
		// false.
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 1, the no-price flag, bit 0x2; it feeds only price visibility, which is why 0x2 appears
	 * in the masks 0xc902 and 0xc802.
	 */
	private boolean onChangeViewModelIsNoPriceValue( androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsNoPriceValue, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelRestrictionText( androidx.lifecycle.MutableLiveData<String> ViewModelRestrictionText, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelPrice( androidx.lifecycle.MutableLiveData<String> ViewModelPrice, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCancellationText( androidx.lifecycle.MutableLiveData<String> ViewModelCancellationText, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTermsText( androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelTermsText, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelSpotName( androidx.lifecycle.MutableLiveData<String> ViewModelSpotName, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsQuoteLoading( androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsQuoteLoading, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 8, booking progress, bit 0x100; it drives the booking spinner and, through mask 0xc900,
	 * the button's enabled state.
	 */
	private boolean onChangeViewModelBookingProgress( androidx.lifecycle.MutableLiveData<Boolean> ViewModelBookingProgress, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAddress( androidx.lifecycle.MutableLiveData<String> ViewModelAddress, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelDepartureTimeText( com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<String> ViewModelDepartureTimeText, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 11, quote success, bit 0x800; both price visibility and the button's enabled state
	 * depend on it.
	 */
	private boolean onChangeViewModelIsQuoteSuccess( androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsQuoteSuccess, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsBookingNotCancellable( androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsBookingNotCancellable, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelParkingDuration( androidx.lifecycle.MutableLiveData<String> ViewModelParkingDuration, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Runs on the UI thread after a rebind request: first reads values for every dirty bit, then
	 * resolves conditionals that depend on other values, then writes the views.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the flags together under the lock means a change arriving during
		// this pass sets fresh bits and schedules another pass instead of being lost.
		synchronized( this ) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// A single read of mViewModel keeps the whole pass on one view model even if setViewModel
		// runs meanwhile.
		com.ixtatia.ris.enterprise.mymap.ui.parking.BookingViewModel viewModel = mViewModel;
		java.lang.String viewModelArrivalTimeTextGetValue = null;
		boolean viewModelIsNoPriceValueGetValue = false;
		java.lang.String viewModelRestrictionTextGetValue = null;
		java.lang.String viewModelPriceGetValue = null;
		java.lang.String viewModelCancellationTextGetValue = null;
		android.text.SpannableString viewModelTermsTextGetValue = null;
		java.lang.String viewModelSpotNameGetValue = null;
		java.lang.String viewModelAddressGetValue = null;
		java.lang.String viewModelDepartureTimeTextGetValue = null;
		boolean viewModelIsQuoteSuccessGetValue = false;
		boolean viewModelIsBookingNotCancellableGetValue = false;
		int viewModelIsBookingNotCancellableTextViewWarningTextViewBlack = 0;
		java.lang.String viewModelParkingDurationGetValue = null;
		int viewModelIsQuoteLoadingViewVISIBLEViewGONE = 0;
		int viewModelBookingProgressViewVISIBLEViewGONE = 0;
		boolean viewModelBookingProgressGetValueNot = false;
		int viewModelPriceViewVISIBLEViewGONE = 0;
		boolean viewModelBookingEnabled = false;

		// 0xffff covers the fourteen field bits plus 0x4000 and 0x8000; if none is set there is
		// nothing to read.
		if( ( dirtyFlags & 0xffffL ) != 0 ) {

			// 0xc001 means the arrival text slot changed, the view model changed, or a full
			// refresh is due; the later blocks use the same scheme with their own bit.
			if( ( dirtyFlags & 0xc001L ) != 0 ) {

				// read viewModel.arrivalTimeText
				com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<String> viewModelArrivalTimeText = null;

				if( viewModel != null ) {
					viewModelArrivalTimeText = viewModel.getArrivalTimeText();
				}
				// Observing slot 0 on the LiveData just fetched keeps future changes routed to
				// onFieldChange case 0 even after the view model hands out a different instance.
				updateLiveDataRegistration( 0, viewModelArrivalTimeText );

				if( viewModelArrivalTimeText != null ) {
					// read viewModel.arrivalTimeText.getValue()
					viewModelArrivalTimeTextGetValue = viewModelArrivalTimeText.getValue();
				}
			}
			if( ( dirtyFlags & 0xc004L ) != 0 ) {

				// read viewModel.restrictionText
				androidx.lifecycle.MutableLiveData<String> viewModelRestrictionText = null;

				if( viewModel != null ) {
					viewModelRestrictionText = viewModel.getRestrictionText();
				}
				updateLiveDataRegistration( 2, viewModelRestrictionText );

				if( viewModelRestrictionText != null ) {
					// read viewModel.restrictionText.getValue()
					viewModelRestrictionTextGetValue = viewModelRestrictionText.getValue();
				}
			}
			if( ( dirtyFlags & 0xc008L ) != 0 ) {

				// read viewModel.price
				androidx.lifecycle.MutableLiveData<String> viewModelPrice = null;

				if( viewModel != null ) {
					viewModelPrice = viewModel.getPrice();
				}
				updateLiveDataRegistration( 3, viewModelPrice );

				if( viewModelPrice != null ) {
					// read viewModel.price.getValue()
					viewModelPriceGetValue = viewModelPrice.getValue();
				}
			}
			if( ( dirtyFlags & 0xc010L ) != 0 ) {

				// read viewModel.cancellationText
				androidx.lifecycle.MutableLiveData<String> viewModelCancellationText = null;

				if( viewModel != null ) {
					viewModelCancellationText = viewModel.getCancellationText();
				}
				updateLiveDataRegistration( 4, viewModelCancellationText );

				if( viewModelCancellationText != null ) {
					// read viewModel.cancellationText.getValue()
					viewModelCancellationTextGetValue = viewModelCancellationText.getValue();
				}
			}
			if( ( dirtyFlags & 0xc020L ) != 0 ) {

				// read viewModel.termsText
				androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelTermsText = null;

				if( viewModel != null ) {
					viewModelTermsText = viewModel.getTermsText();
				}
				updateLiveDataRegistration( 5, viewModelTermsText );

				if( viewModelTermsText != null ) {
					// read viewModel.termsText.getValue()
					viewModelTermsTextGetValue = viewModelTermsText.getValue();
				}
			}
			if( ( dirtyFlags & 0xc040L ) != 0 ) {

				// read viewModel.spotName
				androidx.lifecycle.MutableLiveData<String> viewModelSpotName = null;

				if( viewModel != null ) {
					viewModelSpotName = viewModel.getSpotName();
				}
				updateLiveDataRegistration( 6, viewModelSpotName );

				if( viewModelSpotName != null ) {
					// read viewModel.spotName.getValue()
					viewModelSpotNameGetValue = viewModelSpotName.getValue();
				}
			}
			if( ( dirtyFlags & 0xc080L ) != 0 ) {

				// read viewModel.isQuoteLoading
				androidx.lifecycle.MutableLiveData<Boolean> viewModelIsQuoteLoading = null;
				// read viewModel.isQuoteLoading.getValue()
				java.lang.Boolean viewModelIsQuoteLoadingGetValue1 = null;

				if( viewModel != null ) {
					viewModelIsQuoteLoading = viewModel.isQuoteLoading();
				}
				updateLiveDataRegistration( 7, viewModelIsQuoteLoading );

				if( viewModelIsQuoteLoading != null ) {
					viewModelIsQuoteLoadingGetValue1 = viewModelIsQuoteLoading.getValue();
				}
				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isQuoteLoading.getValue())
				boolean viewModelIsQuoteLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox( viewModelIsQuoteLoadingGetValue1 );
				// Records which side of the quote-loading test was taken on the local copy:
				// 0x20000 for true, 0x10000 for false.
				if( ( dirtyFlags & 0xc080L ) != 0 ) {
					if( viewModelIsQuoteLoadingGetValue ) {
						dirtyFlags |= 0x20000L;
					} else {
						dirtyFlags |= 0x10000L;
					}
				}

				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isQuoteLoading.getValue()) ? View.VISIBLE : View.GONE
				viewModelIsQuoteLoadingViewVISIBLEViewGONE = ( viewModelIsQuoteLoadingGetValue ) ? ( android.view.View.VISIBLE ) : ( android.view.View.GONE );
			}
			if( ( dirtyFlags & 0xc100L ) != 0 ) {

				// read viewModel.bookingProgress
				androidx.lifecycle.MutableLiveData<Boolean> viewModelBookingProgress = null;
				// read viewModel.bookingProgress.getValue()
				java.lang.Boolean viewModelBookingProgressGetValue1 = null;

				if( viewModel != null ) {
					viewModelBookingProgress = viewModel.getBookingProgress();
				}
				updateLiveDataRegistration( 8, viewModelBookingProgress );

				if( viewModelBookingProgress != null ) {
					viewModelBookingProgressGetValue1 = viewModelBookingProgress.getValue();
				}
				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bookingProgress.getValue())
				boolean viewModelBookingProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox( viewModelBookingProgressGetValue1 );
				if( ( dirtyFlags & 0xc100L ) != 0 ) {
					if( viewModelBookingProgressGetValue ) {
						dirtyFlags |= 0x200000L;
					} else {
						dirtyFlags |= 0x100000L;
					}
				}

				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bookingProgress.getValue()) ? View.VISIBLE : View.GONE
				viewModelBookingProgressViewVISIBLEViewGONE = ( viewModelBookingProgressGetValue ) ? ( android.view.View.VISIBLE ) : ( android.view.View.GONE );
			}
			if( ( dirtyFlags & 0xc200L ) != 0 ) {

				// read viewModel.address
				androidx.lifecycle.MutableLiveData<String> viewModelAddress = null;

				if( viewModel != null ) {
					viewModelAddress = viewModel.getAddress();
				}
				updateLiveDataRegistration( 9, viewModelAddress );

				if( viewModelAddress != null ) {
					// read viewModel.address.getValue()
					viewModelAddressGetValue = viewModelAddress.getValue();
				}
			}
			if( ( dirtyFlags & 0xc400L ) != 0 ) {

				// read viewModel.departureTimeText
				com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<String> viewModelDepartureTimeText = null;

				if( viewModel != null ) {
					viewModelDepartureTimeText = viewModel.getDepartureTimeText();
				}
				updateLiveDataRegistration( 10, viewModelDepartureTimeText );

				if( viewModelDepartureTimeText != null ) {
					// read viewModel.departureTimeText.getValue()
					viewModelDepartureTimeTextGetValue = viewModelDepartureTimeText.getValue();
				}
			}
			// 0xc902 joins quote success 0x800, booking progress 0x100 and no-price 0x2, so the
			// quote-success value is re-read whenever any input of the price or button
			// conditionals changes.
			if( ( dirtyFlags & 0xc902L ) != 0 ) {

				// read viewModel.isQuoteSuccess
				androidx.lifecycle.MutableLiveData<Boolean> viewModelIsQuoteSuccess = null;
				// read viewModel.isQuoteSuccess.getValue()
				java.lang.Boolean viewModelIsQuoteSuccessGetValue1 = null;

				if( viewModel != null ) {
					viewModelIsQuoteSuccess = viewModel.isQuoteSuccess();
				}
				updateLiveDataRegistration( 11, viewModelIsQuoteSuccess );

				if( viewModelIsQuoteSuccess != null ) {
					viewModelIsQuoteSuccessGetValue1 = viewModelIsQuoteSuccess.getValue();
				}
				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isQuoteSuccess.getValue())
				viewModelIsQuoteSuccessGetValue = androidx.databinding.ViewDataBinding.safeUnbox( viewModelIsQuoteSuccessGetValue1 );
				// Price visibility (mask 0xc802) needs the no-price flag only when the quote did
				// not succeed; the false side sets 0x40000, which triggers the no-price read
				// further down.
				if( ( dirtyFlags & 0xc802L ) != 0 ) {
					if( viewModelIsQuoteSuccessGetValue ) {
						dirtyFlags |= 0x80000L;
					} else {
						dirtyFlags |= 0x40000L;
					}
				}
				// The button state (mask 0xc900) needs booking progress only when the quote
				// succeeded; the true side sets 0x8000000, which triggers the booking-progress
				// read further down.
				if( ( dirtyFlags & 0xc900L ) != 0 ) {
					if( viewModelIsQuoteSuccessGetValue ) {
						dirtyFlags |= 0x8000000L;
					} else {
						dirtyFlags |= 0x4000000L;
					}
				}
			}
			// 0xd000 is the not-cancellable bit 0x1000 plus the two refresh bits; the flag sets
			// both the cancellation text colour and the icon visibility.
			if( ( dirtyFlags & 0xd000L ) != 0 ) {

				// read viewModel.isBookingNotCancellable
				androidx.lifecycle.MutableLiveData<Boolean> viewModelIsBookingNotCancellable = null;
				// read viewModel.isBookingNotCancellable.getValue()
				java.lang.Boolean viewModelIsBookingNotCancellableGetValue1 = null;

				if( viewModel != null ) {
					viewModelIsBookingNotCancellable = viewModel.isBookingNotCancellable();
				}
				updateLiveDataRegistration( 12, viewModelIsBookingNotCancellable );

				if( viewModelIsBookingNotCancellable != null ) {
					viewModelIsBookingNotCancellableGetValue1 = viewModelIsBookingNotCancellable.getValue();
				}
				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBookingNotCancellable.getValue())
				viewModelIsBookingNotCancellableGetValue = androidx.databinding.ViewDataBinding.safeUnbox( viewModelIsBookingNotCancellableGetValue1 );
				// The colour is resolved through the cancellationText view, so the resource is
				// looked up in that view's context.
				if( ( dirtyFlags & 0xd000L ) != 0 ) {
					if( viewModelIsBookingNotCancellableGetValue ) {
						dirtyFlags |= 0x800000L;
					} else {
						dirtyFlags |= 0x400000L;
					}
				}

				// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBookingNotCancellable.getValue()) ? @color/text_warning : @color/text_black
				viewModelIsBookingNotCancellableTextViewWarningTextViewBlack = ( viewModelIsBookingNotCancellableGetValue ) ? ( getColorFromResource( cancellationText, R.color.text_warning ) ) : ( getColorFromResource( cancellationText, R.color.text_black ) );
			}
			// 0xe000 is the parking duration bit 0x2000 plus the two refresh bits.
			if( ( dirtyFlags & 0xe000L ) != 0 ) {

				// read viewModel.parkingDuration
				androidx.lifecycle.MutableLiveData<String> viewModelParkingDuration = null;

				if( viewModel != null ) {
					viewModelParkingDuration = viewModel.getParkingDuration();
				}
				updateLiveDataRegistration( 13, viewModelParkingDuration );

				if( viewModelParkingDuration != null ) {
					// read viewModel.parkingDuration.getValue()
					viewModelParkingDurationGetValue = viewModelParkingDuration.getValue();
				}
			}
		}

		// the "no price" value is only read while the quote is not successful
		if( ( dirtyFlags & 0x40000L ) != 0 ) {

			// read viewModel.isNoPriceValue
			androidx.lifecycle.MutableLiveData<Boolean> viewModelIsNoPriceValue = null;
			// read viewModel.isNoPriceValue.getValue()
			java.lang.Boolean viewModelIsNoPriceValueGetValue1 = null;

			if( viewModel != null ) {
				viewModelIsNoPriceValue = viewModel.isNoPriceValue();
			}
			// Fetched and observed only on the branch where the quote did not succeed; otherwise
			// the flag keeps its default false, which the price conditional never looks at in that
			// case.
			updateLiveDataRegistration( 1, viewModelIsNoPriceValue );

			if( viewModelIsNoPriceValue != null ) {
				viewModelIsNoPriceValueGetValue1 = viewModelIsNoPriceValue.getValue();
			}
			// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoPriceValue.getValue())
			viewModelIsNoPriceValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox( viewModelIsNoPriceValueGetValue1 );
		}
		// the booking progress is only needed for the button state while the quote is successful
		if( ( dirtyFlags & 0x8000000L ) != 0 ) {

			// read viewModel.bookingProgress
			androidx.lifecycle.MutableLiveData<Boolean> viewModelBookingProgress = null;
			// read viewModel.bookingProgress.getValue()
			java.lang.Boolean viewModelBookingProgressGetValue1 = null;

			if( viewModel != null ) {
				viewModelBookingProgress = viewModel.getBookingProgress();
			}
			// Read again here because this block can run when only quote success changed, in which
			// case the 0xc100 block above did not fetch booking progress.
			updateLiveDataRegistration( 8, viewModelBookingProgress );

			if( viewModelBookingProgress != null ) {
				viewModelBookingProgressGetValue1 = viewModelBookingProgress.getValue();
			}
			// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bookingProgress.getValue())
			boolean viewModelBookingProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox( viewModelBookingProgressGetValue1 );
			if( ( dirtyFlags & 0xc100L ) != 0 ) {
				if( viewModelBookingProgressGetValue ) {
					dirtyFlags |= 0x200000L;
				} else {
					dirtyFlags |= 0x100000L;
				}
			}

			// read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bookingProgress.getValue())
			viewModelBookingProgressGetValueNot = !viewModelBookingProgressGetValue;
		}
		// Example: quote success false and no-price true gives VISIBLE; both false gives GONE;
		// quote success true gives VISIBLE whatever the no-price flag holds.
		if( ( dirtyFlags & 0xc802L ) != 0 ) {

			// read viewModel.isQuoteSuccess ? true : viewModel.isNoPriceValue
			boolean viewModelPriceShown = ( viewModelIsQuoteSuccessGetValue ) ? ( true ) : ( viewModelIsNoPriceValueGetValue );
			if( ( dirtyFlags & 0xc802L ) != 0 ) {
				if( viewModelPriceShown ) {
					dirtyFlags |= 0x2000000L;
				} else {
					dirtyFlags |= 0x1000000L;
				}
			}

			// read viewModel.isQuoteSuccess ? true : viewModel.isNoPriceValue ? View.VISIBLE : View.GONE
			viewModelPriceViewVISIBLEViewGONE = ( viewModelPriceShown ) ? ( android.view.View.VISIBLE ) : ( android.view.View.GONE );
		}
		// Example: quote success true and booking progress false enables the button; progress
		// true, or quote success false, disables it, so no second booking can start while one
		// runs.
		if( ( dirtyFlags & 0xc900L ) != 0 ) {

			// read viewModel.isQuoteSuccess ? !viewModel.bookingProgress : false
			viewModelBookingEnabled = androidx.databinding.ViewDataBinding.safeUnbox( ( viewModelIsQuoteSuccessGetValue ) ? ( viewModelBookingProgressGetValueNot ) : ( false ) );

			this.MBPrimaryButton.setEnabled( viewModelBookingEnabled );
		}
		// Listeners are attached only on a full refresh, as they do not depend on any value; they
		// read mViewModel at click time instead.
		if( ( dirtyFlags & 0x8000L ) != 0 ) {

			this.MBPrimaryButton.setOnClickListener( mCallback33 );
			this.arrival.setOnClickListener( mCallback34 );
			this.arrivalTime.setOnClickListener( mCallback35 );
			this.departure.setOnClickListener( mCallback36 );
			this.departureTime.setOnClickListener( mCallback37 );
		}
		// Each block below writes one view only when its value's bit or a refresh bit is set,
		// using the value read in the matching block above.
		if( ( dirtyFlags & 0xc001L ) != 0 ) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText( this.arrivalTime, viewModelArrivalTimeTextGetValue );
		}
		if( ( dirtyFlags & 0xc100L ) != 0 ) {

			// The booking spinner follows the booking progress flag directly: VISIBLE while true,
			// GONE otherwise.
			this.bookingProgress.setVisibility( viewModelBookingProgressViewVISIBLEViewGONE );
		}
		if( ( dirtyFlags & 0xc010L ) != 0 ) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText( this.cancellationText, viewModelCancellationTextGetValue );
		}
		// Colour and icon share the not-cancellable flag, so they are always updated together.
		if( ( dirtyFlags & 0xd000L ) != 0 ) {

			this.cancellationText.setTextColor( viewModelIsBookingNotCancellableTextViewWarningTextViewBlack );
			// The icon's visibility comes from passing the flag to convertBooleanToVisibility.
			this.cancellationTextIcon.setVisibility( com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility( viewModelIsBookingNotCancellableGetValue ) );
		}
		if( ( dirtyFlags & 0xc400L ) != 0 ) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText( this.departureTime, viewModelDepartureTimeTextGetValue );
		}
		if( ( dirtyFlags & 0xe000L ) != 0 ) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText( this.durationTime, viewModelParkingDurationGetValue );
		}
		if( ( dirtyFlags & 0xc008L ) != 0 ) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText( this.price, viewModelPriceGetValue );
		}
		// Price text (mask 0xc008) and price visibility (mask 0xc802) update independently, so a
		// new price string does not touch visibility and the reverse.
		if( ( dirtyFlags & 0xc802L ) != 0 ) {

			this.price.setVisibility( viewModelPriceViewVISIBLEViewGONE );
		}
		// The price spinner shows while the quote is loading and is GONE otherwise.
		if( ( dirtyFlags & 0xc080L ) != 0 ) {

			this.priceProgress.setVisibility( viewModelIsQuoteLoadingViewVISIBLEViewGONE );
		}
		if( ( dirtyFlags & 0xc004L ) != 0 ) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText( this.restrictionText, viewModelRestrictionTextGetValue );
		}
		if( ( dirtyFlags & 0xc200L ) != 0 ) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText( this.spotAddress, viewModelAddressGetValue );
		}
		if( ( dirtyFlags & 0xc040L ) != 0 ) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText( this.spotName, viewModelSpotNameGetValue );
		}
		if( ( dirtyFlags & 0xc020L ) != 0 ) {

			// Terms text is a SpannableString and goes through ParkingBinding.setSpannableText
			// rather than the plain text adapter.
			com.ixtatia.ris.enterprise.mymap.utils.ParkingBinding.setSpannableText( this.termsText, viewModelTermsTextGetValue );
		}
	}

	// callback impls
	public final void _internalCallbackOnClick( int sourceId , android.view.View callbackArg_0 ) {
		// localize variables for thread safety
		com.ixtatia.ris.enterprise.mymap.ui.parking.BookingViewModel viewModel = mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;


		// sourceId is the id given to each listener in the constructor; the view model is read
		// once into a local, and while it is null every click is ignored.
		switch( sourceId ) {
			case 3: {
				// viewModel != null
				viewModelJavaLangObjectNull = ( viewModel ) != ( null );
				if( viewModelJavaLangObjectNull ) {


					// Tapping the arrival time value calls the same handler as tapping the arrival
					// label in case 2.
					viewModel.onArrivalDateTimeClicked();
				}
				break;
			}
			case 4: {
				// viewModel != null
				viewModelJavaLangObjectNull = ( viewModel ) != ( null );
				if( viewModelJavaLangObjectNull ) {


					viewModel.onDepartureDateTimeClicked();
				}
				break;
			}
			case 5: {
				// viewModel != null
				viewModelJavaLangObjectNull = ( viewModel ) != ( null );
				if( viewModelJavaLangObjectNull ) {


					// Tapping the departure time value calls the same handler as tapping the
					// departure label in case 4.
					viewModel.onDepartureDateTimeClicked();
				}
				break;
			}
			case 1: {
				// viewModel != null
				viewModelJavaLangObjectNull = ( viewModel ) != ( null );
				if( viewModelJavaLangObjectNull ) {


					// Reached from the booking button, whose enabled state executeBindings ties to
					// a successful quote with no booking in progress.
					viewModel.requestBooking();
				}
				break;
			}
			case 2: {
				// viewModel != null
				viewModelJavaLangObjectNull = ( viewModel ) != ( null );
				if( viewModelJavaLangObjectNull ) {


					viewModel.onArrivalDateTimeClicked();
				}
				break;
			}
		}
	}
}
