/*
 * Native function that sets the hour and minute of a picker's time widget, found by dialog id, and
 * returns whether the widget existed and was updated.
 */
package com.elsarix.extension.dialog.functions.picker;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.references.DateTimeReference;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogSetTimePickerValueFunction implements FREFunction
{
	public static String TAG = DialogSetTimePickerValueFunction.class.getSimpleName();
	
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		try
		{
			int dialogID = args[0].getAsInt();
			// Hour and minute are passed through unchanged, with no range check in this method.
			int hour = args[1].getAsInt();
			int minute = args[2].getAsInt();
				
			DialogContext ctx = (DialogContext)context;
			boolean success = false;
			
			if (ctx.v)
			{
				DateTimeReference ref = ctx.dateTimePickerController().getDateTimePickerReference( dialogID );
				// Returns false for an unknown id or a picker without a time part, such as a
				// date-only picker.
				if (ref != null && ref.picker.timePicker != null)
				{
					// Unlike the dismiss and value functions, this step needs only a time widget,
					// not a dialog.
					ref.picker.timePicker.updateTime( hour, minute );
					success = true;
				}
			}
			
			result = FREObject.newObject(success);				
		}
		catch (Exception e)
		{
			// Errors are reported without the context, and result stays null.
			FREUtils.handleException( e );
		}
		return result;
	}
	
}
