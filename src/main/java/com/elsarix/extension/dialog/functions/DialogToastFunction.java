/*
 * Shows an Android toast from ActionScript only when the DialogContext flag v is set, and tells
 * the caller whether it did. Any failure, such as a missing argument or a context of another type,
 * is logged and sent to ActionScript as an ERROR status event, and the call then returns null
 * instead of a Boolean.
 */
package com.elsarix.extension.dialog.functions;

import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.util.FREUtils;

public class DialogToastFunction implements FREFunction
{
    public static String TAG = DialogToastFunction.class.getSimpleName();
    
    
    /**
     * args[0] is the message and args[1] the duration, Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     * Returns whether a toast was shown, which needs ctx.v.
     */
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            String message = args[0].getAsString();
            int duration = args[1].getAsInt();
            DialogContext ctx = (DialogContext) context;
            boolean success = false;
            // When v is false the toast is skipped but a Boolean false is still returned, so false
            // means refused and null means an exception.
            if (ctx.v)
            {
                Toast.makeText( ctx.getActivity(), message, duration ).show();
                success = true;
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
