/*
 * Delegates removeAllExpansionFiles() to the controller and returns its Boolean. An exception is
 * only logged, and ActionScript gets null.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class RemoveAllExpansionFilesFunction implements FREFunction
{
    public static String TAG = RemoveAllExpansionFilesFunction.class.getSimpleName();
    
    
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            ExpansionFilesContext ctx = (ExpansionFilesContext) context;
            result = FREObject.newObject( ctx.controller().removeAllExpansionFiles() );
        }
        catch (Exception e)
        {
            FREUtils.handleException( e );
        }
        return result;
    }
    
}
