/*
 * Asks the dialog view controller to dispose the view whose identifier is the first argument and
 * returns its Boolean answer. It returns false when ctx.v is false and null if an exception is
 * caught.
 */
package com.elsarix.extension.dialog.functions.dialogview;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.util.FREUtils;

public class DisposeFunction implements FREFunction
{
	public static final String TAG = DisposeFunction.class.getSimpleName();
	
	@Override
	public FREObject call( final FREContext context, final FREObject[] args )
	{
		FREObject result = null;
		try
		{
			DialogContext ctx = (DialogContext) context;
			Boolean success = false;
			if (ctx.v)
			{
				int id = args[ 0 ].getAsInt();
				
				// There is no lookup or null check here, so the controller alone decides what an
				// unknown id returns.
				success = ctx.dialogViewController().disposeViewByIdentifier( id );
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
