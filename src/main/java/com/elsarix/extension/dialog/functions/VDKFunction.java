/*
 * Answers every developer-key request with false, without touching the context or its flag v.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.util.FREUtils;

/**
 * The developer-key check, the only function that could set DialogContext.v. Its algorithm is not
 * part of this source, so no key passes: ctx.v stays false and false is returned.
 */
public class VDKFunction implements FREFunction
{
    public static String TAG = VDKFunction.class.getSimpleName();
    
    
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            String key = args[0].getAsString();
            // Only the key's length reaches the log, never its text; a 40-character key logs "key
            // check refused (40 characters)".
            FREUtils.log( TAG, "key check refused (%d characters)", key.length() );
            result = FREObject.newObject( false );
        }
        catch (Exception e)
        {
            // A missing or null key argument ends here: the error event is sent and null, not
            // false, is returned.
            FREUtils.handleException( context, e );
        }
        return result;
    }
    
}
