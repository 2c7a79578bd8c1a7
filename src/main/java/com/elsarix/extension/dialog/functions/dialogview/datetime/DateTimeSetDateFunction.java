/*
 * Sets the year, month and day on a date-time dialog view found by the identifier in the first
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

public class DateTimeSetDateFunction implements FREFunction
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
				// Arguments are positional: id, year, month, day, animated. All five are converted
				// before the inner try, so a bad one reaches the outer catch and result stays
				// null.
				int year = args[ 1 ].getAsInt();
				int month = args[ 2 ].getAsInt();
				int day = args[ 3 ].getAsInt();
				boolean animated = args[ 4 ].getAsBool();
				// Failures in the lookup or setDate are caught here, so false is still returned.
				try
				{
					DateTimeDialogView view = (DateTimeDialogView) ctx.dialogViewController().getViewByIdentifier( id );
					if (view != null)
					{
						if (view instanceof DateTimeDialogView)
						{
							success = view.setDate( year, month, day, animated );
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
