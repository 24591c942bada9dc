/*
 * Face-scan screen built on ZoomFragment that records the face drop-off point and accumulated
 * face-scan time in the persisted ReportingModel. It switches the action bar and background
 * through the activity callback while zooming, rotating and leaving. It moves on to the upload
 * screen when the scan completes, or back to the scan screen on an internal error.
 * faceDurationSavedOnCancel is shared between userCanceled and onDestroyView so the duration is
 * counted once, and ixrerexError survives saved instance state.
 */
package ixrerex.nv.core;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.analytics.Screen;
import com.ixrerex.analytics.UserAction;
import com.ixrerex.commons.utils.DeviceRotationManager;
import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.core.mvp.presenter.RequiresPresenter;
import com.ixrerex.face.view.fragment.ZoomFragment;
import com.ixrerex.nv.R;
import com.ixrerex.nv.enums.NVErrorCase;
import com.ixrerex.nv.liveness.presentation.LivenessPresenter;
import com.ixrerex.nv.models.ReportingModel;
import com.ixrerex.nv.view.fragment.INetverifyActivityCallback;
import com.ixrerex.nv.view.fragment.INetverifyFragmentCallback;
import com.ixrerex.nv.view.fragment.NVScanFragment;
import com.ixrerex.nv.view.fragment.UploadFragment;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.exception.IxrerexError;

@RequiresPresenter(LivenessPresenter.class)
public class FaceScanFragment extends ZoomFragment<LivenessPresenter, INetverifyFragmentCallback> implements INetverifyActivityCallback
{
    /**
     * The error kept across saved instance states.
     */
    public IxrerexError ixrerexError;

    private boolean faceDurationSavedOnCancel;

    public static FaceScanFragment newInstance( Bundle arguments )
    {
        FaceScanFragment fragment = new FaceScanFragment();
        fragment.setArguments( arguments );
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        // Registers this fragment with the host callback, so the activity can reach it through
        // INetverifyActivityCallback.
        callback.registerActivityCallback( this );

        if( savedInstanceState != null ) {
            // A missing or non-IxrerexError value fails the instanceof check, so ixrerexError is left
            // unchanged.
            if (savedInstanceState.getSerializable( IxrerexError.class.getSimpleName() ) instanceof IxrerexError) {
                ixrerexError = (IxrerexError) savedInstanceState.getSerializable( IxrerexError.class.getSimpleName() );
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View result = super.onCreateView( inflater, container, savedInstanceState );

        // Marks the face scan as the current drop-off point as soon as the view exists, and does
        // nothing if no reporting model is stored.
        ReportingModel reportModel = DataAccess.load( getContext(), ReportingModel.class );
        if( reportModel != null )
        {
            reportModel.setDropOff( Screen.SCAN, ScanSide.FACE );
            DataAccess.update( getContext(), ReportingModel.class, reportModel );
        }

        return result;
    }

    @Override
    public boolean onBackButtonPressed()
    {
        if( getActivity() != null )
        {
            // Restores the window background color through the runnable before default back
            // handling runs.
            callback.hideActionbar( false, null, new ThemeColorRunnable( android.R.attr.windowBackground ) );
        }
        return super.onBackButtonPressed();
    }

    @Override
    public void internalError( int errorCode )
    {
        // The error code is ignored, and any internal error returns to a fresh NVScanFragment.
        callback.startFragment( new NVScanFragment(), true, 0, R.animator.nv_fade_out );
    }

    @Override
    public void onStart()
    {
        super.onStart();
        callback.setUiAutomationString( getResources().getString( R.string.netverify_automation_scan ) + "face" );
    }

    @Override
    public void onResume()
    {
        super.onResume();

        callback.animateActionbar( true, false, null, null, null );
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Each call adds the current duration to the stored total again, so it is skipped when
        // userCanceled has already added it.
        if( !faceDurationSavedOnCancel )
        {
            saveFaceDuration();
        }
    }

    /**
     * Load, add and save is not idempotent: with 1200 ms stored and a duration of 800 ms, one call
     * stores 2000 and a second call stores 2800.
     */
    public final void saveFaceDuration()
    {
        ReportingModel reportModel = DataAccess.load( getContext(), ReportingModel.class );
        if( reportModel != null )
        {
            reportModel.addFaceMs( getDuration() );
            DataAccess.update( getContext(), ReportingModel.class, reportModel );
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState( outState );
        // A null error is written too; on restore it fails onCreate's instanceof check.
        outState.putSerializable( IxrerexError.class.getSimpleName(), ixrerexError );
    }

    @Override
    public void onLayoutRotated(boolean force, boolean initialRotation, boolean orientationChanged)
    {
        // Hides the action bar before the superclass relayouts for the new rotation.
        callback.hideActionbar( force, null, null );
        super.onLayoutRotated( force, initialRotation, orientationChanged );
    }

    @Override
    public DeviceRotationManager getRotationManager()
    {
        return callback.getRotationManager();
    }

    @Override
    public void startZoom()
    {
        // Records the drop-off again at zoom start and tints the background with the face overlay
        // theme color before the superclass begins zooming.
        ReportingModel model = DataAccess.load( getContext(), ReportingModel.class );
        if(model != null  ) {
            model.setDropOff( Screen.SCAN, ScanSide.FACE );
            DataAccess.update( getContext(), ReportingModel.class, model );
        }
        callback.hideActionbar( true, new ThemeColorRunnable( R.attr.face_scanOverlayBackground ), null );

        super.startZoom();
    }

    @Override
    public void scanComplete(boolean isData)
    {
        // isData is not consulted, so every completion moves on to the upload screen.
        callback.hideActionbar( false, null, new ThemeColorRunnable( android.R.attr.windowBackground ) );
        callback.startFragment( new UploadFragment(), true, 0, R.animator.nv_fade_out );
    }

    @Override
    public void userCanceled()
    {
        // Saving before setting the flag ensures that the later onDestroyView skips its own save,
        // and the duration is added once.
        saveFaceDuration();
        faceDurationSavedOnCancel = true;
        IxrerexAnalytics.add( MobileEvents.userAction( IxrerexAnalytics.getSessionId(), null, UserAction.CLOSE ) );
        // The cancel error uses error code 0 and carries the detailCode from the superclass.
        getPresenter().cancel( new IxrerexError( NVErrorCase.CANCEL_TYPE_USER, 0, detailCode ) );
    }

    @Override
    public void userClickBack()
    {
        if( getActivity() != null )
        {
            callback.hideActionbar( false, null, new ThemeColorRunnable( android.R.attr.windowBackground ) );
            getActivity().onBackPressed();
        }
    }

    /**
     * Resolves a theme attribute and applies it as the background color.
     */
    public class ThemeColorRunnable implements Runnable
    {
        /**
         * The theme attribute is resolved only when run executes, against the fragment's current
         * context, so it needs the fragment to still have a context at that point.
         */
        public int attributeId;

        public ThemeColorRunnable( int attributeId )
        {
            this.attributeId = attributeId;
        }

        @Override
        public void run()
        {
            Resources.Theme theme = getContext().getTheme();
            TypedValue typedValue = new TypedValue();
            // Passing true follows attribute references, so typedValue.data holds the final color
            // value that is applied as the background.
            theme.resolveAttribute( attributeId, typedValue, true );
            ((INetverifyFragmentCallback) callback).setBackgroundColor( typedValue.data );
        }
    }
}
