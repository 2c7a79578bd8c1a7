/*
 * Native function that moves a date/time picker to a given timestamp. The number is split into
 * calendar fields in the default time zone and pushed into whichever picker widget the reference
 * holds. It returns true once a reference with a dialog is found.
 */
package com.elsarix.extension.dialog.functions.picker;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.references.DateTimeReference;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogSetDateTimePickerValueFunction implements FREFunction
{
	public static String TAG = DialogSetDateTimePickerValueFunction.class.getSimpleName();
	
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		try
		{
			int dialogID = args[0].getAsInt();
			double timestamp = args[1].getAsDouble();
			
			DialogContext ctx = (DialogContext)context;
			boolean success = false;
			
			if (ctx.v)
			{
				DateTimeReference ref = ctx.dateTimePickerController().getDateTimePickerReference( dialogID );
				if (ref != null && ref.picker.dialog() != null)
				{
					// Calendar.getInstance uses the default time zone, so the same timestamp can
					// map to a different day or hour on another device. The cast drops any
					// fraction of a millisecond.
					java.util.Calendar date = java.util.Calendar.getInstance();
					date.setTimeInMillis( (long) timestamp );
					int year = date.get( java.util.Calendar.YEAR );
					// MONTH is zero-based, so a timestamp in March gives 2, which is passed on
					// unchanged.
					int month = date.get( java.util.Calendar.MONTH );
					int day = date.get( java.util.Calendar.DAY_OF_MONTH );
					int hour = date.get( java.util.Calendar.HOUR_OF_DAY );
					int minute = date.get( java.util.Calendar.MINUTE );
					
					// The date widget takes precedence: when both widgets exist, only the date is
					// updated and the hour and minute are ignored.
					if (ref.picker.datePicker != null)
					{
						ref.picker.datePicker.updateDate( year, month, day );					
					}
					else if (ref.picker.timePicker != null)
					{
						ref.picker.timePicker.updateTime( hour, minute );
					}
					
					// Set even when neither widget exists, so true only means that a picker with a
					// dialog was found.
					success = true;
				}
			}
			
			result = FREObject.newObject(success);				
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return result;
	}
	
}
