/*
 * Sets the hour and minute on a date-time dialog view found by the identifier in the first
 * argument, optionally animated, and returns the view's Boolean answer. It returns false when
 * ctx.v is false or no view matches.
 */
package com.elsarix.extension.dialog.functions.dialogview.datetime;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.dialogview.DateTimeDialogView;
import com.elsarix.extension.dialog.util.FREUtils;

public class DateTimeSetTimeFunction implements FREFunction
{
	@Override
	public FREObject call( final FREContext context, final FREObject[] args )
	{
		FREObject result = null;
		try
		{
			DialogContext ctx = (DialogContext) context;
			boolean success = false;
			if (ctx.v)
			{
				int id = args[ 0 ].getAsInt();
				// Arguments are positional: id, hour, minute, animated. A conversion failure here
				// skips the inner try, reaches the outer catch and leaves result null.
				int hour = args[ 1 ].getAsInt();
				int minute = args[ 2 ].getAsInt();
				boolean animated = args[ 3 ].getAsBool();
				// Failures in the lookup or setTime are caught here, so false is still returned.
				try
				{
					DateTimeDialogView view = (DateTimeDialogView) ctx.dialogViewController().getViewByIdentifier( id );
					if (view != null)
					{
						if (view instanceof DateTimeDialogView)
						{
							success = view.setTime( hour, minute, animated );
						}
					}
				}
				catch (Exception e)
				{
					FREUtils.handleException(e);
				}
			}
			result = FREObject.newObject( success );
		}
		catch (Exception e) 
		{
			FREUtils.handleException(e);
		}
		return result;
	}

}
