/*
 * Shows a themed, title-less Dialog on a transparent window whose whole content comes from a fixed
 * layout. None of the params text or actions are added to the view; params only supply the theme
 * and the cancelable flag. create() builds the dialog and registers this object for the show and
 * cancel callbacks, and show() and dismiss() only act once create() has run. SHOWN is sent with
 * index 0, and every close goes through handleAction(), which adds the cancelled events only for
 * cancel style.
 */
package com.elsarix.extension.dialog.dialogview.alerts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.elsarix.extension.dialog.R;
import com.elsarix.extension.dialog.dialogview.DialogParameters;
import com.elsarix.extension.dialog.dialogview.DialogParametersAction;
import com.elsarix.extension.dialog.dialogview.DialogView;
import com.elsarix.extension.dialog.events.DialogEvent;
import com.elsarix.extension.dialog.events.DialogViewEvent;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

public class DialogView_Activity
implements DialogView, DialogInterface.OnShowListener, DialogInterface.OnCancelListener
{
    public static final String TAG = DialogView_Activity.class.getSimpleName();

    //
    //
    // VARIABLES




    public DialogView_Activity(IEventDispatcher dispatcher, Activity activity)
    {
        _dispatcher = dispatcher;
        _activity   = activity;
    }




    private Activity _activity;

    private IEventDispatcher    _dispatcher;

    private DialogParameters  _params;

    /**
     * Null until create() runs; show() and dismiss() return false while it is null.
     */
    private Dialog _dialog;

    // Content view of the dialog
    private View _view;





    //
    //
    // DialogView




    private int _identifier = -1 ;

    /**
     * Events sent before setIdentifier() is called carry -1.
     */
    public int getIdentifier()
    {
        return _identifier ;
    }

    public void setIdentifier(int id)
    {
        _identifier = id ;
    }





    @SuppressLint("InflateParams")
    public boolean create( DialogParameters params )
    {
        FREUtils.log(TAG, "create( %d, %s )", params.type, params.style);
        _params = params;

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper( _activity, _params.theme.id );
        LayoutInflater layoutInflater = _activity.getLayoutInflater().cloneInContext( contextThemeWrapper );
        _view = layoutInflater.inflate( R.layout.elsarix_dialog_view_activity, null );

        _dialog = new Dialog( contextThemeWrapper );
        _dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        // With a transparent window background, only what the inflated layout draws itself stays
        // visible.
        _dialog.getWindow().setBackgroundDrawableResource( android.R.color.transparent );
        _dialog.setContentView( _view );
        _dialog.setOnShowListener( this );
        _dialog.setOnCancelListener(this);
        // This flag decides whether a back press can cancel the dialog and so reach onCancel().
        _dialog.setCancelable( params.cancelable );

        return true;
    }





    public boolean show()
    {
        FREUtils.log( TAG, "show()" );
        if (_dialog != null)
        {
            _dialog.show();
            return true;
        }
        return false;
    }





    public boolean dismiss()
    {
        FREUtils.log( TAG, "dismiss()" );
        if (_dialog != null)
        {
            // Dismissing fires no cancel callback, so the close is sent here with index -1 and no
            // cancelled event, whether or not the dialog was showing.
            _dialog.dismiss();
            handleAction( DialogParametersAction.STYLE_DEFAULT, -1 );
            return true;
        }
        return false;
    }





    /**
     * Releases nothing; _dialog keeps its reference.
     */
    public void dispose()
    {
    }



    public void onShow(DialogInterface dialogInterface)
    {
        _dispatcher.dispatchEvent(DialogViewEvent.SHOWN, DialogViewEvent.formatForEvent(_identifier, 0));
    }





    public void onCancel( DialogInterface dialogInterface )
    {
        // A framework cancel reports index -1 and sends both the cancelled events and the closed
        // events.
        handleAction( DialogParametersAction.STYLE_CANCEL, -1);
    }





    /**
     * Logs the call first; the cancelled pair is sent only for cancel style, the closed pair
     * always follows, and all four events use value as the index.
     */
    private void handleAction( int style, int value )
    {
        FREUtils.log( TAG, "handleAction( %d, %d )", style, value );
            // style 1 is the cancel style
        if ( style == DialogParametersAction.STYLE_CANCEL  )
        {
            _dispatcher.dispatchEvent(DialogViewEvent.CANCELLED, DialogViewEvent.formatForEvent(_identifier, value));
            _dispatcher.dispatchEvent(DialogEvent.DIALOG_CANCELLED, DialogEvent.formatForEvent(_identifier, value));
        }
        _dispatcher.dispatchEvent(DialogViewEvent.CLOSED, DialogViewEvent.formatForEvent(_identifier, value));
        _dispatcher.dispatchEvent(DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(_identifier, value));
    }

}
