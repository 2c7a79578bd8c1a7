package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogDismissProgressDialogFunction implements FREFunction
{
	public static String TAG = DialogDismissProgressDialogFunction.class.getSimpleName();
	
	
	/**
	 * args[0] is read only when ctx.v is true. Any exception leaves the result null and is
	 * reported as an extension error.
	 */
	public FREObject call (FREContext context, FREObject[] args)
	{
		FREObject   result = null;

		try
		{
			DialogContext ctx = (DialogContext) context;
			boolean success = false;
			if (ctx.v)
			{
				int id = args[0].getAsInt();
				success = ctx.progressDialogController().dismissProgressDialog( id );
			}
			result = FREObject.newObject( success );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}
		return result;
	}
	
}
