/*
 * Native function that hides a popover by its integer id through the context's popover controller.
 * It returns the controller's boolean result, or false when ctx.v is false.
 */
package com.elsarix.extension.dialog.functions.popover;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogHidePopoverFunction implements FREFunction
{
	public static String TAG = DialogHidePopoverFunction.class.getSimpleName();
	
	
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREUtils.log( TAG, "call" );
		
		FREObject result = null;
		try
		{
			int id = args[0].getAsInt();
			
			DialogContext ctx = (DialogContext)context;
			boolean success = false;
			if (ctx.v)
			{
				success = ctx.popoverController().hidePopover( id );
			}
						
			result = FREObject.newObject( success );
		}
		catch (Exception e)
		{
			// If reading the id or building the result throws, the error is reported with the
			// context and null is returned.
			FREUtils.handleException( context, e );
		}
		return result;
	}
}
