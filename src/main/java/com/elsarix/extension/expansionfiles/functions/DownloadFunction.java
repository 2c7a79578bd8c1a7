/*
 * Delegates download() to the context's controller, which is created on first use, and returns its
 * Boolean. An exception is only logged, so ActionScript then gets null rather than false, and no
 * error event is sent.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class DownloadFunction implements FREFunction
{
    public static String TAG = DownloadFunction.class.getSimpleName();
    
    
    /**
     * Returns true when the download service was started and connected to.
     */
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            ExpansionFilesContext ctx = (ExpansionFilesContext) context;
            result = FREObject.newObject( ctx.controller().download() );
        }
        catch (Exception e)
        {
            FREUtils.handleException( e );
        }
        return result;
    }
    
}
