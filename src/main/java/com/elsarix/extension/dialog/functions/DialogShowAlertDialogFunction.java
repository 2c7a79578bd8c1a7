/*
 * Native function that unpacks an alert request from AIR and hands it to the context's dialog
 * controller, returning the controller's success flag as a Boolean. Arguments are read by
 * position: id, title, message, cancel label, an array of other button labels, and a theme object
 * whose type property selects the DialogTheme.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.theme.DialogTheme;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogShowAlertDialogFunction implements FREFunction
{
    public static String TAG = DialogShowAlertDialogFunction.class.getSimpleName();
    
    
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
        	int         id              = args[0].getAsInt();
            String      title           = args[1].getAsString();
            String      message         = args[2].getAsString();
            
            String      cancelLabel     = args[3].getAsString();
            String[]    otherLabels     = FREUtils.GetObjectAsArrayOfStrings( (FREArray) args[4] );
            
            DialogTheme theme           = new DialogTheme( args[5].getProperty( "type" ).getAsString() );
            
            DialogContext ctx = (DialogContext) context;
            boolean success = false;
            // All arguments are read and cast before ctx.v is checked, so a bad argument throws
            // even when no dialog would be shown; a false ctx.v gives false.
            if (ctx.v)      success = ctx.dialogController().showAlertDialog( 
            		id, 
            		title, 
            		message, 
            		cancelLabel, 
            		otherLabels,
            		theme );
            result = FREObject.newObject( success );
        }
        catch (Exception e)
        {
            // Exceptions here are only printed, not passed to FREUtils.handleException, and the
            // result stays null.
            e.printStackTrace();
        }
        return result;
    }

}
