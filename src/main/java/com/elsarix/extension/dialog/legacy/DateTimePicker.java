/*
 * Wraps one Android date or time picker dialog and turns its changes and button presses into
 * dispatcher events tagged with the picker id. A create method must run first, and
 * addDefaultActions after it, because that method reaches the dialog through dialog() to set the
 * title, message, cancel behaviour and buttons. Change callbacks update shared state (_date, or
 * _hour and _minute), and getTimestamp turns that state into milliseconds. Accept, cancel and
 * onTimeSet dismiss the dialog, drop the picker's reference from the controller held by
 * DialogExtension.context, and dispatch a final event.
 */
package com.elsarix.extension.dialog.legacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.events.DialogDateTimeEvent;
import com.elsarix.extension.dialog.events.DialogEvent;
import com.elsarix.extension.dialog.references.DateTimeReference;
import com.elsarix.extension.dialog.theme.DialogTheme;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A wrapper class for the date and time pickers 
 */
public class DateTimePicker implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener
{
    public static String TAG = DateTimePicker.class.getSimpleName();

    /**
     * Id from the last create or addDefaultActions call; onDateSet and onTimeSet tag their events
     * with it because those listener methods receive no picker id.
     */
    public int id = 0;
    public DatePickerDialog datePicker = null;
    public TimePickerDialog timePicker = null;



    public DateTimePicker( IEventDispatcher dispatcher, Activity activity, DialogTheme theme)
    {
        _dispatcher = dispatcher;
        _activity = activity;
        _theme = theme;
    }



    /**
     * Returns the date dialog when both exist, otherwise the time dialog, or null before creation
     * and after dismiss(); every method that configures or closes the dialog goes through this.
     */
    public AlertDialog dialog()
    {
        if (this.datePicker != null)
        {
            return this.datePicker;
        }
        else if (timePicker != null)
        {
            return this.timePicker;
        }
        return null;
    }



    /**
     * Create the time picker
     * @param pickerId
     * @param hour
     * @param minutes
     */
    public void createTimePicker( final int pickerId, int hour, int minutes, Boolean is24Hour )
    {
        // The theme is applied both through this wrapper and as the dialog's own theme argument.
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(_activity, _theme.id);

        this._hour = hour;
        this._minute = minutes;
        this.id = pickerId;

        // Anonymous subclass streams each wheel change as DIALOG_DATE_CHANGED, the same event type
        // the date picker uses, while the final value arrives through onTimeSet.
        timePicker = new TimePickerDialog(contextWrapper, _theme.id, this, hour, minutes, is24Hour) {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                FREUtils.log( TAG, "onTimeChanged: %d:%d ", hourOfDay, minute );
                _hour = hourOfDay;
                _minute = minute;

                long timestamp = getTimestamp();
                _dispatcher.dispatchEvent( DialogDateTimeEvent.DIALOG_DATE_CHANGED, DialogDateTimeEvent.formatDateTimeForEvent(pickerId, timestamp) );
            }
        };
    }



    /**
     * Create the date picker and set up any min/max dates
     * @param pickerId
     * @param year
     * @param month
     * @param day
     */
    public void createDatePicker( final int pickerId, int year, int month, int day, Calendar minDate, Calendar maxDate )
    {
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(_activity, _theme.id);

        this.id = pickerId;
        // Month is zero-based as in Calendar; the date starts at local midnight and the change
        // callbacks keep it current for use when the DatePicker view can't be reached.
        this._date = new GregorianCalendar(year, month, day);


        datePicker = new DatePickerDialog(contextWrapper, _theme.id, this, year, month, day)
        {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                FREUtils.log(TAG, "onDateChanged( ..., %d, %d, %d )", year, month, day);
                _date.set(year, month, day);

                long timestamp = getTimestamp(view);

                _dispatcher.dispatchEvent(DialogDateTimeEvent.DIALOG_DATE_CHANGED, DialogDateTimeEvent.formatDateTimeForEvent(pickerId, timestamp));
            }
        };

        /*
         * Update the min/max dates if appropriate 
         */

        if (this.getDatePicker() != null)
        {
            try
            {
                if (minDate != null)
                {
                    this.getDatePicker().setMinDate(minDate.getTimeInMillis());
                }

                if (maxDate != null)
                {
                    this.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                }
            }
            catch( NoSuchMethodError e)
            {
                e.printStackTrace();

            }
        }
    }



    /**
     * Adds cancel and accept buttons to the dialog and sets the title and message
     * @param pickerId
     * @param title
     * @param message
     * @param cancelable
     * @param cancelOnTouchOutside
     * @param acceptLabel
     * @param cancelLabel
     */
    public void addDefaultActions(final int pickerId, String title, String message, Boolean cancelable, Boolean cancelOnTouchOutside, String acceptLabel, String cancelLabel)
    {
        this.id = pickerId;
        dialog().setTitle( title );
        // An empty message leaves the dialog without one.
        if (message.length() > 0)
        {
            dialog().setMessage( message );
        }

        dialog().setCancelable(cancelable);
        dialog().setCanceledOnTouchOutside(cancelOnTouchOutside);

        // Back-key and outside-touch cancels land here and report -1, while the cancel button
        // below reports 0.
        dialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (DialogExtension.context != null) {
                    DateTimeReference reference = DialogExtension.context.dateTimePickerController().getDateTimePickerReference(pickerId);
                    // A missing reference means the picker was already removed, so no second
                    // cancel event is sent.
                    if (reference != null)
                    {
                        reference.picker.dismiss();
                        DialogExtension.context.dateTimePickerController().removeDateTimePickerReference(pickerId);
                        _dispatcher.dispatchEvent(DialogEvent.DIALOG_CANCELLED, DialogEvent.formatForEvent(pickerId, -1));
                    }
                }
            }
        });

        dialog().setButton(DialogInterface.BUTTON_NEGATIVE, cancelLabel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                DateTimePicker.this.dismiss();

                if (DialogExtension.context != null) {
                    DialogExtension.context.dateTimePickerController().removeDateTimePickerReference(pickerId);
                    _dispatcher.dispatchEvent( DialogEvent.DIALOG_CANCELLED, DialogEvent.formatForEvent(pickerId, 0));
                }
            }
        });

        if (datePicker != null)
        {
            // Only the date dialog gets a custom accept button; the time dialog keeps
            // TimePickerDialog's own, which reports through onTimeSet.
            dialog().setButton(DialogInterface.BUTTON_POSITIVE, acceptLabel, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which){

                    // Timestamp and event type are read before dismiss(), which nulls both dialog
                    // fields; after that getTimestamp would return 0.
                    long timestamp = getTimestamp();
                    String eventType = (DateTimePicker.this.timePicker != null) ? DialogDateTimeEvent.DIALOG_TIME_SELECTED : DialogDateTimeEvent.DIALOG_DATE_SELECTED;
                    DateTimePicker.this.dismiss();

                    if (DialogExtension.context != null)
                    {
                        DialogExtension.context.dateTimePickerController().removeDateTimePickerReference(pickerId);
                        _dispatcher.dispatchEvent( eventType, DialogDateTimeEvent.formatDateTimeForEvent(pickerId, timestamp));
                    }
                }
            });
        }
    }



    /**
     * Get the timestamp representing the currentl date/time set
     * @return
     */
    public long getTimestamp()
    {
        return getTimestamp(this.getDatePicker());
    }



    /**
     * Get the timestamp representing the currentl date/time set
     * @param dp
     * @return
     */
    public long getTimestamp(DatePicker dp)
    {
        // Stays 0 when no dialog exists, for example after dismiss().
        long timestamp = 0;

        if (datePicker != null)
        {
            if (dp != null)
            {
                // Rebuilt from the widget's current fields at local midnight, so any time of day
                // is dropped.
                Calendar cal = new GregorianCalendar(dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
                timestamp = cal.getTimeInMillis();

            }
            else
            {
                // Fallback when the DatePicker view is unavailable, such as after a failed
                // reflective lookup before Honeycomb.
                timestamp = _date.getTimeInMillis();
            }
        }
        else if (timePicker != null)
        {
            // Minutes since midnight become milliseconds, shifted by the zone's raw offset: 9:30
            // gives 570 minutes, 34,200,000 ms, and with a +1 h offset 30,600,000, which reads as
            // 09:30 local time on the epoch day.
            timestamp = _hour * 60 + _minute;
            timestamp = timestamp * 60 * 1000;

            timestamp = timestamp - _tz.getRawOffset();
        }

        return timestamp;
    }



    /**
     * Dismiss the dialog and destroy the relevant reference to the picker
     */
    public void dismiss()
    {
        // dialog() must still return a dialog here; clearing both fields afterwards makes dialog()
        // and getTimestamp treat the picker as closed.
        dialog().dismiss();
        datePicker = null;
        timePicker = null;
    }



    /**
     * Retrieves the date picker from the dialog
     * @return
     */
    private DatePicker getDatePicker() {

        if (datePicker != null)
        {
            // Before API 11, DatePickerDialog exposes no getDatePicker(), so the private
            // mDatePicker field is read by reflection, and any failure yields null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            {
                Field mDatePickerField = null;
                // This local shadows the dialog field, which is why the dialog is read as
                // this.datePicker.
                DatePicker datePicker = null;
                try
                {
                    mDatePickerField = DatePickerDialog.class.getDeclaredField("mDatePicker");
                    mDatePickerField.setAccessible(true);
                    datePicker = (DatePicker) mDatePickerField.get(this.datePicker);

                }
                catch (Exception e)
                {
                    datePicker = null;
                }
                return datePicker;
            }
            else
            {
                return datePicker.getDatePicker();
            }
        }
        return null;
    }


	/* ***************************************************** *
     *
     *  LOCAL
     * 
     * ***************************************************** */

    /**
     * Called when a new date is set
     * @param view
     * @param year
     * @param month
     * @param day
     */
    public void onDateSet(DatePicker view, int year, int month, int day)
    {
        // Dispatches a change event rather than a selection event and leaves the dialog open; the
        // event carries the stored id.
        FREUtils.log( TAG, "onDateSet: %d/%d/%d", year, month, day );
        _date.set(year, month, day);

        long timestamp = getTimestamp(view);

        _dispatcher.dispatchEvent( DialogDateTimeEvent.DIALOG_DATE_CHANGED, DialogDateTimeEvent.formatDateTimeForEvent(id, timestamp));
    }



    /**
     * Called when a new time is set
     * @param view
     * @param hourOfDay
     * @param minute
     */
    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        FREUtils.log( TAG, "onTimeSet: %d:%d ", hourOfDay, minute );
        this._hour = hourOfDay;
        this._minute = minute;

        // Read before dismiss(), which nulls timePicker and would make getTimestamp return 0.
        long timestamp = getTimestamp();

        this.dismiss();

        if (DialogExtension.context != null)
        {
            DialogExtension.context.dateTimePickerController().removeDateTimePickerReference(id);
        }

        // Unlike the reference removal, this dispatch runs even when DialogExtension.context is
        // null.
        _dispatcher.dispatchEvent( DialogDateTimeEvent.DIALOG_TIME_SELECTED, DialogDateTimeEvent.formatDateTimeForEvent(id, timestamp));
    }




    private IEventDispatcher _dispatcher;
    private Activity _activity;
    private DialogTheme _theme;

    private GregorianCalendar _date;

    /**
     * Default time zone captured when the picker is built; only its raw offset is used.
     */
    private TimeZone _tz = new GregorianCalendar().getTimeZone();
    private int _hour = 0;
    private int _minute = 0;
}
