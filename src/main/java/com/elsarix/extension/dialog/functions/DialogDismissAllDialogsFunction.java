/*
 * Native function that asks the context's dialog controller to drop every dialog reference and
 * returns the outcome as a Boolean. When ctx.v is false, nothing is removed and false is returned.
 * On an exception the result stays null, and the error goes to FREUtils.handleException with the
 * context.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogDismissAllDialogsFunction implements FREFunction
{
    public static String TAG = DialogDismissAllDialogsFunction.class.getSimpleName();
    
    
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            FREUtils.log( TAG, "Closing all dialogs" );
            DialogContext ctx = (DialogContext) context;
            boolean success = false;
            if (ctx.v)  
            {
                success = ctx.dialogController().removeAllDialogReferences();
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
