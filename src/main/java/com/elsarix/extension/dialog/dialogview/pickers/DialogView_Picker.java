/*
 * Shows a dialog of side-by-side NumberPicker columns, one per data entry, each scrolling through
 * that entry's strings, plus action buttons. create inflates the layout, adds buttons and pickers
 * and builds the dialog, which show then displays. _pickers lines up by position with
 * _params.data, so onValueChange and handleAction both read every column's selected index and
 * string and send them in CHANGED, CLOSED or CANCELLED events. SHOWN comes from the dialog's show
 * listener, and dispose dismisses the dialog and empties _pickers.
 */
package com.elsarix.extension.dialog.dialogview.pickers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.elsarix.extension.dialog.R;
import com.elsarix.extension.dialog.dialogview.DialogParameters;
import com.elsarix.extension.dialog.dialogview.DialogParametersAction;
import com.elsarix.extension.dialog.dialogview.DialogParametersDialogData;
import com.elsarix.extension.dialog.dialogview.DialogView;
import com.elsarix.extension.dialog.events.DialogViewEvent;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

import java.util.ArrayList;

public class DialogView_Picker implements DialogView,
        DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener,
        NumberPicker.OnValueChangeListener
{
    public static final String TAG = DialogView_Picker.class.getSimpleName();

    ///
    ///  Constructor
    ///
    public DialogView_Picker(IEventDispatcher dispatcher, Activity activity)
    {
        _dispatcher = dispatcher;
        _activity = activity;

        // Filled by create in the same order as _params.data; position i of one matches position i
        // of the other.
        _pickers = new ArrayList<NumberPicker>();
    }


    ///
    ///  DialogView interface
    ///

    /**
     * @return The identifier of this dialog
     */
    public int getIdentifier()
    {
        return _identifier;
    }

    /**
     * @param identifier The identifier of this dialog
     */
    public void setIdentifier(int identifier)
    {
        _identifier = identifier;
    }

    /**
     * Called to create the dialog with the provided parameters
     *
     * @param params The parameters for the dialog view
     * @return True if the dialog was created
     */
    @SuppressLint("InflateParams")
    public boolean create(final DialogParameters params)
    {
        FREUtils.log( TAG, "create( %d, %s )", params.type, params.style );

        _params = params;

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper( _activity, _params.theme.id );
        // Cloning the inflater with the themed context makes the inflated views use the dialog
        // theme; the null parent is fine because the builder attaches the view through setView.
        LayoutInflater inflater = _activity.getLayoutInflater().cloneInContext( contextThemeWrapper );
        _view = inflater.inflate( R.layout.elsarix_dialog_view_picker, null );

        // This layout receives the default and destructive action buttons, while the picker
        // columns go into R.id.pickersView.
        LinearLayout content = (LinearLayout)_view.findViewById( R.id.dialogView );

        final AlertDialog.Builder builder = new AlertDialog.Builder( contextThemeWrapper );
        builder.setCancelable( params.cancelable );

        if (_params.title.length() > 0)
        {
            builder.setTitle( _params.title );
        }

        if (_params.message.length() > 0)
        {
        }


        for (final DialogParametersAction action : _params.actions)
        {
            switch (action.style)
            {
                // Default and destructive actions become plain buttons inside the content, each
                // with weight 1 so they share the width; pressing one only runs handleAction, so
                // CLOSED with its index is sent while the dialog stays open.
                case DialogParametersAction.STYLE_DEFAULT:
                case DialogParametersAction.STYLE_DESTRUCTIVE:
                {
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1 );
                    Button b = new Button( contextThemeWrapper );
                    b.setText( action.label );
                    b.setLayoutParams( layout );
                    b.setOnClickListener( new View.OnClickListener()
                    {
                        public void onClick(View v)
                        {
                            handleAction( action.style, action.index );
                        }
                    } );
                    content.addView( b );
                    break;
                }
                // Cancel and positive actions use the dialog's own button slots, which close the
                // dialog after their click handler runs.
                case DialogParametersAction.STYLE_CANCEL:
                {
                    builder.setNegativeButton( action.label, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int item)
                        {
                            handleAction( action.style, action.index );
                        }
                    } );
                    break;
                }
                case DialogParametersAction.STYLE_POSITIVE:
                {
                    builder.setPositiveButton( action.label, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            handleAction( action.style, action.index );
                        }
                    } );
                    break;
                }

            }
        }

        LinearLayout pickersContent = (LinearLayout)_view.findViewById( R.id.pickersView );
        for (DialogParametersDialogData dialogData : _params.data)
        {
            NumberPicker picker = new NumberPicker( contextThemeWrapper );
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1 );
            layout.gravity = Gravity.CENTER_HORIZONTAL;
            // Keeps focus from the picker's inner text field, so entries are chosen by scrolling
            // rather than typed.
            picker.setDescendantFocusability( NumberPicker.FOCUS_BLOCK_DESCENDANTS );
            picker.setLayoutParams( layout );
            picker.setMinValue( 0 );
            // The range must match the displayed strings: three strings give values 0, 1 and 2. An
            // empty array gives a maximum of -1, which NumberPicker rejects.
            picker.setMaxValue( dialogData.data.length - 1 );
            picker.setValue( dialogData.selectedIndex );
            picker.setDisplayedValues( dialogData.data );
            // Scrolling stops at the first and last entry instead of wrapping around.
            picker.setWrapSelectorWheel( false );
            // Every column reports to this object, so a change in any column sends the current
            // values of all columns.
            picker.setOnValueChangedListener( this );

            _pickers.add( picker );

            pickersContent.addView( picker );
        }


        builder.setView( _view );
        _dialog = builder.create();
        // SHOWN is sent from onShow once the window is up, not from show.
        _dialog.setOnShowListener( this );
        _dialog.setOnCancelListener( this );

        return true;
    }


    /**
     * Shows the dialog
     *
     * @return True if the dialog was successfully shown
     */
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


    /**
     * Dismisses the dialog
     *
     * @return True if the dialog was dismissed
     */
    public boolean dismiss()
    {
        FREUtils.log( TAG, "dismiss()" );
        if (_dialog != null)
        {
            _dialog.dismiss();
            // Dismissing from code reports CLOSED with index -1 and the current selections, since
            // STYLE_DEFAULT is not the cancel style.
            handleAction( DialogParametersAction.STYLE_DEFAULT, -1 );
            return true;
        }
        return false;
    }

    /**
     * Dismisses and disposes the dialog
     */
    public void dispose()
    {
        FREUtils.log( TAG, "dispose()" );
        if (_dialog != null)
        {
            _dialog.dismiss();
            _dialog = null;
        }
        // Once emptied, a later handleAction or onValueChange collects no selections.
        _pickers.clear();
    }


    ///
    ///  EVENT HANDLERS
    ///

    @Override
    public void onShow(DialogInterface dialog)
    {
        _dispatcher.dispatchEvent( DialogViewEvent.SHOWN, DialogViewEvent.formatForEvent( _identifier, 0 ) );
    }

    @Override
    public void onCancel( DialogInterface dialog )
    {
        handleAction( DialogParametersAction.STYLE_CANCEL, -1 );
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {
        // Collects one index and one string per column: with columns ["a","b","c"] and ["x","y"]
        // at 2 and 0, indexes is [2, 0] and values is ["c", "x"].
        ArrayList<String> values = new ArrayList<String> ();
        ArrayList<Integer> indexes = new ArrayList<Integer> ();

        try
        {
            for (int i = 0; i < _pickers.size(); i++)
            {
                DialogParametersDialogData dialogData = _params.data.get( i );
                int selectedIndex = _pickers.get(i).getValue();
                indexes.add( selectedIndex );
                values.add( dialogData.data[selectedIndex] );
            }
        }
        catch (Exception e)
        {
            //  Ignore exceptions, whatever was collected is dispatched
        }

        // Index -1 marks a selection change rather than an action.
        _dispatcher.dispatchEvent( DialogViewEvent.CHANGED, DialogViewEvent.formatForEvent( _identifier, -1, values, indexes ) );
    }

    ///
    ///  UTILITY
    ///

    /**
     * Handles the user selecting an action option
     *
     * @param style
     * @param index
     */
    private void handleAction(int style, final int index)
    {
        FREUtils.log( TAG, "handleAction( %d, %d )", style, index );

        ArrayList<String> values = new ArrayList<String> ();
        ArrayList<Integer> indexes = new ArrayList<Integer> ();

        try
        {
            // Same collection as onValueChange, so each close event carries the selections at the
            // moment of the action.
            for (int i = 0; i < _pickers.size(); i++)
            {
                DialogParametersDialogData dialogData = _params.data.get( i );
                int selectedIndex = _pickers.get(i).getValue();
                indexes.add( selectedIndex );
                values.add( dialogData.data[selectedIndex] );
            }
        }
        catch (Exception e)
        {
            //  Ignore exceptions, whatever was collected is dispatched
        }

        //	Dispatch event
        if (style == DialogParametersAction.STYLE_CANCEL)
        {
            // Only the cancel style sends CANCELLED, from the cancel button or from onCancel with
            // index -1.
            _dispatcher.dispatchEvent( DialogViewEvent.CANCELLED, DialogViewEvent.formatForEvent( _identifier, index, values, indexes ) );
        }
        else
        {
            // Every other style, including the STYLE_DEFAULT passed by dismiss, sends CLOSED with
            // the action's index.
            _dispatcher.dispatchEvent( DialogViewEvent.CLOSED, DialogViewEvent.formatForEvent( _identifier, index, values, indexes ) );
        }
    }


    ///
    ///  VARIABLES
    ///

    private IEventDispatcher    _dispatcher;
    private Activity            _activity;
    /**
     * Stays -1 until setIdentifier runs; it tags every dispatched event.
     */
    private int                 _identifier = -1;

    /**
     * Kept so the event handlers can map each picker position back to its strings.
     */
    private DialogParameters    _params;

    /**
     * Built by create and nulled by dispose; show and dismiss return false while it is null.
     */
    private Dialog              _dialog;
    /**
     * Inflated root holding both the button row and the picker row, passed to the builder as the
     * dialog's content.
     */
    private View                _view;

    /**
     * Parallel to _params.data; it is cleared only by dispose.
     */
    private ArrayList<NumberPicker> _pickers;
}
