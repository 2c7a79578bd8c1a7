/*
 * Builds a themed, title-less Dialog that works as a bottom action sheet and reports its life
 * cycle through the event dispatcher. create() stacks an optional title, an optional message, one
 * button per action and an optional cancel button into the inflated alert layout. create() also
 * registers this object as the show and cancel listener. show() then anchors the window to the
 * screen bottom with its own animation. Every way of closing the sheet ends in handleAction(),
 * which sends the cancelled events only for cancel style and always sends the closed events.
 */
package com.elsarix.extension.dialog.dialogview.alerts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsarix.extension.dialog.R;
import com.elsarix.extension.dialog.dialogview.DialogParameters;
import com.elsarix.extension.dialog.dialogview.DialogParametersAction;
import com.elsarix.extension.dialog.dialogview.DialogView;
import com.elsarix.extension.dialog.events.DialogEvent;
import com.elsarix.extension.dialog.events.DialogViewEvent;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

/**
 * The same instance is the dialog's show and cancel listener, so the framework callbacks for the
 * dialog built in create() land back here.
 */
public class DialogView_ActionSheet
implements DialogView, DialogInterface.OnShowListener, DialogInterface.OnCancelListener
{
    public static final String TAG = DialogView_ActionSheet.class.getSimpleName();

    //
    //
    // VARIABLES




    public DialogView_ActionSheet(IEventDispatcher dispatcher, Activity activity)
    {
        _dispatcher = dispatcher;
        _activity   = activity;
    }




    private Activity _activity;

    private IEventDispatcher    _dispatcher;

    /**
     * Set by create(); its title, message and cancelLabel must be non-null, since create() calls
     * length() on each of them.
     */
    private DialogParameters  _params;

    /**
     * Null until create() runs; show() and dismiss() test it and return false while it is still
     * null.
     */
    private Dialog _dialog;

        // Content view of the dialog
    private View _view;





    //
    //
    // DialogView




    private int _identifier = -1 ;

    public int getIdentifier()
    {
        return _identifier ;
    }

    /**
     * Every dispatched event carries this value, so events sent before it is set report -1.
     */
    public void setIdentifier(int id)
    {
        _identifier = id ;
    }





    /**
     * Always returns true; each call builds a new dialog and view and replaces the previous
     * _dialog and _view references.
     */
    @SuppressLint("InflateParams")
    public boolean create( DialogParameters params )
    {
        FREUtils.log( TAG, "create( %d, %s )", params.type, params.style  );
        _params = params;

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper( _activity, _params.theme.id );
        // Cloning the inflater in the themed context makes the inflated layout use params.theme;
        // with a null root, the root's own layout params are not applied, which is what the lint
        // suppression covers.
        LayoutInflater layoutInflater = _activity.getLayoutInflater().cloneInContext( contextThemeWrapper );
        _view = layoutInflater.inflate( R.layout.elsarix_dialog_view_alert, null );

                // we use the 'alert' content view
        LinearLayout contentLayout = (LinearLayout) _view.findViewById(R.id.dialogView );

        _dialog = new Dialog( contextThemeWrapper );
        _dialog.setCancelable( params.cancelable );
        // This must come before setContentView(), because window features can only be requested
        // before content is added.
        _dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );

            // Title
        if ( _params.title.length() > 0 )
        {
            TextView title = new TextView( contextThemeWrapper );
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            title.setText( _params.title );
            title.setGravity( Gravity.CENTER );
            // The text size is in scaled pixels by default, while the padding values below are raw
            // pixels.
            title.setTextSize( 20 );
            title.setTypeface( null, Typeface.BOLD );
            title.setPadding( 20, 50, 20, 30 );
            title.setLayoutParams( titleParams );
            contentLayout.addView( title );
        }

            // Message
        if ( _params.message.length() > 0 )
        {
            TextView message = new TextView( contextThemeWrapper );
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            message.setText( _params.message );
            message.setGravity( Gravity.CENTER );
            message.setTextSize( 16 );
            message.setPadding( 10, 30, 10, 20 );
            message.setLayoutParams( titleParams );
            contentLayout.addView( message );
        }

            // Actions
        for ( final DialogParametersAction action : _params.actions )
        {
            // Each button spans the full width of contentLayout and takes a layout weight of 1.
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1 );
            Button button = new Button( contextThemeWrapper );
            // The three spaces on each side widen the button's text area around the label.
            button.setText( "   " + action.label + "   ");
            button.setLayoutParams( btnParams );
            button.setOnClickListener( new View.OnClickListener()
                {
                    public void onClick(View view)
                    {
                        // A tap closes the sheet, as a back press does.
                        _dialog.dismiss();
                        // The action's own index is passed on, so a cancel-style action produces
                        // both cancelled and closed events carrying that index.
                        handleAction( action.style, action.index );
                    }
                }
            );
            // Only cancel-style actions change their look, losing the button background; other
            // styles keep the theme's default button.
            switch (action.style)
            {
                    // cancel style
                case DialogParametersAction.STYLE_CANCEL:
                    button.setBackgroundColor(Color.TRANSPARENT);
                    break;
                default:
                    break;
            }
            contentLayout.addView( button );
        }

            // Cancel
        if ( _params.cancelLabel.length() > 0 )
        {
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1 );
            Button button = new Button( contextThemeWrapper );
            button.setBackgroundColor( Color.TRANSPARENT );
            button.setText( _params.cancelLabel );
            button.setLayoutParams( btnParams );
            button.setOnClickListener(
                    new View.OnClickListener()
                    {
                        public void onClick(View view)
                        {
                            _dialog.dismiss();
                            // Index 0 marks the dedicated cancel button, while a framework cancel
                            // goes through onCancel() and reports -1.
                            handleAction( DialogParametersAction.STYLE_CANCEL, 0 );
                        }
                    }
            );
            contentLayout.addView( button );
        }

        // Both listeners are attached here, and neither callback can fire until show() displays
        // the dialog.
        _dialog.setContentView( _view );
        _dialog.setOnShowListener( this );
        _dialog.setOnCancelListener( this );

        return true;
    }





    public boolean show()
    {
        FREUtils.log( TAG, "show()" );
        if (_dialog != null)
        {
            // The animation and the bottom gravity are applied to the window just before show(),
            // so the sheet opens anchored to the bottom edge.
            _dialog.getWindow().getAttributes().windowAnimations = R.style.ElsarixDialog_ActionSheet_Animation;
            _dialog.getWindow().setGravity( Gravity.BOTTOM );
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
            // Dismissing does not trigger onCancel, so the close is dispatched here with index -1
            // and no cancelled event, and only if the sheet was still on screen.
            if (_dialog.isShowing())
            {
                _dialog.dismiss();
                handleAction( DialogParametersAction.STYLE_DEFAULT, -1  );
            }
            return true;
        }
        return false;
    }





    /**
     * Releases nothing and keeps the _dialog reference, so show() still works after this call.
     */
    public void dispose()
    {
    }





    public void onShow( DialogInterface dialogInterface )
    {
        // The shown event always carries index 0, because no action has been chosen at this point.
        _dispatcher.dispatchEvent(DialogViewEvent.SHOWN, DialogViewEvent.formatForEvent(_identifier, 0));
    }





    public void onCancel(DialogInterface dialogInterface)
    {
        // A framework cancel, such as a back press on a cancelable sheet, reports index -1, which
        // keeps it apart from the cancel button's 0.
        handleAction( DialogParametersAction.STYLE_CANCEL, -1 );
    }





    /**
     * The events go out in a fixed order: for cancel style the two cancelled events come first,
     * then every path sends DialogViewEvent.CLOSED and DialogEvent.DIALOG_CLOSED. For example, the
     * cancel button sends CANCELLED(id, 0), DIALOG_CANCELLED(id, 0), CLOSED(id, 0) and
     * DIALOG_CLOSED(id, 0).
     */
    private void handleAction( int style, int index )
    {
            // style 1 is the cancel style
        if ( style == DialogParametersAction.STYLE_CANCEL  )
        {
            _dispatcher.dispatchEvent(DialogViewEvent.CANCELLED, DialogViewEvent.formatForEvent(_identifier, index));
            _dispatcher.dispatchEvent(DialogEvent.DIALOG_CANCELLED, DialogEvent.formatForEvent(_identifier, index));
        }
        _dispatcher.dispatchEvent(DialogViewEvent.CLOSED, DialogViewEvent.formatForEvent(_identifier, index));
        _dispatcher.dispatchEvent(DialogEvent.DIALOG_CLOSED, DialogEvent.formatForEvent(_identifier, index));
    }


}
