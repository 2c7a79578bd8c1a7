/*
 * Builds an Android alert holding one multi-line text field plus action buttons, and reports the
 * typed text through an IEventDispatcher. create must run before show or dismiss. It inflates the
 * themed layout, adds the text field and then the default and destructive buttons below it, and
 * maps cancel and positive actions to the alert's own buttons. handleAction reads every text field
 * in the content view at the moment of the action, so events carry whatever was typed. Every close
 * sends a view-level and a dialog-level CLOSED event, and a cancel sends the matching CANCELLED
 * pair first. show asks for the soft keyboard; dismiss hides it before closing.
 */
package com.elsarix.extension.dialog.dialogview.alerts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elsarix.extension.dialog.R;
import com.elsarix.extension.dialog.dialogview.DialogParameters;
import com.elsarix.extension.dialog.dialogview.DialogParametersAction;
import com.elsarix.extension.dialog.dialogview.DialogView;
import com.elsarix.extension.dialog.events.DialogEvent;
import com.elsarix.extension.dialog.events.DialogViewEvent;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

import java.util.ArrayList;

public class DialogView_TextViewAlert
        implements DialogView, DialogInterface.OnShowListener, DialogInterface.OnCancelListener
{
    public static final String TAG = DialogView_TextViewAlert.class.getSimpleName( );
    private IEventDispatcher _dispatcher; // Reference back to the extension context for dispatching events
    private Activity _activity; // Activity used to build the dialog

    private int _identifier = -1; // Identifier from dialog controller
    private DialogParameters _params;
    /**
     * This flag is set once create has added the text field; show reads it to decide whether to
     * force the soft keyboard on.
     */
    private boolean _shouldShowKeyboard = false;
    private AlertDialog _alert;
    private View _view;


    public DialogView_TextViewAlert( IEventDispatcher dispatcher, Activity activity )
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


    @SuppressLint( "InflateParams" )
    @Override
    public boolean create( DialogParameters params )
    {
        _params = params;

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper( _activity, _params.theme.id );
        LayoutInflater inflater = _activity.getLayoutInflater( )
                                           .cloneInContext( contextThemeWrapper );
        // The layout is inflated with no parent because the alert supplies its container through
        // setView, so the XML root's layout parameters are ignored.
        _view = inflater.inflate( R.layout.elsarix_dialog_view_textviewalert, null );
        final LinearLayout content = (LinearLayout) _view.findViewById( R.id.dialogView );
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( contextThemeWrapper );
        alertDialogBuilder.setCancelable( params.cancelable );

        // Title / message

        if (_params.title.length( ) > 0)
        {
            alertDialogBuilder.setTitle( _params.title );
        }

        if (_params.message.length( ) > 0)
        {
            alertDialogBuilder.setMessage( _params.message );
        }

        // cancel button

        if (_params.cancelLabel.length( ) > 0)
        {
            alertDialogBuilder.setNegativeButton( _params.cancelLabel, new DialogInterface.OnClickListener( )
            {
                @Override
                public void onClick( DialogInterface dialog, int item )
                {
                    handleAction( DialogParametersAction.STYLE_CANCEL, 0 );
                }
            } );
        }

        // Input text

        LinearLayout.LayoutParams editLayoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f );
        EditText editText = new EditText( contextThemeWrapper );
        // The field grows from two to six visible lines before scrolling.
        editText.setMinLines( 2 );
        editText.setMaxLines( 6 );
        editText.setLayoutParams( editLayoutParams );
        // When the field gains focus, the input method is asked to show the keyboard;
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        editText.setOnFocusChangeListener( new View.OnFocusChangeListener( )
        {
            @Override
            public void onFocusChange( View v, boolean hasFocus )
            {
                if (hasFocus)
                {
                    FREUtils.log( TAG, "enabling auto focus" );
                    InputMethodManager imm = (InputMethodManager) _activity.getSystemService( Context.INPUT_METHOD_SERVICE );
                    imm.showSoftInput( v, InputMethodManager.SHOW_IMPLICIT );
                }
            }
        }
        );
        // The field is added before the action loop, so it sits above any in-content buttons.
        content.addView( editText );
        _shouldShowKeyboard = true;

        // Buttons

        for (final DialogParametersAction action : _params.actions)
        {
            switch (action.style)
            {
                case DialogParametersAction.STYLE_DEFAULT:
                case DialogParametersAction.STYLE_DESTRUCTIVE:
                {
                    // these styles are added as buttons inside the content view
                    LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f );
                    Button button = new Button( contextThemeWrapper );
                    button.setText( action.label );
                    button.setLayoutParams( buttonLayoutParams );
                    button.setOnClickListener( new View.OnClickListener( )
                    {
                        @Override
                        public void onClick( View v )
                        {
                            // In-content buttons do not close the alert; the click only reports
                            // the action and the current text.
                            handleAction( action.style, action.index );
                        }
                    } );
                    content.addView( button );
                    break;
                }

                case DialogParametersAction.STYLE_CANCEL:
                {
                    alertDialogBuilder.setNegativeButton( action.label, new DialogInterface.OnClickListener( )
                    {
                        @Override
                        public void onClick( DialogInterface dialog, int item )
                        {
                            handleAction( action.style, action.index );
                        }
                    } );
                    break;
                }

                case DialogParametersAction.STYLE_POSITIVE:
                {
                    alertDialogBuilder.setPositiveButton( action.label, new DialogInterface.OnClickListener( )
                    {
                        @Override
                        public void onClick( DialogInterface dialog, int which )
                        {
                            handleAction( action.style, action.index );
                        }
                    } );
                    break;
                }
            }
        }

        alertDialogBuilder.setView( _view );
        _alert = alertDialogBuilder.create( );
        _alert.setOnShowListener( this );
        _alert.setOnCancelListener( this );

        return true;
    }


    @Override
    public boolean show( )
    {
        FREUtils.log( TAG, "show()" );

        if (_alert != null)
        {
            if (_shouldShowKeyboard)
            {
                // The soft input mode is set on the window before show, so the keyboard comes up
                // as soon as the dialog takes focus.
                _alert.getWindow( ).setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE );
            }
            _alert.show( );
            return true;
        }

        return false;
    }


    @Override
    public boolean dismiss( )
    {
        FREUtils.log( TAG, "dismiss()" );

        if (_alert != null)
        {
            // The keyboard is hidden first, while the dialog's window still exists, and only then
            // is the alert closed.
            dismissKeyboard( );
            _alert.dismiss( );
            // A programmatic dismiss does not trigger onCancel, so this reports the close
            // explicitly with index -1 and the typed text.
            handleAction( DialogParametersAction.STYLE_DEFAULT, -1 );
            return true;
        }

        return false;
    }


    @Override
    public void dispose( )
    {
        FREUtils.log( TAG, "dispose()" );

        if (_alert != null)
        {
            // The alert is closed without any event and the reference is dropped, so later show or
            // dismiss calls return false.
            _alert.dismiss( );
            _alert = null;
        }
    }


    @Override
    public void onShow( DialogInterface dialog )
    {
        _dispatcher.dispatchEvent( DialogViewEvent.SHOWN, DialogViewEvent.formatForEvent( _identifier, 0 ) );
    }


    @Override
    public void onCancel( DialogInterface dialog )
    {
        // Back-key and outside-touch cancels arrive here with index -1.
        handleAction( DialogParametersAction.STYLE_CANCEL, -1 );
    }


    // PRIVATE

    /**
     * handle button interactions
     */
    private void handleAction( int style, int index )
    {
        ArrayList<String> values = new ArrayList<String>( );

        // collect the values from the EditText fields

        LinearLayout content = (LinearLayout) _view.findViewById( R.id.dialogView );
        // Only EditText children are collected, so buttons in the same container are skipped.
        // create adds one field, so values normally holds one string. For example, typing "hello"
        // yields ["hello"].
        for (int i = 0; i < content.getChildCount( ); i++)
        {
            if (content.getChildAt( i ) instanceof EditText)
            {
                EditText editText = (EditText) content.getChildAt( i );
                values.add( editText.getText( ).toString( ) );
            }
        }

        // A cancel sends the CANCELLED pair and then falls through to the CLOSED pair, four events
        // in all; every other style sends only the two closed events.
        if (style == DialogParametersAction.STYLE_CANCEL)
        {
            _dispatcher.dispatchEvent( DialogViewEvent.CANCELLED, DialogViewEvent.formatForEvent( _identifier, index, values, null ) );
            // The dialog-level event takes two separate strings, the first and second collected
            // values, with an empty string for each one missing. A single field "hello" gives
            // "hello" and "".
            _dispatcher.dispatchEvent( DialogEvent.DIALOG_CANCELLED, DialogEvent.formatForEvent( _identifier, index,
                                                                                                values.size( ) > 0 ? values.get( 0 ) : "",
                                                                                                values.size( ) > 1 ? values.get( 1 ) : "" ) );
        }
        _dispatcher.dispatchEvent( DialogViewEvent.CLOSED, DialogViewEvent.formatForEvent( _identifier, index, values, null ) );
        // The view-level event gets the whole list and null for the indexes, because this dialog
        // has no selectable items.
        _dispatcher.dispatchEvent( DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent( _identifier, index,
                                                                                          values.size( ) > 0 ? values.get( 0 ) : "",
                                                                                          values.size( ) > 1 ? values.get( 1 ) : "" ) );
    }


    /**
     * Hides the soft keyboard against three window tokens in turn: the activity's focused view if
     * any, the surface view from FREUtils, and the activity's decor view. Any exception is passed
     * to FREUtils.handleException, so dismiss still goes on to close the alert.
     */
    public void dismissKeyboard( )
    {
        try
        {
            InputMethodManager imm = (InputMethodManager) _activity.getSystemService( Context.INPUT_METHOD_SERVICE );

            View v = _activity.getCurrentFocus( );

            if (v != null)
            {
                imm.hideSoftInputFromWindow( v.getWindowToken( ), 0 );
            }

            imm.hideSoftInputFromWindow( FREUtils.getAIRWindowSurfaceView( ).getWindowToken( ), 0 );

            imm.hideSoftInputFromWindow( _activity.getWindow( ).getDecorView( ).getWindowToken( ), 0 );
        }
        catch (Exception e)
        {
            FREUtils.handleException( e );
        }
    }
}
