/*
 * Sets a date-time dialog view, found by the identifier in the first argument, to the given
 * timestamp, optionally animated, and returns the view's Boolean answer. It returns false when
 * ctx.v is false or no view matches.
 */
package com.elsarix.extension.dialog.functions.dialogview.datetime;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.dialogview.DateTimeDialogView;
import com.elsarix.extension.dialog.util.FREUtils;

public class DateTimeSetTimestampFunction implements FREFunction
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
				// The timestamp is read as a double, the same type the get-timestamp function
				// returns. A conversion failure here reaches the outer catch and result stays
				// null.
				double timestamp = args[ 1 ].getAsDouble();
				boolean animated = args[ 2 ].getAsBool();
				// Failures in the lookup or setTimestamp are caught here, so false is still
				// returned.
				try
				{
					DateTimeDialogView view = (DateTimeDialogView) ctx.dialogViewController().getViewByIdentifier( id );
					if (view != null)
					{
						if (view instanceof DateTimeDialogView)
						{
							success = view.setTimestamp( timestamp, animated );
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
