/*
 * Native function that builds the inputs for a selection popover from six ActionScript arguments
 * and hands them to the context's popover controller. Items come from args[2], the selection from
 * args[4], layout and flags from the options object in args[3], and the theme from args[5]. It
 * returns the controller's boolean, false when ctx.v is false, or null if any parsing step throws.
 */
package com.elsarix.extension.dialog.functions.popover;

import android.graphics.Rect;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.theme.DialogTheme;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogShowSelectPopoverFunction implements FREFunction
{
	public static String TAG = DialogShowSelectPopoverFunction.class.getSimpleName();
	
	
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREUtils.log( TAG, "call" );
		
		FREObject result = null;
		try
		{
			int popoverID = args[0].getAsInt();
			String title = args[1].getAsString();
			// The casts throw if args[2] or args[4] is not an array, which ends the call with
			// null.
			String[] data = FREUtils.GetObjectAsArrayOfStrings( (FREArray) args[2] );
			// The selection is the fifth argument, after the options object at index 3.
			int[] selection = FREUtils.GetObjectAsArrayOfNumbers( (FREArray) args[4] );
			
			FREObject positionObject = args[3].getProperty( "position" );
			FREObject sizeObject = args[3].getProperty( "size" );
			// The anchor is converted from x, y, width, height to left, top, right, bottom. For
			// example, x 10, y 20, width 100, height 40 gives Rect(10, 20, 110, 60).
			Rect position = new Rect(
					positionObject.getProperty( "x" ).getAsInt(),
					positionObject.getProperty( "y" ).getAsInt(),
					positionObject.getProperty( "x" ).getAsInt() + positionObject.getProperty( "width" ).getAsInt(),
					positionObject.getProperty( "y" ).getAsInt() + positionObject.getProperty( "height" ).getAsInt()
			);
			// The size keeps its corner at the origin, so its right and bottom hold the width and
			// height.
			Rect size = new Rect(
					0,
					0,
					sizeObject.getProperty( "width" ).getAsInt(),
					sizeObject.getProperty( "height" ).getAsInt()
			);
			// getAsBool throws if a flag is not a boolean, and the controller is then never
			// called.
			Boolean showNavigationBar = args[3].getProperty( "showNavigationBar" ).getAsBool();
			Boolean autoScale = args[3].getProperty( "autoScale" ).getAsBool();
			Boolean multiSelect = args[3].getProperty( "multiSelect" ).getAsBool();
			
			// Only the type property of args[5] is used for the theme.
			DialogTheme theme = new DialogTheme( args[5].getProperty( "type" ).getAsString() );
			
			DialogContext ctx = (DialogContext)context;
			boolean success = false;
			if (ctx.v)
			{
				success = ctx.popoverController().showSelectPopover(
						popoverID,
						title,
						data,
						selection,
						position,
						size,
						showNavigationBar,
						autoScale,
						multiSelect,
						theme 
				);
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
