/*
 * Native function that sets the progress of a dialog view found by its integer id and returns a
 * boolean to the runtime. The result is true only when the view exists and its update call returns
 * true. Failures while looking up or updating the view go to FREUtils.handleException and still
 * produce false.
 */
package com.elsarix.extension.dialog.functions.dialogview.progress;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.dialogview.ProgressDialogView;
import com.elsarix.extension.dialog.util.FREUtils;

public class ProgressUpdateFunction implements FREFunction
{
	public static final String TAG = ProgressUpdateFunction.class.getSimpleName();

	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			DialogContext ctx = (DialogContext) context;
			Boolean success = false;

			if (ctx.v)
			{
				// Argument order is fixed: args[0] is the view id and args[1] is the progress,
				// passed to update unchanged.
				int id 			= args[0].getAsInt();
				double progress = args[1].getAsDouble();

				try
				{
					// A view of another type makes this cast throw. The inner catch turns that
					// into a false result instead of a null one.
					ProgressDialogView view = (ProgressDialogView) ctx.dialogViewController().getViewByIdentifier( id );
					if (view != null && view instanceof ProgressDialogView)
					{
						success = view.update( progress );
					}
				}
				catch (Exception e)
				{
					FREUtils.handleException( e );
				}
			}

			// If building the result throws, the outer catch leaves result null, so the caller
			// receives null instead of a boolean.
			result = FREObject.newObject( success );
		}
		catch (Exception e)
		{
			FREUtils.handleException( e );
		}
		return result;
	}

}
