/*
 * Builds an Android multi-choice alert from DialogParameters and reports what the user does
 * through an IEventDispatcher, tagging each event with the controller's identifier. create must
 * run first: show and dismiss return false until it has built the dialog. It inflates the themed
 * layout and puts default and destructive actions as buttons in the content view. Cancel and
 * positive actions become the alert's own buttons, and the check states are seeded from the first
 * data entry. The shared selection array is updated by onClick on each toggle, which dispatches
 * CHANGED. handleAction reads the same array to send CLOSED or CANCELLED with every label and a 1
 * or 0 per item.
 */
package com.elsarix.extension.dialog.dialogview.alerts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elsarix.extension.dialog.R;
import com.elsarix.extension.dialog.dialogview.DialogParameters;
import com.elsarix.extension.dialog.dialogview.DialogParametersAction;
import com.elsarix.extension.dialog.dialogview.DialogView;
import com.elsarix.extension.dialog.events.DialogViewEvent;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

import java.util.ArrayList;

public class DialogView_MultiSelect
        implements DialogView, DialogInterface.OnMultiChoiceClickListener, DialogInterface.OnShowListener, DialogInterface.OnCancelListener
{
    public static final String TAG = DialogView_MultiSelect.class.getSimpleName( );
    private IEventDispatcher _dispatcher; // Reference back to the extension context for dispatching events
    private Activity _activity; // Activity used to build the dialog

    /**
     * Stays -1 until setIdentifier is called, and every dispatched event carries whatever value it
     * holds at that moment.
     */
    private int _identifier = -1; // Identifier from dialog controller
    private DialogParameters _params;
    private Dialog _dialog;
    private View _view;
    /**
     * One flag per item of the first data entry, in the same order as the labels given to
     * setMultiChoiceItems; both onClick and handleAction index into it by item position.
     */
    private boolean[] _selections;


    public DialogView_MultiSelect( IEventDispatcher dispatcher, Activity activity )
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


    /**
     * The layout is inflated with no parent because the alert supplies its own container through
     * setView, so the root's layout parameters from the XML are not applied.
     */
    @SuppressLint( "InflateParams" )
    @Override
    public boolean create( DialogParameters params )
    {
        FREUtils.log( TAG, "create( %d, %s )", params.type, params.style );

        _params = params;

        // The same themed context feeds the inflater, the in-content buttons and the builder, so
        // all of them use the theme id from the parameters.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper( _activity, _params.theme.id );
        LayoutInflater inflater = _activity.getLayoutInflater( )
                                           .cloneInContext( contextThemeWrapper );
        _view = inflater.inflate( R.layout.elsarix_dialog_view_multiselect, null );
        final LinearLayout content = (LinearLayout) _view.findViewById( R.id.dialogView );
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( contextThemeWrapper );
        // When cancelable is false, the back key and outside touches do not cancel the dialog, so
        // onCancel and its CANCELLED event cannot come from them.
        alertDialogBuilder.setCancelable( params.cancelable );

        // Title

        if (_params.title.length( ) > 0)
        {
            alertDialogBuilder.setTitle( _params.title );
        }

        // Buttons

        for (final DialogParametersAction action : _params.actions)
        {
            // Actions whose style matches none of these cases are skipped. The builder holds one
            // negative and one positive button, so if several cancel or positive actions are
            // given, only the last of each kind is kept.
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
                            // This button lives inside the custom view, so clicking it does not
                            // close the alert; it only reports the action's style and index, which
                            // handleAction turns into a CLOSED event.
                            handleAction( action.style, action.index );
                        }
                    } );
                    content.addView( button );
                    break;
                }

                case DialogParametersAction.STYLE_CANCEL:
                {
                    // The alert's negative button closes the dialog itself, and its click reports
                    // STYLE_CANCEL, so handleAction sends CANCELLED with this action's index.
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

        // Multi-choice

        _selections = new boolean[_params.data.get( 0 ).data.length];
        // Any non-zero value marks an item as checked. For example, values {0, 2, 1} give flags
        // {false, true, true}. If values is shorter than the label list, the remaining flags keep
        // Java's default of false.
        for (int i = 0; i < _params.data.get( 0 ).values.length; i++)
        {
            if (_params.data.get( 0 ).values[i] == 0)
            {
                _selections[i] = false;
            }
            else
            {
                _selections[i] = true;
            }
        }
        // Registering this object as the listener routes each check toggle to onClick below, which
        // keeps _selections in step with the list.
        alertDialogBuilder.setMultiChoiceItems( _params.data.get( 0 ).data, _selections, this );

        alertDialogBuilder.setView( _view );
        _dialog = alertDialogBuilder.create( );
        // The listeners are attached to the built dialog so that showing it dispatches SHOWN and a
        // back-key or outside cancel goes through handleAction.
        _dialog.setOnShowListener( this );
        _dialog.setOnCancelListener( this );

        return true;
    }


    @Override
    public boolean show( )
    {
        FREUtils.log( TAG, "show()" );

        if (_dialog != null)
        {
            _dialog.show( );
            return true;
        }

        return false;
    }


    @Override
    public boolean dismiss( )
    {
        FREUtils.log( TAG, "dismiss()" );

        if (_dialog != null)
        {
            _dialog.dismiss( );
            // Dismissing programmatically does not trigger onCancel, so this explicit call sends a
            // CLOSED event with index -1 and the current selections.
            handleAction( DialogParametersAction.STYLE_DEFAULT, -1 );
            return true;
        }

        return false;
    }


    @Override
    public void dispose( )
    {
        FREUtils.log( TAG, "dispose()" );

        // Unlike dismiss, this closes the dialog without sending any event and drops the
        // reference, so later show or dismiss calls return false.
        if (_dialog != null)
        {
            _dialog.dismiss( );
            _dialog = null;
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
        // This is reached by the back key or an outside touch, not by button clicks. It reports
        // CANCELLED with index -1 because no action was chosen.
        handleAction( DialogParametersAction.STYLE_CANCEL, -1 );
    }


    @Override
    public void onClick( DialogInterface dialog, int which, boolean isChecked )
    {
        FREUtils.log( TAG, "onClick( ..., %d, %b )", which, isChecked );

        // The flag is updated before the lists are built, so the event already shows the new
        // state. For example, with labels A, B, C and flags {true, false, false}, checking B sends
        // values [A, B, C] and indexes [1, 1, 0].
        _selections[which] = isChecked;

        ArrayList<String> values = new ArrayList<String>( );
        ArrayList<Integer> indexes = new ArrayList<Integer>( );
        for (int i = 0; i < _params.data.get( 0 ).data.length; i++)
        {
            values.add( _params.data.get( 0 ).data[i] );
            indexes.add( _selections[i] ? 1 : 0 );
        }

        _dispatcher.dispatchEvent( DialogViewEvent.CHANGED,
                                   DialogViewEvent.formatForEvent( _identifier, -1, values, indexes ) );
    }


    // PRIVATE

    /**
     * handle button interactions
     */
    private void handleAction( int style, int index )
    {
        FREUtils.log( TAG, "handleAction( %d, %d )", style, index );

        ArrayList<String> values = new ArrayList<String>( );
        ArrayList<Integer> indexes = new ArrayList<Integer>( );
        // Each label is paired with its flag as 1 or 0, so both lists have one entry per item,
        // whatever the style.
        for (int i = 0; i < _params.data.get( 0 ).data.length; i++)
        {
            values.add( _params.data.get( 0 ).data[i] );
            indexes.add( _selections[i] ? 1 : 0 );
        }

        // Only STYLE_CANCEL produces CANCELLED; every other style, including the STYLE_DEFAULT
        // sent by dismiss, produces CLOSED.
        if (style == DialogParametersAction.STYLE_CANCEL)
        {
            _dispatcher.dispatchEvent( DialogViewEvent.CANCELLED,
                                       DialogViewEvent.formatForEvent( _identifier, index, values, indexes ) );
        }
        else
        {
            _dispatcher.dispatchEvent( DialogViewEvent.CLOSED,
                                       DialogViewEvent.formatForEvent( _identifier, index, values, indexes ) );
        }
    }


}
