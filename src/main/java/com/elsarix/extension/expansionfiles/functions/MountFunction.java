/*
 * Asks the OBB helper to mount the described file, with or without a password, and returns the
 * helper's result. Exceptions are only logged, and the caller then gets null.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class MountFunction implements FREFunction
{
    public static String TAG = MountFunction.class.getSimpleName();
    
    
    /**
     * args[0] is an object with isMain, fileVersion and fileSize, args[1] the password or null.
     */
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            ExpansionFilesContext ctx = (ExpansionFilesContext) context;
            // A null second argument means no password; an absent second argument throws
            // ArrayIndexOutOfBoundsException, which is caught and yields null.
            String password = args[1] == null ? null : args[1].getAsString();
            result = FREObject.newObject( ctx.obbUtils().mount( FREUtils.GetObjectAsExpansionFile( args[0] ), password ) );
        }
        catch (Exception e)
        {
            FREUtils.handleException( e );
        }
        return result;
    }
    
}
