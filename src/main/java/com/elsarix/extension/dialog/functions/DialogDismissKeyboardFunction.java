/*
 * Native function that asks the dialog controller to dismiss the keyboard when ctx.v is true. Its
 * result is never assigned, so AIR always receives null. Exceptions go to FREUtils.handleException
 * without the context.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogDismissKeyboardFunction implements FREFunction
{
    public static final String TAG = DialogDismissKeyboardFunction.class.getSimpleName();
    
    
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            DialogContext ctx = (DialogContext) context;
            if (ctx.v)
            {
                ctx.dialogController().dismissKeyboard();
            }
        }
        catch (Exception e)
        {
            FREUtils.handleException( e );
        }
        return result;
    }
    
}
