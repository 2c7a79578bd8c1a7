/*
 * Converts the ActionScript options with GetObjectAsDownloadFlags and hands them to the
 * controller. The call always returns null, both after the flags are applied and after an
 * exception is logged.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class SetDownloadFlagsFunction implements FREFunction
{
    public static String TAG = SetDownloadFlagsFunction.class.getSimpleName();
    
    
    /**
     * args[0] is an object with downloadOverCellular.
     */
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            ExpansionFilesContext ctx = (ExpansionFilesContext) context;
            ctx.controller().setDownloadFlags( FREUtils.GetObjectAsDownloadFlags( args[0] ) );
        }
        catch (Exception e)
        {
            FREUtils.handleException( e );
        }
        return result;
    }
    
}
