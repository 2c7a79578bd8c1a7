/*
 * Native function that updates a progress dialog's value through the progress dialog controller
 * and returns its success flag as a Boolean, or false when ctx.v is false.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogUpdateProgressDialogFunction implements FREFunction
{
	public static String TAG = DialogUpdateProgressDialogFunction.class.getSimpleName();
	
	
	public FREObject call (FREContext context, FREObject[] args)
	{
		FREObject   result = null;

		try
		{
			DialogContext ctx = (DialogContext) context;
			boolean success = false;
			if (ctx.v)
			{
				int id            = args[0].getAsInt();
				// The incoming double is scaled by 100, and the cast truncates toward zero, so
				// 0.456 becomes 45.6 and then 45.
				int progress      = (int) (args[1].getAsDouble() * 100.0);
				success =  ctx.progressDialogController().updateProgressDialog( id, progress );
			}
			result = FREObject.newObject( success );
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return result;
	}
	
}
