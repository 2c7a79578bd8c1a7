package com.elsarix.extension.dialog.legacy;

import android.app.Activity;

import com.elsarix.extension.dialog.dialogview.DialogType;
import com.elsarix.extension.dialog.references.DateTimeReference;
import com.elsarix.extension.dialog.theme.DialogTheme;
import com.elsarix.extension.dialog.util.FREUtils;
import com.elsarix.extension.dialog.util.IEventDispatcher;

import java.util.ArrayList;
import java.util.Calendar;

public class DateTimePickerController 
{

    public static final String TAG  = DateTimePickerController.class.getSimpleName();

    /**
     * Ids are unique within this list, because showDateTimePicker refuses an id already present.
     * Lookups are linear.
     */
    public ArrayList<DateTimeReference> dateTimePickers = new ArrayList<DateTimeReference>();

    
    
    public DateTimePickerController( IEventDispatcher dispatcher, Activity activity )
    {
        _dispatcher = dispatcher;
        _activity = activity;
    }
    
    /**
     * Dismisses the pickers that are still showing, then drops the references.
     */
    public void dispose()
    {
        for (DateTimeReference ref : dateTimePickers)
        {
            if (ref.picker.dialog() != null) ref.picker.dialog().dismiss();
        }
        dateTimePickers.clear();
    }
    
    
    
     
    /**
     * Create and show a new date/time picker
     * @param pickerId
     * @param mode
     * @param options
     * @param theme
     * @return false if the pickerId is already in use or the mode builds no picker
     */
    public boolean showDateTimePicker(int pickerId, String mode, DateTimePickerOptions options, DialogTheme theme)
    {
        /*
         * If the pickerId is already used then don't proceed
         */
		if (getDateTimePickerReference(pickerId) != null) return false;

        
        /*
         * Parse the initial time
         */        
        Calendar time = Calendar.getInstance();
        // options.timestamp is milliseconds since the epoch as a double, and the cast drops any
        // fraction. The fields read below are in the default local zone.
        time.setTimeInMillis((long)options.timestamp);
        
        int year    = time.get( Calendar.YEAR );
        int month   = time.get( Calendar.MONTH );
        int day     = time.get( Calendar.DAY_OF_MONTH );
        int hour    = time.get( Calendar.HOUR_OF_DAY );
        int minute  = time.get( Calendar.MINUTE );
        
        FREUtils.log( TAG, "date= %d,%d,%d %d:%d (24H: %b)",year,month,day,hour,minute,options.is24Hour );

        Calendar minDate = null;
        // A value of 0 or less means no limit, so a bound at or before the epoch cannot be set.
        if (options.minTimestamp > 0)
        {
            minDate = Calendar.getInstance();
            minDate.setTimeInMillis((long)options.minTimestamp);
        }

        Calendar maxDate = null;
        if (options.maxTimestamp > 0)
        {
            maxDate = Calendar.getInstance();
            maxDate.setTimeInMillis((long)options.maxTimestamp);
        }


        /*
         * Create the picker based on the type 
         */
        DateTimePicker picker = null;
        if (mode.equals(DialogType.MODE_DATE_AND_TIME))
        {
            // No picker is created for the combined date and time mode, so the call is refused
            // below and the id stays free.
        }
        else if (mode.equals(DialogType.MODE_TIME))
        {
            picker = new DateTimePicker( _dispatcher, _activity, theme );
            picker.createTimePicker( pickerId, hour, minute, options.is24Hour);
        }
        else
        {
            // We default to showing a date picker
            picker = new DateTimePicker( _dispatcher, _activity, theme );
            picker.createDatePicker( pickerId, year, month, day, minDate, maxDate);
        }

        /*
         * Add actions and details and show the picker
         */
        if (picker != null)
        {
            // Actions need a dialog to attach to; dialog() is null when no picker was built.
            if (picker.dialog() != null)
            {
                picker.addDefaultActions(pickerId, options.title, options.message, options.cancelable, options.cancelOnTouchOutside, options.acceptLabel, options.cancelLabel);
            }
        }
        
        if (picker == null) return false;

        // The reference is stored before show(), so callbacks and buttons can find and remove it
        // by id.
        DateTimeReference ref = new DateTimeReference();
        ref.id = pickerId;
        ref.picker = picker;
        dateTimePickers.add( ref );
        ref.picker.dialog().show();
        
        return true;
    }
    
    
    /**
     * Returns the first entry with this id, or null if there is none.
     */
    public DateTimeReference getDateTimePickerReference( int pickerId )
    {
        for (int i=0; i<dateTimePickers.size(); i++)
        {
            DateTimeReference ref = dateTimePickers.get( i );
            if (ref.id == pickerId)
            {
                return ref;
            }
        }
        return null;
    }
    
    
    /**
     * Returns false when the id is absent. This lets the cancel listener, the buttons and
     * onTimeSet each call it without a check.
     */
    public Boolean removeDateTimePickerReference( int pickerId )
    {
        for (int i=0; i<dateTimePickers.size(); i++)
        {
            DateTimeReference ref = dateTimePickers.get( i );
            if (ref.id == pickerId)
            {
                dateTimePickers.remove(i);
                return true;
            }
        }
        return false;
    }   
    
    
    
    private IEventDispatcher _dispatcher;
    private Activity _activity;

}
