/*
 * Finds the dialog view whose integer identifier is the first argument and dismisses it, returning
 * the view's own Boolean result. It returns false for an unknown identifier or when ctx.v is
 * false, and null if an exception is caught.
 */
package com.elsarix.extension.dialog.functions.dialogview;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.dialogview.DialogView;
import com.elsarix.extension.dialog.util.FREUtils;

public class DismissFunction implements FREFunction
{
	public static final String TAG = DismissFunction.class.getSimpleName();
	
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
				DialogView view = ctx.dialogViewController().getViewByIdentifier( id );
				// A null lookup leaves success false, so an unknown id is reported as failure
				// rather than an error.
				if (view != null)
				{
					success = view.dismiss();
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
