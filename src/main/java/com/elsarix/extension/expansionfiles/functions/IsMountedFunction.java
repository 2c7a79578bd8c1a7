/*
 * Returns the OBB helper's Boolean mount state for the described file; the helper is created with
 * the current activity on first use. An exception is only logged and yields null instead of false.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class IsMountedFunction implements FREFunction
{
    public static String TAG = IsMountedFunction.class.getSimpleName();
    
    
    /**
     * args[0] is an object with isMain, fileVersion and fileSize.
     */
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            ExpansionFilesContext ctx = (ExpansionFilesContext) context;
            result = FREObject.newObject( ctx.obbUtils().isMounted( FREUtils.GetObjectAsExpansionFile( args[0] ) ) );
        }
        catch (Exception e)
        {
            FREUtils.handleException( e );
        }
        return result;
    }
    
}
