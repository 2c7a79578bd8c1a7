/*
 * Builds a themed AlertDialog from the dialog parameters and reports the user's choice, along with
 * any text typed, through the event dispatcher. The title, message and the cancel and positive
 * actions use the builder's own fields and buttons. Default and destructive actions, and any text
 * fields, are added as views inside an inflated layout that becomes the alert's custom view. When
 * a button is pressed or the alert is cancelled, handleAction() reads the text fields back from
 * that same layout, so _view must stay the one passed to the builder. show() forces the keyboard
 * open when fields exist, dismiss() hides it first, and dispose() closes the alert without sending
 * events.
 */
package com.elsarix.extension.dialog.dialogview.alerts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elsarix.extension.dialog.KeyboardType;
import com.elsarix.extension.dialog.R;
import com.elsarix.extension.dialog.dialogview.DialogParameters;
import com.elsarix.extension.dialog.dialogview.DialogParametersAction;
import com.elsarix.extension.dialog.dialogview.DialogParametersTextField;
import com.elsarix.extension.dialog.dialogview.DialogView;
import com.elsarix.extension.dialog.events.DialogEvent;
import com.elsarix.extension.dialog.events.DialogViewEvent;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

import java.util.ArrayList;

public class DialogView_Alert
implements DialogView, DialogInterface.OnShowListener, DialogInterface.OnCancelListener
{
    public static final String TAG = DialogView_Alert.class.getSimpleName();

    //
    //
    // VARIABLES




    public DialogView_Alert(IEventDispatcher dispatcher, Activity activity)
    {
        _dispatcher = dispatcher;
        _activity   = activity;
    }






    private Activity _activity;

    private IEventDispatcher    _dispatcher;

    private DialogParameters  _params;

    /**
     * Set as soon as any text field is added in create(); show() then forces the soft keyboard to
     * be visible.
     */
    private boolean _shouldShowKeyboard = false;

    /**
     * Null until create() runs and again after dispose(); show() and dismiss() return false while
     * it is null.
     */
    private AlertDialog _alert;

        // This is the view to create the alert dialog
    private View _view;



    //
    //
    // DialogView



    private int _identifier = -1 ;

    public int getIdentifier()
    {
        return _identifier ;
    }

    public void setIdentifier(int id)
    {
        _identifier = id ;
    }





    /**
     * Always returns true; title, message and cancelLabel must be non-null, since create() calls
     * length() on each of them.
     */
    @SuppressLint("InflateParams")
    public boolean create( DialogParameters params )
    {
        this._params = params;

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper( _activity, _params.theme.id );
        LayoutInflater layoutInflater = _activity.getLayoutInflater().cloneInContext( contextThemeWrapper );
        _view = layoutInflater.inflate( R.layout.elsarix_dialog_view_alert, null );

        LinearLayout contentLayout = (LinearLayout) _view.findViewById(R.id.dialogView );


        AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
        builder.setCancelable(params.cancelable);

            // Title
        if ( this._params.title.length() > 0 )
        {
            builder.setTitle( this._params.title );
        }

            // Message
        if ( this._params.message.length() > 0 )
        {
            builder.setMessage( this._params.message );
        }
        // This is set before the actions loop, so a cancel-style action later replaces this
        // button, because AlertDialog.Builder keeps only one negative button.
        if ( this._params.cancelLabel.length() > 0 )
        {
            builder.setNegativeButton(
                    this._params.cancelLabel,
                    new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int item)
                        {
                            // The dedicated cancel button reports index 0, while a framework
                            // cancel reaches onCancel() and reports -1.
                            handleAction(DialogParametersAction.STYLE_CANCEL, 0);
                        }
                    }
            );
        }
            // Actions
        for ( final DialogParametersAction action : _params.actions )
        {
            // Default and destructive actions become buttons inside the content layout, and cancel
            // and positive actions map to the builder's negative and positive buttons. A later
            // action of the same builder style replaces an earlier one, and any other style value
            // adds nothing.
            switch (action.style)
            {
                case DialogParametersAction.STYLE_DEFAULT:
                case DialogParametersAction.STYLE_DESTRUCTIVE:
                {
                    LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1 );
                    Button button = new Button( contextThemeWrapper );
                    button.setText( action.label );
                    button.setLayoutParams( btnParams );
                    button.setOnClickListener( new View.OnClickListener()
                                               {
                                                   public void onClick(View view)
                                                   {
                                                       // This only sends events: AlertDialog dismisses
                                                       // itself after its builder buttons are pressed, but
                                                       // not after views placed inside a custom view.
                                                       handleAction( action.style, action.index );
                                                   }
                                               }
                    );
                    contentLayout.addView( button );
                }
                break;

                case DialogParametersAction.STYLE_CANCEL:
                {
                    builder.setNegativeButton(
                            action.label,
                            new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int item)
                                {
                                    handleAction(action.style, action.index);
                                }
                            }
                    );
                }
                break;

                case DialogParametersAction.STYLE_POSITIVE:
                {
                    builder.setPositiveButton(
                            action.label,
                            new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    handleAction(action.style, action.index);
                                }
                            }
                    );
                }
                break;
            }
        }

            // Fields
        for ( DialogParametersTextField textField : _params.textFields )
        {
            LinearLayout.LayoutParams fldParams = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1 );
            EditText field = new EditText( contextThemeWrapper );
            field.setText( textField.text );
            field.setHint( textField.placeholder );
            if ( textField.isSecure )
            {
                // For secure fields, the password variation is OR-ed onto the input type that
                // comes from the keyboard type.
                field.setInputType( KeyboardType.getInputTypeFromKeyboardType( textField.keyboardType ) | InputType.TYPE_TEXT_VARIATION_PASSWORD );
            }
            else
            {
                field.setInputType( KeyboardType.getInputTypeFromKeyboardType( textField.keyboardType ) );
            }
            field.setLayoutParams( fldParams );
            // Each time a field gains focus, the soft keyboard is requested for it in implicit
            // mode.
            field.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
                public void onFocusChange(View v, boolean hasFocus)
                {
                    if ( hasFocus )
                    {
                        FREUtils.log(TAG, "enabling auto focus");
                        InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            } );
            contentLayout.addView( field );

            _shouldShowKeyboard = true;
        }

        // The inflated view, now holding the content buttons and fields, becomes the alert's
        // custom view, shown beneath the title and message.
        builder.setView( _view );

        _alert = builder.create();

        // The listeners go on the built AlertDialog, not on the builder, so they are attached only
        // after create() on the builder.
        _alert.setOnShowListener( this );
        _alert.setOnCancelListener( this );

        return true;
    }





    public boolean show()
    {
        FREUtils.log( TAG, "show()" );
        if ( _alert != null )
        {
            if ( _shouldShowKeyboard )
            {
                // The soft input mode is set before show(), so the keyboard opens together with
                // the window whenever a field exists.
                _alert.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE );
            }
            _alert.show();
            return true;
        }
        return false;
    }



    public boolean dismiss()
    {
        FREUtils.log( TAG, "dismiss()" );
        if ( _alert != null )
        {
            // The keyboard is hidden before the alert closes; the close is then sent with default
            // style and index -1, so no cancelled event goes out.
            dismissKeyboard();
            _alert.dismiss();
            handleAction( DialogParametersAction.STYLE_DEFAULT, -1 );
            return true;
        }
        return false;
    }





    public void dispose()
    {
        FREUtils.log( TAG, "dispose()" );
        // Closes the alert without sending any event and drops the reference, so later show() and
        // dismiss() calls return false until create() runs again.
        if ( _alert != null )
        {
            _alert.dismiss();
            _alert = null;
        }
    }



    public void onShow( DialogInterface dialogInterface )
    {
        _dispatcher.dispatchEvent(DialogViewEvent.SHOWN, DialogViewEvent.formatForEvent(_identifier, 0));
    }


    public void onCancel( DialogInterface dialogInterface )
    {
        // A framework cancel reports index -1, and the cancelled events carry the current field
        // texts as well.
        handleAction( DialogParametersAction.STYLE_CANCEL, -1 );
    }


    /**
     * The field texts are collected in the order of the layout's children, skipping every child
     * that is not an EditText. DialogViewEvent gets the full list, but DialogEvent only gets the
     * first two entries, with "" for any missing. For example, a single field holding "x" gives
     * "x" and "", and fields beyond the second reach only the DialogViewEvent events.
     */
    private void handleAction( int style, int index )
    {
            // collect the current text of all the text fields
        ArrayList<String> values = new ArrayList<String>();
        LinearLayout contentLayout = (LinearLayout) _view.findViewById(R.id.dialogView );
        for ( int i = 0; i < contentLayout.getChildCount(); i++ )
        {
            if ( contentLayout.getChildAt(i) instanceof EditText )
            {
                EditText field = (EditText) contentLayout.getChildAt( i );
                values.add( field.getText().toString() );
            }
        }

            // style 1 is the cancel style
        if ( style == DialogParametersAction.STYLE_CANCEL )
        {
            _dispatcher.dispatchEvent(DialogViewEvent.CANCELLED, DialogViewEvent.formatForEvent(_identifier, index, values, null));
            _dispatcher.dispatchEvent(DialogEvent.DIALOG_CANCELLED, DialogEvent.formatForEvent( _identifier,
                    index,
                    values.size() > 0 ? values.get(0) : "",
                    values.size() > 1 ? values.get(1) : "" ));
        }
        _dispatcher.dispatchEvent(DialogViewEvent.CLOSED, DialogViewEvent.formatForEvent(_identifier, index, values, null));
        _dispatcher.dispatchEvent(DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent( _identifier,
                index,
                values.size() > 0 ? values.get(0) : "",
                values.size() > 1 ? values.get(1) : "" ));
    }





    /**
     * Asks the input method to hide the keyboard from three windows in turn: the activity's
     * focused view if there is one, the view returned by FREUtils.getAIRWindowSurfaceView(), and
     * the activity's decor view. Any exception is passed to FREUtils.handleException, and the
     * method then returns normally.
     */
    public void dismissKeyboard()
    {
        try
        {
            InputMethodManager imm = (InputMethodManager) _activity.getSystemService( Context.INPUT_METHOD_SERVICE );
            View v = _activity.getCurrentFocus();
            if ( v != null )
            {
                imm.hideSoftInputFromWindow( v.getWindowToken(), 0 );
            }

            imm.hideSoftInputFromWindow( FREUtils.getAIRWindowSurfaceView().getWindowToken(), 0 );
            imm.hideSoftInputFromWindow( _activity.getWindow().getDecorView().getWindowToken(),0 );
        }
        catch ( Exception e)
        {
            FREUtils.handleException( e );
        }
    }



}
