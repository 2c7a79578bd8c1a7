/*
 * Registers one expansion file with the controller, after GetObjectAsExpansionFile converts the
 * ActionScript description, and returns the controller's Boolean answer. Any exception, such as a
 * missing argument or a context of another type, is only logged, and ActionScript receives null.
 */
package com.elsarix.extension.expansionfiles.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.expansionfiles.ExpansionFilesContext;
import com.elsarix.extension.expansionfiles.util.FREUtils;

public class AddExpansionFileFunction implements FREFunction
{
    public static String TAG = AddExpansionFileFunction.class.getSimpleName();
    
    
    /**
     * args[0] is an object with isMain, fileVersion and fileSize. A duplicate returns false.
     */
    public FREObject call (FREContext context, FREObject[] args)
    {
        FREObject   result = null;

        try
        {
            ExpansionFilesContext ctx = (ExpansionFilesContext) context;
            result = FREObject.newObject( ctx.controller().addExpansionFile( FREUtils.GetObjectAsExpansionFile( args[0] ) ) );
        }
        catch (Exception e)
        {
            FREUtils.handleException( e );
        }
        return result;
    }
    
}
