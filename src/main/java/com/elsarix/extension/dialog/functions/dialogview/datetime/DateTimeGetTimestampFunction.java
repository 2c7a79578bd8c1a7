/*
 * Reads the current timestamp from a date-time dialog view found by the identifier in the first
 * argument and returns it as a Number. The default -1 comes back when ctx.v is false, no view
 * matches, or the lookup throws.
 */
package com.elsarix.extension.dialog.functions.dialogview.datetime;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.dialogview.DateTimeDialogView;
import com.elsarix.extension.dialog.util.FREUtils;

public class DateTimeGetTimestampFunction implements FREFunction
{
	@Override
	public FREObject call( final FREContext context, final FREObject[] args )
	{
		FREObject result = null;
		try
		{
			DialogContext ctx = (DialogContext) context;
			double timestamp = -1.;
			if (ctx.v)
			{
				int id = args[ 0 ].getAsInt();
				// This inner catch keeps a failed lookup or cast from skipping result creation, so
				// the caller still receives -1 instead of null.
				try
				{
					DateTimeDialogView view = (DateTimeDialogView) ctx.dialogViewController().getViewByIdentifier( id );
					if (view != null)
					{
						if (view instanceof DateTimeDialogView)
						{
							timestamp = view.getTimestamp();
						}
					}
				}
				catch (Exception e)
				{
					FREUtils.handleException(e);
				}
			}
			result = FREObject.newObject( timestamp );
		}
		catch (Exception e) 
		{
			FREUtils.handleException(e);
		}
		return result;
	}

}
