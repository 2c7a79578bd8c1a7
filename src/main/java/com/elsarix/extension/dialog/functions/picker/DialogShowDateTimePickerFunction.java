/*
 * Native function that unpacks an ActionScript call into an id, a mode string, a
 * DateTimePickerOptions and a DialogTheme, then asks the context's picker controller to show the
 * picker. The controller's boolean is passed back, or false when ctx.v is false. Every argument is
 * parsed before ctx.v is checked, so malformed input ends in null either way.
 */
package com.elsarix.extension.dialog.functions.picker;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.legacy.DateTimePickerOptions;
import com.elsarix.extension.dialog.theme.DialogTheme;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogShowDateTimePickerFunction implements FREFunction
{
	public static String TAG = DialogShowDateTimePickerFunction.class.getSimpleName();
	
	
	public FREObject call(FREContext context, FREObject[] args)
	{
		// Every call is logged under TAG.
		FREUtils.log( TAG, "call" );
		FREObject result = null;
		try
		{
			int id 						= args[0].getAsInt();
			String mode					= args[1].getAsString();
			DateTimePickerOptions options	= new DateTimePickerOptions();	
			// All options come from properties of args[2]. If reading any of them throws, the
			// controller is skipped and the function returns null.
			options.title = args[2].getProperty( "title" ).getAsString();
			options.message = args[2].getProperty( "message" ).getAsString();
			options.acceptLabel = args[2].getProperty( "acceptLabel" ).getAsString();
			options.cancelLabel = args[2].getProperty( "cancelLabel" ).getAsString();
			options.minTimestamp = args[2].getProperty( "minTimestamp" ).getAsDouble();
			options.maxTimestamp = args[2].getProperty( "maxTimestamp" ).getAsDouble();
			options.is24Hour = args[2].getProperty( "is24Hour" ).getAsBool();
			options.theme = args[2].getProperty( "theme" ).getAsString();
			// The ActionScript property cancelableWithBackKey maps to the cancelable field.
			options.cancelable = args[2].getProperty( "cancelableWithBackKey" ).getAsBool();
			options.cancelOnTouchOutside = args[2].getProperty( "cancelOnTouchOutside" ).getAsBool();
			// The timestamps are read as doubles and stored unchanged; their meaning is left to
			// the controller.
			options.timestamp = args[2].getProperty( "timestamp" ).getAsDouble();
			
			// Only the type property of args[3] is used to build the theme.
			DialogTheme theme = new DialogTheme( args[3].getProperty( "type" ).getAsString() );
			
			DialogContext ctx = (DialogContext)context;
			boolean success = false;
			
			if (ctx.v)
			{
				// The same id is what getDateTimePickerReference later takes in the dismiss, get
				// and set functions.
				success = ctx.dateTimePickerController().showDateTimePicker( id, mode, options, theme );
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
