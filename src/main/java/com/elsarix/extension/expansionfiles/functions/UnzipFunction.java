/*
 * Starts an unzip through the zip helper and returns its immediate value, wrapped for
 * ActionScript. A missing argument throws ArrayIndexOutOfBoundsException, which is only logged and
 * yields null.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class UnzipFunction implements FREFunction
{
    public static String TAG = UnzipFunction.class.getSimpleName();
    
    
    /**
     * args[0] is the zip's path, args[1] the destination folder and args[2] whether to overwrite.
     * The result comes as a ziputils event.
     */
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            ExpansionFilesContext ctx = (ExpansionFilesContext) context;
            result = FREObject.newObject( ctx.zipUtils().unzip( args[0].getAsString(), args[1].getAsString(), args[2].getAsBool() ) );
        }
        catch (Exception e)
        {
            FREUtils.handleException( e );
        }
        return result;
    }
    
}
