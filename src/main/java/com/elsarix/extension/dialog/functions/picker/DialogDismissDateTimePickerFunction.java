/*
 * Native function that closes the dialog of a date/time picker looked up by id through the
 * context's picker controller. It returns true only when a dialog was found and dismissed.
 */
package com.elsarix.extension.dialog.functions.picker;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.references.DateTimeReference;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogDismissDateTimePickerFunction implements FREFunction
{
	public static String TAG = DialogDismissDateTimePickerFunction.class.getSimpleName();
	
	
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		try
		{
			int dialogID = args[0].getAsInt();
			
			DialogContext ctx = (DialogContext)context;
			boolean success = false;
			
			if (ctx.v)
			{
				DateTimeReference ref = ctx.dateTimePickerController().getDateTimePickerReference( dialogID );
				// Both the reference and its dialog must exist; an unknown id or a picker with no
				// dialog gives false.
				if (ref != null && ref.picker.dialog() != null)
				{
					ref.picker.dialog().dismiss();
					success = true;
				}
			}
			
			result = FREObject.newObject(success);				
		}
		catch (Exception e)
		{
			// On any exception result stays null, and the error is reported together with the
			// context.
			FREUtils.handleException( context, e );
		}
		return result;
	}
	
}
