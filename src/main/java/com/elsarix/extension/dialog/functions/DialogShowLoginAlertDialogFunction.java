/*
 * Native function that unpacks a login alert request from AIR and passes it to the dialog
 * controller's showLoginAlertDialog, returning the success flag as a Boolean. Arguments by
 * position are id, title, message, cancel label, an array of other labels, an autoFocus flag, and
 * a theme object whose type property picks the DialogTheme.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.theme.DialogTheme;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogShowLoginAlertDialogFunction implements FREFunction
{
    public static String TAG = DialogShowLoginAlertDialogFunction.class.getSimpleName();
    
    
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREUtils.log( TAG, "call" );
        FREObject   result = null;

        try
        {
            int id          = args[0].getAsInt();
            String title    = args[1].getAsString();
            String message  = args[2].getAsString();
            String cancel   = args[3].getAsString();
            String[] other  = FREUtils.GetObjectAsArrayOfStrings( (FREArray) args[4] );
            boolean autoFocus = args[5].getAsBool();
            
            DialogTheme theme           = new DialogTheme( args[6].getProperty( "type" ).getAsString() );
            
            DialogContext ctx = (DialogContext) context;
            boolean success = false;
            // The controller is called only when ctx.v is true; otherwise false is returned. Any
            // exception while reading arguments or showing the dialog leaves null and goes to
            // FREUtils.handleException with the context.
            if (ctx.v)  success = ctx.dialogController().showLoginAlertDialog(
                    id,
                    title,
                    message,
                    cancel,
                    other,
                    autoFocus,
                    theme);
            result = FREObject.newObject( success );
        }
        catch (Exception e)
        {
            FREUtils.handleException( context, e );
        }
        return result;
    }

}
