/*
 * Native function that returns DialogContext.IMPLEMENTATION to AIR wrapped in an FREObject,
 * ignoring both the context and the arguments.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.dialog.DialogContext;

public class DialogImplementationFunction implements FREFunction
{
    public static String TAG = DialogImplementationFunction.class.getSimpleName();
    
    
    /* (non-Javadoc)
     * @see com.adobe.fre.FREFunction#call(com.adobe.fre.FREContext, com.adobe.fre.FREObject[])
     */
    @Override
    public FREObject call(FREContext context, FREObject[] passedArgs)
    {
    	FREObject implementation = null;

        try
        {
        	implementation = FREObject.newObject( DialogContext.IMPLEMENTATION );
        }
        catch (FREWrongThreadException e)
        {
            
        }
        // If FREObject.newObject threw FREWrongThreadException, the exception was swallowed and
        // null is returned here in place of the value.
        return implementation;
    }
    
}
