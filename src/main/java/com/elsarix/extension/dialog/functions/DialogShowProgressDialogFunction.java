/*
 * Native function that shows a progress dialog through the context's progress dialog controller
 * and returns its success flag as a Boolean. Arguments are read only when ctx.v is true; otherwise
 * false is returned.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.theme.DialogTheme;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogShowProgressDialogFunction implements FREFunction
{
	public static String TAG = DialogShowProgressDialogFunction.class.getSimpleName();
	
	
	public FREObject call (FREContext context, FREObject[] args)
	{
		FREObject   result = null;

		try
		{
			DialogContext ctx = (DialogContext) context;
			boolean success = false;
			if (ctx.v)
			{
				int id	    = args[0].getAsInt();
				String style = args[1].getAsString();
				String title = args[2].getAsString();
				String msg   = args[3].getAsString();
				Boolean cancelable = true;
				// The trailing arguments are optional. With exactly four arguments the dialog is
				// cancelable, and with fewer than six the theme falls back to
				// DialogTheme.DEVICE_DEFAULT.
				if (args.length > 4)	cancelable = args[4].getAsBool();
				
				DialogTheme theme;
				if (args.length > 5)       theme = new DialogTheme( args[5].getProperty( "type" ).getAsString() );
				else                       theme = new DialogTheme( DialogTheme.DEVICE_DEFAULT );
				
				success = ctx.progressDialogController().showProgressDialog( id, style, title, msg, cancelable, theme );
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
