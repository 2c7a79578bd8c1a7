/*
 * Passes the licence key and salt from ActionScript to the controller's setup. The call always
 * returns null; a failure is only logged.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class SetupFunction implements FREFunction
{
    public static String TAG = SetupFunction.class.getSimpleName();
    
    
    /**
     * args[0] is the licence key and args[1] the salt, an array of numbers.
     */
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            ExpansionFilesContext ctx = (ExpansionFilesContext) context;
            // A second argument that is not an array throws ClassCastException before setup runs,
            // so nothing is stored.
            ctx.controller().setup( args[0].getAsString(), FREUtils.GetObjectAsArrayOfBytes( (FREArray) args[1] ) );
        }
        catch (Exception e)
        {
            FREUtils.handleException( e );
        }
        return result;
    }
    
}
