/*
 * Builds themed AlertDialogs and reports what the user did through the IEventDispatcher as
 * DialogEvent strings. There are four kinds: plain buttons, one text field, username and password
 * fields, or a tap-to-pick list. Each show method wraps the Activity in a ContextThemeWrapper
 * built from the theme and configures an AlertDialog.Builder. It then stores the created dialog in
 * dialogs under the caller's id and shows it. Button and cancel callbacks later dispatch CLOSED
 * with a button index (0 negative, 1 positive, 2 neutral, -1 cancel, or the list row), and cancel
 * sends CANCELLED first. Those callbacks call removeDialogReference, which hides the soft keyboard
 * and drops the entry, so an entry normally lives from show until the dialog is answered or
 * cancelled.
 */
package com.elsarix.extension.dialog.legacy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elsarix.extension.dialog.KeyboardType;
import com.elsarix.extension.dialog.R;
import com.elsarix.extension.dialog.events.DialogEvent;
import com.elsarix.extension.dialog.references.DialogReference;
import com.elsarix.extension.dialog.theme.DialogTheme;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

import java.util.ArrayList;

/**
 * The layouts below are inflated with a null root, which is the case this lint check reports.
 */
@SuppressLint("InflateParams")
public class DialogController 
{
    public final static String      TAG = DialogController.class.getSimpleName();
    
    
	/**
	 * The Activity supplies the theme base context, the input method service and the current focus
	 * used when hiding the keyboard; the dispatcher receives every CLOSED and CANCELLED event.
	 */
	public DialogController( IEventDispatcher dispatcher, Activity activity )
	{
		_dispatcher = dispatcher;
		_activity = activity;
	}
	
	
	
	/**
	 * Cancels every tracked dialog before emptying the list; the second clear repeats what
	 * removeAllDialogReferences has already done.
	 */
	public void dispose()
	{
		removeAllDialogReferences();
		dialogs.clear();
	}
	
	
	
    /**
     * Shows a new Alert Dialog
     */
    public boolean showAlertDialog( final int id,
                                    final String title,
                                    final String message,
                                    final String cancelLabel,
                                    final String[] otherLabels,
                                    DialogTheme theme )
    {
		// theme.id is used as the style resource, so the builder and every view it creates take
		// their look from that theme.
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper( _activity, theme.id );
		
        AlertDialog.Builder builder = new AlertDialog.Builder( contextThemeWrapper );
        
        // Empty title or message strings are left off the builder instead of producing an empty
        // header or body.
        if (title.length() > 0) {builder.setTitle(title);}
        if (message.length() > 0) {builder.setMessage(message);} 

        builder.setOnCancelListener( new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel( DialogInterface dialog )
                    {
                        // Cancelling by the back key or by a touch outside reports button -1 as
                        // CANCELLED, then CLOSED, and only then drops the entry.
                        _dispatcher.dispatchEvent( DialogEvent.DIALOG_CANCELLED, DialogEvent.formatForEvent(id, -1) );
                        _dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(id, -1) );
                        removeDialogReference( id );
                    }
                } );
        
        // An empty cancelLabel means no negative button is added, so button index 0 is never
        // reported by this dialog.
        if ( cancelLabel.length() > 0)
        {
	        builder.setNegativeButton( cancelLabel, new DialogInterface.OnClickListener()
	        {
	            public void onClick( DialogInterface dialog, int item )
	            {
	            	_dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(id, 0) );
	            	removeDialogReference( id );
	            }
	        } );
        }
        
        // otherLabels[0] becomes the positive button and reports 1. For example, with cancelLabel
        // "No" and otherLabels {"Yes","Later"}, tapping Yes sends (id, 1), Later sends (id, 2) and
        // No sends (id, 0).
        if ( otherLabels.length > 0)
        {
	        builder.setPositiveButton( otherLabels[0], new DialogInterface.OnClickListener()
	        {
	            public void onClick( DialogInterface dialog, int item )
	            {
	            	_dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(id, 1) );
	            	removeDialogReference( id );
	            }
	        } );
        }
        
        // Labels after the second are ignored, because an AlertDialog offers only one neutral
        // slot.
        if ( otherLabels.length > 1)
        {
	        builder.setNeutralButton( otherLabels[1], new DialogInterface.OnClickListener()
	        {
	            public void onClick( DialogInterface dialog, int item )
	            {
	            	_dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(id, 2) );
	            	removeDialogReference( id );
	            }
	        } );
        }
   
        // The entry is stored before show(), so it already exists when any button or cancel
        // callback runs. A second dialog with the same id adds another entry, and lookups by id
        // only ever reach the first.
        DialogReference ref = new DialogReference();
        ref.id = id;
        ref.dialog = builder.create();
        dialogs.add( ref );
        ref.dialog.show();
       
        return true;
    }
    
    
    /**
     * Shows a dialog holding one EditText prefilled with text and with placeHolder as its hint.
     * Unlike showAlertDialog, the title and message are set even when they are empty. Every button
     * reports the field's current text as the first payload value and an empty string as the
     * second. A cancel reports button -1 without the text.
     */
    public boolean showTextInputAlertDialog( final int id,
    										final String title,
    										final String message,
    										final Boolean isSecure,
    										final String cancelLabel,
    										final String[] otherLabels,
    										final String text,
    										final String placeHolder,
    										final int keyboardType,
    										final boolean autoFocus,
    										final DialogTheme theme )
    {
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper( _activity, theme.id );
		LayoutInflater factory = LayoutInflater.from( contextThemeWrapper );

		// The inflated view is captured as final so the button handlers can read the field again
		// at click time.
		final View inputTextView = factory.inflate( R.layout.elsarix_dialog_textinput_dialog, null);
        

        AlertDialog.Builder builder = new AlertDialog.Builder( contextThemeWrapper );
        
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setView( inputTextView );
        builder.setOnCancelListener( cancelListener( id ) );
        
        
        // This lookup is used only to configure the field; the handlers look it up again so they
        // read what the user has typed by then.
        EditText et = (EditText) inputTextView.findViewById( R.id.editTextInput );
        et.setText( text );
        et.setHint( placeHolder );
        
        // The soft keyboard is requested each time the field gains focus, not only the first time.
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() 
        { 
            public void onFocusChange(View v, boolean hasFocus) 
            {
                if (hasFocus) 
                {
                	FREUtils.log( TAG, "enabling auto focus");
                	
                	InputMethodManager imm = (InputMethodManager)_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput( v, InputMethodManager.SHOW_IMPLICIT );
                }
            } 
        });
        
        // The password variation is combined by bitwise OR with the input type that KeyboardType
        // maps keyboardType to; it only takes effect when that type is in the text class.
        if ( isSecure )
        {
        	et.setInputType( InputType.TYPE_TEXT_VARIATION_PASSWORD | KeyboardType.getInputTypeFromKeyboardType( keyboardType ) );
        }
        else et.setInputType( KeyboardType.getInputTypeFromKeyboardType( keyboardType ) );
        
        
        if ( cancelLabel.length() > 0)
        {
	        builder.setNegativeButton( cancelLabel, new DialogInterface.OnClickListener()
	        {
	            public void onClick( DialogInterface dialog, int whichButton )
	            {
	            	// Any exception while reading the field or dispatching goes to
	            	// FREUtils.handleException, so none escape the click callback.
	            	try
	            	{
		                EditText et = (EditText) inputTextView.findViewById( R.id.editTextInput );
		                String text = et.getText().toString();
		
		                // Here the entry is removed, and the keyboard hidden, before CLOSED is
		                // dispatched, which is the reverse of the order in showAlertDialog.
		                removeDialogReference( id );
		                _dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(id, 0, text, "") );
	            	}
	            	catch ( Exception e )
	            	{
	            		FREUtils.handleException( e );
	            	}
	            }
	        } );
        }
        
        if ( otherLabels.length > 0)
        {
	        builder.setPositiveButton( otherLabels[0], new DialogInterface.OnClickListener()
	        {
	            public void onClick( DialogInterface dialog, int item )
	            {
	            	try
	            	{
		                EditText et = (EditText) inputTextView.findViewById( R.id.editTextInput );
		                String text = et.getText().toString();
		
		                removeDialogReference( id );
		                _dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(id, 1, text, "") );
	            	}
	            	catch ( Exception e )
	            	{
	            		FREUtils.handleException( e );
	            	}
	            }
	        } );
        }
        
        if ( otherLabels.length > 1)
        {        
	        builder.setNeutralButton( otherLabels[1], new DialogInterface.OnClickListener()
	        {
	            public void onClick( DialogInterface dialog, int item )
	            {
	            	try
	            	{
		                EditText input = (EditText) inputTextView.findViewById( R.id.editTextInput );
		            	String text = input.getText().toString();
		
		            	removeDialogReference( id );
		                _dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(id, 2, text, "") );
	            	}
	            	catch ( Exception e )
	            	{
	            		FREUtils.handleException( e );
	            	}
	            }
	        } );
	    }
        
        DialogReference ref = new DialogReference();
        ref.id = id;
        ref.dialog = builder.create();
        if (autoFocus)
        {
        	// Set on the created dialog's window before show(), so when autoFocus is true the
        	// keyboard opens together with the dialog.
        	ref.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialogs.add( ref );
        ref.dialog.show(); 
        
        return true;
    }

    
 
    /**
     * Follows the same flow as showTextInputAlertDialog but uses a two-field layout. Every button
     * reports the username field as the first payload value and the password field as the second.
     * This dialog offers no keyboard-type or secure option, and its autoFocus handling is the
     * same.
     */
    public boolean showLoginAlertDialog( final int id,
					                    final String title,
					                    final String message,
					                    final String cancelLabel,
					                    final String[] otherLabels,
					                    final boolean autoFocus,
					                    DialogTheme theme )
    {
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper( _activity, theme.id );
			
		LayoutInflater factory = LayoutInflater.from( contextThemeWrapper );
		
		final View loginDialogView = factory.inflate( R.layout.elsarix_dialog_login_dialog, null);
        
        AlertDialog.Builder builder = new AlertDialog.Builder( contextThemeWrapper );
        
        // Set an EditText view to get user input 
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setView( loginDialogView );
        builder.setOnCancelListener( cancelListener( id ) );
        
        
        if ( cancelLabel.length() > 0)
        {
	        builder.setNegativeButton( cancelLabel, new DialogInterface.OnClickListener()
	        {
	            public void onClick( DialogInterface dialog, int whichButton )
	            {
	            	try
	            	{
		            	// Both fields are read from the inflated view at click time, so the event
		            	// carries exactly what is on screen when the button is tapped.
		            	String username = ((EditText) loginDialogView.findViewById( R.id.editTextUserName )).getText().toString();
		                String password = ((EditText) loginDialogView.findViewById( R.id.editTextPassword )).getText().toString();
		                
		                removeDialogReference( id );
		                _dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(id, 0, username, password ) );
	            	}
	            	catch( Exception e )
	            	{
	            		FREUtils.handleException( e );
	            	}
	            }
	        } );
        }
        
        if ( otherLabels.length > 0)
        {
	        builder.setPositiveButton( otherLabels[0], new DialogInterface.OnClickListener()
	        {
	            public void onClick( DialogInterface dialog, int item )
	            {
	            	try
	            	{
		            	String username = ((EditText) loginDialogView.findViewById( R.id.editTextUserName )).getText().toString();
		                String password = ((EditText) loginDialogView.findViewById( R.id.editTextPassword )).getText().toString();
		                
		
		                removeDialogReference( id );
		                _dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(id, 1, username, password ) );
	            	}
	            	catch( Exception e )
	            	{
	            		FREUtils.handleException( e );
	            	}
	            }
	        } );
        }
        
        if ( otherLabels.length > 1)
        {
	        builder.setNeutralButton( otherLabels[1], new DialogInterface.OnClickListener()
	        {
	            public void onClick( DialogInterface dialog, int item )
	            {
	            	try
	            	{
		                String username = ((EditText) loginDialogView.findViewById( R.id.editTextUserName )).getText().toString();
		                String password = ((EditText) loginDialogView.findViewById( R.id.editTextPassword )).getText().toString();
		
		                removeDialogReference( id );
		                _dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(id, 2, username, password ) );
	            	}
	            	catch( Exception e )
	            	{
	            		FREUtils.handleException( null, e );
	            	}
	            }
	        } );
        }
        
        DialogReference ref = new DialogReference();
        ref.id = id;
        ref.dialog = builder.create();
        if (autoFocus)
        {
        	ref.dialog.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE );
        }
        dialogs.add( ref );
        ref.dialog.show();
        
        return true;
    }

    
    /**
     * Shows otherLabels as a tappable list with no buttons. Tapping row n dispatches CLOSED with
     * button n, zero-based, so the first row reports 0 and the third reports 2. A cancel still
     * reports -1, so the list rows and a cancel never share a value.
     */
    public boolean showMultipleChoiceDialog( final int id,
					                        final String title,
					                        final String message,
					                        final String[] otherLabels,
					                        DialogTheme theme )
    {
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper( _activity, theme.id );
		
        AlertDialog.Builder builder = new AlertDialog.Builder( contextThemeWrapper );
        
        // As in showAlertDialog, an empty title is left off rather than shown blank.
        if (title.length() > 0) {builder.setTitle(title);}
        
        builder.setOnCancelListener( new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel( DialogInterface dialog )
                    {
                        _dispatcher.dispatchEvent( DialogEvent.DIALOG_CANCELLED, DialogEvent.formatForEvent(id, -1) );
                        _dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(id, -1) );
                        removeDialogReference( id );
                    }
                } );
        
        // AlertDialog dismisses itself after an item tap, so this handler only reports the row and
        // forgets the entry.
        builder.setItems(otherLabels, new DialogInterface.OnClickListener() 
        {
            public void onClick(DialogInterface dialog, int item) 
            {
            	_dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(id, item) );
            	removeDialogReference( id );
            }
        });
        
   
        DialogReference ref = new DialogReference();
        ref.id = id;
        ref.dialog = builder.create();
        
        dialogs.add( ref );
        ref.dialog.show();
       
        return true;
    }
    
    


	/**
	 * Back key or a touch outside reports button -1, as in showAlertDialog: CANCELLED, then CLOSED,
	 * then the entry is dropped.
	 */
	private DialogInterface.OnCancelListener cancelListener( final int id )
	{
		// Used by the text-input and login dialogs; the other two show methods build the same
		// listener inline.
		return new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel( DialogInterface dialog )
			{
				_dispatcher.dispatchEvent( DialogEvent.DIALOG_CANCELLED, DialogEvent.formatForEvent(id, -1) );
				_dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(id, -1) );
				removeDialogReference( id );
			}
		};
	}
	
	
	
	/**
	 * A linear scan that returns the first entry with this id, or null when none matches.
	 */
	public DialogReference getDialogReference( int id )
    {
		for ( int i=0; i<dialogs.size(); i++ )
		{
			DialogReference dialog = dialogs.get( i );
			if ( dialog.id == id )
			{
				return dialog;
			}
		}
		return null;
	}
	
	
	
	/**
	 * Drops only the first matching entry and returns true. The dialog itself is not dismissed
	 * here, because the button and cancel callbacks that call this run as the dialog closes. The
	 * keyboard is hidden only on a match; an unknown id returns false and changes nothing.
	 */
	public Boolean removeDialogReference( int id )
	{
		for ( int i=0; i<dialogs.size(); i++ )
		{
			DialogReference dialog = dialogs.get( i );
			if ( dialog.id == id )
			{
				dismissKeyboard();
				dialogs.remove( i );
				return true;
			}
		}
		return false;
	}
	
	
	
	/**
	 * Cancelling each dialog triggers its cancel listener, so CANCELLED and CLOSED can still be
	 * dispatched for it. The list is cleared regardless, and the result is always true.
	 */
	public Boolean removeAllDialogReferences()
	{
		for ( int i=0; i<dialogs.size(); i++ )
		{
			 dialogs.get( i ).dialog.cancel();
		}
		dialogs.clear();
		return true;
	}
	
	
	
	/**
	 * Hides the keyboard on the currently focused dialog
	 */
	public void dismissKeyboard()
	{
		// Hides the soft keyboard against three window tokens in turn (the focused view, the AIR
		// surface view and the Activity's decor view), so it is hidden whichever of these windows
		// holds it. An exception passes to handleException and skips the calls that remain.
		try
		{
			InputMethodManager imm = (InputMethodManager)_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			View v = _activity.getCurrentFocus();
			// getCurrentFocus returns null when nothing in the Activity has focus, and in that
			// case the first token is skipped.
			if ( v != null )
			{
				imm.hideSoftInputFromWindow( v.getWindowToken(), 0 );
			}
			
			View surface = FREUtils.getAIRWindowSurfaceView();
			imm.hideSoftInputFromWindow( surface.getWindowToken(), 0 );
			
			View window = _activity.getWindow().getDecorView();
			imm.hideSoftInputFromWindow( window.getWindowToken(), 0 );
		}
		catch ( Exception e )
		{
			FREUtils.handleException( e );
		}
	}
	
	
	
	/**
	 * Holds shown dialogs in the order they were shown. The show methods add entries, and
	 * removeDialogReference and removeAllDialogReferences take them out.
	 */
	public ArrayList<DialogReference>      dialogs = new ArrayList<DialogReference>();
	
	private Activity                       _activity;
	private IEventDispatcher               _dispatcher;
	
	
}
