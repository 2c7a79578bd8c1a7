/*
 * Manages at most one ProgressDialog at a time. showProgressDialog creates and shows one only when
 * none is held, updateProgressDialog sets its progress, and dismissProgressDialog closes it and
 * dispatches CLOSED with the id stored at show time. reset forgets the dialog and the id so
 * another can be shown.
 */
package com.elsarix.extension.dialog.legacy;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.events.DialogEvent;
import com.elsarix.extension.dialog.theme.DialogTheme;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

/**
 * Acts as its own cancel listener, so a cancelable dialog reports back to this controller.
 */
public class ProgressDialogController implements DialogInterface.OnCancelListener
{
    public final static String TAG = ProgressDialogController.class.getSimpleName();
    
    public final static String STYLE_SPINNER = "spinner";
    public final static String STYLE_DETERMINATE = "determinate";
    public final static String STYLE_HORIZONTAL = "horizontal";
    public final static String STYLE_ANNULAR = "annular";

    private Activity _activity;
    private IEventDispatcher _dispatcher;

    private ProgressDialog _progressDialog = null;
    /**
     * Stays -1 while no dialog is held; it is set at show time and used by both events.
     */
    private int _id = -1;
	
	
	
	public ProgressDialogController( IEventDispatcher dispatcher, Activity activity )
	{
		_dispatcher = dispatcher;
		_activity = activity;
	}
	
	
	
	public void dispose()
	{
		if ( _progressDialog != null ) _progressDialog.dismiss();
		reset();
	}
	
	
	
	/**
	 * Returns false and changes nothing while a dialog is already held, whatever id is passed.
	 */
	public boolean showProgressDialog( int id, String style, String title, String message, boolean cancelable, DialogTheme theme )
	{
		FREUtils.log( TAG, "showProgressDialog( %d )", id );
		if ( _progressDialog == null )
		{
			_id = id;
			ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper( _activity, theme.id );
			_progressDialog = new ProgressDialog( contextThemeWrapper );
			
			// When only one of title and message is non-empty, it is shown as the message, so a
			// title alone appears in the body.
			if ( title.length() > 0 && message.length() > 0 )
			{
				_progressDialog.setTitle( title );
				_progressDialog.setMessage( message );
			}
			else if ( title.length() > 0 )
			{
				_progressDialog.setMessage( title );
			}
			else if ( message.length() > 0 )
			{
				_progressDialog.setMessage( message );
			}
			
			// "determinate", "horizontal" and "annular" all map to the horizontal bar; any other
			// string, including null, gives a spinner.
			if ( STYLE_DETERMINATE.equals( style ) ||
				 STYLE_HORIZONTAL.equals( style ) ||
				 STYLE_ANNULAR.equals( style )		)
			{
				_progressDialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
			}
			else
			{
				_progressDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
			}
			_progressDialog.setCancelable( cancelable );
			if ( cancelable )
			{
				_progressDialog.setOnCancelListener( this );
			}
			_progressDialog.show();
			return true;
		}
		return false;
	}
	
	
	
	public boolean dismissProgressDialog( int id )
	{
		// The id argument is only logged. Whatever dialog is held is dismissed, and CLOSED carries
		// _id with button -1.
		FREUtils.log( TAG, "dismissProgressDialog( %d )", id );
		if ( _progressDialog != null )
		{
			_progressDialog.dismiss();
			_dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent( _id, -1 ) );
			reset();
			return true;
		}
		return false;
	}
	
	
	
	public boolean updateProgressDialog( int id, int percent )
	{
		FREUtils.log( TAG, "updateProgressDialog( %d, %d )", id, percent );
		if ( _progressDialog != null )
		{
			// percent is passed straight to setProgress, and the value is visible only in the
			// horizontal style.
			_progressDialog.setProgress( percent );
			return true;
		}
		return false;
	}
	
	
	
	private void reset()
	{
		if ( _progressDialog != null )
        {
			// Clearing the listener stops a released dialog from calling onCancel here later.
			_progressDialog.setOnCancelListener( null );
			_progressDialog = null;
			_id = -1;
        }
	}
	
	
	
	@Override
	public void onCancel( DialogInterface dialog )
	{
		FREUtils.log( TAG, "onCancel" );
		// A cancel sends CANCELLED only, never CLOSED. When DialogExtension.context is null
		// nothing is sent and reset is skipped, so the dialog stays held and showProgressDialog
		// keeps returning false until dismissProgressDialog or dispose runs.
		if ( DialogExtension.context != null )
		{
			try
			{
				_dispatcher.dispatchEvent( DialogEvent.DIALOG_CANCELLED, DialogEvent.formatForEvent( _id, -1 ) );
			}
			catch(Exception e)
			{
				FREUtils.handleException(e);
			}
			
			reset();
		}
	}
	
}
