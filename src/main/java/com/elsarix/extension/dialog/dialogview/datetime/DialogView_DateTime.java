/*
 * Wraps a platform time picker or date picker dialog, chosen by the parameters' style, and reports
 * its life cycle and values through an event dispatcher. create must run first, and it builds the
 * dialog only while none exists. show, dismiss, the set methods and getTimestamp all act on that
 * one dialog, and they return false or fall back when it is absent. Picker changes and
 * confirmations update the shared _date, _hour and _minute, turn them into a millisecond timestamp
 * and dispatch CHANGED or SELECTED. Button presses and cancels go through handleAction, whose flag
 * lets only the first close per showing be reported, and dispose drops the dialog so create can
 * build a new one.
 */
package com.elsarix.extension.dialog.dialogview.datetime;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.elsarix.extension.dialog.dialogview.DateTimeDialogView;
import com.elsarix.extension.dialog.dialogview.DialogParameters;
import com.elsarix.extension.dialog.dialogview.DialogParametersAction;
import com.elsarix.extension.dialog.dialogview.DialogType;
import com.elsarix.extension.dialog.events.DialogDateTimeEvent;
import com.elsarix.extension.dialog.events.DialogViewEvent;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Registers itself as the date-set, time-set and cancel listener of the dialog it builds, so all
 * of those platform callbacks land on this object.
 */
public class DialogView_DateTime implements DateTimeDialogView,
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener,
        DialogInterface.OnCancelListener
{
    public static final String      TAG = DialogView_DateTime.class.getSimpleName();

    ///
    ///  Constructor
    ///

    public DialogView_DateTime(IEventDispatcher dispatcher, Activity activity)
    {
        _dispatcher = dispatcher;
        _activity = activity;
        // Starts at the current moment in the default time zone, so a new dialog opens on today's
        // date or the present time unless a setter runs first.
        _date = new GregorianCalendar();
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
     * @param params    The parameters for the dialog view
     *
     * @return          True if the dialog was created
     */
    public boolean create(final DialogParameters params)
    {
        FREUtils.log(TAG, "create()");

        // A second create is refused while a dialog exists: it returns false without touching it,
        // and dispose must clear _view before a rebuild.
        if (_view == null)
        {
            _params = params;

            // The theme id is applied both through this wrapper and as the dialog's own theme
            // argument below.
            ContextThemeWrapper c = new ContextThemeWrapper( _activity, _params.theme.id );

            // Inside the anonymous subclasses "this" names the platform dialog, so the outer
            // object is captured here to forward picker changes back to it.
            final DialogView_DateTime dialog = this;
            if (params.style.equals( DialogType.MODE_TIME ))
            {
                // customFlag1 is passed as the 24-hour-view flag. _hour and _minute start at the
                // time the picker shows; setTime and the time callbacks update them.
                _hour = _date.get(Calendar.HOUR_OF_DAY);
                _minute = _date.get(Calendar.MINUTE);
                _view = new TimePickerDialog( c, _params.theme.id, this, _hour, _minute, _params.customFlag1 )
                {
                    public void onCreate(Bundle savedInstanceState)
                    {
                        super.onCreate(savedInstanceState);
                        // Transparent window background before Android 5
                        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP )
                        {
                            getWindow().setBackgroundDrawable( new ColorDrawable(0) );
                        }
                    }

                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
                    {
                        super.onTimeChanged(view, hourOfDay, minute);
                        // Forwards each wheel movement, so a CHANGED event with the new time is
                        // dispatched while the dialog stays open.
                        dialog.onTimeChanged(view, hourOfDay, minute);
                    }
                };
            }
            else
            if (params.style.equals( DialogType.MODE_DATE ))
            {
                // Calendar months are zero-based, as the picker expects, so _date's fields pass
                // straight through.
                _view = new DatePickerDialog( c, _params.theme.id, this, _date.get(Calendar.YEAR), _date.get(Calendar.MONTH), _date.get(Calendar.DAY_OF_MONTH) )
                {
                    public void onCreate(Bundle savedInstanceState)
                    {
                        super.onCreate(savedInstanceState);
                        // Transparent window background before Android 5
                        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP )
                        {
                            getWindow().setBackgroundDrawable( new ColorDrawable(0) );
                        }
                    }

                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                    {
                        super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                        // Forwards each date change so a CHANGED event is dispatched before the
                        // user confirms.
                        dialog.onDateChanged(view, year, monthOfYear, dayOfMonth);
                    }
                };

                // getDatePicker works here only because _view was just assigned. setMinDate and
                // setMaxDate are missing on the oldest platform versions, so the NoSuchMethodError
                // catch leaves the range open there.
                try
                {
                    if (getDatePicker() != null)
                    {
                        // A bound of zero or less means no limit on that side; bounds are epoch
                        // milliseconds held as doubles and truncated to long.
                        if (params.minimum > 0)
                        {
                            getDatePicker().setMinDate( (long) params.minimum );
                        }
                        if (params.maximum > 0)
                        {
                            getDatePicker().setMaxDate( (long) params.maximum );
                        }
                    }
                }
                catch (java.lang.NoSuchMethodError e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                // An unrecognised style leaves _view null, so show and the setters will also
                // return false.
                return false;
            }

            // Empty title or message strings are skipped, so both must be non-null.
            if (_params.title.length() > 0)
            {
                _view.setTitle( _params.title );
            }

            if (_params.message.length() > 0)
            {
                _view.setMessage( _params.message );
            }

            // Back-button or outside-touch cancels reach onCancel, which reports them like a
            // cancel button with index -1.
            _view.setCancelable( _params.cancelable );
            _view.setOnCancelListener( this );


            // Only cancel and positive actions become buttons, in the negative and positive slots;
            // other styles are ignored, and a second action of the same style replaces the first
            // one's button.
            for (final DialogParametersAction action : _params.actions)
            {
                switch (action.style)
                {
                    case DialogParametersAction.STYLE_CANCEL:
                    {
                        _view.setButton( DialogInterface.BUTTON_NEGATIVE, action.label, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                handleAction( action.style, action.index );
                            }
                        } );
                        break;
                    }
                    case DialogParametersAction.STYLE_POSITIVE:
                    {
                        _view.setButton( DialogInterface.BUTTON_POSITIVE, action.label, new DialogInterface.OnClickListener()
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

            return true;
        }

        return false;
    }


    /**
     * Shows the dialog
     * @return  True if the dialog was successfully shown
     */
    public boolean show()
    {
        FREUtils.log(TAG, "show()");
        if (_view != null)
        {
            _view.show();
            // Reset only after showing, so that the first button press or cancel of this showing
            // is reported by handleAction.
            _hasHandledAction = false;
            _dispatcher.dispatchEvent( DialogViewEvent.SHOWN, DialogViewEvent.formatForEvent(_identifier, 0) );
            return true;
        }
        return false;
    }


    /**
     * Dismisses the dialog
     * @return  True if the dialog was dismissed
     */
    public boolean dismiss()
    {
        FREUtils.log(TAG, "dismiss()");
        if (_view != null)
        {
            // CLOSED with index -1 goes out only if the dialog was on screen; true is still
            // returned when it was already hidden.
            if (_view.isShowing())
            {
                _view.dismiss();
                _dispatcher.dispatchEvent( DialogViewEvent.CLOSED, DialogViewEvent.formatForEvent(_identifier, -1) );
            }
            return true;
        }
        return false;
    }

    /**
     * Dismisses and disposes the dialog
     */
    public void dispose()
    {
        FREUtils.log(TAG, "dispose()");
        if (_view != null)
        {
            dismiss();
            // Dropping the reference lets create build again; _params, _date and the time fields
            // keep their last values.
            _view = null;
        }
    }


    /**
     * Set the current date
     */
    public boolean setDate(int year, int month, int day, boolean animated)
    {
        FREUtils.log(TAG, "setDate( %d, %d, %d, %b )", year, month, day, animated);
        // Acts only on a date dialog. month is zero-based as in Calendar, so 0 is January.
        if (_view != null && _view instanceof DatePickerDialog)
        {
            _date.set( year, month, day );
            ((DatePickerDialog)_view).updateDate( year, month, day );
            return true;
        }
        return false;
    }


    /**
     * Set the current time
     */
    public boolean setTime(int hour, int minute, boolean animated)
    {
        FREUtils.log(TAG, "setTime( %d, %d, %b )", hour, minute, animated);
        // Acts only on a time dialog; hour is in 24-hour form, matching the HOUR_OF_DAY value
        // setTimestamp passes.
        if (_view != null && _view instanceof TimePickerDialog)
        {
            _hour = hour;
            _minute = minute;
            ((TimePickerDialog)_view).updateTime( hour, minute );
            return true;
        }
        return false;
    }


    /**
     * Set the current date and time values
     * @param timestamp The timestamp since the epoch
     */
    public boolean setTimestamp(double timestamp, boolean animated)
    {
        FREUtils.log(TAG, "setTimestamp( %f, %b )", timestamp, animated);
        if (_view != null)
        {
            // The double is truncated to whole milliseconds and read back in the default time
            // zone, and only the day or only the hour and minute is then pushed to the picker,
            // depending on its kind.
            _date.setTimeInMillis( (long)timestamp );
            if (_view instanceof DatePickerDialog)
            {
                return setDate( _date.get(Calendar.YEAR), _date.get(Calendar.MONTH), _date.get(Calendar.DAY_OF_MONTH), animated );
            }
            else
            if (_view instanceof TimePickerDialog)
            {
                return setTime( _date.get(Calendar.HOUR_OF_DAY), _date.get(Calendar.MINUTE), animated );
            }

        }
        return false;
    }


    /**
     * Gets the current date and time values
     * @return The current timestamp (milliseconds since epoch)
     */
    public double getTimestamp()
    {
        // For a time dialog getDatePicker returns null, which routes the helper into its
        // time-of-day branch.
        return getTimestamp( getDatePicker() );
    }


    /**
     * Utility - Get the timestamp with a DatePicker
     * @return the timestamp
     */
    private double getTimestamp(DatePicker dp)
    {
        // Takes the first available source: the date picker's shown day, then the stored hour and
        // minute of a time dialog, then _date. Example for the time branch: 09:30 with a raw
        // offset of +1 h gives 60*(60*9+30)*1000 = 34,200,000 minus 3,600,000 = 30,600,000, which
        // is 09:30 local on the epoch day.
        long timestamp = -1;

        if ( dp != null )
        {
            // Gives local midnight of the shown day, so no time of day is carried in a date
            // dialog's timestamp.
            Calendar c = new GregorianCalendar( dp.getYear(), dp.getMonth(), dp.getDayOfMonth() );
            timestamp = c.getTimeInMillis();
        }
        else if (_view != null && _view instanceof TimePickerDialog)
        {
            //  Time of day in milliseconds, shifted by the raw time zone offset
            timestamp = (60*(60*_hour+_minute))*1000 - _tz.getRawOffset();
        }
        else
        {
            timestamp = _date.getTimeInMillis();
        }

        return timestamp;
    }


    /**
     * Utility that gets the DatePicker from the Dialog
     */
    private DatePicker getDatePicker()
    {
        if (_view != null && _view instanceof DatePickerDialog)
        {
            // DatePickerDialog.getDatePicker only exists from API 11, so older versions read the
            // private mDatePicker field by reflection; any failure returns null and callers fall
            // back to the stored values.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            {
                //  Using reflection to get the mDatePicker variable:
                try
                {
                    Field f = DatePickerDialog.class.getDeclaredField( "mDatePicker" );
                    f.setAccessible( true );
                    return (DatePicker)f.get( _view );

                }
                catch (Exception ex)
                {
                    return null;
                }
            }
            else
            {
                return ((DatePickerDialog)_view).getDatePicker();
            }
        }
        return null;
    }



    /**
     * Handles the user selecting an action option
     * @param index
     */
    private void handleAction(final int style, final int index)
    {
        FREUtils.log(TAG, "handleAction( %d, %d )", style, index);
        // Only the first action per showing is handled; later calls, such as onCancel after a
        // button press, do nothing until show resets the flag.
        if (!_hasHandledAction)
        {
            //  Trigger the internal version of the event:
            int which = style == DialogParametersAction.STYLE_CANCEL ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE;
            // The custom buttons replaced the dialog's own click handling, so the press is handed
            // to the picker dialog's onClick, which for the positive button reports the chosen
            // value through onDateSet or onTimeSet.
            if (_view instanceof TimePickerDialog) {
                ((TimePickerDialog) _view).onClick( _view, which );
            } else if (_view instanceof DatePickerDialog) {
                ((DatePickerDialog) _view).onClick( _view, which );
            }

            if (style == DialogParametersAction.STYLE_CANCEL)
            {
                // A cancel sends CANCELLED then CLOSED; any other style sends only CLOSED, each
                // carrying the action's index.
                _dispatcher.dispatchEvent( DialogViewEvent.CANCELLED, DialogViewEvent.formatForEvent( _identifier, index ) );
            }
            _dispatcher.dispatchEvent( DialogViewEvent.CLOSED, DialogViewEvent.formatForEvent( _identifier, index ) );

            _hasHandledAction = true;
        }
    }


    ///
    ///  EVENT HANDLERS
    ///

    @Override
    public void onCancel(DialogInterface dialog)
    {
        FREUtils.log(TAG, "onCancel");
        // -1 marks a cancel that came from no button.
        handleAction( DialogParametersAction.STYLE_CANCEL, -1 );
    }


    /**
     * DatePickerDialog onDateSet event
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        FREUtils.log(TAG, "onDateSet: %d/%d/%d", year, monthOfYear, dayOfMonth);
        // The date is stored first; the timestamp is then read from the picker itself, giving
        // local midnight of the chosen day, and sent as SELECTED.
        _date.set( year, monthOfYear, dayOfMonth );
        double timestamp = getTimestamp( view );
        _dispatcher.dispatchEvent( DialogDateTimeEvent.SELECTED, DialogDateTimeEvent.formatDateTimeForEvent( _identifier, timestamp ) );
    }


    /**
     * TimePickerDialog onTimeSet event
     */
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute)
    {
        FREUtils.log(TAG, "onTimeSet: %d:%d ", hour, minute);
        // Both fields must be set before getTimestamp, whose time branch reads them.
        _hour = hour;
        _minute = minute;
        double timestamp = getTimestamp( );
        _dispatcher.dispatchEvent( DialogDateTimeEvent.SELECTED, DialogDateTimeEvent.formatDateTimeForEvent( _identifier, timestamp ) );
    }


    /**
     * TimePickerDialog onTimeChanged event
     */
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
    {
        FREUtils.log(TAG, "onTimeChanged( ..., %d, %d )", hourOfDay, minute);
        // Same path as onTimeSet, but sent as CHANGED while the user is still scrolling.
        _hour = hourOfDay;
        _minute = minute;
        double timestamp = getTimestamp( );
        _dispatcher.dispatchEvent( DialogDateTimeEvent.CHANGED, DialogDateTimeEvent.formatDateTimeForEvent( _identifier, timestamp ) );
    }


    /**
     * DatePickerDialog onDateChanged event
     */
    public void onDateChanged(DatePicker view, int year, int month, int day)
    {
        FREUtils.log(TAG, "onDateChanged( ..., %d, %d, %d )", year, month, day);
        // Same path as onDateSet, but sent as CHANGED for each change before confirmation.
        _date.set( year, month, day );
        double timestamp = getTimestamp( view );
        _dispatcher.dispatchEvent( DialogDateTimeEvent.CHANGED, DialogDateTimeEvent.formatDateTimeForEvent( _identifier, timestamp ) );
    }


    ///
    ///  VARIABLES
    ///

    private IEventDispatcher                    _dispatcher;
    private Activity                            _activity;
    /**
     * Stays -1 until setIdentifier runs; it tags every dispatched event.
     */
    private int                                 _identifier     = -1;
    private DialogParameters                    _params;
    /**
     * Default time zone captured once at construction; its raw offset turns the stored time of day
     * into a timestamp.
     */
    private TimeZone                            _tz             = new GregorianCalendar().getTimeZone();

    //  TIME PROPERTIES
    private int                                 _hour           = 0;
    /**
     * Hour (0–23) and minute of the time dialog, kept apart from _date and read only by the time
     * branch of getTimestamp.
     */
    private int                                 _minute         = 0;

    /**
     * Supplies the date dialog's initial values and the fallback timestamp; setTimestamp also
     * rewrites it for time dialogs.
     */
    private GregorianCalendar                   _date;

    /**
     * Holds either a TimePickerDialog or a DatePickerDialog, and instanceof checks choose the
     * behaviour throughout.
     */
    private AlertDialog                         _view;
    /**
     * Set by handleAction and cleared by show, so at most one close is reported per showing.
     */
    private boolean                             _hasHandledAction   = false;

}
