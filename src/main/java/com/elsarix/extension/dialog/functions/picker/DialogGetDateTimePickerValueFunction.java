/*
 * Native function that reads the current value of a date/time picker, found by its integer id, and
 * returns it to the runtime as a number taken from the picker's getTimestamp.
 */
package com.elsarix.extension.dialog.functions.picker;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.references.DateTimeReference;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogGetDateTimePickerValueFunction implements FREFunction
{
	public static String TAG = DialogGetDateTimePickerValueFunction.class.getSimpleName();
	
	
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		try
		{
			// -1 is returned when ctx.v is false, the id is unknown or the picker has no dialog.
			double timestamp = -1;
			// The id is read before the ctx.v check. A bad or missing argument throws and yields
			// null, not -1, even when ctx.v is false.
			int dialogID = args[0].getAsInt();
			
			DialogContext ctx = (DialogContext)context;
			if (ctx.v)
			{
				DateTimeReference ref = ctx.dateTimePickerController().getDateTimePickerReference( dialogID );
				if (ref != null && ref.picker.dialog() != null)
				{
					// The value is returned as given by getTimestamp, with no conversion here.
					timestamp = ref.picker.getTimestamp();
				}
			}
			
			result = FREObject.newObject(timestamp);				
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}
		return result;
	}
	
}
