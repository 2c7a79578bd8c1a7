/*
 * Wraps an Android ProgressDialog driven by DialogParameters and forwards its life cycle to an
 * IEventDispatcher. create builds the dialog and must come before show, update or dismiss, each of
 * which returns false while no dialog exists. update turns a fractional progress value into the
 * bar position. Closing sends a pair of events, a view-level one and a dialog-level one. A cancel
 * by the user sends the cancelled pair before the closed pair, four events in all.
 */
package com.elsarix.extension.dialog.dialogview.alerts;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.elsarix.extension.dialog.dialogview.DialogParameters;
import com.elsarix.extension.dialog.dialogview.DialogType;
import com.elsarix.extension.dialog.dialogview.ProgressDialogView;
import com.elsarix.extension.dialog.events.DialogEvent;
import com.elsarix.extension.dialog.events.DialogViewEvent;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

public class DialogView_Progress
        implements ProgressDialogView, DialogInterface.OnCancelListener, DialogInterface.OnShowListener
{
    public static final String TAG = DialogView_Progress.class.getSimpleName( );
    private IEventDispatcher _dispatcher; // Reference back to the extension context for dispatching events
    private Activity _activity; // Activity used to build the dialog

    private int _identifier = -1; // Identifier from dialog controller
    private DialogParameters _params;
    private ProgressDialog _progressDialog = null;


    public DialogView_Progress( IEventDispatcher dispatcher, Activity activity )
    {
        _dispatcher = dispatcher;
        _activity = activity;
    }


    @Override
    public int getIdentifier( )
    {
        return _identifier;
    }


    @Override
    public void setIdentifier( int identifier )
    {
        _identifier = identifier;
    }


    @Override
    public boolean create( DialogParameters params )
    {
        FREUtils.log( TAG, "create( %d, %s )", params.type, params.style );

        _params = params;

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper( _activity, _params.theme.id );
        _progressDialog = new ProgressDialog( contextThemeWrapper );

        // With both texts, the title and the message are shown separately. With only a title, it
        // is shown as the message. With only a message, it is shown alone. With neither, no text
        // is set.
        if (params.title.length( ) > 0 && params.message.length( ) > 0)
        {
            _progressDialog.setTitle( params.title );
            _progressDialog.setMessage( params.message );
        }
        else if (params.title.length( ) > 0)
        {
            _progressDialog.setMessage( params.title );
        }
        else if (params.message.length( ) > 0)
        {
            _progressDialog.setMessage( params.message );
        }

        // The determinate, horizontal and annular styles all map to the horizontal bar. Any other
        // value, including null, falls through to the spinner, because equals is called on the
        // constant.
        if (DialogType.STYLE_DETERMINATE.equals( params.style ))
        {
            _progressDialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
        }
        else if (DialogType.STYLE_HORIZONTAL.equals( params.style ))
        {
            _progressDialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
        }
        else if (DialogType.STYLE_ANNULAR.equals( params.style ))
        {
            _progressDialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
        }
        else
        {
            _progressDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
        }

        // A non-cancelable dialog ignores the back key, so onCancel only fires when this flag is
        // true.
        _progressDialog.setCancelable( params.cancelable );

        // set listeners
        _progressDialog.setOnShowListener( this );
        _progressDialog.setOnCancelListener( this );

        return true;
    }


    @Override
    public boolean show( )
    {
        FREUtils.log( TAG, "show()" );

        if (_progressDialog != null)
        {
            _progressDialog.show( );
            return true;
        }

        return false;
    }


    @Override
    public boolean dismiss( )
    {
        FREUtils.log( TAG, "dismiss()" );

        if (_progressDialog != null)
        {
            _progressDialog.dismiss( );
            // A programmatic dismiss does not call onCancel, so both closed events are sent here
            // with index -1.
            _dispatcher.dispatchEvent( DialogViewEvent.CLOSED, DialogViewEvent.formatForEvent( _identifier, -1 ) );
            _dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent( _identifier, -1 ) );
            return true;
        }

        return false;
    }


    @Override
    public boolean update( double progress )
    {
        FREUtils.log( TAG, "update( %f )", progress );

        if (_progressDialog != null)
        {
            // Progress is taken as a fraction and rounded to a whole percent. For example, 0.456
            // becomes 45.6, which rounds to 46. Math.round returns a long, hence the cast.
            _progressDialog.setProgress( (int) Math.round( progress * 100 ) );
            return true;
        }

        return false;
    }


    @Override
    public void dispose( )
    {
    }


    @Override
    public void onShow( DialogInterface dialog )
    {
        _dispatcher.dispatchEvent( DialogViewEvent.SHOWN, DialogViewEvent.formatForEvent( _identifier, 0 ) );
    }


    @Override
    public void onCancel( DialogInterface dialog )
    {
        // A cancel reports both the cancelled and the closed pairs, in this order, all with index
        // -1.
        _dispatcher.dispatchEvent( DialogViewEvent.CANCELLED, DialogViewEvent.formatForEvent( _identifier, -1 ) );
        _dispatcher.dispatchEvent( DialogEvent.DIALOG_CANCELLED, DialogEvent.formatForEvent( _identifier, -1 ) );
        _dispatcher.dispatchEvent( DialogViewEvent.CLOSED, DialogViewEvent.formatForEvent( _identifier, -1 ) );
        _dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent( _identifier, -1 ) );
    }
}
