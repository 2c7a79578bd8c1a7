/*
 * Native function that reads a multiple-choice request from AIR (id, title, message, an array of
 * item labels and a theme object). It asks the dialog controller to show the dialog and returns
 * the controller's success flag as a Boolean. If ctx.v is false, the result is false and the
 * controller is never called.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.theme.DialogTheme;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogShowMultipleChoiceDialogFunction implements FREFunction
{
    public static String TAG = DialogShowMultipleChoiceDialogFunction.class.getSimpleName();
    
    
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            int        	id              = args[0].getAsInt();
            String      title           = args[1].getAsString();
            String      message         = args[2].getAsString();
            // args[3] is cast to FREArray, so a non-array value throws a ClassCastException; that
            // is caught below and leaves a null result.
            String[]    items           = FREUtils.GetObjectAsArrayOfStrings( (FREArray) args[3] );
            DialogTheme theme           = new DialogTheme( args[4].getProperty( "type" ).getAsString() );
            DialogContext ctx = (DialogContext) context;
            boolean success = false;
            if (ctx.v)      success = ctx.dialogController().showMultipleChoiceDialog( id, title, message, items, theme );
            result = FREObject.newObject( success );
        }
        catch (Exception e)
        {
        	FREUtils.handleException( e );
        }
        return result;
    }
    
}
