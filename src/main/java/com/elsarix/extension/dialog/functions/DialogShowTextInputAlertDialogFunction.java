/*
 * Native function that unpacks a text-input alert request from AIR and forwards it to the dialog
 * controller's showTextInputAlertDialog, returning the success flag as a Boolean. It logs each
 * call and reads all eleven arguments before checking ctx.v. On any exception it leaves a null
 * result and reports through FREUtils.handleException with the context.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.theme.DialogTheme;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogShowTextInputAlertDialogFunction implements FREFunction
{
    public static String TAG = DialogShowTextInputAlertDialogFunction.class.getSimpleName();
    
    
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREUtils.log( TAG, "call" );
        FREObject   result = null;

        try
        {
            // The argument order is fixed: id, title, message, isSecure flag, cancel label, an
            // array of other labels, initial text, placeholder, keyboard as an int passed through
            // unchanged, autoFocus flag, then a theme object at index 10.
            int id              = args[0].getAsInt();
            String title        = args[1].getAsString();
            String message      = args[2].getAsString();
            Boolean isSecure    = args[3].getAsBool();
            String cancel       = args[4].getAsString();
            String[] other      = FREUtils.GetObjectAsArrayOfStrings( (FREArray) args[5] );
            String text         = args[6].getAsString();
            String placeHolder  = args[7].getAsString();
            int    keyboard     = args[8].getAsInt();
            boolean autoFocus   = args[9].getAsBool();
            
            DialogTheme theme           = new DialogTheme( args[10].getProperty( "type" ).getAsString() );
            
            DialogContext ctx = (DialogContext) context;
            boolean success = false;
            if (ctx.v)  success = ctx.dialogController().showTextInputAlertDialog( 
            		id, 
            		title, 
            		message, 
            		isSecure, 
            		cancel, 
            		other, 
            		text, 
            		placeHolder, 
            		keyboard, 
            		autoFocus, 
            		theme );
                
            result = FREObject.newObject( success );
        }
        catch (Exception e)
        {
            FREUtils.handleException( context, e );
        }
        return result;
    }

}
